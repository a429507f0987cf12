/*
 * serializer returns CitationCardSerializer.INSTANCE on every call.
 */
package app.chat3;

import kotlinx.serialization.KSerializer;

public final class ImageExpectedSerializer {
    public final KSerializer serializer() {
        return CitationCardSerializer.INSTANCE;
    }
}
