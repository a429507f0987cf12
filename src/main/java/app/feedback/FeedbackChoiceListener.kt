/*
 * Two button handlers for the negative path of the satisfaction prompt. FeedbackChoiceListener
 * logs the dislike event and calls the manager's survey step with its showIntercom flag.
 * FeedbackChoiceListener2 uses the same flag to either ask analytics to open the campaign named by
 * a string resource, or show a text-entry dialog whose submit button passes the text to
 * FeedbackSubmitListener.
 */
package app.feedback

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import logging.LogLevel
import logging.LoggerRegistry

class FeedbackChoiceListener(
    val manager: UserSatisfactionManager,
    val showIntercom: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        manager.analytics.logEvent(AnalyticsEvent.FEEDBACK_ENJOY_NO)
        // Each log line goes only to registered loggers whose minimum level is Info or lower.
        LoggerRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Info }
            .forEach { it.log(null, "UserSatisfaction: User rated bad", null) }
        manager.showSurvey(showIntercom)
    }
}

class FeedbackChoiceListener2(
    val showIntercom: Boolean,
    val manager: UserSatisfactionManager,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (showIntercom) {
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Open to share feedback, opening Intercom", null) }
            val intercomCampaignId = manager.activity.getString(R.string.intercom_campaign_post_feedback_2024)
            manager.analytics.openIntercom(intercomCampaignId)
        } else {
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Displaying feedback input dialog", null) }
            val dialogView =
                LayoutInflater.from(manager.activity).inflate(R.layout.dialog_enjoy, null)
            // The !! fails fast if the dialog_enjoy layout has no edit_text view.
            val editText = dialogView.findViewById<EditText>(R.id.edit_text)!!
            AlertDialog.Builder(manager.activity, R.style.EnjoyAlertDialogTheme)
                .setView(dialogView)
                .setPositiveButton(R.string.enjoy_app_submit, FeedbackSubmitListener(editText, manager))
                .setNegativeButton(R.string.enjoy_app_cancel, DismissListener())
                .show()
        }
    }
}
