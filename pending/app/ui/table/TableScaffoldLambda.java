/*
 * Three-argument composable lambda that takes an int, a composer and a changed mask, then renders
 * TableComposables.Scaffold around a ScaffoldLambda. The TableEnvironment it passes takes its
 * first argument from the chat view model's scope. Every other argument comes from the environment
 * bound to the flag state.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class TableScaffoldLambda implements Function3 {
    public final FlagState flagState;
    public final ChatViewModel chatViewModel;
    public final int index;
    public final m3.d_2 content;
    public final List items;

    public TableScaffoldLambda(FlagState flagState, ChatViewModel chatViewModel, int i, m3.d_2 composableLambda, List list) {
        this.flagState = flagState;
        this.chatViewModel = chatViewModel;
        this.index = i;
        this.content = composableLambda;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // When the mask's bits 1-2 are still clear, it records 4 or 2 according to the composer's
        // check of the int argument.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((e3.s_2) composer).d(intValue) ? 4 : 2;
        }
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((intValue2 & 19) == 18 && ((e3.s_2) composer).z()) {
            ((e3.s_2) composer).Q();
        } else {
            TableEnvironment bind = NestedSerializerExt15.bind(this.flagState, composer);
            // A new environment is built on every pass that runs the body.
            TableEnvironment tableEnvironment = new TableEnvironment(this.chatViewModel.scope, bind.content, bind.callbacks, bind.settings, bind.session, bind.actions, bind.history, bind.config, bind.theme);
            List list = this.items;
            // The int argument is handed to ScaffoldLambda along with the captured index, content
            // and items.
            TableComposables.Scaffold(null, tableEnvironment, m3.e_2.e(-259893345, new ScaffoldLambda(this.index, this.content, list, intValue), composer), composer, 384, 1);
        }
        return Ue.J_2.a;
    }
}
