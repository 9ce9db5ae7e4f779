/*
 * Lets route planning ask, through a Callable returning a Boolean, whether the owning
 * PathCalculateTask has been cancelled.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CancelledCheck implements Callable {
	private PathCalculateTask task;

	CancelledCheck(PathCalculateTask task) {
		this.task = task;
	}

	@Override
	public final Object call() {
		return Boolean.valueOf(task.isCancelled());
	}
}
