/*
 * Splits users in two by sign-in alone; subscriptionState reads isSignedIn on each call, so its
 * result is a snapshot.
 */
package app.grok.session

import credentials.CredentialsRepository

/** Whether the models offered are a signed-in account's ([Subscribed]) or an anonymous user's. */
sealed interface SubscriptionState

data object Subscribed : SubscriptionState

data object Unsubscribed : SubscriptionState

fun CredentialsRepository.subscriptionState(): SubscriptionState = if (isSignedIn()) Subscribed else Unsubscribed
