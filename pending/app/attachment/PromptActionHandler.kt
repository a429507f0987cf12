/*
 * Handles a click on a prompt suggestion. It reports the click to the session and copies any
 * prompt text into the query. It then takes one action chosen by the prompt type's ordinal: it
 * submits input, dispatches an event, launches the picker or the camera, runs a screen action or
 * dismisses.
 */
package app.attachment

import androidx.compose.runtime.MutableState
import app.chat2.FeedbackViewModel
import app.chat2.FollowUpItem
import app.chat2.OnPromptSuggestionClicked
import app.chat2.OnQueryChanged
import app.chat2.ScreenStateOwner
import app.chat2.TabMode
import app.grok.Prompt
import launcher.ResultLauncher

class PromptActionHandler(
    private val session: ScreenStateOwner,
    private val pickLauncher: ResultLauncher,
    private val cameraLauncher: ResultLauncher,
    private val onDismiss: () -> Unit,
    private val uriState: MutableState<Any?>,
) : (Prompt) -> Unit {
    override fun invoke(prompt: Prompt) {
        val launchPicker = LaunchAction(pickLauncher, 0)
        val launchCamera = LaunchAction(cameraLauncher, 1)
        val dismiss = DismissAction(onDismiss, session, uriState, 0)
        val screenAction = ScreenAction(0, session)
        session.dispatch(OnPromptSuggestionClicked(prompt))
        // A null prompt text leaves the query unchanged.
        prompt.prompt?.let { session.dispatch(OnQueryChanged(it)) }
        // Branches follow the declaration order of the prompt's type
        when (prompt.type.ordinal) {
            0 -> session.inputController.submit()
            1, 2 -> session.dispatch(FeedbackViewModel(TabMode.BACKDROP))
            3, 4 -> launchPicker.invoke()
            5 -> launchCamera.invoke()
            6 -> screenAction.invoke()
            // Ordinal 7 takes no action beyond the two dispatches above.
            7 -> {}
            8 -> session.dispatch(FollowUpItem)
            9 -> dismiss.invoke()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
