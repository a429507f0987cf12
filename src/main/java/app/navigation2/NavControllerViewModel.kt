/*
 * Holds ViewModelStores by string key and clears all of them when this ViewModel is cleared;
 * toString lists the keys.
 */
package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class NavControllerViewModel : ViewModel() {
    /**
     * Insertion order is kept, so toString lists keys in the order they were added.
     */
    val viewModelStores = LinkedHashMap<String, ViewModelStore>()

    public override fun onCleared() {
        // Each store is cleared before the map is emptied so that its ViewModels get onCleared;
        // dropping the map alone would skip that.
        viewModelStores.values.forEach(ViewModelStore::clear)
        viewModelStores.clear()
    }

    override fun toString(): String {
        return buildString {
            append("NavControllerViewModel{")
            append(Integer.toHexString(System.identityHashCode(this@NavControllerViewModel)))
            append("} ViewModelStores (")
            val iterator = viewModelStores.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next().key
                append(key)
                // A separator is added only between keys: keys a and b give "(a, b)", and an empty
                // map gives "()".
                if (iterator.hasNext()) {
                    append(", ")
                }
            }
            append(')')
        }
    }

    companion object
}
