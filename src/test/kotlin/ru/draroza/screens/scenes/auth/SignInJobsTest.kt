/*
 * Runs the sign-in paths against the backend replacement. They cover the splash update check and
 * the web sign-in page, driven through the WebView client's onPageFinished, and a stored session
 * leading to the dashboard or to address selection. They also cover token refresh and its failure,
 * and binding an OK account from profile details. The test that changes shared backend data
 * restores it in finally, and the stored tokens and preferences are read back to confirm the
 * outcome.
 */
package ru.draroza.screens.scenes.auth

import android.app.AlertDialog
import android.content.Intent
import android.webkit.WebView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.addressSelect.ui.AddressSelectFragment
import ru.draroza.screens.scenes.auth.ui.AuthFragment
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment
import ru.draroza.screens.scenes.socialLogin.ui.SocialLoginFragment
import ru.draroza.screens.scenes.splash.ui.SplashFragment

/** Jobs S2–S5 and S7: splash checks, web sign-in, staying signed in, binding an OK account. */
class SignInJobsTest : AppTest() {

    private fun authWebView(): WebView {
        idleUntil { screen is AuthFragment && screen?.view != null }
        // Waiting for the view first makes requireViewById search the WebView of the AuthFragment
        // being shown.
        return screen!!.requireView().requireViewById<WebView>(R.id.webView)
    }

    // S2
    @Test
    fun aNewerRequiredVersionShowsTheUpdateDialogAndStops() {
        val db = backendDb()
        val saved = db.forceUpdate
        // The forced-update record is swapped in for this test only, and finally puts the saved
        // one back, because one backend serves all tests of the class.
        db.forceUpdate = JsonParser.parseString("""{"force_text": "Обновите приложение", "android_version": "10.4"}""").asJsonObject
        try {
            launch()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Обновите приложение", (shadowOf(dialog) as ShadowAlertDialog).message.toString())
            // The pause checks that splash does not move on while the dialog is showing.
            Thread.sleep(500)
            idle()
            assertTrue(screen is SplashFragment)
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            idle()
            // The positive button must open the update link outside the app as ACTION_VIEW.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://update.example", intent.dataString)
        } finally {
            db.forceUpdate = saved
        }
    }

    // S3: a stored session skips the sign-in page.
    @Test
    fun aStoredSessionOpensTheDashboard() {
        storeTokens(tokensOf(1))
        launch()
        // The loop waits only for splash to leave, so a wrong destination fails the assertion
        // instead of timing out.
        idleUntil { screen !is SplashFragment }
        assertTrue(screen is DashboardFragment)
    }

