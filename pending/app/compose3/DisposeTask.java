/*
 * Single disposal callback whose action is picked by the kind given at construction, with target
 * cast to the type that kind expects. Kinds 0 to 2 clear or flag fields on holder objects, kinds 3
 * to 9 tear down jobs, action modes, dialogs, views and launchers, and any other kind calls b on a
 * Bb.d_2 target. A kind paired with the wrong target type fails with ClassCastException only when
 * dispose runs, not at construction.
 */
package app.compose3;

import app.compose.screens.J2_2;

import android.view.ActionMode;

public final class DisposeTask implements app.dispatch4.J_2 {
    public final int kind;
    public final Object target;

    public DisposeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Kind 0 drops the slot's content reference and leaves its key, content type and index
            // in place.
            case 0:
                ((Slot) this.target).content = null;
                return;
            case 1:
                {
                    // Kind 1 sets active to false on the current marker before detaching it, so
                    // code that still holds that marker sees it inactive.
                    MarkerHolder holder = (MarkerHolder) this.target;
                    ActiveMarker marker = holder.marker;
                    if (marker != null) {
                        marker.active = false;
                    }
                    holder.marker = null;
                    return;
                }
            case 2:
                ((ScopeHolder) this.target).disposed = true;
                return;
            case 3:
                {
                    // Kind 3 cancels the node's job with a null cause and clears Q0 after
                    // cancelling, then clears the adapter's l even when there is no node or job.
                    U2.T_2 adapter = (U2.T_2) this.target;
                    P2.i_2 node = adapter.h.a;
                    if (node != null) {
                        Ff.q0_2 job = node.Q0;
                        if (job != null) {
                            job.d(null);
                            node.Q0 = null;
                        }
                    }
                    adapter.l = null;
                    return;
                }
            case 4:
                {
                    // Kind 4 runs any pending command, calls a on the controller, then finishes
                    // any open action mode and forgets it.
                    O2.h_2 holder = (O2.h_2) this.target;
                    o3.B_2 controller = holder.e;
                    Fa.a_2 command = controller.h;
                    if (command != null) {
                        command.h();
                    }
                    controller.a();
                    ActionMode actionMode = holder.h;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    holder.h = null;
                    return;
                }
            case 5:
                {
                    // Kind 5 closes the value held in c only when it is non-null.
                    Q2.b_2 value = (Q2.b_2) ((Q2.d_2) this.target).c.getValue();
                    if (value != null) {
                        value.close();
                    }
                    return;
                }
            // Kind 6 invokes the target's Y callback.
            case 6:
                ((R3.M0_2) this.target).Y.invoke();
                return;
            case 7:
                {
                    // Kind 7 dismisses the dialog before disposing its composition.
                    J2_2 dialog = (J2_2) this.target;
                    dialog.dismiss();
                    dialog.D0.disposeComposition();
                    return;
                }
            case 8:
                {
                    // Kind 8 hands the view to b on the shared G0 value, then sets the view's Z
                    // flag.
                    app.ui.animation.J0_2 view = (app.ui.animation.J0_2) this.target;
                    ((o3.B_2) ((Ue.j_2) app.ui.animation.J0_2.G0).getValue()).b(view);
                    view.Z = true;
                    return;
                }
            case 9:
                {
                    // Kind 9 calls b on the launcher when it is present; a null launcher throws
                    // IllegalStateException instead.
                    s1.j_2 launcher = ((q1.a_2) this.target).a;
                    if (launcher != null) {
                        launcher.b();
                    }
                    if (launcher == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            default:
                ((Bb.d_2) this.target).b();
                return;
        }
    }
}
