/*
 * Each method takes a client from the service registry and runs one call object on it through
 * executeGrpcCall. It passes the auth use case, the analytics tracker and a snake_case call name,
 * and returns the call's FailureResult to the caller.
 */
package settings

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.session.ServiceRegistry
import app.result.FailureResult
import app.ui.support.executeGrpcCall
import model.DataControlsSettings

/**
 * The user's settings on the backend: the data controls, read and written whole, and the deletion
 * of every conversation. Each call waits on the auth initialisation and comes back as a result.
 */
class GrokSettingsRepository(
    val authInitialisationUseCase: PurchaseRepository,
    val grpcService: ServiceRegistry,
    val featureConfigRepository: FeatureConfigRepository,
    val grpcAnalytics: AnalyticsTracker,
) {
    suspend fun loadUserSettings(): FailureResult<DataControlsSettings> =
        grpcService.getSettingsClient().executeGrpcCall(authInitialisationUseCase, grpcAnalytics, "get_user_settings") {
            // This is the only call object built with the repository itself. The save and delete
            // call objects are built from their arguments or from nothing.
            LoadUserSettingsCall(this@GrokSettingsRepository)(this)
        }

    suspend fun saveUserSettings(settings: DataControlsSettings): FailureResult<Unit> =
        grpcService.getSettingsClient().executeGrpcCall(authInitialisationUseCase, grpcAnalytics, "set_user_settings") {
            // The whole settings object is sent, so any field left out of settings is written with
            // that value.
            SaveUserSettingsCall(settings)(this)
        }

    /**
     * This call goes to the chat client rather than the settings client, although it is still
     * started from the settings repository.
     */
    suspend fun softDeleteAllConversations(): FailureResult<Unit> =
        grpcService.chatClient().executeGrpcCall(authInitialisationUseCase, grpcAnalytics, "soft_delete_all_conversations") {
            SoftDeleteAllConversationsCall()(this)
        }
}
