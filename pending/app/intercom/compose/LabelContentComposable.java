/*
 * Captures the sixteen arguments of one call to AppUiHelpers.StyledTextField plus three change
 * masks, and replays that call when run as a two-argument function with a Composer and an Integer.
 * Unlike the kind-switching wrappers in this package it has a single target and keeps each
 * argument in a typed field. On replay the first mask gets its lowest bit set before flag
 * adjustment, the second is adjusted as stored, and the third passes through unchanged.
 */
package app.intercom.compose;

import app.conversation.GalleryPermission;
import app.conversation.LocalGalleryStateCompanion;

import app.compose.screens.TextFieldColors;

import app.dispatch4.ComposeUtil;

import app.ui.helpers.AppUiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import text.TextStyle2;

import selection.Selection;

import callback.Callback2;

import interaction.InteractionSource;

import base.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContentComposable implements Function2 {

    public final String title;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle2 inputState;
    public final Function2 content;
    public final Function2 trailing;
    public final LocalGalleryStateCompanion colors;
    public final GalleryPermission shape;
    public final int width;
    public final int height;
    public final Selection contentPadding;
    public final InteractionSource mediaPicker;
    public final TextFieldColors pickerState;
    public final Callback2 onDismiss;
    /**
     * The only one of the three masks whose lowest bit is forced on before adjustment.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded without going through ComposeUtil.updateChangedFlags.
     */
    public final int changed2;

    /**
     * Stores each argument by reference as given, with no null checks.
     */
    public LabelContentComposable(final String title, final Function1 onChange, final Modifier modifier, final boolean enabled, final boolean readOnly, final TextStyle2 inputState, final Function2 content, final Function2 trailing, final LocalGalleryStateCompanion colors, final GalleryPermission shape, final int width, final int height, final Selection contentPadding, final InteractionSource mediaPicker, final TextFieldColors pickerState, final Callback2 onDismiss, final int changed, final int changed1, final int changed2) {
        this.title = title;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputState = inputState;
        this.content = content;
        this.trailing = trailing;
        this.colors = colors;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.contentPadding = contentPadding;
        this.mediaPicker = mediaPicker;
        this.pickerState = pickerState;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // p2 only has to be a non-null Integer; its value is not read. For example, a changed of 0
        // becomes 1 before adjustment, while changed1 is adjusted from its stored value.
        int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
        int flags2 = ComposeUtil.updateChangedFlags(this.changed1);

        AppUiHelpers.StyledTextField(
                this.title,
                this.onChange,
                this.modifier,
                this.enabled,
                this.readOnly,
                this.inputState,
                this.content,
                this.trailing,
                this.colors,
                this.shape,
                this.width,
                this.height,
                this.contentPadding,
                this.mediaPicker,
                this.pickerState,
                this.onDismiss,
                composer,
                flags,
                flags2,
                this.changed2);

        return Unit.INSTANCE;
    }
}
