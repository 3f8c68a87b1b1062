package runnables;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.garvatix.ceptesokcourier.databinding.FragmentPlateListBinding;

import app.screens.PlateListFragment;

/**
 * Posted by PlateListFragment once its views are bound: focuses the search field and opens the
 * keyboard, so the courier can type a plate at once.
 */
public final class PlateSearchFocusTask implements Runnable {
    public final FragmentPlateListBinding binding;
    public final PlateListFragment fragment;

    /**
     * @param kind 8, the only kind the plate list posts
     */
    public PlateSearchFocusTask(FragmentPlateListBinding binding, int kind, PlateListFragment fragment) {
        // kind is not kept, since the task always focuses the search field.
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The fragment may have left the screen during the delay.
        Context context = fragment.getContext();
        if (context != null) {
            // Focus comes first because showSoftInput acts on the view that holds focus.
            binding.edtSearch.requestFocus();
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without marking the request as explicit from the
            // user.
            manager.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
