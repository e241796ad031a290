// Stand-in for the pets API server (part of LocalServers): pets, their photos and tags, the breed
// catalogue, the owner's contacts (/v1/user) and the public card of a lost pet (/v1/lost-with-tag).
// Keeps in memory what it is sent and answers from it; JSON fields are kebab-case as the app's payloads.
package localservers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

class PetsServer {
    lateinit var geo: GeoServer

    /** Pets by id, as the app sent them, with the server's fields (id, lost, k-tag-id, avatar-id, photo-ids). */
    val pets = LinkedHashMap<String, JsonObject>()

    /** Photo bytes by id (ids are numbers, given in order). */
    val photos = HashMap<String, ByteArray>()
    private var nextPhotoId = 1L

    /** The owner's contacts as last sent ({salutation, contacts:[{type, value}]}), null when none. */
    var user: JsonObject? = null

    /** Breed catalogue by language: kind id -> (breed id -> name). The server's own reference data. */
    val breeds: MutableMap<String, Map<Int, Map<Int, String>>> = HashMap()

    init {
        reset()
    }

    @Synchronized
    fun reset() {
        pets.clear()
        photos.clear()
        nextPhotoId = 1L
        user = null
        breeds.clear()
        breeds["en"] = mapOf(
            1 to mapOf(101 to "Beagle", 102 to "Border Collie", 103 to "Labrador Retriever", 104 to "Pug"),
            2 to mapOf(201 to "British Shorthair", 202 to "Maine Coon", 203 to "Siamese"),
        )
        breeds["ru"] = mapOf(
            1 to mapOf(101 to "Бигль", 102 to "Бордер-колли", 103 to "Лабрадор-ретривер", 104 to "Мопс"),
            2 to mapOf(201 to "Британская короткошёрстная", 202 to "Мейн-кун", 203 to "Сиамская"),
        )
    }

    fun register(servers: LocalServers) {
        servers.route("GET", "/v1/pets") { authorized(it) { listPets() } }
        servers.route("POST", "/v1/pet") { authorized(it) { addPet(it) } }
        servers.route("DELETE", "/v1/pet/photo/{id}") { authorized(it) { deletePhoto(it.param("id")) } }
        servers.route("GET", "/v1/pet/photo/{id}") { photo(it.param("id")) }
        servers.route("GET", "/v1/pet/photo/{id}/big") { photo(it.param("id")) }
        servers.route("POST", "/v1/pet/{id}/photo") { authorized(it) { uploadPhoto(it, avatar = false) } }
        servers.route("POST", "/v1/pet/{id}/avatar") { authorized(it) { uploadPhoto(it, avatar = true) } }
        servers.route("PUT", "/v1/pet/{petId}/tag/{ktagId}") { authorized(it) { linkTag(it) } }
        servers.route("POST", "/v1/pet/{id}") { authorized(it) { updatePet(it) } }
        servers.route("PUT", "/v1/pet/{petId}") { authorized(it) { updateLost(it) } }
        servers.route("DELETE", "/v1/pet/{id}") { authorized(it) { deletePet(it.param("id")) } }
        servers.route("GET", "/v1/breeds/{locale}") { authorized(it) { breedList(it.param("locale")) } }
        servers.route("POST", "/v1/user") { authorized(it) { saveUser(it) } }
        servers.route("GET", "/v1/user") { authorized(it) { getUser() } }
        servers.route("DELETE", "/v1/user") { authorized(it) { deleteUser() } }
        servers.route("GET", "/v1/lost-with-tag/{kTagId}") { authorized(it) { lostWithTag(it.param("kTagId")) } }
        servers.route("GET", "/v1/lost-with-tag/{kTagId}/photo/{id}/big") { lostPhoto(it.param("kTagId"), it.param("id")) }
    }

    /** The app sends "Authorization: UcpDeviceTokenDeflated <token>"; a request without a token, or with an expired one, is refused with 401. */
    internal fun authorized(request: LocalRequest, answer: () -> LocalResponse): LocalResponse {
        val token = request.header("Authorization")?.substringAfter(' ', "")?.trim()
        if (token.isNullOrEmpty() || token == "null") return LocalResponse.json(401, "{\"error\":\"unauthorized\"}")
        if (standin.myk.MykAccountServer.isExpiredAccessToken(token)) return LocalResponse.json(401, "{\"error\":\"token expired\"}")
        return synchronized(this) { answer() }
    }

