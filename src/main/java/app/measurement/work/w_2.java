package app.measurement.work;

import android.os.Bundle;

/**
 * A request whose answer carries no data.
 */
public final class w_2 extends x_2 {

    public w_2(int a, int c, Bundle d) {
        super(a, c, d);
    }

    @Override
    public boolean b() {
        return true;
    }
}
