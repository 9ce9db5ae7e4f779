package unnamed;

/**
 * Hands out the host's fragment manager.
 */
public final class ContainerHost {
    private final FragmentManager fragmentManager;

    ContainerHost(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final FragmentManager getSupportFragmentManager() {
        return this.fragmentManager;
    }
}
