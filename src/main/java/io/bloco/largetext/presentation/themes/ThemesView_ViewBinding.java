/*
 * Binds the themes_list RecyclerView into the view's list field and reads the grid column count
 * from an integer resource into columns. unbind clears list but leaves columns, which holds no
 * view reference; a second unbind throws.
 */
package io.bloco.largetext.presentation.themes;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bloco.largetext.R;

public class ThemesView_ViewBinding implements Unbinder {
  private ThemesView target;

  public ThemesView_ViewBinding(ThemesView target) {
    this(target, target);
  }

  public ThemesView_ViewBinding(ThemesView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.themes_list, "field 'list'", RecyclerView.class);
    final Context context = source.getContext();
    target.columns = context.getResources().getInteger(R.integer.themes_columns);
  }

  @Override
  public void unbind() {
    ThemesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
