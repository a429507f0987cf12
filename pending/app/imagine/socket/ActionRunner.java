package app.imagine.socket;

import actions.ActionCallback;
import actions.Lifecycle;

import app.imagefeed.ImageFeedComponent;

import flow2.StateFlowImpl;

import java.util.Set;

import sets.SetOperations;

/**
 * kind decides the behaviour. Kind 0 adds the target on select. Kind 1 re-adds it on undo. Any
 * other kind removes it on dismiss. Every other callback does nothing.
 */
public final class ActionRunner implements ActionCallback {
    public final int kind;
    public final SelectionStore store;
    public final ImageFeedComponent target;

    // constructor(store, target) — kind 0
    public ActionRunner(SelectionStore store, ImageFeedComponent target) {
        this.kind = 0;
        this.store = store;
        this.target = target;
    }

    /**
     * The Lifecycle argument is accepted but not stored.
     */
    public ActionRunner(Lifecycle callback, SelectionStore store, ImageFeedComponent target, int kind) {
        this.kind = kind;
        this.store = store;
        this.target = target;
    }

    @Override
    public void select() {
        switch (kind) {
            case 0:
                SelectionStore.addItem(store, target);
                return;
            default:
                return;
        }
    }

    @Override
    public void deselect() {
        // deselect, finish and cancel have no effect for any kind.
        int kind = this.kind;
    }

    @Override
    public void finish() {
        int kind = this.kind;
    }

    @Override
    public void dismiss() {
        switch (kind) {
            case 0:
            case 1:
                break;
            default: {
                SelectionStore selectionStore = store;
                StateFlowImpl selectedFlow;
                Object value;
                // Retries until the target is removed from the current selection atomically.
                do {
                    // The flow is re-read on every pass, and the minus is recomputed from the
                    // latest set. A concurrent change therefore causes a retry instead of being
                    // overwritten.
                    selectedFlow = selectionStore.selectedFlow;
                } while (!selectedFlow.compareAndSet(value = selectedFlow.getValue(), SetOperations.minus((Set) value, target)));
                break;
            }
        }
    }

    @Override
    public void undo() {
        switch (kind) {
            // For kind 0, undo does nothing.
            case 0:
                break;
            case 1:
                SelectionStore.addItem(store, target);
                break;
            default:
                return;
        }
    }

    @Override
    public void cancel() {
        int kind = this.kind;
    }
}
