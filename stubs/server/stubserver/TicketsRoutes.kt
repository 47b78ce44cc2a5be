// Stand-in backend routes for the tickets area (see StubServer.kt): the ticket API's events, event pages, protected
// access, season-ticket burning and flex credits, venues with their sections and seats (prices after promotions),
// seat reservations that hold seats until they expire, pre-sale registration, installments, payment providers with
// their fees, the payments themselves and the operations they leave, plus the discovery home and the teams' event-page
// settings on the assets host. Users are the core store's, found by their public key (the bearer token).
// Payments follow the billing rule: nothing is ever paid. A card, wallet or redirect charge is declined; a cash or
// transfer method (OXXO, SPEI, cash in stores) gets a reference, an amount and an expiry, and its operation stays
// pending while the reservation keeps the seats until then. Data: stubs/server/data/tickets.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

private const val ONLINE = "api.ticketing.example/v3-ticket-online"
private const val HOME = "api.ticketing.example/v3-ticket-home"
private const val HOLD_SECONDS = 600L
private const val REFERENCE_SECONDS = 3 * 86_400L

/** Seats a user holds for an event until [expiration] (epoch seconds); a pending payment extends it. */
private class Held(
    val id: Int,
    val code: String,
    val eventID: Int,
    val userKey: String,
    val seatIDs: List<Int>,
    var expiration: Long,
    var promo: JsonObject?,
    val freeSeats: Int,
) {
    var operationID: Int? = null
}

/** A season ticket registered for an event's pre-sale. */
private class PreSale(val userKey: String, val eventID: Int, val ticket: JsonObject, val allowed: Int)

class TicketsStore internal constructor(data: JsonObject, passes: JsonObject) {
    private val venues = data.objects("venues")
    private val events = data.objects("events")
    private val providers = data.objects("providers")
    private val installments = data.objects("installments")
    private val teamConfigs = data.getAsJsonObject("teamConfigs")
    private val teams = data.getAsJsonObject("teams").entrySet().map { it.value.asJsonObject }
    private val artists = data.objects("artists")
    private val seasonTickets = passes.objects("seasonTickets")
    private val credits = passes.objects("credits")
    private val held = mutableListOf<Held>()
    private val accessCodes = mutableMapOf<String, Int>()
    private val preSales = mutableListOf<PreSale>()
    private val operations = mutableListOf<JsonObject>()
    private val favorites = mutableListOf<JsonObject>()
    private val random = SecureRandom()
    private var nextId = 1

    init {
        // Event dates come from day offsets: the game at 19:05 Mexico City time, sales relative to now. The event's
        // "date" is its local wall-clock time written as UTC, which the app shows as written (formatISODate(.., true)).
        val zone = ZoneId.of("America/Mexico_City")
        events.forEach { e ->
            val local = LocalDate.now(zone).plusDays(e.int("dayOffset").toLong()).atTime(19, 5)
            val start = local.atZone(zone).toInstant()
            e.addProperty("start", start.epochSecond)
            e.addProperty("date", local.toString() + ":00Z")
            e.addProperty("startSaleDate", now() + e.int("saleDayOffset") * 86_400L)
            e.intOrNull("promotionDayOffset")?.let { e.addProperty("promotionDate", now() + it * 86_400L) }
        }
    }

    private fun now() = Instant.now().epochSecond

    private fun id() = nextId++

    private fun digits(count: Int) = (1..count).joinToString("") { random.nextInt(10).toString() }

    // ---------- users ----------

    private fun user(call: Call): JsonObject = StubServer.start().core().let { synchronized(it) { it.user(call) } }

    private fun key(call: Call) = user(call).str("publicKey")!!

    /** The user's stadium balance with the event's team (core store). */
    private fun balance(userKey: String, event: JsonObject): Double = StubServer.start().core().let { core ->
        synchronized(core) { core.balances.filter { it.str("publicKey") == userKey && it.int("teamID") == event.int("teamID") } }
            .sumOf { it.get("balance").asDouble }
    }

    // ---------- events ----------

    private fun event(id: Int?) = events.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Evento no encontrado")

    private fun venueOf(event: JsonObject) = venues.first { it.str("id") == event.str("venueID") }

    private fun sections(venue: JsonObject) = venue.objects("zones").flatMap { zone -> zone.objects("sections").map { zone to it } }

    private fun isProtected(event: JsonObject) = event.has("password") || event.has("bins")

    /** An event as the list and the purchase screens read it. */
    private fun listed(e: JsonObject) = JsonObject().apply {
        val venue = venueOf(e)
        listOf("id", "name", "image", "message", "date", "startSaleDate", "promotionDate", "currency", "teamID", "status", "dateless",
            "showAvailability", "tags", "extras", "extraFeatures", "purchaseExtras", "preSaleOptions").forEach { name -> e.get(name)?.let { add(name, it) } }
        addProperty("endSaleDate", e.long("start"))
        addProperty("resale", 0)
        addProperty("showPromotion", e.int("showPromotion"))
        addProperty("enabled", 1)
        addProperty("showInApp", 1)
        addProperty("exchange", 0)
        addProperty("venueID", venue.str("id")!!.toInt())
        addProperty("venueName", venue.str("name"))
        addProperty("venueCode", venue.str("code"))
        addProperty("venueCity", venue.str("city"))
        addProperty("venueState", venue.str("state"))
    }

    /** The team's events still to be played, soonest first, whose name holds [search]. */
    fun events(call: Call): Any {
        val team = call.query["teamID"]?.toIntOrNull()
        val search = call.query["search"].orEmpty()
        return events.filter { (team == null || it.int("teamID") == team) && it.long("start") > now() && it.str("name")!!.contains(search, ignoreCase = true) }
            .sortedBy { it.long("start") }.map(::listed)
    }

