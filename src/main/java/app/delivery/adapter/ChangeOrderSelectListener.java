/*
 * Turns a spinner choice in a change-order row into a ChangeOrderItem that carries the row's
 * product code, its quantity and a picked-up flag, then forwards it to the owning adapter's
 * onChangeSelected. The callback is read from the adapter when the choice is made, so a callback
 * assigned after binding is still used.
 */
package app.delivery.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.order.ChangeOrderItem;
import app.order.SubOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeOrderSelectListener implements AdapterView.OnItemSelectedListener {
   public final SubOrder order;
   public final ChangeOrderAdapter adapter;

   public ChangeOrderSelectListener(SubOrder order, ChangeOrderAdapter adapter) {
      this.order = order;
      this.adapter = adapter;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ChangeOrderAdapter adapter = this.adapter;
      SubOrder order = this.order;
      ChangeOrderItem item;
      String productCode;
      // Position 0 is the prompt; positions 1 and 2 report the change with true and false respectively.
      switch (position) {
         case 1:
            productCode = order.getProductCode();
            // Without a product code no item is built, and the choice is dropped without any
            // signal.
            if (productCode != null) {
               item = new ChangeOrderItem(productCode, order.getQuantity(), true);
               // Skipped when the adapter has no callback set.
               Function1<? super ChangeOrderItem, Unit> callback = adapter.onChangeSelected;
               if (callback != null) {
                  callback.invoke(item);
               }
            }
            break;
         case 2:
            productCode = order.getProductCode();
            if (productCode != null) {
               item = new ChangeOrderItem(productCode, order.getQuantity(), false);
               Function1<? super ChangeOrderItem, Unit> callback = adapter.onChangeSelected;
               if (callback != null) {
                  callback.invoke(item);
               }
            }
            break;
         // Any position other than 1 or 2 is ignored, so the prompt never produces a
         // ChangeOrderItem.
         default:
      }
   }

   /**
    * Clearing the selection reports nothing.
    */
   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
