/*
 * A zero-argument callback that passes a fixed value, chosen by kind, to the stored one-argument
 * function and returns Unit. Kinds 0 and 2 pass ChatUiState.INSTANCE, and kind 1 passes
 * ChatSettingsState.INSTANCE. Kind 3 passes an empty string. Kind 4 and every other value pass
 * GrokSettings.INSTANCE.
 */
package app.chat2;

import app.base.Unit;
import app.callback.Callback2;
import app.grok.GrokSettings;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements Callback2 {

    public final Function1 action;
    /**
     * Fixed at construction, so a given thunk delivers the same argument on every invoke.
     */
    public final int kind;

    public ActionThunk(Function1 function1, int i) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatUiState chatUiState = ChatUiState.INSTANCE;
                this.action.invoke(chatUiState);
                return Unit.INSTANCE;
            case 1:
                ChatSettingsState chatSettingsState = ChatSettingsState.INSTANCE;
                this.action.invoke(chatSettingsState);
                return Unit.INSTANCE;
            case 2:
                ChatUiState chatUiState2 = ChatUiState.INSTANCE;
                this.action.invoke(chatUiState2);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke("");
                return Unit.INSTANCE;
            case 4:
                GrokSettings grokSettings = GrokSettings.INSTANCE;
                this.action.invoke(grokSettings);
                return Unit.INSTANCE;
            default:
                GrokSettings grokSettings2 = GrokSettings.INSTANCE;
                this.action.invoke(grokSettings2);
                return Unit.INSTANCE;
        }
    }
}
