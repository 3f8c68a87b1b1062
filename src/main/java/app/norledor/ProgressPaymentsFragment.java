/*
 * Lists the courier's progress payments in a RecyclerView backed by a diffing adapter. The adapter
 * is created in initData, attached in bindViews, and receives the list from GET_PROGRESS_PAYMENTS
 * responses. The list is fetched in onReady and fetched again whenever the detail screen signals
 * that an invoice was created.
 */
package app.norledor;

import request.ProgressPaymentsRequest;

import app.courier.NorleDorData;

import app.delivery.adapter.SummaryAdapter;

import app.api.Endpoint;

import app.push.model.BaseResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentProgressPaymentsBinding;


import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseBindingFragment;

public final class ProgressPaymentsFragment extends BaseBindingFragment<FragmentProgressPaymentsBinding> {
    /**
     * It must be set by initData before bindViews or a response arrives. Otherwise both paths
     * throw an uninitialized-property error.
     */
    public SummaryAdapter adapter;

    @Override
    public final boolean isBackButtonVisible() {
        return true;
    }

    @Override
    public final boolean isToolbarVisible() {
        return false;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        super.onResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.GET_PROGRESS_PAYMENTS && success) {
            NorleDorData norleDorData = (NorleDorData) baseResponse;
            ListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                // The adapter diffs the new list against the current one, so repeated reloads only
                // update the rows that changed.
                listAdapter.submitList(norleDorData.getProgressPayments());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void handleEvent(int eventId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        super.handleEvent(eventId, Arrays.copyOf(args, args.length));
        // Matches the event the detail screen fires after creating an invoice, so the statuses
        // here stay current.
        if (eventId == NorleDorDetailFragment.REQUEST_CODE) {
            ProgressPaymentsRequest paymentsRequest = new ProgressPaymentsRequest();
            paymentsRequest.setAutoGoBackAllowedWhenErrorReceived(true);
            sendRequest(paymentsRequest, true);
        }
    }

    @Override
    public final void onReady() {
        super.onReady();
        ProgressPaymentsRequest paymentsRequest = new ProgressPaymentsRequest();
        paymentsRequest.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(paymentsRequest, true);
    }

    @Override
    public final void bindViews() {
        FragmentProgressPaymentsBinding fragmentProgressPaymentsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProgressPaymentsBinding);
        RecyclerView recyclerView = fragmentProgressPaymentsBinding.recyclerView;
        SummaryAdapter summaryAdapter = this.adapter;
        if (summaryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(summaryAdapter);
        // Removing the item animator stops rows from animating when a reload replaces them.
        fragmentProgressPaymentsBinding.recyclerView.setItemAnimator(null);
    }

    @Override
    public final void initData() {
        // The diff callback decides which rows count as the same item during submitList.
        this.adapter = new SummaryAdapter(new SummaryAdapter.SummaryDiffCallback());
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.progress_payments_title;
    }
}
