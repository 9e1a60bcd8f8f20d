/*
 * Runs MainActivity under Robolectric, switches its pager to the themes page and checks the themes
 * list: item order, header titles, premium badges and grid span sizes. It also checks what tapping
 * a free or premium theme does to the stored current theme and to the pager page. Each test must
 * call launch() first, because every helper reads the activity and view fields it sets. Purchases
 * are simulated by passing them straight to the view's billing listener.
 */
package io.bloco.largetext.presentation.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.ImmediateSchedulers;
import io.bloco.largetext.R;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.presentation.main.MainActivity;
import io.bloco.largetext.presentation.main.MainPagerAdapter;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesViewTest {
  @Rule public ImmediateSchedulers schedulers = new ImmediateSchedulers();

  private MainActivity activity;
  private ThemesView view;

  private void launch() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Switching without smooth scrolling and then idling the looper lets the page change settle
    // before the child is read.
    pager().setCurrentItem(MainPagerAdapter.PAGE_THEMES, false);
    idle();
    // Assumes the pager's child at the PAGE_THEMES index is the themes page.
    view = (ThemesView) pager().getChildAt(MainPagerAdapter.PAGE_THEMES);
  }

  private ViewPager pager() {
    return activity.findViewById(R.id.main_pager);
  }

  private void idle() {
    // Runs every task queued on the paused main looper, such as layout and scroll passes.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private View row(int position) {
    view.list.scrollToPosition(position);
    idle();
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row is
    // scrolled into view and the looper idled first.
    return view.list.findViewHolderForAdapterPosition(position).itemView;
  }

  private String cellText(int position) {
    // Valid only for theme cells: a header row fails this cast.
    return ((ThemeItemView) row(position)).contents.textView.getText().toString();
  }

  private int badge(int headerPosition) {
    return row(headerPosition).findViewById(R.id.theme_header_premium).getVisibility();
  }

  private String currentThemeId() {
    ThemeRepository themes = AndroidApplication.getInstance().getApplicationComponent().themeRepository();
    // toBlocking().first() waits for the repository's first emitted theme.
    return themes.getCurrent().toBlocking().first().getId();
  }

  @Test public void listsTheThemesUnderTwoHeadersWithBadges() {
    launch();
    // The 20 items are 2 free themes at 0–1, a header at 2 with themes at 3–10, and a header at 11
    // with themes at 12–19.
    assertEquals(20, view.list.getAdapter().getItemCount());
    assertEquals("Light", cellText(0));
    assertEquals("Action", ((TextView) row(2).findViewById(R.id.theme_header_title)).getText());
    assertEquals(View.VISIBLE, badge(2));
    assertEquals("This way", cellText(3));
    assertEquals("Warning", cellText(10));
    assertEquals("Emotion", ((TextView) row(11).findViewById(R.id.theme_header_title)).getText());
    assertEquals(View.VISIBLE, badge(11));
    assertEquals("Express", cellText(12));
    assertEquals("Wish", cellText(19));

    GridLayoutManager.SpanSizeLookup spans =
        ((GridLayoutManager) view.list.getLayoutManager()).getSpanSizeLookup();
    // Header rows take the full two-column width, while theme cells take one column.
    assertEquals(2, spans.getSpanSize(11));
    assertEquals(1, spans.getSpanSize(12));
  }

  @Test public void freeThemeAppliesAndReturnsToTheEditor() {
    launch();
    row(1).performClick();
    idle();
    assertEquals("dark", currentThemeId());
    assertEquals(MainPagerAdapter.PAGE_EDIT_TEXT, pager().getCurrentItem());
  }

  @Test public void premiumThemeWithoutStoreSaysPurchasesAreNotAvailable() {
    launch();
    row(3).performClick();
    idle();
    // Without a usable store, tapping a premium theme only shows this snackbar, leaving the theme
    // and the page unchanged.
    assertEquals(activity.getString(R.string.themes_iap_not_available),
        ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    assertEquals("light", currentThemeId());
    assertEquals(MainPagerAdapter.PAGE_THEMES, pager().getCurrentItem());
  }

  @Test public void owningAllThemesUnlocksBothCategories() throws Exception {
    launch();
    // A purchase of themes_all built from JSON with an empty signature.
    Purchase all = new Purchase(
        "{\"productIds\":[\"themes_all\"],\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
    // Calls the listener directly with an OK result, as if the store had delivered the purchase.
    view.billing.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        Collections.singletonList(all));
    idle();

    // Owning themes_all hides the badges of both categories and lets a premium theme be applied.
    assertEquals(View.GONE, badge(2));
    assertEquals(View.GONE, badge(11));
    row(12).performClick();
    idle();
    assertEquals("express", currentThemeId());
  }
}
