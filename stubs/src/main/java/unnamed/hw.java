// Stand-in for the support library's RecyclerView.ViewHolder: one row's view.
package unnamed;

import android.view.View;

public class hw {
  public final View itemView;
  int viewType;

  public hw(View itemView) {
    this.itemView = itemView;
  }
}
