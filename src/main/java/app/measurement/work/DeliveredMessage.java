package app.measurement.work;

import android.content.Intent;

/**
 * A message the messaging service delivered.
 */
public final class DeliveredMessage {
    public final Intent q;

    /**
     * The intent is kept as given.
     */
    public DeliveredMessage(Intent q) {
        this.q = q;
    }
}
