package app.binding;

import android.widget.Toast;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.ItemProductsDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a product row's alternative-product marker: tells that the item replaces another item
 * of the order.
 */
public final class AlternativeProductInfoAction implements Function0<Unit> {
    private final ItemProductsDetailBinding binding;

    /**
     * @param kind 1, the alternative-product marker, is the only kind the rows use
     */
    public AlternativeProductInfoAction(int kind, ItemProductsDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Unit invoke() {
        // The toast uses the row's own context, so no activity reference is needed. Every instance
        // shows the same message.
        Toast.makeText(binding.getRoot().getContext(), R.string.product_alternative_info, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
