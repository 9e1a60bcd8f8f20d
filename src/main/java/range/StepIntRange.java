/*
 * Holds three public final ints, stored exactly as given, with no check on their order or step.
 */
package range;

/**
 * The whole numbers from first to last, both included, taken every step.
 */
public final class StepIntRange {
  public final int first;
  public final int last;
  public final int step;

  public StepIntRange(int first, int last, int step) {
    this.first = first;
    this.last = last;
    this.step = step;
  }
}
