package app.norledor;

import request.ProgressPaymentsRequest;

import app.courier.NorleDorData;

import app.delivery.adapter.SummaryAdapter;

import app.api.Endpoint;

import app.push.model.BaseResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import com.garvatix.ceptesokcourier.databinding.FragmentProgressPaymentsBinding;

import g1.a_2;

import java.util.Arrays;

import q6.j_2;

import app.ui.base.BaseBindingFragment;

/**
 * Lists progress payments and reloads them whenever the detail page posts its REQUEST_CODE event,
 * such as after an invoice is created.
 */
public final class ProgressPaymentsFragment extends BaseBindingFragment<FragmentProgressPaymentsBinding> {
    public SummaryAdapter adapter;

    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    @Override
    public final boolean isToolbarVisible() {
        return false;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean z4) {
        j_2.e(endpoint, "endpoint");
        j_2.e(baseResponse, "baseResponse");
        super.onResponse(endpoint, baseResponse, z4);
        if (endpoint == Endpoint.GET_PROGRESS_PAYMENTS && z4) {
            NorleDorData norleDorData = (NorleDorData) baseResponse;
            u_2 listAdapter = this.adapter;
            if (listAdapter != null) {
                // The adapter is created in initialize. A null adapter here means that step did
                // not run, and an error is thrown.
                listAdapter.i(norleDorData.getProgressPayments());
            } else {
                j_2.i("mAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onEventReceived(int i4, Object... args) {
        j_2.e(args, "args");
        // The args array is copied before being passed on, so the superclass gets its own array.
        super.onEventReceived(i4, Arrays.copyOf(args, args.length));
        // An invoice created on the detail page changes the list, so it is fetched again.
        if (i4 == NorleDorDetailFragment.REQUEST_CODE) {
            ProgressPaymentsRequest paymentsRequest = new ProgressPaymentsRequest();
            paymentsRequest.setAutoGoBackAllowedWhenErrorReceived(true);
            sendRequest(paymentsRequest, true);
        }
    }

    @Override
    public final void refreshData() {
        super.refreshData();
        ProgressPaymentsRequest paymentsRequest = new ProgressPaymentsRequest();
        paymentsRequest.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(paymentsRequest, true);
    }

    @Override
    public final void setupRecyclerView() {
        a_2 bindingHolder = this.binding;
        j_2.b(bindingHolder);
        FragmentProgressPaymentsBinding fragmentProgressPaymentsBinding = (FragmentProgressPaymentsBinding) bindingHolder;
        RecyclerView recyclerView = fragmentProgressPaymentsBinding.recyclerView;
        SummaryAdapter summaryAdapter = this.adapter;
        if (summaryAdapter == null) {
            j_2.i("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(summaryAdapter);
        // Item animations are turned off, so list refreshes don't animate rows.
        fragmentProgressPaymentsBinding.recyclerView.setItemAnimator(null);
    }

    @Override
    public final void initialize() {
        // The adapter is created once per initialize. setupRecyclerView and onResponse depend on
        // it already existing.
        this.adapter = new SummaryAdapter(new SummaryAdapter.SummaryDiffCallback());
    }

    @Override
    public final Integer getTitleResId() {
        return 2131821031;
    }
}
