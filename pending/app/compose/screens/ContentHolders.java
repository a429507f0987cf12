/*
 * Builds two ComposableLambda wrappers once at class load, around ContentFactory's default and
 * alternate instances. Every caller then reads the same two objects instead of building new ones.
 */
package app.compose.screens;

import app.lambda.ComposableLambda;

public abstract class ContentHolders {

    public static final ComposableLambda defaultContent;
    public static final ComposableLambda alternateContent;
    static {
        ComposableLambda c = new ComposableLambda(1425358052, ContentFactory.defaultInstance, false);
        defaultContent = c;
        ComposableLambda alternate = new ComposableLambda(-1179219109, ContentFactory.alternateInstance, false);
        alternateContent = alternate;
    }
}
