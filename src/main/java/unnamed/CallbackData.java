package unnamed;

/**
 * The value a Callback receives.
 */
final class CallbackData {
}
