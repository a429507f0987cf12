package app.cache

/** The imagine bus's cache; the bus only holds it. */
class CacheStore
