package org.valnorex.socle.api.recherche.dto.indexation;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.solr.client.solrj.beans.Field;
import org.valnorex.socle.api.recherche.dto.reference.Dto;

/**
 * DTO pour les données communes aux contenus indexés
 * (les contenus héritants de cette classe ont acces à ces attributs).
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * |nomProprieteDto | nomChampIndex |
 * | Id | gen_id |
 * | Type | gen_type |
 * | DroitsGroupesFormates | gen_droits_groupes |
 * | DroitsUsersFormates | gen_droits_users |
 * | DroitsEtablissementsFormates | gen_droits_etablissements |
 * | Description | description |
 * | DatePublication | gen_date |
 * | AuteurNom | gen_auteur_nom |
 * | AuteurPrenom | gen_auteur_prenom |
 * | Visibilite | gen_visibilite |
 * | IdPorteurDroits | porteur_droits_id |
 * | IdPorteurProjet | porteur_projet_id |
 * | EntryClassPK | entryClassPK |
 * | GroupId | groupId |
 * | PortalCtx | portalCtx |
 */
public class DonneesCommunesDto extends Dto{

  private static final long serialVersionUID = 7381539043986759018L;

  //IDENTIFIANT INDEX
  @Field("gen_id")
  private String id;

  //TYPE DE CONTENU
  @Field("gen_type")
  private String type;

  //DROITS GROUPES DESTINATAIRES SOUS LA FORME D'UNE LISTE D'ID SEPARES PAR DES ESPACES
  @Field("gen_droits_groupes")
  private String droitsGroupesFormates;

  //DROITS UTILISATEURS DESTINATAIRES SOUS LA FORME D'UNE LISTE D'ID SEPARES PAR DES ESPACES
  @Field("gen_droits_users")
  private String droitsUsersFormates;

  //DROITS ETABLISSEMENTS DESTINATAIRES SOUS LA FORME D'UNE LISTE D'ID SEPARES PAR DES ESPACES
  @Field("gen_droits_etablissements")
  private String droitsEtablissementsFormates;

  //DATE PUBLICATION
  @Field("gen_date")
  private Date datePublication;

  //NOM AUTEUR
  @Field("gen_auteur_nom")
  private String auteurNom;

  //PRENOM AUTEUR
  @Field("gen_auteur_prenom")
  private String auteurPrenom;

  //VISIBILITE
  @Field("gen_visibilite")
  private Boolean visibilite;

  //DESCRIPTION
  @Field("description")
  private String description;

  //IDENTIFIANT DU PORTEUR DES DROITS
  @Field("porteur_droits_id")
  private String idPorteurDroits;

  //IDENTIFIANT DU PORTEUR DU PROJET
  @Field("porteur_projet_id")
  private String idPorteurProjet;

  //EntryClassPK (code du type de contenu)
  @Field("entryClassPK")
  private String entryClassPK;

  //GROUPID
  @Field("groupId")
  private String groupId;

  //PORTALCTX
  @Field("portalCtx")
  private String portalCtx;

  //LISTE DE CORRESPONDANCE ENTRE LES ATTRIBUTS DTO ET CEUX INDEXES
  private HashMap<String, String> liensProprieteIndex;


  /**
   * URL de redirection (non indexée).
   */
  private String urlRedirection;

  public DonneesCommunesDto() {
    super();
    // Each instance gets its own map, so entries put by one subclass never show up in another
    // type's lookups.
    this.liensProprieteIndex = new HashMap<String, String>();
    liensProprieteIndex.put("Id", "gen_id");
    liensProprieteIndex.put("DroitsGroupesFormates", "gen_droits_groupes");
    liensProprieteIndex.put("DroitsUsersFormates", "gen_droits_users");
    liensProprieteIndex.put("DroitsEtablissementsFormates", "gen_droits_etablissements");
    liensProprieteIndex.put("Description", "description");
    liensProprieteIndex.put("Type", "gen_type");
    liensProprieteIndex.put("DatePublication", "gen_date");
    liensProprieteIndex.put("Visibilite", "gen_visibilite");
    liensProprieteIndex.put("AuteurNom", "gen_auteur_nom");
    liensProprieteIndex.put("AuteurPrenom", "gen_auteur_prenom");
    liensProprieteIndex.put("IdPorteurDroits", "porteur_droits_id");
    liensProprieteIndex.put("IdPorteurProjet", "porteur_projet_id");
    liensProprieteIndex.put("EntryClassPK", "entryClassPK");
    liensProprieteIndex.put("GroupId", "groupId");
    liensProprieteIndex.put("PortalCtx", "portalCtx");
  }

