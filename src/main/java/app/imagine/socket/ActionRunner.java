/*
 * Carries out one ActionCallback on a single target in a SelectionStore, with the behavior picked
 * by kind. With kind 0, select adds the target. With kind 1, undo adds it. With any kind other
 * than 0 or 1, dismiss removes it. Every other pairing of method and kind does nothing, including
 * deselect, finish and cancel. Adds and removes both go through compare-and-set loops on
 * selectedFlow.
 */
package app.imagine.socket;

import actions.ActionCallback;
import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ActionRunner implements ActionCallback {
    public final int kind;
    public final SelectionStore store;
    public final Object target;

    // constructor(store, target) — kind 0
    public ActionRunner(SelectionStore store, Object target) {
        // Runners built through this constructor only ever add the target, and they do so from
        // select.
        this.kind = 0;
        this.store = store;
        this.target = target;
    }

    /**
     * The Lifecycle argument is not stored; only kind, store and target are kept.
     */
    public ActionRunner(Lifecycle callback, SelectionStore store, Object target, int kind) {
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
            // Each pass makes a new set without target. If target is absent, the new set equals
            // the old one, so one swap still ends the loop.
            default: {
                SelectionStore selectionStore = store;
                MutableStateFlow<Set<Object>> selectedFlow;
                Set<Object> value;
                // Retries until the target is removed from the current selection atomically.
                do {
                    selectedFlow = selectionStore.selectedFlow;
                } while (!selectedFlow.compareAndSet(value = selectedFlow.getValue(), SetsKt.minus((Set<Object>) value, target)));
                break;
            }
        }
    }

    @Override
    public void undo() {
        switch (kind) {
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
