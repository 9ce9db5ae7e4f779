package unnamed;

/**
 * Host activity that owns the location checker; its state is the search screens' suggestions.
 */
public abstract class BaseActivity extends HostActivity {
    public abstract LocationChecker getLocationChecker();

    public LocationFinder getState() {
        return getLocationChecker();
    }
}
