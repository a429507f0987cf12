package app.network

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.result.FailureResult
import app.ui.support.executeGrpcCall
import auth_frontend.AuthFrontendClient
import grok_api.ChatClient
import settings.SoftDeleteAllConversationsCall
import settings.SoftDeleteUserCall

/** Runs [call] on [client] as one backend call named [name] ([executeGrpcCall]: after the auth initialisation, errors as failures). */
suspend fun executeRpc(client: ChatClient, callConfig: PurchaseRepository?, analytics: AnalyticsTracker, name: String, call: SoftDeleteAllConversationsCall): FailureResult<Unit> =
    client.executeGrpcCall(callConfig, analytics, name) { call(this) }

/** Runs [call] on [client] as one backend call named [name] ([executeGrpcCall]). */
suspend fun executeRpc(client: AuthFrontendClient, callConfig: PurchaseRepository?, analytics: AnalyticsTracker, name: String, call: SoftDeleteUserCall): FailureResult<Unit> =
    client.executeGrpcCall(callConfig, analytics, name) { call(this) }
