/*
 * Image feed event carrying the newly chosen preferred main media display mode.
 */
package app.imagefeed2

import app.grok.imageedit.MainMediaDisplayMode

data class OnPreferredMainMediaDisplayModeChanged(val mode: MainMediaDisplayMode): ImageFeedEvent
