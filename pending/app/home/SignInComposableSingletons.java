package app.home;

import app.lambdas.LambdaHolder;

/**
 * Composable lambdas created once at class load, so every call site reuses the same instances.
 */
public abstract class SignInComposableSingletons {
    public static final LambdaHolder lambda1;
    public static final LambdaHolder lambda2;
    public static final LambdaHolder lambda3;
    public static final LambdaHolder lambda4;
    public static final LambdaHolder lambda5;
    public static final LambdaHolder lambda6;

    static {
        SignInLambda placeholderTwo = SignInLambda.placeholderTwo;
        // lambda1 and lambda2 wrap the empty placeholder bodies, and lambda3 wraps the title. Each
        // holder's key must stay stable.
        lambda1 = new LambdaHolder(797361304, placeholderTwo, false);
        SignInLambda placeholderOne = SignInLambda.placeholderOne;
        lambda2 = new LambdaHolder(1464743194, placeholderOne, false);
        SignInLambda title = SignInLambda.title;
        lambda3 = new LambdaHolder(1455341481, title, false);
        PlaceholderSlotLambda placeholderSlotLambda = PlaceholderSlotLambda.factoryTwo;
        lambda4 = new LambdaHolder(1640367202, placeholderSlotLambda, false);
        PlaceholderSlotLambda factoryThree = PlaceholderSlotLambda.factoryThree;
        lambda5 = new LambdaHolder(178651052, factoryThree, false);
        PlaceholderSlotLambda factory = PlaceholderSlotLambda.factory;
        lambda6 = new LambdaHolder(-817938454, factory, false);
    }
}
