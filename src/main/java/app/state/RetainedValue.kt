/*
 * Gives a delegated property storage in the owner's instance keeper, keyed by the property's name,
 * so the value outlives a recreation of the owner.
 */
package app.state

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.InstanceKeeperOwner
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * This mutable box is what the keeper retains; the delegate reads and writes through it.
 */
private class RetainedHolder<T>(var value: T) : InstanceKeeper.Instance

/** A value kept in the instance keeper under the property's name, so it outlives a recreation. */
fun <T> InstanceKeeperOwner.retainedValue(init: () -> T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    PropertyDelegateProvider { _, property ->
        val holder = instanceKeeper.getOrCreate(property.name) { RetainedHolder(init()) }
        // The keeper lookup happens once, at delegation, and init runs only when no holder exists
        // under that name. Two properties with the same name on one owner share a holder.
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = holder.value

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                holder.value = value
            }
        }
    }
