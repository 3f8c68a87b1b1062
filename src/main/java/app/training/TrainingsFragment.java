/*
 * Builds the adapter in initData, attaching it to the recycler view in bindViews, so bindViews
 * relies on initData having run first. onReady then sends a TrainingsRequest, and onResponse fills
 * the adapter with the result.
 */
package app.training;

import android.content.Intent;
import android.net.Uri;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentTrainingsBinding;

import app.api.Endpoint;
import app.courier.TrainingData;
import app.delivery.adapter.TrainingAdapter;
import app.order.TrainingItem;
import app.push.model.BaseResponse;
import app.request.TrainingsRequest;
import app.ui.base.BaseBindingFragment;
import kotlin.Unit;

/**
 * Lists the courier's trainings from the server; a training's button or row opens its page.
 */
public final class TrainingsFragment extends BaseBindingFragment<FragmentTrainingsBinding> {
    public TrainingAdapter adapter;

    @Override
    public final Integer getTitleResId() {
        return R.string.trainings_title;
    }

    @Override
    public final void initData() {
        adapter = new TrainingAdapter(new TrainingAdapter.TrainingDiffCallback());
        // Row clicks and select-button clicks go to the same handler, so both open the same page.
        adapter.onItemClick = this::openTraining;
        adapter.onSelectClick = this::openTraining;
    }

    @Override
    public final void bindViews() {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onReady() {
        super.onReady();
        TrainingsRequest request = new TrainingsRequest();
        request.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(request, true);
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        // The base handling runs first for every response, including failed ones.
        super.onResponse(endpoint, baseResponse, success);
        // Responses from other endpoints or failed calls leave the list as it is; the cast to
        // TrainingData is made only for this endpoint's success.
        if (endpoint == Endpoint.TRAININGS && success) {
            adapter.submitList(((TrainingData) baseResponse).getTrainings());
        }
    }

    /**
     * Opens the training's page in the browser; a training without a url opens nothing.
     */
    private Unit openTraining(TrainingItem item) {
        if (item.getUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        }
        // Unit is returned because the adapter's click callbacks are Kotlin functions.
        return Unit.INSTANCE;
    }
}
