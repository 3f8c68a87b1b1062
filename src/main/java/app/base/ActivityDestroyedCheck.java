package app.base;

import app.util.collections.MethodReference;
import app.util.function.Callback;
import app.util.lang.VoidResult;

/**
 * A queued task posted right after an activity is destroyed, to run the empty-activity check.
 */
public final class ActivityDestroyedCheck extends MethodReference implements Callback {

    public ActivityDestroyedCheck(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object call() {
        // receiver must be a BaseApp, or this cast throws ClassCastException.
        BaseApp.checkIfLastActivityDestroying((BaseApp) this.receiver);
        return VoidResult.INSTANCE;
    }
}
