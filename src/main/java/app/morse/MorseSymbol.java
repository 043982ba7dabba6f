package app.morse;

/**
 * One element of a Morse character: a short or a long tone.
 */
public enum MorseSymbol {
  DOT,
  DASH
}
