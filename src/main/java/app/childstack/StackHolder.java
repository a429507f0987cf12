/*
 * Wraps one RootDependencies reference fixed at construction; Companion is a shared static
 * FeatureGate.
 */
package app.childstack;

public final class StackHolder {
    public static final FeatureGate Companion = new FeatureGate();
    public final RootDependencies stack;

    public StackHolder(RootDependencies componentStack) {
        this.stack = componentStack;
    }
}
