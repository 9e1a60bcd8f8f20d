/*
 * Inflates its layout, injects itself through a view-scoped component, binds its views and sets up
 * a grid whose adapter passes clicks to the presenter. The presenter is started when the view is
 * attached and stopped when it is detached. In between, it calls showTexts, showEmpty or
 * showDeleteTextAlert.
 */
package io.bloco.largetext.presentation.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ViewModule;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.lists.GridDividerItemDecoration;
import io.bloco.largetext.presentation.common.lists.ItemClickListener;
import io.bloco.largetext.presentation.common.lists.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The history page: the saved texts in a grid, each in its own theme, or the empty view.
 */
public class HistoryView extends FrameLayout implements HistoryPresenter.View {
  @Inject HistoryPresenter presenter;
  @Inject ThemeRepository themeRepository;

  RecyclerView list;
  View empty;
  int dividerSize;
  int columns;

  private final TextsAdapter adapter = new TextsAdapter();

  public HistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated and this view is injected before ButterKnife binds, so presenter is
    // set before the listeners below can call it; the context must be a BaseActivity.
    inflate(context, R.layout.view_history, this);
    ((BaseActivity) context).getActivityComponent().plus(new ViewModule(this)).inject(this);
    ButterKnife.bind(this);

    // columns must be at least 1 by this point, because GridLayoutManager rejects a smaller span
    // count. The same count goes to the divider decoration so the two agree.
    list.setLayoutManager(new GridLayoutManager(context, columns));
    list.addItemDecoration(new GridDividerItemDecoration(dividerSize, columns));
    // Both listeners are set before setAdapter, and onBindViewHolder calls them without a null
    // check.
    adapter.itemClickListener = text -> presenter.textClicked(text);
    adapter.itemLongClickListener = text -> presenter.textLongClicked(text);
    list.setAdapter(adapter);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.start(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is stopped before super runs, while the view is still attached.
    presenter.stop();
    super.onDetachedFromWindow();
  }

  @Override public void showTexts(List<Text> texts) {
    adapter.setItems(texts);
    list.setVisibility(VISIBLE);
    empty.setVisibility(GONE);
  }

  @Override public void showEmpty() {
    // A fresh empty list drops the adapter's count to 0, so no old cells remain behind the empty
    // view.
    adapter.setItems(new ArrayList<>());
    list.setVisibility(GONE);
    empty.setVisibility(VISIBLE);
  }

  @Override public void showDeleteTextAlert(Text text) {
    // Confirming calls deleteClicked with the text captured here; the cancel button has no
    // listener and only closes the dialog.
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.history_delete_message)
        .setPositiveButton(R.string.history_delete, (dialog, which) -> presenter.deleteClicked(text))
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  private static class TextsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Text> items = new ArrayList<>();
    ItemClickListener<Text> itemClickListener;
    ItemLongClickListener<Text> itemLongClickListener;

    void setItems(List<Text> items) {
      // The list passed in is kept as it is, not copied, and every cell is bound again.
      this.items = items;
      notifyDataSetChanged();
    }

    @Override public int getItemCount() {
      return items.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // ViewHolder is abstract, hence the empty anonymous subclass; viewType is ignored because
      // every cell is a TextItemView.
      return new RecyclerView.ViewHolder(new TextItemView(parent.getContext())) {
      };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Text text = items.get(position);
      ((TextItemView) holder.itemView).setItem(text);
      // The listeners are replaced on every bind, so a recycled cell always reports the text now
      // at its position.
      holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(text));
      holder.itemView.setOnLongClickListener(view -> {
        itemLongClickListener.onItemLongClick(text);
        return true;
      });
    }
  }
}
