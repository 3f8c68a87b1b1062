/*
 * Abstract Binder base for the advertising ID interface, holding only a transaction base constant
 * of 0.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }
}
