package app.imagemodel

import imageprompt.ImageWithPrompt

/** What the image detail opens with: the image and whether it is the user's own upload. */
data class ImageDetailArgs(val imageWithPrompt: ImageWithPrompt, val isUserUpload: Boolean)
