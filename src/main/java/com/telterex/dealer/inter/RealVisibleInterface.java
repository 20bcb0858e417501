/*
 * Contract for registering views or parent views with listeners, computing real visibility and
 * clearing its tags; listeners receive an int position.
 */
package com.telterex.dealer.inter;

import android.view.View;

public interface RealVisibleInterface {
    void calculateRealVisible();


    void registerView(View view, OnRealVisibleListener listener);

    void clearRealVisibleTag();

    void registerParentView(View parentView, OnRealVisibleListener onRealVisibleListener);


    interface OnRealVisibleListener {
        void onRealVisible(int pisitins);
    }
}
