/*
 * Lists non-delivery reasons in a RecyclerView through ListAdapter and reports the tapped one
 * through onReasonSelected. Single choice is kept by hand rather than by a RadioGroup. The adapter
 * remembers the last checked RadioButton in selectedRadio and unchecks it when another row is
 * tapped. Each bound row also gets a ReasonCheckedChangeListener, which turns its text bold while
 * it is checked.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemReasonBinding;

import app.order.NonDeliveryReasonDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the non-delivery reasons as rows with radio buttons, letting the user pick exactly one.
 */
public final class ReasonsAdapter extends ListAdapter<NonDeliveryReasonDto, ReasonsAdapter.ReasonViewHolder> {
   public final Function1<NonDeliveryReasonDto, Unit> onReasonSelected;
   /**
    * The radio button checked last, so the next selection can uncheck it.
    */
   public RadioButton selectedRadio;

   public ReasonsAdapter(Function1<NonDeliveryReasonDto, Unit> onReasonSelected) {
      super(new ReasonsAdapter.ReasonDiffCallback());
      this.onReasonSelected = onReasonSelected;
   }

   @Override
   public final void onBindViewHolder(ReasonsAdapter.ReasonViewHolder holder, int position) {
      NonDeliveryReasonDto reason = this.getItem(position);
      ItemReasonBinding binding = holder.binding;
      binding.tvReason.setText(reason.getDescription());
      // A click checks this row, unchecks the one checked before and reports the row's reason.
      binding.getRoot().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            binding.radioButton.setChecked(true);
            // Skipping the same button keeps a second tap on the checked row from unchecking it.
            // When nothing was selected before, the null check lets the first tap through.
            if (selectedRadio != null && selectedRadio != binding.radioButton) {
               selectedRadio.setChecked(false);
            }
            selectedRadio = binding.radioButton;
            // Called on every tap, including repeat taps on the row already chosen, so the
            // callback may receive the same reason twice.
            onReasonSelected.invoke(reason);
         }
      });
      // Set on each bind and replacing the listener from the row's previous binding, so the bold
      // state follows this row's own button.
      binding.radioButton.setOnCheckedChangeListener(new ReasonCheckedChangeListener(binding));
   }

   @Override
   public final ReasonsAdapter.ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemReasonBinding binding = ItemReasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ReasonsAdapter.ReasonViewHolder(binding);
   }

   public static final class ReasonDiffCallback extends DiffUtil.ItemCallback<NonDeliveryReasonDto> {
      @Override
      public final boolean areContentsTheSame(NonDeliveryReasonDto oldItem, NonDeliveryReasonDto newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(NonDeliveryReasonDto oldItem, NonDeliveryReasonDto newItem) {
         // Reasons are matched by id, so a reason whose description changed under the same id is
         // bound again in place.
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   }

   public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
      public final ItemReasonBinding binding;

      public ReasonViewHolder(ItemReasonBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
