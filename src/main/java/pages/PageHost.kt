package pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import app.home.withComposer

/** Hosts a page's content. */
object PageHost {
    /** [content] keyed by [pageIndex], so each page keeps its own state. */
    fun show(pageIndex: Int, content: ComposableLambda, composer: Composer, changed: Int) =
        withComposer(composer) { key(pageIndex) { content.invoke(currentComposer, 0) } }
}
