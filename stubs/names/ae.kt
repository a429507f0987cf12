// Names served library classes under the names the release shrinker gave them.
package ae

typealias a_2<T> = dagger.internal.DoubleCheck<T>
typealias b_2<T> = dagger.internal.InstanceFactory<T>
typealias c_2<T> = dagger.internal.Factory<T>
