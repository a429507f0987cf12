package app.grok.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A sheet's text field's modifier as the sheet styles it (the outlined field draws its own frame). */
fun Composer.styledFieldModifier(modifier: Modifier): Modifier = modifier
