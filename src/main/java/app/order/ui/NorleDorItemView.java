package app.order.ui;

import app.fragment.BaseBindingActivity;
import app.fragment.BaseFragmentActivity;
import app.order.NorleDor;
import app.norledor.NorleDorDetailFragment;
import model.OrderStatus;
import app.util.ViewUtils;
import app.view.BaseLayout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.NorleDorItemBinding;

import h0.ContextCompat;

import q6.Intrinsics;

/**
 * Card for one progress payment; tapping it opens the payment's detail screen.
 */
public final class NorleDorItemView extends BaseLayout<NorleDorItemBinding> implements View.OnClickListener {

    public NorleDor norleDor;

    public NorleDorItemView(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        ViewUtils.setClickListener(getBinding().cvMain, this);
    }

    public final void setData(NorleDor norleDor) {
        this.norleDor = norleDor;

        // Binding is posted to the view's message queue, so the texts change on a later frame, not
        // during setData.
        post(this::bindData);
    }

    private void bindData() {
        NorleDorItemBinding binding = getBinding();
        final NorleDor norleDor = this.norleDor;
        // A null payment leaves every field as it was.
        if (norleDor != null) {
            binding.tvPeriod.setText(norleDor.getPeriod());

            // Concatenation prints "null ₺" when the total is missing.
            binding.lytTotalAmount.setTexts(getResString(R.string.total_progress_payment), norleDor.getTotalAmount() + " \u20ba");

            // Only an explicit true shows "yes"; false and null both show "no".
            if (Intrinsics.areEqual(norleDor.getAdvancePaymentAvailable(), true)) {
                binding.lytAdvanceNorleDor.setTexts(getResString(R.string.advance), getResString(R.string.yes));
            } else {
                binding.lytAdvanceNorleDor.setTexts(getResString(R.string.advance), getResString(R.string.no));
            }

            binding.lytWorkingHours.setTexts(getResString(R.string.total_hours), norleDor.getTotalWorkHour() + " " + getResString(R.string.hours));

            // With no status the text is cleared and the previous text color is kept.
            binding.tvStatus.setText(((norleDor.getStatus()) != null ? getResString(norleDor.getStatus().getTextResource()) : null));
            OrderStatus status = norleDor.getStatus();
            if(status != null) {
                int color = status.getTextColor();
                binding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getBinding().cvMain)) {
            if (norleDor != null) {
                Number id = norleDor.getId();
                // Without an id no detail screen opens, since the fragment needs the id argument.
                if (id != null) {
                    int norleDorId = id.intValue();
                    BaseBindingActivity<?> activity = getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt(NorleDorDetailFragment.ARG_PROGRESS_PAYMENT_ID, norleDorId);
                    // The id travels as an int, so a fractional or oversized Number is truncated
                    // by intValue().
                    BaseFragmentActivity.startFragment(activity, NorleDorDetailFragment.class, bundle, 0, 4);
                }
            }
        }
    }
}
