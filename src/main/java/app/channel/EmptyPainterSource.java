/*
 * Singleton PainterSource that supplies no painter. getPainter returns null, every
 * EmptyPainterSource equals every other, the hash is fixed and toString gives "Empty", so it
 * behaves as a value object.
 */
package app.channel;

public final class EmptyPainterSource implements PainterSource {
    public static final EmptyPainterSource EMPTY = new EmptyPainterSource();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter getPainter() {
        // Code using this source must handle a null painter, since this is the empty case.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyPainterSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1625786264;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
