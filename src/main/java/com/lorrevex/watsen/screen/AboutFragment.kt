/*
 * Shows a fixed web page in a WebView as the about tab. MainActivity creates it through
 * newInstance, which takes no arguments. The binding is a local, so the fragment keeps no
 * reference to its view.
 */
package com.lorrevex.watsen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrevex.watsen.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentAboutBinding = FragmentAboutBinding.inflate(inflater, container, false)
        binding.webViewAbout.apply {
            // The WebView keeps its default settings here, so JavaScript stays off, unlike
            // WebViewFragment.
            loadUrl("https://watsen.example/about")
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }
}
