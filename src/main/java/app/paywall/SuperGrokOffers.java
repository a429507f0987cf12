/*
 * A wrapper around a list of offers whose equality, hash and text all delegate to that list. Two
 * wrappers are equal exactly when their lists hold equal elements in the same order.
 */
package app.paywall;

import java.util.ArrayList;

public final class SuperGrokOffers {
    public final ArrayList offers;

    /**
     * The list is kept by reference, so changing it later changes the hash. A null list makes
     * equals and hashCode throw NullPointerException.
     */
    public SuperGrokOffers(ArrayList arrayList) {
        this.offers = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuperGrokOffers)) {
            return false;
        }
        SuperGrokOffers superGrokOffers = (SuperGrokOffers) obj;
        return this.offers.equals(superGrokOffers.offers);
    }

    public final int hashCode() {
        return this.offers.hashCode();
    }

    public final String toString() {
        return "SuperGrokOffers(offers=" + this.offers + ")";
    }
}
