/*
 * Three-argument adapter that forwards one value to a single Function1 and returns Unit. variant
 * picks which argument, or what derived value, is forwarded.
 */
package app.actions;

import app.base.Unit;

import app.continuations.CoroutineContext;

import app.geometry.Timestamp;

import app.input.Measurement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MappedFunction3 implements Function3 {
    public final int variant;
    public final Function1 function;

    public MappedFunction3(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Float value = (Float) obj;
                // Variant 0 forwards the first Float; the Timestamp and the third Float are cast
                // but not used.
                value.floatValue();
                Timestamp timestamp = (Timestamp) obj2;
                ((Float) obj3).floatValue();
                this.function.invoke(value);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 forwards the Throwable; the CoroutineContext is ignored.
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                this.function.invoke(th);
                return Unit.INSTANCE;
            default:
                // Any other variant forwards the current Measurement's position wrapped in a new
                // Timestamp; the previous value and the third argument play no part.
                Measurement previous = (Measurement) obj;
                Measurement current = (Measurement) obj2;
                Timestamp timestamp2 = (Timestamp) obj3;
                this.function.invoke(new Timestamp(current.position));
                return Unit.INSTANCE;
        }
    }
}
