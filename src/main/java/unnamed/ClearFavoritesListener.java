/*
 * Handles OK on the favorites-upgraded dialog. It empties the pending notes of both favorite
 * stores, so later views of the favorites screen skip the dialog, then closes it.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearFavoritesListener implements DialogInterface.OnClickListener {
  private FavoritesFragment fragment;

  ClearFavoritesListener(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PathFavoriteStore.getInstance(fragment.getActivity()).clearAll();
    RouteFavoriteStore.getInstance(fragment.getActivity()).clearAll();
    dialog.dismiss();
  }
}
