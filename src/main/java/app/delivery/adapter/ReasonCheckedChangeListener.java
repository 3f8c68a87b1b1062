package app.delivery.adapter;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.garvatix.ceptesokcourier.databinding.ItemReasonBinding;

/**
 * Shows a reason row's text in bold while its radio button is checked.
 */
public final class ReasonCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final ItemReasonBinding binding;

   public ReasonCheckedChangeListener(ItemReasonBinding binding) {
      // Holds the row's binding so the listener styles that row's text.
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // A null typeface takes the default font in the given style. Unchecking sets normal weight
      // again.
      binding.tvReason.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);
   }
}
