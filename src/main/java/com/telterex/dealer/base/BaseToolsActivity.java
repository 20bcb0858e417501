/*
 * Activity base typed by a view V and a BasePersenter subclass.
 */
package com.telterex.dealer.base;

public abstract class BaseToolsActivity<V, P extends BasePersenter<V>> extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();

    }
}
