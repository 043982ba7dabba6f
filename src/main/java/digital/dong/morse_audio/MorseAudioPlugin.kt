/*
 * Connects a Flutter method channel named "morse_audio" to the PlaybackEngine singleton and ties
 * that engine to the host activity's lifecycle. Calls from Dart are forwarded by name to engine
 * methods, and each one answers true. While the plugin is attached to an activity, ON_START
 * resumes the engine and ON_STOP pauses it. Detaching from the Flutter engine disposes the
 * PlaybackEngine.
 */
package digital.dong.morse_audio

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class MorseAudioPlugin: FlutterPlugin, MethodCallHandler, ActivityAware, LifecycleObserver {

  private lateinit var channel : MethodChannel

  /**
   * Holds the application context, not the activity, so it stays valid across activity detach and
   * reattach.
   */
  private lateinit var context: Context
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
    // The host activity must implement LifecycleOwner, or this cast throws.
    lifecycle = (binding.activity as LifecycleOwner).lifecycle
    lifecycle!!.addObserver(this)

    // An observer added after STARTED also gets the catch-up ON_START; this call resumes playback
    // at once all the same.
    if (lifecycle!!.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      onActivityStarted()
    }
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "morse_audio")
    channel.setMethodCallHandler(this)
    context = flutterPluginBinding.applicationContext
  }

  override fun onDetachedFromActivity() {
    // Clearing the reference lets a later attach register again with a fresh lifecycle, without
    // leaving this observer on the old one.
    lifecycle?.removeObserver(this)
    lifecycle = null
  }

  override fun onDetachedFromActivityForConfigChanges() {
    // A configuration change is handled like a full detach. The matching reattach runs the normal
    // attach path and resumes playback there.
    onDetachedFromActivity()
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
    PlaybackEngine.dispose()
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
      when (call.method) {
          "start" -> {
            PlaybackEngine.setPlaying(true)
            result.success(true)
          }
          "stop" -> {
            PlaybackEngine.setPlaying(false)
            result.success(true)
          }
          "configure" -> {
            // Both arguments must be present with these types. A missing one makes the non-null
            // assertion throw, so no reply is sent.
            PlaybackEngine.configure(call.argument<Int>("frequency")!!, call.argument<Double>("volume")!!)
            result.success(true)
          }
          "onStart" -> {
            // This uses the context saved in onAttachedToEngine.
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
}
