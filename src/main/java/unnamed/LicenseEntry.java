package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One licence of the shipped notices: its title and where its text lies in the licences file.
 */
public final class LicenseEntry implements Parcelable {
  public static final Parcelable.Creator<LicenseEntry> CREATOR = new Parcelable.Creator<LicenseEntry>() {
    @Override
    public LicenseEntry createFromParcel(Parcel in) {
      // Reads in the order writeToParcel writes (title, offset, length); changing one side breaks
      // the other.
      return new LicenseEntry(in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public LicenseEntry[] newArray(int size) {
      return new LicenseEntry[size];
    }
  };

  public final String title;
  final int offset;
  final int length;

  LicenseEntry(String title, int offset, int length) {
    this.title = title;
    this.offset = offset;
    this.length = length;
  }

  /** The list shows entries through ArrayAdapter, which prints toString(). */
  @Override
  public String toString() {
    return title;
  }

  @Override
  public int describeContents() {
    // No file descriptors are in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(title);
    out.writeInt(offset);
    out.writeInt(length);
  }
}