    /** An event page, found by id or by its path. */
    fun eventPage(call: Call): Any {
        val e = call.query["eventID"]?.let { event(it.toIntOrNull()) }
            ?: events.firstOrNull { it.str("path") == call.param("url").trim('/') } ?: throw HttpError(404, "Evento no encontrado")
        val venue = venueOf(e)
        return JsonObject().apply {
            listOf("id", "name", "image", "message", "description", "date", "path").forEach { name -> e.get(name)?.let { add(name, it) } }
            addProperty("image_mobile", e.str("image"))
            addProperty("image_desktop", e.str("image"))
            addProperty("utc_date", e.str("date"))
            addProperty("url", e.str("path"))
            addProperty("type", "event")
            addProperty("version", "3")
            addProperty("availability", e.int("status") == 0 && sections(venue).any { (_, s) -> available(e, s).isNotEmpty() })
            addProperty("credits", 0)
            addProperty("dynamic", false)
            addProperty("is_password_required", e.has("password"))
            addProperty("is_bank_required", e.has("bins"))
            add("banks_allowed", e.get("banks") ?: JsonArray())
            addProperty("is_burn_available", e.has("burn"))
            addProperty("is_credit_available", e.has("credit"))
            addProperty("presale", e.int("showPromotion") == 1)
            addProperty("pressale_start_date", e.long("promotionDate"))
            addProperty("presale_end_date", e.long("startSaleDate"))
            addProperty("sale_start_date", e.long("startSaleDate"))
            addProperty("sale_end_date", e.long("start"))
            addProperty("resale", false)
            addProperty("virtual_queue", e.has("queue"))
            add("queue", e.get("queue"))
            listOf("badges", "default_promos", "imgs", "lineup", "media", "promos", "presale_options").forEach { add(it, JsonArray()) }
            add("team", teams.firstOrNull { it.int("id") == e.int("teamID") } ?: JsonObject())
            add("venue", JsonObject().apply { addProperty("city", venue.str("city")); addProperty("state", venue.str("state")) })
        }
    }

    /** A password or the card's first six digits (BIN) opens a protected event; the answer is its access code. */
    fun access(call: Call): Any {
        val body = call.json().asJsonObject
        val e = event(body.intOrNull("eventID"))
        val byPassword = body.str("password")?.let { it == e.str("password") } == true
        val byBank = body.str("bin")?.take(6)?.let { bin -> e.array("bins").any { it.asString == bin } } == true
        if (!byPassword && !byBank) throw HttpError(403, if (body.str("bin") != null) "Tu tarjeta no participa en este evento" else "La contraseña es incorrecta")
        val code = "ACC-" + digits(8)
        accessCodes[code] = e.int("id")
        return mapOf("code" to code, "message" to "Acceso concedido")
    }

    // ---------- venue, sections, seats ----------

    /** The seats of a section: rows of numbered seats, or the places of an unnumbered one. */
    private fun seats(section: JsonObject): List<Pair<Int, String>> {
        val base = section.int("sectionID") * 100
        val rows = section.getAsJsonObject("rows") ?: return (1..section.int("capacity")).map { base + it to "${section.str("code")}-$it" }
        var n = 0
        return rows.entrySet().flatMap { (row, count) -> (1..count.asInt).map { base + ++n to "$row$it" } }
    }

    private fun live() = held.also { list -> list.removeAll { it.expiration <= now() } }

    /** Seats nobody bought or holds; none when the event is sold out. */
    private fun available(e: JsonObject, section: JsonObject): List<Pair<Int, String>> {
        if (e.int("status") == 1) return emptyList()
        val taken = e.array("sold").map { it.asInt }.toSet() + live().filter { it.eventID == e.int("id") }.flatMap { it.seatIDs }
        return seats(section).filter { it.first !in taken }
    }

    private fun promo(e: JsonObject, code: String?): JsonObject? =
        code?.takeIf { it.isNotEmpty() }?.let { c -> e.objects("promos").firstOrNull { it.str("code").equals(c, ignoreCase = true) } ?: throw HttpError(404, "El código promocional no es válido") }

    private fun price(section: JsonObject, promo: JsonObject?) = round(section.double("price") * (1 - (promo?.double("discount") ?: 0.0)))

    /** Whether [call]'s user may buy now: not canceled, opened if protected, in its sale or pre-sale window. */
    private fun checkSale(e: JsonObject, call: Call, isPreSale: Boolean, accessCode: String?) {
        if (e.int("status") == 2) throw HttpError(410, "El evento fue cancelado")
        if (isProtected(e) && accessCodes[accessCode] != e.int("id")) throw HttpError(403, "Este evento requiere un código de acceso")
        if (now() >= e.long("start")) throw HttpError(403, "La venta de este evento terminó")
        if (isPreSale) {
            if (e.long("promotionDate").let { it == 0L || it > now() }) throw HttpError(403, "La preventa aún no comienza")
            if (preSaleLeft(key(call), e) <= 0) throw HttpError(403, "No tienes boletos de preventa para este evento")
        } else if (e.long("startSaleDate") > now()) {
            throw HttpError(403, "La venta aún no comienza")
        }
    }

    private fun sectionView(e: JsonObject, zone: JsonObject, s: JsonObject, promo: JsonObject?) = JsonObject().apply {
        listOf("name", "code", "description", "numbered", "sectionID", "min", "max", "multiple").forEach { name -> s.get(name)?.let { add(name, it) } }
        addProperty("id", s.int("sectionID").toString())
        addProperty("zoneID", zone.int("id"))
        addProperty("price", price(s, promo))
        if (promo != null) addProperty("originalPrice", s.double("price"))
        addProperty("availability", available(e, s).size)
        addProperty("total", seats(s).size)
    }

    private fun venueView(venue: JsonObject) = JsonObject().apply {
        listOf("id", "name", "city", "state", "code", "type").forEach { add(it, venue.get(it)) }
    }

