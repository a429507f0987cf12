/*
 * Drives the visible prefix of a string from one Animatable float that counts characters. A
 * launched effect animates it, and composition reads it to trim the text.
 */
package app.ui.text

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * [text] typed out one character after another over [animationSpec] (again and again when
 * [repeat]); a new text types from its start.
 */
@Composable
fun TypewriterText(
    text: String,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float>,
    style: TextStyle = TextStyle.Default,
    repeat: Boolean = false,
) {
    // Keyed on text, so a new text gets a fresh Animatable at 0; a change of repeat alone keeps
    // the current value.
    val shown = remember(text) { Animatable(0f) }
    LaunchedEffect(text, repeat) {
        // infiniteRepeatable accepts only duration-based specs, so a spring or any other spec
        // plays once even when repeat is true.
        val spec = if (repeat && animationSpec is DurationBasedAnimationSpec<Float>) {
            infiniteRepeatable(animationSpec, RepeatMode.Restart)
        } else {
            animationSpec
        }
        shown.animateTo(text.length.toFloat(), spec)
    }
    // toInt truncates, so a character appears only once the value passes its end; for example,
    // "abc" at 2.7 shows "ab".
    Text(text.take(shown.value.toInt()), modifier, style = style)
}
