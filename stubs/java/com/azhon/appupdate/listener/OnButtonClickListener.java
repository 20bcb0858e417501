// Stand-in for AppUpdate 2.x/3.x (com.azhon.appupdate), not served by any registry: only the members this app calls.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** id 0: the update button, 1: the cancel button of the update dialog. */
    void onButtonClick(int id);
}
