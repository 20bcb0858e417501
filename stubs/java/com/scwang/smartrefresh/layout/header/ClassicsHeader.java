// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The pull-down header: one line of text telling the refresh state. */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉可以刷新");
    }
}
