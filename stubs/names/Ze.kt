// Names served library classes under the names the release shrinker gave them.
package Ze

typealias i_2 = kotlin.coroutines.CoroutineContext