    private fun listPets(): LocalResponse {
        val array = JsonArray()
        // Other owners' pets (with their own "owner" contacts) are not the user's.
        pets.values.filter { !it.has("owner") }.forEach { array.add(it) }
        return LocalResponse.json(200, array.toString())
    }

    private fun addPet(request: LocalRequest): LocalResponse {
        val body = JsonParser.parseString(request.bodyText()).asJsonObject
        if (!body.has("nick") || body.get("nick").isJsonNull) return LocalResponse.json(400, "{\"error\":\"nick is required\"}")
        val pet = body.deepCopy()
        val id = UUID.randomUUID().toString()
        pet.addProperty("id", id)
        pet.addProperty("lost", false)
        pet.add("k-tag-id", JsonNull.INSTANCE)
        pet.add("avatar-id", JsonNull.INSTANCE)
        pet.add("photo-ids", JsonArray())
        pets[id] = pet
        return LocalResponse.json(200, pet.toString())
    }

    private fun updatePet(request: LocalRequest): LocalResponse {
        val pet = pets[request.param("id")] ?: return LocalResponse.json(404, "{\"error\":\"no such pet\"}")
        val body = JsonParser.parseString(request.bodyText()).asJsonObject
        for ((name, value) in body.entrySet()) {
            if (name !in SERVER_FIELDS) pet.add(name, value)
        }
        return LocalResponse.json(200, pet.toString())
    }

    private fun updateLost(request: LocalRequest): LocalResponse {
        val pet = pets[request.param("petId")] ?: return LocalResponse.json(404, "{\"error\":\"no such pet\"}")
        val lost = request.query["lost"] ?: return LocalResponse.json(400, "{\"error\":\"lost is required\"}")
        pet.addProperty("lost", lost.toBoolean())
        return LocalResponse.json(200, pet.toString())
    }

    private fun deletePet(id: String): LocalResponse {
        val pet = pets.remove(id) ?: return LocalResponse.json(403, "{\"code\":0}")
        photoIdsOf(pet).forEach { photos.remove(it) }
        return LocalResponse.empty(200)
    }

    private fun linkTag(request: LocalRequest): LocalResponse {
        val pet = pets[request.param("petId")] ?: return LocalResponse.json(404, "{\"error\":\"no such pet\"}")
        val ktagId = request.param("ktagId").toLong()
        if (!geo.hasTag(ktagId)) return LocalResponse.json(403, "{\"code\":1}")
        if (longOrNull(pet.get("k-tag-id")) == ktagId) return LocalResponse.empty(304)
        val holder = pets.values.firstOrNull { longOrNull(it.get("k-tag-id")) == ktagId }
        if (holder != null) {
            if (request.query["allowTransfer"]?.toBoolean() != true) return LocalResponse.json(403, "{\"code\":3}")
            holder.add("k-tag-id", JsonNull.INSTANCE)
        }
        pet.addProperty("k-tag-id", ktagId)
        return LocalResponse.empty(200)
    }

    /** A tag deleted on the geo server leaves the pet it was linked to. */
    internal fun unlinkTag(ktagId: Long) {
        pets.values.filter { longOrNull(it.get("k-tag-id")) == ktagId }.forEach { it.add("k-tag-id", JsonNull.INSTANCE) }
    }

    internal fun lostTagIds(): Set<Long> =
        pets.values.filter { it.get("lost")?.takeIf { v -> !v.isJsonNull }?.asBoolean == true }
            .mapNotNull { longOrNull(it.get("k-tag-id")) }.toSet()

    private fun uploadPhoto(request: LocalRequest, avatar: Boolean): LocalResponse {
        val pet = pets[request.param("id")] ?: return LocalResponse.json(404, "{\"error\":\"no such pet\"}")
        if (request.body.isEmpty()) return LocalResponse.json(400, "{\"error\":\"empty photo\"}")
        val id = (nextPhotoId++).toString()
        photos[id] = request.body
        if (avatar) {
            pet.get("avatar-id")?.takeIf { !it.isJsonNull }?.let { photos.remove(it.asString) }
            pet.addProperty("avatar-id", id)
        } else {
            val ids = pet.get("photo-ids")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { pet.add("photo-ids", it) }
            ids.add(id)
        }
        return LocalResponse.json(200, JsonObject().apply { addProperty("id", id.toLong()) }.toString())
    }

