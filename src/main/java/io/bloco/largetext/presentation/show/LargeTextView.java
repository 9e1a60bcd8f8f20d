package io.bloco.largetext.presentation.show;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ViewModule;
import io.bloco.largetext.data.models.TextSizeCache;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.DoubleTapDetector;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.main.LargeTextSizeLayoutHelper;

import java.util.Objects;

/**
 * Full-size view that shows one text over a background image or color, at the largest size that
 * fits.
 */
public final class LargeTextView extends FrameLayout {
    public static final int ZERO = 0;
    public TextSizeCache cache;
    public boolean condensed;
    public DoubleTapDetector.OnDoubleTapListener onCloseListener;
    public ImageView imageView;
    public FrameLayout textContainer;
    public TextView textView;
    public Theme theme;
    /**
     * -1 means not yet measured. A real measured size is never -1, so the first onMeasure that has
     * a theme always counts as a change.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;
    /**
     * Defaults come from dimension resources; the XML attributes read in the two-argument
     * constructor can override them.
     */
    public int edgeSpacing = (int) this.getResources().getDimension(2131100688);
    public int textSize = (int) this.getResources().getDimension(2131100687);
    public int defaultMaxTextSize;
    public int defaultMinTextSize;
    public LargeTextSizeLayoutHelper largeTextSizeLayoutHelper;
    public TypefaceLoader typefaceLoader;

    public LargeTextView(Context context) {
        super(context);
        this.initViews();
    }

