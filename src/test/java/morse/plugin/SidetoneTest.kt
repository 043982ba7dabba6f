/*
 * Attaches MorsePlugin and MorseAudioPlugin by hand to the activity's messenger and drives their
 * "morse_audio" channel as the Dart side would. onStart opens the output, configure sets the tone,
 * start and stop key it, and onStop closes it. Each written track is found through
 * ShadowStaticAudioTrack, and its samples are checked for frequency and peak. The activity's
 * lifecycle, a configuration change and detaching are each checked for whether they pause, resume
 * or leave the tone.
 */
package morse.plugin

import android.media.AudioTrack
import app.morse.MainActivity
import digital.dong.morse_audio.MorseAudioPlugin
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import shadows.ShadowStaticAudioTrack
import kotlin.math.abs

/**
 * Jobs 8 and 9: the engine's part, attaching each version of the sidetone plugin to the engine
 * and to MainActivity, then calls on "morse_audio" as the Dart side makes them.
 */
@RunWith(RobolectricTestRunner::class)
class SidetoneTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val messenger = controller.get().flutterEngine.dartExecutor
    /**
     * MainActivity's engine setup registers only AudioPlugin, so the test builds the binding from
     * the activity's application context and messenger and attaches the sidetone plugins itself.
     */
    private val binding = FlutterPluginBinding(controller.get().applicationContext, messenger)

    private val attached = mutableListOf<FlutterPlugin>()

    @Before
    fun forgetEarlierTracks() = ShadowStaticAudioTrack.clear()

    /** PlaybackEngine is one object for the whole process: each test leaves it disposed. */
    @After
    fun detachFromTheEngine() = attached.forEach { it.onDetachedFromEngine(binding) }

    private fun <P> attach(plugin: P) where P : FlutterPlugin, P : ActivityAware {
        plugin.onAttachedToEngine(binding)
        attached.add(plugin)
        // The lambda is the ActivityPluginBinding, handing the plugin the controller's activity.
        plugin.onAttachedToActivity { controller.get() }
    }

    private fun call(method: String, arguments: Any? = null): DartExecutor.Reply =
        messenger.send("morse_audio", method, arguments)

    private fun track(): AudioTrack = ShadowStaticAudioTrack.getWrittenTracks().last()

    /** One second of the track is a sine at frequency Hz with its peak at volume of full scale. */
    private fun assertTone(frequency: Int, volume: Double) {
        val samples = Shadow.extract<ShadowStaticAudioTrack>(track()).samples
        assertEquals(44100, samples.size)
        // A sine at f Hz changes sign about 2f times a second: 700 Hz gives about 1400 crossings,
        // checked within 2. The peak must be volume times 32767 within 1% of full scale; for
        // example, 0.5 gives 16383.5 ± 327.67.
        val crossings = (1 until samples.size).count { (samples[it - 1] < 0) != (samples[it] < 0) }
        assertEquals(2.0 * frequency, crossings.toDouble(), 2.0)
        assertEquals(volume * Short.MAX_VALUE, samples.maxOf { abs(it.toInt()) }.toDouble(), 0.01 * Short.MAX_VALUE)
    }

    private fun <P> sidetoneJob(plugin: P) where P : FlutterPlugin, P : ActivityAware {
        attach(plugin)
        assertEquals(true, call("onStart").value)
        assertEquals(true, call("configure", mapOf("frequency" to 700, "volume" to 0.5)).value)
        assertEquals(true, call("start").value)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)
        assertTone(700, 0.5)
        assertEquals(true, call("stop").value)
        // stop pauses the track rather than releasing it; onStop then releases it, leaving it
        // uninitialized.
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track().playState)
        assertEquals(true, call("onStop").value)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track().state)
        plugin.onDetachedFromActivity()
        plugin.onDetachedFromEngine(binding)
    }

    @Test
    fun morsePluginKeysTheTone() = sidetoneJob(MorsePlugin())

    @Test
    fun morseAudioPluginKeysTheTone() = sidetoneJob(MorseAudioPlugin())

    @Test
    fun theActivityLifecyclePausesAndResumesTheTone() {
        for (plugin in listOf(MorsePlugin(), MorseAudioPlugin())) {
            attach(plugin)
            call("onStart")
            call("start")
            controller.pause().stop()
            assertEquals(AudioTrack.PLAYSTATE_PAUSED, track().playState)
            controller.restart().resume()
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)
            controller.pause().stop()

            plugin.onDetachedFromActivityForConfigChanges()
            // The new activity is only created before the reattach, so its start and resume are
            // what bring the tone back.
            val rotated = Robolectric.buildActivity(MainActivity::class.java).create()
            plugin.onReattachedToActivityForConfigChanges { rotated.get() }
            rotated.start().resume()
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)
            rotated.pause().stop()
            assertEquals(AudioTrack.PLAYSTATE_PAUSED, track().playState)
            plugin.onDetachedFromActivity()

            val started = Robolectric.buildActivity(MainActivity::class.java).setup()
            plugin.onAttachedToActivity { started.get() }
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)
            plugin.onDetachedFromActivity()
            started.pause().stop()
            // After onDetachedFromActivity, stopping that activity no longer pauses the tone.
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)

            plugin.onDetachedFromEngine(binding)
            // Detaching from the engine releases the track.
            assertEquals(AudioTrack.STATE_UNINITIALIZED, track().state)
            // The first activity is brought back to resumed so that the next plugin starts from
            // the same state.
            controller.restart().resume()
        }
    }

    @Test
    fun morsePluginTakesIntegerOrFloatingValues() {
        attach(MorsePlugin())
        call("onStart")
        // A floating frequency and an integer volume are accepted: 900.0 sounds as 900 Hz, and 1
        // as full scale.
        call("configure", mapOf("frequency" to 900.0, "volume" to 1))
        assertTone(900, 1.0)
        assertTrue(call("tune").notImplemented)
    }

    @Test
    fun valuesSentBeforeTheOutputOpensApplyWhenItOpens() {
        attach(MorsePlugin())
        call("configure", mapOf("frequency" to 500, "volume" to 0.25))
        call("start")
        // Before onStart there is no output, so configure and start write no track. Their values
        // are kept and applied when onStart opens the output, which then plays at once because
        // start came earlier.
        assertTrue(ShadowStaticAudioTrack.getWrittenTracks().isEmpty())
        call("onStart")
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track().playState)
        assertTone(500, 0.25)
    }
}
