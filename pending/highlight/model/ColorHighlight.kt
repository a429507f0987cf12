/*
 * Holds one colour highlight, a PhraseLocation paired with an Int rgb value, as a Highlight. Other
 * code builds it with the two-argument constructor. ColorHighlightSerializer builds it with the
 * three-argument one, passing a bitmask of the fields it read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package highlight.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = ColorHighlightSerializer::class)
class ColorHighlight : Highlight {
  @JvmField val location: PhraseLocation
  val rgb: Int

  constructor(rgb: Int, location: PhraseLocation) : super() {
    this.location = location
    this.rgb = rgb
  }

  // Used when deserializing; both elements (mask 0b11) must have been read.
  constructor(seen1: Int, location: PhraseLocation?, rgb: Int) : super() {
    // Example: seen1 = 2 means only rgb was read. 2 and 3 gives 2, not 3, so a missing-field
    // exception naming location is thrown instead of building a half-filled object.
    if (3 != (seen1 and 3)) {
      throwMissingFieldException(seen1, 3, ColorHighlightSerializer.descriptor)
    }
    this.location = location!!
    this.rgb = rgb
  }

  override fun getLocation(): PhraseLocation = location

  /**
   * equals and hashCode both use exactly location and rgb, so equal highlights hash alike.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (other === this) return true
    if (other !is ColorHighlight) return false
    if (location != other.location) return false
    if (rgb != other.rgb) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result: kotlin.Int = location.hashCode()
    result = (31 * result) + rgb.hashCode()
    return result
  }

  override fun toString(): kotlin.String = "ColorHighlight(location=$location, rgb=$rgb)"
}
