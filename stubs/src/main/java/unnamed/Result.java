// Stand-in for the Play Services client's result of an API call (Result).
package unnamed;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
