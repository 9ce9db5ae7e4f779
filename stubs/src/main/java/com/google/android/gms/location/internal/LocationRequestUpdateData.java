// Stand-in for the Play Services client's request/removal of location updates (operation 1 request, 2 remove).
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.ILocationListener;
import unnamed.LocationRequestUpdateDataCreator;

public final class LocationRequestUpdateData implements SafeParcelable {
    public static final LocationRequestUpdateDataCreator CREATOR = new LocationRequestUpdateDataCreator();
    public final int versionCode;
    public final int operation;
    public final LocationRequestInternal request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;

    public LocationRequestUpdateData(int versionCode, int operation, LocationRequestInternal request, IBinder listener,
            PendingIntent pendingIntent, IBinder callback) {
        this.versionCode = versionCode;
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }

    /** Removal of the updates going to listener. */
    public static LocationRequestUpdateData a(ILocationListener listener) {
        return new LocationRequestUpdateData(1, 2, null, listener.asBinder(), null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeInt(out, 1, operation);
        AppResources.writeParcelable(out, 2, request, flags, false);
        AppResources.writeBinder(out, 3, listener, false);
        AppResources.writeParcelable(out, 4, pendingIntent, flags, false);
        AppResources.writeBinder(out, 5, callback, false);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
