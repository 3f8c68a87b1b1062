/*
 * Shows product detail rows with name, quantity text, price, image, an alternative-product marker
 * and a status label whose colour depends on the status. The caller passes in the diff callback;
 * ProductDiffCallback is one that matches rows by product code and compares them with equals. Each
 * bind also attaches a click listener to the marker, which runs an AlternativeProductInfoAction
 * built with id 1 and the row binding.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemProductsDetailBinding;

import app.binding.AlternativeProductInfoAction;
import app.order.ProductDetailItem;
import app.util.ActionClickListener;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapter extends ListAdapter<ProductDetailItem, ProductAdapter.ProductViewHolder> {
   public ProductAdapter(DiffUtil.ItemCallback<ProductDetailItem> diffCallback) {
      super(diffCallback);
   }

   @Override
   public final void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
      ProductDetailItem item = this.getItem(position);
      ItemProductsDetailBinding binding = holder.binding;
      binding.tvName.setText(item.getProductName());
      binding.tvPiece.setText(item.getQuantityText());
      binding.tvPrice.setText(item.getPrice());
      ImageView ivOrder = binding.ivOrder;
      ViewUtils.loadImage(ivOrder, item.getImageUrl());
      View ivAlternativeProduct = binding.ivAlternativeProduct;
      int visibility;
      // A row is marked as an alternative when it names the order item it replaces; when that id
      // is null the marker is set to GONE.
      if (item.getAlternativeOfOrderItemId() != null) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      ivAlternativeProduct.setVisibility(visibility);
      String status = item.getStatus();
      // A null or unknown status shows no status text, so a recycled row drops the previous
      // item's label.
      binding.tvStatus.setText(null);
      if (status != null) {
         // A switch on a String matches with equals, so statuses must match exactly, including
         // case.
         switch (status) {
            case "NEW_ITEM":
               binding.tvStatus.setText("Yeni \u00dcr\u00fcn");
               // Colours come from resource ids resolved through ContextCompat.getColor with the
               // status view's context; in each case the title and the value get the same colour.
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               break;
            case "DELIVERED":
               binding.tvStatus.setText("Teslim Edildi");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               break;
            // Cancelled and returned items use a second colour resource, and all five other known
            // statuses share the first.
            case "CANCELLED":
               binding.tvStatus.setText("\u0130ptal Edildi");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034137));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034137));
               break;
            case "COLLECTED":
               binding.tvStatus.setText("Topland\u0131");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               break;
            case "RETURNED":
               binding.tvStatus.setText("\u0130ade Edildi");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034137));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034137));
               break;
            case "NOT_DELIVERED":
               binding.tvStatus.setText("Teslim Edilemedi");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               break;
            case "IN_TRANSIT":
               binding.tvStatus.setText("Da\u011f\u0131t\u0131mda");
               binding.tvStatusTitle.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), 2131034207));
               break;
            default:
               break;
         }
      }

      // Built on each bind so the action refers to this row's binding; the listener is attached
      // even when the marker is hidden.
      AlternativeProductInfoAction action = new AlternativeProductInfoAction(1, binding);
      ivAlternativeProduct.setOnClickListener(new ActionClickListener(action));
   }

   @Override
   public final ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemProductsDetailBinding binding = ItemProductsDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ProductAdapter.ProductViewHolder(binding);
   }

   public static final class ProductDiffCallback extends DiffUtil.ItemCallback<ProductDetailItem> {
      @Override
      public final boolean areContentsTheSame(ProductDetailItem oldItem, ProductDetailItem newItem) {
         // Relies on ProductDetailItem equality; two nulls compare equal.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(ProductDetailItem oldItem, ProductDetailItem newItem) {
         // Product code is the identity key, so a changed item with the same code is updated in
         // place.
         return Intrinsics.areEqual(oldItem.getProductCode(), newItem.getProductCode());
      }
   }

   public static final class ProductViewHolder extends RecyclerView.ViewHolder {
      public final ItemProductsDetailBinding binding;

      public ProductViewHolder(ItemProductsDetailBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
