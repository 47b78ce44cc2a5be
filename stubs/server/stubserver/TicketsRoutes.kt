// Stand-in backend routes for the tickets area (see StubServer.kt).
package stubserver

fun StubServer.ticketsRoutes() {
}
