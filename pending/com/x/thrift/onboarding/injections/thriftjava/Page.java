/*
 * Abstract base, extended by UnknownPage, whose static fields are a Companion and a holder built
 * from ThriftSerializerFactory(6) when the class initializes.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.ImageStatusError;
import onboarding.serializers.ThriftSerializerFactory;

@Xf.f_2
public abstract class Page {
    public static final ImageStatusError Companion = new ImageStatusError();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new ThriftSerializerFactory(6));
}
