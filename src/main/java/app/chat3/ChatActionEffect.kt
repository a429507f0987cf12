/*
 * Turns chat UI actions into Android side effects: it opens a link or a share chooser through
 * activities, or it shows short toasts for copy, dismiss, error and retry outcomes.
 */
package app.chat3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class ChatActionEffect(private val appContext: Context) {
    suspend operator fun invoke(action: ChatAction) {
        when (action) {
            is OpenLink -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(action.link))
                // Starting an activity from a non-activity context such as the application context
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
            }

            is OpenShareSheet -> {
                val shareLink = action.shareLink
                val conversationTitle = action.conversationTitle
                // A null conversation title falls back to the localized untitled string.
                val title = conversationTitle ?: appContext.getString(R.string.chat_conversations_untitled)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareLink)
                    putExtra(Intent.EXTRA_TITLE, title)
                }
                appContext.startActivity(Intent.createChooser(intent, appContext.getString(R.string.chat_messages_share_title)), null)
            }

            ActionCopied -> {
                // The literal 0 is the toast duration, the same value as Toast.LENGTH_SHORT.
                Toast.makeText(appContext, R.string.chat_messages_copy_success, 0).show()
            }

            ActionDismiss -> {
                Toast.makeText(appContext, R.string.chat_messages_feedback_dismiss_success, 0).show()
            }

            is ErrorAction -> {
                // The ErrorAction's contents are not read, so every error shows the same
                // save-failure toast.
                Toast.makeText(appContext, R.string.chat_messages_feedback_save_failure, 0).show()
            }

            ActionRetry -> {
                Toast.makeText(appContext, R.string.chat_messages_edit_retry_toast_message, 0).show()
            }
        }
    }
}
