/*
 * Carries an IntentSender, an optional Intent and two int flag fields across a Parcel. The
 * constructor reads them back in the exact order that writeToParcel writes them, and that order
 * must stay in step on both sides.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingLaunch implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<PendingLaunch> CREATOR;

    static {
        ParcelCreator creator = new ParcelCreator((byte) 1);
        CREATOR = creator;
    }

    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int fillInFlags;

    public PendingLaunch(Parcel source) {
        Parcelable senderParcelable = source.readParcelable(IntentSender.class.getClassLoader());
        // getClass throws NullPointerException when the parcel held a null sender, so the sender
        // is required while the Intent may be null.
        senderParcelable.getClass();
        IntentSender senderValue = (IntentSender) senderParcelable;
        Intent intentValue = (Intent) source.readParcelable(Intent.class.getClassLoader());
        int flagValue = source.readInt();
        int fillInFlagValue = source.readInt();
        this.sender = senderValue;
        this.intent = intentValue;
        this.flags = flagValue;
        this.fillInFlags = fillInFlagValue;
    }

    @Override
    public final int describeContents() {
        // Returning 0 reports that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        destination.getClass();
        destination.writeParcelable(this.sender, flags);
        destination.writeParcelable(this.intent, flags);
        // this.flags is the field; the flags parameter is only passed to writeParcelable as the
        // write flags.
        destination.writeInt(this.flags);
        destination.writeInt(this.fillInFlags);
    }
}
