/*
 * Base for fragments with an options menu of three items, each shown or hidden per fragment; the
 * second follows the injected controller's isActive.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public abstract class BaseMenuFragment extends BaseFragment {
    ReminderController controller;
    SearchCallbacks callbacks;

    public abstract String getTitle();

    boolean isFirstMenuItemVisible() {
        return false;
    }

    boolean isThirdMenuItemVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callbacks set beforehand are kept; otherwise the host activity is cast, so it must
        // implement SearchCallbacks.
        if (this.callbacks == null) {
            this.callbacks = (SearchCallbacks)this.getActivity();
        }
        // Injection here fills controller before onPrepareOptionsMenu can read it, which needs
        // setHasOptionsMenu below.
        AppResources.component(this.getActivity()).inject(this);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        BaseMenuFragment.setMenuItemVisible(menu, ResourceIds.firstMenuItem, this.isFirstMenuItemVisible());
        BaseMenuFragment.setMenuItemVisible(menu, ResourceIds.secondMenuItem, this.controller.isActive());
        BaseMenuFragment.setMenuItemVisible(menu, ResourceIds.thirdMenuItem, this.isThirdMenuItemVisible());
    }

    private static void setMenuItemVisible(Menu menu, int id, boolean visible) {
        // Items missing from the menu are skipped.
        MenuItem menuItem = menu.findItem(id);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }
}
