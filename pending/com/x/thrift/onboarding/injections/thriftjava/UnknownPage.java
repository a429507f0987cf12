/*
 * Concrete Page with a shared INSTANCE; equals checks only the runtime type, so hashCode can
 * return one constant for every instance.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public final class UnknownPage extends Page {
    public static final UnknownPage INSTANCE = new UnknownPage();
    public static final Object serializerLazy6 = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(7));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownPage;
    }

    @Override
    public final int hashCode() {
        return -1905719036;
    }

    /**
     * Returns the KSerializer held by serializerLazy6, which comes from ThriftSerializerFactory(7)
     * rather than from the Page-level factory argument 6.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy6).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
