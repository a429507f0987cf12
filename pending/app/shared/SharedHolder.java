/*
 * Creates one shared v1_2 at class load, backed by a BufferPool constructed with 4.
 */
package app.shared;

import app.dispatch4.v1_2;

import pool.BufferPool;

public abstract class SharedHolder {

    public static final v1_2 platformContext;

    static {
        BufferPool bytePool = new BufferPool(4);
        platformContext = new v1_2(bytePool);
    }
}
