package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques au CahierDeTexte
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | NomCahier | cahier_nom |
 * | MatiereCahier | cahier_matiere |
 * | GroupeCahier | cahier_groupe |
 */

public class CahierDeTexteDto extends DonneesCommunesDto {

  private static final long serialVersionUID = -1285967901044897072L;

  //NOM DU CAHIER
  @Field("cahier_nom")
  private String nomCahier;
  //MATIERE DU CAHIER
  @Field("cahier_matiere")
  private String matiereCahier;
  //GROUPE DU CAHIER
  @Field("cahier_groupe")
  private String groupeCahier;

  public CahierDeTexteDto() {
    super();
    getLiensProprieteIndex().put("NomCahier", "cahier_nom");
    getLiensProprieteIndex().put("MatiereCahier", "cahier_matiere");
    getLiensProprieteIndex().put("GroupeCahier", "cahier_groupe");
  }

  public String getNomCahier() {
    return nomCahier;
  }

  public void setNomCahier(String nomCahier) {
    this.nomCahier = nomCahier;
  }

  public String getMatiereCahier() {
    return matiereCahier;
  }

  public void setMatiereCahier(String matiereCahier) {
    this.matiereCahier = matiereCahier;
  }

  public String getGroupeCahier() {
    return groupeCahier;
  }

  public void setGroupeCahier(String groupeCahier) {
    this.groupeCahier = groupeCahier;
  }



}
