/*
 * Runs when a reason row is tapped and keeps at most one radio button checked across the list by
 * way of the adapter's selectedRadio field.
 */
package app.delivery.adapter;

import android.widget.CompoundButton;

import com.garvatix.ceptesokcourier.databinding.ItemReasonBinding;

import app.order.OrderProblem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReasonSelectAction extends Lambda<Unit> implements Function0<Unit> {
   public final ItemReasonBinding binding;
   public final ReasonAdapter adapter;
   public final OrderProblem reason;

   public ReasonSelectAction(ItemReasonBinding binding, ReasonAdapter adapter, OrderProblem reason) {
      super(0);
      this.binding = binding;
      this.adapter = adapter;
      this.reason = reason;
   }

   @Override
   public final Unit invoke() {
      ItemReasonBinding binding = this.binding;
      // Checked first, so the tapped button is already on before the previous one is cleared and
      // before the callback runs.
      binding.radioButton.setChecked(true);
      ReasonAdapter adapter = this.adapter;
      // Only one reason can be selected at a time: clear the previously checked button.
      if (!Intrinsics.areEqual(adapter.selectedRadio, binding.radioButton)) {
         // Reached only when a different button was stored; a repeat tap on the same row skips the
         // uncheck, which would otherwise turn off the button that was just checked.
         CompoundButton previous = adapter.selectedRadio;
         if (previous != null) {
            previous.setChecked(false);
         }
      }

      adapter.selectedRadio = binding.radioButton;
      // Runs on every tap, including a repeat tap on the reason already selected.
      adapter.onReasonSelected.invoke(this.reason);
      return Unit.INSTANCE;
   }
}
