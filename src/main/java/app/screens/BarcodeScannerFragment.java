/*
 * Starts a camera scan. onReady reads the preview's rotation, gets or creates one shared CameraX
 * future under a lock, and converts that future into a camera provider. It hands the provider, a
 * lens-facing selector and this fragment to a binding task. A single-thread executor and a beep
 * player are built lazily, and bindViews shows the header only for a non-blank title read in
 * initData.
 */
package app.screens;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.executor.DirectExecutor;
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.camera.core.impl.utils.futures.Futures;
import camera.CameraProviderTransform;
import camera.CameraXStartup;
import camera.TransformFunction;

import androidx.camera.core.impl.LensFacingCameraFilter;

import app.fragment.BaseBindingActivity;
import app.fragment.BaseController;
import app.fragment.BasePage;
import app.ui.base.BaseBindingFragment;

import camera.LifecycleCameraBinder;

import android.media.MediaPlayer;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentBarcodeScannerBinding;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import androidx.camera.core.CameraFilter;
import usecases.CameraChooser;
import androidx.camera.core.CameraX;

/**
 * Scanner screen with an optional header title passed under EXTRA_KEY. Camera binding starts in
 * onReady, and the executor and beep player are released when the view is destroyed.
 */
public final class BarcodeScannerFragment extends BaseBindingFragment<FragmentBarcodeScannerBinding> {

    public static final int REQUEST_CODE = BaseController.requestCodeCounter.getAndIncrement();
    /**
     * Built once at class load. With the counter at 3 the key is "extra_3", and because the
     * counter advances, the next class that draws from it gets a different key.
     */
    public static final String EXTRA_KEY = "extra_" + BaseController.extraKeyCounter.getAndIncrement();

    public String title;
    public final Lazy<ExecutorService> executorLazy = LazyKt.lazy(SingleThreadExecutorFactory.INSTANCE);
    public final Lazy<MediaPlayer> mediaPlayerLazy = LazyKt.lazy(() -> MediaPlayer.create(this.getHostActivity(), R.raw.zxing_beep));
    public final AtomicBoolean handled = new AtomicBoolean(false);

    @Override
    public final void initData() {
        title = BasePage.getStringArgument(this, EXTRA_KEY);
    }

    @Override
    public final boolean isBackButtonVisible() {
        return false;
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.barcode_scan_activity;
    }

    @Override
    public final boolean isSideMenuVisible() {
        return false;
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        // getValue builds the executor if nothing has asked for it yet, so a screen that never
        // scanned creates one here only to shut it down. shutdownNow interrupts a running task and
        // drops any queued ones.
        this.executorLazy.getValue().shutdownNow();

        // Only a player that a scan created is released; an unused one is never built here.
        if (this.mediaPlayerLazy.isInitialized()) {
            this.mediaPlayerLazy.getValue().stop();
            this.mediaPlayerLazy.getValue().release();
        }
    }

    @Override
    public final void onReady() {
        super.onReady();

        FragmentBarcodeScannerBinding binding = this.binding;
        // getDisplay returns null while the preview view is not attached to a window, so onReady
        // needs the view attached. The rotation is read once here and passed on as a plain int.
        int rotation = binding.previewView.getDisplay().getRotation();

        LinkedHashSet<CameraFilter> cameraFilters = new LinkedHashSet<>();
        cameraFilters.add(new LensFacingCameraFilter(1));

        CameraChooser cameraSelector = new CameraChooser();
        cameraSelector.a = cameraFilters;

        BaseBindingActivity<?> activity = getHostActivity();

        // Obtain the shared camera provider, creating its CameraX instance only once
        LifecycleCameraBinder cameraProvider = LifecycleCameraBinder.f;
        Object lock = cameraProvider.a;
        ListenableFuture<CameraX> cameraXFuture;
        // The null check and the store happen under the same monitor. Two screens arriving
        // together therefore share one future, and only the first builds a CameraX instance; later
        // calls reuse the stored future even after it has completed.
        synchronized (lock) {
            cameraXFuture = cameraProvider.b;
            if (cameraXFuture == null) {
                CameraX cameraX = new CameraX(activity);
                cameraXFuture = CallbackToFutureAdapter.getFuture(new CameraXStartup(cameraProvider, 3, cameraX));
                cameraProvider.b = cameraXFuture;
            }
        }
        CameraProviderTransform providerTransform = new CameraProviderTransform(4, activity);
        DirectExecutor directExecutor = CameraXExecutors.directExecutor();
        // With the direct executor, the conversion to a provider runs on whichever thread
        // completes the CameraX future. The binding task below receives this future plus the
        // rotation, the selector and the fragment, together with the main-thread executor.
        ChainingListenableFuture cameraProviderFuture = Futures.transform(cameraXFuture, new TransformFunction(providerTransform), directExecutor);
        // Bind use cases to camera
        cameraProviderFuture.b(new CameraBindingTask(cameraProviderFuture, rotation, this, cameraSelector), ContextCompat.getMainExecutor(getHostActivity()));
    }

    @Override
    public final void bindViews() {
        // isBlank treats whitespace-only text as blank, so a title of "   " hides the header just
        // as a missing title does.
        if (title == null || StringsKt.isBlank(title)) {
            FragmentBarcodeScannerBinding binding = this.binding;
            binding.cvHeader.setVisibility(View.GONE);
        } else {
            FragmentBarcodeScannerBinding binding2 = this.binding;
            binding2.cvHeader.setVisibility(View.VISIBLE);
            FragmentBarcodeScannerBinding binding3 = this.binding;
            binding3.tvTitle.setText(this.title);
        }
    }
}
