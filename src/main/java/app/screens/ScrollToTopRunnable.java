/*
 * Scrolls the plate list's RecyclerView to its first row after a search filter is submitted.
 */
package app.screens;

import com.garvatix.ceptesokcourier.databinding.FragmentPlateListBinding;

import java.util.ArrayList;

public final class ScrollToTopRunnable implements Runnable {
    public final PlateListFragment fragment;

    public ScrollToTopRunnable(PlateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ArrayList<String> list = fragment.plateList;
        // The check uses the fragment's full plate list, not the filtered rows, so nothing scrolls
        // when no plates are loaded.
        if (!list.isEmpty()) {
            FragmentPlateListBinding binding = fragment.binding;
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
