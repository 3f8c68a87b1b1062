package handlers;

import android.media.MediaPlayer;

import app.permission.EventBus;
import app.screens.BarcodeScannerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The scanner's barcode callback (kind 2 of a shared callback class; no other kind is used). The
 * first barcode beeps, is posted under BarcodeScannerFragment.REQUEST_CODE and closes the scanner;
 * later ones are ignored.
 */
public final class BarcodeCallback extends Lambda<Unit> implements Function1<String, Unit> {
    private final BarcodeScannerFragment fragment;

    public BarcodeCallback(int kind, BarcodeScannerFragment fragment) {
        // Arity 1: the only argument is the barcode text.
        super(1);
        this.fragment = fragment;
    }

    // Called on the analysis thread; the screen work runs on the main thread.
    @Override
    public final Unit invoke(String barcode) {
        // compareAndSet lets through only the first barcode, even when two frames finish decoding
        // at the same time. Later ones return at once.
        if (fragment.handled.compareAndSet(false, true)) {
            fragment.taskQueue.post(() -> {
                // A barcode decoded after the scanner's view is gone is dropped.
                if (fragment.getView() != null) {
                    fragment.mediaPlayerLazy.getValue().start();
                    // The event goes out before the back press, so listeners get the barcode while
                    // the scanner is still on the stack.
                    fragment.dispatchEvent(BarcodeScannerFragment.REQUEST_CODE, EventBus.DeliveryMode.IMMEDIATELY, barcode);
                    fragment.getHostActivity().handleBackPress(true);
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
