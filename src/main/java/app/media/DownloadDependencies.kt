package app.media

import app.util.AppContext
import app.coroutines.CoroutineContextProvider

internal class DownloadDependencies(
    val mainContext: CoroutineContextProvider,
    val downloader: Te.a_2<*>,
    val grokAnalytics: Te.a_2<*>,
    val grokShareChooser: Te.a_2<*>,
    val mediaSettings: AppContext?,
) {
    companion object
}
