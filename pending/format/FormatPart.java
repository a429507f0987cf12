/*
 * A piece of a format that can yield both a parser and a pattern for itself.
 */
package format;

import parsing.Parser;

import pattern.Pattern;

public interface FormatPart {
    Parser getParser();

    Pattern getPattern();
}
