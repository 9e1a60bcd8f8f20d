/*
 * Serializable two-argument function that forwards a Composer and an int to a wrapped
 * ComposeCallback and returns Unit. equals and hashCode cover every field. Two wrappers around
 * equal callbacks, with the same type, name, signature and arity, therefore compare equal and hash
 * alike.
 */
package unnamed;

import java.io.Serializable;

public final class FunctionWrapper implements SuspendFunction2, FunctionBase, Serializable {
    public final Object callback;
    public final Class type;
    public final String name;
    public final String signature;
    public final boolean isSuspend;
    public final int arity;
    public final int kind;

    public FunctionWrapper(int arity, Class type, Object callback, String name, String signature) {
        this.callback = callback;
        this.type = type;
        this.name = name;
        this.signature = signature;
        // isSuspend is always false and kind is always 4, so only the constructor arguments differ
        // between instances.
        this.isSuspend = false;
        this.arity = arity;
        this.kind = 4;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FunctionWrapper) {
            FunctionWrapper fw = (FunctionWrapper) other;
            return this.isSuspend == fw.isSuspend
                    && this.arity == fw.arity
                    && this.kind == fw.kind
                    && this.callback.equals(fw.callback)
                    && this.type.equals(fw.type)
                    && this.name.equals(fw.name)
                    && this.signature.equals(fw.signature);
        }
        return false;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // b must be a Number; its int value is passed on, so any fraction is truncated.
        Composer composer = (Composer) a;
        ((ComposeCallback) this.callback).invoke(composer, ((Number) b).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final int hashCode() {
        int h = this.callback.hashCode() * 31 + this.type.hashCode();
        h = h * 31 + this.name.hashCode();
        h = h * 31 + this.signature.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h = h * 31 + (this.isSuspend ? 1231 : 1237);
        h = h * 31 + this.arity;
        return h * 31 + this.kind;
    }

    @Override
    public final String toString() {
        // The text comes from the reflection helper, not from this class's fields.
        ReflectionHolder.factory.getClass();
        return Reflection.renderLambdaToString(this);
    }
}
