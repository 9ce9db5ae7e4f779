/*
 * Keeps favorites in default shared preferences under one key, as a string set of Base64 protobuf
 * records. The constructor loads them and asks the subclass's isValid whether they still fit
 * current data. If they do, each becomes a FavoriteItem; otherwise split gives remapped items plus
 * text for lost ones, and the result is saved back. Each add or remove rewrites the whole set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class FavoriteStore {

  private static final String TAG = FavoriteStore.class.getSimpleName();

  public Context context;
  /**
   * A HashSet, so FavoriteItem equality decides what counts as a duplicate.
   */
  final Set favorites = new HashSet<>();
  /**
   * Descriptions of stored favorites that could not be kept; only the constructor fills it, and it
   * is never persisted.
   */
  List pendingItems;

  private final SharedPreferences preferences;
  private final Class recordClass;
  private final String prefsKey;

  /**
   * The fields are assigned before load runs, because load and the subclass's isValid and split
   * read them during construction.
   */
  protected FavoriteStore(Context context, Class recordClass, String prefsKey) {
    this.context = context.getApplicationContext();
    preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    this.recordClass = recordClass;
    this.prefsKey = prefsKey;
    pendingItems = new ArrayList<>();
    List storedItems = load();
    if (!isValid(storedItems)) {
      Pair pair = split(storedItems);
      favorites.addAll((Collection) pair.first);
      pendingItems.addAll((Collection) pair.second);
      save();
    } else {
      for (MessageNano item : (List<MessageNano>) storedItems) {
        FavoriteItem fromRecord = fromRecord(item);
        if (fromRecord != null) {
          favorites.add(fromRecord);
        }
      }
    }
  }

  public final void addFavorite(FavoriteItem item) {
    favorites.add(item);
    save();
  }

  public final void removeFavorite(FavoriteItem item) {
    favorites.remove(item);
    save();
  }

  public final boolean containsFavorite(FavoriteItem item) {
    return favorites.contains(item);
  }

  /**
   * Only the pending descriptions are cleared; the favorites set and the stored preferences stay
   * as they are.
   */
  public final void clearAll() {
    pendingItems.clear();
  }

  private final void save() {
    Set encodedItems = new HashSet<>();
    for (FavoriteItem item : (Set<FavoriteItem>) favorites) {
      encodedItems.add(Base64.encodeToString(MessageNano.toByteArray(toRecord(item)), Base64.NO_WRAP));
    }
    preferences.edit().putStringSet(prefsKey, encodedItems).apply();
  }

  private final List load() {
    List records = new LinkedList<>();
    for (String encodedItem : this.preferences.getStringSet(prefsKey, new HashSet<String>())) {
      try {
        // A record that fails to decode or parse is logged and left out, so one bad entry does not
        // stop the rest from loading.
        records.add(MessageNano.mergeFrom((MessageNano) recordClass.newInstance(), Base64.decode(encodedItem, Base64.NO_WRAP)));
      } catch (CodedException | IllegalArgumentException | InstantiationException | IllegalAccessException e) {
        Log.w(TAG, "Invalid saved item, skipping: " + getClass().getSimpleName(), e);
      }
    }
    return records;
  }

  abstract MessageNano toRecord(FavoriteItem favoriteItem);

  abstract FavoriteItem fromRecord(MessageNano message);

  protected abstract boolean isValid(List list);

  protected abstract Pair split(List list);
}
