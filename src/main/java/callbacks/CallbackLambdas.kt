package callbacks

/** A callback as a lambda; kind 28 (the prompt bar's) hands its value on to [target]. */
class CallbackLambdas(private val target: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
