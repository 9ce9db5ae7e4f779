// Stand-in for the Play Services client's package verifier: a package is trusted when it is installed.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageVerifier {
    public static final PackageVerifier instance = new PackageVerifier();

    public boolean isTrusted(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
