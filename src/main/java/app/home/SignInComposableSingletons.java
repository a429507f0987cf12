/*
 * Wraps six Function2 singletons in ComposableLambdaImpl once at class load, each under its own
 * fixed integer key and not tracked, so every use shares one instance.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public abstract class SignInComposableSingletons {
    public static final Function2 lambda1;
    public static final Function2 lambda2;
    public static final Function2 lambda3;
    public static final Function2 lambda4;
    public static final Function2 lambda5;
    public static final Function2 lambda6;

    static {
        // lambda1 wraps placeholderTwo and lambda2 wraps placeholderOne; both only skip or draw
        // nothing, and SignInScaffoldLambda passes them as ThemedSurface slots.
        SignInLambda placeholderTwo = SignInLambda.placeholderTwo;
        lambda1 = new ComposableLambdaImpl(797361304, false, placeholderTwo);
        SignInLambda placeholderOne = SignInLambda.placeholderOne;
        lambda2 = new ComposableLambdaImpl(1464743194, false, placeholderOne);
        // lambda3 wraps the body that renders the sign-in title text.
        SignInLambda title = SignInLambda.title;
        lambda3 = new ComposableLambdaImpl(1455341481, false, title);
        PlaceholderSlotLambda placeholderSlotLambda = PlaceholderSlotLambda.animatedIcon;
        lambda4 = new ComposableLambdaImpl(1640367202, false, placeholderSlotLambda);
        PlaceholderSlotLambda factoryThree = PlaceholderSlotLambda.animatedCaption;
        lambda5 = new ComposableLambdaImpl(178651052, false, factoryThree);
        PlaceholderSlotLambda factory = PlaceholderSlotLambda.placeholderItem;
        lambda6 = new ComposableLambdaImpl(-817938454, false, factory);
    }
}
