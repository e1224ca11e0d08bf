/* Stand-in for the bundled Parcelable.Creator of PendingLaunch. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PendingLaunch via its Parcel constructor, ignoring kind.
 */
public final class ParcelCreator implements Parcelable.Creator<PendingLaunch> {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public PendingLaunch createFromParcel(Parcel source) {
        return new PendingLaunch(source);
    }

    @Override
    public PendingLaunch[] newArray(int size) {
        return new PendingLaunch[size];
    }
}
