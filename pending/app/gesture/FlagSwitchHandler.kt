/*
 * One-argument callback that casts the incoming value, reads a boolean from it and stores that
 * boolean in one of the owner's two flags: kind 0 selects primary, any other kind secondary.
 */
package app.gesture

import kotlin.jvm.internal.Lambda

class FlagSwitchHandler(val owner: FlagHolder, val kind: Int) : Lambda<Unit>(1), (v3.y_2) -> Unit {
    override fun invoke(value: v3.y_2) {
        when (kind) {
            0 -> {
                val isSet = (value as v3.z).b()
                owner.primaryFlag.value = isSet
            }
            else -> {
                val isSet = (value as v3.z).b()
                owner.secondaryFlag.value = isSet
            }
        }
    }
}
