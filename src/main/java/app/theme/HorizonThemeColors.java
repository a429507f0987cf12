/*
 * Holds a theme palette that never changes after construction: a light or dark flag and fourteen
 * colours stored as long values. The constructor assigns every field once. equals, hashCode and
 * toString each walk the same fifteen fields in the same order. Colour comparison and printing go
 * through ColorUtils rather than raw long operations.
 */
package app.theme;




public final class HorizonThemeColors {
    /**
     * Either the j13 argument or, when bit 0x2000 of the constructor mask is set, the
     * cellBackground value.
     */
    public final long appBackground;
    public final long border;
    public final long cellBackground;
    public final long cellBackgroundTranslucent;
    public final long divider;
    public final long highlightBackground;
    public final boolean isLight;
    public final long link;
    public final long onPrimary;
    public final long primary;
    public final long primaryText;
    public final long secondaryText;
    public final long tertiary;
    public final long tombstone;
    public final long unread;

    /**
     * The colour arguments j through j12 fill primary through tombstone in order, and j13 is the
     * appBackground candidate. Of the mask i only bit 0x2000 is read. Example: with i = 0x2000
     * appBackground copies j8 and j13 is discarded; with i = 0 appBackground is j13.
     */
    public HorizonThemeColors(boolean z, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, int i) {
        // Bit 0x2000 of the defaults mask: appBackground falls back to cellBackground
        long j14 = (i & 0x2000) != 0 ? j8 : j13;
        this.isLight = z;
        this.primary = j;
        this.primaryText = j2;
        this.secondaryText = j3;
        this.tertiary = j4;
        this.onPrimary = j5;
        this.link = j6;
        this.divider = j7;
        this.cellBackground = j8;
        this.cellBackgroundTranslucent = j9;
        this.highlightBackground = j10;
        this.unread = j11;
        this.tombstone = j12;
        this.appBackground = j14;
        // border receives j7, the divider argument, so after construction border always equals
        // divider and no separate border value can be supplied.
        this.border = j7;
    }

    /**
     * Checks isLight first, then each colour with ColorUtils.areEqual in constructor order,
     * returning false at the first mismatch; a null or differently typed argument is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizonThemeColors)) {
            return false;
        }
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) obj;
        if (this.isLight != horizonThemeColors.isLight) {
            return false;
        }
        if (!ColorUtils.areEqual(this.primary, horizonThemeColors.primary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.primaryText, horizonThemeColors.primaryText)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.secondaryText, horizonThemeColors.secondaryText)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.tertiary, horizonThemeColors.tertiary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.onPrimary, horizonThemeColors.onPrimary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.link, horizonThemeColors.link)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.divider, horizonThemeColors.divider)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.cellBackground, horizonThemeColors.cellBackground)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.cellBackgroundTranslucent, horizonThemeColors.cellBackgroundTranslucent)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.highlightBackground, horizonThemeColors.highlightBackground)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.unread, horizonThemeColors.unread)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.tombstone, horizonThemeColors.tombstone)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.appBackground, horizonThemeColors.appBackground)) {
            return false;
        }
        // The last comparison's result is returned directly, so equality requires all fifteen
        // checks to pass.
        return ColorUtils.areEqual(this.border, horizonThemeColors.border);
    }

    /**
     * Combines the fields in the same order as equals using the multiply-by-31 scheme, with int
     * overflow simply wrapping. Because border always equals divider, that value contributes
     * twice.
     */
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.isLight) * 31;
        int iG = (iHashCode + Long.hashCode(this.primary)) * 31;
        int iG2 = (iG + Long.hashCode(this.primaryText)) * 31;
        int iG3 = (iG2 + Long.hashCode(this.secondaryText)) * 31;
        int iG4 = (iG3 + Long.hashCode(this.tertiary)) * 31;
        int iG5 = (iG4 + Long.hashCode(this.onPrimary)) * 31;
        int iG6 = (iG5 + Long.hashCode(this.link)) * 31;
        int iG7 = (iG6 + Long.hashCode(this.divider)) * 31;
        int iG8 = (iG7 + Long.hashCode(this.cellBackground)) * 31;
        int iG9 = (iG8 + Long.hashCode(this.cellBackgroundTranslucent)) * 31;
        int iG10 = (iG9 + Long.hashCode(this.highlightBackground)) * 31;
        int iG11 = (iG10 + Long.hashCode(this.unread)) * 31;
        int iG12 = (iG11 + Long.hashCode(this.tombstone)) * 31;
        int iG13 = (iG12 + Long.hashCode(this.appBackground)) * 31;
        // border is added without a final multiply, closing the chain.
        return Long.hashCode(this.border) + iG13;
    }

    /**
     * Each color is rendered by ColorUtils.colorToString. The pieces are appended in
     * order, so each label is written before the value that follows it.
     */
    @Override
    public final String toString() {
        String strI = ColorUtils.colorToString(this.primary);
        String strI2 = ColorUtils.colorToString(this.primaryText);
        String strI3 = ColorUtils.colorToString(this.secondaryText);
        String strI4 = ColorUtils.colorToString(this.tertiary);
        String strI5 = ColorUtils.colorToString(this.onPrimary);
        String strI6 = ColorUtils.colorToString(this.link);
        String strI7 = ColorUtils.colorToString(this.divider);
        String strI8 = ColorUtils.colorToString(this.cellBackground);
        String strI9 = ColorUtils.colorToString(this.cellBackgroundTranslucent);
        String strI10 = ColorUtils.colorToString(this.highlightBackground);
        String strI11 = ColorUtils.colorToString(this.unread);
        String strI12 = ColorUtils.colorToString(this.tombstone);
        String strI13 = ColorUtils.colorToString(this.appBackground);
        String strI14 = ColorUtils.colorToString(this.border);
        StringBuilder sb = new StringBuilder("HorizonThemeColors(isLight=");
        sb.append(this.isLight);
        sb.append(", primary=");
        sb.append(strI);
        sb.append(", primaryText=");
        sb.append(strI2).append(", secondaryText=").append(strI3).append(", tertiary=");
        sb.append(strI4).append(", onPrimary=").append(strI5).append(", link=");
        sb.append(strI6).append(", divider=").append(strI7).append(", cellBackground=");
        sb.append(strI8).append(", cellBackgroundTranslucent=").append(strI9).append(", highlightBackground=");
        sb.append(strI10).append(", unread=").append(strI11).append(", tombstone=");
        sb.append(strI12).append(", appBackground=").append(strI13).append(", border=");
        return sb.append(strI14).append(")").toString();
    }
}
