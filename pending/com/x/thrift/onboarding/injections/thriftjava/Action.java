package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.LibraryViewModel;
import onboarding.serializers.SerializerFactory;

@kotlinx.serialization.Serializable
public abstract class Action {
    public static final LibraryViewModel Companion = new LibraryViewModel();
    /**
     * Base-class serializer field. UnknownAction keeps its own, built from SerializerFactory(4).
     */
    public static final Object $cachedSerializer$delegate = w8.n_2.y(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(3));
}
