/*
 * Runs the client's GetUserSettings call, passing Unit as the request.
 */
package app.component

import grok_api.SettingsClient

suspend fun GetUserSettingsCall(client: SettingsClient) =
    client.GetUserSettings().execute(Unit)
