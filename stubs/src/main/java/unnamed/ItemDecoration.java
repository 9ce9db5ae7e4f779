// Stand-in for the support library's RecyclerView.ItemDecoration under its unobfuscated name.
package unnamed;

public class ItemDecoration extends hj {
}