    // S3: a user without a city goes to address selection, with sign-in below it.
    @Test
    fun aStoredSessionWithoutACityOpensAddressSelection() {
        storeTokens(tokensOf(5))
        launch()
        idleUntil { screen !is SplashFragment }
        assertTrue(screen is AddressSelectFragment)
        // A back-stack count of 1 shows that address selection was pushed over the sign-in root,
        // not put in its place.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    // S4
    @Test
    fun signingInOnTheWebPageStoresTheTokensAndOpensTheDashboard() {
        launch()
        val webView = authWebView()
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val link = shadowOf(webView).lastLoadedUrl
        // The loaded link must point at the sign-in page and carry invite_code=0.
        assertTrue(link, link.startsWith(backend.signInUrl) && "invite_code=0" in link)
        // The page's form posts the link's fields to its action; the replacement refuses the legacy client id.
        val success = pageAfter(link.replace("/auth/login?", "/auth/login/submit?") + "&user_id=1")
        assertTrue(success, "auth_success" in success)
        shadowOf(webView).webViewClient.onPageFinished(webView, success)
        idleUntil { screen is DashboardFragment }
        val uri = android.net.Uri.parse(success)
        // The stored tokens must be exactly the ones in the success URL's query.
        assertEquals(uri.getQueryParameter("token"), prefs.getString("authToken", null))
        assertEquals(uri.getQueryParameter("refreshToken"), prefs.getString("refreshToken", null))
    }

    // S4: a new user (no city) goes on to address selection.
    @Test
    fun signingInWithoutACityOpensAddressSelection() {
        signIn(5) { screen is AddressSelectFragment }
    }

    // S4: auth_fail shows the warning and leaves the sign-in screen (its root, so the app closes).
    @Test
    fun aFailedSignInShowsTheWarningAndCloses() {
        launch()
        val webView = authWebView()
        // With user_id 999 the sign-in action ends on a failure page, which the WebView client is
        // handed instead of a success.
        val fail = pageAfter(backend.signInActionUrl + "?user_id=999")
        shadowOf(webView).webViewClient.onPageFinished(webView, fail)
        idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.authorizationWarning), snackText())
        // A failed sign-in must leave no token stored.
        assertEquals(null, prefs.getString("authToken", null))
    }

    // S4: a success page that carries no token shows the warning and stores nothing.
    @Test
    fun aSuccessPageWithoutATokenShowsTheWarning() {
        launch()
        val webView = authWebView()
        // A bare auth_success URL with no query stands for a success page that carries no token.
        shadowOf(webView).webViewClient.onPageFinished(webView, backend.baseUrl + "auth/auth_success")
        idleUntil { snackText() != null }
        assertEquals(activity.getString(R.string.authorizationWarning), snackText())
        assertEquals(null, prefs.getString("authToken", null))
        assertTrue(screen is AuthFragment)
    }

    // S5
    @Test
    fun aStaleTokenIsRefreshedAndTheCallRepeated() {
        val pair = tokensOf(1)
        storeTokens(pair)
        // Expiring the tokens after storing them forces the first call at launch to go through a
        // refresh.
        backend.expireTokens()
        launch()
        idleUntil { screen !is SplashFragment }
        assertTrue(screen is DashboardFragment)
        // The refresh must have replaced both tokens.
        assertNotEquals(pair.first, prefs.getString("authToken", null))
        assertNotEquals(pair.second, prefs.getString("refreshToken", null))
    }

    // S5: a refresh that fails sends the user to sign in.
    @Test
    fun aFailedRefreshOpensSignIn() {
        // The refresh token "unknown" makes the refresh fail once the access token has expired.
        storeTokens(tokensOf(1).first to "unknown")
        backend.expireTokens()
        launch()
        idleUntil { screen !is SplashFragment }
        assertTrue(screen is AuthFragment)
    }

    // S7: Profile → details → add a network → OK → the OK page ends on auth_success.
    @Test
    fun bindingAnOkAccountShowsSuccessAndRefetchesTheProfile() {
        signIn(1)
        (screen as DashboardFragment).requireView()
            .requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.vNavBar).selectedItemId = R.id.profile
        var info: android.view.View? = null
        waitFor({ texts() }) {
            // The information view is searched for on each round, because the tab's view fills in
            // after it loads.
            info = findView(screen?.view) { it.id == R.id.information && it.isShown && it.hasOnClickListeners() }
            info != null
        }
        tap(info!!)
        var add: android.view.View? = null
        waitFor({ screen.toString() + texts() }) {
            // Only a ProfileDetailsFragment counts, and the label with a click listener there is
            // what the test taps to add a network.
            add = (screen as? ProfileDetailsFragment)?.let { d -> findView(d.view) { it.id == R.id.label && it.hasOnClickListeners() } }
            add != null
        }
        tap(add!!)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val choose = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog) as ShadowAlertDialog
        // The chooser lists networks by their text, and the item OK starts the OK sign-in.
        choose.clickOnItem(choose.items.map { it.toString() }.indexOf("OK"))
        idleUntil { screen is SocialLoginFragment && screen?.view != null }
        val webView = screen!!.requireView().requireViewById<WebView>(R.id.webView)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val link = shadowOf(webView).lastLoadedUrl
        // The OK link must carry the current access token.
        assertTrue(link, link.startsWith(backend.okUrl) && prefs.getString("authToken", null)!! in link)
        // ok_id 424242 is the account being bound, and it must later appear in okProfileLink.
        val success = pageAfter(link.replace("/ok/login?", "/ok/login/submit?") + "&ok_id=424242")
        shadowOf(webView).webViewClient.onPageFinished(webView, success)
        idleUntil { screen is ProfileDetailsFragment }
        assertEquals(activity.getString(R.string.socialAuthSuccess), snackText())
        val repository = GlobalContext.get().get<ProfileRepository>()
        // The loop waits until the repository's current user carries the new OK link.
        idleUntil { repository.currentUser.profile.okProfileLink?.contains("424242") == true }
    }
}
