/*
 * A format part that also exposes the field it stands for, alongside its parser and pattern.
 */
package format;

import parsing.Parser;

import pattern.Pattern;

public interface FormatElement {
    Parser getParser();

    Pattern getPattern();

    FormatField getField();
}
