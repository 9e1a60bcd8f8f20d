/*
 * Inflates its layout, injects a size helper and a typeface loader, and works out the text size
 * again whenever the text, hint, theme or view size changes. setTheme applies the theme's
 * background, colors, typeface and line spacing to the inner field. Every path ends in
 * updateTextSize, which measures the padded area and asks the helper for a size in pixels.
 */
package io.bloco.largetext.presentation.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ViewModule;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.SimpleTextWatcher;
import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Inject;

/**
 * The editor: a text field over the theme's background, whose text is sized to fit the field.
 */
public class LargeEditText extends FrameLayout {
  @Inject LargeTextSizeLayoutHelper largeTextSizeLayoutHelper;
  @Inject TypefaceLoader typefaceLoader;

  AppCompatEditText editText;
  ImageView imageView;
  int maxSize;
  int minSize;

  private Theme theme;

  public LargeEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.item_large_edit_text, this);
    ((BaseActivity) context).getActivityComponent().plus(new ViewModule(this)).inject(this);
    ButterKnife.bind(this);

    // Every edit, including setText, triggers a resize, so the size follows the text as it is
    // typed.
    editText.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(String text) {
        updateTextSize();
      }
    });
  }

  public String getText() {
    return editText.getText().toString();
  }

  public void setText(String text) {
    editText.setText(text);
    // Puts the cursor at the end of the new text; text must not be null.
    editText.setSelection(text.length());
  }

  public void setHint(@StringRes int hint) {
    editText.setHint(hint);
    // The hint is what gets measured while the field is empty, so a new hint needs a new size.
    updateTextSize();
  }

  public AppCompatEditText getEditText() {
    return editText;
  }

  public void setTheme(Theme theme) {
    this.theme = theme;
    // A drawable resource of 0 means the theme has no image, so its background color fills the
    // view instead.
    if (theme.getBackgroundDrawableRes() != 0) {
      imageView.setImageResource(theme.getBackgroundDrawableRes());
    } else {
      imageView.setImageDrawable(
          new ColorDrawable(ContextCompat.getColor(getContext(), theme.getBackgroundColorRes())));
    }
    imageView.setScaleType(theme.getBackgroundScaleType());
    int foreground = ContextCompat.getColor(getContext(), theme.getForegroundColorRes());
    editText.setTextColor(foreground);
    editText.setHintTextColor(foreground);
    editText.setTypeface(typefaceLoader.getTypeface(theme));
    editText.setLineSpacing(0, theme.getTypefaceLineMult());
    updateTextSize();
  }

  @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Each layout change gives a new area, so the text is sized again to fit it.
    updateTextSize();
  }

  /**
   * Sizes the text, or the hint while there is no text, to fit inside the field's padding.
   */
  private void updateTextSize() {
    String text = getText();
    if (text.isEmpty() && editText.getHint() != null) {
      text = editText.getHint().toString();
    }
    // For example, a view 1080 px wide with 48 px of padding on each side leaves 984 px for the
    // text. Before layout, both sizes come out 0 or negative.
    int width = getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
    int height = getHeight() - editText.getPaddingTop() - editText.getPaddingBottom();
    // theme is still null if this runs before setTheme.
    int size = largeTextSizeLayoutHelper.getTextSize(text, theme, width, height, maxSize, minSize);
    // The helper's size is in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it again
    // as sp.
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }
}
