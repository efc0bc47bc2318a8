package org.valnorex.socle.api.recherche.dto.reference;

import java.io.Serializable;

/**
 * Classe mere des DTO du module recherche.
 * Elle n'expose aucun getter public : les DAO parcourent par reflexion
 * tous les getters publics des DTO pour construire les documents et les requetes SolR.
 */
public class Dto implements Serializable {

  /**
   * Fixes the serialized form that every search DTO inherits through this base.
   */
  private static final long serialVersionUID = 2962548340186352817L;

}
