/*
 * Carries the trainings list from a response; getTrainings returns the stored list itself, not a
 * copy.
 */
package app.courier;

import java.util.List;

import app.order.TrainingItem;
import app.push.model.BaseResponse;

/**
 * Response holding the list of trainings.
 */
public final class TrainingData extends BaseResponse {
    private List<TrainingItem> trainings;

    public final List<TrainingItem> getTrainings() {
        return this.trainings;
    }
}
