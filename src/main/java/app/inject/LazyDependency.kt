package app.inject

// A dependency made on first use (NAMES: dagger.Lazy).
typealias LazyDependency<T> = dagger.Lazy<T>
