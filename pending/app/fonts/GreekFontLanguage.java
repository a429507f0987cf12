/*
 * Declares Greek font support: it returns itself, a fixed XML font path, and a fresh array holding
 * the Greek and Greek Extended Unicode blocks.
 */
package app.fonts;

import app.typeface.FontLanguage;

public class GreekFontLanguage implements FontLanguage {

  @Override
  public final Object getSelf() {
    return this;
  }

  @Override
  public final String getFontPath() {
    return "fonts/language_greek.xml";
  }

  @Override
  public final Character.UnicodeBlock[] getUnicodeBlocks() {
    return new Character.UnicodeBlock[] { Character.UnicodeBlock.GREEK, Character.UnicodeBlock.GREEK_EXTENDED };
  }
}
