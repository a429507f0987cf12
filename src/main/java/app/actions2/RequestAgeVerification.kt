/*
 * A UiAction value holding one PendingAction, compared by value as a data class.
 */
package app.actions2

import app.grok.imageedit.PendingAction

data class RequestAgeVerification(
    val pendingAction: PendingAction,
) : UiAction
