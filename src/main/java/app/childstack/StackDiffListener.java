/*
 * Two-argument callback that validates both arguments and returns Unit, keeping no state between
 * calls.
 */
package app.childstack;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StackDiffListener implements Function2 {
    @Override
    public final Object invoke(Object newStack, Object oldStack) {
        // A non-List argument fails its cast; a null one fails the named null check.
        Intrinsics.checkNotNullParameter((List) newStack, "newStack"); Intrinsics.checkNotNullParameter((List) oldStack, "oldStack");
        return Unit.INSTANCE;
    }
}
