/*
 * Callback that starts a scroll animation when it receives its first frame time. It seeds a
 * ScrollAnimation from the animation state's current value and applies that first frame through
 * AnimationRunner.doAnimationFrame. It then stores the animation in the holder so later frames can
 * continue it. The constructor captures every input once, and invoke reads those inputs without
 * changing them.
 */
package unnamed;

public final class AnimationStartLambda implements Function1 {
    public final AnimationHolder animationHolder;

    public final Object key;

    public final AnimationState animationState;

    public final ScrollScale scrollScale;

    public final AnimationConfig animationConfig;

    public final float durationScale;

    public final Function1 onFrame;

    public AnimationStartLambda(AnimationHolder animationHolder, Object key, AnimationState animationState, ScrollScale scrollScale, AnimationConfig animationConfig, float durationScale, Function1 onFrame) {
        this.animationHolder = animationHolder;
        this.key = key;
        this.animationState = animationState;
        this.scrollScale = scrollScale;
        this.animationConfig = animationConfig;
        this.durationScale = durationScale;
        this.onFrame = onFrame;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the frame time in nanoseconds, boxed as a Long; any other type fails the
        // cast.
        long frameTimeNanos = ((Long) obj).longValue();
        AnimationState data = animationState;
        Comparable initialValue = data.currentValue;
        ScrollCallback initialSpeed = new ScrollCallback(animationConfig, 1);
        ScrollScale completionCriteria = scrollScale;
        ScrollAnimation animation = new ScrollAnimation(key, completionCriteria, frameTimeNanos, initialValue, frameTimeNanos, initialSpeed);
        AnimationRunner.doAnimationFrame(animation, frameTimeNanos, durationScale, data, animationConfig, onFrame);
        // The holder is assigned only after the first frame has run, so it receives an animation
        // that has already been advanced once.
        animationHolder.current = animation;
        return Unit.INSTANCE;
    }
}
