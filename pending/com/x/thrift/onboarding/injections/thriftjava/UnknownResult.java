/*
 * Concrete Result with no fields, so equality comes down to an instanceof test and the hash is a
 * single constant.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.IndexedSerializerFactory;

@Xf.f_2
public final class UnknownResult extends Result {
    public static final UnknownResult INSTANCE = new UnknownResult();
    public static final Object serializerLazy8 = w8.n_2.y(Ue.k_2.PUBLICATION, new IndexedSerializerFactory(3));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownResult;
    }

    @Override
    public final int hashCode() {
        return 587017163;
    }

    /**
     * Casts serializerLazy8, built from IndexedSerializerFactory(3), to Ue.j_2 and returns its
     * getValue() result cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy8).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
