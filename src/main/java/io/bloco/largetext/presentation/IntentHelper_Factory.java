/*
 * Hands out IntentHelper objects through one shared factory, but get and newInstance each build a
 * new IntentHelper instead of reusing one.
 */
package io.bloco.largetext.presentation;

import dagger.internal.Factory;

public final class IntentHelper_Factory implements Factory<IntentHelper> {
    @Override
    public IntentHelper get() {
        return newInstance();
    }

    public static IntentHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IntentHelper newInstance() {
        return new IntentHelper();
    }

    /**
     * The holder class waits until create first runs before it builds the shared factory.
     */
    private static final class InstanceHolder {
        private static final IntentHelper_Factory INSTANCE = new IntentHelper_Factory();
    }
}
