/*
 * Supplies a Compose Painter on request; implementations may return null.
 */
package app.channel;

public interface PainterSource {
    androidx.compose.ui.graphics.painter.Painter getPainter();
}
