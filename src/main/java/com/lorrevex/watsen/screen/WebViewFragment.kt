/*
 * Shows the main web app in a full-screen WebView tab, with scripts and DOM storage enabled.
 */
package com.lorrevex.watsen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrevex.watsen.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentWebViewBinding = FragmentWebViewBinding.inflate(inflater, container, false)

        binding.webView.apply {
            loadUrl("https://app.watsen.example")
            // Without javaScriptEnabled the page's scripts would not run, and domStorageEnabled
            // turns on the page's localStorage and sessionStorage.
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
            }
        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }
    }
}
