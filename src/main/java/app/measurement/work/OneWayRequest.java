package app.measurement.work;

import android.os.Bundle;

/**
 * A request whose answer carries no data.
 */
public final class OneWayRequest extends IpcRequest {

    public OneWayRequest(int a, int c, Bundle d) {
        super(a, c, d);
    }

    @Override
    public boolean b() {
        // Always true, so complete() resolves this request's task with null.
        return true;
    }
}
