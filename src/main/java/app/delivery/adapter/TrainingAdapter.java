/*
 * Lists training items with title, description and date, and gives each row two tap targets: the
 * select button and the row itself. Both build an ItemAction from this adapter, an id and the
 * item, with id 0 on the button and id 1 on the row. Which of onSelectClick and onItemClick each
 * id reaches is decided inside ItemAction; both fields are public and stay null until assigned.
 * Rows are matched by title.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemTrainingBinding;

import app.action.ItemAction;
import app.order.TrainingItem;
import app.util.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingAdapter extends ListAdapter<TrainingItem, TrainingAdapter.TrainingViewHolder> {
   public Function1<? super TrainingItem, Unit> onItemClick;
   public Function1<? super TrainingItem, Unit> onSelectClick;

   public TrainingAdapter(DiffUtil.ItemCallback<TrainingItem> diffCallback) {
      super(diffCallback);
   }

   @Override
   public final void onBindViewHolder(TrainingAdapter.TrainingViewHolder holder, int position) {
      TrainingItem item = this.getItem(position);
      ItemTrainingBinding binding = holder.binding;
      binding.tvTitle.setText(item.getTitle());
      binding.tvDescription.setText(item.getDescription());
      binding.tvDate.setText(item.getDate());
      View btnSelect = binding.btnSelect;
      // Rebuilt on each bind so the tap refers to the item now at this position; the button has
      // its own listener, separate from the row's.
      ItemAction selectAction = new ItemAction(this, 0, item);
      btnSelect.setOnClickListener(new ActionClickListener(selectAction));
      View root = binding.getRoot();
      ItemAction itemAction = new ItemAction(this, 1, item);
      root.setOnClickListener(new ActionClickListener(itemAction));
   }

   @Override
   public final TrainingAdapter.TrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemTrainingBinding binding = ItemTrainingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new TrainingAdapter.TrainingViewHolder(binding);
   }

   public static final class TrainingDiffCallback extends DiffUtil.ItemCallback<TrainingItem> {
      @Override
      public final boolean areContentsTheSame(TrainingItem oldItem, TrainingItem newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(TrainingItem oldItem, TrainingItem newItem) {
         // Title is the identity key, so two trainings with the same title count as one item, and
         // a renamed training is treated as a removal plus an insertion.
         return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
      }
   }

   public static final class TrainingViewHolder extends RecyclerView.ViewHolder {
      public final ItemTrainingBinding binding;

      public TrainingViewHolder(ItemTrainingBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
