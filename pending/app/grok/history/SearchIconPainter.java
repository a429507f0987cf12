/*
 * CrossfadeBase subclass that only keeps the icon resource passed to it.
 */
package app.grok.history;

import icons.IconResource;

public final class SearchIconPainter extends CrossfadeBase {
    public final IconResource icon;

    public SearchIconPainter(IconResource icon) {
        this.icon = icon;
    }
}
