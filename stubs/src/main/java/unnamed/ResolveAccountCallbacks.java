// Stand-in for the Play Services client's callbacks of an account resolution (nothing the app sends uses it).
package unnamed;

import android.os.IInterface;

public interface ResolveAccountCallbacks extends IInterface {
}
