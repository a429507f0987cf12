/*
 * Holds pieces the sign-in list composes: the terms item, the rows for an existing account's
 * sign-in ways, and a style copier for the title. The rows are added straight into a
 * LazyListScope, so they become items of the caller's lazy list rather than a separate composable.
 * The callbacks arrive untyped and are cast to their real function types before any row uses them;
 * copyStyle ignores every argument except the size, weight, letter spacing and line height.
 */
package app.home

import ai.x.grok.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.session.ProviderType
import app.ui.compose3.ContentLambda
import composables.ComposableBlock

/** The sign-in list's shared items and the style its title copies. */
object HomeComposables {
    /**
     * The terms under the provider rows: part merged's `app.ui.compose3.ContentLambda` fills the
     * template's `{terms_link}` and `{privacy_policy_link}` with links to the terms of service and
     * the privacy policy.
     */
    @JvmField
    val trailingItem = ComposableBlock(-1208093521, ContentLambda(R.string.sign_in_terms, 1), true)

    /**
     * The ways [account] signs in, one row each ([onSelect] with the way and the account's e-mail),
     * then a new account ([onEvent] with [ItemCopyEvent.CreateNewAccount]).
     */
    @JvmStatic
    fun existingSignInMethods(
        scope: LazyListScope,
        account: ExistingSignInMethods,
        loading: Boolean,
        onEvent: Function1<*, *>,
        onSelect: Function2<*, *, *>,
        defaults: Int,
    ) {
        // The casts are unchecked, so a callback of another shape fails only when a row is
        // clicked, not here.
        @Suppress("UNCHECKED_CAST") val select = onSelect as (ProviderType, String?) -> Unit
        @Suppress("UNCHECKED_CAST") val event = onEvent as (ItemCopyEvent) -> Unit
        // One full-width row per method, in list order, each passing the account's e-mail with its
        // method. An empty list leaves only the new-account row.
        scope.items(account.methods) { method ->
            TextButton({ select(method, account.email) }, Modifier.fillMaxWidth(), enabled = !loading) { Text(method.name) }
        }
        // The new-account row always comes after the methods and, like them, is disabled while
        // loading.
        scope.item {
            TextButton({ event(ItemCopyEvent.CreateNewAccount) }, Modifier.fillMaxWidth(), enabled = !loading) {
                Text(stringResource(R.string.sign_in_create_account))
            }
        }
    }

    /** [style] with a new size, weight, letter spacing and line height; its other values stay. */
    @JvmStatic
    @JvmName("copyStyle")
    fun copyStyle(
        style: TextStyle,
        color: Long,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        letterSpacing: TextUnit,
        background: Any?,
        textAlign: Int,
        lineHeight: TextUnit,
        shadow: Any?,
        decoration: Any?,
        flags: Int,
        defaults: Int,
    ): TextStyle = style.copy(fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing, lineHeight = lineHeight)
}
