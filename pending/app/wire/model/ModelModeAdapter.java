/*
 * Wire enum adapter that turns integer wire values into ModelMode2 constants.
 */
package app.wire.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ModelModeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        // Values 0 through 4 map in order to UNKNOWN, AUTO, FAST, EXPERT and HEAVY; any other
        // value, negative or above 4, returns null, so 7 yields null.
        switch (i) {
            case 0:
                return ModelMode2.MODEL_MODE_UNKNOWN;
            case 1:
                return ModelMode2.MODEL_MODE_AUTO;
            case 2:
                return ModelMode2.MODEL_MODE_FAST;
            case 3:
                return ModelMode2.MODEL_MODE_EXPERT;
            case 4:
                return ModelMode2.MODEL_MODE_HEAVY;
            default:
                return null;
        }
    }

    public ModelModeAdapter(rf.c_2 serializer, Syntax syntax, WireEnum wireEnum) {
        super(serializer, syntax, wireEnum);
    }
}
