// Stand-in backend routes for the charros area (see StubServer.kt).
package stubserver

fun StubServer.charrosRoutes() {
}
