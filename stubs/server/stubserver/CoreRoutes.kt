// Stand-in backend routes for the core area (see StubServer.kt): the kit's user API (users, phone-code
// login, cards, balances, tax records, signing headers), the user side of the ticket API (orders,
// transfers, rankings, linked purchases, Google Wallet passes, Queue-it sessions), the store's orders
// and the FAQ file. Users send their public key as the bearer token. Data: stubs/server/data/core.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Route patterns below join these prefixes to a path, as in "$CORE/user".
 */
private const val CORE = "api.ticketing.example/v3-core"
private const val TICKET = "api.ticketing.example/v3-ticket-online"
/**
 * Seconds in a day; epochOf multiplies day offsets by it, so an offset of -2 gives now minus
 * 172800 seconds.
 */
private const val DAY = 86_400L

/** A phone login waiting for its code. */
private class PhoneLogin(val phone: String, val code: String, val sessionId: String?)

/** A seat of a purchase sent to another user; permanent when the owner changed (season passes). */
private class Transfer(
    val purchaseID: Int,
    val eventID: Int,
    val seatID: Int,
    val fromKey: String,
    val toKey: String,
    val permanent: Boolean,
)

/**
 * Holds the core area's mutable state, built from the users, orders and FAQ data; coreRoutes runs
 * every handler inside synchronized(store), so the lists and maps here are changed by one request
 * at a time.
 */
class CoreStore internal constructor(users: JsonObject, orders: JsonObject, internal val faq: JsonArray) {
    /**
     * In these initializers `users` and `orders` are the constructor's JSON objects, not the
     * properties; each list is a new mutable list over the same JsonObject elements, empty when
     * the array is missing.
     */
    internal val users = users.list("users")
    internal val balances = users.list("balances")
    internal val cards = users.list("cards")
    internal val taxes = users.list("taxes")
    internal val storeOrders = users.list("storeOrders")
    internal val orders = orders.list("orders")
    internal val unlinked = orders.list("unlinked")
    internal val rankings = orders.list("rankings")
    /**
     * Pending phone logins by their auth token; phoneAuth removes one only after a correct code.
     */
    private val logins = mutableMapOf<String, PhoneLogin>()
    /**
     * Kept only in memory: a seat counts as transferred while a Transfer with its purchaseID,
     * eventID and seatID is in this list.
     */
    private val transfers = mutableListOf<Transfer>()
    /**
     * Public keys are added on sign-in and phone auth, and removed on logout and account deletion.
     */
    internal val sessions = mutableSetOf<String>()
    /**
     * Entries are "publicKey/queueItID", so each user can remove a given queue id once.
     */
    internal val removedQueueSessions = mutableSetOf<String>()
    private val random = SecureRandom()
    /**
     * Random HMAC key made with each store, so a rebuilt store no longer verifies signatures and
     * passes made by the previous one.
     */
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    /** What the stand-in's SMS/WhatsApp gateway sent, by phone number. */
    val outbox = mutableMapOf<String, MutableList<String>>()

    /**
     * Orders waiting in unlinked are dated too, so a purchase that is linked later already carries
     * its dates.
     */
    init {
        (this.orders + unlinked.mapNotNull { it.obj("order") }).forEach(::dateOrder)
        // Each transaction's createdAt is now plus its dayOffset in days; a missing offset reads
        // as 0 and gives the current time.
        balances.flatMap { it.list("transactions") }.forEach { it.addProperty("createdAt", epochOf(it.int("dayOffset"))) }
    }

    // ---------- users and session ----------

