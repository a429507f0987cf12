/*
 * Returns the serializer held in NavHostScope's static serializer field.
 */
package R0;

import kotlinx.serialization.KSerializer;

public final class RowState {
    public final KSerializer serializer() {
        return NavHostScope.serializer;
    }
}
