package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageLoggingTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Connects a logging-only API client to the logger, runs the first flush and returns what it sent. */
  private Map<String, Map<Long, Long>> flush(UmaLogger logger) throws IOException {
    ClearcutClient.received.clear();
    ApiClientBuilder builder = new ApiClientBuilder(app).addApi(EventStore.API);
    ReminderStatus client = new ApiClientImpl(app, builder.looper, builder.buildSettings(), null, null, builder.apis,
        Collections.emptyList(), Collections.emptyList(), -1, -1);
    client.connect();
    logger.onResult(true, client);
    shadowOf(Looper.getMainLooper()).idle();
    logger.onComplete();
    List<LogEventParcelable> events = ClearcutClient.received;
    assertEquals(1, events.size());
    assertEquals("GMM_BRIIM_COUNTERS", events.get(0).context.packageName);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(events.get(0).payload()));
    in.readLong();
    in.readLong();
    Map<String, Map<Long, Long>> counters = new TreeMap<>();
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
  public void recordedCountsAndValuesGoOutInOneFlushedEvent() throws IOException {
    UmaLogger logger = new UmaLogger(app, new SurveyEligibility(app));
    logger.incrementCounter("AppView");
    logger.incrementCounter("AppView");
    logger.recordValue("NotificationResult", 8);
    logger.recordValue("NotificationResult", 2);
    logger.recordValue("NotificationResult", 8);

    Map<String, Map<Long, Long>> sent = flush(logger);

    assertEquals("{AppView={0=2}, NotificationResult={2=1, 8=2}}", sent.toString());
    assertEquals("{}\n", logger.counters.toString());
  }

  @Test
  public void timerRecordsItsElapsedTimeInItsBucket() throws IOException {
    UmaLogger logger = new UmaLogger(app, new SurveyEligibility(app));
    UmaTimer timer = logger.getTimer("FavoritesVisibleTime");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    timer.stop();

    assertEquals("{FavoritesVisibleTime={1500=1}}", flush(logger).toString());
  }
}
