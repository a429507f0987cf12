/*
 * Three-argument function that ignores its arguments and always returns null, shared through one
 * static INSTANCE.
 */
package coroutine;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }

    public static final NullFunction3 INSTANCE = new NullFunction3();
}
