package flow2;

import functions.Callback2;

/**
 * Stateless callback that always returns null. Use the shared INSTANCE.
 */
public final class NullSupplier implements Callback2 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
