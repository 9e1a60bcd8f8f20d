/*
 * Provider whose create returns a value chosen by variant, with one shared constant per variant.
 * Variants 0 and 1 fail through Errors.fail with a name string. Variants 2, 5 and 6 return fixed
 * values, and variants 3 and 4 build a new object on each call.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class StaticValueProvider extends ValueProviderBase implements Provider {

    public final int variant;

    public static final StaticValueProvider LOCAL_VIEW_CONFIGURATION = new StaticValueProvider(0, 0);
    public static final StaticValueProvider LOCAL_WINDOW_INFO = new StaticValueProvider(0, 1);
    public static final StaticValueProvider FALSE_VALUE = new StaticValueProvider(0, 2);
    public static final StaticValueProvider INT_STACK_VALUE = new StaticValueProvider(0, 3);
    public static final StaticValueProvider PATH_MEASURE_VALUE = new StaticValueProvider(0, 4);
    public static final StaticValueProvider NULL_VALUE = new StaticValueProvider(0, 5);
    public static final StaticValueProvider UNIT_VALUE = new StaticValueProvider(0, 6);

    /**
     * i is handed to the base class, and every constant passes 0.
     */
    public StaticValueProvider(int i, int variant) {
        super(i);
        this.variant = variant;
    }

    @Override
    public final Object create() {
        switch (variant) {
            case 0:
                Errors.fail("LocalViewConfiguration");
                throw null;
            case 1:
                Errors.fail("LocalWindowInfo");
                throw null;
            case 2:
                return Boolean.FALSE;
            case 3:
                return new IntStack(3);
            case 4:
                return new PathMeasureWrapper(new PathMeasure());
            case 5:
                return null;
            // Any variant above 5 also returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
