// Stand-in for the Play Services location client's builder of a location settings request.
package unnamed;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsBuilder {
    public final List<LocationRequest> locationRequests = new ArrayList<>();
    public boolean alwaysShow;
}
