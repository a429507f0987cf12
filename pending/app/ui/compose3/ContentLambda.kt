package app.ui.compose3

import app.compose.screens.U4_2
import app.compose.screens.k5_2
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import b4.C_2
import b4.Z_2
import b4.i0_2
import com.google.android.gms.internal.measurement.G1_2
import app.dispatch4.s_2
import f4.H
import links.OpenLinkListener
import m4.y_2
import x3.A_2
import z2.r_2

// Composable lambda bodies: id 0 draws the secondary tab row indicator for the tab at `value`,
// any other id shows the text from string resource `value` with clickable terms and privacy policy links.
class ContentLambda(val value: Int, val id: Int) : (Any?, Any?, Any?) -> Unit {
  /**
   * p1 is the tab indicator scope only for id 0; p2 is always the composer, and p3 is never read.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (this.id) {
      0 -> {
        val scope = p1 as U4_2
        val composer = p2 as Composer
        val modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
        r_2.a(
          G9.a_2.N(
            androidx.compose.foundation.a_2.b(
              G1_2.g(
                modifier.then(TabIndicatorModifier(scope.a, this.value, scope.b)),
                1,
                A_2.b(0.5f, L8.e_2.A(composer).h),
                L8.e_2.C(composer).e
              ),
              A_2.b(0.5f, L8.e_2.A(composer).k),
              L8.e_2.C(composer).e
            ),
            -1.0f
          ),
          composer,
          0
        )
      }

      else -> {
        val composer = p2 as Composer
        // Body text is drawn at 60% alpha of the theme colour; links use the same colour at 80%
        // alpha.
        val textColor = A_2.b(0.6f, L8.e_2.A(composer).d)
        val spanStyle = Z_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
        val linkColor = A_2.b(0.8f, L8.e_2.A(composer).d)
        val linkSpanStyle = Z_2(linkColor, 0L, H.D0, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
        val linkStyles = i0_2(linkSpanStyle, null, null, 14)
        val composerImpl = composer as s_2
        val context = composerImpl.j(LocalContext) as Context

        val termsTag = ha.b_2.C(composerImpl, 2131821713)
        // Listener remembered per context
        composerImpl.W(5004770)
        val termsContextChanged = composerImpl.h(context)
        var termsListener = composerImpl.K()
        val empty = e3.n_2.b
        // A new listener is created only when the context has changed or no listener is stored
        // yet; otherwise the stored one is reused across recompositions.
        if (termsContextChanged || termsListener === empty) {
          termsListener = OpenLinkListener(context, 0)
          composerImpl.h0(termsListener)
        }
        composerImpl.p(false)
        val termsLink = b4.A_2(termsTag, linkStyles, termsListener as C_2)

        val privacyTag = ha.b_2.C(composerImpl, 2131821712)
        // The same key is reused, but this is a separate W/p pair, so each link keeps its own
        // stored listener.
        composerImpl.W(5004770)
        val privacyContextChanged = composerImpl.h(context)
        var privacyListener = composerImpl.K()
        if (privacyContextChanged || privacyListener === empty) {
          privacyListener = OpenLinkListener(context, 1)
          composerImpl.h0(privacyListener)
        }
        composerImpl.p(false)
        val privacyLink = b4.A_2(privacyTag, linkStyles, privacyListener as C_2)

        val termsLinkText = ha.b_2.C(composerImpl, 2131821046)
        val privacyLinkText = ha.b_2.C(composerImpl, 2131820961)
        val template = ha.b_2.C(composerImpl, this.value)
        // The template must contain the terms_link and privacy_policy_link placeholders, which are
        // filled with the localized link texts.
        val phrase = pc.e_2(template)
        phrase.c("terms_link", termsLinkText)
        phrase.c("privacy_policy_link", privacyLinkText)
        val sequence: CharSequence = phrase.b()
        val text = sequence.toString()
        val builder = b4.e_2()
        builder.e(text)
        // The base style covers the whole filled text first, and the link annotations are added
        // afterwards over sub-ranges.
        builder.b(spanStyle, 0, (sequence as SpannableStringBuilder).length)
        // The span covers only the first occurrence of the link text in the filled template.
        val termsStart = sequence.indexOf(termsLinkText)
        builder.a(termsLink, termsStart, termsLinkText.length + termsStart)
        val privacyStart = sequence.indexOf(privacyLinkText)
        builder.a(privacyLink, privacyStart, privacyLinkText.length + privacyStart)
        val annotatedText = builder.l()
        val bodyStyle = L8.e_2.E(composerImpl).j
        // 8 is used as horizontal padding and then as bottom padding.
        val padding = 8f
        k5_2.e(
          annotatedText,
          androidx.compose.foundation.layout.c_2.o(
            androidx.compose.foundation.layout.c_2.m(Modifier, padding, 0.0f, 2),
            0.0f,
            0.0f,
            0.0f,
            padding,
            7
          ),
          0L, null, 0L, null, null, null, 0L, null, y_2(3), 0L,
          0, false, 0, 0, null, null, bodyStyle, composerImpl, 48, 0, 261116
        )
      }
    }
  }
}
