/*
 * Holds a step with an optional title and an untyped item list, both null by default.
 */
package app.chat3

public data class DeepSearchStep(
    val title: String? = null,
    val items: List<*>? = null
)
