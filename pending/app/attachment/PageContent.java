/*
 * Decoration for an attachment input field. Given the inner text field, it builds leading and
 * trailing content, remembers an input action, and passes all of it, with the attachment list and
 * view state, to ComposeHelpers.renderPanel. Everything else is captured at construction; only
 * innerTextField and the flags arrive per call.
 */
package app.attachment;

import V0.y0;

import androidx.compose.runtime.Composer;

import app.chat2.ActionThunk;
import app.compose2.ComposeCallback;
import app.compose2.ComposeContentFunction2;
import app.ui.util.ComposeHelpers;
import app.voice.ConnectionState;

import app.dispatch4.G0_2;
import app.dispatch4.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageContent implements S2.f_2 {
    public final String $pageTitle;
    public final AttachmentInput $attachmentViewModel;
    public final h0_2 $viewState;
    public final ConnectionState $connectionState;
    public final y0 $options;
    public final boolean $themeDetected;
    public final BrowserTabInput $tabInput;
    public final Function1 $onInput;
    public final Function0 $onOpen;
    public final boolean $isPinned;
    public final boolean $isMuted;
    public final boolean $isImportant;
    public final Function0 $onDismiss;
    public final boolean $enabled;
    public final Function0 $onEdit;
    public final Function0 $onDelete;

    public PageContent(String $pageTitle, AttachmentInput $attachmentViewModel, h0_2 $viewState, ConnectionState $connectionState, y0 $options, boolean $themeDetected, BrowserTabInput $tabInput, Function1 $onInput, Function0 $onOpen,
            boolean $isPinned, boolean $isMuted, boolean $isImportant, Function0 $onDismiss, boolean $enabled, Function0 $onEdit, Function0 $onDelete) {
        this.$pageTitle = $pageTitle;
        this.$attachmentViewModel = $attachmentViewModel;
        this.$viewState = $viewState;
        this.$connectionState = $connectionState;
        this.$options = $options;
        this.$themeDetected = $themeDetected;
        this.$tabInput = $tabInput;
        this.$onInput = $onInput;
        this.$onOpen = $onOpen;
        this.$isPinned = $isPinned;
        this.$isMuted = $isMuted;
        this.$isImportant = $isImportant;
        this.$onDismiss = $onDismiss;
        this.$enabled = $enabled;
        this.$onEdit = $onEdit;
        this.$onDelete = $onDelete;
    }

    @Override
    public final void a(m3.d_2 innerTextField, Composer composer, int i) {
        e3.s_2 $composer = (e3.s_2) composer;
        $composer.Y(24750005);
        int $dirty;
        // When the caller's bits 1–2 are clear, they are filled from whether innerTextField
        // changed: 4 if it did, 2 if not.
        if ((i & 6) == 0) {
            $dirty = ($composer.h(innerTextField) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        // Likewise for this object: 32 if f(this) reports a change, 16 if not.
        if ((i & 0x30) == 0) {
            $dirty |= $composer.f(this) ? 32 : 16;
        }
        // If $dirty & 0x13 equals 18 and z() is true, Q() is called and no panel is built. For
        // example, i = 0 with no changes gives 2 | 16 = 18.
        if (($dirty & 0x13) == 18 && $composer.z()) {
            $composer.Q();
        } else {
            // The panel receives only whether the page title is empty, not the title text.
            boolean isEmpty = this.$pageTitle.length() == 0;
            AttachmentInput attachmentInput = this.$attachmentViewModel;
            o4.t_2 value = (o4.t_2) this.$viewState.getValue();
            ConnectionState connectionState = this.$connectionState;
            m3.d_2 leadingContent = m3.e_2.e(-2015797451, new ComposeContentFunction2(attachmentInput, connectionState, this.$onOpen, 1), $composer);
            // trailingContent wraps a ContentRenderer holding the seven message flags and
            // callbacks.
            m3.d_2 trailingContent = m3.e_2.e(220620147, new ContentRenderer(this.$isPinned, this.$isMuted, this.$isImportant, this.$onDismiss, this.$enabled, this.$onEdit, this.$onDelete), $composer);
            $composer.W(5004770);
            Function1 onInput = this.$onInput;
            boolean changed = $composer.f(onInput);
            Object remembered = $composer.K();
            // The ActionThunk is rebuilt only when onInput changed or the slot still holds
            // e3.n_2.b, so the same action object is reused otherwise.
            if (changed || remembered == e3.n_2.b) {
                remembered = new ActionThunk(onInput, 3);
                $composer.h0(remembered);
            }
            Function0 onAction = (Function0) remembered;
            $composer.p(false);
            // $dirty << 18 & 0x380000 moves bits 1–3 of $dirty into bits 19–21. For example,
            // $dirty 18 gives 0x80000, and OR with 0xc30000 gives 0xcb0000.
            ComposeHelpers.renderPanel(attachmentInput.attachments, connectionState, this.$options, isEmpty, this.$themeDetected, leadingContent, innerTextField, trailingContent, attachmentInput.onRemoveAttachment, this.$tabInput, value, null, onAction, $composer, $dirty << 18 & 0x380000 | 0xc30000,
                    0);
        }
        // Runs whether or not the body was skipped; when r() returns a scope, its d field receives
        // a ComposeCallback holding i, 2, this and innerTextField.
        G0_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new ComposeCallback(i, 2, this, innerTextField);
        }
    }
}
