/*
 * Implements Function4 so Java can pass it as an animated content body. It receives the scope, the
 * target key, the composer and the changed mask, and it reads the screen's state inside.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.home.ConnectionState
import app.home.withComposer

/**
 * The bodies of an animated content that the Java screens build by [kind] over a screen's
 * [callbacks] and [state]. The first commit builds kind 2 (`app.home.SignInScaffoldLambda` 1, keyed
 * on whether the sign-in state holds an error): the sign-in's last failure, while it has one.
 */
class IndexedContentLambda(val kind: Int, val callbacks: Any?, private val state: State<*>) :
    Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, hasError: Any?, composer: Composer, changed: Int) = withComposer(composer) {
        val error = (state.value as ConnectionState).error
        // The key is compared with true, so a non-Boolean key shows nothing. An exiting content
        // keeps its own key, so the error stays visible while it animates out if the state still
        // holds it.
        if (hasError == true && error != null) Text(error, color = MaterialTheme.colorScheme.error)
    }
}
