/*
 * Composable lambda that re-calls one of three composables with arguments captured at
 * construction. Each constructor fixes kind. Kind 0 calls
 * EnterPasswordSubtaskSerializerRef.renderHeader with an index, a size, padding values and two
 * composable lambdas. Kind 1 calls AvatarTriangleGroupKt.b with a list, a modifier and a colour
 * provider. Any other kind calls HomeHeaderBackdropKt.d with two backdrop styles and a callback.
 * The first, second and third fields are shared slots whose types depend on kind, so the casts in
 * invoke hold only for the matching constructor.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HeaderBackdropLambda implements Function2 {
    public final int kind;
    /**
     * Holds the padding values, the list or the first backdrop style, depending on kind.
     */
    public final Object first;
    public final float size;
    public final Object second;
    public final Object third;
    public final int index;
    public final int changed;

    public HeaderBackdropLambda(List list, Modifier modifier, x3.u0_2 colorProvider, float f, int i, int i2) {
        this.kind = 1;
        this.first = list;
        this.second = modifier;
        this.third = colorProvider;
        this.size = f;
        this.index = i;
        this.changed = i2;
    }

    public HeaderBackdropLambda(int i, float f, z2.x0_2 paddingValues, m3.d_2 composableLambda, m3.d_2 composableLambda2, int i2) {
        this.kind = 0;
        this.index = i;
        this.size = f;
        this.first = paddingValues;
        this.second = composableLambda;
        this.third = composableLambda2;
        this.changed = i2;
    }

    public HeaderBackdropLambda(float f, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle2, kf.a_2 callback2, int i, int i2) {
        this.kind = 2;
        this.size = f;
        this.first = headerBackdropStyle;
        this.second = headerBackdropStyle2;
        this.third = callback2;
        this.index = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured changed mask before forwarding it; for example, 6
                // becomes 7. The second argument is read but not used.
                EnterPasswordSubtaskSerializerRef.renderHeader(this.index, this.size, (z2.x0_2) this.first, (m3.d_2) this.second, (m3.d_2) this.third, composer, e3.z.C(this.changed | 1));
                return Ue.J_2.a;
            case 1:
                // Kinds 1 and 2 pass the raw second argument through and return whatever the
                // callee returns.
                return AvatarTriangleGroupKt.b((List) this.first, (Modifier) this.second, (x3.u0_2) this.third, this.size, this.index, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HomeHeaderBackdropKt.d(this.size, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle) this.first, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle) this.second, (kf.a_2) this.third, this.index, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
