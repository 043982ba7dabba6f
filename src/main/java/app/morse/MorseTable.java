/*
 * Builds one fixed lookup table from characters to sequences of MorseSymbol values, filled once
 * when the class is first initialized and then only read. The public field and the getter hand out
 * the same map object, so every caller shares one instance. Keys are boxed Character values: the
 * uppercase letters A to Z, the digits 0 to 9, eighteen punctuation marks and twenty accented
 * capital letters. Any other character, including lowercase letters and the space, is not a key. A
 * lookup for it finds nothing, so the caller has to handle that case.
 */
package app.morse;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * The class is abstract and declares no instance members, so it is never instantiated and is used
 * only through its static field and getter. Both are raw Map types, so callers must cast each key
 * to Character and each value to a List of MorseSymbol. A lookup with a boxed int or a String
 * never matches. For example, get(65) finds nothing even though 65 is the code of 'A', because an
 * Integer never equals a Character.
 */
public abstract class MorseTable {
   /**
    * Returns the static field itself rather than a new map, so repeated calls give the identical
    * reference. A change made to the map through one reference is seen by every other caller and
    * by direct readers of the field. Calling this method triggers class initialization if that has
    * not happened yet, so the static block has always finished before a caller receives the map.
    */
   public static final Map getCodes() {
      return codes;
   }

   public static final Map codes;

   static {
      codes = MapsKt.mapOf(
         new Pair[]{
            TuplesKt.to('A', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH})),
            TuplesKt.to(
               'B',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               'C',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to('D', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT})),
            TuplesKt.to('E', CollectionsKt.listOf(MorseSymbol.DOT)),
            TuplesKt.to(
               'F',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to('G', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT})),
            TuplesKt.to(
               'H',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to('I', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT})),
            TuplesKt.to(
               'J',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to('K', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})),
            TuplesKt.to(
               'L',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to('M', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH})),
            TuplesKt.to('N', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT})),
            TuplesKt.to('O', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH})),
            TuplesKt.to(
               'P',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               'Q',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to('R', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT})),
            TuplesKt.to('S', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT})),
            TuplesKt.to('T', CollectionsKt.listOf(MorseSymbol.DASH)),
            TuplesKt.to('U', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH})),
            TuplesKt.to(
               'V',
               CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            TuplesKt.to('W', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH})),
            TuplesKt.to(
               'X',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to(
               'Y',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to(
               'Z',
               CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT})
            ),
            TuplesKt.to(
               '0',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '1',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '2',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '3',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '4',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '5',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '6',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '7',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '8',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '9',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               ',',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '.',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '?',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '=',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to(
               '/',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               '&',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               '(',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               ')',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '+',
               CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT})
            ),
            TuplesKt.to(
               '-',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '!',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '_',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               ':',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               ';',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '$',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '@',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\'',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '"',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u0104',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to(
               '\u00c0',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u00c5',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u00c4',
               CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            TuplesKt.to(
               '\u00c6',
               CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            TuplesKt.to(
               '\u00c9',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u00c8',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            TuplesKt.to(
               '\u0118',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to('\u00dc', CollectionsKt.listOf(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH})),
            TuplesKt.to(
               '\u00d3',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               '\u00d6',
               CollectionsKt.listOf(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            TuplesKt.to(
               '\u0106',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u00c7',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u0143',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u00d1',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u015a',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u0160',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u0179',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            TuplesKt.to(
               '\u017b',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            TuplesKt.to(
               '\u0141',
               CollectionsKt.listOf(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            )
         }
      );
   }
}
