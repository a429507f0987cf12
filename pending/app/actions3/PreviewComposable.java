/*
 * Holds the arguments of a ToastCountBadge call and replays it as a Function2 of a Composer and an
 * int, the shape used to restart a composable.
 */
package app.actions3;

import collapsingheader.HeaderState;

import app.compose.helpers.ComposeHelpers;

import app.dispatch4.ComposeUtil;

import app.imageedit.DismissEvent;

import app.intercom.state.FollowUpEvent;

import core.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final DismissEvent dismissEvent;
    public final HeaderState headerState;
    public final FollowUpEvent followUpEvent;
    /**
     * Changed mask captured from the original call.
     */
    public final int changed;
    public final int kind;

    public PreviewComposable(DismissEvent dismissEvent, HeaderState headerState, FollowUpEvent followUpEvent, int i, int i2) {
        this.kind = i2;
        this.dismissEvent = dismissEvent;
        this.headerState = headerState;
        this.followUpEvent = followUpEvent;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int i = this.kind;
        FollowUpEvent followUpEvent = this.followUpEvent;
        int i2 = this.changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Sets the lowest bit of the captured mask before normalizing it through
                // updateChangedFlags, the usual Compose restart convention.
                flags = ComposeUtil.updateChangedFlags(i2 | 1);
                ComposeHelpers.ToastCountBadge(this.dismissEvent, this.headerState, followUpEvent, composer, flags);
                return Unit.INSTANCE;
            // Both kinds make the same call, so kind does not change the result.
            default:
                flags = ComposeUtil.updateChangedFlags(i2 | 1);
                ComposeHelpers.ToastCountBadge(this.dismissEvent, this.headerState, followUpEvent, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
