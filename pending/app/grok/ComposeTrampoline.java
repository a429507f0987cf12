/*
 * Defers one of seventeen branches of composable button or dialog calls, each taking the same four
 * arguments: a changed-flags int, a Composer, a Modifier and a kf.a_2 callback. The caller picks
 * the target with classId. invoke casts its first argument to Composer before the switch, sets the
 * low bit of the stored changed value and forwards the fields; the second invoke argument is never
 * read. Both constructors build identical objects and differ only in whether modifier or callback
 * comes first.
 */
package app.grok;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import actions.ActionButtons;
import app.animation2.AnimationUtilsKt;
import app.chat.ui2.ChatComponentsKt;
import app.chat4.ChatUtils;
import com.google.android.gms.internal.measurement.D1_2;
import controls.ControlButtons;
import app.ui.compose4.ComposeUtilsKt;
import kotlin.jvm.functions.Function2;
import media.MediaButtons;
import render.ComposeUtils;

public final class ComposeTrampoline implements Function2 {

    /**
     * Branch selector for invoke: 0 through 15 are explicit cases, and every other value runs
     * ChatUtils.ShowRetryButton.
     */
    public final int classId;
    public final Modifier modifier;
    public final kf.a_2 callback;
    public final int changed;

    /**
     * Takes modifier then callback; the next constructor takes them swapped so a call site can use
     * either order, and the resulting fields are the same.
     */
    public ComposeTrampoline(Modifier modifier, kf.a_2 callback, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposeTrampoline(kf.a_2 callback, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        // Cast once before the switch because every branch needs the Composer.
        Composer composer = (Composer) composerArg;
        switch (this.classId) {
            case 0:
                // Same in every branch: a stored changed of 0 goes to e3.z.C as 1, and 6 goes as
                // 7.
                i = e3.z.C(this.changed | 1);
                AnimationUtilsKt.secondaryAddButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 1:
                i = e3.z.C(this.changed | 1);
                AnimationUtilsKt.addButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 2:
                i = e3.z.C(this.changed | 1);
                ActionButtons.Button(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 3:
                i = e3.z.C(this.changed | 1);
                ComposeUtils.renderRetryAction(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 4:
                i = e3.z.C(this.changed | 1);
                ComposeUtils.renderClearAction(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 5:
                i = e3.z.C(this.changed | 1);
                ComposeUtils.renderDismissAction(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 6:
                i = e3.z.C(this.changed | 1);
                ControlButtons.ActionButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 7:
                i = e3.z.C(this.changed | 1);
                ChatComponentsKt.infoButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 8:
                i = e3.z.C(this.changed | 1);
                ChatComponentsKt.iconButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 9:
                i = e3.z.C(this.changed | 1);
                D1_2.N(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 10:
                i = e3.z.C(this.changed | 1);
                ChatComponentsKt.resetButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 11:
                i = e3.z.C(this.changed | 1);
                ChatComponentsKt.unlikeButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 12:
                i = e3.z.C(this.changed | 1);
                ChatComponentsKt.tappableIcon(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 13:
                i = e3.z.C(this.changed | 1);
                MediaButtons.MediaDarkerButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 14:
                i = e3.z.C(this.changed | 1);
                // classIds 14 and 15 both reach showDismissableDialog with the same arguments.
                ComposeUtilsKt.showDismissableDialog(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            case 15:
                i = e3.z.C(this.changed | 1);
                ComposeUtilsKt.showDismissableDialog(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
            // Default for classId 16 and for any value outside 0 to 15.
            default:
                i = e3.z.C(this.changed | 1);
                ChatUtils.ShowRetryButton(i, composer, this.modifier, this.callback);
                return Ue.J_2.a;
        }
    }
}
