/*
 * Builds the tool overrides for a sent turn from two search flags and optional image edit options.
 */
package imaging

import grok_api.ToolOverrides

/** The image tool's settings when imagine is on. */
class ImageOptionsDefaults

class ImageEditOptions(val defaults: ImageOptionsDefaults)

/**
 * The tool overrides a turn is sent with: image generation where imagine is on ([imageEditOptions]),
 * and the web and X searches the turn turns on; a tool not turned on is left to the backend.
 */
class ImageOptionsBuilder(
    private val imageEditOptions: ImageEditOptions?,
    private val secondary: Boolean,
    private val primary: Boolean,
) {
    /**
     * takeIf turns false into null, so a tool is either true or absent and never false. For
     * example, primary on, secondary off and no options give web_search true, x_search null and
     * image_gen null.
     */
    fun build(): ToolOverrides =
        ToolOverrides(
            web_search = primary.takeIf { it },
            x_search = secondary.takeIf { it },
            image_gen = imageEditOptions?.let { true },
        )
}
