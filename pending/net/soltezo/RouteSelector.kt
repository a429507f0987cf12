package net.soltezo

import connection.ResultSink
import http.Address
import http.HttpUrl
import http.RealCall
import httputil.ProxyUtil
import java.net.Proxy

/**
 * Chooses the proxies that may be used to reach [address].
 */
class RouteSelector(
  val address: Address,
  val routeDatabase: ResultSink,
  val call: RealCall,
) {
  /* State for negotiating the next proxy to use. */
  var proxies: List<Proxy> = emptyList()
  var socketAddresses: List<Any> = emptyList()

  val deferredPlans = mutableListOf<Any>()

  var nextProxyIndex = 0

  init {
    proxies = selectProxies(address.url)
    nextProxyIndex = 0
  }

  /**
   * A route remains while an unused proxy index is left or a plan is deferred. Because proxies is
   * never empty, this is true at least once.
   */
  fun hasNextRoute(): Boolean = nextProxyIndex < proxies.size || deferredPlans.isNotEmpty()

  // Falls back to a direct connection when the URL has no host or the selector offers no proxy.
  private fun selectProxies(url: HttpUrl): List<Proxy> {
    val uri = url.toUri()
    if (uri.host == null) {
      return ProxyUtil.immutableListOf(Proxy.NO_PROXY)
    }
    val selected = address.proxySelector.select(uri)
    // A null or empty selection both fall back to NO_PROXY, so proxies always holds at least one
    // entry.
    return if (selected != null && !selected.isEmpty()) {
      ProxyUtil.toImmutableList(selected)
    } else {
      ProxyUtil.immutableListOf(Proxy.NO_PROXY)
    }
  }

  companion object
}
