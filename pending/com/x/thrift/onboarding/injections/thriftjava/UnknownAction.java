/*
 * Concrete Action with a public INSTANCE, type-based equality, a fixed hash and the text Unknown;
 * serializer() unwraps its own holder, built from SerializerFactory(4).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.SerializerFactory;

@Xf.f_2
public final class UnknownAction extends Action {
    public static final UnknownAction INSTANCE = new UnknownAction();
    public static final Object serializerLazy2 = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(4));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any UnknownAction equals any other, not just INSTANCE, so returning one constant from
        // hashCode stays consistent with equals.
        return other instanceof UnknownAction;
    }

    @Override
    public final int hashCode() {
        return 1397195714;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy2).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
