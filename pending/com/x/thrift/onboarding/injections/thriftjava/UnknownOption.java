/*
 * Concrete Option that prints as Unknown, treats every UnknownOption as equal and returns a fixed
 * hash, which keeps equals and hashCode consistent.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public final class UnknownOption extends Option {
    public static final UnknownOption INSTANCE = new UnknownOption();
    public static final Object serializerLazy7 = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(29));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownOption;
    }

    @Override
    public final int hashCode() {
        return -2107136379;
    }

    /**
     * Fetches the KSerializer by casting serializerLazy7, made at class initialization from
     * ThriftSerializerFactory(29), to Ue.j_2 and calling getValue().
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy7).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