  /**
   * Pour un nom d'attribut d'une DTO liée, renvoie le nom de l'attribut indexé correspondant.
   * @param nomProprieteDtoStr Nom du parametre DTO
   * @return Le nom de l'index correspondant
   */
  public final String getNomIndex(String nomProprieteDtoStr) {
    // Returns null when the name has no entry. For example, "Id" gives "gen_id", but "TitreForum"
    // gives null unless the object is a ForumDto.
    if (getLiensProprieteIndex().containsKey(nomProprieteDtoStr)) {
      return getLiensProprieteIndex().get(nomProprieteDtoStr);
    } else {
      return null;
    }
  }

  /**
   * Pour un nom d'attribut indexé, renvoie le nom de l'attribut de la DTO correspondant.
   * @param nomIndexStr Nom du paramètre indexé
   * @return Le nom de l'attribut DTO correspondant
   */
  public final String getNomProprieteDto(String nomIndexStr) {

    // Reverse lookup done by scanning every key, so its cost grows with the map size. For example,
    // "gen_date" gives "DatePublication". If two keys shared a value, the key returned would
    // depend on HashMap iteration order.
    if (getLiensProprieteIndex().containsValue(nomIndexStr)) {
      Iterator<String> iterator = getLiensProprieteIndex().keySet().iterator();

      while (iterator.hasNext()) {
        String key = iterator.next();
        if (nomIndexStr.equals(getLiensProprieteIndex().get(key))) {
          return key;
        }
      }
      return null;
    } else {
      return null;
    }
  }

  public final String getId() {
    return id;
  }

  public final void setId(String identifiant) {
    this.id = identifiant;
  }

  public final String getDescription() {
    return description;
  }

  public final void setDescription(String descriptionduDocument) {
    this.description = descriptionduDocument;
  }

  /**
   * Returns the live map, not a copy. Puts by callers change the lookups of this instance, which
   * is how subclass constructors register their fields.
   */
  public HashMap<String, String> getLiensProprieteIndex() {
    return liensProprieteIndex;
  }

