/*
 * Turns a no-argument click into a call of a stored one-argument action, with classId choosing
 * what is sent. Most branches send a shared INSTANCE event (upgrade, plan, back, retry, dismiss,
 * sync, image feed and image edit events). Two send fixed string keys, two build new D1_2 objects
 * with 1 or 0, and one sends MediaType.IMAGE. Every branch that returns gives back Ue.J_2.a. The
 * object keeps no state besides its two final fields, so it can be invoked any number of times.
 */
package app.grok;

import app.compose.screens.D1_2;

import clicks.ClickSource;
import imageedit.EditApplied;
import imageedit.EditReverted;
import imageedit.EditSaved;
import imageedit.MediaType;
import imagefeed.ImageDeleted;
import imagefeed.ImageDismissed;
import imagefeed.ImageFlagged;
import imagefeed.ImageLoaded;
import imagefeed.ImagePicked;
import imagefeed.ImageReported;
import imagefeed.ImageSaved;
import imagefeed.ImageSelected;
import imagefeed.ImageShared;
import library.BackPressed;
import library.DismissClicked;
import library.PlanSelected;
import library.RetryClicked;
import library.UpgradeTapped;
import sync.SyncCancelled;
import sync.SyncCompleted;
import sync.SyncFailed;
import sync.SyncRequested;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements kf.a_2 {

    /**
     * Selects the branch in invoke: 0 through 27 each have their own case, and any other value,
     * negative ones included, falls to the EditSaved default.
     */
    public final int classId;
    public final Function1 action;

    /**
     * General constructor; the caller picks the branch through classId and no range check is done,
     * so an unknown id quietly maps to the default branch.
     */
    public ClickDispatcher(Function1 action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    public ClickDispatcher(Function1 action, ClickSource clickSource) {
        this.classId = 8;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action receives plain strings in cases 0 and 2 but objects everywhere else, so an
        // action used with several ids has to accept both kinds of argument.
        switch (classId) {
            case 0: {
                // Sends a fixed string key rather than an event object; case 2 does the same with
                // a different key.
                this.action.invoke("model_selector_upsell_item");
                return Ue.J_2.a;
            }
            case 1: {
                // UpsellItem is the one event here taken from this package rather than from an
                // import.
                UpsellItem event = UpsellItem.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 2: {
                this.action.invoke("model_selector_upgrade_button");
                return Ue.J_2.a;
            }
            case 3: {
                UpgradeTapped event = UpgradeTapped.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 4: {
                PlanSelected event = PlanSelected.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 5: {
                BackPressed event = BackPressed.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 6: {
                RetryClicked event = RetryClicked.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 7: {
                DismissClicked event = DismissClicked.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 8:
                throw null;
            case 9: {
                // Cases 9 and 10 build a fresh D1_2 on each click, with argument 1 here and 0 in
                // case 10, instead of reusing a shared INSTANCE.
                D1_2 event = new D1_2(1);
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 10: {
                D1_2 event = new D1_2(0);
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 11: {
                SyncRequested event = SyncRequested.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 12: {
                SyncCancelled event = SyncCancelled.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 13: {
                SyncCancelled event = SyncCancelled.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 14: {
                SyncCompleted event = SyncCompleted.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 15: {
                SyncFailed event = SyncFailed.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 16: {
                ImageSelected event = ImageSelected.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 17: {
                ImageDeleted event = ImageDeleted.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 18: {
                ImageShared event = ImageShared.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 19: {
                ImageSaved event = ImageSaved.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 20: {
                ImageReported event = ImageReported.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 21: {
                ImageLoaded event = ImageLoaded.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 22: {
                // Sends the MediaType.IMAGE constant rather than an event class instance.
                MediaType event = MediaType.IMAGE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 23: {
                ImagePicked event = ImagePicked.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 24: {
                ImageFlagged event = ImageFlagged.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 25: {
                ImageDismissed event = ImageDismissed.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 26: {
                EditApplied event = EditApplied.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            case 27: {
                EditReverted event = EditReverted.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
            // Reached for classId 28 and for any id without a case, so a mistyped id yields
            // EditSaved instead of an error.
            default: {
                EditSaved event = EditSaved.INSTANCE;
                this.action.invoke(event);
                return Ue.J_2.a;
            }
        }
    }
}
