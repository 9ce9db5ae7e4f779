package unnamed;

/**
 * The fragment type the activity finds in its container.
 */
public class AppFragment extends SupportFragment {}
