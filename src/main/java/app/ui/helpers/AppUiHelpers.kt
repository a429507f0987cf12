package app.ui.helpers

import imageprompt.ImageWithPrompt

object AppUiHelpers {
    /** Whether the image is the user's own upload: a picked photo, known by its local content URI. */
    @JvmStatic
    fun isSpanUrl(imageWithPrompt: ImageWithPrompt): Boolean = imageWithPrompt.image.localUri != null
}
