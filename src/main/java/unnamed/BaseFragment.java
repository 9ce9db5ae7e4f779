package unnamed;

/**
 * Adds nothing over HostActivity.
 */
public class BaseFragment extends HostActivity {}
