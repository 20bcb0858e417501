/*
 * Presenter for TestNeiCunXieLouV2Activity whose lifecycle hooks do nothing; its only state is a
 * public map from string keys to weak references of success listeners.
 */
package com.telterex.dealer.persenter;

import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.TestNeiCunXieLouV2Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TestNeiCunXieLouV2Persenter extends BasePersenter<TestNeiCunXieLouV2Activity> {
    private String TAG = TestNeiCunXieLouV2Persenter.class.getSimpleName();


    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(TestNeiCunXieLouV2Activity activity) {

    }

    /**
     * Values are WeakReference wrappers, so a stored listener can be garbage-collected while its
     * key stays in the map.
     */
    public Map<String, WeakReference<OnRequestSuccessListener>> stringWeakReferenceMap = new HashMap<String, WeakReference<OnRequestSuccessListener>>();

}
