/*
 * Binds MainActivity's views by resource id and routes clicks on six bottom-bar frames to
 * target.onClick, then undoes all of it in unbind(). The constructor looks up each view under one
 * source view and stores it in a field of the activity. It keeps the six clickable frames in its
 * own fields so their listeners can still be removed after the activity's fields are cleared. Each
 * lookup throws if the id is missing or the view has another type, so removing or retyping one of
 * these views in the layout fails at binding time. unbind() may run only once.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private MainActivity target;

  /**
   * This field and the five below hold the clickable frames; unbind() nulls the activity's fields
   * first, so it needs these copies to clear the listeners.
   */
  private View viewFlMainPlan;

  private View viewFlMainShoppingArt;

  private View viewFlMainMy;

  private View viewFlMainConsole;

  private View viewFlMainTest;

  private View viewFlMainCommercial;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same View can be cast into
    // the activity field, saved here and given a listener.
    View view;
    // If no view with this id exists under source, or it is not an ImageView, ButterKnife throws
    // IllegalStateException, and the quoted description names the field in that message.
    target.imageViewIndexOne = Utils.findRequiredViewAsType(source, R.id.iv_main_console, "field 'imageViewIndexOne'", ImageView.class);
    target.ivTextIndexOne = Utils.findRequiredViewAsType(source, R.id.iv_main_console_text, "field 'ivTextIndexOne'", TextView.class);
    // The description names both the field and onClick, since this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.fl_main_plan, "field 'flPlanLayout' and method 'onClick'");
    target.flPlanLayout = Utils.castView(view, R.id.fl_main_plan, "field 'flPlanLayout'", FrameLayout.class);
    viewFlMainPlan = view;
    // ButterKnife's debouncing flag is static and shared by all such listeners, so a second tap,
    // even on another tab, is dropped until the main thread has run the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six frames call the same onClick, so the activity has to tell them apart from the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.imageViewIndexThree = Utils.findRequiredViewAsType(source, R.id.iv_shopping_art, "field 'imageViewIndexThree'", ImageView.class);
    target.ivTextIndexThree = Utils.findRequiredViewAsType(source, R.id.tv_main_shopping_art, "field 'ivTextIndexThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_main_shopping_art, "field 'flMainShoppingArt' and method 'onClick'");
    target.flMainShoppingArt = Utils.castView(view, R.id.fl_main_shopping_art, "field 'flMainShoppingArt'", FrameLayout.class);
    viewFlMainShoppingArt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageViewIndexFore = Utils.findRequiredViewAsType(source, R.id.iv_main_my, "field 'imageViewIndexFore'", ImageView.class);
    target.tvTextIndexFore = Utils.findRequiredViewAsType(source, R.id.iv_main_my_text, "field 'tvTextIndexFore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_main_my, "field 'flMyLayout' and method 'onClick'");
    target.flMyLayout = Utils.castView(view, R.id.fl_main_my, "field 'flMyLayout'", FrameLayout.class);
    viewFlMainMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this need no saved copy, because unbind() only has to null the activity
    // field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // Field names and ids do not line up one to one: imageViewIndexTwo is iv_main_plan while
    // imageViewIndexOne is iv_main_console, so check the id to see which tab a field belongs to.
    target.imageViewIndexTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_plan, "field 'imageViewIndexTwo'", ImageView.class);
    target.ivTextIndexTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_plan_text, "field 'ivTextIndexTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_main_console, "field 'flConsoleLayout' and method 'onClick'");
    target.flConsoleLayout = Utils.castView(view, R.id.fl_main_console, "field 'flConsoleLayout'", FrameLayout.class);
    viewFlMainConsole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMainTest = Utils.findRequiredViewAsType(source, R.id.iv_main_test, "field 'ivMainTest'", ImageView.class);
    target.tvMainMyTest = Utils.findRequiredViewAsType(source, R.id.tv_main_my_test, "field 'tvMainMyTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_main_test, "field 'flMainTest' and method 'onClick'");
    target.flMainTest = Utils.castView(view, R.id.fl_main_test, "field 'flMainTest'", FrameLayout.class);
    viewFlMainTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_main_commercial = Utils.findRequiredViewAsType(source, R.id.iv_main_commercial, "field 'iv_main_commercial'", ImageView.class);
    // The commercial frame follows the same pattern as the other five: cast, saved for unbind(),
    // given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.fl_main_commercial, "field 'flMaincommercial' and method 'onClick'");
    target.flMaincommercial = Utils.castView(view, R.id.fl_main_commercial, "field 'flMaincommercial'", FrameLayout.class);
    viewFlMainCommercial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup order does not change the result; each lookup is independent, and all of them must
    // succeed before the constructor returns.
    target.tv_main_my_commercial = Utils.findRequiredViewAsType(source, R.id.tv_main_my_commercial, "field 'tv_main_my_commercial'", TextView.class);
    target.tvActivityMainShoppingCartsNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_shopping_carts_number, "field 'tvActivityMainShoppingCartsNumber'", TextView.class);
    target.llMainBottom = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom, "field 'llMainBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the field can be cleared at once while the local still reaches the
    // activity's fields.
    MainActivity target = this.target;
    // After the first unbind() the field is null, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references, and any later use
    // of one fails fast with a NullPointerException.
    target.imageViewIndexOne = null;
    target.ivTextIndexOne = null;
    target.flPlanLayout = null;
    target.imageViewIndexThree = null;
    target.ivTextIndexThree = null;
    target.flMainShoppingArt = null;
    target.imageViewIndexFore = null;
    target.tvTextIndexFore = null;
    target.flMyLayout = null;
    target.content = null;
    target.imageViewIndexTwo = null;
    target.ivTextIndexTwo = null;
    target.flConsoleLayout = null;
    target.ivMainTest = null;
    target.tvMainMyTest = null;
    target.flMainTest = null;
    target.iv_main_commercial = null;
    target.flMaincommercial = null;
    target.tv_main_my_commercial = null;
    target.tvActivityMainShoppingCartsNumber = null;
    target.llMainBottom = null;

    // Each listener is an anonymous object that captures target, so removing it breaks the path
    // from the view back to the activity; the saved field is cleared right after.
    viewFlMainPlan.setOnClickListener(null);
    viewFlMainPlan = null;
    viewFlMainShoppingArt.setOnClickListener(null);
    viewFlMainShoppingArt = null;
    viewFlMainMy.setOnClickListener(null);
    viewFlMainMy = null;
    viewFlMainConsole.setOnClickListener(null);
    viewFlMainConsole = null;
    viewFlMainTest.setOnClickListener(null);
    viewFlMainTest = null;
    viewFlMainCommercial.setOnClickListener(null);
    viewFlMainCommercial = null;
  }
}
