/*
 * Builds nested composable content in two layers. The default variant creates a variant-0 copy of
 * itself from the same fields, wraps it with m3.e_2.e and passes it to
 * TaskScheduleKt.StatefulTextField. Variant 0 wraps a MarkdownText, built from every field except
 * the painter, and places it in ContainerKt.Container together with the painter. Each layer
 * renders only when the changed value and the composer check allow it, and otherwise calls Q on
 * the composer.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat3.AgentMessage;
import app.chat3.ChatUiItem;
import app.overlay.TaskScheduleKt;
import app.ui.container.ContainerKt;
import app.ui.table.TablePainter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {

    public final TablePainter painter;
    public final AgentMessage state;
    public final boolean enabledFlag;
    public final boolean checkedFlag;
    public final ChatUiItem config;
    public final Function1 onChange;
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * Zero selects the Container layer; any other value selects the StatefulTextField layer. That
     * layer always builds its inner instance with variant 0, so nesting stops after one level.
     */
    public final int variant;

    public ScaffoldContent(
            TablePainter painter,
            AgentMessage state,
            boolean enabledFlag,
            boolean checkedFlag,
            ChatUiItem config,
            Function1 onChange,
            boolean flagOne,
            boolean flagTwo,
            int variant
    ) {
        this.variant = variant;
        this.painter = painter;
        this.state = state;
        this.enabledFlag = enabledFlag;
        this.checkedFlag = checkedFlag;
        this.config = config;
        this.onChange = onChange;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // Rendering happens when the low two bits of changedArg differ from 2, or when z()
                // on the composer returns false. For example, 5 & 3 = 1 renders at once, while 6 &
                // 3 = 2 renders only if z() is false and otherwise calls Q().
                if ((((Number) changedArg).intValue() & 3) != 2 || !((e3.s_2) composer).z()) {
                    m3.d_2 composableLambda2 = m3.e_2.e(-478291048, new MarkdownText(
                                    this.state,
                                    this.enabledFlag,
                                    this.checkedFlag,
                                    this.config,
                                    this.onChange,
                                    this.flagOne,
                                    this.flagTwo
                            ),
                            composer
                    );
                    // The modifier built here from Modifier.Companion and 1.0f goes to Container
                    // along with the painter; MarkdownText never receives the painter.
                    Modifier fillModifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f);
                    ContainerKt.Container(fillModifier, this.painter, composableLambda2, composer, 390, 0);
                } else {
                    ((e3.s_2) composer).Q();
                }
                break;
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((e3.s_2) composer).z()) {
                    ChatUiItem chatConfig = this.config;
                    Function1 childHandler = this.onChange;
                    TablePainter painterObj = this.painter;
                    AgentMessage agentState = this.state;
                    boolean enabledFlag = this.enabledFlag;
                    boolean checkedFlag = this.checkedFlag;
                    boolean flagOne = this.flagOne;
                    boolean flagTwo = this.flagTwo;
                    // The inner instance receives the same captured values with variant 0, so both
                    // layers render from one set of fields.
                    m3.d_2 composableLambda2 = m3.e_2.e(1667534221, new ScaffoldContent(
                                    painterObj,
                                    agentState,
                                    enabledFlag,
                                    checkedFlag,
                                    chatConfig,
                                    childHandler,
                                    flagOne,
                                    flagTwo,
                                    0
                            ),
                            composer
                    );
                    TaskScheduleKt.StatefulTextField(null, composableLambda2, composer, 48, 1);
                } else {
                    ((e3.s_2) composer).Q();
                }
                break;
        }
        return Ue.J_2.a;
    }
}
