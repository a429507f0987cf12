/*
 * Format node made of a primary structure plus a list of alternative parts. Parsing goes only
 * through the primary, while the pattern lists the primary and then every alternative in order.
 * Equality and hashing cover both the primary and the alternatives list.
 */
package format;

import app.util.collections2.EmptyList;

import builders.ListBuilder;

import helpers.CollectionsHelper;

import java.util.ArrayList;
import java.util.Iterator;

import parsing.Parser;

import pattern.Pattern;

public final class AlternativesStructure implements FormatNode {
    public final FormatStructure primary;
    public final ArrayList alternatives;

    public AlternativesStructure(FormatStructure primary, ArrayList alternatives) {
        this.primary = primary;
        this.alternatives = alternatives;
    }

    @Override
    public final Parser getParser() {
        // Alternatives play no part in parsing; only the primary structure's parser is returned.
        FormatStructure primary = this.primary;
        return primary.getParser();
    }

    @Override
    public final Pattern getPattern() {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Builds the list primary first, then each alternative. For example, primary P with
        // alternatives [A, B] gives [P, A, B], which goes in the second Pattern slot while the
        // first slot stays empty.
        ListBuilder list = CollectionsHelper.newListBuilder();
        Pattern a = this.primary.getPattern();
        list.add(a);
        ArrayList arrayList = this.alternatives;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            FormatPart formatPart = (FormatPart) iterator.next();
            list.add(formatPart.getPattern());
        }
        ListBuilder list2 = CollectionsHelper.buildList(list);
        return new Pattern(emptyList, list2);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AlternativesStructure)) {
            return false;
        }
        FormatStructure a = ((AlternativesStructure) other).primary;
        FormatStructure a2 = this.primary;
        if (a2.equals(a) && this.alternatives.equals(((AlternativesStructure) other).alternatives)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        FormatStructure a = this.primary;
        return this.alternatives.hashCode() + (a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The primary is left out of this text.
        return "AlternativesParsing(" + this.alternatives + ")";
    }
}
