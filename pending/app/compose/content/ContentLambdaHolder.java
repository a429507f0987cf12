package app.compose.content;

public abstract class ContentLambdaHolder {
    public static final m3.d_2 iconLambda;

    static {
        // Created once at class load around the DefaultIconLambda singleton.
        iconLambda = new m3.d_2(-1373711140, DefaultIconLambda.INSTANCE, false);
    }
}
