package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.IndexedSerializerFactory;
import onboarding.serializers.ResultCompanion;

@kotlinx.serialization.Serializable
public abstract class Result {
    public static final ResultCompanion Companion = new ResultCompanion();
    /**
     * Base-class serializer field. UnknownResult keeps its own, built from
     * IndexedSerializerFactory(3).
     */
    public static final Object $cachedSerializer$delegate = w8.n_2.y(kotlin.LazyThreadSafetyMode.PUBLICATION, new IndexedSerializerFactory(2));
}
