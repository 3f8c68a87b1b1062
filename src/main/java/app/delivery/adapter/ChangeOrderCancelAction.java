package app.delivery.adapter;

import app.order.SubOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of a row's cancel icon: hands the row's sub-order to the adapter's onOrderClick.
 * kind numbers the row actions; rows only have this one (1).
 */
public final class ChangeOrderCancelAction extends Lambda<Unit> implements Function0<Unit> {
   public final ChangeOrderAdapter adapter;
   public final SubOrder order;

   public ChangeOrderCancelAction(ChangeOrderAdapter adapter, SubOrder order, int kind) {
      // 0 is the arity: invoke takes no arguments, as Function0 requires.
      super(0);
      this.adapter = adapter;
      this.order = order;
   }

   @Override
   public final Unit invoke() {
      // Passes the sub-order captured at construction, not whatever the row shows later.
      adapter.onOrderClick.invoke(order);
      return Unit.INSTANCE;
   }
}
