/*
 * Re-runs one of eight modifier-only composables when invoked with a Composer and an Integer,
 * choosing which by the kind fixed at construction. Every branch sets bit 0 on the stored changed
 * flags and passes them through ComposeUtil.updateChangedFlags. It then calls the chosen
 * composable with the stored modifier and returns Unit.INSTANCE. No field is ever reassigned, so
 * one instance can be invoked repeatedly.
 */
package app.compose4;

import app.chat4.ChatUtils;

import app.compose.screens.ItemRowsKt;

import app.overlay.TaskScheduleKt;

import app.ui.helpers.AppUiHelpers;

import app.dispatch4.ComposeUtil;

import app.chat.ui2.ChatComponentsKt;

import core.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import live.data.merge.BaseEvent;

import loading.ComposeUtils;

import kotlin.jvm.functions.Function2;

import chatview.ChatUiKt;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    /**
     * The int arguments come in the order changed then kind, the reverse of the field
     * declarations; swapping them selects a different composable.
     */
    public ComposableDispatcher(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // kind selects which composable is recomposed with the stored modifier
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                AppUiHelpers.Placeholder(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                ComposeUtils.renderLoadingSpinner(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                BaseEvent.renderContent(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                ItemRowsKt.ItemRow(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ChatComponentsKt.separator(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                TaskScheduleKt.ProgressIndicator(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).getClass();
                ChatUiKt.ProgressPlaceholder(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 6, including negative values, falls through to the empty
            // placeholder.
            default:
                ((Integer) obj2).getClass();
                ChatUtils.ShowEmptyPlaceholder(this.modifier, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
