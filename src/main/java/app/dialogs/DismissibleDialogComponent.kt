package app.dialogs

import androidx.compose.runtime.MutableState

/**
 * The component behind the app's dismissible dialogs (app.util's DismissibleDialogsHost): it shows
 * the statement dialog or the open-source licences by setting the host's visibility states, and
 * hears the statement's answer.
 */
interface DismissibleDialogComponent {
    /**
     * Runs while the host is shown: sets [statementVisible] or [openSourceVisible] when a dialog is
     * due, with the value the statement is about in [pendingValue].
     */
    suspend fun observeDialogs(
        pendingValue: MutableState<Any?>,
        statementVisible: MutableState<Boolean>,
        openSourceVisible: MutableState<Boolean>,
    )

    /** The statement dialog was confirmed with [value], for the pending value. */
    fun onStatementConfirmed(pendingValue: MutableState<Any?>, value: Any?)
}
