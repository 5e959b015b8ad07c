/*
 * Hosts the app's fragments, fixes night mode, applies a per-brand theme, and starts or stops the
 * OBD service through the application object. onCreate sets night mode before super, then requests
 * the stored brand theme and inflates the layout. Only on a fresh start does it hand the launch
 * intent to AppLauncher and register screen-view analytics. The Cicerone navigator is attached in
 * onResumeFragments and removed in onPause, so navigation commands are applied only while the
 * activity is resumed. On Android 13 and later, starting the service first needs the
 * POST_NOTIFICATIONS grant.
 */
package ru.cyleno.vagcockpit.presentation

import android.Manifest.permission
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.VagMCApplication
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.ScreenViewEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager
import ru.cyleno.vagcockpit.navigation.AppLauncher
import ru.cyleno.vagcockpit.navigation.ApplicationNavigator
import ru.cyleno.vagcockpit.presentation.base.BaseFragment
import ru.cyleno.vagcockpit.utils.Notifier

@AndroidEntryPoint
class SingleActivity : Hilt_SingleActivity() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var appLauncher: AppLauncher
    @Inject
    lateinit var cicerone: Cicerone<Router>
    @Inject
    lateinit var notifier: Notifier
    @Inject
    lateinit var permissionManager: PermissionsManager
    @Inject
    lateinit var preferences: AppPreferences

    private val appNavigator: AppNavigator by lazy {
        ApplicationNavigator(activity = this)
    }

    private var requestPostNotificationPermissionLauncher: ActivityResultLauncher<String>?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(savedInstanceState)
        // With no argument the brand is read from preferences off the main thread, so this theme
        // is set after the call returns.
        applyTheme()
        setContentView(R.layout.activity_main)

        // A null bundle means a fresh start, so a recreated activity does not run launch
        // navigation again or add a second attach listener.
        if (savedInstanceState == null) {
            appLauncher.launchApp(intent)
            setupFragmentLifecycleListener()
        }
        // Any caller of the notifier can post a toast from any thread, because the toast is shown
        // through runOnUiThread.
        notifier.showToastAction = {
            runOnUiThread {
               Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The ActivityResult API needs launchers registered before the activity starts, so this
        // happens in onCreate; below Android 13 the launcher stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerPermissionCallback()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        applyTheme()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Navigation commands issued while no navigator is set are not applied by this activity.
        cicerone.getNavigatorHolder().setNavigator(appNavigator)
    }

    override fun onPause() {
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /**
     * On Android 13+ without the grant this only asks for permission, and the service starts later
     * from the result callback.
     */
    fun startObdService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionManager.isGranted(permission.POST_NOTIFICATIONS)) {
                (application as VagMCApplication).startObdService()
            } else  {
                requestPostNotificationPermissionLauncher?.launch(permission.POST_NOTIFICATIONS)
            }
        } else {
            (application as VagMCApplication).startObdService()
        }
    }

    fun stopObdService() {
        (application as VagMCApplication).stopObdService()
    }

    private fun registerPermissionCallback() {
        requestPostNotificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                { grant ->
                    if (grant) {
                        // This calls startObdService again, which now finds the permission granted
                        // and starts the service.
                        startObdService()
                    } else {
                        // True means the user denied but can still be asked, so a toast explains
                        // why; false leads to the system settings instead.
                        if (shouldShowRequestPermissionRationale(permission.POST_NOTIFICATIONS)) {
                            Toast.makeText(
                                this,
                                R.string.post_notification_rationale,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            openNotificationSettings()
                        }
                    }
                })
    }

    /**
     * Tries the app's notification settings first, then the app details screen, and shows the
     * rationale toast if neither screen can be opened.
     */
    private fun openNotificationSettings() {
        try {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI tells the details screen which app to show.
                intent.data = Uri.fromParts("package", applicationContext.packageName, null)
                intent.putExtra(Intent.EXTRA_PACKAGE_NAME, applicationContext.packageName)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.post_notification_rationale,
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    /**
     * Pass a brand to set its theme at once; pass null to load the saved brand first.
     */
    fun applyTheme(brand: Brand? = null) {
        if (brand == null) {
            lifecycleScope.launch(Dispatchers.IO) {
                val brand = preferences.selectedBrand()
                // The brand is read on the IO dispatcher, but setTheme is called back on the main
                // dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    applyBrand(brand)
                }
            }
        } else {
            applyBrand(brand)
        }
    }


    /**
     * The when is used as an expression, so it must cover every Brand constant, and each classic
     * variant shares its base brand's style.
     */
    fun applyBrand(brand: Brand) {
        setTheme(
            when (brand) {
                Brand.AUDI, Brand.AUDI_CLASSIC -> R.style.Theme_VagMobileCockpit_Audi
                Brand.SEAT, Brand.SEAT_CLASSIC -> R.style.Theme_VagMobileCockpit_Seat
                Brand.SKODA, Brand.SKODA_CLASSIC -> R.style.Theme_VagMobileCockpit_Skoda
                Brand.VOLKSWAGEN, Brand.VOLKSWAGEN_CLASSIC -> R.style.Theme_VagMobileCockpit_Volkswagen
            }
        )
    }


    private fun setupFragmentLifecycleListener() {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BaseFragment<*>) {
                // Each attached fragment that extends BaseFragment logs one screen-view event
                // named by its screenName.
                analytics.trackEvent(ScreenViewEvent(fragment.screenName))
            }
        }
    }
}
