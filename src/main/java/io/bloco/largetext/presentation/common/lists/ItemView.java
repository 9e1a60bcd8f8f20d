/*
 * Base for list cells: the constructor inflates the subclass's layout into this frame and binds
 * its views, and subclasses receive their data through setItem.
 */
package io.bloco.largetext.presentation.common.lists;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import io.bloco.largetext.common.di.ViewComponent;
import io.bloco.largetext.common.di.ViewModule;
import io.bloco.largetext.presentation.BaseActivity;

/**
 * A list cell that inflates its layout into itself and binds it.
 */
public abstract class ItemView<T> extends FrameLayout {

  public ItemView(Context context) {
    super(context);
    // getLayoutRes is called from this constructor, before subclass fields are initialized, so it
    // must not depend on them.
    inflate(context, getLayoutRes(), this);
    ButterKnife.bind(this);
  }

  protected abstract @LayoutRes int getLayoutRes();

  public abstract void setItem(T item);

  protected ViewComponent getViewComponent() {
    // The context must be a BaseActivity or the cast fails, and each call builds a new view
    // component.
    return ((BaseActivity) getContext()).getActivityComponent().plus(new ViewModule(this));
  }
}
