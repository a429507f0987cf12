/*
 * Groups the coroutine context provider, untyped providers for the downloader, analytics and share
 * chooser, and an optional settings context.
 */
package app.media

import app.util.AppContext
import app.coroutines.CoroutineContextProvider

internal class DownloadDependencies(
    val mainContext: CoroutineContextProvider,
    val downloader: javax.inject.Provider<*>,
    val grokAnalytics: javax.inject.Provider<*>,
    val grokShareChooser: javax.inject.Provider<*>,
    val mediaSettings: AppContext?,
) {
    companion object
}
