package app.imageutils

import app.ui.helpers.AppUiHelpers
import imageprompt.ImageWithPrompt

/** Whether the image is the user's own upload (see [AppUiHelpers.isSpanUrl]). */
fun ImageWithPrompt.isSpanUrl(): Boolean = AppUiHelpers.isSpanUrl(this)
