/*
 * Builds a static-mode, mono, 16-bit AudioTrack preloaded with the given samples at the timing's
 * sample rate and volume. A marker at the buffer's end lets a listener learn when playback
 * finishes, and with loop set the part between one dot length from each end repeats without end.
 */
package app.morse;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrackFactory {
  public static final AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

  public static final AudioTrack createTrack(MorseTiming morseTiming, short[] sound, boolean loop) {
    Intrinsics.checkNotNullParameter(morseTiming, "config");
    Intrinsics.checkNotNullParameter(sound, "sound");
    // Two bytes per 16-bit sample, so 4410 samples need 8820 bytes.
    AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(createFormat(morseTiming)).setTransferMode(AudioTrack.MODE_STATIC).setBufferSizeInBytes(sound.length * 2);
    Intrinsics.checkNotNullExpressionValue(builder, "setBufferSizeInBytes(...)");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }
    AudioTrack track = builder.build();
    Intrinsics.checkNotNullExpressionValue(track, "build(...)");
    // Period 0 turns off periodic notifications, leaving only the end marker.
    track.setPositionNotificationPeriod(0);
    track.setNotificationMarkerPosition(track.getBufferSizeInFrames());
    track.setPlaybackRate(morseTiming.getSampleRate());
    track.setVolume((float) morseTiming.getVolume() / 100);
    // A static track must hold its data before play is called.
    track.write(sound, 0, sound.length);
    if (loop) {
      track.setLoopPoints(morseTiming.getDotSamples(), sound.length - morseTiming.getDotSamples(), -1);
    }
    return track;
  }

  public static final AudioFormat createFormat(MorseTiming morseTiming) {
    return new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(morseTiming.getSampleRate()).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build();
  }
}
