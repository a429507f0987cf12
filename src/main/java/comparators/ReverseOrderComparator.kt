/*
 * Singleton comparator that swaps the operands and calls b.compareTo(a), giving descending order;
 * reversed() returns NaturalOrderComparator instead of a new wrapper.
 */
package comparators

object ReverseOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrderComparator
    }
}
