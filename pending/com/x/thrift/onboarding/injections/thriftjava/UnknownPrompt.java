/*
 * Concrete Prompt carrying no data: every instance equals every other, hashes to one constant and
 * prints as Unknown.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import kotlinx.serialization.KSerializer;

import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public final class UnknownPrompt extends Prompt {
    public static final UnknownPrompt INSTANCE = new UnknownPrompt();
    public static final Object serializerLazy5 = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(5));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownPrompt;
    }

    @Override
    public final int hashCode() {
        return -1202998759;
    }

    /**
     * Unwraps serializerLazy5 through Ue.j_2.getValue(); that holder was built from
     * ThriftSerializerFactory(5) when this class initialized, apart from the Prompt-level holder.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Ue.j_2) serializerLazy5).getValue();
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
