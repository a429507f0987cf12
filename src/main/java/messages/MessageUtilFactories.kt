/*
 * Providers of the chat's failure and attachment message helpers, each built from the app's
 * Context.
 */
package messages

import android.content.Context
import app.feedback.FeatureConfigRepository
import app.messages.AttachmentMessages
import app.messages.ExceptionMessages
import credentials.CredentialsRepository
import javax.inject.Provider

/** The chat's messages for failures (app.messages.ExceptionMessages), in the app's resources. */
class ExceptionMessageUtilFactory(
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val featureConfigRepository: Provider<out FeatureConfigRepository>,
    private val context: Context,
) : Provider<ExceptionMessages> {
    override fun get(): ExceptionMessages = ExceptionMessages(context)
}

/** The chat's messages for attachments (app.messages.AttachmentMessages), in the app's resources. */
class AttachmentMessageUtilFactory(private val context: Context) : Provider<AttachmentMessages> {
    /**
     * Each get returns a new helper, so callers that want one shared instance must keep it
     * themselves.
     */
    override fun get(): AttachmentMessages = AttachmentMessages(context)
}
