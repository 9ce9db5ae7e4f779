/*
 * Checks that favourite lines and trips outlive a simulated app restart, using the feed from
 * FeedAssetWriter. A restart is simulated by reflection: each favourite store's static instance
 * field is nulled, so the next getInstance works from what the store saved. The tests cover four
 * cases: starring a line from its timetable and removing it after confirming; a trip saved from a
 * current-location endpoint; a line whose names change in new data, which is dropped and queued
 * for a notice; and a line that only moves to another index, which stays listed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Favourite trips and lines on the shipped feed (stops and lines: FeedAssetWriter). */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The stores are made once per process; this drops them, as a new start of the app would. */
  private static void restart() throws Exception {
    // Raw Class is enough because only the field lookup is needed. The field is static, so set
    // takes null as its target.
    for (Class store : new Class[] {PathFavoriteStore.class, RouteFavoriteStore.class}) {
      java.lang.reflect.Field instance = store.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  /** The app's next start reads the shipped feed again, as a new process would. */
  @After
  public void dropTheChangedFeed() {
    // Two tests load a changed feed through TransitDataTest.load. Without this reset, that feed
    // would leak into later tests in the same process.
    AppResources.feedTask = null;
  }

  @Before
  public void setUp() throws Exception {
    // The shipped feed is loaded first, and no store instance is left over from a previous test.
    TransitDataTest.loadAsset();
    restart();
  }

  @Test
  public void lineStarredInItsTimetableIsListedAndRemovedAfterConfirming() throws Exception {
    // AsyncTasks now run inline on the calling thread. The main-looper idles that follow are then
    // enough for timetable and favourites loading to finish before the asserts.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    activity.showTimetable(1);
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(activity).clickMenuItem(ResourceIds.favorite);
    assertEquals("Line added to favourites", ShadowToast.getTextOfLatestToast());
    // The favourites screen reads the stores afresh, as after a new start.
    restart();
    activity.showFavorites();
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup lines = (ViewGroup) activity.findViewById(ResourceIds.routes_list);
    assertEquals(1, lines.getChildCount());
    assertEquals("521", ((TextView) lines.getChildAt(0).findViewById(ResourceIds.route_name)).getText().toString());
    lines.getChildAt(0).findViewById(ResourceIds.remove_button).performClick();
    // The remove button only opens a confirmation dialog. The row goes only after the positive
    // button is clicked and the looper idles.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, lines.getChildCount());
    assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.empty_text).getVisibility());
    assertFalse(RouteFavoriteStore.getInstance(app).containsFavorite(FavoriteItem.ofType(1)));
  }

  @Test
  public void savedTripFromMyLocationComesBackAsTheCurrentLocation() throws Exception {
    // Coordinates are in microdegrees: 28660000 is 28.66° and 77229000 is 77.229°.
    SearchResult here = SearchResult.create("Here", 28660000, 77229000);
    SearchResult stop = AppResources.createSearchResult(app, 0, 5);
    PathFavoriteStore.getInstance(app).addFavorite(FavoriteItem.create(app, here, stop));
    // Reading back after a restart shows what was saved, not the in-memory item.
    restart();
    FavoriteItem saved = (FavoriteItem) PathFavoriteStore.getInstance(app).favorites.iterator().next();
    // The "Here" endpoint does not come back as a named place. It is restored as type 5, named
    // "Current location".
    assertEquals(5, saved.from.getType());
    assertEquals("Current location", saved.from.getName());
    assertEquals(stop, saved.to);
    PathFavoriteStore.getInstance(app).removeFavorite(saved);
    restart();
    // Removal also persists: a fresh store after another restart is empty.
    assertEquals(Collections.emptySet(), PathFavoriteStore.getInstance(app).favorites);
  }

  @Test
  public void lineGoneFromNewDataIsDroppedAndListedForTheUpgradeNotice() throws Exception {
    RouteFavoriteStore.getInstance(app).addFavorite(FavoriteItem.ofType(1));
    Feed feed = new FeedAssetWriter().build();
    feed.strings[feed.spans[1].color] = "521A";
    feed.strings[feed.spans[1].alpha] = "Rajiv Chowk - Janpath";
    TransitDataTest.load(feed);
    // Restarting after the new feed is loaded makes the store compare its saved line with that
    // feed.
    restart();
    RouteFavoriteStore store = RouteFavoriteStore.getInstance(app);
    assertEquals(Collections.emptySet(), store.favorites);
    // The notice lists the saved long name from the old data, not the new one.
    assertEquals(Arrays.asList("Rajiv Chowk - India Gate"), store.pendingItems);
  }

  @Test
  public void lineMovedInNewDataStaysListedWithoutAnUpgradeNotice() throws Exception {
    RouteFavoriteStore.getInstance(app).addFavorite(FavoriteItem.ofType(1));
    Feed feed = new FeedAssetWriter().build();
    RenderStyle yellow = feed.spans[0];
    // Swapping the two spans and then resetting their style fields puts 521 at index 0 and Yellow
    // at index 1. The favourite was saved as index 1.
    feed.spans[0] = feed.spans[1];
    feed.spans[1] = yellow;
    feed.spans[0].style = 0;
    feed.spans[1].style = 1;
    TransitDataTest.load(feed);
    restart();
    PlayServices.install();
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    // This button opens the favourites screen with its lines list.
    activity.findViewById(ResourceIds.secondActionButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup lines = (ViewGroup) activity.findViewById(ResourceIds.routes_list);
    assertEquals(1, lines.getChildCount());
    // The row still shows 521, not Yellow, so the favourite follows the line to its new index.
    assertEquals("521", ((TextView) lines.getChildAt(0).findViewById(ResourceIds.route_name)).getText().toString());
    // No alert was shown, so there is no upgrade notice for a line that only moved.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
