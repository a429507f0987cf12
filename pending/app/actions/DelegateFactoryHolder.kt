package app.actions

/**
 * The empty companion object allows companion extension members.
 */
class DelegateFactoryHolder(val delegateFactory: DelegateFactory) {
    companion object
}
