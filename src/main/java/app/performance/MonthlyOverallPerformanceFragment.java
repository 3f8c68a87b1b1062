/*
 * Shows a courier's monthly delivery efficiency. Once the view is ready it requests the monthly
 * report. When that endpoint answers successfully, it writes a month-and-year line and fills two
 * lists from the response. initData must run before bindViews and onResponse, because both read
 * the two adapters it creates and throw if either is still null. The adapter instances attached in
 * bindViews are the ones onResponse later feeds, so they are the state the steps share.
 */
package app.performance;

import app.order.CourierEfficiency;

import app.delivery.adapter.EfficiencyReportAdapter;

import app.delivery.adapter.PerformanceLabelsAdapter;

import app.fragment.NavFragment;

import app.util.ViewUtils;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Endpoint;

import app.push.model.BaseResponse;

import app.courier.CourierEfficiencyData;

import kotlin.jvm.internal.Intrinsics;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentMonthlyOverallPerformanceBinding;

import java.util.List;

import app.date.MonthNameHelper;

import app.request.MonthlyEfficiencyRequest;

import app.text.TextSplitter;

public final class MonthlyOverallPerformanceFragment extends NavFragment<FragmentMonthlyOverallPerformanceBinding> {
    /**
     * Created in initData; bindViews attaches it to the graph list, and onResponse submits the
     * report's metrics to it.
     */
    public EfficiencyReportAdapter efficiencyAdapter;

    /**
     * Created in initData; bindViews shows it in the labels list, and onResponse fills it with the
     * report's KPI labels.
     */
    public PerformanceLabelsAdapter labelsAdapter;

    @Override
    public final void initData() {
        efficiencyAdapter = new EfficiencyReportAdapter();
        labelsAdapter = new PerformanceLabelsAdapter();
    }

    @Override
    public final void bindViews() {
        FragmentMonthlyOverallPerformanceBinding dailyOverallPerformanceBinding = binding;
        Intrinsics.checkNotNull(dailyOverallPerformanceBinding);
        RecyclerView recyclerView = dailyOverallPerformanceBinding.rvPerformanceGrahps;
        PerformanceLabelsAdapter performanceLabelsAdapter = null;
        // A null adapter here means initData has not run. The call throws an exception naming the
        // property, so the following statement is not reached.
        if (efficiencyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEfficencyReportListAdapter");
            throw null;
        }
        recyclerView.setAdapter(efficiencyAdapter);
        // With item animations off, lists submitted in onResponse replace rows without change
        // animations.
        dailyOverallPerformanceBinding.rvPerformanceGrahps.setItemAnimator(null);

        RecyclerView recyclerView2 = dailyOverallPerformanceBinding.rvPerformanceLabels;
        if (labelsAdapter != null) {
            performanceLabelsAdapter = labelsAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPerformanceLabelsListAdapter");
            throw null;
        }
        recyclerView2.setAdapter(performanceLabelsAdapter);
        dailyOverallPerformanceBinding.rvPerformanceLabels.setItemAnimator(null);

        TextView textView = dailyOverallPerformanceBinding.tvGrahpInfo;
        Intrinsics.checkNotNullExpressionValue(textView, "tvGrahpInfo");
        ViewUtils.setTextResource(textView, R.string.performance_graph_info);
        TextView textView2 = dailyOverallPerformanceBinding.tvPerformanceLabelsInfo;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvPerformanceLabelsInfo");
        ViewUtils.setTextResource(textView2, R.string.performance_labels_info);
    }

    @Override
    public final void onReady() {
        super.onReady();
        MonthlyEfficiencyRequest baseRequest = new MonthlyEfficiencyRequest();
        baseRequest.setAutoGoBackAllowedWhenErrorReceived(true);
        // onResponse only reacts to MONTHLY_DELIVERY_EFFICIENCY_REPORT, so this request's reply
        // must come back under that endpoint for the screen to fill.
        sendRequest(baseRequest, true);
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        // The base class handles every response first, including failures and other endpoints;
        // only a successful monthly report is processed below.
        super.onResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.MONTHLY_DELIVERY_EFFICIENCY_REPORT && success) {
            // The cast assumes a successful reply on this endpoint is a CourierEfficiencyData;
            // another type throws ClassCastException.
            CourierEfficiencyData courierEfficiencyData = (CourierEfficiencyData) baseResponse;
            FragmentMonthlyOverallPerformanceBinding dailyOverallPerformanceBinding = binding;
            Intrinsics.checkNotNull(dailyOverallPerformanceBinding);
            TextView textView = dailyOverallPerformanceBinding.tvDate;
            String dateText = "";
            CourierEfficiency courierEfficiency = courierEfficiencyData.getCourierEfficiency();
            // If the efficiency block or its end date is missing, dateText stays empty and tvDate
            // is set to empty text.
            String endDate = courierEfficiency != null ? courierEfficiency.getEndDate() : null;
            if (endDate != null) {
                // The end date comes as year-month-day and is shown as "month year"
                String formattedDate = "";
                try {
                    List parts = TextSplitter.split(endDate, new String[]{"-"});
                    // Exactly three dash-separated parts are required, even though the day is not
                    // shown. Example: parts Y, 07, 09 give getMonthName(7) + " Y". With only two
                    // parts, the text stays empty.
                    if (parts.size() == 3) {
                        String year = (String) parts.get(0);
                        MonthNameHelper monthNameHelper = MonthNameHelper.INSTANCE;
                        // Parsing drops a leading zero, so "07" becomes 7. A non-numeric month
                        // throws NumberFormatException, which is caught below.
                        int parseInt = Integer.parseInt((String) parts.get(1));
                        StringBuilder sb = new StringBuilder();
                        sb.append(monthNameHelper.getMonthName(parseInt));
                        sb.append(' ');
                        sb.append(year);
                        formattedDate = sb.toString();
                    }
                } catch (Exception e) {
                    // formattedDate is only assigned after the whole string is built, so on any
                    // exception the shown text is empty.
                    formattedDate = "";
                }
                if (formattedDate != null) {
                    dateText = formattedDate;
                }
            }
            textView.setText(dateText);

            ListAdapter reportListAdapter = efficiencyAdapter;
            if (reportListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEfficencyReportListAdapter");
                throw null;
            }
            CourierEfficiency courierEfficiency2 = courierEfficiencyData.getCourierEfficiency();
            // A missing efficiency block submits null, which a ListAdapter treats as an empty list
            // and so clears the graphs.
            reportListAdapter.submitList(courierEfficiency2 != null ? courierEfficiency2.getMetrics() : null);
            ListAdapter labelsListAdapter = labelsAdapter;
            if (labelsListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPerformanceLabelsListAdapter");
                throw null;
            }
            CourierEfficiency courierEfficiency3 = courierEfficiencyData.getCourierEfficiency();
            // Labels come from the same efficiency block as the metrics, so both lists show one
            // report.
            labelsListAdapter.submitList(courierEfficiency3 != null ? courierEfficiency3.getKpiLabels() : null);
        }
    }
}
