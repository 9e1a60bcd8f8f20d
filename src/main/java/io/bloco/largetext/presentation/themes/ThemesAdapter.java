/*
 * Feeds the theme grid: theme items mixed with two section headers at fixed adapter positions.
 * getItemViewType picks header or theme by position, getItem turns an adapter position into a list
 * index by skipping the headers before it, and the span lookup gives headers a wider span.
 * Purchased product ids dim or undim premium themes and show or hide each header's premium badge,
 * and every change to items or purchases triggers a full rebind. setItems has to be called before
 * the adapter is asked for its count, since getItemCount reads items directly.
 */
package io.bloco.largetext.presentation.themes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.common.lists.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
  private static final int TYPE_THEME = 0;
  private static final int TYPE_HEADER = 1;

  /**
   * With NUM_HEADERS at 2, the action header sits at position 2 and the emotion header at position
   * 11.
   */
  private static final int NUM_HEADERS = 2;
  private static final int EMOTION_HEADER_POSITION = NUM_HEADERS + 9;
  private static final int ACTION_HEADER_POSITION = NUM_HEADERS;

  private List<Theme> items;
  private final List<String> purchases = new ArrayList<>();

  private ItemClickListener<Theme> itemClickListener;

  @Inject ThemesAdapter() { }

  void setItems(List<Theme> items) {
    this.items = items;

    notifyDataSetChanged();
  }

  void markAsPurchased(String productId) {
    purchases.add(productId);

    notifyDataSetChanged();
  }

  void setItemClickListener(ItemClickListener<Theme> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return new ThemesSpanSizeLookup();
  }

  @Override public int getItemCount() {
    // Adds the headers to the theme count, so 20 themes give 22 positions.
    return items.size() + NUM_HEADERS;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    ViewHolder holder;

    // Theme cells are built in code as ThemeItemView. Headers are inflated from a layout without
    // attaching to parent, because RecyclerView attaches them itself.
    if (viewType != TYPE_HEADER) {
      view = new ThemeItemView(parent.getContext());
      holder = new ViewHolder(view);
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.item_theme_header, parent, false);
      holder = new ViewHolder(view);
    }

    return holder;
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case TYPE_THEME:
        holder.bind(getItem(position));
      case TYPE_HEADER:
        TextView title = holder.itemView.findViewById(R.id.theme_header_title);
        View premium = holder.itemView.findViewById(R.id.theme_header_premium);

        // Only the two header positions set a title; the premium badge is hidden once the matching
        // product id is in purchases.
        if (position == EMOTION_HEADER_POSITION) {
          title.setText(R.string.themes_category_emotion);
          premium.setVisibility(
              purchases.contains("themes_emotion") ? View.GONE : View.VISIBLE
          );
        } else if (position == ACTION_HEADER_POSITION) {
          title.setText(R.string.themes_category_action);
          premium.setVisibility(
              purchases.contains("themes_action") ? View.GONE : View.VISIBLE
          );
        }
        break;
    }
  }

  private Theme getItem(int position) {
    if (getItemViewType(position) == TYPE_HEADER) {
      return null;
    }

    int numHeaders = 0;
    // Example: positions 0 and 1 map to items[0] and items[1]; position 3 is past the action
    // header only, so it maps to items[2]; position 12 is past both headers and maps to items[10].
    if (position > EMOTION_HEADER_POSITION) {
      numHeaders++;
    }
    if (position > ACTION_HEADER_POSITION) {
      numHeaders++;
    }
    return items.get(position - numHeaders);
  }

  @Override public int getItemViewType(int position) {
    if (position == EMOTION_HEADER_POSITION || position == ACTION_HEADER_POSITION) {
      return TYPE_HEADER;
    } else {
      return TYPE_THEME;
    }
  }

  protected class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }

    public void bind(final Theme theme) {
      ((ThemeItemView) itemView).setItem(theme);

      // A theme is dimmed to 0.8 alpha only when it is premium and its product is not in
      // purchases. It stays clickable either way, and the click listener decides what happens.
      boolean enabled = !(theme.isPremium() && !purchases.contains(theme.getPremiumProduct()));
      itemView.setAlpha(enabled ? 1 : .8f);

      itemView.setOnClickListener(view -> {
        if (itemClickListener != null) {
          itemClickListener.onItemClick(theme);
        }
      });
    }
  }

  private class ThemesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Headers take two spans and themes one, so in a two-column grid each header fills its own
     * row.
     */
    @Override public int getSpanSize(int position) {
      if (getItemViewType(position) == TYPE_HEADER) {
        return 2;
      }

      return 1;
    }
  }
}
