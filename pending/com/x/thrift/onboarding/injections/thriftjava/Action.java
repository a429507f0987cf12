/*
 * Abstract base with no instance members; at class initialization it stores a Companion and the
 * result of w8.n_2.y over SerializerFactory(3).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import onboarding.serializers.LibraryViewModel;
import onboarding.serializers.SerializerFactory;

@Xf.f_2
public abstract class Action {
    public static final LibraryViewModel Companion = new LibraryViewModel();
    public static final Object $cachedSerializer$delegate = w8.n_2.y(Ue.k_2.PUBLICATION, new SerializerFactory(3));
}
