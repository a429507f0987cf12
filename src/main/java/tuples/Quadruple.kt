package tuples

/** Four values combined into one (a combined flow's emission). */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
