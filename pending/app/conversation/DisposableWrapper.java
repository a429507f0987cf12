/*
 * Turns one of ten cleanup actions into a Disposable. The kind field selects which action dispose
 * runs, and target is cast to the type that action needs. Each branch releases, cancels, stops or
 * closes its target, and some also reset shared state so later readers see the released value. Any
 * throwable from a branch, including a ClassCastException when target does not match kind, is
 * rethrown unchanged through sneakyThrow.
 */
package app.conversation;

import app.dispatch4.Disposable;
import app.dispatch4.MutableState;

import app.compose.screens.ScreenState;

import app.ui5.OverlayHandle;

import app.ui.components2.Popup;
import app.ui.components2.Popover;

import app.jobs.ContinuationSink;

import app.holders.Holder;

import app.slots.ActionSource;
import app.slots.SlotContent;

import app.resources.Resource;

import app.windows.ComposeDialog;
import app.windows.ComposeWindow;

public final class DisposableWrapper implements Disposable {

    /**
     * Values 0 to 8 pick a specific branch; any other value falls through to the window teardown.
     */
    public final int kind;

    public final Object target;

    public DisposableWrapper(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.dispatch4.Disposable
    public final void dispose() {
        try {
            switch (this.kind) {
                case 0:
                    ((SlotContent) this.target).release();
                    return;
                case 1:
                    ((Holder) this.target).handle.cancel(null);
                    return;
                case 2:
                    ActionSource source = (ActionSource) this.target;
                    source.stop();
                    // After stopping, the shared state is set to false so its observers see the
                    // source as inactive.
                    Boolean value = Boolean.FALSE;
                    source.state.setValue(value);
                    return;
                case 3:
                    ContinuationSink contDispatcher = ((ScreenState) this.target).sink;
                    // A missing sink means there is nothing to cancel, so dispose returns without
                    // acting.
                    if (contDispatcher != null) {
                        contDispatcher.cancel(null);
                        return;
                    }
                    return;
                case 4:
                    MutableState mutableState = (MutableState) this.target;
                    Resource resource = (Resource)mutableState.getValue();
                    // The stored resource is closed first and then the state is cleared to null,
                    // so nothing later reads a closed resource; a null value only gets cleared.
                    if (resource != null) {
                        resource.close();
                    }
                    mutableState.setValue(null);
                    return;
                case 5:
                    ((OverlayHandle) this.target).close();
                    return;
                case 6:
                    ((Popup) this.target).release();
                    return;
                case 7:
                    ((Popover) this.target).release();
                    return;
                case 8:
                    ComposeDialog dialog = (ComposeDialog) this.target;
                    // The dialog is dismissed before its composition is disposed.
                    dialog.dismiss();
                    dialog.composition.disposeComposition();
                    return;
                default:
                    ComposeWindow window = (ComposeWindow) this.target;
                    // Teardown order is: dispose the window's composition, pass the window and
                    // null to androidx.lifecycle.j0_2.h, then remove the view at once through the
                    // window manager.
                    window.disposeComposition();
                    androidx.lifecycle.j0_2.h(window, null);
                    window.windowManager.removeViewImmediate(window);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so the outer throw is never
            // reached and callers see the original exception unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
