package app.channel;

public interface PainterSource {
    /**
     * May return null, as EmptyPainterSource does.
     */
    C3.d_2 getPainter();
}
