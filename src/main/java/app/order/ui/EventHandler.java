/*
 * Packs three one-argument callbacks into a single Kotlin Function1, selected by an integer kind:
 * passing a scanned barcode to the shipment buttons layout, updating a back-dispatcher state when
 * a back event arrives, and cutting a substring out of a CharSequence target. Arguments arrive
 * untyped and are cast per kind. Only the substring branch returns something other than Unit.
 */
package app.order.ui;

import androidx.activity.BackEventCompat;
import backpress.BackCallbackState;
import backpress.BackDispatcherState;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.ArrayDeque;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class EventHandler extends Lambda implements Function1 {

    public final int kind;
    public final Object target;

    public EventHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String barcode = (String) obj;
                // checkNotNullParameter throws on a null argument, so the layout never receives a
                // null barcode.
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                ((ShipmentDetailButtonsLayout) target).handleScannedBarcode(barcode);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((BackEventCompat) obj, "backEvent");
                BackDispatcherState onBackPressedDispatcher = (BackDispatcherState) target;
                ArrayDeque<BackCallbackState> arrayDeque = onBackPressedDispatcher.c;
                // Starting the iterator at size walks the deque from its tail, so the element
                // nearest the end whose a field is true wins.
                ListIterator<BackCallbackState> listIterator = arrayDeque.listIterator(arrayDeque.size());
                // keep the last enabled callback, or none if no callback is enabled
                BackCallbackState selected = null;
                while (listIterator.hasPrevious()) {
                    BackCallbackState listener = listIterator.previous();
                    if (listener.a) {
                        selected = listener;
                        break;
                    }
                }
                onBackPressedDispatcher.d = selected;
                return Unit.INSTANCE;
            default:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence charSequence = (CharSequence) target;
                // StringsKt.substring treats the range end as inclusive: for target "courier" and
                // range 0..2 it returns "cou".
                return StringsKt.substring(charSequence, range);
        }
    }
}
