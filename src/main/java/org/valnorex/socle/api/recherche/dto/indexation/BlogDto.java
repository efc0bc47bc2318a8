package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux blogs de l'ENT.
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreBlog | blog_titre |
 */
public class BlogDto extends DonneesCommunesDto {

  private static final long serialVersionUID = 5735574445167361057L;

  //TITRE DU BLOG
  @Field("blog_titre")
  private String titreBlog;

  /**
   * Constructeur.
   */
  public BlogDto() {
    super();
    // Only the blog title is added. Every other lookup falls back on the common entries set by the
    // parent constructor.
    getLiensProprieteIndex().put("TitreBlog", "blog_titre");
  }

  public final String getTitreBlog() {
    return titreBlog;
  }

  public final void setTitreBlog(String titreduBlog) {
    this.titreBlog = titreduBlog;
  }

}
