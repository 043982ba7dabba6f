package digital.dong.morse_audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.sin

/**
 * The sidetone: while playing is on and the activity is not paused, a sine tone sounds on the
 * device's audio output. The output is a static AudioTrack holding one second of tone, a whole
 * number of cycles, so it loops without a seam.
 */
object PlaybackEngine {
    private val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
    private var frequency = 600
    private var volume = 0.5
    private var playing = false
    private var paused = false
    private var sampleRate = 44100
    private var track: AudioTrack? = null

    /** Opens the output with the values set so far. */
    fun onStart(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val rate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toInt()
        // A missing or zero rate falls back to 44100 Hz; a zero rate would give an empty buffer.
        sampleRate = if (rate == null || rate == 0) 44100 else rate
        openTrack()
    }

    /** Closes the output. */
    fun onStop() {
        track?.release()
        track = null
    }

    fun onResume() {
        paused = false
        update()
    }

    fun onPause() {
        paused = true
        update()
    }

    fun dispose() {
        // A later onStart stays silent until setPlaying(true).
        playing = false
        onStop()
    }

    /** Volume is a fraction of full scale; while the output is open the new tone replaces the old. */
    fun configure(frequency: Int, volume: Double) {
        this.frequency = frequency
        this.volume = volume
        if (track != null) {
            openTrack()
        }
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        update()
    }

    private fun openTrack() {
        // Releases any earlier track, so reconfiguring leaves one output open.
        onStop()
        // One second at a whole-hertz frequency ends on a whole cycle, so the loop joins without a
        // jump: 600 Hz at 44100 Hz is 600 cycles.
        val samples = ShortArray(sampleRate) { index ->
            (volume * Short.MAX_VALUE * sin(2 * PI * frequency * index / sampleRate)).toInt().toShort()
        }
        val format = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(sampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
        // Transfer mode 0 is static mode: one write fills the whole track.
        val newTrack = AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format)
            .setTransferMode(0).setBufferSizeInBytes(samples.size * 2).build()
        newTrack.write(samples, 0, samples.size)
        // Loop count -1 repeats the buffer until the track is paused or released.
        newTrack.setLoopPoints(0, samples.size, -1)
        track = newTrack
        update()
    }

    private fun update() {
        // With no track the flags are only kept; openTrack applies them.
        val current = track ?: return
        if (playing && !paused) {
            current.play()
        } else {
            current.pause()
        }
    }
}
