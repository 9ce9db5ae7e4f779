/*
 * Checks that the main activity sends its usage counters through the Play Services logging client
 * once after setup and again on stopping, without resending counts. counters decodes each event's
 * payload into sorted maps, so the test can compare them as strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;
import com.google.android.gms.clearcut.LogEventParcelable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UsageLoggingTest {
  /** An event's counters: name, then bucket to count. */
  private static Map<String, Map<Long, Long>> counters(LogEventParcelable event) throws IOException {
    assertEquals("GMM_BRIIM_COUNTERS", event.context.packageName);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(event.payload()));
    // Skips the two longs that open the payload, which the test does not check, so the reads below
    // begin at the first counter name.
    in.readLong();
    in.readLong();
    // Tree maps keep names and buckets sorted, so toString is stable, as in "{0=1}".
    Map<String, Map<Long, Long>> counters = new TreeMap<>();
    // Each counter is a UTF name, an int bucket count, then that many pairs of bucket and count
    // longs, read until no bytes are left.
    while (in.available() > 0) {
      Map<Long, Long> buckets = new TreeMap<>();
      counters.put(in.readUTF(), buckets);
      for (int n = in.readInt(); n > 0; n--) {
        buckets.put(in.readLong(), in.readLong());
      }
    }
    return counters;
  }

  @Test
  public void countsGoToTheLoggingServiceOnConnectingAndOnStopping() throws IOException {
    PlayServices.install();
    ActivityController<NewMainActivity> app = Robolectric.buildActivity(NewMainActivity.class).setup();
    // Runs the work queued on the main thread so the first send has happened before it is counted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ClearcutClient.received.size());
    assertEquals("{0=1}", counters(ClearcutClient.received.get(0)).get("AppView").toString());

    shadowOf(app.get()).clickMenuItem(R.id.shareItem);
    app.pause().stop();

    assertEquals(2, ClearcutClient.received.size());
    Map<String, Map<Long, Long>> sent = counters(ClearcutClient.received.get(1));
    assertEquals("{0=1}", sent.get("AppShare").toString());
    // Counts sent once are not sent again.
    assertFalse(sent.toString(), sent.containsKey("AppView"));
  }
}
