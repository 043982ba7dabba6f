/*
 * Plays four feedback effects and a looping background noise through two SoundPools of one stream
 * each, loading five WAV files from the Flutter asset bundle when constructed. Volumes are held as
 * percentages and turned into gains by dividing by 100 at play time; a volume of 0 or a
 * non-positive sound id skips playing. Changing the noise volume stops the noise loop and starts
 * it again at the new level, while stopCurrent stops only the most recent effect stream.
 */
package app.morse;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import io.flutter.FlutterInjector;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {
  public final Context context;
  public final AudioAttributes attributes;
  public final SoundPool effectPool;
  public final SoundPool noisePool;
  public final int neutralSoundId;
  public final int wrongSoundId;
  public final int winSoundId;
  public final int correctSoundId;
  public final int noiseSoundId;
  public int currentStreamId;
  public int effectVolume;
  public int noiseVolume;
  public int noiseStreamId;

  public SoundPlayer(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
    this.effectPool = new SoundPool.Builder().setAudioAttributes(this.attributes).setMaxStreams(1).build();
    this.noisePool = new SoundPool.Builder().setAudioAttributes(this.attributes).setMaxStreams(1).build();
    this.effectVolume = 60;
    this.noiseVolume = 60;
    this.neutralSoundId = this.effectPool.load(openAsset("sound_neutral"), 1);
    this.wrongSoundId = this.effectPool.load(openAsset("sound_wrong"), 1);
    this.winSoundId = this.effectPool.load(openAsset("sound_win"), 1);
    this.correctSoundId = this.effectPool.load(openAsset("sound_correct"), 1);
    this.noiseSoundId = this.noisePool.load(openAsset("noise"), 1);
  }

  public final AssetFileDescriptor openAsset(String name) {
    try {
      // The Flutter loader maps the asset path to its key inside the app's assets; an IOException
      // from opening it is rethrown unchecked, so the constructor fails with it.
      String lookupKey = FlutterInjector.instance().flutterLoader().getLookupKeyForAsset("assets/sounds/" + name + ".wav");
      Intrinsics.checkNotNullExpressionValue(lookupKey, "getLookupKeyForAsset(...)");
      AssetFileDescriptor openFd = this.context.getAssets().openFd(lookupKey);
      Intrinsics.checkNotNullExpressionValue(openFd, "openFd(...)");
      return openFd;
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public final void pauseNoise() {
    this.noisePool.autoPause();
  }

  public final void resumeNoise() {
    this.noisePool.autoResume();
  }

  public final void playEffect(int soundId) {
    int volume = this.effectVolume;
    if (volume > 0 && soundId > 0) {
      float gain = volume / 100.0f;
      // Plays once (loop 0) at normal rate; the stream id is kept so stopCurrent can stop this
      // effect.
      this.currentStreamId = this.effectPool.play(soundId, gain, gain, 1, 0, 1.0f);
    }
  }

  public void playCorrect() {
    playEffect(this.correctSoundId);
  }

  public void playNeutral() {
    playEffect(this.neutralSoundId);
  }

  public void startNoise() {
    int volume = this.noiseVolume;
    if (volume > 0) {
      int soundId = this.noiseSoundId;
      if (soundId > 0) {
        float gain = volume / 100.0f;
        // Loop -1 repeats the noise until its stream is stopped.
        this.noiseStreamId = this.noisePool.play(soundId, gain, gain, 1, -1, 1.0f);
      }
    }
  }

  public void playWin() {
    playEffect(this.winSoundId);
  }

  public void playWrong() {
    playEffect(this.wrongSoundId);
  }

  public void setNoiseVolume(int volume) {
    // Compresses the low end: 30 becomes 3 and 49 becomes 4, while 50 becomes 5 and 100 becomes
    // 55, so the two branches meet at 50.
    if (volume < 50) {
      volume /= 10;
    } else {
      volume -= 45;
    }
    this.noiseVolume = volume;
    int streamId = this.noiseStreamId;
    if (streamId > 0) {
      this.noisePool.stop(streamId);
    }
    // Restarts only if the new level is above 0, so any input from 0 to 9 leaves the noise off.
    startNoise();
  }

  public void setEffectVolume(int volume) {
    this.effectVolume = volume;
  }

  public void stopCurrent() {
    this.effectPool.stop(this.currentStreamId);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
