package unnamed;

/**
 * The reminder controller under the name the main activity calls it by.
 */
public interface FixitChecker extends ReminderController {
}
