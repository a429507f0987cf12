package app.home

import ai.x.grok.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.session.ProviderType
import composables.ComposableBlock

/** The sign-in list's shared items and the style its title copies. */
object HomeComposables {
    /**
     * The terms under the provider rows: the template's `{terms_link}` and `{privacy_policy_link}`
     * become links to the terms of service and the privacy policy.
     */
    @JvmField
    val trailingItem = ComposableBlock(-1208093521, { _: Any?, composer: androidx.compose.runtime.Composer, _: Int ->
        withComposer(composer) {
            val template = stringResource(R.string.sign_in_terms)
            val terms = stringResource(R.string.terms_of_service)
            val privacy = stringResource(R.string.privacy_policy)
            val links = listOf("{terms_link}" to (terms to stringResource(R.string.url_terms_of_service)),
                "{privacy_policy_link}" to (privacy to stringResource(R.string.url_privacy_policy)))
            val text = buildAnnotatedString {
                var rest = template
                while (rest.isNotEmpty()) {
                    val next = links.mapNotNull { (key, link) -> rest.indexOf(key).takeIf { it >= 0 }?.let { Triple(it, key, link) } }.minByOrNull { it.first }
                    if (next == null) { append(rest); break }
                    append(rest.substring(0, next.first))
                    pushLink(LinkAnnotation.Url(next.third.second, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))))
                    append(next.third.first)
                    pop()
                    rest = rest.substring(next.first + next.second.length)
                }
            }
            Text(text, Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(bottom = 8.dp), textAlign = TextAlign.Center)
        }
    }, true)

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
        @Suppress("UNCHECKED_CAST") val select = onSelect as (ProviderType, String?) -> Unit
        @Suppress("UNCHECKED_CAST") val event = onEvent as (ItemCopyEvent) -> Unit
        scope.items(account.methods) { method ->
            TextButton({ select(method, account.email) }, Modifier.fillMaxWidth(), enabled = !loading) { Text(method.name) }
        }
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
