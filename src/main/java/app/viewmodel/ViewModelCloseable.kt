/*
 * A single release hook; what dispose frees is left to each implementer.
 */
package app.viewmodel

/** A view model's part that holds resources until [dispose]. */
interface ViewModelCloseable {
    fun dispose()
}
