/*
 * TextWatcher adapter: onTextChanged forwards the whole current text as a String to a single
 * abstract callback, and the before and after callbacks do nothing.
 */
package io.bloco.largetext.presentation.common;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    onTextChanged(s.toString());
  }

  public abstract void onTextChanged(String text);

  @Override public void afterTextChanged(Editable s) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
