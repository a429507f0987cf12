/*
 * Groups the inputs for building the pager: two component factory references, the main context,
 * and the preferences, credentials and feature config repositories.
 */
package app.chat.screen

import credentials.CredentialsRepository
import app.inject.ImageFeedComponentFactoryRef
import app.lifecycle2.MainContext
import app.datastore.BooleanPreferenceDataStore
import app.feedback.FeatureConfigRepository

/**
 * Only conversationComponentFactory may be null. The three Lazy fields are created on first access
 * rather than at construction.
 */
class ImageFeedDependencies(
    val conversationComponentFactory: ImageFeedComponentFactoryRef?,
    val imageFeedComponentFactory: ImageFeedComponentFactoryRef,
    val mainContext: MainContext,
    val booleanPreferenceDataStore: Lazy<BooleanPreferenceDataStore>,
    val credentialsRepository: Lazy<CredentialsRepository>,
    val featureConfigRepository: Lazy<FeatureConfigRepository>,
) {
    companion object
}
