package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.withComposer

/** The loading widgets the sign-in screen's placeholder item shows, called with the composer by hand. */
object LoadingWidgets {
    /** The loading header: a progress bar across the width. */
    @JvmStatic
    fun LoadingHeader(composer: Composer, changed: Int) = withComposer(composer) { LinearProgressIndicator(Modifier.fillMaxWidth()) }
}
