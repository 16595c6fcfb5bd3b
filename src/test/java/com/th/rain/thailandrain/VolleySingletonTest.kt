/*
 * Checks that the application object serves as VolleySingleton and queues requests. One test sends
 * a real request to a local HTTP server and waits for its body. The other cancels by tag without
 * waiting on the network.
 */
package com.th.rain.thailandrain

import android.os.Looper
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VolleySingletonTest {
    @Test
    fun applicationIsTheSingletonAndSendsRequestsTaggedByDefault() {
        val app = RuntimeEnvironment.getApplication()
        // Both the plain access and the Companion access must return the application itself.
        assertSame(app, VolleySingleton.getInstance())
        assertSame(app, VolleySingleton.Companion.getInstance())

        // Port 0 binds a free loopback port, and the handler answers every path with "rain".
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = "rain".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            var response: String? = null
            val url = "http://127.0.0.1:${server.address.port}/"
            // The error listener rethrows, so a failed request surfaces in the test rather than
            // leaving response null.
            val request = StringRequest(url, Response.Listener { response = it }, Response.ErrorListener { throw it })
            VolleySingleton.getInstance().addToRequestQueue(request, "")
            // An empty tag is replaced with "VolleySingleton".
            assertEquals("VolleySingleton", request.tag)

            // Volley posts its response to the main looper. The loop idles the looper and sleeps
            // until the response arrives or ten seconds pass.
            val deadline = System.currentTimeMillis() + 10_000
            while (response == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("rain", response)
        } finally {
            // The server is stopped in finally so that a failed assert does not leave it bound.
            server.stop(0)
        }
    }

    @Test
    fun cancelAllCancelsTheRequestsWithThatTag() {
        // Both requests are cancelled right away, so the test never waits for a reply from this
        // address.
        val tagged = StringRequest("http://127.0.0.1:9/", Response.Listener {}, Response.ErrorListener {})
        val other = StringRequest("http://127.0.0.1:9/", Response.Listener {}, Response.ErrorListener {})
        VolleySingleton.getInstance().addToRequestQueue(tagged, "rain")
        VolleySingleton.getInstance().addToRequestQueue(other, "other")
        VolleySingleton.getInstance().cancelAll("rain")
        assertTrue(tagged.isCanceled)
        // Cancelling "rain" must not touch the request tagged "other".
        assertTrue(!other.isCanceled)
    }
}
