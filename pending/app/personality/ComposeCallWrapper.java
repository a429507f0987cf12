/*
 * Adapts one of four composable calls to a two-argument function taking a Composer and an Integer,
 * capturing every other argument in fields. invoke() chooses the call by variant: 0 the
 * string-pair composable r0_2.G, 1 the text field container, 2 the main media layout, and any
 * other value the item sheet composable r0_2.C. Fields first, second and content hold arguments
 * whose types depend on variant, and each branch casts them back before forwarding. The two
 * shorter constructors fix variant at 0 or 1 and take typed arguments; the general one lets the
 * caller choose any variant.
 */
package app.personality;

import followup.FollowUpEvent;

import Ue.J_2;

import app.grok.imageedit.ImageTabConfig;
import app.grok.imageedit.MainMedia;

import app.compose.screens.f6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.r0_2;

import app.dispatch4.h0_2;
import app.dispatch4.z;

import app.ui.helpers.AppUiHelpers;

import chat.ChatUiKt;

import kf.a_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m3.d_2;

import items.ItemState;

import sheets.SheetBody;

public final class ComposeCallWrapper implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object content;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    /* Selects which composable invoke() calls. */
    public final int variant;
    /**
     * Change flags from the original call; invoke() sets bit 1 and passes the result through z.C
     * before forwarding, e.g. 6 becomes 7 before that call.
     */
    public final int changed;

    public ComposeCallWrapper(Object first, Object second, boolean firstFlag, boolean secondFlag, Object content, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The Integer argument is only null-checked through getClass() and otherwise ignored, since
     * the flags come from changed. Every branch returns J_2.a.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int textFlags;
        int fieldFlags;
        int mediaFlags;
        int itemFlags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                textFlags = z.C(this.changed | 1);
                Modifier modifier = this.modifier;
                a_2 action = (a_2) this.content;
                r0_2.G((String) this.first, (String) this.second, this.firstFlag, this.secondFlag, modifier, action, composer, textFlags);
                return J_2.a;
            case 1:
                Composer fieldComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                fieldFlags = z.C(this.changed | 1);
                d_2 fieldContent = (d_2) this.content;
                AppUiHelpers.TextFieldContainer(this.firstFlag, (f6_2) this.first, (h0_2) this.second, this.secondFlag, this.modifier, fieldContent, fieldComposer, fieldFlags);
                return J_2.a;
            case 2:
                Composer mediaComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                mediaFlags = z.C(this.changed | 1);
                Function1 callback = (Function1) this.content;
                Modifier mediaModifier = this.modifier;
                ChatUiKt.MainMediaLayout((MainMedia) this.first, (ImageTabConfig) this.second, this.firstFlag, this.secondFlag, callback, mediaModifier, mediaComposer, mediaFlags);
                return J_2.a;
            // Any variant other than 0, 1 or 2 lands here, so first must be an ItemState, second a
            // FollowUpEvent and content a SheetBody.
            default:
                Composer itemComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                itemFlags = z.C(this.changed | 1);
                SheetBody sheetBody = (SheetBody) this.content;
                Modifier itemModifier = this.modifier;
                r0_2.C((ItemState) this.first, (FollowUpEvent) this.second, this.firstFlag, this.secondFlag, sheetBody, itemModifier, itemComposer, itemFlags);
                return J_2.a;
        }
    }

    /**
     * Fixes variant 0; modifier comes before the action here, matching the order r0_2.G expects.
     */
    public ComposeCallWrapper(String first, String second, boolean firstFlag, boolean secondFlag, Modifier modifier, a_2 action, int changed) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.content = action;
        this.changed = changed;
    }

    /**
     * Fixes variant 1, with the flag first to match the parameter order of TextFieldContainer.
     */
    public ComposeCallWrapper(boolean firstFlag, f6_2 first, h0_2 second, boolean secondFlag, Modifier modifier, d_2 content, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.first = first;
        this.second = second;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }
}
