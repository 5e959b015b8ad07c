/*
 * Runs a foreground service that connects a worker thread to an adapter whenever the bridge emits
 * an ECU, and keeps one status notification in step with the bridge's state stream. The bridge
 * subscriptions and the worker's disconnect listener are set up in onCreate. Both subscriptions go
 * into one composite disposable, which onDestroy clears before shutting down the cockpit manager
 * and worker. When the worker reports a disconnect, the service asks the application to stop it.
 */
package ru.cyleno.vagcockpit.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.VagMCApplication
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.WorkerThread
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.presentation.SingleActivity
import ru.cyleno.vagcockpit.utils.rx.addTo
import ru.cyleno.vagcockpit.utils.rx.singleThreadExecutor
import timber.log.Timber

@AndroidEntryPoint
class ObdService : Hilt_ObdService() {

    @Inject
    lateinit var bridge: ObdServiceBridge

    @Inject
    lateinit var workerThread: WorkerThread

    @Inject
    lateinit var cockpitManager: CockpitManager

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NotificationManager::class.java)
    }

    private var compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        setupBridge()
        setupWorkerThread()
    }

    override fun onDestroy() {
        // Disposing the subscriptions first means no further ECU emission can start a connect
        // while the worker is being torn down.
        compositeDisposable.clear()
        try {
            cockpitManager.disconnect()
        } catch (e: Exception) {
            Timber.tag(TAG)
                .e(e, "Failed call cockpitManager.disconnect() from ObdService.onDestroy()")
        }
        // The worker is disconnected first, then told to stop running, and then interrupted.
        workerThread.disconnect()
        workerThread.stopRunning()
        workerThread.interrupt()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Notification channels exist only from API 26, and the builder below posts to this
        // channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                OBD_NOTIFICATION_CHANNEL,
                getString(R.string.obd_worker_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // The channel has no sound, so frequent state updates stay silent.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
        // The service is promoted with the default start title and text until the first state
        // arrives.
        startForeground(OBD_NOTIFICATION_ID, createNotification())
        // START_STICKY lets the system restart the service with a null intent, which this method
        // ignores.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported, so callers talk to the service through the injected bridge.
        return null
    }

    private fun setupBridge() {
        // ECUs are handled on the scheduler from singleThreadExecutor() rather than on the
        // emitting thread.
        bridge.ecuObservable()
            .observeOn(singleThreadExecutor())
            .subscribe { ecu ->
                startConnectionToAdapter(ecu)
            }
            .let { unsubscribeOnDestroy(it) }
        // This gives holders of the bridge a way to disconnect the worker.
        bridge.disconnectAction = {
            workerThread.disconnect()
        }

        bridge.obdServiceStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                updateNotificationByState(state)
            }
            .addTo(compositeDisposable)
    }

    private fun updateNotificationByState(obdServiceState: ObdServiceState) {
        val title = getString(obdServiceState.titleId)
        val notification = createNotification(
            title = title,
            content = obdServiceState.contentText,
            ongoing = obdServiceState != ObdServiceState.Disconnected
        )
        // Reusing the foreground id replaces the existing notification instead of adding another
        // one.
        notificationManager.notify(OBD_NOTIFICATION_ID, notification)
    }

    private fun unsubscribeOnDestroy(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun startConnectionToAdapter(ecu: Ecu) {
        // The worker is started only once, so later ECUs only call connect on the running worker.
        if (!workerThread.isThreadRunning()) {
            workerThread.start()
        }
        workerThread.connect(ecu)
    }

    private fun createNotification(
        title: String? = null,
        content: String? = null,
        ongoing: Boolean = true
    ): Notification {
        val intent = Intent(this, SingleActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // setPackage limits the force-stop broadcast to receivers in this app.
        val forceStopIntent = Intent("FORCE_STOP").setPackage(packageName)
        val pendingStopIntent = PendingIntent.getBroadcast(this, 0, forceStopIntent, PendingIntent.FLAG_IMMUTABLE)

        return NotificationCompat.Builder(this, OBD_NOTIFICATION_CHANNEL)
            .setOngoing(ongoing)
            .setContentIntent(pendingIntent)
            .setContentTitle(
                title ?: getString(R.string.obd_worker_notification_start_title)
            )
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSmallIcon(R.drawable.ic_notification)
            .addAction(
                0,
                getString(R.string.obd_service_force_stop),
                pendingStopIntent
            )
            .setContentText(
                content ?: getString(R.string.obd_worker_notification_start_text)
            )
            .build()
    }

    private fun setupWorkerThread() {
        workerThread.onDisconnectedListener = {
            onDisconnectedFromAdapter()
        }
    }

    private fun onDisconnectedFromAdapter() {
        // The cast throws if the application is not a VagMCApplication.
        val app = application as VagMCApplication
        app.stopObdService()
    }

    companion object {
        private const val TAG = "ObdService"
        private const val OBD_NOTIFICATION_CHANNEL = "obd_worker_channel"
        const val OBD_NOTIFICATION_ID = 1
        var selectedPagePosition = 0
    }
}
