/*
 * Abstract base with no instance members; it keeps a Companion and a holder that w8.n_2.y builds
 * from ThriftSerializerFactory(4) at class initialization.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.EnterPhoneSubtaskCompanion;
import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public abstract class Prompt {
    public static final EnterPhoneSubtaskCompanion Companion = new EnterPhoneSubtaskCompanion();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(4));
}
