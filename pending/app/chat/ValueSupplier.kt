/*
 * Wraps one mutable state value and, depending on kind, either reads it, sometimes converting or
 * filtering it, or writes it by toggling it or setting a fixed boolean. Write branches return
 * Unit, so callers must know from kind whether the result means anything.
 */
package app.chat

import app.errors.Failures
import app.functions.Producer
import app.grid.GridContent
import app.layout.TwoValues
import app.navigation.BackStackItem
import app.runtime.MutableValue
import app.targets.AttachedTarget
import app.ui.StoredValue
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt

/** Reads or updates a single state value; [kind] selects what is done. */
class ValueSupplier(val state: MutableValue, val kind: Int) : Producer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> AgentMessage(state.value as (Any?) -> Any?)
        1 -> GridContent(state.value as (Any?) -> Any?)
        2 -> state.value as Boolean
        3 -> Pair((state.value as TwoValues).first, (state.value as TwoValues).second)
        4 -> state.value as StoredValue
        // Kind 5 keeps only back-stack entries whose navigator is named composable; an entry
        // without a destination throws.
        5 -> (state.value as List<*>).filter {
            (it as BackStackItem).destination!!.navigatorName == "composable"
        }
        6, 19, 20 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        11, 13, 15, 17, 25 -> {
            state.value = true
            Unit
        }
        7, 8, 12, 14, 16, 18, 22, 23, 24, 26, 27 -> {
            state.value = false
            Unit
        }
        // Kinds 9 and 10 require a non-null target and fail otherwise, while kind 21 passes null
        // through.
        9, 10 -> state.value as AttachedTarget?
            ?: Failures.throwForNullCheck("Required value was null.")
        21 -> state.value as AttachedTarget?
        28 -> DatePickerQuestionKt.a(state)
        else -> DatePickerQuestionKt.b(state)
    }
}
