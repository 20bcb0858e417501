package com.telterex.dealer.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class TestNeiCunXieLouV2Activity_ViewBinding implements Unbinder {
  private TestNeiCunXieLouV2Activity target;

  @UiThread
  public TestNeiCunXieLouV2Activity_ViewBinding(TestNeiCunXieLouV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestNeiCunXieLouV2Activity_ViewBinding(TestNeiCunXieLouV2Activity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNeiCunXieLouV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
