/*
 * Animates the list to the item just before the derived count when a centered request is pending
 * or the index has moved forward. In every case it then stores the passed index and sets the first
 * flag.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun scrollToItemCoroutine(
    passedIndex: Int,
    centered: Boolean,
    listState: LazyListState,
    mutableIntState: MutableIntState,
    mutableBooleanState1: MutableState<Boolean>,
    mutableBooleanState2: MutableState<Boolean>,
    derivedIntState: State<Int>
) {
    val index = passedIndex - mutableIntState.intValue

    // Because && binds tighter than ||, the conditions group as two cases. For example, with
    // stored 3, passed 5, derived 6 and centered false: 5 − 3 ≥ 0 and 6 > 1, so the list animates
    // to item 5.
    if ((centered && (mutableBooleanState1.value || !mutableBooleanState2.value)) || mutableIntState.intValue != passedIndex && index >= 0 && passedIndex > 0 && derivedIntState.value > 1) {
        mutableBooleanState2.value = true
        val targetIndex = derivedIntState.value - 1
        listState.animateScrollToItem(targetIndex, 0)
    }

    mutableIntState.intValue = passedIndex
    mutableBooleanState1.value = true
}
