// Stands in for the camera library's ImageAnalysis use case (called members only): the analyzer
// the camera's frames go to.
package usecases;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

import cameraconfig.AnalysisSettings;
import cameraconfig.MutableOptions;

public final class FrameAnalysisCase {

    /** Receives camera frames; a frame must be closed before the camera sends the next one. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** The analyzer and the executor it runs on. */
    public static final class AnalyzerHolder {
        public Executor executor;
        public Analyzer analyzer;

        public void attach(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public static final class Builder {
        public final MutableOptions config = new MutableOptions();
    }

    public final Object analyzerLock = new Object();
    public final AnalyzerHolder analyzerHolder = new AnalyzerHolder();
    public Analyzer activeAnalyzer;
    /** Whether the camera sends frames to the analysis. */
    public boolean active;

    /** The stand-in camera needs none of the settings. */
    public FrameAnalysisCase(AnalysisSettings settings) {
    }

    /** The first analyzer makes the use case active, so frames start to flow. */
    public void onAnalyzerAttached() {
        active = true;
    }
}
