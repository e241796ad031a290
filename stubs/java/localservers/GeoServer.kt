// Stand-in for the geo and tracker servers (part of LocalServers): the user's tags (list, create,
// delete), their last places, the places of a lost tag for volunteers, and the tracker that receives
// tag detections from phones. Keeps in memory what it is sent and answers from it.
package localservers

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64

class GeoServer(private val pets: PetsServer) {

    class Tag(val id: Long, val mac: String, val hash: String, val name: String, val key: String, val suffix: String)

    class Detection(val hash: String, val latitude: Double, val longitude: Double, val accuracy: Double, val timestamp: Long)

    /** Tags by id, as created by the app. */
    val tags = LinkedHashMap<Long, Tag>()

    /** Ids of the tags of other owners (not listed to the user). */
    val othersTags = HashSet<Long>()

    /** Every place the tracker was sent, oldest first. */
    val detections = ArrayList<Detection>()

    /** Keys and suffixes tags were made with, by MAC (the maker's records); other tags get new ones. */
    val made = HashMap<String, Pair<String, String>>()

    private var nextId = 1L
    private val random = SecureRandom()

    init {
        pets.geo = this
    }

    @Synchronized
    fun reset() {
        tags.clear()
        othersTags.clear()
        detections.clear()
        nextId = 1L
    }

    fun register(servers: LocalServers) {
        servers.route("GET", "/v2/tags") { pets.authorized(it) { listTags() } }
        servers.route("POST", "/v2/tags/last-geo") { pets.authorized(it) { lastGeo(it) } }
        servers.route("POST", "/v2/tag") { pets.authorized(it) { createTag(it) } }
        servers.route("POST", "/v2/tag/locations") { receiveLocations(it, asVolunteer = false) }
        servers.route("POST", "/v2/tag/locations-for-volunteer") { receiveLocations(it, asVolunteer = true) }
        servers.route("DELETE", "/v2/tag/{id}") { pets.authorized(it) { deleteTag(it.param("id")) } }
        servers.route("GET", "/v2/tag/{id}/locations-for-volunteer") { pets.authorized(it) { locationsForVolunteer(it) } }
    }

    internal fun hasTag(id: Long): Boolean = tags.containsKey(id)

    private fun tagJson(tag: Tag) = JsonObject().apply {
        addProperty("id", tag.id)
        addProperty("mac", tag.mac)
        addProperty("name", tag.name)
        addProperty("key", tag.key)
        addProperty("suffix", tag.suffix)
    }

    private fun listTags(): LocalResponse {
        val array = JsonArray()
        synchronized(this) { tags.values.filter { it.id !in othersTags }.forEach { array.add(tagJson(it)) } }
        return LocalResponse.json(200, array.toString())
    }

    /** A tag is registered with its MAC and the hash it broadcasts; the server gives it an id and its pairing key. */
    private fun createTag(request: LocalRequest): LocalResponse = synchronized(this) {
        val body = JsonParser.parseString(request.bodyText()).asJsonObject
        val mac = body.get("mac")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val hash = body.get("hash")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val decoded = runCatching { Base64.getDecoder().decode(hash) }.getOrNull()
        if (decoded == null || decoded.isEmpty()) return LocalResponse.json(400, "{\"error\":\"Hash validation failed\"}")
        if (!MAC.matches(mac)) return LocalResponse.json(403, "{\"error\":\"unknown tag\"}")
        val existing = tags.values.firstOrNull { it.mac.equals(mac, ignoreCase = true) }
        if (existing != null) {
            if (existing.hash != hash) return LocalResponse.json(400, "{\"error\":\"Hash validation failed\"}")
            return LocalResponse.json(200, tagJson(existing).toString())
        }
        val tag = Tag(
            id = nextId++,
            mac = mac,
            hash = hash,
            name = body.get("name")?.takeIf { !it.isJsonNull }?.asString ?: mac,
            key = made[mac.uppercase()]?.first ?: Base64.getEncoder().encodeToString(ByteArray(16).also(random::nextBytes)),
            suffix = made[mac.uppercase()]?.second ?: Base64.getEncoder().encodeToString(ByteArray(10).also(random::nextBytes)),
        )
        tags[tag.id] = tag
        LocalResponse.json(200, tagJson(tag).toString())
    }

    private fun deleteTag(id: String): LocalResponse = synchronized(this) {
        val tagId = id.toLongOrNull() ?: return LocalResponse.empty(404)
        if (tags.remove(tagId) == null) return LocalResponse.empty(404)
        synchronized(pets) { pets.unlinkTag(tagId) }
        LocalResponse.empty(200)
    }

