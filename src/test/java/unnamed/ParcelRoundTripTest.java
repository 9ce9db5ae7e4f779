package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings check's answer, as the location service sends it across a binder, read by the app's creator. */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
  @Test
  public void locationSettingsResultSurvivesParcel() {
    PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
        new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
    LocationSettingsResult sent = new LocationSettingsResult(1, new Status(6, "resolve", resolution),
        new LocationSettingsStates(1, true, false, true, false, false, true, false));
    Parcel parcel = Parcel.obtain();
    sent.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);

    LocationSettingsResult got = (LocationSettingsResult) LocationSettingsResult.CREATOR.createFromParcel(parcel);

    assertEquals(parcel.dataSize(), parcel.dataPosition());
    assertTrue(got.getStatus().hasResolution());
    assertEquals("[true, false, true, false, false, true, false]", Arrays.toString(got.states.flags));
  }
}
