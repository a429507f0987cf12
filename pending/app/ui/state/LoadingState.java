/*
 * Singleton UI state for the loading case: every instance compares equal, hashes to one constant
 * and prints as "Loading". The serializer holder is built once from SerializerProvider(23) and
 * stored statically.
 */
package app.ui.state;

import app.grok.state.SerializerProvider;

import kotlinx.serialization.KSerializer;

@Xf.f_2
public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();
    public static final Object cachedSerializer = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerProvider(23));

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any LoadingState counts as equal, which matches the fixed hash code.
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2013397486;
    }

    public final KSerializer serializer() {
        // Each call reads the serializer from the stored holder through getValue.
        return (KSerializer) ((Ue.j_2) cachedSerializer).getValue();
    }

    public final String toString() {
        return "Loading";
    }
}
