/*
 * Abstract base extended by UnknownStep; its only fields are a Companion and a holder built from
 * SerializerFactory(21) when the class initializes.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.GrokVoiceController;
import onboarding.serializers.SerializerFactory;

@Xf.f_2
public abstract class Step {
    public static final GrokVoiceController Companion = new GrokVoiceController();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(21));
}
