/*
 * Draws a V7.p_2 drawable as a painter, reporting its width and height as the intrinsic size and
 * stretching it to fill the draw area.
 */
package app.channel;

import D2.E0_2;

public final class DrawablePainter extends C3.d_2 {
    public final V7.p_2 drawable;

    public DrawablePainter(V7.p_2 drawable) {
        this.drawable = drawable;
    }

    @Override
    public final long h() {
        V7.p_2 drawable = this.drawable;
        int width = drawable.getWidth();
        // A width or height of zero or less becomes NaN; when both do, the packed result is the
        // unspecified size that CrossfadePainter checks for.
        float widthF = width > 0 ? width : Float.NaN;
        int height = drawable.getHeight();
        float heightF = height > 0 ? height : Float.NaN;
        return (long) Float.floatToRawIntBits(widthF) << 32 | Float.floatToRawIntBits(heightF) & 0xffffffffL;
    }

    @Override
    public final void i(z3.f_2 drawScope) {
        V7.p_2 drawable = this.drawable;
        int width = drawable.getWidth();
        // Example: a drawable 50 wide in an area 200 wide gets scaleX 4, and a non-positive width
        // keeps the scale at 1.
        float scaleX = width > 0 ? Float.intBitsToFloat((int) (drawScope.e() >> 32)) / width : 1.0f;
        int height = drawable.getHeight();
        float scaleY = height > 0 ? Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) / height : 1.0f;
        E0_2 drawContext = drawScope.z0();
        long savedSize = drawContext.F();
        // Scaling happens after this call, and the finally block passes savedSize to C.t_2.z even
        // if drawing throws.
        drawContext.w().i();
        try {
            // Scale the canvas so the image fills the draw area.
            ((o7.b_2) drawContext.x).j(scaleX, scaleY, 0L);
            drawable.b(x3.c_2.a(drawScope.z0().w()));
        } finally {
            C.t_2.z(drawContext, savedSize);
        }
    }
}
