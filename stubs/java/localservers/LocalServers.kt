// Stand-in for the app's servers (pets API, geo, tracker; more routes can be registered, e.g. UIS and
// licensing): one small local HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1.
// It keeps in memory what it is sent and answers from it. Started by the start command and by tests:
// LocalServers.start() returns the port and points the app's ServerConfig setting at it.
package localservers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** One request as the handlers see it. */
class LocalRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val pathParams: Map<String, String>,
) {
    fun header(name: String): String? = headers[name.lowercase()]
    fun bodyText(): String = String(body, Charsets.UTF_8)
    fun param(name: String): String = pathParams.getValue(name)
}

/** One answer: status, headers and body bytes. */
class LocalResponse(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(status: Int, json: String, headers: Map<String, String> = emptyMap()) =
            LocalResponse(status, json.toByteArray(Charsets.UTF_8), headers = headers)

        fun empty(status: Int) = LocalResponse(status)
    }
}

fun interface LocalHandler {
    fun handle(request: LocalRequest): LocalResponse
}

object LocalServers {
    /** System properties read by the app's ServerConfig (app/core/ServerConfig.kt). */
    const val API_PROPERTY = "petka.server.api"
    const val GEO_PROPERTY = "petka.server.geo"
    const val TRACKER_PROPERTY = "petka.server.tracker"

    private class Route(val method: String, val segments: List<String>, val handler: LocalHandler)

    private val routes = CopyOnWriteArrayList<Route>()
    private var server: HttpServer? = null

    /** What the pets API, the geo server and the tracker were sent. */
    val pets = PetsServer()
    val geo = GeoServer(pets)
    val myk = MykServers()

    init {
        pets.register(this)
        geo.register(this)
        myk.register(this)
    }

    /** Starts the server once (later calls return the same port) and points the app's settings at it. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        // The settings are pointed at this server again even when it runs already: the system
        // properties are the JVM's, and each Robolectric sandbox (class loader) has its own servers.
        val created = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { created ->
            created.createContext("/") { exchange -> serve(exchange) }
            created.executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "local-servers").apply { isDaemon = true }
            }
            created.start()
            server = created
            // The servers' starting data, input of a run: -Dservers=file.json (see seed).
            System.getProperty("servers")?.let { seed(java.io.File(it).readText()) }
        }
        val base = "http://127.0.0.1:${created.address.port}/"
        System.setProperty(API_PROPERTY, base)
        System.setProperty(GEO_PROPERTY, base)
        System.setProperty(TRACKER_PROPERTY, base)
        System.setProperty(MykServers.PROPERTY, base)
        return created.address.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Puts the user's data on the servers as the app would have sent it, from JSON: {"tags": [{"mac", "hash",
     * "name"}], "pets": [{"nick", "kind-id", "breed-id", "tag": mac, "lost"}], "user": {"salutation", "contacts"}}.
     */
    @JvmStatic
    fun seed(json: String) {
        val data = com.google.gson.JsonParser.parseString(json).asJsonObject
        val auth = mapOf("authorization" to "UcpDeviceTokenDeflated seed")
        fun send(method: String, path: String, body: String = "") =
            dispatch(method, path.substringBefore('?'), parseQuery(path.substringAfter('?', "")), auth, body.toByteArray())
                .also { println("SERVERS seed $method $path: ${it.status}") }
        data.getAsJsonArray("tags")?.forEach { send("POST", "/v2/tag", it.toString()) }
        for (pet in (data.getAsJsonArray("pets") ?: com.google.gson.JsonArray()).map { it.asJsonObject }) {
            val created = send("POST", "/v1/pet", pet.toString())
            val id = com.google.gson.JsonParser.parseString(String(created.body)).asJsonObject.get("id").asString
            val tag = geo.tags.values.firstOrNull { it.mac == pet.get("tag")?.asString }
            if (tag != null) send("PUT", "/v1/pet/$id/tag/${tag.id}")
            if (pet.get("lost")?.asBoolean == true) send("PUT", "/v1/pet/$id?lost=true")
        }
        data.getAsJsonObject("user")?.let { send("POST", "/v1/user", it.toString()) }
    }

    /** Forgets everything the servers were sent. */
    @JvmStatic
    fun reset() {
        pets.reset()
        geo.reset()
        myk.reset()
    }

    /**
     * Registers a route; `path` segments written as {name} match any one segment and are given to the
     * handler as path parameters. Routes are tried in the order they were registered.
     */
    @JvmStatic
    fun route(method: String, path: String, handler: LocalHandler) {
        routes.add(Route(method.uppercase(), split(path), handler))
    }

    private fun split(path: String): List<String> = path.trim('/').split('/').filter { it.isNotEmpty() }

    private fun serve(exchange: HttpExchange) {
        val response = dispatch(exchange.requestMethod, exchange.requestURI.rawPath, parseQuery(exchange.requestURI.rawQuery),
            exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() }, exchange.requestBody.use { it.readBytes() })
        println("SERVERS ${exchange.requestMethod} ${exchange.requestURI.rawPath}: ${response.status}")
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (response.body.isEmpty()) {
            exchange.sendResponseHeaders(response.status, -1)
        } else {
            exchange.sendResponseHeaders(response.status, response.body.size.toLong())
            exchange.responseBody.use { it.write(response.body) }
        }
        exchange.close()
    }

    private fun dispatch(method: String, rawPath: String, query: Map<String, String>, headers: Map<String, String>, body: ByteArray): LocalResponse =
        try {
            val segments = split(rawPath).map { URLDecoder.decode(it, "UTF-8") }
            var matched: LocalResponse? = null
            for (route in routes) {
                if (route.method != method.uppercase() || route.segments.size != segments.size) continue
                val params = HashMap<String, String>()
                val fits = route.segments.indices.all { index ->
                    val expected = route.segments[index]
                    if (expected.startsWith("{") && expected.endsWith("}")) {
                        params[expected.substring(1, expected.length - 1)] = segments[index]
                        true
                    } else {
                        expected == segments[index]
                    }
                }
                if (!fits) continue
                val request = LocalRequest(
                    method = method.uppercase(),
                    path = "/" + segments.joinToString("/"),
                    query = query,
                    headers = headers,
                    body = body,
                    pathParams = params,
                )
                matched = route.handler.handle(request)
                break
            }
            matched ?: LocalResponse.json(404, "{\"error\":\"no route\"}")
        } catch (error: Throwable) {
            LocalResponse.json(500, "{\"error\":" + com.google.gson.JsonPrimitive(error.toString()) + "}")
        }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            name to value
        }
}
