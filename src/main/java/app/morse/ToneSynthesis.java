package app.morse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Produces sine-tone PCM samples whose length is a whole number of dot units.
 */
public abstract class ToneSynthesis {
  public static final short[] generateTone(MorseTiming morseTiming, int units) {
    Intrinsics.checkNotNullParameter(morseTiming, "config");
    int length = units * morseTiming.getDotSamples();
    short[] samples = new short[length];
    // The phase step per sample in radians: 2π times the frequency divided by the sample rate.
    double phaseStep = (2 * Math.PI * morseTiming.getFrequency()) / morseTiming.getSampleRate();
    int rampSamples = morseTiming.getRampSamples();
    double phase = 0.0d;
    for (int index = 0; index < length; index++) {
      // The envelope scales the tone in and out over the ramp at each end to avoid clicks; the
      // factor 32767 is full scale for 16-bit PCM.
      samples[index] = (short) (envelope(index, length, rampSamples, rampSamples) * Math.sin(phase) * Short.MAX_VALUE);
      phase += phaseStep;
    }
    return samples;
  }

  // Linear fade-in over the first rampUp samples and fade-out over the last rampDown samples.
  public static final double envelope(int position, int length, int rampUp, int rampDown) {
    if (position < rampUp) {
      return (double) position / rampUp;
    }
    int remaining = length - position;
    return remaining < rampDown ? (double) remaining / rampDown : 1.0;
  }
}