    public LargeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
        // Each attribute falls back to the current field value, and condensed falls back to false.
        // The array is recycled once all reads are done.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LargeTextView, 0, 0);
        this.edgeSpacing = Math.round(typedArray.getDimension(R.styleable.LargeTextView_edgeSpacing, this.edgeSpacing));
        this.textSize = Math.round(typedArray.getDimension(R.styleable.LargeTextView_largeTextSize, this.textSize));
        this.condensed = typedArray.getBoolean(R.styleable.LargeTextView_condensed, false);
        typedArray.recycle();
    }

    /**
     * Injects the view through the activity's graph and reads its default max and min text sizes.
     */
    public final void initViews() {
        // The context must be a BaseActivity; any other context causes a ClassCastException here.
        ((BaseActivity) this.getContext()).getActivityComponent().plus(new ViewModule(this)).inject(this);
        ButterKnife.bind(this);
        // MATCH_PARENT in both directions, centered vertically. The image, the container and the
        // text all share this params object.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(this.imageView = new ImageView(this.getContext()), layoutParams);
        (this.textContainer = new FrameLayout(this.getContext())).setEnabled(false);
        this.addView(this.textContainer, layoutParams);
        (this.textView = new TextView(this.getContext())).setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        // Centered. The text starts GONE, and setText hides it again each time the text changes.
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setVisibility(View.GONE);
        // Leaves the extra font top and bottom spacing out of the measured text height.
        this.textView.setIncludeFontPadding(false);
        this.textContainer.addView(this.textView, layoutParams);
        // With no padding and no clipping, the rotated container can draw past this view's bounds
        // instead of being cut off.
        this.setPadding(0, 0, 0, 0);
        this.setClipToPadding(false);
        this.setClipChildren(false);
    }

    /**
     * Skips zero or negative sizes, empty text and a view with no theme yet. Width loses the text
     * padding and, on API levels below 31 when not condensed, a 50 dp inset. Example: 1080 px
     * wide, 20 px padding on each side, 50 dp at density 3 = 150 px, leaving 890 px.
     */
    public final void layoutText(int width, int height) {
        if (width <= 0 || height <= 0) return;
        if (TextUtils.isEmpty(this.textView.getText()) || this.theme == null) return;
        int availableWidth = width - this.textView.getPaddingLeft();
        availableWidth -= this.textView.getPaddingRight();
        int inset;
        if (!this.condensed && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            inset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics()));
        } else {
            inset = 0;
        }
        availableWidth -= inset;
        int availableHeight = height - this.textView.getPaddingTop();
        availableHeight -= this.textView.getPaddingBottom();
        // The size found for this box, typeface and text is kept in the app-wide cache.
        String text = this.textView.getText().toString();
        String typeface = this.theme.getTypeface();
        Integer size = this.getCache().getCachedSized(availableWidth, availableHeight, typeface, text);
        if (size == null) {
            size = this.getLargeTextSizeLayoutHelper().getTextSize(text, this.theme, availableWidth,
                availableHeight, this.defaultMaxTextSize, this.defaultMinTextSize);
            this.getCache().cacheSize(size, availableWidth, availableHeight, typeface, text);
        }
        // Applied after this measure pass, as the later build's layout coroutine did, so that the
        // text is measured again at its new size.
        int textSize = size;
        this.post(() -> {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.textView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Padding is 2% of the last width, doubled when condensed. Example: width 1000 gives 20 px, or
     * 40 px when condensed. Before the first measure, the padding is 0.
     */
    public final void updatePadding() {
        if (this.theme == null) {
            return;
        }
        double base = this.lastWidth * 0.02;
        int padding = (int) (this.condensed ? base * 2.0 : base);
        this.textView.setPadding(padding, padding, padding, padding);
    }

    public final TextSizeCache getCache() {
        return this.cache;
    }

    public final LargeTextSizeLayoutHelper getLargeTextSizeLayoutHelper() {
        return this.largeTextSizeLayoutHelper;
    }

    public final TypefaceLoader getTypefaceLoader() {
        return this.typefaceLoader;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        // Sizes are recomputed when the width or the height changes and a theme is set.
        // layoutText still runs on every measure.
        if ((measuredWidth != this.lastWidth || measuredHeight != this.lastHeight) && this.theme != null) {
            this.lastHeight = measuredHeight;
            this.lastWidth = measuredWidth;
            this.imageView.setScaleType(this.theme.getBackgroundScaleType());
            this.updatePadding();
            this.textView.measure(this.lastWidth, this.lastHeight);
        }
        this.layoutText(measuredWidth, measuredHeight);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void setCache(TextSizeCache cache) {
        this.cache = cache;
    }

    public final void setLargeTextSizeLayoutHelper(LargeTextSizeLayoutHelper helper) {
        this.largeTextSizeLayoutHelper = helper;
    }

    public final void setMirror(boolean mirrored) {
        // A scaleX of -1 flips the text horizontally.
        this.textContainer.setScaleX(mirrored ? -1 : 1);
    }

    /**
     * A double tap on the view calls the listener. Views that set none keep their own clicks.
     */
    public final void setOnCloseListener(DoubleTapDetector.OnDoubleTapListener closeListener) {
        this.onCloseListener = closeListener;
        new DoubleTapDetector(this).detect(closeListener);
    }

    public final void setText(String text) {
        if (text == null) {
            return;
        }
        // The raw argument is compared with the stored trimmed text, so input with leading or
        // trailing spaces never matches here.
        if (text.equals(this.textView.getText().toString())) {
            return;
        }
        this.textView.setVisibility(View.GONE);
        this.textView.setText(text.trim());
        // getWidth is 0 before the first layout, so layoutText returns early and the next
        // onMeasure lays the text out.
        this.layoutText(this.getWidth(), this.getHeight());
    }

    public final void setTextRotation(float rotation) {
        this.textContainer.setRotation(rotation);
        this.textContainer.invalidate();
    }

    /**
     * theme must not be null. A theme with the same id as the current one is ignored, and either
     * id may be null.
     */
    public final void setTheme(Theme theme) {
        if (Objects.equals(theme.getId(), this.theme != null ? this.theme.getId() : null)) {
            return;
        }
        this.theme = theme;
        this.textView.setTextColor(ContextCompat.getColor(this.getContext(), theme.getForegroundColorRes()));
        this.textView.setTypeface(this.getTypefaceLoader().getTypeface(theme));
        this.textView.setLineSpacing(0.0f, theme.getTypefaceLineMult());
        this.updatePadding();
        int backgroundDrawableRes = theme.getBackgroundDrawableRes();
        if (backgroundDrawableRes != 0) {
            int smallDrawableRes;
            int drawableRes;
            // Condensed views use the small drawable when the theme provides one.
            if (this.condensed && (smallDrawableRes = theme.getBackgroundSmallDrawableRes()) != 0) {
                drawableRes = smallDrawableRes;
            } else {
                drawableRes = backgroundDrawableRes;
            }
            this.imageView.setImageResource(drawableRes);
        } else {
            // Without a drawable, the background is a solid color.
            int color = ContextCompat.getColor(this.getContext(), theme.getBackgroundColorRes());
            this.imageView.setImageDrawable(new ColorDrawable(color));
        }
        this.imageView.setScaleType(theme.getBackgroundScaleType());
    }

    public final void setTypefaceLoader(TypefaceLoader typefaceLoader) {
        this.typefaceLoader = typefaceLoader;
    }
}
