package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux ressources du catalogue
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreRessource | catalogue_ressource_titre |
 */
public class RessourceCatalogueDto extends DonneesCommunesDto {

  private static final long serialVersionUID = -2220627341302580927L;

  //TITRE DE LA RESSOURCE DU CATALOGUE
  @Field("catalogue_ressource_titre")
  private String titreRessource;

  public RessourceCatalogueDto() {
    super();
    // Only the catalogue title is added. Every other lookup uses the common entries registered by
    // the parent constructor.
    getLiensProprieteIndex().put("TitreRessource", "catalogue_ressource_titre");
  }

  public void setTitreRessource(String titreRessource) {
    this.titreRessource = titreRessource;
  }

  public String getTitreRessource() {
    return titreRessource;
  }
}
