/*
 * Singleton comparator that uses each value's own compareTo; reversed() returns the shared
 * ReverseOrderComparator, and reversing that gives back this object.
 */
package comparators

object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseOrderComparator
    }
}
