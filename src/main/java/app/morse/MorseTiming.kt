/*
 * Converts word-per-minute speeds into Morse unit lengths in milliseconds and in audio samples at
 * the device's output sample rate. The sample rate is initialized first because every sample count
 * below is scaled by it.
 */
package app.morse

import android.content.Context
import android.media.AudioManager

class MorseTiming(context: Context, val frequency: Int, dotWpm: Int, farnsworthWpm: Int, val volume: Int) {
    val sampleRate = readSampleRate(context)

    /**
     * This assumes 50 units per word, so 20 wpm gives 60000 / 1000 = 60 ms. Integer division
     * truncates the result, and a speed of zero throws ArithmeticException.
     */
    val dotMs = 60000 / (dotWpm * 50)
    val dotSamples = dotMs * sampleRate / 1000

    /** One unit at the Farnsworth speed, which spaces the characters apart. */
    val farnsworthDotMs = 60000 / (farnsworthWpm * 50)
    val farnsworthDotSamples = farnsworthDotMs * sampleRate / 1000

    val gapSamples = dotSamples / 5

    val rampMs = dotMs / 10.0
    /**
     * With 60 ms units the ramp is 6.0 ms, which at 44100 Hz is 264.6 samples and rounds to 265.
     */
    val rampSamples = Math.round(rampMs * sampleRate / 1000).toInt()

    private fun readSampleRate(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sampleRateAsString =
            audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        val sampleRate = sampleRateAsString?.toInt()
        return when {
            // If the property is absent or reports zero, 44100 Hz is used instead.
            sampleRate == null || sampleRate == 0 -> 44100
            else -> sampleRate
        }
    }
}
