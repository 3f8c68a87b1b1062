package util;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Reads the object wrappers that the remote map returns.
 */
public final class ObjectWrappers {

    // Takes the wrapper binder from the reply and recycles the reply.
    public static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    /**
     * Same as readWrapper: the reply is recycled here, so the caller must not read from it
     * afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        return readWrapper(reply);
    }
}
