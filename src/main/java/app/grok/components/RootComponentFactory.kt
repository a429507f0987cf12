/*
 * Holds the FactoryDependencies needed to build the history root component.
 */
package app.grok.components

class RootComponentFactory(val delegateFactory: FactoryDependencies) {
    companion object
}
