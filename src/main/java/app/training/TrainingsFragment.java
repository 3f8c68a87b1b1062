package app.training;

import android.content.Intent;
import android.net.Uri;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentTrainingsBinding;

import app.delivery.adapter.TrainingAdapter;
import app.order.TrainingItem;
import app.ui.base.BaseBindingFragment;
import kotlin.Unit;

/**
 * Lists the courier's trainings; a training's button or row opens its page.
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
        adapter.onItemClick = this::openTraining;
        adapter.onSelectClick = this::openTraining;
    }

    @Override
    public final void bindViews() {
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the training's page in the browser; a training without a url opens nothing.
     */
    private Unit openTraining(TrainingItem item) {
        if (item.getUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        }
        return Unit.INSTANCE;
    }
}
