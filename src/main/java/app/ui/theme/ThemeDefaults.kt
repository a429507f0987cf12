/*
 * Declares two composition locals and a default font weight for the theme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.ui.theme

import androidx.compose.runtime.StaticProvidableCompositionLocal as ByteBufferWrapper
import androidx.compose.runtime.DynamicProvidableCompositionLocal as CompositionKey
import app.font.FontFamilyHolder
import app.font.Emphasized
import androidx.compose.ui.text.font.FontWeight
import app.ui.ElementSubmitEvent

/**
 * Dynamic local with structural equality: readers recompose only when a newly provided value is
 * not equal to the previous one. The ElementSubmitEvent instance is its default factory.
 */
val defaultSpec = CompositionKey(androidx.compose.runtime.structuralEqualityPolicy(), ElementSubmitEvent(8))
/**
 * Static local: changing its provided value recomposes the whole provided subtree instead of
 * tracking individual readers.
 */
val defaultFloatSpec = ByteBufferWrapper(ElementSubmitEvent(9))

/**
 * Always returns FontFamilyHolder.Emphasized.
 */
fun FontWeight.Companion.defaultFontWeight(): FontFamilyHolder = FontFamilyHolder.Emphasized
