package util.reflect

import java.lang.reflect.Method

/**
 * Looked up once at load; callers must handle null where the runtime lacks these methods.
 */
object SuppressedMethods {
    /** [Throwable.addSuppressed] found by reflection, or null if it is not there. */
    @JvmField
    val addSuppressedMethod: Method? =
            Throwable::class.java.methods.find { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
            }

    /** [Throwable.getSuppressed] found by reflection, or null if it is not there. */
    @JvmField
    val getSuppressedMethod: Method? =
            Throwable::class.java.methods.find { method -> method.name == "getSuppressed" }
}
