// Stand-in for the audio device's sound pool, completing Robolectric's ShadowSoundPool: a load from
// a file descriptor gives a new sound id, and each play, stop, auto-pause and auto-resume is kept.
package shadows;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class ShadowRecordingSoundPool extends ShadowSoundPool {
  public final List<Playback> plays = new ArrayList<>();
  public final List<Integer> stoppedStreams = new ArrayList<>();
  public int autoPauses;
  public int autoResumes;
  private int lastSoundId;
  private int lastStreamId;

  @Implementation
  protected int _load(FileDescriptor fd, long offset, long length, int priority) {
    return ++lastSoundId;
  }

  @Override
  @Implementation
  protected int _play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
    plays.add(new Playback(soundId, leftVolume, rightVolume, priority, loop, rate));
    // Any sound id plays here; SoundPool returns stream 0 when a play fails.
    return ++lastStreamId;
  }

  @Implementation
  protected void stop(int streamId) {
    stoppedStreams.add(streamId);
  }

  @Implementation
  protected void autoPause() {
    autoPauses++;
  }

  @Implementation
  protected void autoResume() {
    autoResumes++;
  }
}
