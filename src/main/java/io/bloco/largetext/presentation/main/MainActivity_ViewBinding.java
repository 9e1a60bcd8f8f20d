/*
 * Connects a MainActivity to its layout. The constructor finds each required view under the source
 * and assigns it to the activity's fields. It also attaches click listeners that forward to the
 * activity's onClearClicked, onShowClicked, onSaveClicked and onFeedbackClicked handlers. The four
 * clicked views are kept in this binding's own fields so that unbind can detach their listeners
 * after nulling the activity's view fields. unbind can be called only once.
 */
package io.bloco.largetext.presentation.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.bloco.largetext.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This field and the next three hold the views that received listeners, in the order clear,
   * show, save, feedback.
   */
  private View view7f0800d9;

  private View view7f0800df;

  private View view7f0800de;

  private View view7f0800dc;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // By default the window's decor view is searched, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.main_edit_layout, "field 'editLayout'", ViewGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.main_edit_text, "field 'editText'", LargeEditText.class);
    // The clear button is both stored and given a listener. findRequiredView fetches it once, and
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.main_edit_clear, "field 'clear' and method 'onClearClicked'");
    target.clear = Utils.castView(view, R.id.main_edit_clear, "field 'clear'", ImageButton.class);
    view7f0800d9 = view;
    // The listener is debounced, so a rapid second tap does not run the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    target.touchTarget = Utils.findRequiredView(source, R.id.main_touch_target, "field 'touchTarget'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_show, "field 'show' and method 'onShowClicked'");
    target.show = Utils.castView(view, R.id.main_show, "field 'show'", FloatingActionButton.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.main_save, "field 'save'", FloatingActionButton.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The feedback view only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.main_feedback, "method 'onFeedbackClicked'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLayout = null;
    target.editText = null;
    target.clear = null;
    target.touchTarget = null;
    target.tabs = null;
    target.pager = null;
    target.show = null;
    target.save = null;

    // Listeners are removed so the views no longer point at the activity after unbinding.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
  }
}
