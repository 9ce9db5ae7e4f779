// Stand-in for the Play Services instance-ID client's Messenger wrapper passed in RPC intents.
package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MessengerCompatCreator;

/**
 * No send method here, unlike Play Services' MessengerCompat.
 */
public class MessengerCompat implements Parcelable {
    public static final MessengerCompatCreator CREATOR = new MessengerCompatCreator();
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    /** The sender's uid, stamped into arg2 by the receiving stub. */
    public static int a(Message message) {
        return message.arg2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(binder);
    }
}
