/*
 * An image action asking for animation in an optional mode, with a redo flag; equality and hashing
 * cover both properties.
 */
package app.grok.imageedit

class AnimateAction(
    val mode: ImageInput?,
    val isRedo: Boolean,
) : ImageAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimateAction) return false

        if (mode != other.mode) return false
        if (isRedo != other.isRedo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null mode hashes as 0, so actions with no mode and the same isRedo flag hash alike.
        var result = mode?.hashCode() ?: 0
        result = 31 * result + isRedo.hashCode()
        return result
    }

    override fun toString(): String = "Animate(mode=$mode, isRedo=$isRedo)"
}
