/*
 * Hosts a bottom navigation bar and shows one fragment at a time in a single placeholder
 * container: the web app, the map or the about page. Each selection builds a fresh fragment and
 * replaces whatever was there. Nothing is added to the back stack, so Back leaves the activity
 * instead of returning to the previous tab. On a fresh start the web app fragment is shown first.
 */
package com.lorrevex.watsen.screen

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorrevex.watsen.R
import com.lorrevex.watsen.databinding.ActivityMainBinding
import com.lorrevex.watsen.screen.map.MapFragment
import com.google.android.material.navigation.NavigationBarView

class MainActivity : AppCompatActivity() {

    /**
     * Returning true for every item, including ids that none of the branches match, lets the bar
     * mark the tapped item as selected.
     */
    private val mOnNavigationItemSelectedListener: NavigationBarView.OnItemSelectedListener =
        object : NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // A new fragment is created on each tap, so state in the replaced one, such as a
                // loaded web page, is lost.
                when (item.itemId) {
                    R.id.navigation_dashboard -> {
                        supportFragmentManager.beginTransaction().replace(
                            R.id.fragment_placeholder,
                            WebViewFragment.newInstance()
                        ).commit()
                    }
                    R.id.navigation_home -> {
                        supportFragmentManager.beginTransaction().replace(
                            R.id.fragment_placeholder,
                            MapFragment.newInstance()
                        ).commit()
                    }
                    R.id.navigation_notifications -> {
                        supportFragmentManager.beginTransaction().replace(
                            R.id.fragment_placeholder,
                            AboutFragment.newInstance()
                        ).commit()
                    }
                }
                return true
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navView = binding.navView
        navView.setOnItemSelectedListener(mOnNavigationItemSelectedListener)
        // On recreation the fragment manager restores the tab that the bar shows.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_placeholder, WebViewFragment.newInstance()).commit()
        }
    }
}
