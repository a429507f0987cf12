/*
 * Provides the composer's input controller, making a new one on each get.
 */
package input

import android.content.Context
import app.input.InputController
import javax.inject.Provider

/** The chat composer's input (its text and attachments) for the user; a new one each get. */
class AttachmentEvent(
    private val context: Context,
    private val imageLoader: Provider<*>,
    private val fileUploadRepository: Provider<*>,
    private val analytics: Provider<*>,
    private val userScope: Provider<*>,
) : Provider<InputController> {
    /**
     * None of the held providers is resolved; each call builds a fresh InputController.
     */
    override fun get(): InputController = InputController()
}
