/*
 * Registers a LinkifyProcessor with a Markwon builder, set up to turn URLs and e-mail addresses
 * into link spans.
 */
package linkify;

import autolink.LinkType;
import internal.LinkSpanConfig;
import java.util.EnumSet;
import java.util.HashSet;
import linkprocessing.LinkifyProcessor;
import markdown.MarkwonBuilder;
import markdown.MarkwonPlugin;
import textspans.SpanFactory;

public final class LinkifyPlugin implements MarkwonPlugin {
    @Override
    public final void configure(MarkwonBuilder markwonBuilder) {
        LinkifyProcessor linkifyProcessor = new LinkifyProcessor();
        EnumSet.allOf(LinkType.class);
        LinkType linkType = LinkType.URL;
        LinkType linkType2 = LinkType.EMAIL;
        EnumSet<LinkType> linkTypes = EnumSet.of(linkType, linkType2);
        if (linkTypes == null) {
            throw new NullPointerException("linkTypes must not be null");
        }
        HashSet<LinkType> enabledTypes = new HashSet<>(linkTypes);
        // Each enabled link type gets its own SpanFactory (URL built with 2, WWW with 3, EMAIL
        // with 1), and a type outside the set gets null. With only URL and EMAIL enabled, the WWW
        // factory stays null.
        SpanFactory urlSpanFactory = enabledTypes.contains(linkType) ? new SpanFactory(2) : null;
        SpanFactory spanFactory = enabledTypes.contains(LinkType.WWW) ? new SpanFactory(3) : null;
        SpanFactory spanFactory2 = enabledTypes.contains(linkType2) ? new SpanFactory(1) : null;
        linkifyProcessor.spanConfig = new LinkSpanConfig(urlSpanFactory, spanFactory, spanFactory2, 4);
        // Adding to the builder's extension list is this plugin's only effect on the builder.
        markwonBuilder.extensions.add(linkifyProcessor);
    }
}
