/*
 * Immutable value pairing an integer control code with a URL; toString renders it as
 * Ait(controlCode=...,url=...) and passes the builder to G2_2.p to finish it.
 */
package app.ait;

import B5.I_2;

import com.google.android.gms.internal.measurement.G2_2;

public final class AitEntry implements I_2 {

    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ait(controlCode=");
        builder.append(this.controlCode);
        builder.append(",url=");
        return G2_2.p(this.url, ")", builder);
    }
}
