package app.subscription

/** The subscription repository under the package the voice and home files import it from. */
typealias SubscriptionRepository = app.subscriptions.SubscriptionRepository
