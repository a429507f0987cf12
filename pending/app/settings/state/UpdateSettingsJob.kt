/*
 * Collects the user's settings flow and skips the leading values that the initial-load predicate
 * selects. It then folds the remaining values through controller.updateSettings, and each result
 * becomes the accumulator for the next value. invoke suspends until the flow completes.
 */
package app.settings.state

import app.flows.UserSettingsFlow
import app.functions.InitialLoadPredicate
import app.state.InitialLoadCheck
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.reduce

class UpdateSettingsJob(private val controller: FeedbackSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isInitialLoad = Ref.BooleanRef().apply { element = true }
        UserSettingsFlow(controller.userState, 2)
            .dropWhile(InitialLoadPredicate(6, InitialLoadCheck(isInitialLoad, 1)))
            .reduce(controller::updateSettings)
    }
}
