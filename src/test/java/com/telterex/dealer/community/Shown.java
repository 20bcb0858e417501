package com.telterex.dealer.community;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

/** What a screen shows, read the way a user sees it. */
final class Shown {
    private Shown() {
    }

    /** The text of the latest toast, also for the app's toasts with an icon (a TextView as their view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View v = t.getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The row at a position, after laying the list out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        boolean across = list.getLayoutManager() != null && list.getLayoutManager().canScrollHorizontally();
        int w = across ? 20000 : 1080, h = across ? 1920 : 20000;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, h);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first view under root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
