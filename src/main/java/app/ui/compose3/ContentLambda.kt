/*
 * Gives two composable bodies chosen by id, both run through withComposer with the Composer taken
 * from the second argument. For id 0 the first argument must be a TabIndicatorScope, and the Box
 * is offset to the tab at index `value` and drawn with zIndex -1 so it sits beneath siblings at
 * the default zIndex. For other ids, `value` names a string template whose terms_link and
 * privacy_policy_link placeholders Phrase fills with two other resource strings. The filled text
 * gets one base style, then a clickable range over each inserted string, and is shown centred in
 * the theme's body typography.
 */
package app.ui.compose3

import android.text.SpannableStringBuilder
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.font.FontWeight as H
import app.home.withComposer
import app.theme.AppTheme
import links.OpenLinkListener
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.squareup.phrase.Phrase

// Composable lambda bodies: id 0 draws the secondary tab row indicator for the tab at `value`,
// any other id shows the text from string resource `value` with clickable terms and privacy policy links.
class ContentLambda(val value: Int, val id: Int) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (this.id) {
      0 -> {
        // Only the first two arguments are read; p3 is ignored in both branches.
        val scope = p1 as TabIndicatorScope
        val composer = p2 as Composer
        withComposer(composer) {
          // One shape for border and background keeps the outline and the fill on the same
          // corners.
          val shape = MaterialTheme.shapes.small
          Box(
            with(scope) { Modifier.fillMaxSize().tabIndicatorOffset(value) }
              .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f), shape)
              .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), shape)
              .zIndex(-1.0f)
          )
        }
      }

      else -> {
        val composer = p2 as Composer
        withComposer(composer) {
        val textColor = AppTheme.colors.textPrimary.copy(alpha = 0.6f)
        val spanStyle = SpanStyle(textColor)
        val linkColor = AppTheme.colors.textPrimary.copy(alpha = 0.8f)
        // Links stand out from the body text by higher alpha, 0.8 against 0.6, and by semi-bold
        // weight.
        val linkSpanStyle = SpanStyle(linkColor, fontWeight = H.SemiBold)
        val linkStyles = TextLinkStyles(linkSpanStyle)
        val context = LocalContext.current

        val termsTag = stringResource(2131821713)
        // Listener remembered per context
        // A new listener is created only when the context has changed or no listener is stored
        // yet; otherwise the stored one is reused across recompositions.
        val termsListener: LinkInteractionListener = remember(context) { OpenLinkListener(context, 0) }
        val termsLink = LinkAnnotation.Clickable(termsTag, linkStyles, termsListener)

        val privacyTag = stringResource(2131821712)
        // Each link keeps its own stored listener.
        val privacyListener: LinkInteractionListener = remember(context) { OpenLinkListener(context, 1) }
        val privacyLink = LinkAnnotation.Clickable(privacyTag, linkStyles, privacyListener)

        val termsLinkText = stringResource(2131821046)
        val privacyLinkText = stringResource(2131820961)
        val template = stringResource(this.value)
        // Phrase rejects a key missing from the template in put and fails in format if a template
        // key stays unset, so the resource must hold exactly these two placeholders.
        val phrase = Phrase.from(template)
        phrase.put("terms_link", termsLinkText)
        phrase.put("privacy_policy_link", privacyLinkText)
        val sequence: CharSequence = phrase.format()
        val text = sequence.toString()
        val builder = AnnotatedString.Builder()
        builder.append(text)
        // The base style covers every character; the link ranges added next are layered over it.
        builder.addStyle(spanStyle, 0, (sequence as SpannableStringBuilder).length)
        // indexOf takes the first occurrence, so with text Read Terms and link text Terms the
        // range runs from 5 to 10.
        val termsStart = sequence.indexOf(termsLinkText)
        builder.addLink(termsLink, termsStart, termsLinkText.length + termsStart)
        val privacyStart = sequence.indexOf(privacyLinkText)
        builder.addLink(privacyLink, privacyStart, privacyLinkText.length + privacyStart)
        val annotatedText = builder.toAnnotatedString()
        val bodyStyle = AppTheme.typography.body
        // The same 8 dp pads left, right and bottom; the top gets none.
        val padding = 8f
        Text(
          annotatedText,
          Modifier.padding(horizontal = padding.dp).padding(bottom = padding.dp),
          textAlign = TextAlign.Center, style = bodyStyle
        )
        }
      }
    }
  }
}
