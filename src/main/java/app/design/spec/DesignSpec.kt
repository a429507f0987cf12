package app.design.spec

/** A design spec: the text scale and whether the surfaces are dark. */
data class DesignSpec(val fontScale: Float, val dark: Boolean)

/** The spec used where none is provided. */
fun defaultDesignSpec() = DesignSpec(fontScale = 1f, dark = false)