  /**
   * Replacing the map drops every entry registered by the constructors, unless the new map repeats
   * them.
   */
  public void setLiensProprieteIndex(HashMap<String, String> liensProprieteIndex) {
    this.liensProprieteIndex = liensProprieteIndex;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getDatePublication() {
    return datePublication;
  }

  public void setDatePublication(Date datePublication) {
    this.datePublication = datePublication;
  }

  /**
   * Joins the ids with single spaces in list order, with no trailing space. For example, [12, 7,
   * 40] gives "12 7 40". A null or empty list stores the empty string, not null. A null element
   * throws NullPointerException on toString.
   */
  public void setDroitGroupesIdList(List<Long> droitsGroupesIdList) {

    String groupesIdListStr = "";

    if (droitsGroupesIdList != null) {
      Iterator<Long> droitsGroupesIdListIt = droitsGroupesIdList.iterator();
      while (droitsGroupesIdListIt.hasNext()) {
        Long groupeId = droitsGroupesIdListIt.next();
        groupesIdListStr = groupesIdListStr + groupeId.toString();
        if (droitsGroupesIdListIt.hasNext()) {
          groupesIdListStr = groupesIdListStr + " ";
        }
      }
    }

    this.droitsGroupesFormates = groupesIdListStr;

  }

  /**
   * Same space-separated format for users. For example, [3] gives "3", and a null list gives "".
   */
  public void setDroitUsersIdList(List<Long> droitsUsersIdList) {

    String usersIdListStr = "";

    if (droitsUsersIdList != null) {
      Iterator<Long> droitsUsersIdListIt = droitsUsersIdList.iterator();
      while (droitsUsersIdListIt.hasNext()) {
        Long userId = droitsUsersIdListIt.next();
        usersIdListStr = usersIdListStr + userId.toString();
        if (droitsUsersIdListIt.hasNext()) {
          usersIdListStr = usersIdListStr + " ";
        }
      }
    }

    this.droitsUsersFormates = usersIdListStr;

  }

  /**
   * Same space-separated format for establishments. This overwrites any value set through
   * setDroitsEtablissementsFormates.
   */
  public  void setDroitEtablissementIdList(List<Long> droitsEtablissementsIdList) {

    String etablissementsIdListStr = "";

    if (droitsEtablissementsIdList != null) {
      Iterator<Long> droitsEtablissementsIdListIt = droitsEtablissementsIdList.iterator();
      while (droitsEtablissementsIdListIt.hasNext()) {
        Long etablissementId = droitsEtablissementsIdListIt.next();
        etablissementsIdListStr = etablissementsIdListStr + etablissementId.toString();
        if (droitsEtablissementsIdListIt.hasNext()) {
          etablissementsIdListStr = etablissementsIdListStr + " ";
        }
      }
    }

    this.droitsEtablissementsFormates = etablissementsIdListStr;

  }

  public String getIdPorteurDroits() {
    return idPorteurDroits;
  }

  public void setIdPorteurDroits(String idPorteurDroits) {
    this.idPorteurDroits = idPorteurDroits;
  }

  /**
   * The value is a boxed Boolean, so null (never set) stays distinct from false.
   */
  public Boolean getVisibilite() {
    return visibilite;
  }

  public void setVisibilite(Boolean visibilite) {
    this.visibilite = visibilite;
  }

  public String getDroitsGroupesFormates() {
    return droitsGroupesFormates;
  }

  public void setDroitsGroupesFormates(String droitsGroupesFormates) {
    this.droitsGroupesFormates = droitsGroupesFormates;
  }

  public String getDroitsUsersFormates() {
    return droitsUsersFormates;
  }

  public void setDroitsUsersFormates(String droitsUsersFormates) {
    this.droitsUsersFormates = droitsUsersFormates;
  }

  public String getDroitsEtablissementsFormates() {
    return droitsEtablissementsFormates;
  }

  public void setDroitsEtablissementsFormates(String droitsEtablissementsFormates) {
    this.droitsEtablissementsFormates = droitsEtablissementsFormates;
  }

  public String getIdPorteurProjet() {
    return idPorteurProjet;
  }

  public void setIdPorteurProjet(String idPorteurProjet) {
    this.idPorteurProjet = idPorteurProjet;
  }

  public String getAuteurNom() {
    return auteurNom;
  }

  public void setAuteurNom(String auteurNom) {
    this.auteurNom = auteurNom;
  }

  public String getAuteurPrenom() {
    return auteurPrenom;
  }

  public void setAuteurPrenom(String auteurPrenom) {
    this.auteurPrenom = auteurPrenom;
  }

  /**
   * The deprecated accessors read and write the same fields as the *Formates ones. Both names
   * therefore always see the same value.
   */
  @Deprecated
  public String getDroitsGroupes() {
    return droitsGroupesFormates;
  }

  @Deprecated
  public void setDroitsGroupes(String droitsGroupes) {
    this.droitsGroupesFormates = droitsGroupes;
  }

  @Deprecated
  public String getDroitsUsers() {
    return droitsUsersFormates;
  }

  @Deprecated
  public void setDroitsUsers(String droitsUsers) {
    this.droitsUsersFormates = droitsUsers;
  }

  @Deprecated
  public String getDroitsEtablissements() {
    return droitsEtablissementsFormates;
  }

  @Deprecated
  public void setDroitsEtablissements(String droitsEtablissements) {
    this.droitsEtablissementsFormates = droitsEtablissements;
  }

  @Deprecated
  public String getAuteur() {
    return auteurNom;
  }

  @Deprecated
  public void setAuteur(String auteur) {
    this.auteurNom = auteur;
    this.auteurPrenom = auteur;
  }

  public String getEntryClassPK() {
    return entryClassPK;
  }

  public void setEntryClassPK(String entryClassPK) {
    this.entryClassPK = entryClassPK;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public String getUrlRedirection() {
    return urlRedirection;
  }

  public void setUrlRedirection(String urlRedirection) {
    this.urlRedirection = urlRedirection;
  }

  public String getPortalCtx() {
    return portalCtx;
  }

  public void setPortalCtx(String portalCtx) {
    this.portalCtx = portalCtx;
  }

}
