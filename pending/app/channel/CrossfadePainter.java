/*
 * Crossfades from one painter to another over a fixed duration and reports an intrinsic size built
 * from both. On its first unfinished draw it records a start instant from clock. Each later draw
 * turns the time since that instant into progress and draws fromPainter, then toPainter, with
 * alphas taken from it. Each draw also bumps invalidateTick until progress reaches 1. At that
 * point it marks itself done, drops fromPainter, and from then on draws only toPainter. Both
 * layers go through drawPainter, which sizes each painter using contentScale and centres it in the
 * draw area.
 */
package app.channel;

import O3.Q0_2;

import app.dispatch4.o0_2;

import x3.C_2;

public final class CrossfadePainter extends C3.d_2 {
    /**
     * Null until the first unfinished draw, which sets it once from clock; every later frame
     * measures progress from it.
     */
    public uf.o_2 startInstant;
    /**
     * Set from unclamped progress in i; once true, i draws only toPainter at the current alpha and
     * does no timing.
     */
    public boolean isDone;
    /**
     * Set through d and passed to every painter that drawPainter draws.
     */
    public C_2 colorFilter;
    public final C3.d_2 toPainter;
    public final O3.x_2 contentScale;
    public final long duration;
    public final uf.q_2 clock;
    public final boolean reverse;
    public final boolean fallbackToSize;
    public final o0_2 invalidateTick;
    /**
     * Overall opacity set by b; i multiplies it into both layers, so alpha 0.5 at progress 0.5
     * draws the target at 0.25.
     */
    public float alpha;
    /**
     * Set to null when the fade finishes; after that h reads its size as 0L.
     */
    public C3.d_2 fromPainter;

    public CrossfadePainter(C3.d_2 from, C3.d_2 to, O3.x_2 scale, long duration, boolean reverse, boolean fallbackToSize) {
        uf.p_2 clock = uf.p_2.a;
        super();
        this.toPainter = to;
        this.contentScale = scale;
        this.duration = duration;
        this.clock = clock;
        this.reverse = reverse;
        this.fallbackToSize = fallbackToSize;
        this.invalidateTick = new o0_2(0);
        this.alpha = 1.0f;
        this.fromPainter = from;
    }

    @Override
    public final boolean b(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean d(C_2 colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    /**
     * The larger width and the larger height are taken separately, so from 100x50 and to 80x120
     * give 100x120. A null painter counts as 0L, a specified zero size, so the other painter's
     * size wins the max. If one side is unspecified, fallbackToSize returns the specified side;
     * otherwise the unspecified value is returned.
     */
    @Override
    public final long h() {
        long toSize = 0L;
        long fromSize;

        C3.d_2 painter = this.fromPainter;
        if (painter != null) {
            fromSize = painter.h();
        } else {
            fromSize = 0L;
        }
        C3.d_2 painter2 = this.toPainter;
        if (painter2 != null) {
            toSize = painter2.h();
        }

        // 9205357640488583168L packs two NaN floats, i.e. an unspecified size.
        boolean fromSpecified = fromSize != 9205357640488583168L;
        boolean toSpecified = toSize != 9205357640488583168L;
        if (fromSpecified && toSpecified) {
            float maxW = Math.max(Float.intBitsToFloat((int) (fromSize >> 32)), Float.intBitsToFloat((int) (toSize >> 32)));
            float maxH = Math.max(Float.intBitsToFloat((int) (fromSize & 0xffffffffL)),
                    Float.intBitsToFloat((int) (toSize & 0xffffffffL)));
            return (long) Float.floatToRawIntBits(maxW) << 32 | Float.floatToRawIntBits(maxH) & 0xffffffffL;
        }
        if (this.fallbackToSize) {
            if (fromSpecified) {
                return fromSize;
            }
            if (toSpecified) {
                return toSize;
            }
        }
        return 9205357640488583168L;
    }

    @Override
    public final void i(z3.f_2 drawScope) {
        boolean done = this.isDone;
        C3.d_2 toPainter = this.toPainter;

        if (done) {
            drawPainter(drawScope, toPainter, this.alpha);
            return;
        }

        uf.o_2 start = this.startInstant;

        if (start == null) {
            start = this.clock.a();
            this.startInstant = start;
        }

        // The time counted from start, divided by duration, with no clamping here: 150 of 300
        // gives 0.5 and 450 of 300 gives 1.5.
        float rawProgress = (float) uf.d_2.d(uf.o_2.a(start.x)) / uf.d_2.d(this.duration);

        float clamped = Ze.f_2.n(rawProgress, 0.0f, 1.0f);
        float currentAlpha = this.alpha;
        float toAlpha = currentAlpha * clamped;
        // With alpha 1 and clamped progress 0.25 the target gets 0.25. In reverse the source gets
        // 0.75, so the two add up to alpha; otherwise the source stays at 1.
        float fromAlpha = this.reverse ? currentAlpha - toAlpha : currentAlpha;

        // Uses the unclamped value, so the frame that reaches 1 still draws both layers, at
        // clamped progress 1.
        this.isDone = rawProgress >= 1.0f;

        drawPainter(drawScope, this.fromPainter, fromAlpha);
        drawPainter(drawScope, toPainter, toAlpha);

        if (this.isDone) {
            // Released once finished, so later frames and h see only toPainter.
            this.fromPainter = null;
            return;
        }

        // Changing the state keeps the fade running on later frames.
        o0_2 tick = this.invalidateTick;
        tick.h(tick.f() + 1);
    }

    /**
     * Returns early for a null painter or for an alpha of zero or less, which is how a fully faded
     * reversed source is skipped.
     */
    public final void drawPainter(z3.f_2 drawScope, C3.d_2 painter, float painterAlpha) {
        if (painter == null || painterAlpha <= 0.0f) {
            return;
        }
        long drawSize = drawScope.e();
        long intrinsicSize = painter.h();
        long targetSize = drawSize;
        // The content-scale size is used only when both the intrinsic size and the draw size are
        // specified and w3.k_2.f is false for each; otherwise the painter takes the full draw
        // size.
        if (intrinsicSize != 9205357640488583168L && !w3.k_2.f(intrinsicSize)
                && drawSize != 9205357640488583168L && !w3.k_2.f(drawSize)) {
            targetSize = Q0_2.k(intrinsicSize, this.contentScale.a(intrinsicSize, drawSize));
        }

        // Without a usable draw size there is nothing to centre against, so the painter is drawn
        // with no offset.
        if (drawSize == 9205357640488583168L || w3.k_2.f(drawSize)) {
            painter.g(drawScope, targetSize, painterAlpha, this.colorFilter);
            return;
        }

        // Centre the scaled painter within the draw area.
        float offsetX = (Float.intBitsToFloat((int) (drawSize >> 32)) - Float.intBitsToFloat((int) (targetSize >> 32))) / 2;
        float offsetY = (Float.intBitsToFloat((int) (drawSize & 0xffffffffL))
                - Float.intBitsToFloat((int) (targetSize & 0xffffffffL))) / 2;

        ((o7.b_2) drawScope.z0().x).d(offsetX, offsetY, offsetX, offsetY);

        // The finally block applies the negated offsets, so the shift is undone even if the
        // painter throws.
        try {
            painter.g(drawScope, targetSize, painterAlpha, this.colorFilter);
        } finally {
            ((o7.b_2) drawScope.z0().x).d(-offsetX, -offsetY, -offsetX, -offsetY);
        }
    }
}
