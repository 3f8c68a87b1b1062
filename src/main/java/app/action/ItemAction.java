package app.action;

import app.delivery.adapter.TrainingAdapter;
import app.order.TrainingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click on a training row; kind 0 is its select button, kind 1 the row itself. The item goes to
 * the adapter's matching callback, when one is set.
 */
public final class ItemAction implements Function0<Unit> {
    public final TrainingAdapter adapter;
    public final int kind;
    public final TrainingItem item;

    public ItemAction(TrainingAdapter adapter, int kind, TrainingItem item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        // Any kind other than 0 goes to onItemClick. The callback is read at click time, so one
        // set after the row was bound still receives the click.
        Function1<? super TrainingItem, Unit> callback = kind == 0 ? adapter.onSelectClick : adapter.onItemClick;
        if (callback != null) {
            callback.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
