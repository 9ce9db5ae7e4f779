/*
 * Acts as the fragment host for a HostActivity by forwarding each host callback to that activity
 * or its window. Fragment state is saved only while the activity is not finishing. Layout
 * inflation uses the activity's inflater, cloned into the activity's context.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

final class ActivityDelegate extends HostCallback {
  private HostActivity hostActivity;

  public ActivityDelegate(HostActivity hostActivity) {
    super(hostActivity);
    this.hostActivity = hostActivity;
  }

  @Override
  public final void dump(String prefix, FileDescriptor fd,
      PrintWriter writer, String args[]) {
    // Passes null to the activity in place of the given file descriptor; the prefix, writer and
    // args are forwarded unchanged.
    hostActivity.dump(prefix, null, writer, args);
  }

  @Override
  public final boolean onShouldSaveFragmentState() {
    return !hostActivity.isFinishing();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater() {
    return hostActivity.getLayoutInflater().cloneInContext(hostActivity);
  }

  @Override
  public final void onSupportInvalidateOptionsMenu() {
    // From Honeycomb on, the platform options menu is invalidated directly; older versions only
    // set a flag on the activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      hostActivity.invalidateOptionsMenu();
      return;
    } else {
      hostActivity.optionsMenuInvalidated = true;
      return;
    }
  }

  @Override
  public final void onStartActivityFromFragment(SurveyFragment fragment,
      Intent intent, int requestCode) {
    hostActivity.startActivityFromFragment(fragment, intent, requestCode);
  }

  @Override
  public final boolean onHasWindowAnimations() {
    return hostActivity.getWindow() != null;
  }

  @Override
  public final int getWindowAnimations() {
    Window window = hostActivity.getWindow();
    // With no window there are no window animations to report, so 0 is returned.
    if (window == null) {
      return 0;
    } else {
      return window.getAttributes().windowAnimations;
    }
  }

  @Override
  public final View getView(int id) {
    return hostActivity.findViewById(id);
  }

  @Override
  public final boolean isEmpty() {
    Window window = hostActivity.getWindow();
    // True only when a window exists and its decor view has already been created; peekDecorView
    // returns the existing view without creating one.
    return window != null && window.peekDecorView() != null;
  }
}
