package io.bloco.largetext.presentation.show;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ActivityComponent;
import unnamed.AnimationStyle;
import unnamed.AppModule;
import unnamed.BaseActivity;
import unnamed.BlinkListener;
import unnamed.Cache;
import unnamed.CloseListener;
import unnamed.ComponentPair;
import unnamed.Dimens;
import unnamed.DispatcherContext;
import unnamed.InstanceProvider;
import unnamed.IoDispatchers;
import unnamed.LargeTextSizeHelper;
import unnamed.LayoutCoroutine;
import unnamed.MathUtils;
import unnamed.ScopeFactory;
import unnamed.ScrollAnimationListener;
import unnamed.ScrollContainer;
import unnamed.StringUtils;
import unnamed.StyleableAttrs;
import unnamed.Strings;
import unnamed.TextLabel;
import unnamed.Theme;
import unnamed.TypefaceLoader;
import unnamed.UiDispatchers;
import unnamed.WithContext;

/**
 * Full-size view that shows one text over a background image or color. The text sits inside a
 * scroll container so it can scroll, and its alpha is animated to blink.
 */
public final class LargeTextView extends FrameLayout {
    public static final int ZERO = 0;
    public Cache cache;
    public boolean condensed;
    public CloseListener onCloseListener;
    public ImageView imageView;
    public ScrollContainer scrollView;
    public TextLabel textView;
    public Theme theme;
    /**
     * -1 means not yet measured. A real measured size is never -1, so the first onMeasure that has
     * a theme always counts as a change.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;
    /**
     * Until the first measure, the view is treated as landscape when it picks the image scale
     * type.
     */
    public boolean landscape = true;
    public ValueAnimator scrollAnimator;
    public ObjectAnimator blinkAnimator;
    /**
     * Defaults come from dimension resources; the XML attributes read in the two-argument
     * constructor can override them.
     */
    public int edgeSpacing = (int) this.getResources().getDimension(2131100688);
    public int textSize = (int) this.getResources().getDimension(2131100687);
    public LargeTextSizeHelper largeTextSizeLayoutHelper;
    public TypefaceLoader typefaceLoader;

    public LargeTextView(Context context) {
        super(context);
        this.initViews();
    }

