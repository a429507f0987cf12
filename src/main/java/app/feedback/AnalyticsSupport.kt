/*
 * Adapts what the tracker reads to what the repositories and the state holder expose: the
 * signed-in account, the active conversation and its model. It also links the tracker's stream of
 * event names to the survey and the messenger. awaitCredentials only reads the repository's
 * current value, so it never suspends and can return null. conversationId casts the holder's first
 * flow, so a holder whose first flow is not a StateFlow throws ClassCastException on first read.
 */
package app.feedback

import app.auth.Credentials
import app.auth.SignedInCredentials
import app.chat3.StateHolder
import app.grok.selectedModelId
import app.model.ModelId
import credentials.CredentialsRepository
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.ConversationId

/** The tracker's reads of the account and the active conversation, under the names it calls them. */
object CredentialsAccess {
    /** The account signed in now (the repository always holds the current one, so nothing waits). */
    fun awaitCredentials(repository: CredentialsRepository): Credentials? = repository.credentials.value
}

/** The active conversation (the first of the state holder's two flows). */
@Suppress("UNCHECKED_CAST")
val StateHolder.conversationId: StateFlow<ConversationId?>
    get() = primary as StateFlow<ConversationId?>

/** The model the active conversation uses. */
val StateHolder.modelId: StateFlow<ModelId?>
    get() = selectedModelId

/**
 * Both ids go to the tracker as their plain string values.
 */
val ConversationId.id: String get() = value

val ModelId.id: String get() = value

/** The account's subscription type (the tracker sends it as both Grok's and X's subscription type). */
fun SignedInCredentials.signupDate(): String? = subscriptionType

/** Where the account's subscription was bought. */
fun SignedInCredentials.planName(): String? = subscriptionSource

/** An event held back until the tracker has started; sent again without its value. */
internal data class PendingEvent(val value: Double?, val event: String, val properties: Map<String, String>?, val statsigOnly: Boolean)

/** The name of every event the tracker sends (the survey's points are counted from them). */
fun AnalyticsTracker.events(): Flow<String> = screenEvents

/** Starts the messenger campaign [campaignId]: the messenger runs a campaign when its event is logged. */
@Suppress("UnusedReceiverParameter")
fun AnalyticsTracker.openIntercom(campaignId: String) = Intercom.client().logEvent(campaignId)