    private fun deletePhoto(id: String): LocalResponse {
        if (photos.remove(id) == null) return LocalResponse.json(404, "{\"error\":\"no such photo\"}")
        for (pet in pets.values) {
            if (pet.get("avatar-id")?.takeIf { !it.isJsonNull }?.asString == id) pet.add("avatar-id", JsonNull.INSTANCE)
            pet.get("photo-ids")?.takeIf { it.isJsonArray }?.asJsonArray?.let { ids ->
                ids.remove(ids.firstOrNull { it.asString == id } ?: return@let)
            }
        }
        return LocalResponse.empty(200)
    }

    private fun photo(id: String): LocalResponse {
        val bytes = synchronized(this) { photos[id] } ?: return LocalResponse.json(404, "{\"error\":\"no such photo\"}")
        return LocalResponse(200, bytes, contentType = "image/jpeg")
    }

    private fun breedList(locale: String): LocalResponse {
        val catalogue = breeds[locale.lowercase()] ?: breeds.getValue("en")
        val kinds = JsonArray()
        for ((kindId, kindBreeds) in catalogue) {
            val list = JsonArray()
            kindBreeds.forEach { (breedId, name) ->
                list.add(JsonObject().apply { addProperty("id", breedId); addProperty("name", name) })
            }
            kinds.add(JsonObject().apply { addProperty("id", kindId); add("breeds", list) })
        }
        return LocalResponse.json(200, JsonObject().apply { add("kinds", kinds) }.toString())
    }

    private fun saveUser(request: LocalRequest): LocalResponse {
        val body = JsonParser.parseString(request.bodyText()).asJsonObject
        if (!body.has("contacts") || !body.get("contacts").isJsonArray) return LocalResponse.json(400, "{\"error\":\"contacts are required\"}")
        user = body.deepCopy()
        return LocalResponse.empty(200)
    }

    private fun getUser(): LocalResponse {
        val current = user ?: return LocalResponse.json(404, "{\"error\":\"no contacts\"}")
        return LocalResponse.json(200, current.toString())
    }

    private fun deleteUser(): LocalResponse {
        user = null
        return LocalResponse.empty(200)
    }

    /** Only a pet marked lost shows its card (the pet and the owner's contacts) to whoever found its tag. */
    private fun lostWithTag(kTagId: String): LocalResponse {
        val ktagId = kTagId.toLongOrNull() ?: return LocalResponse.json(404, "{\"error\":\"no such tag\"}")
        val pet = pets.values.firstOrNull { longOrNull(it.get("k-tag-id")) == ktagId }
            ?: return LocalResponse.json(404, "{\"error\":\"no pet with this tag\"}")
        if (pet.get("lost")?.takeIf { !it.isJsonNull }?.asBoolean != true) return LocalResponse.json(403, "{\"error\":\"pet is not lost\"}")
        val answer = JsonObject()
        answer.add("pet", pet)
        answer.add("owner", pet.get("owner") ?: user ?: JsonNull.INSTANCE)
        return LocalResponse.json(200, answer.toString())
    }

    private fun lostPhoto(kTagId: String, id: String): LocalResponse {
        val allowed = synchronized(this) {
            val ktagId = kTagId.toLongOrNull()
            pets.values.any { pet ->
                longOrNull(pet.get("k-tag-id")) == ktagId &&
                    pet.get("lost")?.takeIf { !it.isJsonNull }?.asBoolean == true && id in photoIdsOf(pet)
            }
        }
        return if (allowed) photo(id) else LocalResponse.json(404, "{\"error\":\"no such photo\"}")
    }

    private fun photoIdsOf(pet: JsonObject): List<String> {
        val ids = ArrayList<String>()
        pet.get("avatar-id")?.takeIf { !it.isJsonNull }?.let { ids.add(it.asString) }
        pet.get("photo-ids")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { ids.add(it.asString) }
        return ids
    }

    private fun longOrNull(element: JsonElement?): Long? = element?.takeIf { !it.isJsonNull }?.asLong

    private companion object {
        val SERVER_FIELDS = setOf("id", "lost", "k-tag-id", "avatar-id", "photo-ids", "owner")
    }
}
