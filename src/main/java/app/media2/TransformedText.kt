/*
 * Pairs an AnnotatedString with its OffsetMapping and gives the pair value semantics: two
 * instances are equal when both fields are equal, and hashCode combines them as text.hashCode() *
 * 31 plus offsetMapping.hashCode().
 */
package app.media2

class TransformedText(
   val text: androidx.compose.ui.text.AnnotatedString,
   val offsetMapping: androidx.compose.ui.text.input.OffsetMapping
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is TransformedText) {
         return false
      }
      if (text != other.text) {
         return false
      }
      if (offsetMapping != other.offsetMapping) {
         return false
      }
      return true
   }

   override fun hashCode(): Int {
      val result = text.hashCode() * 31
      return offsetMapping.hashCode() + result
   }

   override fun toString(): String {
      return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ")"
   }
}
