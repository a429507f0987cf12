// Names served library classes under the names the release shrinker gave them.
package Te

typealias a_2<T> = javax.inject.Provider<T>
