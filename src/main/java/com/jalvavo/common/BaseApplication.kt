/*
 * Base Application whose onCreate runs startup in a fixed order: crash handler, logging,
 * ApplicationResources, WorkManager, Cognito, Picasso, AppSync, modules, chat, receivers,
 * injection, then scheduled workers. The companion holds process-wide state: the
 * ApplicationResources instance, the raw event service and a map of runtime-registered receivers.
 * The top-level functions at the end read BaseApplication.applicationResources. Calling them
 * before onCreate assigns it throws UninitializedPropertyAccessException.
 */
package com.jalvavo.common

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import com.amazonaws.SDKGlobalConfiguration
import com.amazonaws.mobileconnectors.appsync.AppSyncService
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import com.jalvavo.common.aws.RecordToMutationTransformer
import com.jalvavo.common.aws.isAWSInitialized
import com.jalvavo.common.aws.runOrJoinAWSInitialization
import com.jalvavo.common.cache.CacheableSaveOperations
import com.jalvavo.common.chat.JalvaVoChatManager
import com.jalvavo.common.cleanup.FileCleanupRoutine
import com.jalvavo.common.events.RawEventService
import com.jalvavo.common.injection.AWSComponent
import com.jalvavo.common.module.Module
import com.jalvavo.common.receivers.ReceiverRegistration
import com.jalvavo.common.utils.DateFormatter
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.DeleteOldNotificationChannelsWorker
import com.jalvavo.common.workers.InternalStorageChecker
import com.jalvavo.common.workers.RegisterGlobalReceiversWorker
import com.jalvavo.repath.RepathRecordToMutationTransformer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.jalvavo.common.aws.AuthenticatedLambdaFunctions
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions
import com.jalvavo.common.chat.ChatManager
import com.jalvavo.common.notifications.NotificationHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.S3RequestHandler

abstract class BaseApplication : Application() {
    companion object {
        /**
         * Assigned in onCreate before modules, Picasso or injection use it. Steps or accessors
         * that read it earlier fail because it is lateinit.
         */
        internal lateinit var applicationResources: ApplicationResources

        lateinit var rawEventService: RawEventService

        /**
         * Taken once when the companion is initialized, so it marks class load time rather than
         * any later onCreate.
         */
        @JvmStatic
        val applicationCreatedTime = System.currentTimeMillis()

        private const val GLOBAL_RECEIVERS_TAG = "GlobalReceivers"

        /**
         * Fallback used by resolveMaxSchedulerLimit when the device model has no entry in
         * DeviceWithCustomSchedulerLimit.
         */
        private const val WORK_SCHEDULER_LIMIT = 50

        val recordToMutationTransformer: RecordToMutationTransformer = RepathRecordToMutationTransformer

        fun registerGlobalReceivers(
            registrations: List<ReceiverRegistration<*>>,
            applicationContext: Context
        ) {
            // Registrations needing a newer API level are skipped. For example, minSdkInt 33 on an
            // API 30 device registers nothing for that entry.
            registrations.forEach { receiverRegistration ->
                if (Build.VERSION.SDK_INT >= receiverRegistration.minSdkInt) {
                    registerGlobalReceiver(receiverRegistration, applicationContext)
                }
            }
        }

        /**
         * Keyed by registration id. A second call with the same id is logged and ignored, and no
         * entry is ever removed here.
         */
        private val registeredReceiversMap = mutableMapOf<String, BroadcastReceiver>()

        private fun registerGlobalReceiver(
            receiverRegistration: ReceiverRegistration<*>,
            applicationContext: Context
        ) {
            if (registeredReceiversMap[receiverRegistration.id] == null) {
                TrackerLog.i(GLOBAL_RECEIVERS_TAG, "Registering a global broadcast receiver ${receiverRegistration.id}")

                // Needs a no-argument constructor on receiverClass. A class that is not a
                // BroadcastReceiver fails the cast.
                val receiver: BroadcastReceiver = receiverRegistration.receiverClass.newInstance() as BroadcastReceiver

                applicationContext.registerReceiver(receiver, receiverRegistration.intentFilter)
                registeredReceiversMap[receiverRegistration.id] = receiver

                // The receiver is now registered at runtime, so its manifest component gets disabled
                val componentName = ComponentName(applicationContext, receiverRegistration.receiverClass)
                val packageManager = applicationContext.packageManager

                // Only ENABLED or DEFAULT components are switched off, and DONT_KILL_APP keeps the
                // running process alive. An exception while changing the state is swallowed, so
                // the runtime registration still stands.
                val componentEnabledState = packageManager.getComponentEnabledSetting(componentName)
                if (componentEnabledState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || componentEnabledState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                ) {
                    try {
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    } catch (e: Exception) {

                    }
                }
            } else {
                TrackerLog.i(GLOBAL_RECEIVERS_TAG, "Global broadcast receiver ${receiverRegistration.id} is already registered")
            }
        }

        /**
         * Set in onCreate from globalReceiverRegistrations().
         */
        lateinit var receiverRegistrations: List<ReceiverRegistration<*>>
    }

