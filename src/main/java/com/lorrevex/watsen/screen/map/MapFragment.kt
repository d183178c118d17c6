/*
 * Shows a map and loads points from the application's watsen service, fetching on an io thread and
 * handling the result on the main thread. On success it adds one marker per point to the map view
 * captured when the view is created, centres on the first point and redraws. On error it shows a
 * toast instead. The subscription is held in disposable and disposed in onDestroyView, so a result
 * that arrives later is not delivered to a destroyed view.
 */
package com.lorrevex.watsen.screen.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lorrevex.watsen.R
import com.lorrevex.watsen.app.WatsenApplication
import com.lorrevex.watsen.databinding.FragmentMapBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class MapFragment : Fragment() {

    /**
     * Set on each onCreateView and disposed in onDestroyView; it is null before the first view is
     * created.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // osmdroid's tile servers require a user agent.
        Configuration.getInstance().userAgentValue = requireContext().packageName
        // attach is false because the fragment manager adds the returned view to the container.
        val mapView = FragmentMapBinding.inflate(inflater, container, false).mapView
        disposable = WatsenApplication.getWatsenApp(requireContext()).watsenService.getPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points ->
                for (point in points) {
                    mapView.overlays.add(Marker(mapView).apply {
                        position = GeoPoint(point.lat, point.lng)
                        title = point.title
                    })
                }
                // An empty list skips centring, so the map keeps osmdroid's default centre.
                points.firstOrNull()?.let { mapView.controller.setCenter(GeoPoint(it.lat, it.lng)) }
                // Forces a redraw so markers added after layout appear.
                mapView.invalidate()
            }, {
                Toast.makeText(context, R.string.points_error, Toast.LENGTH_SHORT).show()
            })
        return mapView
    }

    override fun onDestroyView() {
        // Disposing before super stops callbacks once the view is being torn down.
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }
}
