/*
 * Drops trailing search configs, so [Main, Search(a)] becomes [Main]; a stack of only search
 * configs keeps its first entry.
 */
package app.grok.history

class LastNonSearchSelector : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) =
        stack.dropLastWhile { it is SearchConfig }.ifEmpty { listOfNotNull(stack.firstOrNull()) }
}
