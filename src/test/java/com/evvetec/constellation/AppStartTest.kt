/*
 * Covers the first-run consent screen: its text and links, cancel, consent and the remembered
 * consent, and the web pages the two links open. Every test starts from cleared settings, so
 * consent is not yet granted and launchApp lands on the welcome screen. Native graphics mode lets
 * the decor view draw into a real bitmap, which the first test writes out as a PNG under target.
 */
package com.evvetec.constellation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.launchApp
import com.evvetec.constellation.AppTestSupport.nextIntent
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.main.LGMainActivity
import com.evvetec.constellation.web.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The first-run consent screen and the two documents it links to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    private fun welcomeText(activity: android.app.Activity): TextView =
        activity.findViewById(R.id.lg_app_welcome_content)

    @Test
    fun launcherOpensWelcomeScreen() {
        val splash = launchApp().get()
        val content = welcomeText(splash)
        val text = content.text.toString()
        // The app name has to be put into the text, with its placeholder gone.
        assertTrue(text.contains(splash.getString(R.string.app_name)))
        assertFalse(text.contains("[app_name]"))
        val spans = (content.text as Spanned).getSpans(0, text.length, ClickableSpan::class.java)
        // At least the agreement and privacy links are clickable.
        assertTrue(spans.size >= 2)

        // The README's start command: a picture of the first screen.
        val root = splash.window.decorView
        // Setup has laid out the window, so the decor view has a real size to copy.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs makes the folder when it is missing, and the PNG is overwritten on every run.
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun cancelClosesAndStoresNothing() {
        val splash = launchApp().get()
        click(splash.findViewById(R.id.btn_cancel))
        assertTrue(splash.isFinishing)
        // Cancel finishes the screen without saving consent or starting anything.
        assertFalse(AppConfig.isProtocolGranted())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun consentOpensMainScreenAndIsRemembered() {
        val splash = launchApp().get()
        click(splash.findViewById(R.id.btn_consent))
        assertTrue(AppConfig.isProtocolGranted())
        // Consent starts the main screen and closes the splash.
        assertEquals(LGMainActivity::class.java.name, nextIntent(splash).component!!.className)
        assertTrue(splash.isFinishing)

        // The next start goes straight to the main screen, without the welcome view.
        val again = launchApp().get()
        // On the second start the splash shows no welcome text view.
        assertNull(again.findViewById(R.id.lg_app_welcome_content))
        assertEquals(LGMainActivity::class.java.name, nextIntent(again).component!!.className)
    }

    @Test
    fun linksOpenTheBundledDocuments() {
        val splash = launchApp().get()
        val content = welcomeText(splash)
        val text = content.text as Spanned
        val pages = mapOf(
            R.string.lg_user_agreement to "file:///android_asset/useragreement.html",
            R.string.lg_privacy_statement to "file:///android_asset/privacypolicy.html"
        )
        for ((word, url) in pages) {
            // Each link's span covers its word, so the span at the word's first character is the
            // one to tap; single fails if spans overlap there.
            val start = text.toString().indexOf(splash.getString(word))
            text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)
            val intent = nextIntent(splash)
            assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)

            // The started intent is passed on unchanged, so the web page gets the title and URL
            // that the link sent.
            val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
            assertEquals(splash.getString(word), web.findViewById<TextView>(R.id.tvTitle).text.toString())
            val webView = web.findViewById<WebView>(R.id.zy_web_view)
            // Each word loads its bundled asset page.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // A tapped web link is loaded here once; true keeps the WebView from loading it again.
            val link = "https://example.org/next.html"
            @Suppress("DEPRECATION")
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
            assertEquals(link, shadowOf(webView).lastLoadedUrl)
            // The close button finishes the web page.
            click(web.findViewById(R.id.ivClose))
            assertTrue(web.isFinishing)
        }
    }
}
