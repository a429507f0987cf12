package app.media

import app.di.AppContext
import app.di.CoroutineContextProvider

internal class DownloadDependencies(
    val mainContext: CoroutineContextProvider,
    val downloader: Te.a_2<*>,
    val grokAnalytics: Te.a_2<*>,
    val grokShareChooser: Te.a_2<*>,
    val mediaSettings: AppContext?,
) {
    companion object
}
