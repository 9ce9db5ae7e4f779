package unnamed;

/**
 * The shared application state under the name some callers use.
 */
public class AppGlobals extends AppResources {
}
