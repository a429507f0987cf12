/*
 * Holds optional text attributes, each of which stays unset until given a value, and merges a
 * second style into the gaps without overriding what is already set. Int fields use -1 as unset,
 * references use null, and lineHeight uses Float.MAX_VALUE. Color and background rely on hasColor
 * and hasBackground instead of a sentinel value.
 */
package app.textstyle;

import android.text.Layout;

public final class TextStyle2 {
    /**
     * Has no sentinel of its own; whether it is set is judged by fontSizeUnit, and mergeFrom
     * copies it only together with that unit.
     */
    public float fontSize;
    /**
     * Never read or written by mergeFrom, so it is not taken over from a merged style.
     */
    public String localeTag;
    public int color = 0;
    public int fontWeight = -1;
    public int fontStyle = -1;
    public int textDecoration = -1;
    public String fontFamily = null;
    public String languageTag = null;
    public int textIndent = -1;
    public int hyphens = -1;
    public Layout.Alignment textAlign = null;
    public Layout.Alignment textDirection = null;
    public int letterSpacingType = -1;
    public int backgroundColor = 0;
    public int fontSizeUnit = -1;
    public TextShadow shadow = null;
    public int fontVariation = -1;
    /**
     * Float.MAX_VALUE marks it unset; any other value, 0 included, counts as set.
     */
    public float lineHeight = Float.MAX_VALUE;
    public String fontFeatureSettings = null;
    /**
     * Only these flags decide whether color and backgroundColor count as set, so write each value
     * and its flag together.
     */
    public boolean hasColor = false;
    public boolean hasBackground = false;

    // Fills every attribute that is still unset here from the given style.
    public final void mergeFrom(TextStyle2 textStyle2) {
        // A null source leaves every attribute unchanged; since only gaps are filled, merging a
        // and then b gives a's values precedence wherever both set an attribute.
        if (textStyle2 == null) {
            return;
        }
        if (!this.hasColor && textStyle2.hasColor) {
            this.color = textStyle2.color;
            this.hasColor = true;
        }
        // Copying an unset -1 from the source keeps this field unset, so no source check is
        // needed; for example, -1 here and 2 there gives 2, while 1 here stays 1.
        if (this.textDecoration == -1) {
            this.textDecoration = textStyle2.textDecoration;
        }
        if (this.fontVariation == -1) {
            this.fontVariation = textStyle2.fontVariation;
        }
        if (this.fontFamily == null) {
            String str = textStyle2.fontFamily;
            if (str != null) {
                this.fontFamily = str;
            }
        }
        if (this.fontWeight == -1) {
            this.fontWeight = textStyle2.fontWeight;
        }
        if (this.fontStyle == -1) {
            this.fontStyle = textStyle2.fontStyle;
        }
        if (this.hyphens == -1) {
            this.hyphens = textStyle2.hyphens;
        }
        if (this.textAlign == null) {
            Layout.Alignment alignment = textStyle2.textAlign;
            if (alignment != null) {
                this.textAlign = alignment;
            }
        }
        if (this.textDirection == null) {
            Layout.Alignment alignment2 = textStyle2.textDirection;
            if (alignment2 != null) {
                this.textDirection = alignment2;
            }
        }
        if (this.letterSpacingType == -1) {
            this.letterSpacingType = textStyle2.letterSpacingType;
        }
        // Size and unit move as a pair, so a size is never combined with another style's unit.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = textStyle2.fontSizeUnit;
            this.fontSize = textStyle2.fontSize;
        }
        if (this.shadow == null) {
            this.shadow = textStyle2.shadow;
        }
        if (this.lineHeight == Float.MAX_VALUE) {
            this.lineHeight = textStyle2.lineHeight;
        }
        if (this.fontFeatureSettings == null) {
            this.fontFeatureSettings = textStyle2.fontFeatureSettings;
        }
        if (this.languageTag == null) {
            this.languageTag = textStyle2.languageTag;
        }
        if (!this.hasBackground && textStyle2.hasBackground) {
            this.backgroundColor = textStyle2.backgroundColor;
            this.hasBackground = true;
        }
        // Same effect as the other -1 checks: the value is copied only when this field is unset
        // and the source's is set.
        if (this.textIndent != -1 || textStyle2.textIndent == -1) {
            return;
        }
        this.textIndent = textStyle2.textIndent;
    }
}
