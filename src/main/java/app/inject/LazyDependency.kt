package app.inject

// A dependency made on first use (dagger.Lazy).
typealias LazyDependency<T> = dagger.Lazy<T>
