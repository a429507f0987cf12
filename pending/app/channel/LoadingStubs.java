/*
 * Holds one v1_2, created once at class load around an E_2 built with 15.
 */
package app.channel;

import Qf.E_2;

import app.dispatch4.v1_2;

public abstract class LoadingStubs {
    public static final v1_2 stub;

    static {
        E_2 factory;
        factory = new E_2(15);
        stub = new v1_2(factory);
    }
}
