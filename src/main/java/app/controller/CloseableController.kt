/*
 * Lets an owner stop a controller's ongoing work with one call.
 */
package app.controller

/** A controller that holds work of its own until [close] ends it. */
interface CloseableController {
    fun close()
}
