package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Forwards fragment-host callbacks to the host activity.
 */
final class ActivityDelegate extends HostCallback {
  private HostActivity activity2;

  public ActivityDelegate(HostActivity hostactivity) {
    super(hostactivity);
    activity2 = hostactivity;
  }

  @Override
  public final void dump(String s, FileDescriptor filedescriptor,
      PrintWriter printwriter, String args[]) {
    // The file descriptor is not forwarded; null is passed in its place.
    activity2.dump(s, null, printwriter, args);
  }

  @Override
  public final boolean onShouldSaveFragmentState() {
    // Fragment state is saved only while the activity is not finishing.
    return !activity2.isFinishing();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater() {
    LayoutInflater layoutinflater = activity2.getLayoutInflater();
    // Clones the inflater bound to the activity, so inflated views use the activity's context and
    // theme.
    return layoutinflater.cloneInContext(activity2);
  }

  @Override
  public final void onSupportInvalidateOptionsMenu() {
    HostActivity hostactivity = activity2;
    // Before API 11 there is no invalidateOptionsMenu, so a flag on the host marks the menu for a
    // rebuild instead.
    if (Build.VERSION.SDK_INT >= 11) {
      hostactivity.invalidateOptionsMenu();
      return;
    } else {
      hostactivity.optionsMenuInvalidated = true;
      return;
    }
  }

  @Override
  public final void onStartActivityFromFragment(SurveyFragment surveyfragment,
      Intent intent, int i) {
    activity2.startActivityFromFragment(surveyfragment, intent, i);
  }

  @Override
  public final boolean onHasWindowAnimations() {
    return activity2.getWindow() != null;
  }

  /**
   * Returns 0 when the activity has no window; otherwise returns the window's animation resource.
   */
  @Override
  public final int getWindowAnimations() {
    Window window = activity2.getWindow();
    if (window == null) {
      return 0;
    } else {
      android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
      int i = layoutparams.windowAnimations;
      return i;
    }
  }

  @Override
  public final View getView(int i) {
    return activity2.findViewById(i);
  }

  /**
   * True only when a window exists and its decor view has already been created, and peekDecorView
   * does not create one.
   */
  @Override
  public final boolean isEmpty() {
    Window window = activity2.getWindow();
    return window != null && window.peekDecorView() != null;
  }
}
