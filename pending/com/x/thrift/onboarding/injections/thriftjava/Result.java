/*
 * Abstract base extended by UnknownResult, holding only a Companion and a holder made from
 * IndexedSerializerFactory(2) at class initialization.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.IndexedSerializerFactory;
import onboarding.serializers.ResultCompanion;

@Xf.f_2
public abstract class Result {
    public static final ResultCompanion Companion = new ResultCompanion();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new IndexedSerializerFactory(2));
}
