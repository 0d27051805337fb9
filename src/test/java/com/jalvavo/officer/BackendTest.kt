package com.jalvavo.officer

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.firebase.FirebaseApp
import org.junit.After
import java.time.Duration
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.StandInBackend

/**
 * Tests of the app against the stand-in backend, which starts before the app does. As on a
 * device, the process has a default handler for uncaught exceptions, which the app chains to.
 */
abstract class BackendTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.start()
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            }
        }
    }

    val backend: StandInBackend get() = StandInBackend.start()

    /**
     * The device is online, on a network Android has validated, as WorkManager's network
     * constraint asks, and the app's content providers are created, as Android creates them
     * (Firebase's initializes Firebase).
     */
    @Before
    fun resetBackendAndGoOnline() {
        backend.reset()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens the screen as the app starts it; it is closed when the test ends. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }

    /**
     * The screens still open close, as the app's process ending would close them, clearing their
     * view models. A device starts a new process for each run of the app, with no officer in memory, and the
     * app initializes WorkManager once per process; here the next test's app does, so this one's
     * work ends and it is let go, as is the view model factory made with this app. This app stops
     * listening to the sign-in client the tests share, and its stored settings go, so that its
     * threads still ending read no officer into memory.
     */
    @After
    fun forgetProcessState() {
        screens.reversed().filter { !it.get().isDestroyed }.forEach { it.close() }
        val app = RuntimeEnvironment.getApplication()
        AWSMobileClient.getInstance().removeUserStateListener(applicationResources())
        WorkManager.getInstance(app).cancelAllWork().result.get()
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        OfficerManagerUtils.signOut()
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs the main looper until the condition holds, its clock going on as the app's background
     * work does.
     */
    fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The login screen as the launcher opens it, once its sign-in client is ready. */
    fun openLogin(intent: Intent? = null): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitUntil { login.findViewById<View>(R.id.login_form).visibility == View.VISIBLE }
        return login
    }

    fun LoginActivity.submit(username: String, password: String) {
        findViewById<TextInputEditText>(R.id.username_text).setText(username)
        findViewById<TextInputEditText>(R.id.password_text).setText(password)
        findViewById<Button>(R.id.login_button).performClick()
    }

    /** The next activity this one starts, once it has. */
    fun Activity.nextStarted(): Intent {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** Opens the screen the login screen started for a result, lets [fill] answer it and hands the result back. */
    fun <T : Activity> LoginActivity.answer(started: Intent, screen: Class<T>, fill: T.() -> Unit) {
        val opened = Robolectric.buildActivity(screen, started).setup().get()
        opened.fill()
        check(opened.isFinishing)
        shadowOf(this).receiveResult(started, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    /** Signs an officer in through the login screen and returns the dashboard intent it starts. */
    fun signIn(username: String = "dana.whitfield", password: String = "Harbor-Lights-2024!"): Intent {
        val login = openLogin()
        login.submit(username, password)
        return login.nextStarted()
    }
}
