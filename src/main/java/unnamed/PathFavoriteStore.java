/*
 * Stores favorite trips as pairs of search results under the "PATHS" key, in one shared instance.
 * toRecord saves each end's type, index, current name and, except for the current location, its
 * coordinates. At load, isValid checks every saved name against the name now at that index. If any
 * differs, split relocates each end to the same-named entry nearest the saved position and reports
 * ends it cannot place as dialog text.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps track of the sources and targets of all favorite trips.
 */
public final class PathFavoriteStore extends FavoriteStore {

  private static PathFavoriteStore instance;

  MessageNano toRecord(FavoriteItem item) {
    PathFavoriteProto proto = new PathFavoriteProto();
    proto.first = new SearchResultProto();
    proto.first.index = item.from.getDataFeedIndex();
    proto.first.type = item.from.getType();
    proto.first.name = lookupName(item.from.getType(), item.from.getDataFeedIndex());
    // Type 5 is the current location, which has no fixed position, so no coordinates are saved for
    // it.
    if (item.from.getType() != 5) {
      proto.first.latE6 = item.from.getLatE6();
      proto.first.lngE6 = item.from.getLngE6();
    }

    proto.second = new SearchResultProto();
    proto.second.index = item.to.getDataFeedIndex();
    proto.second.type = item.to.getType();
    proto.second.name = lookupName(item.to.getType(), item.to.getDataFeedIndex());
    if (item.to.getType() != 5) {
      proto.second.latE6 = item.to.getLatE6();
      proto.second.lngE6 = item.to.getLngE6();
    }

    return proto;
  }

  /**
   * Each end is rebuilt with FavoriteItem.resolveRecord. If either cannot be rebuilt, null is
   * returned and the base constructor skips the record.
   */
  FavoriteItem fromRecord(MessageNano proto) {
    PathFavoriteProto container = (PathFavoriteProto) proto;
    Context context = this.context;
    SearchResult from = FavoriteItem.resolveRecord(context, container.first);
    SearchResult to = FavoriteItem.resolveRecord(context, container.second);
    return (from != null && to != null) ? FavoriteItem.create(context, from, to) : null;
  }

  /**
   * The first caller creates the store with its application context; later calls return that store
   * and ignore their argument.
   */
  public static PathFavoriteStore getInstance(Context context) {
    if (null == instance) {
      instance = new PathFavoriteStore(context.getApplicationContext());
    }
    return instance;
  }

  private PathFavoriteStore(Context context) {
    super(context, PathFavoriteProto.class, "PATHS");
  }

