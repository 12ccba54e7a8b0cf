/*
 * Shows a web page in a WebView with JavaScript enabled, with a title in the action bar. The
 * title, URL and screen name come from the launch Intent and go to the presenter when it is built.
 * showTitle and loadUrl are the view callbacks for them, and this class never calls them itself.
 * loadUrl shows a loading indicator, and the WebViewClient hides it again when a page finishes.
 */
package com.brarozo.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.BraroZo.BraroZo.R
import com.brarozo.account.presenter.ProfileHeaderPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.WebViewBinding

class WebViewActivity : PresenterActivity<ProfileHeaderPresenter>(), EmailView {

    companion object {
        private val EXTRA_URL_KEY = "EXTRA_URL"
        private val EXTRA_TITLE_KEY = "EXTRA_TITLE"
        private val EXTRA_SCREEN_NAME_KEY = "EXTRA_SCREEN_NAME"

        /**
         * createPresenter reads these three extras back under the same keys.
         */
        fun createIntent(context: Context, title: String, url: String, screenName: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE_KEY, title)
            intent.putExtra(EXTRA_URL_KEY, url)
            intent.putExtra(EXTRA_SCREEN_NAME_KEY, screenName)

            return intent
        }
    }

    private var binding: WebViewBinding? = null

    override fun buildPresenter(activityComponent: AppInjector): ProfileHeaderPresenter {
        return createPresenter(activityComponent)
    }

    protected fun createPresenter(activityComponent: AppInjector): ProfileHeaderPresenter {
        // getStringExtra returns null for a missing key, and all three values reach the presenter
        // as read.
        val url = intent.getStringExtra(EXTRA_URL_KEY)
        val title = intent.getStringExtra(EXTRA_TITLE_KEY)
        val screenName = intent.getStringExtra(EXTRA_SCREEN_NAME_KEY)

        return activityComponent.injectAccountDelete(ProfileHeaderPresenter.create(this, title, url, screenName))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView<WebViewBinding>(this, R.layout.web_view_activity)
        setBackButtonEnabled(true)
        // The custom client is what hides the loading indicator; JavaScript is on for every page
        // loaded in this view.
        binding!!.webView.setWebViewClient(WebViewActivityClient())
        binding!!.webView.getSettings().setJavaScriptEnabled(true)
    }

    override fun showTitle(title: String?) {
        // The action bar must exist or this throws.
        supportActionBar!!.title = title
    }

    override fun loadUrl(url: String) {
        binding!!.loading.visibility = View.VISIBLE
        binding!!.webView.loadUrl(url)
    }

    private inner class WebViewActivityClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Runs after each page finishes and hides the indicator with INVISIBLE, which keeps
            // its layout space.
            binding!!.loading.visibility = View.INVISIBLE
        }
    }
}
