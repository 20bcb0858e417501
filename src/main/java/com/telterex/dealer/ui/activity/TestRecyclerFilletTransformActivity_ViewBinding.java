package com.telterex.dealer.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class TestRecyclerFilletTransformActivity_ViewBinding implements Unbinder {
  private TestRecyclerFilletTransformActivity target;

  @UiThread
  public TestRecyclerFilletTransformActivity_ViewBinding(TestRecyclerFilletTransformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRecyclerFilletTransformActivity_ViewBinding(TestRecyclerFilletTransformActivity target, View source) {
    this.target = target;

    target.preLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.preload_recylcerview, "field 'preLoadRecyclerView'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecyclerFilletTransformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLoadRecyclerView = null;
  }
}
