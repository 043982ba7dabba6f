/*
 * Turns one character into 16-bit PCM samples by looking up its dot and dash elements in
 * MorseTable. It copies the matching tone for each element, puts one dot length of silence between
 * elements and adds a trailing silence of gapSamples. Both tones are generated once in the
 * constructor from the same MorseTiming, so every character an instance builds shares its pitch,
 * speed and volume.
 */
package app.morse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class MorseSymbolBuilder {
  public final MorseTiming config;
  public final short[] dotSound;
  public final short[] dashSound;
  public final int elementGap;
  public final int trailingPad;

  public MorseSymbolBuilder(MorseTiming morseTiming) {
    Intrinsics.checkNotNullParameter(morseTiming, "config");
    this.config = morseTiming;
    // A dot is one unit of dotSamples long and a dash is three units.
    this.dotSound = ToneSynthesis.generateTone(morseTiming, 1);
    this.dashSound = ToneSynthesis.generateTone(morseTiming, 3);
    this.elementGap = morseTiming.getDotSamples();
    this.trailingPad = morseTiming.getGapSamples();
  }

  public final short[] getSoundFor(MorseSymbol morseElement) {
    switch (morseElement) {
      case DOT:
        return this.dotSound;
      case DASH:
        return this.dashSound;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public final short[] buildCharSound(char c) {
    List list = (List) MorseTable.getCodes().get(Character.valueOf(c));
    List sounds;
    if (list != null) {
      sounds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      for (MorseSymbol morseElement : (Iterable<MorseSymbol>) list) {
        sounds.add(getSoundFor(morseElement));
      }
    } else {
      sounds = CollectionsKt.emptyList();
    }
    int totalLength;
    if (sounds.isEmpty()) {
      // Characters with no code in the table become silence one Farnsworth dot long.
      totalLength = this.config.getFarnsworthDotSamples();
    } else {
      ArrayList lengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(sounds, 10));
      Iterator iterator = sounds.iterator();
      while (iterator.hasNext()) {
        lengths.add(Integer.valueOf(((short[]) iterator.next()).length));
      }
      // With dotSamples D and gapSamples G, a character coded dot then dash is D + 3D of tone, one
      // gap of D and a G pad, 5D + G in all; the clamp keeps the size from going negative.
      totalLength = RangesKt.coerceAtLeast((this.elementGap * (sounds.size() - 1)) + CollectionsKt.sumOfInt(lengths) + this.trailingPad, 0);
    }
    short[] samples = new short[totalLength];
    int offset = 0;
    // Gaps and the trailing pad are never written, so they keep the zeros of the new array.
    for (Iterator soundIterator = sounds.iterator(); soundIterator.hasNext(); ) {
      short[] sound = (short[]) soundIterator.next();
      ArraysKt.copyInto(sound, samples, offset, 0, sound.length);
      offset += sound.length + this.elementGap;
    }
    return samples;
  }
}
