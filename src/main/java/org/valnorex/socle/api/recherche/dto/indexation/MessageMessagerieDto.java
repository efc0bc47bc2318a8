package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux messages de la messagerie
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | Sujet | messagerie_sujet |
 * | Contenu | messagerie_contenu |
 * | Etat | messagerie_etat |
 * | DestinatairesTO | messagerie_dest_TO |
 * | DestinatairesCC | messagerie_dest_CC |
 */
public class MessageMessagerieDto extends DonneesCommunesDto{

  private static final long serialVersionUID = 2118145510269307249L;

  //SUJET DU MESSAGE DE LA MESSAGERIE
  @Field("messagerie_sujet")
  private String sujet;

  //CONTENU DU MESSAGE DE LA MESSAGERIE
  @Field("messagerie_contenu")
  private String contenu;

  //ETAT DU MESSAGE
  @Field("messagerie_etat")
  private String etat;

  //DESTINATAIRES DIRECTS DU MESSAGE
  @Field("messagerie_dest_TO")
  private String destinatairesTO;

  //DESTINATAIRES CC DU MESSAGE
  @Field("messagerie_dest_CC")
  private String destinatairesCC;

  /**
   * Adds the mail fields to the lookup map. The keys Sujet, Contenu and Etat carry no type prefix,
   * and none of the common keys registered by the parent constructor matches them. A later put
   * with an existing key would replace that entry.
   */
  public MessageMessagerieDto() {
    super();
    getLiensProprieteIndex().put("Sujet", "messagerie_sujet");
    getLiensProprieteIndex().put("Contenu", "messagerie_contenu");
    getLiensProprieteIndex().put("Etat", "messagerie_etat");
    // Each recipient list is stored as one String. Unlike the common rights fields, this class has
    // no helper that joins ids into it.
    getLiensProprieteIndex().put("DestinatairesTO", "messagerie_dest_TO");
    getLiensProprieteIndex().put("DestinatairesCC", "messagerie_dest_CC");
  }


  public String getSujet() {
    return sujet;
  }

  public void setSujet(String sujet) {
    this.sujet = sujet;
  }

  public String getContenu() {
    return contenu;
  }

  public void setContenu(String contenu) {
    this.contenu = contenu;
  }

  public String getEtat() {
    return etat;
  }

  public void setEtat(String etat) {
    this.etat = etat;
  }

  public String getDestinatairesTO() {
    return destinatairesTO;
  }

  public void setDestinatairesTO(String destinatairesTO) {
    this.destinatairesTO = destinatairesTO;
  }

  public String getDestinatairesCC() {
    return destinatairesCC;
  }

  public void setDestinatairesCC(String destinatairesCC) {
    this.destinatairesCC = destinatairesCC;
  }


}
