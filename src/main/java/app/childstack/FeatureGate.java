package app.childstack;

/** The companion object of {@link StackHolder}: it holds nothing. */
public final class FeatureGate {
}
