/*
 * Concrete Survey2 that keeps no fields; all instances compare equal, share one constant hash and
 * print as Unknown.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.SerializerFactory;

@Xf.f_2
public final class UnknownSurvey extends Survey2 {
    public static final UnknownSurvey INSTANCE = new UnknownSurvey();
    public static final Object serializerLazy3 = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(9));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownSurvey;
    }

    @Override
    public final int hashCode() {
        return 1700663097;
    }

    /**
     * Obtains the KSerializer from serializerLazy3, made from SerializerFactory(9) at class
     * initialization, by casting it to Ue.j_2 and calling getValue().
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy3).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
