package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

  private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Object read = creator.createFromParcel(parcel);
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    parcel.recycle();
    return read;
  }

  @Test
  public void locationUpdateRequestSurvivesParcel() {
    LocationRequest request = new LocationRequest(1, 100, 5000, 1000, true, 99999, 3, 25.5f, 7000);
    Binder listener = new Binder();
    LocationRequestUpdateData sent =
        new LocationRequestUpdateData(1, 1, LocationRequestInternal.a(request), listener, null, null);

    LocationRequestUpdateData got =
        (LocationRequestUpdateData) roundTrip(sent, LocationRequestUpdateData.CREATOR);

    assertEquals(1, got.operation);
    assertSame(listener, got.listener);
    assertTrue(got.request.flagField3 && got.request.flagField4 && got.request.clientIdentities.isEmpty());
    LocationRequest r = got.request.request;
    assertEquals(100, r.priority);
    assertEquals(5000, r.interval);
    assertEquals(1000, r.fastestInterval);
    assertTrue(r.fastestIntervalSet);
    assertEquals(99999, r.expirationTime);
    assertEquals(3, r.numUpdates);
    assertEquals(25.5f, r.smallestDisplacement, 0f);
    assertEquals(7000, r.maxWaitTime);
  }

  @Test
  public void locationSettingsResultSurvivesParcel() {
    LocationSettingsResult sent = new LocationSettingsResult(1, new Status(6, "resolve", null),
        new LocationSettingsStates(1, true, false, true, false, false, true, false));

    LocationSettingsResult got = (LocationSettingsResult) roundTrip(sent, LocationSettingsResult.CREATOR);

    assertEquals(6, got.getStatus().getStatusCode());
    assertEquals("[true, false, true, false, false, true, false]", java.util.Arrays.toString(got.states.flags));
  }
}
