/*
 * Concrete Step with no state: instances are interchangeable under equals and hashCode, toString
 * gives Unknown, and serializer() unwraps a holder built from SerializerFactory(22).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.SerializerFactory;

@Xf.f_2
public final class UnknownStep extends Step {
    public static final UnknownStep INSTANCE = new UnknownStep();
    public static final Object serializerLazy4 = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(22));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The identity check above is only a shortcut; this instanceof test alone decides equality
        // for any other UnknownStep object.
        return other instanceof UnknownStep;
    }

    @Override
    public final int hashCode() {
        return 1654957076;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy4).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
