/*
 * Maps a Decompose child to its key hash string through the internal keyHashString, as a function
 * object.
 */
package app.ui2

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.InternalDecomposeApi
import com.arkivanov.decompose.keyHashString

@OptIn(InternalDecomposeApi::class)
object ChildKeyHashFunction : (Child<*, *>) -> String {
    override fun invoke(child: Child<*, *>): String {
        return child.keyHashString()
    }
}
