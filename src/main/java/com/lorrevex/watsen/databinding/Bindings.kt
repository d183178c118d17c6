// Stands in for the view binding that Android's Gradle plugin generates: only what the app calls.
package com.lorrevex.watsen.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrevex.watsen.R
import org.osmdroid.views.MapView

/**
 * Constructing it looks up nav_view at once, and the non-null assertion throws if the inflated
 * layout lacks that id.
 */
class ActivityMainBinding(val root: View, val navView: BottomNavigationView = root.findViewById(R.id.nav_view)!!) {
    companion object {
        /**
         * No parent is passed, so the root gets no layout params from a container; the caller must
         * make it the content view itself.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

/**
 * webView defaults to the same object as root rather than a child looked up by id.
 */
class FragmentWebViewBinding(val root: WebView, val webView: WebView = root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentWebViewBinding(inflater.inflate(R.layout.fragment_web_view, parent, attach) as WebView)
    }
}

class FragmentAboutBinding(val root: WebView, val webViewAbout: WebView = root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAboutBinding(inflater.inflate(R.layout.fragment_about, parent, attach) as WebView)
    }
}

class FragmentMapBinding(val root: MapView, val mapView: MapView = root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentMapBinding(inflater.inflate(R.layout.fragment_map, parent, attach) as MapView)
    }
}
