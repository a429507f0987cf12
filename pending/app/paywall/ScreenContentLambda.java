/*
 * Calls one of nine text composables again with the text, modifier and flags captured at
 * construction. The index picks the target: 0 and 1 go to the paywall header and title, 2 to a
 * caption, 3 to a title text, and 4 to r0_2.A. Then 5 goes to LaTeX text, 6 to a display text, 7
 * to a text block, and any other value to a reasoning header. Each branch sets bit 0 of the stored
 * flags and passes them through withChangedFlags before the call.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat4.ChatUtils;

import app.chat.ui2.ChatComponentsKt;

import com.google.android.gms.internal.play_billing.r0_2;

import app.ui.compose4.ComposeUtilsKt;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.chat.ui3.ChatComposables;

import app.dispatch4.ComposeUtil;

import app.tasks.TaskComposables;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 7 select a specific branch; any other value, including a negative one, falls
     * through to the reasoning header.
     */
    public final int switchIndex;
    public final String text;
    public final Modifier modifier;
    /**
     * The changed bits from the original call. Each branch ORs in 1 before passing them on, so
     * flags of 6 become 7.
     */
    public final int flags;

    public ScreenContentLambda(String text, Modifier modifier, int flags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Modifier modifier = this.modifier;
                int iWithChangedFlags = ComposeUtil.withChangedFlags(this.flags | 1);
                PaywallScreens.Header(this.text, modifier, composer, iWithChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = this.modifier;
                int iWithChangedFlags2 = ComposeUtil.withChangedFlags(this.flags | 1);
                PaywallScreens.Title(this.text, modifier2, composer, iWithChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = this.modifier;
                int iWithChangedFlags3 = ComposeUtil.withChangedFlags(this.flags | 1);
                TaskComposables.Caption(this.text, modifier3, composer, iWithChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier4 = this.modifier;
                int iWithChangedFlags4 = ComposeUtil.withChangedFlags(this.flags | 1);
                ChatComponentsKt.titleText(this.text, modifier4, composer, iWithChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Modifier modifier5 = this.modifier;
                int iWithChangedFlags5 = ComposeUtil.withChangedFlags(this.flags | 1);
                r0_2.A(this.text, modifier5, composer, iWithChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                String str = this.text;
                Modifier modifier6 = this.modifier;
                int iWithChangedFlags6 = ComposeUtil.withChangedFlags(this.flags | 1);
                ChatComposables.LatexText(str, modifier6, composer, iWithChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                String str2 = this.text;
                Modifier modifier7 = this.modifier;
                int iWithChangedFlags7 = ComposeUtil.withChangedFlags(this.flags | 1);
                ComposeUtilsKt.displayText(str2, modifier7, composer, iWithChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                String str3 = this.text;
                Modifier modifier8 = this.modifier;
                int iWithChangedFlags8 = ComposeUtil.withChangedFlags(this.flags | 1);
                ChatUtils.ShowTextBlock(str3, modifier8, composer, iWithChangedFlags8);
                return Unit.INSTANCE;
            default:
                String str4 = this.text;
                Modifier modifier9 = this.modifier;
                int iWithChangedFlags9 = ComposeUtil.withChangedFlags(this.flags | 1);
                ChatComposables.ReasoningHeader(str4, modifier9, composer, iWithChangedFlags9);
                return Unit.INSTANCE;
        }
    }
}
