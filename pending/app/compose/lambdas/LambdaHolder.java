package app.compose.lambdas;

public abstract class LambdaHolder {
    public static final m3.d_2 primaryLambda;
    public static final m3.d_2 secondaryLambda;

    static {
        // Both holders are built once at class load, each wrapping one ProgressLambda singleton.
        primaryLambda = new m3.d_2(-87563573, ProgressLambda.PRIMARY, false);
        secondaryLambda = new m3.d_2(-965253664, ProgressLambda.SECONDARY, false);
    }
}
