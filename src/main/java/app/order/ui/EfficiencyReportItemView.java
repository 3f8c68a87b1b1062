/*
 * Shows one PerformanceMetric as a row with a title, a percentage text, a circular progress ring
 * and a target line. setData stores the metric and redraws at once only after the layout has
 * loaded, while onLoad covers the earlier case. Either order of calls ends with updateViews
 * reading the stored item.
 */
package app.order.ui;

import app.order.PerformanceMetric;
import app.view.BaseLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.ItemEfficiencyReportBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class EfficiencyReportItemView extends BaseLayout<ItemEfficiencyReportBinding> {

    public PerformanceMetric item;

    public EfficiencyReportItemView(Context context) {
        super(context);
    }

    @Override
    public void onLoad() {
        updateViews();
    }

    public final void setData(PerformanceMetric item) {
        this.item = item;

        // before loading, onLoad() fills the views instead
        if (loaded) {
            updateViews();
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateViews() {
        PerformanceMetric item = this.item;
        // Without a metric the views keep whatever they already show.
        if (item == null) {
            return;
        }

        final String label = item.getLabel();
        final Float performancePercentage = item.getPerformancePercentage();

        // Only the exact string #CA0000 selects red. Any other value, including null or a
        // lowercase spelling, counts as good and selects green for both the ring and the target
        // text.
        final boolean isGood = !Intrinsics.areEqual(item.getColor(), "#CA0000");
        final int colorResId = isGood ? R.color.green : R.color.red;

        ItemEfficiencyReportBinding binding = getBinding();
        binding.tvTitle.setText(label != null ? label : "-");
        // A value of 85.5 shows as %85.5 while the ring below gets 85, since intValue truncates. A
        // null value shows %- and leaves the ring at 0.
        binding.tvPercentage.setText("%" + (performancePercentage != null ? performancePercentage : "-"));

        CircularProgressIndicator circularProgressBar = binding.circularProgressBar;
        circularProgressBar.setProgress(performancePercentage != null ? performancePercentage.intValue() : 0);
        circularProgressBar.setIndicatorColor(ContextCompat.getColor(circularProgressBar.getContext(), colorResId));

        Object targetPerformancePercentage = item.getTargetPerformancePercentage();
        
        TextView tvDescription = binding.tvDescription;
        tvDescription.setText("Hedef: %" + (targetPerformancePercentage != null ? targetPerformancePercentage : "-"));
        tvDescription.setTextColor(ContextCompat.getColor(tvDescription.getContext(), colorResId));
    }
}