    abstract fun awsComponent(): AWSComponent

    abstract fun serviceHolder(): ApplicationResources

    abstract fun rawEventService(): RawEventService

    override fun onCreate() {
        super.onCreate()

        // Installed first so that failures in the later startup steps reach the wrapping handler.
        setupCrashHandler()

        val applicationLogManager = LogManager(this)
        applicationLogManager.initializeLogCollection()
        // Published to the top-level applicationLogManager only after log collection has started.
        com.jalvavo.common.applicationLogManager = applicationLogManager

        temporaryGoogleMapsFix()

        // Must precede configurePicasso, initializeModules and injection, which all write into
        // this instance.
        applicationResources = serviceHolder()

        // Custom WorkManager initialization has to happen before the workers below are scheduled.
        setupWorkManager()

        setupCognitoSettings()

        configurePicasso()

        rawEventService = rawEventService()

        initializeAppSync()

        initializeModules()

        JalvaVoChatManager.initialize(this)

        receiverRegistrations = globalReceiverRegistrations()

        // This builds its registration list by calling globalReceiverRegistrations() again rather
        // than reading receiverRegistrations.
        registerGlobalReceivers()

        // Injection runs after modules and chat are initialized but before connectToChat uses the
        // resources.
        awsComponent().inject(applicationResources)

        applicationResources.connectToChat(applicationContext)

        initializeAppUpgradeDetector()

        checkInternalDataStorage()

        FileCleanupRoutine.scheduleCleanup(this)

        DeleteOldNotificationChannelsWorker.schedule()
    }

    private fun temporaryGoogleMapsFix() {
        val prefs = getSharedPreferences("google_bug", Context.MODE_PRIVATE)

        // Runs once per install. The "fixed" marker is written whether or not the file existed,
        // and the delete result is ignored.
        if (!prefs.contains("fixed")) {
            File(filesDir, "ZoomTables.data")
                .delete()

            prefs.edit()
                .putBoolean("fixed", true)
                .apply()
        }
    }

    protected open fun checkInternalDataStorage() {
        // Both a one-off check and a periodic check are scheduled.
        InternalStorageChecker.scheduleOnce(this)
        InternalStorageChecker.schedulePeriodically(this)
    }

    protected open fun initializeModules() {
        // The list is stored before any onAppCreated runs, so modules can see each other.
        // Callbacks run in list order.
        applicationResources.modules = registerModules()

        applicationResources.modules.forEach(Module::onAppCreated)
    }

    protected open fun initializeAppUpgradeDetector() {
        //Do nothing
    }

    protected open fun setupWorkManager() {
        val configuration = Configuration.Builder()
            .setMinimumLoggingLevel(resources.getInteger(R.integer.work_manager_logging_level))
            .setMaxSchedulerLimit(resolveMaxSchedulerLimit())
            .build()
        WorkManager.initialize(applicationContext, configuration)
    }

    private fun resolveMaxSchedulerLimit(): Int {
        val model = Build.MODEL
        // A model matching an enum entry's modelName gets that entry's limit, and every other
        // model gets 50.
        return (DeviceWithCustomSchedulerLimit.values().firstOrNull { it.modelName == model })?.limit ?: WORK_SCHEDULER_LIMIT
    }

    /**
     * Authenticated AppSync instances are initialized only once AWS initialization has completed.
     */
    protected open fun initializeAppSync() {
        CacheableSaveOperations.initialize()

        // The unauthenticated instance is started immediately on IO, independent of AWS
        // initialization.
        GlobalScope.launch(context = Dispatchers.IO) {
            AppSyncService.initUnauthenticatedInstance()
        }

        // If AWS is already initialized the authenticated instances start at once, otherwise they
        // wait for it. If initialization fails, stuck and failed records are still scheduled, but
        // no authenticated instance is created.
        if (isAWSInitialized()) {
            GlobalScope.launch(context = Dispatchers.IO) {
                AppSyncService.initAuthenticatedInstances()

                CacheableSaveOperations.scheduleStuckAndFailedRecords()
            }
        } else {
            runOrJoinAWSInitialization()
                .subscribe({
                    GlobalScope.launch(context = Dispatchers.IO) {
                        AppSyncService.initAuthenticatedInstances()

                        CacheableSaveOperations.scheduleStuckAndFailedRecords()
                    }
                }, {
                    CacheableSaveOperations.scheduleStuckAndFailedRecords()
                })
        }
    }


