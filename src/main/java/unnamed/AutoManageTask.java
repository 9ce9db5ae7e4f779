package unnamed;

/**
 * Attaches an auto-managed client to its host's helper once the main looper runs.
 */
final class AutoManageTask implements Runnable {
    private final ApiClientBuilder builder;
    private final ReminderStatus client;

    AutoManageTask(ApiClientBuilder builder, ReminderStatus client) {
        this.builder = builder;
        this.client = client;
    }

    @Override
    public final void run() {
        AutoManageHelper helper = AutoManageHelper.forActivity(null);
        if (helper != null) {
            builder.attachAutoManage(helper, client);
        }
    }
}
