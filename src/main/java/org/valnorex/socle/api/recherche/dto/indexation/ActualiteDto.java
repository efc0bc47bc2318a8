package org.valnorex.socle.api.recherche.dto.indexation;

import java.util.Date;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux actualités ENT.
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreActu | actu_titre |
 * | ArticleActu | actu_article |
 * | DateExpiration | gen_actu_date_expiration |
 */

public class ActualiteDto extends DonneesCommunesDto {

    private static final long serialVersionUID = -7679731298622343687L;

    //TITRE DE L'ACTU
    @Field("actu_titre")
    private String titreActu;

    //CORPS DE L'ACTU
    @Field("actu_article")
    private String articleActu;

    //Date expiration
    @Field("gen_actu_date_expiration")
    private Date dateExpiration;

    /**
     * Constructeur
     */
    public ActualiteDto() {
      // The parent constructor creates the lookup map and its common entries. The puts below only
      // add to that map.
      super();
      getLiensProprieteIndex().put("TitreActu", "actu_titre");
      getLiensProprieteIndex().put("ArticleActu", "actu_article");
      // The expiry date field carries the gen_ prefix of the common fields, unlike the actu_
      // fields above. The value must still match the @Field name exactly.
      getLiensProprieteIndex().put("DateExpiration", "gen_actu_date_expiration");
    }


    public String getTitreActu() {
        return titreActu;
    }

    public void setTitreActu(String titreActu) {
        this.titreActu = titreActu;
    }


    public String getArticleActu() {
        return articleActu;
    }

    public void setArticleActu(String articleActu) {
        this.articleActu = articleActu;
    }

    public Date getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(Date dateExpiration) {
        this.dateExpiration = dateExpiration;
    }

}
