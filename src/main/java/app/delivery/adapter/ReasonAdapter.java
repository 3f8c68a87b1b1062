/*
 * Lists order problems as single-choice rows, each with a radio button and a description. A tap on
 * a row runs a ReasonSelectAction, which checks that row's button, unchecks the button stored in
 * selectedRadio, stores the new one there and passes the problem to onReasonSelected. Rows are
 * matched by problem id.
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

import app.order.OrderProblem;
import app.util.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonAdapter extends ListAdapter<OrderProblem, ReasonAdapter.ReasonViewHolder> {
   public final Function1<OrderProblem, Unit> onReasonSelected;
   /**
    * The radio button last chosen through a row tap, shared by all rows; it stays null until the
    * first tap.
    */
   public RadioButton selectedRadio;

   public ReasonAdapter(Function1<OrderProblem, Unit> onReasonSelected) {
      super(new ReasonAdapter.ReasonDiffCallback());
      this.onReasonSelected = onReasonSelected;
   }

   @Override
   public final void onBindViewHolder(ReasonAdapter.ReasonViewHolder holder, int position) {
      OrderProblem reason = this.getItem(position);
      ItemReasonBinding binding = holder.binding;
      binding.tvReason.setText(reason.getDescription());
      View root = binding.getRoot();
      ReasonSelectAction action = new ReasonSelectAction(binding, this, reason);
      // The whole row is the tap target, and a new action is built on each bind so the tap refers
      // to the reason now shown.
      root.setOnClickListener(new ActionClickListener(action));
      // A new ReasonCheckedChangeListener is built from this row's binding on each bind.
      binding.radioButton.setOnCheckedChangeListener(new ReasonCheckedChangeListener(binding));
   }

   @Override
   public final ReasonAdapter.ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemReasonBinding binding = ItemReasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ReasonAdapter.ReasonViewHolder(binding);
   }

   public static final class ReasonDiffCallback extends DiffUtil.ItemCallback<OrderProblem> {
      @Override
      public final boolean areContentsTheSame(OrderProblem oldItem, OrderProblem newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(OrderProblem oldItem, OrderProblem newItem) {
         // Problems with equal ids, nulls included, count as the same row.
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
