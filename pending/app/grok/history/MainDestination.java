/*
 * Singleton destination for the main screen. Every instance compares equal, hashCode and the
 * "Main" string are fixed, and serializer reads a value created lazily in PUBLICATION mode from an
 * E_2 built with 16.
 */
package app.grok.history;

import kotlinx.serialization.KSerializer;

@Xf.f_2
public final class MainDestination implements Destination {
    public static final MainDestination INSTANCE = new MainDestination();
    public static final Object serializerLazy = w8.n_2.y(Ue.k_2.PUBLICATION, new Qf.E_2(16));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MainDestination;
    }

    @Override
    public final int hashCode() {
        return -265475760;
    }

    public final KSerializer serializer() {
        // The first call builds the serializer; later calls return the same cached object.
        return (KSerializer) ((Ue.j_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
