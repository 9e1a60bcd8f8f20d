/*
 * Turns touches on one injected view into a double-tap callback: detect builds a GestureDetector
 * and installs it as the view's touch listener, replacing any listener set before.
 */
package io.bloco.largetext.presentation.common;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import io.bloco.largetext.common.di.PerView;

import javax.inject.Inject;

@PerView public class DoubleTapDetector {
  private final View view;

  @Inject public DoubleTapDetector(View view) {
    this.view = view;
  }

  public void detect(OnDoubleTapListener listener) {
    GestureDetector gestureDetector = new GestureDetector(view.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
              listener.onDoubleTap();
            }
            return true;
          }

          // Claiming the down event matters: if the touch listener returned false for ACTION_DOWN,
          // the view would receive no further events of that gesture and no double tap could be
          // detected.
          @Override public boolean onDown(MotionEvent e) {
            return true;
          }
        });

    view.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
  }

  public interface OnDoubleTapListener {
    void onDoubleTap();
  }
}
