/*
 * Supplies the singleton image loader. It takes the application's AppComponent graph and builds
 * the client from the graph's context, the default app config, the client settings and the
 * credentials repository.
 */
package app.di

import ai.x.grok.GrokApplication
import android.content.Context
import coil3.ImageLoader as Client
import coil3.SingletonImageLoader.Factory as ClientProvider
import app.appconfig.AppConfig.Companion.DEFAULT as ClientConfig
import app.client.di.ClientFactory
import credentials.CredentialsRepository
import settings.ClientSettings

class ContextInitializer(private val application: GrokApplication) : ClientProvider {
    override fun newImageLoader(context: Context): Client {
        val appId = GrokApplication.appId
        // If application.get() does not return an AppComponent, the cast throws and no loader is
        // made.
        val component = application.get() as AppComponent
        val config = ClientConfig
        val settings = component.clientSettings.get() as ClientSettings
        val credentialsRepo = component.credentialsRepository.get() as CredentialsRepository
        return ClientFactory.createClient(
            component.context,
            config,
            settings,
            credentialsRepo
        )
    }
}
