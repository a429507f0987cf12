/*
 * Wraps a Dagger DelegateFactory, creating a new one if none is passed in.
 */
package app.actions

import dagger.internal.DelegateFactory

class DelegateFactoryHolder(val delegateFactory: DelegateFactory<Any> = DelegateFactory()) {
    companion object
}