    fun user(call: Call): JsonObject {
        // "Bearer pk_ab12" gives "pk_ab12"; the caller is the user whose publicKey equals it, else
        // 401.
        val key = call.header("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        return users.firstOrNull { it.str("publicKey") == key } ?: throw HttpError(401, "Sesión no válida")
    }

    /**
     * Used for keys that come in params, bodies or transfers, so an unknown key answers 404 rather
     * than 401.
     */
    private fun userByKey(key: String?) =
        users.firstOrNull { it.str("publicKey") == key } ?: throw HttpError(404, "Usuario no encontrado")

    /**
     * With create = true this never returns null, which keeps the callers' `!!` from failing.
     */
    private fun userByPhone(phone: String, create: Boolean): JsonObject? =
        users.firstOrNull { it.str("phone") == phone } ?: if (!create) null else newUser().apply { addProperty("phone", phone) }

    private fun newUser() = JsonObject().apply {
        // The next id is the highest plus one: ids 1, 2 and 7 give 8; an empty list gives 1.
        addProperty("id", (users.maxOfOrNull { it.int("id") } ?: 0) + 1)
        // "pk_" followed by the first 16 hex characters of a random UUID with its dashes removed.
        addProperty("publicKey", "pk_" + UUID.randomUUID().toString().replace("-", "").take(16))
        users += this
    }

    /**
     * Only these five fields are answered; a field the user lacks is added as JSON null, and
     * fields such as identity stay out.
     */
    private fun public(user: JsonObject) = JsonObject().apply {
        listOf("id", "name", "email", "phone", "publicKey").forEach { add(it, user[it]) }
    }

    /** Issues a 6-digit code for [phone], "sends" it through [channel] and answers the auth token. */
    fun phoneLogin(call: Call): Any {
        val body = call.json().asJsonObject
        val phone = body.str("phone").orEmpty()
        val channel = body.str("typeMsg")
        // A plus sign and 10 to 15 digits: "+525512345678" passes, while "5512345678" fails for
        // lacking the plus.
        if (!Regex("\\+\\d{10,15}").matches(phone)) throw HttpError(400, "Número de teléfono no válido")
        if (channel != "whatsapp" && channel != "sms") throw HttpError(400, "Medio de envío no válido")
        // The user is created as soon as a code is requested, even if phoneAuth never follows.
        userByPhone(phone, create = true)
        // nextInt(900_000) is 0 to 899999, so adding 100000 always yields six digits, from 100000
        // to 999999.
        val code = (random.nextInt(900_000) + 100_000).toString()
        val auth = UUID.randomUUID().toString()
        // The Session-Id header, null when absent, is stored so that phoneAuth must present the
        // same value.
        logins[auth] = PhoneLogin(phone, code, call.header("Session-Id"))
        // Messages collect per phone in place of a real gateway, so the code can be read back from
        // outbox.
        outbox.getOrPut(phone) { mutableListOf() } += "[$channel] Tu código de acceso es $code"
        return mapOf("auth" to auth)
    }

    /** Checks the code of a login; a user who never completed the profile comes back as new. */
    fun phoneAuth(call: Call): Any {
        val body = call.json().asJsonObject
        // An unknown token, or one already used, answers 401.
        val login = logins[body.str("auth")] ?: throw HttpError(401, "La sesión de acceso expiró, solicita otro código")
        if (login.sessionId != call.header("Session-Id") || login.phone != body.str("phone")) {
            throw HttpError(401, "La sesión de acceso no corresponde a este dispositivo")
        }
        // A wrong code leaves the login in place, so the same auth token can be retried.
        if (login.code != body.str("code")) throw HttpError(401, "El código es incorrecto")
        // Removed only after every check passes, so each code works once.
        logins.remove(body.str("auth"))
        // Looked up again, and re-created if deleteUser removed it meanwhile, which keeps the `!!`
        // valid.
        val user = userByPhone(login.phone, create = true)!!
        sessions += user.str("publicKey")!!
        // A user with no name, such as one made by phoneLogin or transfer, is reported as new.
        return mapOf("publicKey" to user.str("publicKey"), "isNew" to (user.str("name") == null))
    }

    /** Signs in with an outside identity (Firebase): finds its user or makes one. */
    fun signIn(call: Call): Any {
        val body = call.json().asJsonObject
        // The same token under the same sessionType always maps to the same user.
        val identity = "${body.str("sessionType")}:${body.str("accessToken")}"
        // A blank or missing token fails here, before any user is created.
        if (body.str("accessToken").isNullOrBlank()) throw HttpError(400, "Falta el token de acceso")
        val user = users.firstOrNull { it.str("identity") == identity } ?: newUser().apply { addProperty("identity", identity) }
        sessions += user.str("publicKey")!!
        return public(user)
    }

    /**
     * Any known key in the path gives that user's public fields; an unknown one gives 404.
     */
    fun getUser(call: Call) = public(userByKey(call.param("publicKey")))

    /** Changes the fields given; an email that another user has is refused (500, as the app expects). */
    fun updateUser(call: Call): Any {
        val body = call.json().asJsonObject
        val target = userByKey(body.str("publicKey"))
        // Compared by identity: the body's publicKey must resolve to the very object found from
        // the bearer token.
        if (target !== user(call)) throw HttpError(403, "No puedes modificar a otro usuario")
        body.str("email")?.let { email ->
            if (users.any { it !== target && it.str("email").equals(email, ignoreCase = true) }) {
                throw HttpError(500, "El correo ya está registrado")
            }
            target.addProperty("email", email)
        }
        // Fields that are absent or JSON null in the body leave the stored values unchanged.
        body.str("name")?.let { target.addProperty("name", it) }
        return public(target)
    }

    fun deleteUser(call: Call): Any {
        val gone = user(call)
        val key = gone.str("publicKey")
        users.remove(gone)
        // Everything keyed by the user's publicKey goes with them; unlinked purchases and rankings
        // are left as they are.
        listOf(balances, cards, taxes, storeOrders).forEach { list -> list.removeAll { it.str("publicKey") == key } }
        orders.removeAll { it.str("ownerKey") == key }
        // Transfers in both directions are dropped, so seats the user had received no longer show
        // for them and seats they sent are no longer listed.
        transfers.removeAll { it.fromKey == key || it.toKey == key }
        sessions -= key!!
        return mapOf("message" to "Cuenta eliminada")
    }

    fun logout(call: Call): Any {
        val key = user(call).str("publicKey")!!
        // The body must name the caller's own key, or the request answers 403 and the session
        // stays.
        if (call.json().asJsonObject.str("publicKey") != key) throw HttpError(403, "No puedes cerrar la sesión de otro usuario")
        sessions -= key
        return mapOf("message" to "Sesión cerrada")
    }

    /** The signing values for the next requests: the time, and its HMAC for this user. */
    fun headers(call: Call): Any {
        // key2 is the HMAC of "time:key" and data is the HMAC of the key alone, both in hex;
        // within one store the same key and second always give the same key2.
        val time = Instant.now().epochSecond.toString()
        // The bearer value is signed as sent; no user lookup happens here.
        val key = call.header("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        val now = Instant.now().toString()
        return mapOf("key1" to time, "createdDate" to now, "key2" to hmacHex("$time:$key"), "createdDate2" to now, "data" to hmacHex(key))
    }

    // ---------- balances, cards, tax records ----------

    fun balances(call: Call): Any {
        val key = user(call).str("publicKey")
        // The publicKey path param must be the caller's own key.
        if (call.param("publicKey") != key) throw HttpError(403, "No puedes ver otros saldos")
        // A missing or non-numeric teamID reads as null, which returns the balances of every team.
        val team = call.query["teamID"]?.toIntOrNull()
        return balances.filter { it.str("publicKey") == key && (team == null || it.int("teamID") == team) }
    }

    /**
     * The default runs the bearer check when the route calls this; deleteCard passes the key it
     * already has.
     */
    fun cards(call: Call, key: String? = user(call).str("publicKey")): Any {
        // An empty providerIdentifier is treated as absent.
        val provider = call.query["providerIdentifier"]?.takeIf { it.isNotEmpty() }
        return cards.filter { it.str("publicKey") == key && (provider == null || it.str("providerIdentifier") == provider) }
    }

    fun deleteCard(call: Call): Any {
        val key = user(call).str("publicKey")
        val id = call.json().asJsonObject.int("cardID")
        // removeIf is true only when a card matches both the owner and the id; the answer is the
        // cards that remain.
        if (!cards.removeIf { it.str("publicKey") == key && it.int("id") == id }) throw HttpError(404, "Tarjeta no encontrada")
        return cards(call, key)
    }

    fun taxes(call: Call): Any {
        val key = user(call).str("publicKey")
        return mapOf("taxData" to taxes.filter { it.str("publicKey") == key })
    }

    /** Saves a tax record (new, or the one with the body's id) in the answer's snake_case shape. */
    fun saveTax(call: Call, update: Boolean): Any {
        val key = user(call).str("publicKey")
        val body = call.json().asJsonObject
        // An update must find the id among the caller's own records; a new record takes the
        // highest id across all users plus one.
        val record = if (update) {
            taxes.firstOrNull { it.str("publicKey") == key && it.int("id") == body.int("id") } ?: throw HttpError(404, "Dato fiscal no encontrado")
        } else {
            JsonObject().apply { addProperty("id", (taxes.maxOfOrNull { it.int("id") } ?: 0) + 1); addProperty("publicKey", key) }.also { taxes += it }
        }
        // The keys are the answer's names and the values the body's names; a body field that is
        // absent is written as JSON null, so an update clears it.
        mapOf("first_name" to "firstName", "last_name" to "lastName", "identityID" to "identityID", "identity_type" to "identityType",
            "kind_of_person" to "kindOfPerson", "regime" to "regime", "address" to "address", "city" to "city", "department" to "department")
            .forEach { (to, from) -> record.add(to, body[from]) }
        return record
    }

    // ---------- orders and tickets ----------

    /** The user's orders and the seats others sent them, newest first, with the clock difference. */
    fun orders(call: Call): Any {
        val key = user(call).str("publicKey")
        // The path's user must be the caller.
        if (call.param("user") != key) throw HttpError(403, "No puedes ver pedidos de otro usuario")
        val now = Instant.now().epochSecond
        // Server clock minus the client's: a client time of 990 when the server has 1000 gives
        // tmstpDiff 10; a non-numeric time answers 400.
        val diff = now - (call.param("time").toLongOrNull() ?: throw HttpError(400, "time no válido"))
        val owned = orders.filter { it.str("ownerKey") == key }.map { ownerView(it) }
        // Orders owned by others in which at least one seat was transferred to the caller.
        val received = orders.filter { o -> transfers.any { it.purchaseID == o.int("id") && it.toKey == key } }.map { receivedView(it, key!!) }
        // The limit defaults to 100 when it is absent or not numeric.
        return (owned + received).sortedByDescending { it.int("createdAt") }
            .take(call.param("limit").toIntOrNull() ?: 100)
            .onEach { it.addProperty("tmstp", now); it.addProperty("tmstpDiff", diff) }
    }

    /**
     * Keeps every ticket; each one sent away gets transferTo, the recipient's name or else phone.
     */
    private fun ownerView(order: JsonObject) = served(order) { event, ticket ->
        transfers.firstOrNull { it.matches(order, event, ticket) }?.let { ticket.addProperty("transferTo", userByKey(it.toKey).label()) }
        true
    }.apply { addProperty("owner", true) }

    /**
     * Keeps only tickets transferred to [key]; `let` yields Unit when a transfer exists and null
     * otherwise, so the check is true exactly when one was found.
     */
    private fun receivedView(order: JsonObject, key: String) = served(order) { event, ticket ->
        val transfer = transfers.firstOrNull { it.matches(order, event, ticket) && it.toKey == key }
        transfer?.let { ticket.addProperty("transferFrom", userByKey(it.fromKey).label()) } != null
    }.apply {
        addProperty("owner", false)
        // The seats are narrowed to those whose ids appear among the kept tickets.
        val seatIDs = list("events").flatMap { it.list("tickets") }.map { it.int("seatID") }.toSet()
        add("seats", JsonArray().apply { list("seats").filter { it.int("id") in seatIDs }.forEach(::add) })
    }

    /** A copy of [order] as the app reads it: tickets kept by [keep], dynamic codes sealed. */
    private fun served(order: JsonObject, keep: (JsonObject, JsonObject) -> Boolean): JsonObject {
        // Works on a deep copy, so filtering and sealing never change the stored order.
        val copy = order.deepCopy().apply { remove("ownerKey") }
        val events = JsonArray()
        copy.list("events").forEach { event ->
            val tickets = JsonArray()
            event.list("tickets").filter { keep(event, it) }.forEach { ticket -> seal(copy, event, ticket); tickets.add(ticket) }
            event.add("tickets", tickets)
            // Events left with no kept ticket are dropped from the answer.
            if (tickets.size() > 0) events.add(event)
        }
        copy.add("events", events)
        // An order without "event" gets a copy of its first kept event, or JSON null when none was
        // kept.
        if (!copy.has("event")) copy.add("event", events.firstOrNull()?.deepCopy() ?: copy.list("events").firstOrNull())
        // A seat with a ranking row for this purchase gets its stars and access values.
        copy.list("seats").forEach { seat ->
            rankings.firstOrNull { it.int("purchaseID") == copy.int("id") && it.int("seatID") == seat.int("id") }
                ?.let { seat.add("ranking", JsonObject().apply { add("stars", it["stars"]); add("access", it["access"]) }) }
        }
        return copy
    }

    /**
     * Dynamic codes travel sealed: "ivHex:cipherHex", AES/CBC without padding (tab-filled) over
     * "code+createdAt", keyed by (createdAt + seed) characters 4 to 36.
     */
    private fun seal(order: JsonObject, event: JsonObject, ticket: JsonObject) {
        val config = event.obj("ticketConfig")
        // Tickets whose ticketConfig type does not contain "dynamic", in any case, keep their
        // barcode as it is.
        if (config?.str("type")?.contains("dynamic", ignoreCase = true) != true) return
        // Characters 4 to 35 make a 32-character key; with a 10-digit createdAt, the key is its
        // last 6 digits followed by the first 26 characters of the seed, and a shorter total
        // throws from substring.
        val key = (order.int("createdAt").toString() + config.str("seed")).substring(4, 36)
        var plain = "${ticket.str("barcode")}+${order.int("createdAt")}"
        // Tabs fill the text to a multiple of 16: a 17-character text gets 15 tabs, making 32.
        while (plain.length % 16 != 0) plain += "\t"
        // A fresh IV each time, so the same ticket seals differently in every answer.
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        ticket.addProperty("barcode", iv.hex() + ":" + cipher.doFinal(plain.toByteArray()).hex())
    }

    /**
     * Only orders the caller owns count, not seats received; a null eventID takes the tickets of
     * all events, paired with their event; 404 otherwise.
     */
    private fun ownedTickets(key: String?, purchaseID: Int, eventID: Int?): List<Pair<JsonObject, JsonObject>> {
        val order = orders.firstOrNull { it.int("id") == purchaseID && it.str("ownerKey") == key }
            ?: throw HttpError(404, "Compra no encontrada")
        return order.list("events").filter { eventID == null || it.int("id") == eventID }
            .flatMap { event -> event.list("tickets").map { event to it } }
    }

    /** Sends the seats to the holder of a phone number (made a user if new). */
    fun transfer(call: Call, permanent: Boolean): Any {
        val from = user(call).str("publicKey")!!
        val body = call.json().asJsonObject
        // Null entries are skipped; when the array is empty or missing, the single seatID is used
        // instead, so {"seatIDs":[],"seatID":5} gives [5].
        val seatIDs = body.array("seatIDs").mapNotNull { if (it.isJsonNull) null else it.asInt }.ifEmpty { listOfNotNull(body.intOrNull("seatID")) }
        if (seatIDs.isEmpty()) throw HttpError(400, "Selecciona al menos un boleto")
        val phone = body.str("phone").orEmpty()
        // A dial code and 8 to 12 digits, as the transfer screen accepts them
        if (!Regex("\\+\\d{9,15}").matches(phone)) throw HttpError(400, "Número de teléfono no válido")
        // The recipient is created if the number is unknown, so seats can go to someone without an
        // account.
        val to = userByPhone(phone, create = true)!!.str("publicKey")!!
        if (to == from) throw HttpError(400, "No puedes transferirte boletos a ti mismo")
        val purchaseID = body.int("purchaseID")
        // A permanent transfer covers the seat in every event of the purchase; otherwise only the
        // body's eventID.
        val tickets = ownedTickets(from, purchaseID, if (permanent) null else body.int("eventID"))
            .filter { (_, ticket) -> ticket.int("seatID") in seatIDs }
        if (tickets.isEmpty()) throw HttpError(404, "Boleto no encontrado")
        // All or nothing: if any selected seat is already in transfers, the request answers 409
        // and records none.
        if (tickets.any { (event, ticket) -> transfers.any { it.purchaseID == purchaseID && it.eventID == event.int("id") && it.seatID == ticket.int("seatID") } }) {
            throw HttpError(409, "El boleto ya fue transferido")
        }
        // One entry per event and seat, so a permanent transfer of one seat across three events
        // adds three.
        tickets.forEach { (event, ticket) -> transfers += Transfer(purchaseID, event.int("id"), ticket.int("seatID"), from, to, permanent) }
        return mapOf("message" to "Transferencia realizada")
    }

    /** Takes a transferred seat back, unless its owner changed for good. */
    fun recover(call: Call): Any {
        val from = user(call).str("publicKey")
        val body = call.json().asJsonObject
        // Only the sender can take a seat back, and the purchase, event and seat must all match
        // exactly.
        val transfer = transfers.firstOrNull {
            it.fromKey == from && it.purchaseID == body.int("purchaseID") && it.eventID == body.int("eventID") && it.seatID == body.int("seatID")
        } ?: throw HttpError(404, "El boleto no está transferido")
        if (transfer.permanent) throw HttpError(409, "El abono ya cambió de titular")
        transfers -= transfer
        return mapOf("message" to "Boleto recuperado")
    }

    fun ranking(call: Call, part: String): Any {
        val key = user(call).str("publicKey")
        val purchaseID = call.param("purchaseID").toInt()
        // Called only for its 404 when the caller does not own the purchase.
        ownedTickets(key, purchaseID, null)
        // Answers the ranking row's stars or access value; a missing row or value gives 404.
        return rankings.firstOrNull { it.int("purchaseID") == purchaseID && it.int("seatID") == call.param("seatID").toInt() }?.get(part)
            ?: throw HttpError(404, "Sin ranking para este asiento")
    }

    /** Gives the user a purchase bought elsewhere, found by its code and one of its barcodes. */
    fun linkPurchase(call: Call): Any {
        val key = user(call).str("publicKey")
        val body = call.json().asJsonObject
        val code = body.str("purchaseCode")
        // A code already present among orders, under any user, answers 409.
        if (orders.any { it.str("code") == code }) throw HttpError(409, "La compra ya está vinculada")
        // Both the purchase code and one ticket barcode must match; stored barcodes are plain,
        // since sealing happens only on answer copies.
        val entry = unlinked.firstOrNull { entry ->
            entry.str("purchaseCode") == code &&
                entry.obj("order")!!.list("events").any { e -> e.list("tickets").any { it.str("barcode") == body.str("barcode") } }
        } ?: throw HttpError(404, "No encontramos una compra con esos datos")
        unlinked -= entry
        // The same object moves from unlinked to orders, keeping the dates init gave it.
        orders += entry.obj("order")!!.apply { addProperty("ownerKey", key) }
        return mapOf("message" to "Compra vinculada")
    }

    /** A signed pass (HS256 JWT) for a seat the user holds. */
    fun walletPass(call: Call): Any {
        val key = user(call).str("publicKey")
        val body = call.json().asJsonObject
        val (event, ticket) = ownedTickets(key, body.int("purchaseID"), body.int("eventID"))
            .firstOrNull { it.second.int("seatID") == body.int("seatID") } ?: throw HttpError(404, "Boleto no encontrado")
        // A seat the caller sent to someone else is refused, even though the caller still owns the
        // purchase.
        if (transfers.any { it.purchaseID == body.int("purchaseID") && it.eventID == event.int("id") && it.seatID == ticket.int("seatID") }) {
            throw HttpError(409, "El boleto fue transferido")
        }
        val claims = JsonObject().apply {
            addProperty("iat", Instant.now().epochSecond)
            addProperty("event", event.str("name"))
            addProperty("seat", ticket.str("seatCode"))
            addProperty("barcode", ticket.str("barcode"))
        }
        // Header and claims are base64url without padding, joined by a dot; the signature is an
        // HMAC-SHA256 over that text with the store's secret.
        val unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(claims.toString())
        return mapOf("passToken" to unsigned + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(unsigned)))
    }

    fun removeQueueSession(call: Call): Any {
        val key = user(call).str("publicKey")
        val id = call.json().asJsonObject.str("queueItID")
        if (id.isNullOrBlank()) throw HttpError(400, "Falta la sesión de Queue-it")
        // add is false on a repeat, so removing the same id twice answers 404 the second time.
        if (!removedQueueSessions.add("$key/$id")) throw HttpError(404, "La sesión de Queue-it ya fue eliminada")
        return mapOf("message" to "Sesión de Queue-it eliminada")
    }

    fun storeOrders(call: Call): Any {
        val key = user(call).str("publicKey")
        return mapOf("orders" to storeOrders.filter { it.str("publicKey") == key })
    }

    // ---------- helpers ----------

    private fun Transfer.matches(order: JsonObject, event: JsonObject, ticket: JsonObject) =
        purchaseID == order.int("id") && eventID == event.int("id") && seatID == ticket.int("seatID")

    /**
     * Name, else phone; a user made by signIn has neither and gives null.
     */
    private fun JsonObject.label() = str("name") ?: str("phone")

    /**
     * Turns the data's day offsets into dates: event at 19:05 Mexico City time, on sale until 4 h later. Its `date` is
     * that 19:05 wall-clock time written as UTC, as the tickets stand-in's events are; `endSaleDate` is a true instant.
     */
    private fun dateOrder(order: JsonObject) {
        // createdDayOffset -3 gives a createdAt three days before now.
        order.addProperty("createdAt", epochOf(order.int("createdDayOffset")))
        order.list("payments").forEach { it.addProperty("createdAt", epochOf(it.int("dayOffset"))) }
        (order.list("events") + listOfNotNull(order.obj("event"))).forEach { event ->
            val zone = ZoneId.of("America/Mexico_City")
            // Today's date in Mexico City, moved by dayOffset days, at 19:05 local time.
            val start = java.time.LocalDate.now(zone).plusDays(event.int("dayOffset").toLong()).atTime(19, 5).atZone(zone)
            // The local 19:05 is read as if it were UTC, so this value differs from the true
            // instant by the zone's offset.
            event.addProperty("date", start.toLocalDateTime().toEpochSecond(ZoneOffset.UTC))
            event.addProperty("dateString", start.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")))
            // With endDayOffset 5 and dayOffset 2, the sale ends three days after the start, also
            // at 19:05; without it, 4 hours after the start.
            val end = event.intOrNull("endDayOffset")?.let { start.plusDays((it - event.int("dayOffset")).toLong()) } ?: start.plusHours(4)
            event.addProperty("endSaleDate", end.toEpochSecond())
        }
    }

    /**
     * Int times Long gives a Long, so large offsets do not overflow Int.
     */
    private fun epochOf(dayOffset: Int) = Instant.now().epochSecond + dayOffset * DAY

    private fun hmac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun hmacHex(text: String) = hmac(text).hex()

    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    /**
     * "%02x" formats a negative byte as unsigned, so -12 becomes "f4".
     */
    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }
}

/**
 * A missing or non-array field gives an empty list; removing items from the result leaves the JSON
 * untouched, but changes made to its objects reach the JSON.
 */
private fun JsonObject.list(name: String): MutableList<JsonObject> =
    (get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()).toMutableList()

private fun JsonObject.array(name: String): List<JsonElement> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()

private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

/**
 * A JSON null reads as null; a number comes back as its text.
 */
private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

private fun JsonObject.intOrNull(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

/**
 * Absent or null reads as 0, so an entry without an id only matches a request for id 0.
 */
private fun JsonObject.int(name: String): Int = intOrNull(name) ?: 0

/** The core area's store, seeded from its data files after each reset. */
fun StubServer.core(): CoreStore = store("core") {
    CoreStore(StubServer.data("core/users.json").asJsonObject, StubServer.data("core/orders.json").asJsonObject,
        StubServer.data("core/faq.json").asJsonArray)
}

fun StubServer.coreRoutes() {
    // Each handler runs with the store as receiver while holding its monitor, so requests to this
    // area never interleave.
    fun on(method: String, pattern: String, handler: CoreStore.(Call) -> Any?) =
        route(method, pattern) { call -> core().let { store -> synchronized(store) { store.handler(call) } } }

    on("GET", "$CORE/user") { getUser(it) }
    on("PATCH", "$CORE/user") { updateUser(it) }
    on("DELETE", "$CORE/user") { deleteUser(it) }
    on("DELETE", "$CORE/user/logout") { logout(it) }
    on("POST", "$CORE/user/login") { signIn(it) }
    on("POST", "$CORE/user/phone/login") { phoneLogin(it) }
    on("POST", "$CORE/user/phone/auth") { phoneAuth(it) }
    on("GET", "$CORE/user/balances") { balances(it) }
    on("GET", "$CORE/user/cards") { cards(it) }
    on("POST", "$CORE/user/card/delete") { deleteCard(it) }
    on("GET", "$CORE/user/tax/all") { taxes(it) }
    on("POST", "$CORE/user/tax") { saveTax(it, update = false) }
    on("PATCH", "$CORE/user/tax") { saveTax(it, update = true) }
    on("POST", "$CORE/bm/headers") { headers(it) }
    on("GET", "$TICKET/orders") { orders(it) }
    on("POST", "$TICKET/orders/link") { linkPurchase(it) }
    on("POST", "$TICKET/transfer") { transfer(it, permanent = false) }
    on("POST", "$TICKET/transfer/owner") { transfer(it, permanent = true) }
    on("DELETE", "$TICKET/transfer") { recover(it) }
    on("GET", "$TICKET/ranking/stars") { ranking(it, "stars") }
    on("GET", "$TICKET/ranking/access") { ranking(it, "access") }
    on("POST", "$TICKET/wallet/google") { walletPass(it) }
    on("DELETE", "$TICKET/queueit/session") { removeQueueSession(it) }
    on("GET", "productsapi.ticketing.example/user/orders") { storeOrders(it) }
    // The FAQ array is served as it was loaded.
    on("GET", "s3.amazonaws.com/example-bucket/legal/faq.json") { faq }
}