    /** For each asked id: the last place the tracker heard the tag (live when recent, else last known), or null. */
    private fun lastGeo(request: LocalRequest): LocalResponse = synchronized(this) {
        val ids = JsonParser.parseString(request.bodyText()).asJsonArray.map { it.asLong }
        val now = System.currentTimeMillis()
        val answer = JsonObject()
        for (id in ids) {
            val tag = tags[id]
            val last = tag?.let { lastDetections(it.hash, 1).lastOrNull() }
            if (last == null) {
                answer.add(id.toString(), JsonNull.INSTANCE)
                continue
            }
            val entry = JsonObject()
            entry.addProperty("timestamp", last.timestamp)
            if (now - last.timestamp <= LIVE_MILLIS) {
                entry.add("geo", placeJson(last))
            } else {
                entry.add("last-scanned-location", JsonObject().apply {
                    add("geo", placeJson(last))
                    addProperty("timestamp", last.timestamp)
                })
            }
            answer.add(id.toString(), entry)
        }
        LocalResponse.json(200, answer.toString())
    }

    /** Only the places of a tag whose pet is marked lost are shown to volunteers. */
    private fun locationsForVolunteer(request: LocalRequest): LocalResponse {
        val tagId = request.param("id").toLongOrNull() ?: return LocalResponse.json(404, "{\"error\":\"no such tag\"}")
        val lost = synchronized(pets) { pets.lostTagIds() }
        val answer = synchronized(this) {
            val tag = tags[tagId]
            if (tag == null || tagId !in lost) return LocalResponse.json(404, "{\"error\":\"tag is not lost\"}")
            val limit = request.query["limit"]?.toIntOrNull() ?: 1
            val locations = JsonArray()
            lastDetections(tag.hash, limit).forEach { locations.add(recordJson(it)) }
            JsonObject().apply { add("locations", locations) }
        }
        return LocalResponse.json(200, answer.toString(), mapOf("Cache-Control" to "max-age=$CACHE_SECONDS"))
    }

    /**
     * The tracker keeps every place it is sent ({tags:[{mac, tag-hash, locations:[{lat, lon, acc, sec-ago}]}]});
     * a volunteer's phone is told which of the detected tags belong to lost pets ({detections:[{id, tag-hash}]}).
     */
    private fun receiveLocations(request: LocalRequest, asVolunteer: Boolean): LocalResponse {
        val body = JsonParser.parseString(request.bodyText()).asJsonObject
        val now = System.currentTimeMillis()
        val lost = synchronized(pets) { pets.lostTagIds() }
        val found = JsonArray()
        synchronized(this) {
            for (group in body.getAsJsonArray("tags") ?: JsonArray()) {
                val item = group.asJsonObject
                val hash = item.get("tag-hash")?.takeIf { !it.isJsonNull }?.asString ?: continue
                for (location in item.getAsJsonArray("locations") ?: JsonArray()) {
                    val place = location.asJsonObject
                    detections.add(
                        Detection(
                            hash = hash,
                            latitude = place.get("lat").asDouble,
                            longitude = place.get("lon").asDouble,
                            accuracy = place.get("acc").asDouble,
                            timestamp = now - place.get("sec-ago").asLong * 1000,
                        )
                    )
                }
                if (asVolunteer) {
                    tags.values.filter { it.hash == hash && it.id in lost }.forEach { tag ->
                        found.add(JsonObject().apply { addProperty("id", tag.id); addProperty("tag-hash", hash) })
                    }
                }
            }
            detections.sortBy { it.timestamp }
        }
        val answer = if (asVolunteer) JsonObject().apply { add("detections", found) } else JsonObject()
        return LocalResponse.json(200, answer.toString())
    }

    private fun lastDetections(hash: String, limit: Int): List<Detection> =
        detections.filter { it.hash == hash }.takeLast(limit.coerceAtLeast(0))

    private fun placeJson(detection: Detection) = JsonObject().apply {
        addProperty("latitude", detection.latitude)
        addProperty("longitude", detection.longitude)
        addProperty("accuracy", detection.accuracy)
        addProperty("timestamp", detection.timestamp)
    }

    /** A place as the volunteer's card reads it: the time is UTC text, yyyyMMddHHmmss. */
    private fun recordJson(detection: Detection) = JsonObject().apply {
        addProperty("latitude", detection.latitude)
        addProperty("longitude", detection.longitude)
        addProperty("accuracy", detection.accuracy)
        addProperty("timestamp", RECORD_TIME.format(Instant.ofEpochMilli(detection.timestamp)))
    }

    private companion object {
        val RECORD_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC)
        val MAC = Regex("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")
        const val LIVE_MILLIS = 15 * 60 * 1000L
        const val CACHE_SECONDS = 60
    }
}
