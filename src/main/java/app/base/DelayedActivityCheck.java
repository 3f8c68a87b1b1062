/*
 * Function reference that calls BaseApp.checkIfLastActivityDestroying on its bound receiver and
 * returns Unit; ActivityTracker posts it with a 1000 ms delay after each activity is destroyed.
 */
package app.base;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelayedActivityCheck extends FunctionReferenceImpl implements Function0 {

    public DelayedActivityCheck(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The cast holds because ActivityTracker binds the app itself as the receiver.
        BaseApp.checkIfLastActivityDestroying((BaseApp) this.receiver);
        return Unit.INSTANCE;
    }
}
