/*
 * Checks AdvertisingIdProxy against a local Binder that enforces the advertising ID service
 * interface token. Code 1 answers a string id; the other code reads an int from the request and
 * answers an int as the limit-tracking flag. When fail is set, an exception written into the reply
 * must come out of the proxy as a thrown exception.
 */
package app.adid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// These classes need no start-up of the app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvertisingIdProxyTest {

    /** Stand-in for the advertising ID service: code 1 answers the id, code 2 the limit flag. */
    static final class Host extends Binder {
        /**
         * Stays -1 until a limit-flag call arrives, so a test can tell the int the proxy sent
         * apart from no call at all.
         */
        int requestFlag = -1;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // With fail set, every code answers with a SecurityException in the reply, and the
            // proxy is expected to rethrow it.
            if (fail) {
                reply.writeException(new SecurityException("not allowed"));
            } else if (code == 1) {
                reply.writeNoException();
                reply.writeString("abc");
            } else {
                requestFlag = data.readInt();
                reply.writeNoException();
                // A reply of 2 still has to read as enabled in readsLimitTrackingFlag, so the flag
                // is not taken as true for 1 alone.
                reply.writeInt(2);
            }
            return true;
        }
    }

    @Test
    public void readsAdvertisingId() throws Exception {
        assertEquals("abc", new AdvertisingIdProxy(new Host()).getAdvertisingId());
    }

    @Test
    public void readsLimitTrackingFlag() throws Exception {
        Host host = new Host();
        assertTrue(new AdvertisingIdProxy(host).isLimitAdTrackingEnabled());
        // The proxy must also write 1 into the request before making the flag call.
        assertEquals(1, host.requestFlag);
    }

    @Test
    public void rethrowsTheServicesException() {
        Host host = new Host();
        host.fail = true;
        assertThrows(SecurityException.class, () -> new AdvertisingIdProxy(host).getAdvertisingId());
    }
}
