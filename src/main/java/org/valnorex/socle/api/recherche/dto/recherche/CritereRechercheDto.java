package org.valnorex.socle.api.recherche.dto.recherche;

import java.util.Date;
import java.util.List;

import org.valnorex.socle.api.recherche.dto.reference.Dto;

/**
 * DTO des criteres d'une recherche : termes, auteur, intervalle de publication
 * et droits de celui qui recherche (groupes, etablissements, utilisateur, porteur de projet).
 */
public class CritereRechercheDto extends Dto {

  /**
   * Keeps the serialized form stable while the fields stay compatible. Change it if a field change
   * breaks deserialization of older data.
   */
  private static final long serialVersionUID = -4721954871629503418L;

  //TERMES A RECHERCHER
  private String termesARechercherStr;

  //NOM ET PRENOM DE L'AUTEUR (VIDES SI NON RENSEIGNES)
  private String auteurNomStr = "";

  /**
   * Like the surname, the first name starts as an empty string, so an author that was never set
   * reads as "" and not null.
   */
  private String auteurPrenomStr = "";

  //INTERVALLE DE LA DATE DE PUBLICATION
  private Date publicationMinDate;

  private Date publicationMaxDate;

  //DROITS DE CELUI QUI RECHERCHE
  private List<Long> groupeIdList;

  private List<Long> etablissementIdList;

  /**
   * As the rights tests show, a user id finds content whose user rights hold that id, and an
   * establishment list matches content on its establishment rights.
   */
  private Long utilisateurId;

  //PORTEUR DU PROJET
  private String porteurProjetId;

  public String getTermesARechercherStr() {
    return termesARechercherStr;
  }

  public void setTermesARechercherStr(String termesARechercherStr) {
    this.termesARechercherStr = termesARechercherStr;
  }

  public String getAuteurNomStr() {
    return auteurNomStr;
  }

  public void setAuteurNomStr(String auteurNomStr) {
    this.auteurNomStr = auteurNomStr;
  }

  public String getAuteurPrenomStr() {
    return auteurPrenomStr;
  }

  public void setAuteurPrenomStr(String auteurPrenomStr) {
    this.auteurPrenomStr = auteurPrenomStr;
  }

  public Date getPublicationMinDate() {
    return publicationMinDate;
  }

  public void setPublicationMinDate(Date publicationMinDate) {
    this.publicationMinDate = publicationMinDate;
  }

  public Date getPublicationMaxDate() {
    return publicationMaxDate;
  }

  public void setPublicationMaxDate(Date publicationMaxDate) {
    this.publicationMaxDate = publicationMaxDate;
  }

  public List<Long> getGroupeIdList() {
    return groupeIdList;
  }

  public void setGroupeIdList(List<Long> groupeIdList) {
    this.groupeIdList = groupeIdList;
  }

  public List<Long> getEtablissementIdList() {
    return etablissementIdList;
  }

  public void setEtablissementIdList(List<Long> etablissementIdList) {
    this.etablissementIdList = etablissementIdList;
  }

  public Long getUtilisateurId() {
    return utilisateurId;
  }

  public void setUtilisateurId(Long utilisateurId) {
    this.utilisateurId = utilisateurId;
  }

  public String getPorteurProjetId() {
    return porteurProjetId;
  }

  public void setPorteurProjetId(String porteurProjetId) {
    this.porteurProjetId = porteurProjetId;
  }

}
