package vd

import gi.CertificateHolder
import gi.ChainSource
import gi.HostSource
import gi.HttpRequest
import hi.Util
import ki.RouteSelection
import wi.ArrayUtils
import java.net.Proxy
import java.security.cert.X509Certificate

// Original lines of RecorderActionTask's modes 5 to 7 (inlined OkHttp certificate and proxy code,
// not buildable here), kept verbatim: nothing in the app starts these modes.
internal fun RecorderActionTask.resolveList(): List<*> {
        return when (mode) {
            5 -> {
                val cleaner = (first as CertificateHolder).chainCleaner
                val list = if (cleaner != null) {
                    // A null result from L falls back to the unchanged input list. Every entry
                    // must be an X509Certificate, or the map throws.
                    cleaner.L(third as String, second as List<*>) ?: second as List<*>
                } else {
                    second as List<*>
                }
                list.map { certificate -> certificate as X509Certificate }
            }
            6 -> {
                // Mode 6 requires a non-null chainCleaner, or this throws.
                val cleaner = (first as CertificateHolder).chainCleaner!!
                val certificates = (second as ChainSource).certificates()
                cleaner.L((third as HostSource).url.host, certificates)
            }
            else -> {
                // An explicit proxy takes priority. Otherwise a request without a host uses
                // NO_PROXY.
                val proxy = second as Proxy?
                if (proxy != null) {
                    ArrayUtils.singletonList(proxy)
                } else {
                    val uri = (third as HttpRequest).uri()
                    if (uri.host == null) {
                        Util.immutableListOf(Proxy.NO_PROXY)
                    } else {
                        val proxies = (first as RouteSelection).address.proxySelector.select(uri)
                        // A null or empty selector result falls back to NO_PROXY, so mode 7 never
                        // returns an empty list.
                        if (proxies.isNullOrEmpty()) Util.immutableListOf(Proxy.NO_PROXY) else Util.toImmutableList(proxies)
                    }
                }
            }
        }
    }
