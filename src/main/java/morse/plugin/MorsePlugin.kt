/*
 * Connects the Flutter method channel "morse_audio" to PlaybackEngine and ties pause and resume to
 * the host activity's lifecycle. onAttachedToEngine must run before any call arrives, because it
 * creates the channel and stores the application context that "onStart" needs. Attaching to an
 * activity registers this plugin as a lifecycle observer, so ON_START and ON_STOP drive onResume
 * and onPause. Detaching removes the observer again. Detaching from the engine disposes of
 * PlaybackEngine.
 */
package morse.plugin

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import digital.dong.morse_audio.PlaybackEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MorsePlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware,
    LifecycleObserver {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    /**
     * This is null while no activity is attached. It is kept so the observer is removed from the
     * same lifecycle it joined.
     */
    private var lifecycle: Lifecycle? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStarted() {
        PlaybackEngine.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStopped() {
        PlaybackEngine.onPause()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast throws ClassCastException if the host activity is not a LifecycleOwner.
        lifecycle = (binding.activity as LifecycleOwner).lifecycle.also {
            it.addObserver(this@MorsePlugin)

            if (it.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                onActivityStarted()
            }
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "morse_audio").apply {
                setMethodCallHandler(this@MorsePlugin)
            }
        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this@MorsePlugin)
        lifecycle = null
    }

    /**
     * The observer leaves the old activity's lifecycle here and joins the new one on reattach, so
     * pause and resume continue through the activity recreation.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops further Dart calls from reaching onMethodCall before the
        // engine is disposed.
        channel.setMethodCallHandler(null)
        PlaybackEngine.dispose()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "configure" -> {
                // Both arguments are required, and a missing one throws NullPointerException at
                // the !! operator. Reading them as Number accepts either an int or a double from
                // Dart.
                val frequency = call.argument<Number>("frequency")!!.toInt()
                val volume = call.argument<Number>("volume")!!.toDouble()
                PlaybackEngine.configure(frequency, volume)
                result.success(true)
            }
            "start" -> {
                PlaybackEngine.setPlaying(true)
                result.success(true)
            }
            "stop" -> {
                PlaybackEngine.setPlaying(false)
                result.success(true)
            }
            "onStart" -> {
                // A call that arrives before onAttachedToEngine throws
                // UninitializedPropertyAccessException here.
                PlaybackEngine.onStart(context)
                result.success(true)
            }
            "onStop" -> {
                PlaybackEngine.onStop()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) =
        onAttachedToActivity(binding)
}
