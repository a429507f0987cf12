/*
 * Binds a FollowUp to a one-argument function so it can run later as a zero-argument callback.
 * invoke applies closure to value and returns Unit, and both $KIND branches do exactly the same.
 */
package app.chat.ui;

import kotlin.Unit;

import app.chat3.FollowUp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ArgumentApplier implements Function0 {
    public final FollowUp value;
    public final Function1 closure;
    public final int $KIND;

    public ArgumentApplier(Function1 function1, FollowUp followUp, int i) {
        this.$KIND = i;
        this.closure = function1;
        this.value = followUp;
    }

    @Override // app.functions.Callback2
    public final Object invoke() {
        switch (this.$KIND) {
            case 0:
                this.closure.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.closure.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
