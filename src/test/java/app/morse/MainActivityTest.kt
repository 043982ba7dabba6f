/*
 * Starts MainActivity under Robolectric, which registers AudioPlugin on the engine's DartExecutor,
 * then sends calls on the plugin's channel and checks the replies and what the shadows recorded.
 * ShadowRecordingSoundPool counts plays, stops, auto-pauses and auto-resumes separately for the
 * effect pool and the noise pool. ShadowStaticAudioTrack keeps each written track and its samples.
 * play() waits on the player's executor before taking the newest track, and assertRuns splits that
 * track into tone and silence runs.
 */
package app.morse

import android.media.AudioTrack
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSoundPool.Playback
import shadows.ShadowRecordingSoundPool
import shadows.ShadowStaticAudioTrack

/** Jobs 1-7: the program started as MainActivity, called on its channel as the Dart side calls it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val plugin = controller.get().audioPlugin
    private val effects = Shadow.extract<ShadowRecordingSoundPool>(plugin.soundPlayer.effectPool)
    private val noise = Shadow.extract<ShadowRecordingSoundPool>(plugin.soundPlayer.noisePool)

    /**
     * The written-track list is static, so without clearing it, tracks from earlier tests would
     * stay in it and last() could pick one of them.
     */
    @Before
    fun forgetEarlierTracks() = ShadowStaticAudioTrack.clear()

    private fun call(method: String, arguments: Any? = null): DartExecutor.Reply =
        controller.get().flutterEngine.dartExecutor.send("net.countrymania.morse.audio", method, arguments)

    private fun config(isSend: Boolean, frequency: Int = 600) =
        call("config", mapOf("isSend" to isSend, "frequency" to frequency, "wpm" to 20, "fwpm" to 20, "volume" to 80))

    /** Plays on a configured player and waits for its executor; gives the track it played. */
    private fun play(isSend: Boolean, symbol: String): AudioTrack {
        assertEquals(1, call("play", mapOf("isSend" to isSend, "symbol" to symbol)).value)
        val player = if (isSend) plugin.sendPlayer else plugin.receivePlayer
        // get() blocks until this empty task has run on the player's executor, and the test takes
        // the track written by then as the one play produced.
        player.executor.submit {}.get()
        return ShadowStaticAudioTrack.getWrittenTracks().last()
    }

    @Test
    fun startRegistersThePluginAndPausesTheNoiseWithTheActivity() {
        // Once the noise is playing, each pause and resume of the activity adds one autoPause and
        // one autoResume on the noise pool, through MainActivity's onPause and onResume.
        assertEquals(1, call("playNeutral").value)
        assertEquals(1, noise.autoResumes)
        controller.pause()
        assertEquals(1, noise.autoPauses)
        controller.resume()
        assertEquals(2, noise.autoResumes)
    }

    @Test
    fun effectsPlayAtTheEffectVolumeAndNotAtZero() {
        call("setOtherVolume", 50)
        call("playWin")
        assertEquals(Playback(plugin.soundPlayer.winSoundId, 0.5f, 0.5f, 1, 0, 1f), effects.plays.single())
        call("setOtherVolume", 0)
        call("playWrong")
        // At volume 0 no play is recorded at all, so the effect is skipped rather than played
        // silently.
        assertEquals(1, effects.plays.size)
    }

    @Test
    fun noiseVolumeIsRemappedAndRestartsTheLoopingStream() {
        val noiseId = plugin.soundPlayer.noiseSoundId
        call("setNoiseVolume", 40)
        assertEquals(Playback(noiseId, 0.04f, 0.04f, 1, -1, 1f), noise.plays.single())
        call("setNoiseVolume", 100)
        // The shadow numbers a pool's streams 1, 2, 3 in turn, so the stream just stopped is one
        // below the new noiseStreamId: a new volume stops the old loop and starts another.
        assertEquals(listOf(plugin.soundPlayer.noiseStreamId - 1), noise.stoppedStreams)
        assertEquals(Playback(noiseId, 0.55f, 0.55f, 1, -1, 1f), noise.plays.last())
    }

    @Test
    fun playSoundsTheMorseOfTheTextOnTheConfiguredPlayer() {
        assertEquals(1, config(isSend = true).value)
        call("playWin")
        val track = play(isSend = true, "SOS")
        assertEquals(listOf(plugin.soundPlayer.currentStreamId), effects.stoppedStreams)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        val dot = 2646 // 60 ms at 44100 Hz for 20 wpm
        // SOS in dot units, tone and silence alternating. S is 1,1,1,1,1 (three dots with one-unit
        // gaps), then a three-unit letter gap. O is 3,1,3,1,3, then another 3 and S again: 17
        // runs, each times 2646 samples.
        assertRuns(
            listOf(1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1).map { it * dot },
            Shadow.extract<ShadowStaticAudioTrack>(track).samples,
        )
    }

    @Test
    fun bracketsJoinCharactersAndConfigReplacesOnlyItsOwnPlayer() {
        config(isSend = true)
        val sent = play(isSend = true, "E")
        config(isSend = false, frequency = 700)
        val receivePlayer = plugin.receivePlayer
        val joined = play(isSend = false, "[SK]")
        val dot = 2646
        // Brackets join S and K into one character. S is 1,1,1,1,1, then a one-unit gap instead of
        // three, then K as 3,1,1,1,3, giving 11 runs.
        assertRuns(
            listOf(1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 3).map { it * dot },
            Shadow.extract<ShadowStaticAudioTrack>(joined).samples,
        )
        config(isSend = false)
        receivePlayer.executor.submit {}.get()
        // After the old receive player's executor has run, its track is released, while the send
        // track from the first config still plays.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, joined.state)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, sent.playState)
    }

    @Test
    fun playBeforeConfigAnswersOneAndPlaysNothing() {
        assertEquals(1, call("play", mapOf("isSend" to true, "symbol" to "E")).value)
        assertTrue(ShadowStaticAudioTrack.getWrittenTracks().isEmpty())
    }

    @Test
    fun stopReleasesThePlayingTrack() {
        config(isSend = true)
        val track = play(isSend = true, "T")
        assertEquals(1, call("stop").value)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertNull(plugin.sendPlayer.track)
    }

    @Test
    fun unknownMethodsAndMissingArgumentsGetTheirReplies() {
        assertTrue(call("vibrate").notImplemented)
        val reply = call("setOtherVolume")
        assertEquals("Error", reply.errorCode)
        assertEquals(60, plugin.soundPlayer.effectVolume)
    }

    /**
     * Checks the lengths of the tone and silence runs, alternating from a tone, within a few
     * samples: the ramps start and end near zero.
     */
    private fun assertRuns(expected: List<Int>, samples: ShortArray) {
        val runs = mutableListOf<Int>()
        var start = 0
        var silent = 0
        for (index in samples.indices) {
            // A tone has single zero samples at its crossings; silence is a long run of them.
            if (samples[index].toInt() != 0) {
                // Fifty zeros in a row count as silence, and the second check keeps zeros at the
                // very start from being recorded as an empty tone. Example: a 2646-sample tone
                // followed by 2646 zeros. At index 5292, silent is 2646, so the tone run is 5292 -
                // 2646 - 0 = 2646.
                if (silent >= 50 && index - silent > start) {
                    runs.add(index - silent - start)
                    runs.add(silent)
                    start = index
                }
                silent = 0
            } else {
                silent++
            }
        }
        runs.add(samples.size - silent - start)
        assertEquals(expected.size, runs.size)
        expected.zip(runs).forEach { (want, got) -> assertEquals("runs $runs", want.toDouble(), got.toDouble(), 4.0) }
    }
}
