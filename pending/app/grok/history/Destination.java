package app.grok.history;

@Xf.f_2
public interface Destination {
    public static final ConfigCompanion Companion = ConfigCompanion.instance;
}