    /** The venue with its zones and sections, priced with the promotion code given. */
    fun venue(call: Call): Any {
        val e = event(call.param("eventID").toIntOrNull())
        checkSale(e, call, call.query["isPreSale"] == "true", call.query["accessCode"])
        val promo = promo(e, call.query["promoCode"])
        val venue = venueOf(e)
        return venueView(venue).apply {
            add("event", listed(e))
            add("promos", JsonArray().apply { e.objects("promos").forEach { p -> add(JsonObject().apply { listOf("id", "code", "comment").forEach { add(it, p.get(it)) } }) } })
            add("zones", JsonArray().apply {
                venue.objects("zones").forEach { zone ->
                    add(JsonObject().apply {
                        listOf("id", "name", "color", "currency").forEach { add(it, zone.get(it)) }
                        val views = zone.objects("sections").map { sectionView(e, zone, it, promo) }
                        addProperty("price", views.minOf { it.get("price").asDouble })
                        add("sections", JsonArray().apply { views.forEach(::add) })
                    })
                }
            })
        }
    }

    /** A section with its seats and whether each is free. */
    fun section(call: Call): Any {
        val e = event(call.param("eventID").toIntOrNull())
        checkSale(e, call, call.query["isPreSale"] == "true", call.query["accessCode"])
        val promo = promo(e, call.query["promoCode"])
        val (zone, s) = sections(venueOf(e)).firstOrNull { (_, s) -> s.int("sectionID").toString() == call.param("sectionID") }
            ?: throw HttpError(404, "Sección no encontrada")
        val free = available(e, s).map { it.first }.toSet()
        return sectionView(e, zone, s, promo).apply {
            add("venue", venueView(venueOf(e)))
            add("event", listed(e))
            if (s.int("numbered") == 1) add("seats", JsonArray().apply {
                seats(s).forEach { (id, code) -> add(seatView(id, code, zone, s, price(s, promo), id in free)) }
            })
        }
    }

