/*
 * Robolectric tests drive MainActivity through its bottom navigation tabs. They check the web
 * tab's URL and settings, the about tab across recreation, and the map tab against a MockWebServer
 * on port 18999. That server is queued with either a points list or a 500 response. The activity
 * is built lazily, on first use inside a test, so each test can enqueue its response before any
 * tab issues a request.
 */
package com.lorrevex.watsen.screen

import android.os.Looper.getMainLooper
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrevex.watsen.R
import com.lorrevex.watsen.app.WatsenApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // api_base_url in values-mcc999
    private val server = MockWebServer().apply { start(18999) }
    /**
     * setup() drives the activity through create, start and resume before the first use.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * Each read returns the controller's current activity, which is a new one after recreate().
     */
    private val activity get() = controller.get()
    /**
     * navView is cached on first access, so after recreate() it still points at the old activity's
     * view.
     */
    private val navView by lazy { activity.findViewById<BottomNavigationView>(R.id.nav_view)!! }
    private val mapView by lazy { activity.findViewById<MapView>(R.id.map_view)!! }

    @After
    fun stopServer() = server.shutdown()

    // Idles the main looper until done(), 5 s at most, as points come on an io thread
    private fun open(tab: Int, done: () -> Boolean = { true }) {
        navView.selectedItemId = tab
        // If done() never returns true, the loop ends without failing, and the test's own
        // assertions report the problem.
        for (i in 1..500) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun startsOnTheWebAppTabWithJavaScriptAndStorage() {
        assertNotNull((activity.application as WatsenApplication).watsenService)
        assertEquals(R.id.navigation_dashboard, navView.selectedItemId)
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://app.watsen.example", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
    }

    @Test
    fun aboutTabLoadsTheAboutPageAndStaysOnRecreation() {
        open(R.id.navigation_notifications)
        assertEquals("https://watsen.example/about", shadowOf(activity.findViewById<WebView>(R.id.web_view_about)).lastLoadedUrl)
        controller.recreate()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) is AboutFragment)
    }

    @Test
    fun mapTabShowsAMarkerPerPointCentredOnTheFirst() {
        // The markers are expected in response order, so index 1 in the list below is the point
        // titled "Oka".
        server.enqueue(MockResponse().setBody("""[{"title":"Neva","lat":59.9,"lng":30.3},{"title":"Oka","lat":55.1,"lng":38.8}]"""))
        open(R.id.navigation_home) { mapView.overlays.isNotEmpty() }
        // The cast throws if any overlay other than a Marker is on the map.
        val markers = mapView.overlays.map { it as Marker }
        assertEquals(listOf("Neva", "Oka"), markers.map { it.title })
        assertEquals(38.8, markers[1].position.longitude, 1e-9)
        // coarse at osmdroid's default zoom
        assertEquals(59.9, mapView.mapCenter.latitude, 0.5)
    }

    @Test
    fun mapTabShowsAMessageWhenThePointsFailToLoad() {
        server.enqueue(MockResponse().setResponseCode(500))
        open(R.id.navigation_home) { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.points_error), ShadowToast.getTextOfLatestToast())
        // An error response must leave the map with no markers at all.
        assertTrue(mapView.overlays.isEmpty())
    }
}
