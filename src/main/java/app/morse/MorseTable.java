package app.morse;

import tuples.CodeEntries;
import tuples.CodeEntry;
import collections.Lists;
import collections.MapUtils;
import collections.Singletons;

import java.util.Map;

/**
 * Holds the Morse code for each supported character as a map from a character key to its list of
 * MorseSymbol values. The class is abstract and has only static members, so it cannot be
 * instantiated directly and works only as a holder for the shared table. Every key is an uppercase
 * letter, a digit, a punctuation mark or an accented uppercase letter, and no key is lowercase. A
 * caller that looks up raw user text must convert it to uppercase first, or letters such as 'a'
 * will not be found.
 */
public abstract class MorseTable {
   /**
    * Returns the same map object that the public codes field refers to, so callers reach one
    * shared table through either route. The map has a raw type, so callers must cast both the key
    * and the value. Keys were added as char literals, so the lookup must use a Character. A String
    * such as "A" or an Integer code point will not match any entry.
    */
   public static final Map getCodes() {
      return codes;
   }

   /**
    * Assigned once in the static initializer below. The field is final, so it cannot be pointed at
    * another map, but that says nothing about whether the map's contents can change. Any change to
    * the contents would affect every reader, because all code shares this single instance.
    */
   public static final Map codes;

   static {
      codes = MapUtils.toMap(
         new CodeEntry[]{
            CodeEntries.of('A', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH})),
            CodeEntries.of(
               'B',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               'C',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of('D', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT})),
            CodeEntries.of('E', Singletons.of(MorseSymbol.DOT)),
            CodeEntries.of(
               'F',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of('G', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT})),
            CodeEntries.of(
               'H',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of('I', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT})),
            CodeEntries.of(
               'J',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of('K', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})),
            CodeEntries.of(
               'L',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of('M', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH})),
            CodeEntries.of('N', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT})),
            CodeEntries.of('O', Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH})),
            CodeEntries.of(
               'P',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               'Q',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of('R', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT})),
            CodeEntries.of('S', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT})),
            CodeEntries.of('T', Singletons.of(MorseSymbol.DASH)),
            CodeEntries.of('U', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH})),
            CodeEntries.of(
               'V',
               Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            CodeEntries.of('W', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH})),
            CodeEntries.of(
               'X',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of(
               'Y',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of(
               'Z',
               Lists.asList(new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT})
            ),
            CodeEntries.of(
               '0',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '1',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '2',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '3',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '4',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '5',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '6',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '7',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '8',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '9',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               ',',
               Lists.asList(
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
            CodeEntries.of(
               '.',
               Lists.asList(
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
            CodeEntries.of(
               '?',
               Lists.asList(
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
            CodeEntries.of(
               '=',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of(
               '/',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               '&',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               '(',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               ')',
               Lists.asList(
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
            CodeEntries.of(
               '+',
               Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT})
            ),
            CodeEntries.of(
               '-',
               Lists.asList(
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
            CodeEntries.of(
               '!',
               Lists.asList(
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
            CodeEntries.of(
               '_',
               Lists.asList(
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
            CodeEntries.of(
               ':',
               Lists.asList(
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
            CodeEntries.of(
               ';',
               Lists.asList(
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
            CodeEntries.of(
               '$',
               Lists.asList(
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
            CodeEntries.of(
               '@',
               Lists.asList(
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
            CodeEntries.of(
               '\'',
               Lists.asList(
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
            CodeEntries.of(
               '"',
               Lists.asList(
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
            CodeEntries.of(
               '\u0104',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of(
               '\u00c0',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u00c5',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u00c4',
               Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            CodeEntries.of(
               '\u00c6',
               Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DASH})
            ),
            CodeEntries.of(
               '\u00c9',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '\u00c8',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH}
               )
            ),
            CodeEntries.of(
               '\u0118',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DOT, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of('\u00dc', Lists.asList(new MorseSymbol[]{MorseSymbol.DOT, MorseSymbol.DOT, MorseSymbol.DASH, MorseSymbol.DASH})),
            CodeEntries.of(
               '\u00d3',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               '\u00d6',
               Lists.asList(
                  new MorseSymbol[]{MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DASH, MorseSymbol.DOT}
               )
            ),
            CodeEntries.of(
               '\u0106',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '\u00c7',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT
                  }
               )
            ),
            CodeEntries.of(
               '\u0143',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u00d1',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u015a',
               Lists.asList(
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
            CodeEntries.of(
               '\u0160',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u0179',
               Lists.asList(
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
            CodeEntries.of(
               '\u017b',
               Lists.asList(
                  new MorseSymbol[]{
                     MorseSymbol.DASH,
                     MorseSymbol.DASH,
                     MorseSymbol.DOT,
                     MorseSymbol.DOT,
                     MorseSymbol.DASH
                  }
               )
            ),
            CodeEntries.of(
               '\u0141',
               Lists.asList(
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
