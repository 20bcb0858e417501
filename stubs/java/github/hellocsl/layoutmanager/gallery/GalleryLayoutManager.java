// Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager), not served by any registry: only the members this app calls.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery: items in one row (or column), the selected item centred, scrolling snaps the
 * nearest item to the centre, and an ItemTransformer gets every visible item with its distance
 * from the centre in item sizes (0 = centred, -1 / 1 = one item before / after).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private int selectedPosition;
    private boolean centred;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Becomes recyclerView's layout manager, with selectedPosition in the centre. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformChildren();
            }
        });
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!centred && recyclerView != null && getChildCount() > 0) {
            // Padding of half the free space lets the first and last items reach the centre.
            View child = getChildAt(0);
            centred = true;
            if (getOrientation() == HORIZONTAL) {
                int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
                recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
            } else {
                int side = Math.max(0, (getHeight() - child.getHeight()) / 2);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), side, recyclerView.getPaddingRight(), side);
            }
            scrollToPositionWithOffset(selectedPosition, 0);
        }
        transformChildren();
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float fraction;
            if (getOrientation() == HORIZONTAL) {
                float centre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                fraction = child.getWidth() == 0 ? 0 : (centre - getWidth() / 2f) / child.getWidth();
            } else {
                float centre = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
                fraction = child.getHeight() == 0 ? 0 : (centre - getHeight() / 2f) / child.getHeight();
            }
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
