/*
 * Argument, state and null checks that each throw the matching standard exception, with the
 * message passed through String.valueOf, so a null message becomes the text "null".
 */
package io.bloco.largetext.common;

public class Preconditions {

  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Returns only when the reference is null, so the result is always null; a non-null reference
   * throws IllegalStateException, not IllegalArgumentException.
   */
  public static <T> T checkNull(T reference, Object errorMessage) {
    checkState(reference == null, errorMessage);
    return reference;
  }
}
