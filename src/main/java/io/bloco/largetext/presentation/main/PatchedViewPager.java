/*
 * Extends ViewPager so that swiping can be turned off, and catches any IllegalArgumentException
 * thrown while handling a touch, logging it and reporting that touch as unhandled.
 */
package io.bloco.largetext.presentation.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import timber.log.Timber;

public class PatchedViewPager extends ViewPager {
	/**
	 * Starts as true, so swiping works until setAllowsSwipe(false) is called.
	 */
	private boolean allowsSwipe = true;
	
	public PatchedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PatchedViewPager(Context context) {
		super(context);
	}
	
	public void setAllowsSwipe(boolean allowsSwipe) {
		this.allowsSwipe = allowsSwipe;	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// When swiping is off, the && stops before the ViewPager code runs, so no page drag
			// can begin.
			return allowsSwipe && super.onTouchEvent(event);
		} catch (IllegalArgumentException exception) {
			Timber.w(exception);
		}

		return false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			return allowsSwipe && super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException exception) {
			Timber.w(exception);
		}
		
		return false;
		
	}
}
