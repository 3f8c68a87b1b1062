package app.order.ui;

import b.b_2;
import b.n_2;
import b.p_2;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import java.util.ListIterator;

import p6.Function1;

import q6.Intrinsics;
import q6.Lambda;

import e6.Unit;

import f6.d_2;

import u6.c_2;

import x6.e_2;

/**
 * One-argument callback shared by three cases; kind fixes both the type of obj and of target.
 */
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
                // Rejects a null barcode before handing it to the layout.
                Intrinsics.e(barcode, "barcode");
                ((ShipmentDetailButtonsLayout) target).handleScannedBarcode(barcode);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.e((b_2) obj, "backEvent");
                p_2 onBackPressedDispatcher = (p_2) target;
                d_2<n_2> arrayDeque = onBackPressedDispatcher.c;
                // Starts at the end so the most recently added callbacks are checked first.
                ListIterator<n_2> listIterator = arrayDeque.listIterator(arrayDeque.size());
                // keep the last enabled callback, or none if no callback is enabled
                n_2 selected = null;
                while (listIterator.hasPrevious()) {
                    n_2 listener = listIterator.previous();
                    if (listener.a) {
                        selected = listener;
                        break;
                    }
                }
                // Overwritten every time, so with no enabled callback the earlier selection
                // becomes null.
                onBackPressedDispatcher.d = selected;
                return Unit.INSTANCE;
            default:
                // Returns the slice of target that the range covers instead of Unit.
                c_2 range = (c_2) obj;
                Intrinsics.e(range, "it");
                CharSequence charSequence = (CharSequence) target;
                return e_2.f0(charSequence, range);
        }
    }
}
