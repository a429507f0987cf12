/*
 * Keeps one ComposableLambda wrapping ErrorContent.INSTANCE, built once at class load so callers
 * can share it.
 */
package app.compose.screens;

import app.lambda.ComposableLambda;

public abstract class CachedContent {
    public static final ComposableLambda cachedLambda;

    static {
        ComposableLambda c = new ComposableLambda(984817901, ErrorContent.INSTANCE, false);
        cachedLambda = c;
    }
}
