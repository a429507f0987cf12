/*
 * Concrete Event whose instances all compare equal and share one fixed hash; serializer() casts
 * its holder, built from IndexedSerializerFactory(6), to Ue.j_2 and returns getValue() as a
 * KSerializer.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.IndexedSerializerFactory;

@Xf.f_2
public final class UnknownEvent extends Event {
    public static final UnknownEvent INSTANCE = new UnknownEvent();
    public static final Object serializerLazy9 = w8.n_2.y(Ue.k_2.PUBLICATION, new IndexedSerializerFactory(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownEvent;
    }

    @Override
    public final int hashCode() {
        return -1855635000;
    }

    /**
     * Reads this class's own holder, not the Event-level one built from
     * IndexedSerializerFactory(5).
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy9).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
