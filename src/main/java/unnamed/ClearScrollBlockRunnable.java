/*
 * Clears the layout manager's scrollBlocked flag when run, which turns horizontal scrolling back
 * on after a press in the header strip.
 */
package unnamed;

final class ClearScrollBlockRunnable implements Runnable {
    private StickyGridLayoutManager layoutManager;

    ClearScrollBlockRunnable(StickyGridLayoutManager stickyGridLayoutManager) {
        this.layoutManager = stickyGridLayoutManager;
    }

    @Override
    public final void run() {
        this.layoutManager.scrollBlocked = false;
    }
}
