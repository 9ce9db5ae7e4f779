// Stand-in for the Play Services client's package verifier: it trusts no package, since verification compares a
// package's signing certificates with the certificate tables, and those are blank here.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageVerifier {
    public static final PackageVerifier instance = new PackageVerifier();

    public boolean isTrusted(PackageManager packageManager, String packageName) {
        return false;
    }
}
