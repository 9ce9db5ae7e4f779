package unnamed;

/**
 * Host activity that owns the location checker, the search screens' location finder.
 */
public abstract class BaseActivity extends HostActivity {
    public abstract LocationChecker getLocationChecker();

    public LocationFinder getLocationFinder() {
        return getLocationChecker();
    }
}
