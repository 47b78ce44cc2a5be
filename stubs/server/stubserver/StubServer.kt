// Stand-in for the team app's backend (the kit's core, ticketing, media, stats and storage hosts), not the real
// service: one small HTTP server on 127.0.0.1 and a free port, started in-process by the launcher and the tests.
// The app reaches it when the system property "sollezo.backend" holds its base URL: the HTTP clients then send
// https://HOST/PATH?QUERY to BASE/HOST/PATH?QUERY, so a route names the original host and path.
// Each area's routes (CoreRoutes.kt, TeamsRoutes.kt, ...) work over an in-memory store seeded from stubs/server/data.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.FilterOutputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder

class HttpError(val status: Int, message: String) : RuntimeException(message)

class Call(val exchange: HttpExchange, val host: String, val path: String, val pathParams: Map<String, String>) {
    val method: String get() = exchange.requestMethod
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String = pathParams[name] ?: query[name] ?: throw HttpError(400, "missing $name")
    fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "{}" })
    fun <T> body(type: Class<T>): T = StubServer.gson.fromJson(body, type)

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?)

class StubServer private constructor() {
    private val routes = mutableListOf<Route>()
    private val stores = mutableMapOf<String, Any>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String = "http://127.0.0.1:${server.address.port}"

    /** Adds a route: [pattern] is "host/path" where a segment "{name}" matches any value. */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    /** The area's store, built from its data files on first use after a [reset]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(name: String, seed: () -> T): T = synchronized(stores) { stores.getOrPut(name, seed) as T }

    /** Drops every store, so the next request starts again from the data files. */
    fun reset(): StubServer = apply { synchronized(stores) { stores.clear() } }

    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        var status = 200
        val answer: Any? = try {
            val match = routes.firstNotNullOfOrNull { route -> route.match(exchange.requestMethod, segments) }
                ?: throw HttpError(404, "no route for ${exchange.requestMethod} ${exchange.requestURI}")
            val (route, params) = match
            route.handler(Call(exchange, segments.first(), segments.drop(1).joinToString("/"), params))
        } catch (e: HttpError) {
            status = e.status
            mapOf("message" to e.message, "error" to e.message)
        } catch (e: Exception) {
            status = 500
            mapOf("message" to e.toString(), "error" to e.toString())
        }
        if (exchange.responseCode != -1) return // the route wrote its own answer (media)
        val bytes = when (answer) {
            null -> ByteArray(0)
            is String -> answer.toByteArray()
            else -> gson.toJson(answer).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.withoutReasonPhrase()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The service's status lines carry no reason phrase (as over HTTP/2: the app compares errors to "HTTP 500 "), but
     * the JDK server always writes one: the exchange's raw output drops it. Needs the surefire argLine's
     * --add-opens jdk.httpserver/sun.net.httpserver; without it the phrase stays.
     */
    private fun HttpExchange.withoutReasonPhrase() = runCatching {
        val impl = javaClass.getDeclaredField("impl").apply { isAccessible = true }.get(this)
        val raw = impl.javaClass.getDeclaredField("ros").apply { isAccessible = true }
        raw.set(impl, object : FilterOutputStream(raw.get(impl) as OutputStream) {
            private var spaces = 0
            private var statusLine = true

            override fun write(b: Int) {
                if (statusLine && b == '\r'.code) statusLine = false
                if (statusLine && spaces == 2) return
                if (statusLine && b == ' '.code) spaces++
                out.write(b)
            }

            override fun write(b: ByteArray, off: Int, len: Int) =
                if (statusLine) (off until off + len).forEach { write(b[it].toInt()) } else out.write(b, off, len)
        })
    }

    private fun Route.match(verb: String, segments: List<String>): Pair<Route, Map<String, String>>? {
        if (verb != method || segments.size != pattern.size) return null
        val params = mutableMapOf<String, String>()
        for ((want, got) in pattern.zip(segments)) {
            if (want.startsWith("{")) params[want.trim('{', '}')] = got else if (want != got) return null
        }
        return this to params
    }

    companion object {
        const val PROPERTY = "sollezo.backend"
        val gson: Gson = GsonBuilder().serializeNulls().create()
        private val dataDir = File(System.getProperty("stubs.data", "stubs/server/data"))
        @Volatile private var running: StubServer? = null

        /**
         * Starts the stand-in once per JVM (per class loader) and points the app's HTTP clients at it, on every call:
         * tests of another sandbox start their own stand-in.
         */
        fun start(): StubServer = (running ?: synchronized(this) {
            running ?: StubServer().also { stub ->
                stub.coreRoutes()
                stub.teamsRoutes()
                stub.baseballRoutes()
                stub.ticketsRoutes()
                stub.charrosRoutes()
                stub.mediaRoutes()
                stub.server.createContext("/") { stub.handle(it) }
                stub.server.executor = java.util.concurrent.Executors.newCachedThreadPool { r ->
                    Thread(r, "stub-server").apply { isDaemon = true }
                }
                stub.server.start()
                running = stub
            }
        }).also { System.setProperty(PROPERTY, it.url) }

        /** A data file of stubs/server/data, parsed. */
        fun data(name: String): JsonElement = dataDir.resolve(name).reader().use { JsonParser.parseReader(it) }
    }
}
