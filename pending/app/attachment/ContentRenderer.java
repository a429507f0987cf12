/*
 * Composable body that draws an outgoing message through ComposeHelpers.renderOutgoingMessage,
 * using seven captured flags and callbacks.
 */
package app.attachment;

import androidx.compose.runtime.Composer;

import app.ui.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final boolean $isPinned;
    public final boolean $isMuted;
    public final boolean $isImportant;
    public final Function0 $onDismiss;
    public final boolean $enabled;
    public final Function0 $onEdit;
    public final Function0 $onDelete;

    public ContentRenderer(boolean $isPinned, boolean $isMuted, boolean $isImportant, Function0 $onDismiss, boolean $enabled, Function0 $onEdit, Function0 $onDelete) {
        this.$isPinned = $isPinned;
        this.$isMuted = $isMuted;
        this.$isImportant = $isImportant;
        this.$onDismiss = $onDismiss;
        this.$enabled = $enabled;
        this.$onEdit = $onEdit;
        this.$onDelete = $onDelete;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer $composer = (Composer) composer;
        e3.s_2 composerImpl;
        // The second argument is a Number of change flags. When its low two bits equal 2 and the
        // composer's z() returns true, Q() is called and nothing is rendered, so the captured
        // values are not read on that pass.
        if ((((Number) num).intValue() & 3) == 2 && (composerImpl = (e3.s_2) $composer).z()) {
            composerImpl.Q();
        } else {
            // Passes 0 as the flags argument instead of forwarding num.
            ComposeHelpers.renderOutgoingMessage(this.$isPinned, this.$isMuted, this.$isImportant, this.$onDismiss, this.$enabled, this.$onEdit, this.$onDelete, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
