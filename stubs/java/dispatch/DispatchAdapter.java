// Stands in for a camera library lambda (kind 15 of a merged class): the analyzer ImageAnalysis
// keeps, which hands each frame on to the analyzer the app set.
package dispatch;

import androidx.camera.core.ImageProxy;

import usecases.FrameAnalysisCase;

public final class DispatchAdapter implements FrameAnalysisCase.Analyzer {
    private final FrameAnalysisCase.Analyzer analyzer;

    public DispatchAdapter(int kind, FrameAnalysisCase.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void analyze(ImageProxy image) {
        analyzer.analyze(image);
    }
}