    public LargeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
        // Attribute indices: 2 is edge spacing, 1 is text size, 3 is condensed. Each falls back to
        // the current field value, and condensed falls back to false. The array is recycled once
        // all reads are done.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.LARGE_TEXT_VIEW, 0, 0);
        this.edgeSpacing = MathUtils.roundToInt(typedArray.getDimension(2, (float) this.edgeSpacing));
        this.textSize = MathUtils.roundToInt(typedArray.getDimension(1, (float) this.textSize));
        this.condensed = typedArray.getBoolean(3, false);
        typedArray.recycle();
    }

    // Static access to setScrollDuration for helper classes.
    public static final void applyScrollDuration(LargeTextView view, ValueAnimator animator) {
        view.setScrollDuration(animator);
    }

    /**
     * Duration grows with text width relative to view width. Example: text 3000 px, view 1000 px,
     * not condensed: 3000 × 1750 / 1000 = 5250 ms. When condensed: 3000 × 750 / 1000 = 2250 ms.
     */
    private final void setScrollDuration(Animator animator) {
        int minWidth;
        int textWidth = this.textView.getWidth();
        // A text not yet laid out has width 0. In that case the width is estimated as
        // dpToPx(textSize) × character count / 3.
        if (textWidth == 0) {
            int length = this.textView.getText().length();
            Context context = this.getContext();
            textWidth = Dimens.dpToPx(context, this.textSize) * length / 3;
        } else {
            textWidth = this.textView.getWidth();
        }
        // Floors the divisor at 100. This way the unmeasured -1, or a tiny view, cannot divide by
        // zero or inflate the duration.
        if (this.lastWidth < 100) {
            minWidth = 100;
        } else {
            minWidth = this.lastWidth;
        }
        float width = textWidth;
        float baseDuration = this.condensed ? 750.0f : 1750.0f;
        long duration = MathUtils.roundToLong(width * (baseDuration / minWidth));
        // Never shorter than 2000 ms. Example: 1000 px of text in a 1000 px view gives 1750 ms,
        // which is raised to 2000.
        if (duration < 2000L) {
            duration = 2000L;
        }
        animator.setDuration(duration);
    }

    /**
     * Returns early without a component. The child views are then never created, and every later
     * access to them hits the uninitialized-property check.
     */
    public final void initViews() {
        Context context = this.getContext();
        // The context must be a BaseActivity; any other context causes a ClassCastException here.
        ActivityComponent component = ((BaseActivity) context).getComponent();
        ComponentPair pair;
        if (component == null) {
            pair = null;
        } else {
            pair = new ComponentPair((AppModule) component.first, (ActivityComponent) component.second);
        }
        if (pair == null) {
            return;
        }
        AppModule appModule = pair.appModule;
        ActivityComponent activityComponent = pair.activityComponent;
        this.largeTextSizeLayoutHelper = new LargeTextSizeHelper(
            (TypefaceLoader) ((InstanceProvider) activityComponent.third).get(),
            (Resources) ((InstanceProvider) appModule.resourcesProvider).get()
        );
        this.typefaceLoader = (TypefaceLoader) ((InstanceProvider) activityComponent.third).get();
        this.cache = (Cache) ((InstanceProvider) appModule.cacheProvider).get();
        // MATCH_PARENT in both directions, centered vertically. The image, the scroll container
        // and the text all share this params object.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 16;
        this.addView(this.imageView = new ImageView(this.getContext()), layoutParams);
        (this.scrollView = new ScrollContainer(this.getContext())).setEnabled(false);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        // Scroll bars, indicators and bar size are all switched off, so only the text is visible
        // while it moves.
        this.scrollView.setHorizontalScrollBarEnabled(false);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.scrollView.setVerticalScrollBarEnabled(false);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.scrollView.setScrollIndicators(0);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        // Makes the text fill the viewport even when it is shorter than the container.
        this.scrollView.setFillViewport(true);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.scrollView.setScrollBarSize(0);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.addView(this.scrollView, layoutParams);
        (this.textView = new TextLabel(this, this.getContext())).setHyphenationFrequency(0);
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        // Centered. The text starts GONE, and setText hides it again each time the text changes.
        this.textView.setGravity(17);
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setVisibility(8);
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        // Leaves the extra font top and bottom spacing out of the measured text height.
        this.textView.setIncludeFontPadding(false);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.scrollView.addView(this.textView, layoutParams);
        // With no padding and no clipping, the rotated or mirrored container can draw past this
        // view's bounds instead of being cut off.
        this.setPadding(0, 0, 0, 0);
        this.setClipToPadding(false);
        this.setClipChildren(false);
    }

    /**
     * Skips zero or negative sizes and empty text. Width loses the text padding and, on API levels
     * below 31 when not condensed, a 50 dp inset. Example: 1080 px wide, 20 px padding on each
     * side, 50 dp at density 3 = 150 px, leaving 890 px.
     */
    public final void layoutText(int width, int height) {
        if (width <= 0 || height <= 0) return;
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        if (TextUtils.isEmpty(this.textView.getText())) return;
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        int availableWidth = width - this.textView.getPaddingLeft();
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        availableWidth -= this.textView.getPaddingRight();
        int inset;
        if (!this.condensed && Build.VERSION.SDK_INT < 31) {
            Context context = this.getContext();
            inset = Dimens.dpToPx(context, 50);
        } else {
            inset = 0;
        }
        availableWidth -= inset;
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        int availableHeight = height - this.textView.getPaddingTop();
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        availableHeight -= this.textView.getPaddingBottom();
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        // The text is copied to a String so that the coroutine works on this snapshot even if
        // setText runs again.
        String text = this.textView.getText().toString();
        DispatcherContext ioDispatcher = IoDispatchers.IO;
        WithContext.launch(
            ScopeFactory.createScope(UiDispatchers.MAIN),
            null,
            new LayoutCoroutine(this, availableWidth, availableHeight, text, null),
            3
        );
    }

    /**
     * Padding is 2% of the last width, doubled when condensed. Example: width 1000 gives 20 px, or
     * 40 px when condensed. Scroll mode adds one full view width of blank space on each side of
     * the text. Before the first measure, vertical padding is 0 and horizontal padding is -1.
     */
    public final void updatePadding() {
        Theme theme = this.theme;
        if (theme == null) {
            return;
        }
        int horizontal = this.lastWidth;
        double base = horizontal * 0.02;
        int vertical = (int) (this.condensed ? base * 2.0 : base);
        AnimationStyle animation = theme.animation;
        TextLabel label = this.textView;
        if (animation == AnimationStyle.Scroll) {
            if (label == null) {
                StringUtils.throwUninitializedProperty("textView");
                throw null;
            }
            label.setPadding(horizontal, vertical, horizontal, vertical);
            return;
        }
        if (label == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        label.setPadding(vertical, vertical, vertical, vertical);
    }

    /**
     * The animator is created lazily and reused: linear 0 to 1, infinite repeats, restarting each
     * cycle. Its duration is set only at creation, so it changes only after the field is cleared
     * by detach, by GONE, or by a non-scroll theme.
     */
    public final void startScrolling() {
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(-1);
            valueAnimator.setRepeatMode(1);
            this.setScrollDuration(valueAnimator);
            valueAnimator.addUpdateListener(new ScrollAnimationListener(2, this));
            this.scrollAnimator = valueAnimator;
        }
        // Calling start again on a running animator would restart it from 0.
        if (valueAnimator.isStarted()) return;
        valueAnimator.start();
    }

    public final Cache getCache() {
        Cache cache = this.cache;
        if (cache == null) {
            StringUtils.throwUninitializedProperty("cache");
            throw null;
        }
        return cache;
    }

    public final LargeTextSizeHelper getLargeTextSizeLayoutHelper() {
        LargeTextSizeHelper largeTextSizeHelper = this.largeTextSizeLayoutHelper;
        if (largeTextSizeHelper == null) {
            StringUtils.throwUninitializedProperty("largeTextSizeLayoutHelper");
            throw null;
        }
        return largeTextSizeHelper;
    }

    public final TypefaceLoader getTypefaceLoader() {
        TypefaceLoader typefaceLoader = this.typefaceLoader;
        if (typefaceLoader == null) {
            StringUtils.throwUninitializedProperty("typefaceLoader");
            throw null;
        }
        return typefaceLoader;
    }

    /**
     * Restores scrolling for the Scroll theme. Alpha is reset because a cancelled blink leaves the
     * text at whatever alpha it had reached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Theme theme = this.theme;
        if ((theme != null ? theme.animation : null) == AnimationStyle.Scroll) {
            this.startScrolling();
        }
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setAlpha(1.0f);
    }

    /**
     * The scroll animator is dropped so the next start builds it with a fresh duration; the blink
     * animator is only cancelled.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.scrollAnimator = null;
        ObjectAnimator objectAnimator = this.blinkAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        Theme theme = this.theme;
        // Sizes are recomputed only when both width and height change and a theme is set.
        // layoutText still runs on every measure.
        if (measuredWidth != this.lastWidth && measuredHeight != this.lastHeight && theme != null) {
            this.lastHeight = measuredHeight;
            this.lastWidth = measuredWidth;
            boolean isLandscape = measuredWidth > measuredHeight;
            this.landscape = isLandscape;
            if (this.imageView == null) {
                StringUtils.throwUninitializedProperty("imageView");
                throw null;
            }
            this.imageView.setScaleType(isLandscape ? theme.landscapeScaleType : theme.portraitScaleType);
            this.updatePadding();
            if (this.textView == null) {
                StringUtils.throwUninitializedProperty("textView");
                throw null;
            }
            this.textView.measure(this.lastWidth, this.lastHeight);
        }
        this.layoutText(measuredWidth, measuredHeight);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // 0 is VISIBLE and 8 is GONE. INVISIBLE leaves both animators untouched.
        if (visibility != 0) {
            if (visibility == 8) {
                ValueAnimator valueAnimator = this.scrollAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                this.scrollAnimator = null;
                ObjectAnimator objectAnimator = this.blinkAnimator;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
            }
            return;
        }
        Theme theme = this.theme;
        if ((theme != null ? theme.animation : null) == AnimationStyle.Scroll) {
            this.startScrolling();
        }
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setAlpha(1.0f);
    }

    public final void setCache(Cache cache) {
        this.cache = cache;
    }

    public final void setLargeTextSizeLayoutHelper(LargeTextSizeHelper helper) {
        this.largeTextSizeLayoutHelper = helper;
    }

    public final void setMirror(boolean mirrored) {
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        // A scaleX of -1 flips the text horizontally.
        this.scrollView.setScaleX(mirrored ? -1 : 1);
    }

    public final void setOnCloseListener(CloseListener closeListener) {
        this.onCloseListener = closeListener;
    }

    public final void setText(String text) {
        if (text == null) {
            return;
        }
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        // The raw argument is compared with the stored trimmed text, so input with leading or
        // trailing spaces never matches here.
        if (text.equals(this.textView.getText().toString())) {
            return;
        }
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setVisibility(8);
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setText(Strings.trim(text).toString());
        // getWidth is 0 before the first layout, so layoutText returns early and the next
        // onMeasure lays the text out.
        this.layoutText(this.getWidth(), this.getHeight());
    }

    public final void setTextRotation(float rotation) {
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.scrollView.setRotation(rotation);
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        this.scrollView.invalidate();
    }

    /**
     * theme must not be null. A theme with the same themeId as the current one is ignored, and
     * equalsNullable allows either id to be null.
     */
    public final void setTheme(Theme theme) {
        AnimationStyle animation = theme.animation;
        String themeId = theme.themeId;
        Theme currentTheme = this.theme;
        if (StringUtils.equalsNullable(themeId, currentTheme != null ? currentTheme.themeId : null)) {
            return;
        }
        this.theme = theme;
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setTextColor(this.getContext().getColor(theme.foregroundColorRes));
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setTypeface(this.getTypefaceLoader().load(theme));
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setLineSpacing(0.0f, theme.typefaceLineMult);
        this.updatePadding();
        Integer backgroundDrawableRes = theme.backgroundDrawableRes;
        if (backgroundDrawableRes != null) {
            if (this.imageView == null) {
                StringUtils.throwUninitializedProperty("imageView");
                throw null;
            }
            Integer smallDrawableRes;
            int drawableRes;
            // Condensed views use the small drawable when the theme provides one.
            if (this.condensed && (smallDrawableRes = theme.backgroundSmallDrawableRes) != null) {
                drawableRes = smallDrawableRes;
            } else {
                drawableRes = backgroundDrawableRes;
            }
            this.imageView.setImageResource(drawableRes);
        } else {
            if (this.imageView == null) {
                StringUtils.throwUninitializedProperty("imageView");
                throw null;
            }
            // Without a drawable, the background is a solid color.
            int color = this.getContext().getColor(theme.backgroundColorRes);
            this.imageView.setImageDrawable(new ColorDrawable(color));
        }
        if (this.imageView == null) {
            StringUtils.throwUninitializedProperty("imageView");
            throw null;
        }
        // Uses the orientation from the last measure, which is landscape before any measure.
        this.imageView.setScaleType(this.landscape ? theme.landscapeScaleType : theme.portraitScaleType);
        ObjectAnimator animator = this.blinkAnimator;
        if (animation == AnimationStyle.Blink) {
            if (animator == null) {
                if (this.textView == null) {
                    StringUtils.throwUninitializedProperty("textView");
                    throw null;
                }
                // Fades 1 → 0 → 1 over 400 ms.
                animator = ObjectAnimator.ofFloat(this.textView, View.ALPHA, 1.0f, 0.0f, 1.0f);
                animator.setDuration(400L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(new BlinkListener(this));
                this.blinkAnimator = animator;
            }
            // An animator that is started but still waiting out its delay counts as started, so
            // its delay is left as it is.
            if (!animator.isStarted()) {
                // Start on the next 1200 ms boundary of the clock
                animator.setStartDelay(1200L - System.currentTimeMillis() % 1200L);
                animator.start();
            }
        } else {
            // Cancel leaves alpha partway through the fade, so it is forced back to fully opaque.
            if (animator != null) {
                animator.cancel();
            }
            if (this.textView == null) {
                StringUtils.throwUninitializedProperty("textView");
                throw null;
            }
            this.textView.setAlpha(1.0f);
        }
        if (animation == AnimationStyle.Scroll) {
            this.startScrolling();
            if (this.textView == null) {
                StringUtils.throwUninitializedProperty("textView");
                throw null;
            }
            // A single line keeps the text as one long row for horizontal scrolling.
            this.textView.setSingleLine(true);
            return;
        }
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.scrollAnimator = null;
        if (this.scrollView == null) {
            StringUtils.throwUninitializedProperty("scrollView");
            throw null;
        }
        // Clears any leftover scroll offset so the non-scrolling text sits at its normal position.
        this.scrollView.setScrollX(0);
        if (this.textView == null) {
            StringUtils.throwUninitializedProperty("textView");
            throw null;
        }
        this.textView.setSingleLine(false);
    }

    public final void setTypefaceLoader(TypefaceLoader typefaceLoader) {
        this.typefaceLoader = typefaceLoader;
    }
}
