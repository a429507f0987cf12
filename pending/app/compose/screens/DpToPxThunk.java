package app.compose.screens;

import callback.Callback2;

/**
 * Returns the captured density applied to the captured dp value; both cases do the same.
 */
public final class DpToPxThunk implements Callback2 {
    public final o4.d_2 density;
    public final float dp;
    public final int caseId;

    public DpToPxThunk(o4.d_2 density, float dp, int caseId) {
        this.caseId = caseId;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public Object invoke() {
        // caseId does not change the result. Every value, unknown ones included, calls w0 on the
        // captured density with dp.
        switch (caseId) {
            case 0: return density.w0(dp);
            default: return density.w0(dp);
        }
    }
}
