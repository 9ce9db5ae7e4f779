package unnamed;

/**
 * Loader that keeps a managed client across its host's recreation.
 */
final class ClientLoader {
    ReminderStatus client;
}
