package unnamed;

/**
 * A registered client and the listener told when it fails to connect.
 */
final class ClientRecord {
    final ReminderStatus client;
    final ConnectionFailedListener failedListener;

    ClientRecord(ReminderStatus client, ConnectionFailedListener failedListener) {
        this.client = client;
        this.failedListener = failedListener;
    }
}
