package app.morse;

import android.content.Context;
import android.media.AudioTrack;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Plays Morse text as static AudioTracks built from cached per-character samples. All playback and
 * release work runs on one single-thread executor, so the requests are handled in order; a stop
 * may come from another thread, so every use of the track field holds this player's lock.
 */
public final class AudioTrackPlayer {
  public final MorseTiming config;
  public final HashMap cache;
  public final ExecutorService executor;
  public final MorseSymbolBuilder symbolSounds;
  public final int letterGap;
  public final String tag = "AudioTrackPlayer";
  public AudioTrack track;
  public final AudioTrack.OnPlaybackPositionUpdateListener playbackListener;

  public AudioTrackPlayer(Context context, int frequency, int wpm, int fwpm, int volume) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.executor = Executors.newSingleThreadExecutor();
    MorseTiming morseTiming = new MorseTiming(context, frequency, wpm, fwpm, volume);
    this.config = morseTiming;
    this.cache = new HashMap();
    this.symbolSounds = new MorseSymbolBuilder(morseTiming);
    // The gap added between letters, beyond the padding each character already carries, makes
    // about three Farnsworth dot lengths of silence in total; it is clamped so it is never
    // negative.
    this.letterGap = RangesKt.coerceAtLeast((morseTiming.getFarnsworthDotSamples() * 3) - morseTiming.getGapSamples(), 0);
    // Releases a track once it has played to its end marker.
    this.playbackListener = new AudioTrack.OnPlaybackPositionUpdateListener() {
      @Override
      public void onMarkerReached(final AudioTrack audioTrack) {
        AudioTrackPlayer.this.executor.execute(new Runnable() {
          @Override
          public final void run() {
            releaseAndClear(audioTrack, AudioTrackPlayer.this);
          }
        });
      }

      @Override
      public void onPeriodicNotification(AudioTrack audioTrack) {
      }

      // The track is always released, but the field is cleared only if it still points to this
      // track; a newer track that has started in the meantime is left in place.
      public static final void releaseAndClear(AudioTrack audioTrack, AudioTrackPlayer audioTrackPlayer) {
        Intrinsics.checkNotNull(audioTrack);
        synchronized (audioTrackPlayer) {
          audioTrack.release();
          if (Intrinsics.areEqual(audioTrackPlayer.track, audioTrack)) {
            audioTrackPlayer.track = null;
          }
        }
      }
    };
  }

  /**
   * Releases the current track without fading and leaves the field set.
   */
  public static final void releaseTrack(AudioTrackPlayer audioTrackPlayer) {
    synchronized (audioTrackPlayer) {
      AudioTrack audioTrack = audioTrackPlayer.track;
      if (audioTrack != null) {
        Intrinsics.checkNotNull(audioTrack);
        audioTrack.release();
      }
    }
  }

  public static final void playSequence(AudioTrackPlayer audioTrackPlayer, String symbols) {
    try {
      audioTrackPlayer.playTrack(TrackFactory.createTrack(audioTrackPlayer.config, audioTrackPlayer.buildSamples(symbols), false));
    } catch (UnsupportedOperationException e) {
      Log.e(audioTrackPlayer.tag, "Error playing");
    }
  }

  /**
   * Queued behind any pending play, so a play already requested finishes its setup before the
   * release.
   */
  public final void releaseAsync() {
    executor.execute(() -> releaseTrack(this));
  }

  public final synchronized void playTrack(AudioTrack newTrack) {
    try {
      // Stops and fades out any previous track before the new one takes its place, so only one
      // track sounds at a time.
      stopTrack();
      this.track = newTrack;
      newTrack.setPlaybackPositionUpdateListener(playbackListener);
      newTrack.play();
    } catch (Throwable e) {
      Log.e("AudioTrackPlayer", "exception", e);
    }
  }

  public final void play(String symbols) {
    Intrinsics.checkNotNullParameter(symbols, "symbols");
    executor.execute(() -> playSequence(this, symbols));
  }

  /**
   * Samples are memoized per character; the cache is touched only from the executor thread and
   * from code on that same path.
   */
  public final short[] getCharSamples(char c) {
    Object samples = cache.get(c);
    if (samples == null) {
      samples = symbolSounds.buildCharSound(c);
      cache.put(c, samples);
    }
    return (short[]) samples;
  }

  public final short[] buildSamples(String symbols) {
    // A single character returns the cached array itself, with no letter gap added.
    if (symbols.length() == 1) {
      return getCharSamples(StringsKt.single(symbols));
    }
    int gap = letterGap;
    int offset = 0;
    // Characters inside square brackets are played as one sign, with only an element gap between them.
    if (StringsKt.startsWith(symbols, "[", false) && StringsKt.endsWith(symbols, "]", false)) {
      symbols = symbols.substring(1, symbols.length() - 1);
      Intrinsics.checkNotNullExpressionValue(symbols, "substring(...)");
      // The two gap values cancel the padding each character already ends with, so the space
      // between joined characters is one dot length.
      gap = config.getDotSamples() - config.getGapSamples();
    }
    ArrayList parts = new ArrayList(symbols.length());
    for (int index = 0; index < symbols.length(); index++) {
      parts.add(getCharSamples(symbols.charAt(index)));
    }
    Collection lengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
    Iterator iterator = parts.iterator();
    while (iterator.hasNext()) {
      lengths.add(((short[]) iterator.next()).length);
    }
    // Total length is the sum of the parts plus one gap between each pair; for example, parts of
    // 100 and 200 with a gap of 50 give 350. An empty string gives a negative size and throws.
    short[] samples = new short[CollectionsKt.sumOfInt(lengths) + (symbols.length() - 1) * gap];
    Iterator partIterator = parts.iterator();
    while (partIterator.hasNext()) {
      short[] part = (short[]) partIterator.next();
      ArraysKt.copyInto(part, samples, offset, 0, part.length);
      offset += part.length + gap;
    }
    return samples;
  }

  public final synchronized void stopTrack() throws InterruptedException {
    AudioTrack currentTrack = this.track;
    if (currentTrack != null) {
      // Fade out before releasing to avoid a click.
      for (int volume = config.getVolume(); -1 < volume; volume--) {
        currentTrack.setVolume(volume / 100.0F);
        Thread.sleep(2L);
      }
      currentTrack.release();
      this.track = null;
    }
  }
}
