package app.flow

import app.model.CombinedItem
import kotlinx.coroutines.flow.Flow

class ArrayFactory(val sources: Array<out Flow<*>>, val caseIndex: Int) :
    () -> Array<*> {
    // Allocates an array with one slot per source flow
    override fun invoke(): Array<*> = when (caseIndex) {
        // Index 0 gives Pair slots, any other index CombinedItem slots; all start null.
        0 -> arrayOfNulls<Pair<*, *>>(sources.size)
        else -> arrayOfNulls<CombinedItem>(sources.size)
    }
}
