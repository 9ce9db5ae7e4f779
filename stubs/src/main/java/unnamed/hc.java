// Stand-in for the support library's RecyclerView.Adapter: makes and binds the rows.
package unnamed;

public abstract class hc {
  /** Makes a holder for the view type. */
  public abstract hw a(int viewType);

  /** Binds the holder to a position. */
  public abstract void a(hw holder, int position);

  /** The item count. */
  public abstract int a();

  /** The view type at a position. */
  public int b(int position) {
    return 0;
  }
}
