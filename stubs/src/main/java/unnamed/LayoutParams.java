// Stand-in for the support library's RecyclerView.LayoutParams under its unobfuscated name.
package unnamed;

import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
  public LayoutParams(int width, int height) {
    super(width, height);
  }
}
