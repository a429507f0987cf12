/*
 * Sub-interface of FormatPart that adds no members of its own.
 */
package format;

public interface FormatNode extends FormatPart {
}
