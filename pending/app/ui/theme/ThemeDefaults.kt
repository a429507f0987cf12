package app.ui.theme

import app.dispatch4.ByteBufferWrapper
import app.dispatch4.ComposerEmptyValue
import app.dispatch4.CompositionKey
import app.font.FontFamilyHolder
import app.ui.ElementSubmitEvent

val defaultSpec = CompositionKey(ComposerEmptyValue.Default, ElementSubmitEvent(8))
val defaultFloatSpec = ByteBufferWrapper(ElementSubmitEvent(9))

/**
 * Used for title1; returns Emphasized, the weight title2 through title4 use.
 */
fun FontFamilyHolder.Companion.defaultFontWeight(): FontFamilyHolder = FontFamilyHolder.Emphasized
