// Stand-in for the support library's RecyclerView.Recycler: hands out bound rows and keeps detached ones for reuse.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class hp {
  private final RecyclerView view;
  private final SparseArray<List<hw>> pool = new SparseArray<>();

  public hp(RecyclerView view) {
    this.view = view;
  }

  /** A detached row bound to the position. */
  public View a(int position) {
    int type = view.adapter.b(position);
    List<hw> free = pool.get(type);
    hw holder;
    if (free != null && !free.isEmpty()) {
      holder = free.remove(free.size() - 1);
    } else {
      holder = view.adapter.a(type);
      holder.viewType = type;
    }
    view.adapter.a(holder, position);
    hl params = holder.itemView.getLayoutParams() instanceof hl
        ? (hl) holder.itemView.getLayoutParams() : view.layoutManager.a();
    params.holder = holder;
    params.position = position;
    holder.itemView.setLayoutParams(params);
    return holder.itemView;
  }

  void recycle(View child) {
    hw holder = ((hl) child.getLayoutParams()).holder;
    List<hw> free = pool.get(holder.viewType);
    if (free == null) {
      free = new ArrayList<>();
      pool.put(holder.viewType, free);
    }
    free.add(holder);
  }

  public void clear() {
    pool.clear();
  }
}
