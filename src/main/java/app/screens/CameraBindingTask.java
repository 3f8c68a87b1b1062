/*
 * Waits on the camera provider future, then configures a preview and a frame analysis for the same
 * target rotation and binds both, with the chosen camera, to the scanner fragment's view
 * lifecycle. The preview draws into the binding's previewView. Each analysed frame goes, on the
 * executor the fragment creates lazily, to a ScannerListener wrapping a BarcodeCallback on the
 * fragment. run blocks in future.get until the provider is ready.
 */
package app.screens;

import com.google.common.util.concurrent.ListenableFuture;

import camera.LifecycleCameraBinder;

import cameraconfig.AnalysisSettings;
import cameraconfig.ConfigChecks;
import cameraconfig.ConfigOption;
import cameraconfig.MutableOptions;
import cameraconfig.OptionsSnapshot;
import cameraconfig.OutputOptions;
import cameraconfig.PreviewSettings;

import com.garvatix.ceptesokcourier.databinding.FragmentBarcodeScannerBinding;

import dispatch.DispatchAdapter;

import futures.FutureChain;

import handlers.BarcodeCallback;

import helper.ScannerListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import usecases.CameraChooser;
import usecases.FrameAnalysisCase;
import usecases.PreviewCase;

/**
 * Builds a preview and frame analysis for targetRotation and binds both to the scanner fragment's view
 * lifecycle.
 */
public final class CameraBindingTask implements Runnable {

	public final ListenableFuture cameraProviderFuture;
	public final int targetRotation;
	public final BarcodeScannerFragment scannerFragment;
	public final CameraChooser cameraSelector;

	public CameraBindingTask(FutureChain cameraproviderfuture, int rotation, BarcodeScannerFragment barcodescannerfragment, CameraChooser cameraselector) {
		cameraProviderFuture = cameraproviderfuture;
		targetRotation = rotation;
		scannerFragment = barcodescannerfragment;
		cameraSelector = cameraselector;
	}

	@Override
	public final void run() {
		try {
			Future future = cameraProviderFuture;
			// Blocks until the provider is ready; a failed future throws ExecutionException, which
			// the outer catch rethrows unchanged.
			Object provider = future.get();
			LifecycleCameraBinder cameraProvider = (LifecycleCameraBinder) provider;

			PreviewCase.Builder previewBuilder = new PreviewCase.Builder();
			ConfigOption targetOption = OutputOptions.TARGET_OPTION;
			Integer target = targetRotation;
			MutableOptions previewOptions = previewBuilder.config;
			// The preview gets the rotation under both TARGET_OPTION and APP_TARGET_OPTION; the
			// analysis below sets only TARGET_OPTION.
			previewOptions.insertOption(targetOption, target);
			previewOptions.insertOption(OutputOptions.APP_TARGET_OPTION, targetRotation);
			PreviewSettings previewSettings = new PreviewSettings(OptionsSnapshot.from(previewBuilder.config));
			// Validation runs on the frozen snapshot before the use case is built from it.
			ConfigChecks.validate(previewSettings);
			PreviewCase preview = new PreviewCase(previewSettings);
			preview.providerExecutor = PreviewCase.DEFAULT_EXECUTOR;
			FragmentBarcodeScannerBinding binding = scannerFragment.binding;
			preview.attachSurfaceProvider(binding.previewView.getSurfaceProvider());

			FrameAnalysisCase.Builder analysisBuilder = new FrameAnalysisCase.Builder();
			ConfigOption modeOption = AnalysisSettings.MODE_OPTION;
			Integer mode = 0;
			analysisBuilder.config.insertOption(modeOption, mode);
			Integer analysisTarget = targetRotation;
			analysisBuilder.config.insertOption(targetOption, analysisTarget);
			AnalysisSettings analysisSettings = new AnalysisSettings(OptionsSnapshot.from(analysisBuilder.config));
			ConfigChecks.validate(analysisSettings);
			FrameAnalysisCase analysis = new FrameAnalysisCase(analysisSettings);

			Object executorValue = scannerFragment.executorLazy.getValue();
			ExecutorService executor = (ExecutorService) executorValue;
			ScannerListener listener = new ScannerListener(new BarcodeCallback(2, scannerFragment));
			// The lock keeps the attach, the first-attach callback and the swap of activeAnalyzer
			// together; onAnalyzerAttached runs only when no analyzer was set before.
			synchronized (analysis.analyzerLock) {
				analysis.analyzerHolder.attach(executor, new DispatchAdapter(15, listener));
				if (analysis.activeAnalyzer == null) {
					analysis.onAnalyzerAttached();
				}
				analysis.activeAnalyzer = listener;
			}

			// Earlier bindings are cleared first, so the provider ends up holding only this
			// preview and analysis.
			cameraProvider.clearBindings();
			try {
				// A bind failure is printed and swallowed, and run still completes normally.
				cameraProvider.bind(scannerFragment.getViewLifecycleOwner(), cameraSelector, preview, analysis);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			// Any throwable, checked ones included, leaves run through rethrow without being
			// wrapped.
			throw rethrow(thrown);
		}
	}

	// Lets checked exceptions from the future pass through run() unchanged.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
