package org.valnorex.socle.api.recherche.dto.indexation;

import java.io.InputStream;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux ressources de l'activité hébergées sur le cahier de texte
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | ContenuRessource | cahier_ressource_contenu |
 * | NomRessource | cahier_ressource_nom |
 */
public class RessourceActiviteDto extends DonneesCommunesDto {

  private static final long serialVersionUID = -6495696956568908254L;


  //CORPS DE LA RESSOURCE HEBERGEE PAR LE CAHIER DE TEXTE
  @Field("cahier_ressource_contenu")
  private InputStream contenuRessource;

  //NOM DE LA RESSOURCE HEBERGEE PAR LE CAHIER DE TEXTE
  @Field("cahier_ressource_nom")
  private String nomRessource;

  /**
   * ContenuRessource maps to a stream field. Code reading the lookup map must not assume every
   * mapped field holds a String.
   */
  public RessourceActiviteDto() {
    super();
    getLiensProprieteIndex().put("ContenuRessource", "cahier_ressource_contenu");
    getLiensProprieteIndex().put("NomRessource", "cahier_ressource_nom");
  }

  /**
   * The stream is stored as given and is never read or closed here. The caller keeps charge of it.
   */
  public void setContenuRessource(InputStream contenuRessource) {
    this.contenuRessource = contenuRessource;
  }

  public InputStream getContenuRessource() {
    return contenuRessource;
  }

  public void setNomRessource(String nomRessource) {
    this.nomRessource = nomRessource;
  }

  public String getNomRessource() {
    return nomRessource;
  }
}
