package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux activités du CahierDeTexte
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreActivite | cahier_activite_titre |
 * | ObjectifActivite | cahier_activite_objectif |
 * | TypeActivite | cahier_activite_type |
 * | ContexteActivite | cahier_activite_contexte |
 */
public class ActiviteDto extends DonneesCommunesDto {

  private static final long serialVersionUID = -3270963696004312291L;

  //TITRE DE L'ACTIVITE
  @Field("cahier_activite_titre")
  private String titreActivite;
  //OBJECTIFS DE L'ACTIVITE
  @Field("cahier_activite_objectif")
  private String objectifActivite;
  //TYPE DE L'ACTIVITE
  @Field("cahier_activite_type")
  private String typeActivite;
  //CONTEXTE DE L'ACTIVITE
  @Field("cahier_activite_contexte")
  private String contexteActivite;


  public ActiviteDto() {
    super();
    // super() has already filled the common entries. These puts add the activity fields to the map
    // held by this instance.
    getLiensProprieteIndex().put("TitreActivite", "cahier_activite_titre");
    getLiensProprieteIndex().put("ObjectifActivite", "cahier_activite_objectif");
    getLiensProprieteIndex().put("TypeActivite", "cahier_activite_type");
    getLiensProprieteIndex().put("ContexteActivite", "cahier_activite_contexte");
  }

  public String getTitreActivite() {
    return titreActivite;
  }

  public void setTitreActivite(String titreActivite) {
    this.titreActivite = titreActivite;
  }

  public String getObjectifActivite() {
    return objectifActivite;
  }

  public void setObjectifActivite(String objectifActivite) {
    this.objectifActivite = objectifActivite;
  }

  public String getTypeActivite() {
    return typeActivite;
  }

  public void setTypeActivite(String typeActivite) {
    this.typeActivite = typeActivite;
  }

  public String getContexteActivite() {
    return contexteActivite;
  }

  public void setContexteActivite(String contexteActivite) {
    this.contexteActivite = contexteActivite;
  }



}
