/*
 * Gives each list row left and right insets and, from the second row on, a top gap, so the gap
 * falls only between rows.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for list rows: a vertical gap between rows and a horizontal inset on both sides.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public SpacingDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no top gap; a view whose position is RecyclerView.NO_POSITION (-1) gets
        // none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = verticalSpacing;
        }
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
    }
}
