// Stand-in backend routes for the charros area (see StubServer.kt): the team's file host at cdn.example/app/, which
// serves its files by name (the championship gallery, images.json); the timestamp query only defeats caches.
// Data: stubs/server/data/charros/.
package stubserver

private val FILES = listOf("images.json")

fun StubServer.charrosRoutes() {
    route("GET", "cdn.example/app/{file}") { call ->
        val files = store("charros") { FILES.associateWith { StubServer.data("charros/$it") } }
        files[call.param("file")] ?: throw HttpError(404, "Archivo no encontrado")
    }
}
