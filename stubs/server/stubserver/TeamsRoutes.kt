// Stand-in backend routes for the teams area (see StubServer.kt).
package stubserver

fun StubServer.teamsRoutes() {
}