    /**
     * A numbered section's seat map, as the section screen shows it: a seat per circle, rows as the data gives them.
     * set_section(json) greys the seats that are not free; a tap on a free seat selects or releases it and tells the
     * app through its "Android" bridge.
     */
    fun sectionMap(call: Call): Any {
        val venue = venues.firstOrNull { it.str("code") == call.param("venue") } ?: throw HttpError(404, "Recinto no encontrado")
        val s = sections(venue).map { it.second }.firstOrNull { it.str("code") + ".svg" == call.param("file") && it.int("numbered") == 1 }
            ?: throw HttpError(404, "Sección no encontrada")
        val rows = seats(s).map { it.second }.groupBy { it.takeWhile(Char::isLetter) }.values.toList()
        val circles = rows.flatMapIndexed { y, row ->
            row.mapIndexed { x, code -> "<circle id=\"$code\" class=\"seat\" cx=\"${20 + x * 30}\" cy=\"${20 + y * 30}\" r=\"12\" onclick=\"tap(this)\"/>" }
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 ${rows.maxOf { it.size } * 30 + 10} ${rows.size * 30 + 10}\">" +
            "<style>.seat{fill:#2E7D32}.taken{fill:#BDBDBD}.selected{fill:#1565C0}</style><script>" +
            "function set_section(json){JSON.parse(json).seats.forEach(function(s){if(s.available!=1)document.getElementById(s.code).classList.add('taken')})}" +
            "function tap(e){if(e.classList.contains('taken'))return;" +
            "if(e.classList.toggle('selected'))Android.selectSeat(e.id);else Android.removeSeat(e.id)}</script>" +
            circles.joinToString("") + "</svg>"
    }

    private fun seatView(id: Int, code: String, zone: JsonObject, s: JsonObject, price: Double, free: Boolean = false) = JsonObject().apply {
        addProperty("id", id)
        addProperty("code", code)
        addProperty("available", if (free) 1 else 0)
        addProperty("color", if (free) "#2E7D32" else "#BDBDBD")
        addProperty("currency", zone.str("currency"))
        addProperty("price", "%.2f".format(java.util.Locale.ROOT, price))
        addProperty("originalPrice", "%.2f".format(java.util.Locale.ROOT, s.double("price")))
        addProperty("section", s.str("name"))
        addProperty("zone", zone.str("name"))
    }

    // ---------- reservations ----------

    /** Holds seats for the user: the seats named, or the first free places of each section's quantity. */
    fun reserve(call: Call): Any {
        val userKey = key(call)
        val body = call.json().asJsonObject
        if (body.str("publicKey") != userKey) throw HttpError(403, "No puedes reservar por otro usuario")
        val e = event(body.intOrNull("eventID"))
        val isPreSale = body.get("isPreSale")?.takeIf { !it.isJsonNull }?.asBoolean == true
        checkSale(e, call, isPreSale, body.str("accessCode"))
        val promo = promo(e, body.str("promoCode"))
        // A new reservation replaces the user's earlier one for the event.
        held.removeAll { it.userKey == userKey && it.eventID == e.int("id") && it.operationID == null }
        val all = sections(venueOf(e))
        fun sectionOf(id: Int?) = all.firstOrNull { it.second.int("sectionID") == id }?.second ?: throw HttpError(404, "Sección no encontrada")
        val wanted: List<Pair<JsonObject, Int>> = body.objects("sections").map { sectionOf(it.int("sectionID")) to it.int("quantity") }.ifEmpty {
            val s = sectionOf(body.intOrNull("sectionID"))
            listOf(s to (body.intOrNull("quantity") ?: body.array("seatIDs").size()))
        }
        val seatIDs = wanted.flatMap { (s, count) ->
            if (count < s.int("min") || count > s.int("max") || count % s.int("multiple").coerceAtLeast(1) != 0) {
                throw HttpError(400, "En ${s.str("name")} puedes elegir de ${s.int("min")} a ${s.int("max")} boletos, en múltiplos de ${s.int("multiple")}")
            }
            val free = available(e, s).map { it.first }
            val chosen = if (s.int("numbered") == 1 && body.has("seatIDs")) body.array("seatIDs").map { it.asInt } else free.take(count)
            if (chosen.size < count || !free.containsAll(chosen)) throw HttpError(409, "Los lugares elegidos ya no están disponibles")
            chosen
        }
        if (isPreSale && seatIDs.size > preSaleLeft(userKey, e)) throw HttpError(403, "Tu preventa permite ${preSaleLeft(userKey, e)} boletos")
        val free = burnedOrCredited(call, e, body.str("burnCodes"), body.intOrNull("burnPurchaseID"), body.str("creditCode"), userKey)
        val reservation = Held(id(), "R" + digits(9), e.int("id"), userKey, seatIDs, now() + HOLD_SECONDS, promo, free)
        held += reservation
        return reservationView(reservation, null, false, withProviders = false)
    }

    /** Seats a season ticket (burned codes) or flex credits pay for; an invalid code is refused. */
    private fun burnedOrCredited(call: Call, e: JsonObject, burnCodes: String?, burnPurchaseID: Int?, creditCode: String?, userKey: String): Int {
        val burned = burnCodes?.split(',')?.filter { it.isNotBlank() }.orEmpty().onEach { code ->
            if (seasonTickets.none { it.str("barcode") == code && it.int("purchaseID") == burnPurchaseID && it.str("ownerKey") == userKey }) {
                throw HttpError(400, "El boleto $code no pertenece a la compra")
            }
        }.size
        // Burned codes and credits lower the charge, but nothing here raises a pass's burnUsed or
        // a credit's used count. The same codes can therefore pay again on later reservations,
        // whereas a ticketing service records each exchange against the pass or credit.
        val credited = creditCode?.let { credit(it, userKey).let { c -> c.int("credits") - c.int("used") } } ?: 0
        return burned + credited
    }

    private fun reservationOf(call: Call, code: String?): Held {
        val userKey = key(call)
        return live().firstOrNull { it.code == code && it.userKey == userKey } ?: throw HttpError(404, "La reservación expiró o no existe")
    }

    /** A provider's charge for the reservation: its fee, and what is left after the balance when it is used. */
    private fun priced(p: JsonObject, subtotal: Double, seats: Int, balance: Double, useBalance: Boolean) = JsonObject().apply {
        p.entrySet().forEach { (k, v) -> add(k, v) }
        listOf("image", "webDetails").forEach { addProperty(it, "") }
        addProperty("display", 1)
        addProperty("min", 0)
        addProperty("max", 0)
        val fee = round(subtotal * p.double("bmPctFee") + p.double("bmFixedFee") * (if (p.int("isFixedFeeBySeat") == 1) seats else 1))
        val covered = if (useBalance || p.str("identifier") == "bmpay") minOf(balance, subtotal + fee) else 0.0
        addProperty("subtotal", subtotal)
        addProperty("fee", fee)
        addProperty("total", round(subtotal + fee - covered))
    }

    private fun reservationView(r: Held, providerID: String?, useBalance: Boolean, withProviders: Boolean) = JsonObject().apply {
        val e = event(r.eventID)
        val all = sections(venueOf(e))
        val seats = r.seatIDs.mapIndexed { i, id ->
            val (zone, s) = all.first { it.second.int("sectionID") == id / 100 }
            seatView(id, seats(s).first { it.first == id }.second, zone, s, if (i < r.freeSeats) 0.0 else price(s, r.promo))
        }
        val subtotal = round(seats.sumOf { it.get("price").asString.toDouble() })
        val balance = balance(r.userKey, e)
        val options = providers.filter { it.str("currency") == e.str("currency") }.map { priced(it, subtotal, seats.size, balance, useBalance) }
        val chosen = options.firstOrNull { it.str("id") == providerID }
        addProperty("id", r.id)
        addProperty("eventID", r.eventID)
        addProperty("adminID", 0)
        addProperty("userID", user(r.userKey).int("id"))
        addProperty("code", r.code)
        addProperty("expiration", r.expiration)
        add("event", listed(e))
        add("seats", JsonArray().apply { seats.forEach(::add) })
        addProperty("subtotal", subtotal)
        addProperty("fee", chosen?.double("fee"))
        addProperty("total", chosen?.double("total") ?: subtotal)
        add("promo", r.promo?.let { p -> JsonObject().apply { listOf("id", "code", "comment").forEach { add(it, p.get(it)) } } })
        addProperty("bonus", 0)
        addProperty("balance", balance)
        if (withProviders) add("providers", JsonArray().apply { options.forEach(::add) })
    }

    private fun user(key: String): JsonObject = StubServer.start().core().let { core -> synchronized(core) { core.users.first { it.str("publicKey") == key } } }

    /** The reservation again, with a promotion code applied and the providers' charges. */
    fun reservation(call: Call): Any {
        val r = reservationOf(call, call.param("code"))
        call.query["promoCode"]?.takeIf { it.isNotEmpty() }?.let { r.promo = promo(event(r.eventID), it) }
        return reservationView(r, call.query["providerID"], call.query["useBalance"] == "true", call.query["providers"] != "false")
    }

    /** Releases the seats of a reservation without a pending payment. */
    fun release(call: Call): Any {
        val body = call.json().asJsonObject
        val r = reservationOf(call, body.str("code"))
        if (r.operationID != null) throw HttpError(409, "La reservación tiene un pago pendiente")
        held -= r
        return reservationView(r, null, false, withProviders = false)
    }

    // ---------- pre-sale, burning, credits, installments ----------

    private fun preSaleLeft(userKey: String, e: JsonObject) = preSales.filter { it.userKey == userKey && it.eventID == e.int("id") }.sumOf { it.allowed }

    private fun preSaleView(p: PreSale, e: JsonObject) = JsonObject().apply {
        val t = p.ticket
        addProperty("zoneName", t.str("zone"))
        addProperty("sectionName", t.str("section"))
        addProperty("seatName", t.str("seat"))
        addProperty("purchaseCodeID", t.int("purchaseID"))
        addProperty("purchaseCode", t.str("purchaseCode"))
        addProperty("eventName", e.str("name"))
        addProperty("seatID", t.int("seatID"))
        addProperty("sectionID", t.int("sectionID"))
        addProperty("eventID", e.int("id"))
        addProperty("allowPreSaleSeats", p.allowed)
        addProperty("allowGeneralSeats", 0)
        addProperty("allowed", p.allowed)
        // used is fixed at 0, and available always equals allowed. preSaleLeft only sums the
        // registered allowances, so pre-sale seats already reserved are never subtracted here.
        addProperty("used", 0)
        addProperty("available", p.allowed)
        addProperty("sold", false)
    }

    fun preSaleTickets(call: Call): Any {
        val userKey = key(call)
        val e = event(call.param("eventID").toIntOrNull())
        return preSales.filter { it.userKey == userKey && it.eventID == e.int("id") }.map { preSaleView(it, e) }
    }

    /** Registers the user's own season ticket for an event's pre-sale by the fields the event asks for (its barcode). */
    fun registerPreSale(call: Call): Any {
        val userKey = key(call)
        val body = call.json().asJsonObject
        val e = event(body.str("eventID")?.toIntOrNull())
        if (e.array("preSaleOptions").size() == 0) throw HttpError(400, "Este evento no tiene preventa")
        val barcode = body.str("barcode") ?: throw HttpError(400, "Falta el código de barras del abono")
        val ticket = seasonTickets.firstOrNull { it.str("barcode") == barcode && it.int("teamID") == e.int("teamID") && it.str("ownerKey") == userKey }
            ?: throw HttpError(404, "No encontramos un abono con ese código")
        if (preSales.any { it.eventID == e.int("id") && it.ticket === ticket }) throw HttpError(409, "Ese abono ya está registrado en la preventa")
        preSales += PreSale(userKey, e.int("id"), ticket, ticket.int("presaleSeats"))
        return mapOf("message" to "Abono registrado en la preventa")
    }

    private fun limits(t: JsonObject) = JsonObject().apply {
        addProperty("used", t.int("burnUsed"))
        addProperty("allowed", t.int("burnAllowed"))
        addProperty("remaining", t.int("burnAllowed") - t.int("burnUsed"))
        addProperty("canBurn", t.int("burnUsed") < t.int("burnAllowed"))
    }

    /** The user's season-ticket seats that can be exchanged for a seat of the event. */
    fun burnable(call: Call): Any {
        val userKey = key(call)
        val e = event(call.json().asJsonObject.intOrNull("eventID"))
        return mapOf("seats" to seasonTickets.filter { it.str("ownerKey") == userKey && it.int("teamID") == e.int("teamID") }.map { t ->
            JsonObject().apply {
                addProperty("event", e.str("name"))
                addProperty("purchaseCodeID", t.int("purchaseID"))
                addProperty("seat", t.str("seat"))
                addProperty("seatID", t.int("seatID"))
                addProperty("section", t.str("section"))
                addProperty("zone", t.str("zone"))
                add("burnLimits", limits(t))
                add("tickets", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("canBurn", t.int("burnUsed") < t.int("burnAllowed"))
                        addProperty("event", e.str("name"))
                        addProperty("eventDate", e.str("date"))
                        addProperty("eventID", e.int("id"))
                        addProperty("purchaseCodeID", t.int("purchaseID"))
                        addProperty("seatID", t.int("seatID"))
                        addProperty("status", "available")
                        addProperty("ticket", t.str("barcode"))
                    })
                })
            }
        })
    }

    /** A season ticket by its barcode and purchase, checked before it pays for a seat. */
    fun burnTicket(call: Call): Any {
        val userKey = key(call)
        val e = event(call.param("eventID").toIntOrNull())
        val t = seasonTickets.firstOrNull { it.str("barcode") == call.param("burnCode") && it.int("purchaseID").toString() == call.param("burnPurchaseID") }
            ?: throw HttpError(404, "No encontramos ese boleto en la compra")
        if (t.int("burnUsed") >= t.int("burnAllowed")) throw HttpError(409, "El abono ya no tiene boletos por canjear")
        return JsonObject().apply {
            addProperty("barcode", t.str("barcode"))
            addProperty("eventID", e.int("id"))
            addProperty("event_name", e.str("name"))
            addProperty("owner", t.str("ownerKey") == userKey)
            addProperty("purchaseID", t.int("purchaseID"))
            addProperty("seatID", t.int("seatID"))
            addProperty("seat_name", t.str("seat"))
            addProperty("sectionID", t.int("sectionID"))
            addProperty("section_name", t.str("section"))
            addProperty("zone_name", t.str("zone"))
            addProperty("status", "available")
            addProperty("teamID", t.int("teamID"))
            addProperty("isSeasonPass", true)
            addProperty("seasonPassCode", t.str("purchaseCode"))
            addProperty("availableTickets", t.int("burnAllowed") - t.int("burnUsed"))
            add("burnLimits", limits(t))
            // The pass's tickets still to exchange, each read by the pass's barcode.
            add("tickets", JsonArray().apply {
                (t.int("burnUsed") + 1..t.int("burnAllowed")).forEach { n ->
                    add(JsonObject().apply {
                        addProperty("ticketID", t.int("purchaseID") * 100 + n)
                        addProperty("status", "available")
                        listOf("barcode", "purchaseID", "seatID", "sectionID", "teamID").forEach { add(it, t.get(it)) }
                        listOf("zone", "section", "seat").forEach { add("${it}_name", t.get(it)) }
                        addProperty("eventID", e.int("id"))
                        addProperty("event_name", e.str("name"))
                    })
                }
            })
        }
    }

    private fun credit(code: String, userKey: String): JsonObject {
        val c = credits.firstOrNull { it.str("code") == code && it.str("ownerKey") == userKey } ?: throw HttpError(404, "El código de créditos no es válido")
        if (c.int("used") >= c.int("credits")) throw HttpError(409, "El código ya no tiene créditos")
        return c
    }

    fun creditCode(call: Call): Any {
        val e = event(call.param("eventID").toIntOrNull())
        if (!e.has("credit")) throw HttpError(400, "Este evento no acepta créditos")
        val c = credit(call.param("creditCode"), key(call))
        return JsonObject().apply {
            addProperty("id", c.int("id"))
            addProperty("barcode", c.str("code"))
            addProperty("credits", c.int("credits"))
            addProperty("allowed", c.int("credits"))
            addProperty("used", c.int("used"))
            addProperty("available", c.int("credits") - c.int("used"))
            addProperty("eventID", e.int("id"))
            addProperty("event_name", e.str("name"))
            addProperty("teamID", c.int("teamID"))
        }
    }

    /** Months without interest the card's bank offers, for events that take installments. */
    fun installments(call: Call): Any {
        val e = event(call.param("eventID").toIntOrNull())
        val bin = call.param("bin").take(6)
        if (e.get("msi")?.asBoolean != true) return emptyList<String>()
        return installments.firstOrNull { plan -> plan.array("bins").any { it.asString == bin } }?.array("months")?.map { it.asString }.orEmpty()
    }

    // ---------- payments ----------

    /**
     * A payment attempt with the reservation's chosen provider. [kind] "card" and "wallet" are declined; "redirect"
     * sends the buyer to the provider's page (see [checkout]), which never takes the payment; "oxxo", "spei" and "cash"
     * issue a reference and leave the operation pending.
     */
    fun pay(call: Call, kind: String): Any {
        val userKey = key(call)
        val body = call.json().asJsonObject
        val r = reservationOf(call, body.str("code"))
        val e = event(r.eventID)
        val provider = providers.firstOrNull { it.str("id") == body.int("providerID").toString() } ?: throw HttpError(400, "Método de pago no válido")
        // Card and wallet attempts are refused with 402 before the body's card data, provider fee
        // or balance are used, so every such charge fails here. A live payment processor instead
        // approves a card it accepts, and the purchase then completes.
        when (kind) {
            "card" -> throw HttpError(402, "La tarjeta fue declinada")
            "wallet" -> throw HttpError(402, "El pago con saldo no está disponible")
        }
        val total = reservationView(r, provider.str("id"), body.get("useBalance")?.asBoolean == true, withProviders = false).double("total")
        val expires = now() + if (kind == "redirect") HOLD_SECONDS else REFERENCE_SECONDS
        val op = JsonObject().apply {
            addProperty("id", id())
            addProperty("code", r.code)
            addProperty("eventID", e.int("id"))
            addProperty("event", e.str("name"))
            addProperty("userKey", userKey)
            addProperty("providerID", provider.str("id")!!.toInt())
            addProperty("type", provider.str("identifier"))
            addProperty("total", total)
            addProperty("reference", if (kind == "spei") "646180" + digits(12) else digits(14))
            addProperty("expires", expires)
        }
        operations += op
        if (kind == "redirect") {
            // The provider's page (each provider's app reads its own field) is where the buyer would pay.
            val page = "https://$ONLINE/checkout/${op.int("id")}"
            return JsonObject().apply {
                addProperty("operationID", op.int("id"))
                addProperty("paymentID", "PAY-" + op.int("id"))
                addProperty("url", page)
                addProperty("callbackUrl", page)
                add("redirect", JsonObject().apply { addProperty("web", page) })
                add("payment", JsonObject().apply { addProperty("redirect_url", page) })
            }
        }
        r.operationID = op.int("id")
        r.expiration = expires
        return JsonObject().apply {
            addProperty("operationID", op.int("id"))
            addProperty("amount", total)
            addProperty("referenceExpiresAt", expires)
            add("payment", JsonObject().apply {
                addProperty("type", kind)
                addProperty("object", "payment_source")
                addProperty(if (kind == "spei") "clabe" else "reference", op.str("reference"))
                addProperty("expires_at", expires)
                addProperty(if (kind == "spei") "service_name" else "store_name", provider.str("name"))
            })
        }
    }

    /**
     * A redirect provider's page for the operation: the provider turns the payment down, so the page only leads back
     * to the app's error address with the reason; the operation is declined.
     */
    fun checkout(call: Call): Any {
        val op = operations.firstOrNull { it.int("id").toString() == call.param("operationID") }
            ?: throw HttpError(404, "Operación no encontrada")
        // Any request for this page marks the operation declined, without checking whose operation
        // it is. The page always sends the buyer on to the error address. A real provider page
        // takes the payment and can return to a success address.
        op.addProperty("declined", true)
        val back = "https://tickets.example/purchase/error?error=" + java.net.URLEncoder.encode("El banco no autorizó el pago", "UTF-8")
        return "<html><body><h3>${op.str("event")}</h3><p>Total: ${op.double("total")}</p>" +
            "<p>El banco no autorizó el pago.</p><a id=\"back\" href=\"$back\">Volver al comercio</a>" +
            "<script>location.href = document.getElementById('back').href</script></body></html>"
    }

    /**
     * The card processor's 3-D Secure steps. Setup names the device-data reference; enrollment opens a pending
     * operation and asks the cardholder's bank for a challenge; validation, after the challenge, is refused.
     */
    fun threeDs(call: Call, step: String): Any {
        val userKey = key(call)
        val body = call.json().asJsonObject
        val r = reservationOf(call, body.str("code"))
        if (body.str("tokenID") == null && body.getAsJsonObject("card")?.str("number") == null) throw HttpError(400, "Falta la tarjeta")
        // setup answers with a freshly random token and reference that no later step checks.
        // enrollment always asks for a challenge, whatever card is sent.
        return when (step) {
            "setup" -> mapOf("consumerAuthenticationInformation" to mapOf("accessToken" to "jwt-" + digits(12), "referenceId" to "ref-" + digits(10),
                "deviceDataCollectionUrl" to "https://$ONLINE/cybersource/collect"))
            "enrollment" -> {
                val provider = providers.first { it.str("id") == body.int("providerID").toString() }
                val op = JsonObject().apply {
                    addProperty("id", id())
                    addProperty("code", r.code)
                    addProperty("eventID", r.eventID)
                    addProperty("event", event(r.eventID).str("name"))
                    addProperty("userKey", userKey)
                    addProperty("providerID", provider.str("id")!!.toInt())
                    addProperty("type", provider.str("identifier"))
                    addProperty("total", reservationView(r, provider.str("id"), false, withProviders = false).double("total"))
                    addProperty("expires", now() + HOLD_SECONDS)
                }
                operations += op
                val transaction = "tx-" + digits(12)
                mapOf("operationID" to op.int("id"), "threedsInfo" to mapOf("challengeRequired" to "Y", "authenticationTransactionId" to transaction,
                    "pareq" to "pareq-$transaction", "veresEnrolled" to "Y", "specificationVersion" to "2.2.0"))
            }
            else -> {
                // Whatever the challenge result, every operation of this user for the
                // reservation's code is marked declined before the 402. A real 3-D Secure
                // validation can approve an authenticated cardholder.
                operations.filter { it.str("code") == r.code && it.str("userKey") == userKey }.forEach { it.addProperty("declined", true) }
                throw HttpError(402, "La autenticación 3-D Secure no fue aprobada")
            }
        }
    }

    private fun operation(call: Call): JsonObject {
        val userKey = key(call)
        return operations.firstOrNull { it.int("id").toString() == call.param("operationID") && it.str("userKey") == userKey }
            ?: throw HttpError(404, "Operación no encontrada")
    }

    /** An operation's state: pending until its reference expires, never approved. */
    fun operationStatus(call: Call): Any {
        val op = operation(call)
        val u = user(op.str("userKey")!!)
        return JsonObject().apply {
            listOf("id", "event", "code", "type", "total", "providerID", "eventID").forEach { add(it, op.get(it)) }
            addProperty("providerOrderID", op.str("reference"))
            addProperty("approved", 0)
            // Nothing in this store ever sets approved, so status can only be declined, pending or
            // expired. A poll never sees a completed purchase.
            addProperty("status", when { op.has("declined") -> "declined"; op.long("expires") > now() -> "pending"; else -> "expired" })
            add("user", JsonObject().apply { listOf("id", "name", "phone", "email").forEach { add(it, u.get(it)) } })
        }
    }

    fun openpayStatus(call: Call): Any = mapOf("charge" to null, "operation" to operationStatus(call), "errorCode" to null, "error" to null)

    // ---------- discovery home and team settings ----------

    private fun discovery(e: JsonObject) = JsonObject().apply {
        val venue = venueOf(e)
        listOf("id", "name", "message", "date", "path", "tags").forEach { name -> e.get(name)?.let { add(name, it) } }
        addProperty("image", e.str("image"))
        addProperty("image_mobile", e.str("image"))
        addProperty("image_desktop", e.str("image"))
        addProperty("utc_date", e.str("date"))
        add("badges", JsonArray())
        addProperty("venue", venue.str("name"))
        addProperty("city", venue.str("city"))
        addProperty("state", venue.str("state"))
        addProperty("type", "event")
        addProperty("multiDateEvent", false)
        addProperty("cheapestPrice", sections(venue).minOf { it.second.double("price") })
    }

    private fun onSale(e: JsonObject) = e.int("status") == 0 && e.long("startSaleDate") <= now() && e.long("start") > now() && !isProtected(e)

    fun home(call: Call): Any {
        val upcoming = upcoming()
        return JsonObject().apply {
            addProperty("country", call.query["country"] ?: "mx")
            add("popular", JsonArray().apply { upcoming.filter(::onSale).map(::discovery).forEach(::add) })
            add("highlights", JsonArray().apply { upcoming.filter { it.int("showPromotion") == 1 }.map(::discovery).forEach(::add) })
            add("upcoming", JsonArray().apply { upcoming.map(::discovery).forEach(::add) })
            add("upcomingStates", JsonArray().apply { upcoming.map { venueOf(it).str("state") }.distinct().forEach(::add) })
        }
    }

    /** Events on sale for the user: those of teams they marked a favorite event of first, soonest first. */
    fun forYou(call: Call): Any {
        val key = call.param("publicKey")
        val teams = markedFavorites(key).map { it.int("teamID") }.toSet()
        return events.filter(::onSale).sortedWith(compareBy({ it.int("teamID") !in teams }, { it.long("start") }))
            .take(call.query["limit"]?.toIntOrNull() ?: 5).map(::discovery)
    }

    fun favorite(call: Call, remove: Boolean): Any {
        val key = call.param("publicKey")
        val e = event(call.json().asJsonObject.intOrNull("eventID"))
        val stamp = Instant.now().toString()
        val current = favorites.firstOrNull { it.str("publicKey") == key && it.int("eventID") == e.int("id") && it.get("deleted_at").isJsonNull }
        if (remove) return (current ?: throw HttpError(404, "El evento no está en tus favoritos")).apply { addProperty("updated_at", stamp); addProperty("deleted_at", stamp) }
        if (current != null) throw HttpError(409, "El evento ya está en tus favoritos")
        return JsonObject().apply {
            addProperty("id", id())
            addProperty("eventID", e.int("id"))
            addProperty("teamID", e.int("teamID"))
            addProperty("userID", user(key).int("id"))
            addProperty("publicKey", key)
            addProperty("created_at", stamp)
            addProperty("updated_at", stamp)
            add("deleted_at", null)
        }.also { favorites += it }
    }

    private fun upcoming() = events.filter { it.long("start") > now() && it.int("status") != 2 }.sortedBy { it.long("start") }

    private fun page(owner: JsonObject, type: String, events: List<JsonObject>) = JsonObject().apply {
        owner.entrySet().forEach { (k, v) -> add(k, v) }
        addProperty("type", type)
        add("events", JsonArray().apply { events.map(::discovery).forEach(::add) })
    }

    /** A team's page by its path: links, home venue and its events still to be played. */
    fun teamPage(call: Call): Any {
        val team = teams.firstOrNull { it.str("path") == call.param("q") } ?: throw HttpError(404, "Equipo no encontrado")
        val venue = venues.first { it.str("id") == team.str("venueID") }
        return page(team, "team", upcoming().filter { it.int("teamID") == team.int("id") }).apply {
            add("venue", venueView(venue).apply { listOf("address", "maps").forEach { add(it, venue.get(it)) } })
        }
    }

    /** An artist's page by its path, with the events they play. */
    fun artistPage(call: Call): Any {
        val artist = artists.firstOrNull { it.str("path") == call.param("q") } ?: throw HttpError(404, "Artista no encontrado")
        val ids = artist.array("eventIDs").map { it.asInt }
        return page(artist, "artist", upcoming().filter { it.int("id") in ids })
    }

    /** The first team of a category ([Call] param "params", e.g. baseball). */
    fun teamByCategory(call: Call): Any {
        val team = teams.firstOrNull { it.str("category") == call.param("params") } ?: throw HttpError(404, "No hay equipos en esa categoría")
        return mapOf("color" to team.str("color"), "image" to team.str("img_desktop"), "image_mobile" to team.str("img_mobile"),
            "name" to team.str("name"), "path" to team.str("path"))
    }

    /** Events on sale nearest to a point, with their distance. */
    fun nearby(call: Call): Any {
        val body = call.json().asJsonObject
        fun km(v: JsonObject): Double {
            val (la1, lo1, la2, lo2) = listOf(body.double("lat"), body.double("lng"), v.double("lat"), v.double("lng")).map(Math::toRadians)
            val h = Math.pow(Math.sin((la2 - la1) / 2), 2.0) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2.0)
            return round(2 * 6371 * Math.asin(Math.sqrt(h)))
        }
        val found = events.filter(::onSale).map { it to km(venueOf(it)) }.sortedBy { it.second }.take(body.intOrNull("limit") ?: 10).map { (e, distance) ->
            discovery(e).apply {
                val venue = venueOf(e)
                addProperty("venue_id", venue.str("id")!!.toInt())
                addProperty("venue_lat", venue.double("lat"))
                addProperty("venue_lng", venue.double("lng"))
                addProperty("distance_km", distance)
            }
        }
        return mapOf("events" to found, "count" to found.size)
    }

    /** The user's favorite events still marked, in the order they were marked. */
    private fun markedFavorites(key: String) = favorites.filter { it.str("publicKey") == key && it.get("deleted_at").isJsonNull }

    fun userFavorites(call: Call): Any = markedFavorites(call.param("publicKey"))

    fun teamConfig(call: Call): Any = teamConfigs.get(call.param("file").removeSuffix(".json")) ?: throw HttpError(404, "Configuración no encontrada")
}

