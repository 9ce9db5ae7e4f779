/*
 * Records labelled timestamps from SystemClock.elapsedRealtime, measured against a start time
 * taken at construction. toString then reports each interval and the total. The constructor also
 * stores each request's type in sizes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class RequestTimer {
  private long startTime;

  private ArrayList labels;

  private int[] sizes;

  private ArrayList timestamps;

  public RequestTimer(List list) {
    timestamps = new ArrayList();
    labels = new ArrayList();
    sizes = new int[list.size()];
    for (int i = 0; i < sizes.length; i++)
      sizes[i] = ((DashRequest) list.get(i)).getRequestType();

    startTime = SystemClock.elapsedRealtime();
  }

  public final void addMark(String label) {
    timestamps.add(Long.valueOf(SystemClock.elapsedRealtime()));
    labels.add(label);
  }

  public final long getTotalTime() {
    // The total is the last mark minus the start time; with no marks it is 0.
    if (timestamps.size() == 0)
      return 0;
    else
      return ((Long) timestamps.get(timestamps.size() - 1)).longValue() - startTime;
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = new StringBuilder();
    int i = 0;
    while (i < timestamps.size()) {
      long time = ((Long) timestamps.get(i)).longValue();
      String label = (String) labels.get(i);
      long previous;
      // Each interval is measured from the previous mark, and the first from the start time. With
      // a start at 1000 and marks at 1200 and 1500, this prints 200 ms, 300 ms and a total of 500
      // ms.
      if (i > 0)
        previous = ((Long) timestamps.get(i - 1)).longValue();
      else
        previous = startTime;
      stringbuilder.append("    ");
      stringbuilder.append(time - previous);
      stringbuilder.append(" ms, ");
      stringbuilder.append(label);
      stringbuilder.append("\n");
      i++;
    }
    stringbuilder.append("Total, ");
    stringbuilder.append(getTotalTime());
    stringbuilder.append(" ms");
    return stringbuilder.toString();
  }
}
