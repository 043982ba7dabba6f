// Stand-in for the audio device's track output, completing Robolectric's ShadowAudioTrack: the
// short-sample write is accepted and its samples kept, so a static track initializes and plays.
package shadows;

import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowStaticAudioTrack extends ShadowAudioTrack {
  private static final List<AudioTrack> writtenTracks = new ArrayList<>();
  @RealObject private AudioTrack track;
  private short[] samples = new short[0];

  @Implementation
  protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
    samples = Arrays.copyOfRange(audioData, offsetInShorts, offsetInShorts + sizeInShorts);
    synchronized (writtenTracks) {
      writtenTracks.add(track);
    }
    // Every write succeeds in full here; AudioTrack can return fewer shorts or an error code.
    return sizeInShorts;
  }

  public short[] getSamples() {
    return samples;
  }

  /** Every track that samples were written to, oldest first. */
  public static List<AudioTrack> getWrittenTracks() {
    synchronized (writtenTracks) {
      return new ArrayList<>(writtenTracks);
    }
  }

  /** Forgets the tracks written so far; Robolectric runs no resetter of a shadow named in its properties. */
  public static void clear() {
    synchronized (writtenTracks) {
      writtenTracks.clear();
    }
  }
}
