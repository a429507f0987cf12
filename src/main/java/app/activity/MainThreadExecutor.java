/*
 * An Executor type that declares no methods of its own.
 */
package app.activity;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {}
