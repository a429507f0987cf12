/*
 * Same mapping as ChildKeyHashFunction: returns the internal keyHashString of any Decompose child,
 * as a function object.
 */
package app.ui2

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.InternalDecomposeApi
import com.arkivanov.decompose.keyHashString

@OptIn(InternalDecomposeApi::class)
object ChildKeyHashFunctionAlt : (Child<*, *>) -> String {
    override fun invoke(child: Child<*, *>): String {
        return child.keyHashString()
    }
}
