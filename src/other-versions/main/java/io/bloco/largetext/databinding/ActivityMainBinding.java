/*
 * Holds typed references to the views of the activity_main layout: app bar and tabs, pager,
 * history view, the edit area with its clear and rotate buttons, the save and show buttons, the
 * feedback button, and the selecting toolbar with its counter and actions. inflate creates the
 * layout and passes it to bind. bind finds each child by id in a fixed order and throws naming the
 * first one absent, so a returned binding has all eighteen public view fields set.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.history.HistoryView;
import io.bloco.largetext.presentation.main.LargeEditText;
import io.bloco.largetext.presentation.main.PatchedViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the layout's root. It is also exposed publicly as main, and both fields point to the
   * same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HistoryView history;

  /**
   * main is not looked up by id. bind casts the root itself into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageButton mainEditClear;

  @NonNull
  public final ConstraintLayout mainEditLayout;

  @NonNull
  public final ImageButton mainEditRotate;

  @NonNull
  public final LargeEditText mainEditText;

  @NonNull
  public final MaterialButton mainFeedback;

  @NonNull
  public final PatchedViewPager mainPager;

  @NonNull
  public final ExtendedFloatingActionButton mainSave;

  @NonNull
  public final ExtendedFloatingActionButton mainShow;

  @NonNull
  public final TabLayout mainTabs;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. Callers get no
   * subclass methods through this field.
   */
  @NonNull
  public final View mainTouchTarget;

  @NonNull
  public final MaterialButton selectAll;

  @NonNull
  public final MaterialButton selectingClose;

  @NonNull
  public final TextView selectingCounter;

  @NonNull
  public final MaterialButton selectingDelete;

  @NonNull
  public final LinearLayout selectingToolbar;

  /**
   * The constructor is private, so bindings are built only by bind, after every lookup has
   * succeeded.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HistoryView history, @NonNull LinearLayout main, @NonNull ImageButton mainEditClear,
      @NonNull ConstraintLayout mainEditLayout, @NonNull ImageButton mainEditRotate,
      @NonNull LargeEditText mainEditText, @NonNull MaterialButton mainFeedback,
      @NonNull PatchedViewPager mainPager, @NonNull ExtendedFloatingActionButton mainSave,
      @NonNull ExtendedFloatingActionButton mainShow, @NonNull TabLayout mainTabs,
      @NonNull View mainTouchTarget, @NonNull MaterialButton selectAll,
      @NonNull MaterialButton selectingClose, @NonNull TextView selectingCounter,
      @NonNull MaterialButton selectingDelete, @NonNull LinearLayout selectingToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.history = history;
    this.main = main;
    this.mainEditClear = mainEditClear;
    this.mainEditLayout = mainEditLayout;
    this.mainEditRotate = mainEditRotate;
    this.mainEditText = mainEditText;
    this.mainFeedback = mainFeedback;
    this.mainPager = mainPager;
    this.mainSave = mainSave;
    this.mainShow = mainShow;
    this.mainTabs = mainTabs;
    this.mainTouchTarget = mainTouchTarget;
    this.selectAll = selectAll;
    this.selectingClose = selectingClose;
    this.selectingCounter = selectingCounter;
    this.selectingDelete = selectingDelete;
    this.selectingToolbar = selectingToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order. The first one that returns null breaks out, leaving its id for
      // the error message, and later views are not searched.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.history;
      HistoryView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // main needs no lookup and cannot be missing, so id is not updated here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.main_edit_clear;
      ImageButton mainEditClear = ViewBindings.findChildViewById(rootView, id);
      if (mainEditClear == null) {
        break missingId;
      }

      id = R.id.main_edit_layout;
      ConstraintLayout mainEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEditLayout == null) {
        break missingId;
      }

      id = R.id.main_edit_rotate;
      ImageButton mainEditRotate = ViewBindings.findChildViewById(rootView, id);
      if (mainEditRotate == null) {
        break missingId;
      }

      id = R.id.main_edit_text;
      // findChildViewById searches the descendants of rootView, so views nested inside
      // mainEditLayout or other containers are found without first finding their container.
      LargeEditText mainEditText = ViewBindings.findChildViewById(rootView, id);
      if (mainEditText == null) {
        break missingId;
      }

      id = R.id.main_feedback;
      MaterialButton mainFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedback == null) {
        break missingId;
      }

      id = R.id.main_pager;
      PatchedViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_save;
      ExtendedFloatingActionButton mainSave = ViewBindings.findChildViewById(rootView, id);
      if (mainSave == null) {
        break missingId;
      }

      id = R.id.main_show;
      // mainSave and mainShow have the same type, so a layout with their ids swapped would still
      // bind without error. Only the id decides which field receives which button.
      ExtendedFloatingActionButton mainShow = ViewBindings.findChildViewById(rootView, id);
      if (mainShow == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      // Checked like the others, so a layout lacking this plain View still fails the whole bind.
      id = R.id.main_touch_target;
      View mainTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (mainTouchTarget == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selecting_close;
      MaterialButton selectingClose = ViewBindings.findChildViewById(rootView, id);
      if (selectingClose == null) {
        break missingId;
      }

      id = R.id.selecting_counter;
      TextView selectingCounter = ViewBindings.findChildViewById(rootView, id);
      if (selectingCounter == null) {
        break missingId;
      }

      id = R.id.selecting_delete;
      MaterialButton selectingDelete = ViewBindings.findChildViewById(rootView, id);
      if (selectingDelete == null) {
        break missingId;
      }

      id = R.id.selecting_toolbar;
      LinearLayout selectingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectingToolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast repeats the one already
      // done for main.
      return new ActivityMainBinding((LinearLayout) rootView, appBar, history, main, mainEditClear,
          mainEditLayout, mainEditRotate, mainEditText, mainFeedback, mainPager, mainSave, mainShow,
          mainTabs, mainTouchTarget, selectAll, selectingClose, selectingCounter, selectingDelete,
          selectingToolbar);
    }
    // For example, a failed lookup of main_tabs leaves id as R.id.main_tabs, and getResourceName
    // turns it into the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
