/*
 * Shows plate strings in a RecyclerView through ListAdapter and passes the plate of the tapped row
 * to the onPlateClick callback given at construction. Rows come from the item_plate layout through
 * view binding, and each bind sets both the text and a new click listener on the row's root.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemPlateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists vehicle plates, one text row each, and reports the plate of the row tapped.
 */
public final class PlateAdapter extends ListAdapter<String, PlateAdapter.PlateViewHolder> {
   /**
    * Typed on Object, but the shown code only ever gives it the plate String of a row.
    */
   public final Function1<Object, Unit> onPlateClick;

   public PlateAdapter(Function1<Object, Unit> onPlateClick) {
      super(new PlateAdapter.PlateDiffCallback());
      this.onPlateClick = onPlateClick;
   }

   @Override
   public final void onBindViewHolder(PlateAdapter.PlateViewHolder holder, int position) {
      String plate = this.getItem(position);
      ItemPlateBinding binding = holder.binding;
      binding.tvPlate.setText(plate);
      // Replaced on every bind so a reused row reports the plate it now shows.
      binding.getRoot().setOnClickListener(view -> onPlateClick.invoke(plate));
   }

   @Override
   public final PlateAdapter.PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemPlateBinding binding = ItemPlateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new PlateAdapter.PlateViewHolder(binding);
   }

   public static final class PlateDiffCallback extends DiffUtil.ItemCallback<String> {
      @Override
      public final boolean areItemsTheSame(String oldItem, String newItem) {
         // A plate string is both its identity and its content, so an edited plate counts as one
         // removed row plus one inserted row.
         return oldItem.equals(newItem);
      }

      @Override
      public final boolean areContentsTheSame(String oldItem, String newItem) {
         return oldItem.equals(newItem);
      }
   }

   public static final class PlateViewHolder extends RecyclerView.ViewHolder {
      public final ItemPlateBinding binding;

      /**
       * super receives the binding's root, which becomes the holder's itemView.
       */
      public PlateViewHolder(ItemPlateBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
