/*
 * Captures the arguments of one of nine composable calls so Compose can replay it on
 * recomposition. Constructors either fix kind or take it as an argument, and they spread the
 * call's arguments over first, second, third, fourth, flag and changed. invoke casts these back
 * and calls the matching composable with the Composer and changed | 1 passed through
 * updateChangedFlags, then returns Unit. The Integer argument of invoke is never read, and this
 * class keeps no defaults mask. Two constructors take kind from the caller, so the caller must
 * pick a kind whose invoke case matches the stored types, or the casts throw ClassCastException.
 */
package app.ui.compose2;

import app.stdlib.Unit;

import app.callback.Callback2;
import app.chat.ui2.ChatComponentsKt;
import app.component.CustomizeComposables;
import app.composable.ComposableLambda;
import app.compose.screens.ClickHandler;
import app.compose.screens.ItemRowsKt;
import app.conversation.ConversationRowData;
import app.dispatch4.ComposeUtil;
import app.generation.VideoGenerationResult;
import app.graphics.ItemIcon;
import app.imageedit.ImageEditConfig;
import app.grok.imageedit.ImageTabConfig;
import app.media.MediaTabsKt;
import app.grok.state.RecentlyDeletedData;
import app.ui.controls.ControlComposablesKt;
import app.ui.menu.Status2;
import app.ui.sections.SectionComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.SharedComposables;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback for several composables; kind selects which one is called again.
public final class ComposeLambda2 implements Function2 {
    /**
     * 0 SectionHeader, 1 TitledContent, 2 SelectionList, 3 ItemRow, 4 LabeledSwitch, 5 InfoRow, 6
     * feedbackSheet, 7 VideoResultTab, and any other value StatusTab.
     */
    public final int kind;
    /**
     * Holds the modifier for most kinds, but the title string for kind 1 and the icon for kind 3.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed bitmask of the original call; invoke always sends changed | 1 through
     * updateChangedFlags, so for example 4 becomes 5.
     */
    public final int changed;

    /**
     * Kind 0: the two Function2 arguments fill second and third, and the ComposableLambda goes to
     * fourth.
     */
    public ComposeLambda2(Modifier modifier, boolean flag, Function2 function2, Function2 function22, ComposableLambda composableLambda, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.flag = flag;
        this.second = function2;
        this.third = function22;
        this.fourth = composableLambda;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SectionComposables.SectionHeader((Modifier) this.first, this.flag, (Function2) this.second, (Function2) this.third, (ComposableLambda) this.fourth, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                SharedComposables.TitledContent((Function2) this.second, (String) this.first, this.flag, (Function2) this.third, (Function2) this.fourth, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                SharedComposables.SelectionList(this.flag, (List) this.second, (Function1) this.third, (Callback2) this.fourth, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ItemRowsKt.ItemRow(this.flag, (ItemIcon) this.first, (Callback2) this.second, (ClickHandler) this.third, (ComposableLambda) this.fourth, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ControlComposablesKt.LabeledSwitch((String) this.second, this.flag, (Function1) this.third, (ConversationRowData) this.fourth, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                CustomizeComposables.InfoRow((String) this.second, (String) this.third, this.flag, (Callback2) this.fourth, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ChatComponentsKt.feedbackSheet((RecentlyDeletedData) this.second, (Function1) this.third, this.flag, (Callback2) this.fourth, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                MediaTabsKt.VideoResultTab((VideoGenerationResult) this.second, (Function1) this.third, (ImageTabConfig) this.fourth, this.flag, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches every kind not matched above, including values the generic constructors can
            // pass in.
            default:
                MediaTabsKt.StatusTab((Status2) this.second, (Function1) this.third, (ImageEditConfig) this.fourth, this.flag, (Modifier) this.first, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic form for kinds that read a Callback2 from fourth: kind 5 expects two strings in
     * second and third, and kind 6 expects deleted-item data and a Function1.
     */
    public ComposeLambda2(Object second, Object third, boolean flag, Callback2 callback, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = callback;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Generic form for the tab kinds: kind 7 expects a video result and an image-tab config, and
     * any other kind expects status data and an image-edit config, with the Function1 in third.
     */
    public ComposeLambda2(Object second, Function1 function1, Object fourth, boolean flag, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = function1;
        this.fourth = fourth;
        this.flag = flag;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Kind 4: the string goes to second, the Function1 to third, the row data to fourth and the
     * modifier to first.
     */
    public ComposeLambda2(String str, boolean flag, Function1 function1, ConversationRowData conversationRowData, Modifier modifier, int changed) {
        this.kind = 4;
        this.second = str;
        this.flag = flag;
        this.third = function1;
        this.fourth = conversationRowData;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Kind 1: the string goes to first, where other kinds keep the modifier, and no modifier is
     * stored.
     */
    public ComposeLambda2(Function2 function2, String str, boolean flag, Function2 function22, Function2 function23, int changed) {
        this.kind = 1;
        this.second = function2;
        this.first = str;
        this.flag = flag;
        this.third = function22;
        this.fourth = function23;
        this.changed = changed;
    }

    /**
     * Kind 3: the icon occupies first and no modifier is stored.
     */
    public ComposeLambda2(boolean flag, ItemIcon itemIcon, Callback2 callback, ClickHandler clickHandler, ComposableLambda composableLambda, int changed) {
        this.kind = 3;
        this.flag = flag;
        this.first = itemIcon;
        this.second = callback;
        this.third = clickHandler;
        this.fourth = composableLambda;
        this.changed = changed;
    }

    /**
     * Kind 2: the list goes to second and its Function1 to third.
     */
    public ComposeLambda2(boolean flag, List list, Function1 function1, Callback2 callback, Modifier modifier, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.second = list;
        this.third = function1;
        this.fourth = callback;
        this.first = modifier;
        this.changed = changed;
    }
}
