package app.measurement.work;

import android.content.Intent;

/**
 * A message the messaging service delivered.
 */
public final class a_2 {
    public final Intent q;

    public a_2(Intent q) {
        this.q = q;
    }
}
