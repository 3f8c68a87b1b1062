package detection;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * A vision task: the detector it runs on each image.
 */
public class DetectorTask {

    /** Finds things in one image. */
    public interface Detector {
        /**
         * The list's element type is up to each detector. A failure comes out as MlKitException.
         */
        List detect(InputImage image) throws MlKitException;
    }

    public final Detector detector;

    public DetectorTask(Detector detector) {
        this.detector = detector;
    }
}
