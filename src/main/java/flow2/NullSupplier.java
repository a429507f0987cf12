/*
 * Stateless Function0 singleton whose invoke always returns null; CombinedFlow passes it to
 * FlowMerger.merge.
 */
package flow2;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
