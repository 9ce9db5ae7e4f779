/*
 * Creator that builds RoutePlan through its package-private Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutePlanCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		return new RoutePlan(in);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new RoutePlan[size];
	}
}