  /**
   * Returns the display name at an index of the given type, or an empty string when the index is
   * out of range; an unsupported type throws instead.
   */
  private String lookupName(int type, int index) {
    String name = "";
    try {
      switch (type) {
        case 0:
          name = AppResources.getStrings()[AppResources.getStops()[index].nameIndex];
          break;
        case 1:
          name = AppResources.getStrings()[AppResources.getPois()[index].index];
          break;
        case 2:
          name = AppResources.getStrings()[AppResources.getAddresses()[index].nameIndex];
          break;
        case 3:
          name = AppResources.getStrings()[AppResources.getGpsPoints()[index].kind];
          break;
        case 5:
          name = context.getString(AppResources.current_location);
          break;
        default:
          throw new RuntimeException("Favorites does not support type " + type);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      // Silently recover.
    }
    return name;
  }

  /**
   * One stale or incomplete record sends the whole list through split. A saved index now out of
   * range fails too, unless its saved name was empty, since lookupName then returns an empty
   * string.
   */
  @Override
  protected boolean isValid(List list) {
    for (PathFavoriteProto proto : (List<PathFavoriteProto>) list) {
      if (proto.first == null || proto.second == null) {
        return false;
      }
      if (!proto.first.name.equals(lookupName(proto.first.type, proto.first.index))
          || !proto.second.name.equals(lookupName(proto.second.type, proto.second.index))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the index of the same-named entry nearest the saved position, or -1 if none lies
   * within max_favorite_distance metres.
   */
  private int findNearestIndex(SearchResultProto proto) {
    if (proto.type == 5) {
      return 0; // The current location is a special case which we rebuild every time.
    }
    // For all other types, find the entry with the same name that lies closest to the saved
    // position.
    int nearestIndex = -1;
    // Starting at Float.MAX_VALUE means that when no name matches, the distance stays above any
    // threshold and the result is -1.
    float nearestSoFar = Float.MAX_VALUE;
    int maxLength;
    switch (proto.type) {
      case 0:
        maxLength = AppResources.getStops().length;
        break;
      case 1:
        maxLength = AppResources.getPois().length;
        break;
      case 2:
        maxLength = AppResources.getAddresses().length;
        break;
      case 3:
        maxLength = AppResources.getGpsPoints().length;
        break;
      default:
        throw new RuntimeException("Favorites does not support type " + proto.type);
    }

    for (int i = 0; i < maxLength; i++) {
      float[] nearestDistResults = new float[1];
      if (lookupName(proto.type, i).equals(proto.name)) {
        Pair latlng;
        switch (proto.type) {
          case 0:
            latlng = new Pair<>(AppResources.getStops()[i].latE6, AppResources.getStops()[i].lngE6);
            break;
          case 1:
            latlng = new Pair<>(AppResources.getPois()[i].scale, AppResources.getPois()[i].offset);
            break;
          case 2:
            latlng = new Pair<>(AppResources.getAddresses()[i].latE6, AppResources.getAddresses()[i].lngE6);
            break;
          case 3:
            latlng = new Pair<>(AppResources.getGpsPoints()[i].scale, AppResources.getGpsPoints()[i].offset);
            break;
          default:
            throw new RuntimeException("Favorites does not support type " + proto.type);
        }
        // Coordinates are stored as integer microdegrees, so 47366667 becomes 47.366667;
        // distanceBetween writes the distance in metres to the first array slot.
        Location.distanceBetween(proto.latE6 * 1e-6, proto.lngE6 * 1e-6,
            (Integer) latlng.first * 1e-6, (Integer) latlng.second * 1e-6, nearestDistResults);
        if (nearestSoFar > nearestDistResults[0]) {
          nearestSoFar = nearestDistResults[0];
          nearestIndex = i;
        }
      }
    }

    int distanceFromOriginal = context.getResources().getInteger(AppResources.max_favorite_distance);
    // Example: if two same-named stops lie 120 m and 900 m away and the limit is 500, the 120 m
    // one wins; if the limit is 100, -1 is returned.
    if (nearestSoFar > distanceFromOriginal) {
      nearestIndex = -1;
    }
    return nearestIndex;
  }

  @Override
  protected Pair split(List list) {
    List validItems = new LinkedList<>();
    List invalidItems = new LinkedList<>();
    for (PathFavoriteProto proto : (List<PathFavoriteProto>) list) {
      // Records missing either end are dropped without a note, so they appear in neither list.
      if (proto.first == null || proto.second == null) {
        continue;
      }
      int fromIndex = findNearestIndex(proto.first);
      int toIndex = findNearestIndex(proto.second);

      // If either end cannot be placed, the trip is lost and described in two lines, from and to,
      // for the upgrade dialog; otherwise it is rebuilt with the new indexes.
      if (fromIndex < 0 || toIndex < 0) {
        invalidItems.add(new StringBuilder(context.getResources().getString(AppResources.favorite_from_format, proto.first.name)).append("\n")
            .append(context.getResources().getString(AppResources.favorite_to_format, proto.second.name)).toString());
      } else {
        validItems.add(FavoriteItem.create(context,
            AppResources.createSearchResult(context, proto.first.type, fromIndex),
            AppResources.createSearchResult(context, proto.second.type, toIndex)));
      }
    }
    return new Pair<>(validItems, invalidItems);
  }

}
