/*
 * Abstract base extended by UnknownSurvey, carrying just a Companion and a holder that w8.n_2.y
 * builds from SerializerFactory(8).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.SerializerFactory;
import onboarding.serializers.Survey2Companion;

@Xf.f_2
public abstract class Survey2 {
    public static final Survey2Companion Companion = new Survey2Companion();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(8));
}
