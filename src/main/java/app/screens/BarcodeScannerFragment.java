package app.screens;

import B.t_2;
import B.u_2;

import C.g0_2;

import app.fragment.BaseBindingActivity;
import app.fragment.BaseController;
import app.fragment.BasePage;
import app.ui.base.BaseBindingFragment;

import android.media.MediaPlayer;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentBarcodeScannerBinding;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import z.o_2;
import z.r_2;
import z.w_2;

/**
 * Scanner screen with an optional header title passed under EXTRA_KEY. Camera binding starts in
 * initViews2, and the executor and beep player are released when the view is destroyed.
 */
public final class BarcodeScannerFragment extends BaseBindingFragment<FragmentBarcodeScannerBinding> {

    /**
     * Taken from a shared counter when the class initialises, so the code is unique among classes
     * drawing from that counter. Its number depends on load order, so it must not be stored across
     * runs.
     */
    public static final int REQUEST_CODE = BaseController.requestCodeCounter.getAndIncrement();
    /**
     * Built from a shared counter the same way, so the key string can differ between runs.
     */
    public static final String EXTRA_KEY = "extra_" + BaseController.extraKeyCounter.getAndIncrement();

    public String title;
    public final e6.f_2 executorLazy = new e6.f_2<>(SingleThreadExecutorFactory.INSTANCE);
    /**
     * The player is created from the activity on the first a() call, not when the fragment is
     * constructed.
     */
    public final e6.f_2 mediaPlayerLazy = new e6.f_2<>(() -> MediaPlayer.create(this.getActivity3(), R.raw.zxing_beep));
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
    public final boolean isMenuVisible() {
        return false;
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        ((ExecutorService) this.executorLazy.a()).shutdownNow();

        ((MediaPlayer) this.mediaPlayerLazy.a()).stop();
    }

    @Override
    public final void initViews2() {
        super.initViews2();

        FragmentBarcodeScannerBinding binding = viewBinding;
        // getDisplay() is null until the preview view is attached, so this must run after the view
        // is in a window.
        int rotation = binding.previewView.getDisplay().getRotation();

        LinkedHashSet<o_2> cameraFilters = new LinkedHashSet<>();
        cameraFilters.add(new g0_2(1));

        r_2 cameraSelector = new r_2(0);
        cameraSelector.a = cameraFilters;

        BaseBindingActivity<?> activity = getActivity3();

        // Obtain the shared camera provider, creating its CameraX instance only once
        P.e_2 cameraProvider = P.e_2.f;
        Object lock = cameraProvider.a;
        W.b_2.d_2 cameraXFuture;
        // The null check and the store happen under one lock, so concurrent callers share a single
        // future and only one CameraX instance is built.
        synchronized (lock) {
            cameraXFuture = cameraProvider.b;
            if (cameraXFuture == null) {
                w_2 cameraX = new w_2(activity);
                cameraXFuture = W.b_2.a(new u_2(cameraProvider, 3, cameraX));
                cameraProvider.b = cameraXFuture;
            }
        }
        A4.d_2 providerTransform = new A4.d_2(4, activity);
        E.a_2 directExecutor = t_2.m();
        F.b_2 cameraProviderFuture = F.f_2.f(cameraXFuture, new F.e_2(providerTransform), directExecutor);
        // Bind use cases to camera
        cameraProviderFuture.b(new CameraBindingTask(cameraProviderFuture, rotation, this, cameraSelector), h0.a_2.d(getActivity3()));
    }

    @Override
    public final void initBeforeInflate() {
        // A null title, or one that fails the check, hides the header card. Otherwise the card is
        // shown with the title.
        if (title == null || x6.l_2.H(title)) {
            FragmentBarcodeScannerBinding binding = viewBinding;
            binding.cvHeader.setVisibility(View.GONE);
        } else {
            FragmentBarcodeScannerBinding binding2 = viewBinding;
            binding2.cvHeader.setVisibility(View.VISIBLE);
            FragmentBarcodeScannerBinding binding3 = viewBinding;
            binding3.tvTitle.setText(this.title);
        }
    }
}
