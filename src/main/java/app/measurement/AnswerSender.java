/*
 * Wraps one string or boolean in a Bundle under the key "r" and hands it to the receiver through
 * send. A RemoteException from the receiver is logged through app and not rethrown, so the caller
 * carries on as if the answer was delivered.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.V_2;

/**
 * Sends answers to waiting receivers, under the key "r".
 */
public final class AnswerSender {
    private final y0_2 app;

    public AnswerSender(y0_2 app) {
        this.app = app;
    }

    public void E(String value, V_2 receiver) {
        Bundle answer = new Bundle();
        answer.putString("r", value);
        send(receiver, answer);
    }

    public void y(V_2 receiver, boolean value) {
        Bundle answer = new Bundle();
        answer.putBoolean("r", value);
        send(receiver, answer);
    }

    void send(V_2 receiver, Bundle answer) {
        try {
            receiver.M0(answer);
        } catch (RemoteException e) {
            app.i.f.b(e, "Error returning value to wrapper");
        }
    }
}
