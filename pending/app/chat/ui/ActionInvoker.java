/*
 * Wraps a Callback2 with a $KIND selector so one class can serve as many different zero-argument
 * callbacks, and invoke() switches on $KIND to decide how the wrapped action is used and what is
 * returned. Most kinds run the action for its side effect and return Unit.INSTANCE. Kind 11
 * returns Boolean.TRUE instead. Kinds 12 and 13 return the action's numeric result clamped to [0,
 * 1]. Kinds 19 to 24 hand the action to a helper and return that helper's result. Both fields are
 * set once in the constructor, so the behaviour is fixed after construction.
 */
package app.chat.ui;

import app.core.Unit;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import app.functions.Callback2;

public final class ActionInvoker implements Callback2 {
    /**
     * The wrapped callback; every branch of invoke() reads it, either calling it directly or
     * passing it on.
     */
    public final Callback2 action;
    /**
     * Chooses the invoke() branch; any value outside 0..28 falls to the default branch, which runs
     * the action and returns Unit.
     */
    public final int $KIND;

    public ActionInvoker(int i, Callback2 callback2) {
        this.action = callback2;
        this.$KIND = i;
    }

    @Override // app.functions.Callback2
    public final Object invoke() {
        switch (this.$KIND) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            // Same side effect as the Unit kinds, but the caller receives Boolean.TRUE.
            case 11:
                this.action.invoke();
                return Boolean.TRUE;
            case 12:
                // Clamp the supplied value to the range [0, 1]
                float floatValue = ((Number) this.action.invoke()).floatValue();
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                // Example: an action returning 1.4 yields 1.0, -0.2 yields 0.0, and 0.35 passes
                // through; a non-Number result makes the cast throw ClassCastException.
                return Float.valueOf(floatValue > 1.0f ? 1.0f : floatValue);
            case 13:
                float floatValue2 = ((Number) this.action.invoke()).floatValue();
                if (floatValue2 < 0.0f) {
                    floatValue2 = 0.0f;
                }
                return Float.valueOf(floatValue2 > 1.0f ? 1.0f : floatValue2);
            case 14:
                // Only this kind checks the action for null, so a null action under kind 14
                // returns Unit without a call, while the other Unit kinds would throw
                // NullPointerException.
                if (((Callback2) this.action) != null) {
                    ((Callback2) this.action).invoke();
                }
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 19 to 24 never call the action here; each passes it on and returns the
            // callee's result unchanged.
            case 19:
                return ConversationItemKt.g(this.action);
            case 20:
                return HomeItemKt.e(this.action);
            case 21:
                return TopActionBarKt.e(this.action);
            case 22:
                return HomeHeaderKt.b(this.action);
            case 23:
                return FileUploadErrorComponentKt.e(this.action);
            case 24:
                return IntercomTopBarKt.a(this.action);
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
