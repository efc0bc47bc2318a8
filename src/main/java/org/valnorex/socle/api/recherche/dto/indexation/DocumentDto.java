package org.valnorex.socle.api.recherche.dto.indexation;

import java.io.InputStream;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux documents
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | TitreDocument | doc_titre |
 * | MotsClesDocument | doc_motsCles |
 * | NomDocument | doc_nom |
 * | CorpsDocument | doc_corps |
 * | NiveauDocument | doc_niveau |
 * | TypeDocument | doc_type |
 */
public class DocumentDto extends DonneesCommunesDto {

  private static final long serialVersionUID = 1369332890414426538L;

  //TITRE DU DOCUMENT
  @Field("doc_titre")
  private String titreDocument;
  //MOTS CLES DU DOCUMENT
  @Field("doc_motsCles")
  private String motsClesDocument;
  //NOM DU DOCUMENT
  @Field("doc_nom")
  private String nomDocument;
  //CORPS DU DOCUMENT
  @Field("doc_corps")
  private InputStream corpsDocument;
  //NIVEAUx DU DOCUMENT
  @Field("doc_niveau")
  private String niveauDocument;
  //TYPE DU DOCUMENT
  @Field("doc_type")
  private String typeDocument;

  /**
   * Constructeur.
   */
  public DocumentDto() {
    super();
    getLiensProprieteIndex().put("TitreDocument", "doc_titre");
    getLiensProprieteIndex().put("MotsClesDocument", "doc_motsCles");
    getLiensProprieteIndex().put("NomDocument", "doc_nom");
    // CorpsDocument is mapped like the text fields, but the field behind it is an InputStream, not
    // a String.
    getLiensProprieteIndex().put("CorpsDocument", "doc_corps");
    getLiensProprieteIndex().put("NiveauDocument", "doc_niveau");
    getLiensProprieteIndex().put("TypeDocument", "doc_type");
  }

  /**
   * The text accessors are final, so subclasses cannot override them. The stream accessors below
   * are not final.
   */
  public final String getTitreDocument() {
    return titreDocument;
  }

  public final void setTitreDocument(String titreduDocument) {
    this.titreDocument = titreduDocument;
  }

  public final String getMotsClesDocument() {
    return motsClesDocument;
  }

  public final void setMotsClesDocument(String motsClesduDocument) {
    this.motsClesDocument = motsClesduDocument;
  }

  public final String getNomDocument() {
    return nomDocument;
  }

  public final void setNomDocument(String nomduDocument) {
    this.nomDocument = nomduDocument;
  }

  public final String getNiveauDocument() {
    return niveauDocument;
  }

  public final void setNiveauDocument(String niveauduDocument) {
    this.niveauDocument = niveauduDocument;
  }

  public final String getTypeDocument() {
    return typeDocument;
  }

  public final void setTypeDocument(String typedeDocument) {
    this.typeDocument = typedeDocument;
  }

  /**
   * The stream is held exactly as given. This class never reads or closes it, so whoever sets it
   * keeps charge of it.
   */
  public InputStream getCorpsDocument() {
    return corpsDocument;
  }

  public void setCorpsDocument(InputStream corpsDocument) {
    this.corpsDocument = corpsDocument;
  }
}
