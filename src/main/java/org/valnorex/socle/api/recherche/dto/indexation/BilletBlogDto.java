package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux billets de blogs ENT.
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitresArticlesBlog | blog_titresArticles |
 * | CorpsArticlesBlog | blog_corpsArticles |
 */
public class BilletBlogDto extends DonneesCommunesDto {

  private static final long serialVersionUID = 5735574445167361057L;

  //TITRES DES ARTICLES DU BLOG
  @Field("blog_titresArticles")
  private String titresArticlesBlog;
  //CORPS DES ARTICLES DU BLOG
  @Field("blog_corpsArticles")
  private String corpsArticlesBlog;

  /**
   * Constructeur
   */
  public BilletBlogDto() {
    // Each key is a property name without get/set. A value that differs from its @Field name would
    // make getNomIndex return a field name the bound object does not have.
    super();
    getLiensProprieteIndex().put("TitresArticlesBlog", "blog_titresArticles");
    getLiensProprieteIndex().put("CorpsArticlesBlog", "blog_corpsArticles");
  }

  /**
   * These accessors are final, so subclasses cannot change how the blog fields are read or
   * written.
   */
  public final String getTitresArticlesBlog() {
    return titresArticlesBlog;
  }

  public final void setTitresArticlesBlog(String titresdesArticlesduBlog) {
    this.titresArticlesBlog = titresdesArticlesduBlog;
  }

  public final String getCorpsArticlesBlog() {
    return corpsArticlesBlog;
  }

  public final void setCorpsArticlesBlog(String corpsdesArticlesduBlog) {
    this.corpsArticlesBlog = corpsdesArticlesduBlog;
  }

}
