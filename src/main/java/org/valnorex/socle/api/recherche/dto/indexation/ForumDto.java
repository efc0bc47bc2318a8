package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux forums
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreForum | forum_titre |
 */
public class ForumDto extends DonneesCommunesDto {

  private static final long serialVersionUID = -6558584752601922251L;

  //TITRE DU FORUM
  @Field("forum_titre")
  private String titreForum;


  public ForumDto() {
    super();
    // Registers the forum title on top of the common entries. The value must equal the @Field name
    // forum_titre.
    getLiensProprieteIndex().put("TitreForum", "forum_titre");
  }


  public String getTitreForum() {
    return titreForum;
  }

  public void setTitreForum(String titreForum) {
    this.titreForum = titreForum;
  }

}
