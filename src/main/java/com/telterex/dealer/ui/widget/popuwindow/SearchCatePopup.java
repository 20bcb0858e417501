/*
 * A BasePopupWindow whose content is inflated from the pop_search_cate layout when it is
 * constructed. It adds no behaviour of its own.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.content.Context;
import android.view.View;

import com.telterex.dealer.R;

import razerdp.basepopup.BasePopupWindow;

public class SearchCatePopup extends BasePopupWindow {
    public SearchCatePopup(Context context) {
        super(context);
        // The content is set in the constructor, so the view exists as soon as the popup is
        // created.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_search_cate);
    }

}
