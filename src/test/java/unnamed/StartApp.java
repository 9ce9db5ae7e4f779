/*
 * Launches the app for inspection rather than assertions. A DashServer and a PushServer start,
 * their URLs go into the default preferences, Play Services is installed, and NewMainActivity is
 * set up. Started services are then drained, running only GcmRegistrationIntentService. After that
 * come the push server's tokens, the visible view tree and a PNG of the decor view. Both servers
 * are stopped in finally, even when a step throws.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.GcmRegistrationIntentService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in its host here: the stand-in servers run, Play Services is present with its stand-in
 * services bound, the app's settings point at the servers, and NewMainActivity is launched. Prints the
 * view tree and writes target/screenshots/home.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    DashServer dash = new DashServer();
    PushServer push = new PushServer();
    try {
      Application app = RuntimeEnvironment.getApplication();
      PreferenceManager.getDefaultSharedPreferences(app).edit()
          .putString("dash_server_url", dash.url())
          .putString("push_server_url", push.url())
          .apply();
      PlayServices.install();

      Activity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      // The system runs the services the app starts; an IntentService works on its own thread.
      Intent started;
      // getNextStartedService removes intents one at a time. Any other service is dropped without
      // running, and services the registration run starts are picked up by this same loop.
      while ((started = shadowOf(app).getNextStartedService()) != null) {
        if (started.getComponent() != null
            && started.getComponent().getClassName().equals(GcmRegistrationIntentService.class.getName())) {
          GcmRegistrationIntentService service = Robolectric.buildService(
              GcmRegistrationIntentService.class, started).create().startCommand(0, 1).get();
          shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        }
      }
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("Push server tokens: " + push.tokens.keySet());
      StringBuilder tree = new StringBuilder();
      describe(activity.getWindow().getDecorView(), "", tree);
      System.out.println(tree);
      View decor = activity.getWindow().getDecorView();
      // Under these qualifiers xhdpi is 2 pixels per dp, so a 360dp by 640dp screen is 720 by 1280
      // pixels. createBitmap throws if the decor has zero width or height.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      File png = new File("target/screenshots/home.png");
      png.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(png)) {
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + png.getAbsolutePath());
    } finally {
      dash.stop();
      push.stop();
    }
  }

  /**
   * Appends one line per visible view, indented two spaces per level. Each line holds the class
   * name, "@" and the id's entry name when it has one, width x height, and quoted text for a
   * non-empty TextView. A view that is not VISIBLE is left out with its whole subtree.
   */
  private static void describe(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    out.append(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        // Ids generated at runtime have no entry name; the lookup throws and the line keeps no
        // name.
        out.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        // An id without a resource name.
      }
    }
    out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), indent + "  ", out);
      }
    }
  }
}