private fun round(value: Double) = Math.round(value * 100) / 100.0

private fun JsonObject.objects(name: String): List<JsonObject> = array(name).map { it.asJsonObject }

private fun JsonObject.array(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

private fun JsonObject.intOrNull(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull()

private fun JsonObject.int(name: String): Int = intOrNull(name) ?: 0

private fun JsonObject.long(name: String): Long = get(name)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

private fun JsonObject.double(name: String): Double = get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

/** The tickets area's store, seeded from its data files after each reset. */
fun StubServer.tickets(): TicketsStore = store("tickets") {
    TicketsStore(StubServer.data("tickets/events.json").asJsonObject, StubServer.data("tickets/passes.json").asJsonObject)
}

fun StubServer.ticketsRoutes() {
    fun on(method: String, pattern: String, handler: TicketsStore.(Call) -> Any?) =
        route(method, pattern) { call -> tickets().let { store -> synchronized(store) { store.handler(call) } } }

    on("GET", "$ONLINE/events") { events(it) }
    on("GET", "$ONLINE/event") { eventPage(it) }
    on("POST", "$ONLINE/event/access") { access(it) }
    on("GET", "$ONLINE/event/installments") { installments(it) }
    on("GET", "$ONLINE/venue") { venue(it) }
    on("GET", "$ONLINE/section") { section(it) }
    on("POST", "$ONLINE/reservation") { reserve(it) }
    on("GET", "$ONLINE/reservation") { reservation(it) }
    on("DELETE", "$ONLINE/reservation") { release(it) }
    on("GET", "$ONLINE/presale") { preSaleTickets(it) }
    on("POST", "$ONLINE/presale") { registerPreSale(it) }
    on("POST", "$ONLINE/burn/available") { burnable(it) }
    on("GET", "$ONLINE/burn/ticket") { burnTicket(it) }
    on("GET", "$ONLINE/credit/ticket") { creditCode(it) }
    on("GET", "$ONLINE/operation/status") { operationStatus(it) }
    on("GET", "$ONLINE/openpay") { openpayStatus(it) }
    listOf("openpay", "openpay3ds", "conekta/card", "fiserv", "stripe/card", "stripe/3ds", "mercadopago/brick")
        .forEach { path -> on("POST", "$ONLINE/$path") { pay(it, "card") } }
    listOf("setup", "enrollment", "validate").forEach { step -> on("POST", "$ONLINE/cybersource/$step") { threeDs(it, step) } }
    on("GET", "$ONLINE/checkout/{operationID}") { checkout(it) }
    on("GET", "storage.example/venues/{venue}/{file}") { sectionMap(it) }
    listOf("paypal", "mercadopago", "kueski/create", "bitpay/invoice", "openpay/pse", "kredito", "conekta/bbva")
        .forEach { path -> on("POST", "$ONLINE/$path") { pay(it, "redirect") } }
    on("POST", "$ONLINE/bmpay") { pay(it, "wallet") }
    on("POST", "$ONLINE/oxxopay") { pay(it, "oxxo") }
    on("POST", "$ONLINE/conekta/spei") { pay(it, "spei") }
    on("POST", "$ONLINE/openpay/spei") { pay(it, "spei") }
    on("POST", "$ONLINE/openpay/cash") { pay(it, "cash") }
    on("GET", "$HOME/home/v2") { home(it) }
    on("GET", "$HOME/events/foryou") { forYou(it) }
    on("POST", "$HOME/event/user/favorite") { favorite(it, remove = false) }
    on("POST", "$HOME/event/user/favorite/remove") { favorite(it, remove = true) }
    on("GET", "$ONLINE/path") { teamPage(it) }
    on("GET", "$ONLINE/path/artist") { artistPage(it) }
    on("GET", "$HOME/event/events/categories") { teamByCategory(it) }
    on("POST", "$HOME/events/nearby/location") { nearby(it) }
    on("GET", "$HOME/event/user/favorites") { userFavorites(it) }
    on("GET", "assets.ticketing.example/config/{file}") { teamConfig(it) }
}
