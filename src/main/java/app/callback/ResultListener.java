/*
 * Callback interface whose single method delivers a PaymentSelectedListener as its result.
 */
package app.callback;

import app.dialog.PaymentSelectedListener;

public interface ResultListener {

    void onResult(PaymentSelectedListener l);
}
