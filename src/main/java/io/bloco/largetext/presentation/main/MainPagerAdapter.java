/*
 * Lets a ViewPager page through the child views it already holds instead of creating pages. The
 * page count is the pager's child count, and instantiateItem returns the existing child at that
 * position. destroyItem removes nothing, so every page stays attached.
 */
package io.bloco.largetext.presentation.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.bloco.largetext.R;

public class MainPagerAdapter extends PagerAdapter {

    public static final int PAGE_HISTORY = 0;
    public static final int PAGE_EDIT_TEXT = 1;
    public static final int PAGE_THEMES = 2;

    private final ViewPager viewPager;

    public MainPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The child count is read once, here, so the pages must already be in the pager for all of
        // them to be kept offscreen.
        viewPager.setOffscreenPageLimit(getCount());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_HISTORY:
                return viewPager.getContext().getResources().getString(R.string.history);
            case PAGE_THEMES:
                return viewPager.getContext().getResources().getString(R.string.themes);
            default:
                // Any position other than history or themes, including the edit page, is titled
                // with the app name.
                return viewPager.getContext().getResources().getString(R.string.app_name);
        }
    }

    @Override
    public int getCount() {
        return viewPager.getChildCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // Returns the layout's own child, which isViewFromObject then matches by identity.
        return viewPager.getChildAt(position);
    }

    /**
     * Left empty because the pages belong to the layout, not to this adapter.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
