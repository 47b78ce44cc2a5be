// Stand-in backend routes for the baseball area (see StubServer.kt).
package stubserver

fun StubServer.baseballRoutes() {
}
