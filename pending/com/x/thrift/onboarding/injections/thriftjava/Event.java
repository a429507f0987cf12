/*
 * Abstract base with no instance members, extended by UnknownEvent; class initialization stores a
 * Companion and what w8.n_2.y returns for IndexedSerializerFactory(5).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.EnterUsernameSerializerRef;
import onboarding.serializers.IndexedSerializerFactory;

@Xf.f_2
public abstract class Event {
    public static final EnterUsernameSerializerRef Companion = new EnterUsernameSerializerRef();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new IndexedSerializerFactory(5));
}
