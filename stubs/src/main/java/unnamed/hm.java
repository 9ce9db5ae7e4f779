// Stand-in for the support library's RecyclerView.OnItemTouchListener.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public interface hm {
  /** Whether the listener takes the gesture. */
  boolean a(RecyclerView recyclerView, MotionEvent event);

  /** The parent gives up or takes back its own interception. */
  void a(boolean disallowIntercept);

  void a(MotionEvent event);
}
