/*
 * One class plays four roles, and kind selects behavior only in create and applyCurve. apply loads
 * transport contexts from an SQLite database, and create forwards a FlagState to
 * FirebaseInstallationsRegistrar or FirebasePerfRegistrar. currentTimeMillis reads the system
 * clock, and applyCurve maps a channel value through a transfer function chosen by kind. apply and
 * currentTimeMillis ignore kind.
 */
package transport;

import app.compose3.VoiceSessionHolder;

import flags.FlagState;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import components.ComponentCreator;

import contexts.SessionBuilders;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import java.util.ArrayList;

import persistence.DbFunction;

import priorities.PriorityCodes;

import colorspace.TransferCurve;
import colorspace.TransferCurves;

public final class ModeSwitchingAdapter implements ComponentCreator, DbFunction, TimeProvider, TransferCurve {
    public final int kind;

    public ModeSwitchingAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // The join keeps only contexts referenced by at least one events row, and DISTINCT
        // collapses a context used by many events into a single row.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                VoiceSessionHolder builder = SessionBuilders.newBuilder();
                builder.setName(rawQuery.getString(1));
                builder.priority = PriorityCodes.fromCode(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // A null extras column stays null. Otherwise the text is Base64-decoded with
                // default flags, which throws on malformed text, and the finally block still
                // closes the cursor.
                builder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            rawQuery.close();
        }
    }

    @Override
    public Object create(FlagState flagState) {
        int i = this.kind;
        // Kind 0 selects FirebaseInstallationsRegistrar. Every other kind, including the curve
        // kinds 5 to 10, falls through to FirebasePerfRegistrar.
        if (i == 0) {
            return FirebaseInstallationsRegistrar.a(flagState);
        }
        switch (i) {
            default:
                return FirebasePerfRegistrar.a(flagState);
        }
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public double applyCurve(double value) {
        // Kinds 5 and 6 are computed inline and kinds 7 to 10 delegate to TransferCurves. Any
        // other kind returns the input unchanged, so kinds 0 to 4 act as identity curves.
        switch (this.kind) {
            case 5:
                // Extended sRGB: linear to encoded, sign kept
                double abs = value < 0.0 ? -value : value;
                // Below the threshold the linear segment divides by 0.07739938..., so 0.001
                // encodes to about 0.01292. copySign then puts the input's sign back on the
                // result.
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, value);
            case 6:
                // Extended sRGB: encoded to linear, sign kept
                double abs2 = value < 0.0 ? -value : value;
                // For example, -0.02 lies under 0.04045 in magnitude, so it maps to 0.07739938 *
                // 0.02, about 0.001548, and copySign turns that into -0.001548.
                return Math.copySign(abs2 >= 0.04045 ? Math.pow(0.9478672985781991 * abs2 + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * abs2, value);
            case 7: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.delinearize(TransferCurves.curveParams, value);
            }
            case 8: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.linearize(TransferCurves.curveParams, value);
            }
            case 9: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.delinearizeVariant(TransferCurves.variantParams, value);
            }
            case 10: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.linearizeVariant(TransferCurves.variantParams, value);
            }
            default:
                return value;
        }
    }
}
