// Stand-in backend routes for the teams area (see StubServer.kt): the team media API (roster, banners,
// calendar, selfie stickers) and the team REST API, one endpoint whose body names the operation (news
// feed pages, campaign ad, sponsors). Dates are days from today, fixed when the store is seeded.
// Data: stubs/server/data/teams/teams.json.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val MEDIA = "api.vendor.example/v3-media"

class TeamsStore internal constructor(data: JsonObject) {
    private val teams: Map<String, JsonObject> = data.getAsJsonArray("teams").map { it.asJsonObject }
        .onEach(::dateTeam).associateBy { it.get("id").asString }

    /** The team of the request, from the teamID query or body; an unknown team is refused. */
    fun team(id: String?): JsonObject = teams[id] ?: throw HttpError(404, "Equipo no encontrado")

    fun list(call: Call, name: String): JsonArray = team(call.query["teamID"]).getAsJsonArray(name)

    /** The REST API: one POST whose body names the operation, the team and the page. */
    fun rest(call: Call): Any? {
        val body = call.json().asJsonObject
        val team = team(body.get("teamID")?.asString)
        return when (body.get("operation")?.asString) {
            "listCampaignNewsFeedItems" -> newsPage(team, body.get("first")?.asInt, body.get("after")?.asString)
            "getCampaignAd" -> team.get("ad")
            "getTeamBanners" -> team.getAsJsonArray("sponsors")
            else -> throw HttpError(400, "Operación desconocida")
        }
    }

    /** A page of the news feed, newest first; the token is the position where the next page starts. */
    private fun newsPage(team: JsonObject, first: Int?, after: String?): Any {
        val news = team.getAsJsonArray("news").map { it.asJsonObject }.sortedByDescending { it.get("date").asString }
        val start = if (after.isNullOrEmpty()) 0 else after.toIntOrNull()?.takeIf { it in 0..news.size }
            ?: throw HttpError(400, "Token de página no válido")
        val end = minOf(news.size, start + (first ?: news.size))
        return mapOf("items" to news.subList(start, end), "nextToken" to end.takeIf { it < news.size }?.toString())
    }

    /** Turns the day offsets of news and matches into dates: ISO text for news, epoch seconds for matches. */
    private fun dateTeam(team: JsonObject) {
        val today = LocalDate.now()
        team.getAsJsonArray("news").map { it.asJsonObject }.forEach {
            val at = today.plusDays(it.remove("dayOffset").asLong).atTime(LocalTime.parse(it.get("time").asString))
            it.addProperty("date", at.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT))
        }
        team.getAsJsonArray("matches").map { it.asJsonObject }.forEach {
            val at = today.plusDays(it.remove("dayOffset").asLong).atTime(LocalTime.parse(it.get("hour").asString))
            it.addProperty("date", at.atZone(ZoneId.systemDefault()).toEpochSecond())
        }
    }
}

/** The teams area's store, seeded from its data file after each reset. */
fun StubServer.teams(): TeamsStore = store("teams") { TeamsStore(StubServer.data("teams/teams.json").asJsonObject) }

fun StubServer.teamsRoutes() {
    fun on(method: String, pattern: String, handler: TeamsStore.(Call) -> Any?) =
        route(method, pattern) { call -> teams().let { store -> synchronized(store) { store.handler(call) } } }

    on("GET", "$MEDIA/team/players") { list(it, "players") }
    on("GET", "$MEDIA/team/banners") { list(it, "banners") }
    on("GET", "$MEDIA/team/matches") { list(it, "matches") }
    on("GET", "$MEDIA/selfie/stickers") { list(it, "stickers") }
    on("POST", "api.vendor.example/rest") { rest(it) }
}
