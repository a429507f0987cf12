/*
 * A bound property reference whose get returns the FontResolver receiver's value, and both kind
 * branches read that same property.
 */
package app.intercom.state

import app.dispatch4.FontResolver
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverValueGetter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    rcv: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(rcv, owner, name, signature, flags) {
    override fun get(): Any? {
        when (kind) {
            0 -> return (receiver as FontResolver).value
            else -> return (receiver as FontResolver).value
        }
    }
}
