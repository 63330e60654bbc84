/*
 * Loads the URL from the fragment's arguments into a WebView that runs JavaScript and reports load
 * progress in a bar. The host calls canGoBack and goBack to walk the page history, and both do
 * nothing once the view is gone. The WebView is destroyed along with the view, so a newly created
 * view loads the page again from the arguments.
 */
package com.lorvalor.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.lorvalor.app.databinding.FragmentWebviewBinding

/**
 * Shows a web page inside the app. MainActivity steps back through its history before popping it.
 */
class WebViewFragment : Fragment() {

    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true
        // Links open inside this WebView instead of an external browser.
        binding.webView.webViewClient = WebViewClient()
        // A progress of 45 shows the bar at 45, and 100 hides it.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress callbacks can still arrive after onDestroyView, when _binding is null,
                // and they are then dropped.
                val binding = _binding ?: return
                if (newProgress < 100) {
                    binding.webProgress.progress = newProgress
                    binding.webProgress.visibility = View.VISIBLE
                } else {
                    binding.webProgress.visibility = View.GONE
                }
            }
        }
        binding.webView.loadUrl(arguments?.getString(ARG_URL) ?: "")
    }

    /**
     * False once the view is gone.
     */
    fun canGoBack(): Boolean = _binding?.webView?.canGoBack() == true

    /**
     * Does nothing when the view is already gone.
     */
    fun goBack() {
        _binding?.webView?.goBack()
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still holds it.
        binding.webView.destroy()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /**
         * The title is only kept in the arguments; MainActivity shows it in the toolbar.
         */
        fun newInstance(url: String, title: String) = WebViewFragment().apply {
            // Arguments survive the fragment being recreated, which constructor parameters would
            // not.
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_TITLE, title)
            }
        }
    }
}
