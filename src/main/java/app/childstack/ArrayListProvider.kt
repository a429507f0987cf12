/*
 * Stack transformer that ignores the stack it receives and returns the constructor's items as a
 * new list.
 */
package app.childstack

import app.navigation.ScreenConfig

class ArrayListProvider(private val caseIndex: Int, private val items: Array<ScreenConfig>) :
    (List<ScreenConfig>) -> List<ScreenConfig> {
    override fun invoke(list: List<ScreenConfig>): List<ScreenConfig> {
        return items.toList()
    }
}
