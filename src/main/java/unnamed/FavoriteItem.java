package unnamed;

import android.content.Context;

/**
 * Represents a single item in the Favorite list.
 *
 */
public final class FavoriteItem {

  /**
   * Either the route index for route favorites or -1 for path favorites.
   */
  public final int type;
  /**
   * Both ends are null for route favorites and non-null for path favorites.
   */
  public final SearchResult from;
  public final SearchResult to;

  private FavoriteItem(int type, SearchResult from, SearchResult to) {
    this.type = type;
    this.from = from;
    this.to = to;
  }

  public static FavoriteItem ofType(int type) {
    return new FavoriteItem(type, null, null);
  }

  /**
   * Creates a favorite path from the given source and target locations.
   *
   * @param context the context used to resolve the locations
   */
  public static FavoriteItem create(Context context, SearchResult from, SearchResult to) {
    // Both ends are required; a path favorite cannot have an open end.
    ModeNames.checkArgument(from != null);
    ModeNames.checkArgument(to != null);
    return new FavoriteItem(-1, resolve(context, from), resolve(context, to));
  }

  private static SearchResult resolve(Context context, SearchResult result) {
    // Results of type 6 are swapped for the saved location before they are stored.
    return (result.getType() == 6) ? AppResources.toSearchResult(context.getString(AppResources.current_location)) : result;
  }

  static SearchResult resolveRecord(Context context, SearchResultProto proto) {
    if (proto != null) {
      // Type 5 is rebuilt with only the current-location label and no stored coordinates.
      if (proto.type == 5) {
        return SearchResult.builder()
            .setType(5)
            .setName(context.getString(AppResources.current_location))
            .build();
      } else if (proto.type == 6) {
        return SearchResult.create(proto.name, proto.latE6, proto.lngE6);
      } else if (proto.index >= 0) {
        return AppResources.createSearchResult(context, proto.type, proto.index);
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof FavoriteItem)) {
      return false;
    }
    // For two items to be equal, they must be the same type and if applicable, the same from and
    // to SearchResults
    FavoriteItem other = (FavoriteItem) o;
    // The null checks let two route favorites, whose ends are both null, compare equal.
    return type == other.type
        && ((from == null && other.from == null) || from.equals(other.from))
        && ((to == null && other.to == null) || to.equals(other.to));
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal items have equal hashes.
    int result = 17;
    result = 37 * result + type;
    if (from != null) {
      result = 37 * result + from.hashCode();
    }
    if (to != null) {
      result = 37 * result + to.hashCode();
    }
    return result;
  }
}
