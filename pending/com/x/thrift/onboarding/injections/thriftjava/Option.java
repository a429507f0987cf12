/*
 * Abstract base extended by UnknownOption; it has no instance members, only a Companion and a
 * holder made by w8.n_2.y from ThriftSerializerFactory(28).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.NestedSerializerExt2;
import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public abstract class Option {
    public static final NestedSerializerExt2 Companion = new NestedSerializerExt2();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(28));
}
