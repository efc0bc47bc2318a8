package org.valnorex.socle.api.recherche.utils;

import java.text.Normalizer;

/**
 * Filtre des caracteres accentues.
 */
public class IsoLatin1Filter {

  /**
   * @param texte Le texte a filtrer
   * @return Le texte sans ses accents (é -> e, à -> a, ç -> c ...)
   */
  public static String supprimeAccent(String texte) {
    // NFD splits "é" into "e" plus a combining mark, and \p{M} then drops the mark.
    return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
  }

}
