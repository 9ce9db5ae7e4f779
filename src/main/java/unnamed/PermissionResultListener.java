/*
 * Acts on a status code for a MyLocationClickListener's search dialog. Status 42 turns the
 * dialog's my-location name into a search result and logs interaction counters when searchType is
 * 0. It then delivers the result if there is one and closes the dialog. Status 43 does nothing, 44
 * hides myLocationView, and any other value throws.
 */
package unnamed;

import android.view.View;

public class PermissionResultListener {
      final MyLocationClickListener owner;

      public void handleStatus(int status) {
        switch (status) {
          case 42:
            SearchDialog dialog = this.owner.dialog;
            SearchResult searchResult = AppResources.toSearchResult(this.owner.dialog.getMyLocationName());

            dialog.logSearchEvent("SearchInputCleared", dialog.timesCleared);
            if (dialog.searchType == 0) {
              UmaLogger logger = dialog.analytics;
              int routeType = UmaLogger.classifyRoute(searchResult);
              // classifyRoute's value of 1 to 4 gets an offset for the dialog state: a type-7
              // result with no query yet gives 4 + 256 = 260. After a query with no more-results
              // clicks the offset is 512, or 768 if the empty offline result was shown; after any
              // clicks it is 1024.
              if (!dialog.firstQueryEntered) {
                routeType += 256;
              } else if (dialog.timesMoreResultsButtonClicked == 0) {
                if (!dialog.displayedEmptyOfflineSearchResult) {
                  routeType += 512;
                } else {
                  routeType += 768;
                }
              } else {
                routeType += 1024;
              }
              logger.recordValue("PathEndpointSearchInteraction", routeType);
              dialog.analytics.recordCount("PathEndpointSearchMoreResultsClicks",
                  dialog.timesMoreResultsButtonClicked);
            }
            // The my-location result is delivered only when there is one; the dialog closes
            // in either case.
            if (searchResult != null) {
              dialog.callbacks.deliverSearchResult(dialog.callerTag, dialog.requestTag, searchResult);
            }
            this.owner.dialog.close(true);
            break;
  
          case 43:
            break;
  
          case 44:
            this.owner.dialog.myLocationView.setVisibility(View.GONE);
            break;
  
          default:
            throw new RuntimeException("Unexpected status: " + status);
        }
      }

      PermissionResultListener(MyLocationClickListener owner) {
        this.owner = owner;
      }
    }
