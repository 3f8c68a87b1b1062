/*
 * Defers the app-parameter lookup: each call builds a new kind-0 AppParamsCallable for the stored
 * service and package name and returns it wrapped in a v5_2, without running it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.v5_2;

import java.util.concurrent.Callable;

public final class WrappedAppParamsCallable implements Callable {
    public final AppService service;
    public final String packageName;

    public WrappedAppParamsCallable(AppService service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        return new v5_2(new AppParamsCallable(this.service, 0, this.packageName));
    }
}
