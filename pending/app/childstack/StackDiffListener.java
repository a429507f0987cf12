package app.childstack;

import Ue.J_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StackDiffListener implements Function2 {
    /**
     * Both arguments must be Lists or the casts throw; the result is always J_2.a, whatever the
     * lists hold.
     */
    @Override
    public final Object invoke(Object newStack, Object oldStack) {
        checks.ParameterChecks.checkParametersNotNull((List) newStack, "newStack", (List) oldStack, "oldStack");
        return J_2.a;
    }
}