    private fun setupCognitoSettings() {
        if (resources.getBoolean(R.bool.override_cognito_token_refresh_period)) {
            // The refresh threshold is derived from the server time offset and the configured token expiration.
            // Values above 30 minutes are written directly to the field, smaller ones go through the setter.
            val value = (SDKGlobalConfiguration.getGlobalTimeOffset() * 1000 + 3600000 - resources.getInteger(R.integer.token_expiration_in_millis)).toLong()
            if (value > 1800000L) {
                val refreshThresholdField = CognitoIdentityProviderClientConfig::class.java.getDeclaredField("refreshThreshold")
                refreshThresholdField.isAccessible = true
                // The null receiver means refreshThreshold is a static field. isAccessible lets
                // reflection write it despite its visibility.
                refreshThresholdField.set(null, value)
            } else {
                CognitoIdentityProviderClientConfig.setRefreshThreshold(value)
            }
        }
    }

    protected open fun configurePicasso() {
        applicationResources.picasso = createPicasso(applicationContext)
    }

    protected open fun registerGlobalReceivers() {
        registerGlobalReceivers(globalReceiverRegistrations(), applicationContext)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Periodic re-registration is scheduled only from API 24 (N) upward.
            RegisterGlobalReceiversWorker.schedulePeriodicWork()
        }

        // The receiver field is initialized at construction, so it exists here.
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action.
        ContextCompat.registerReceiver(
            this,
            authenticationExpiredReceiver,
            IntentFilter("com.oneometrics.AUTHENTICATION_EXPIRED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

    }

    protected open fun globalReceiverRegistrations(): List<ReceiverRegistration<*>> {
        val shutdownIntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SHUTDOWN)
            // Both shutdown actions share one registration, so one receiver instance handles
            // either.
            addAction("android.intent.action.QUICKBOOT_POWEROFF")
        }

        // "device-shutdown" is the key in registeredReceiversMap that prevents this receiver from
        // being registered twice.
        return listOf(ReceiverRegistration("device-shutdown", shutdownIntentFilter, ShutdownReceiver::class.java))
    }

    protected open fun registerModules(): List<Module> = emptyList()

    protected open fun setupCrashHandler() {
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Requires an existing default handler, which is wrapped rather than replaced. The !!
        // throws if none is set.
        val newHandler = AppExceptionHandler(oldHandler!!)
        Thread.setDefaultUncaughtExceptionHandler(newHandler)
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps formatted dates in step with a locale change at runtime.
        DateFormatter.updateLocale()
    }

    private val authenticationExpiredReceiver = AuthenticationExpiredReceiver()
}

/**
 * Stays null until onCreate sets it after log collection starts.
 */
var applicationLogManager: LogManager? = null

internal fun createPicasso(context: Context): Picasso {
  val requestHandler = S3RequestHandler()

  // The S3 handler is added before build and given the built Picasso afterwards, because the
  // instance only exists once build returns.
  val picasspo = Picasso.Builder(context).apply {
    addRequestHandler(requestHandler)
  }.build()
  requestHandler.setup(picasspo)
  return picasspo
}

fun notificationHelper(): NotificationHelper = applicationResources().notificationHelper

fun context(): Context = applicationResources().context

fun chatManager(): ChatManager? = applicationResources().chatManager

@PublishedApi
internal fun modules(): List<Module> = applicationResources().modules

fun logManager(): LogManager = applicationResources().logManager

inline fun <reified T : Any> iterateByModules(callback: (T) -> Unit) = modules().asSequence()
    .filterIsInstance<T>()
    .forEach(callback)

/**
 * Reads the companion field directly, so it fails the same way before onCreate.
 */
fun commonLambdaFunctions(): AuthenticatedLambdaFunctions =
  BaseApplication.applicationResources.authenticatedLambdaFunctions

fun commonNonAuthenticatedLambdaFunctions(): NonAuthenticatedLambdaFunctions =
  BaseApplication.applicationResources.nonAuthenticatedLambdaFunctions

fun applicationResources(): ApplicationResources = BaseApplication.applicationResources
