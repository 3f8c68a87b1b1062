package map.internal;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers shared by the map proxies and stubs.
 */
public final class ParcelUtils {
    // Loader for values read back from replies; the map classes come with this app.
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, so a boolean written as 1 or 0 reads back correctly.
        return parcel.readInt() != 0;
    }

    // Writes the interface's binder, or a null binder for null.
    public static void writeInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        writeInterface(parcel, iface);
    }

    // A presence flag (0 for null), then the object's fields.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 writes the object as a plain argument, not as a return value.
            value.writeToParcel(parcel, 0);
        }
    }

    // Reads what writeParcelable wrote; null when the flag is 0.
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The creator must match the type that was written, or every field read after it is
        // shifted.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    // Fails a call whose sender wrote more than was read.
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes from the read position to the end. A 12-byte parcel read up
        // to 8 leaves 4, and throws.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
