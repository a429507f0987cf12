/*
 * Holds three shared Lazy values, created once in the static initializer by LazyFactory.create,
 * each from a ServiceSerializerFactory given a different int: 14, 15 or 16.
 */
package app.theme;

import app.onboarding.serializers2.ServiceSerializerFactory;

import core.Lazy;

import lazyinit.LazyFactory;

public abstract class ThemeLazyHolder {
    public static final Lazy firstLazy;
    public static final Lazy secondLazy;
    public static final Lazy thirdLazy;

    static {
        firstLazy = LazyFactory.create(new ServiceSerializerFactory(14));
        secondLazy = LazyFactory.create(new ServiceSerializerFactory(15));
        thirdLazy = LazyFactory.create(new ServiceSerializerFactory(16));
    }
}
