/*
 * Wraps a format structure so that a sign is parsed and matched in front of it. The constructor
 * gathers every field sign from the wrapped elements and rejects a structure that has none. The
 * parser wraps the inner parser with a sign check bound to this node. The pattern puts a sign part
 * ahead of the inner pattern.
 */
package format;

import app.media2.SignCheckLambda;

import app.util.collections2.CollectionUtils;

import app.util.collections2.EmptyList;

import builders.ListBuilder;

import combine.PatternCombiner;

import fields.FieldCollector;

import helpers.CollectionsHelper;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import app.dispatch.PageLambda;

import parsing.Parser;
import parsing.SignedParser;

import pattern.Pattern;
import pattern.SignPart;

import sign.FieldSign;

public final class SignedStructure implements FormatNode {
    public final ParserAdapter source;
    public final Set signs;

    public SignedStructure(ParserAdapter source) {
        this.source = source;
        ListBuilder arr = CollectionsHelper.newListBuilder();
        // Fills arr with the format elements found in source.
        FieldCollector.collectFields(arr, source);
        ListBuilder elements = CollectionsHelper.buildList(arr);
        ArrayList result = new ArrayList();
        ListIterator iterator = elements.listIterator(0);
        while (iterator.hasNext()) {
            FieldSign sign = ((FormatElement) iterator.next()).getField().getSign();
            // Fields without a sign are skipped, and toSet merges duplicates, so two fields
            // sharing one sign give a one-element set.
            if (sign != null) {
                result.add(sign);
            }
        }
        this.signs = CollectionUtils.toSet(result);
        if (this.signs.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final Parser getParser() {
        ParserAdapter parserAdapter = this.source;
        Parser parser = parserAdapter.structure.getParser();
        return new SignedParser(parser, new SignCheckLambda(this));
    }

    @Override
    public final Pattern getPattern() {
        // The sign part comes first, labelled with the set of signs, and is followed by the
        // wrapped structure's own pattern.
        return PatternCombiner.concat(CollectionsHelper.listOf(new Pattern[]{
                new Pattern(CollectionsHelper.singletonList(new SignPart(new PageLambda(5, this), "sign for " + this.signs)),
                        EmptyList.INSTANCE),
                this.source.structure.getPattern()
        }));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SignedStructure)) {
            return false;
        }
        ParserAdapter otherSource = ((SignedStructure) other).source;
        ParserAdapter selfSource = this.source;
        return selfSource.equals(otherSource);
    }

    @Override
    public final int hashCode() {
        FormatStructure a = this.source.structure;
        // Equals 31 times the structure's hash plus 1231, which is the hash of true.
        return Boolean.hashCode(true) + (a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.source + ")";
    }
}
