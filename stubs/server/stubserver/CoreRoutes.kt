// Stand-in backend routes for the core area (see StubServer.kt).
package stubserver

fun StubServer.coreRoutes() {
}
