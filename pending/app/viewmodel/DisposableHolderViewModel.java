/*
 * Owns a StateKeeper of disposables and clears it when the ViewModel is cleared, tying their
 * release to the ViewModel's lifetime.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DisposableHolderViewModel extends ViewModel {
    public final StateKeeper disposables = new StateKeeper();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.disposables.clear();
    }
}
