/*
 * Describes a named syntax theme: a String key plus nine Int values, one per kind of text such as
 * keyword, string, comment and punctuation. Themes are compared by value, and equals, hashCode and
 * toString all cover all ten properties.
 */
package highlight.model

class SyntaxTheme(
    val key: String,
    val code: Int,
    val keyword: Int,
    val string: Int,
    val literal: Int,
    val comment: Int,
    val metadata: Int,
    val multilineComment: Int,
    val punctuation: Int,
    val mark: Int
) {
  /**
   * Empty, but it gives SyntaxTheme.Companion as a receiver for extension members.
   */
  companion object

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyntaxTheme) return false
    if (key != other.key) return false
    if (code != other.code) return false
    if (keyword != other.keyword) return false
    if (string != other.string) return false
    if (literal != other.literal) return false
    if (comment != other.comment) return false
    if (metadata != other.metadata) return false
    if (multilineComment != other.multilineComment) return false
    if (punctuation != other.punctuation) return false
    if (mark != other.mark) return false
    return true
  }

  /**
   * Starts from key's hash and folds in each Int as 31 * result + field, in the same order as
   * equals. Overflow simply wraps in Int arithmetic, which still yields a usable hash.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + code
    result = 31 * result + keyword
    result = 31 * result + string
    result = 31 * result + literal
    result = 31 * result + comment
    result = 31 * result + metadata
    result = 31 * result + multilineComment
    result = 31 * result + punctuation
    result = 31 * result + mark
    return result
  }

  override fun toString(): String {
    return "SyntaxTheme(key=$key, code=$code, keyword=$keyword, string=$string, literal=$literal," +
        " comment=$comment, metadata=$metadata, multilineComment=$multilineComment," +
        " punctuation=$punctuation, mark=$mark)"
  }
}
