package org.valnorex.socle.api.recherche.dao.reference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.params.ModifiableSolrParams;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.utils.IsoLatin1Filter;
import org.valnorex.socle.api.recherche.utils.SolRFactory;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.config.ConfigAppli;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Holds the state of one search between calls. The expected order is init,
 * majParametresPourRequete, optionally ajoutParametresPourDroits, then lancerRequeteSolR, after
 * which getListeResultat and getNombreDeResultat give the results.
 */
public class RechercheDaoImplCore {

    private static final Logger LOGGER = Logger.getLogger(RechercheDaoImplCore.class);

    private SolRFactory solrFactory = null;
    private ConfigAppli configAppli = null;

    private static final String URL_SOLR = "URL_SOLR";
    private static final String SHARDS_SOLR = "SHARDS_SOLR";

    private ModifiableSolrParams params = null;

    // Variables supports des parametres SolR
    private static SolrServer serverSolR = null;
    private String motsRecherches;
    private String listeChampsAttendus;
    private String motsSurlignes;
    private String styleSurlignage;
    private String nbEnregistrementMaxAttendus;
    private String indiceDebutRecherche;
    private String champsDeTri;
    private QueryResponse reponsesSolR;
    private long nombreDeResultat;
    
    // drapeaux d'erreurs SolR
    private boolean erreurConnexion = false;
    private boolean erreurRequete = false;

    // liste des champs communs attendus du SolR, communs a tous les provider
    private String listeChampsCommunAttendus;

    // liste des champs qui sont atendus en surlignage, et sauvegarde dans le document SolR.
    private String listeChampsSpecifiqueAttendus;

    // liste des objets issus du parsing SolR
    // contient un DTO, spécialisé suivant le type de recherche demandé
    // Utiliser le getter communs des attributs pour acceder aux proprietes.
    private List<Object> listeResultat = null;

    // permet de typer le retour suivant le type du DAO
    private Class<Object> objetDto;

    // filtre sur un type particulier
    private String filtre = null;
    
    // Indique si la recherche doit se satisfaire de tous les termes ou non, par défaut, faux
    // Peut ètre écrasé dans les classes filles
    private boolean rechercherTousTermes = false;

    /**************************************************************************/
    /******************************* Initialisation ***************************/
    /**************************************************************************/

    /**
     * Initialiser la connexion au serveur solR.
     */
    public void init() throws DaoTechniqueException, DaoFonctionnelleException {
        // initialisation des drapeaux d'exception.
        erreurConnexion = true;

        // Set on every init, so a value given through setListeChampsCommunAttendus before init is
        // overwritten.
        listeChampsCommunAttendus = "gen_auteur_nom,gen_auteur_prenom,description";
        // erreurConnexion stays true unless this block succeeds, so after a failed init
        // lancerRequeteSolR skips the query and returns true. serverSolR is static: every instance
        // uses the server from the last successful init.
        try {
            // récupération des propriètés de l'application.

            // l'url du serveur.
            String urlServer = configAppli.getProprieteStr(URL_SOLR, "api-recherche", null);
            // recuperation de l'instance du server.
            serverSolR = solrFactory.getServer(urlServer);

            // initialisation correcte.
            erreurConnexion = false;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**************************************************************************/
    /**************************** Requètes SolR *******************************/
    /**************************************************************************/

    /**
     * construit la requète solR à partir des DTO à rechercher.
     *
     * @param dtoARechercherList
     * @return la requète, "*:*" si aucun critère n'est renseigné
     * @throws DaoFonctionnelleException
     */
    @SuppressWarnings("unchecked")
    private String construireLeParametreRecherche(ArrayList<Object> dtoARechercherList) throws DaoTechniqueException, DaoFonctionnelleException {

            Object retour = null;

            // s'il s'agit d'un champ spécifique à rechercher PRECEDE d'un prefixe.
            StringBuffer requeteDeRechercheSpecifique = new StringBuffer();
            StringBuffer requeteDeRechercheGenerique = new StringBuffer();

            // requète que l'on passera au serveur
            StringBuffer requeteDeRecherche = new StringBuffer();

            try {
                
                // q.op only sets the operator between words inside one field value, e.g.
                // titre:(jean dupont). The AND and OR written between fields below are explicit
                // and do not depend on it.
                if (rechercherTousTermes) {
                    requeteDeRecherche.append("{!lucene q.op=AND}");
                } else  {
                    requeteDeRecherche.append("{!lucene q.op=OR}");
                }

                // 1 - boucle sur les differents objets DtoARechercher.
                Iterator<Object> iterator = dtoARechercherList.iterator();
                while (iterator.hasNext()) {
                    Object objetLu = iterator.next();
                    Class classeObjetLu = objetLu.getClass();
                    Method[] listeDesMethodes = classeObjetLu.getMethods();

                    // Methode utile pour recuperer le nom de l'attribut lie a la methode en cours.
                    // (Nom de l'attribut Javabean)
                    Method getNomIndex = classeObjetLu.getMethod("getNomIndex", String.class);

                    // 2 - Liste la liste des proprietes de chaque dto.
                    for (int indiceTableau = 0; indiceTableau < listeDesMethodes.length; indiceTableau++) {
                        retour = null;

                        // 3 - recherche la methode qui comporte 'get'.
                        if (listeDesMethodes[indiceTableau].getName().contains("get")
                                && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getClass")
                                && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getNomIndex")
                                && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getNomProprieteDto")
                                && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getLiensProprieteIndex")) {

                            Object nomAttributLieALaMethode = null;

                            retour = listeDesMethodes[indiceTableau].invoke(objetLu);

                            // Pour chaque elements visite non null et non vide dans l'objet.
                            if (retour != null && !"".equals(((String) retour).trim())) {

                                String attributeDto = "";
                                // Enlève le get de la méthode.
                                attributeDto = listeDesMethodes[indiceTableau].getName().replaceFirst("get", "");

                                // recupérer le nom de l'attribut
                                nomAttributLieALaMethode = getNomIndex.invoke(objetLu, attributeDto);

                                if (nomAttributLieALaMethode != null) {

                                    // Les valeurs saisies sont echappees (sauf les jokers '*', '?' et les espaces) pour rester dans leur groupe ;
                                    // les intervalles de dates, construits par RechercheDto, gardent leur syntaxe.
                                    if (!attributeDto.startsWith("Intervalle")) {
                                        // The value is escaped as a whole, then the backslash is
                                        // removed again before '*', '?' and whitespace. This keeps
                                        // jokers and word separation working while other special
                                        // characters stay escaped. For example, "dup* a+b" becomes
                                        // "dup\*\ a\+b", then "dup* a\+b".
                                        retour = ClientUtils.escapeQueryChars((String) retour).replaceAll("\\\\([*?\\s])", "$1");
                                    }

                                    // Si champ generique.
                                    if (((String) nomAttributLieALaMethode).startsWith("gen_")) {

                                        // Debut requète solR generique.
                                        if (requeteDeRechercheGenerique.length() > 0) {
                                            requeteDeRechercheGenerique.append(" AND ");
                                        }
                                        requeteDeRechercheGenerique.append(" " + nomAttributLieALaMethode);
                                        requeteDeRechercheGenerique.append(":");
                                        requeteDeRechercheGenerique.append("(" + retour + ")");
                                    } // champ spécifique.
                                    else {

                                        // debut requète solR specifique.
                                        // Ajoute le OR que s'il y a déjà d'autre condition ou MOT
                                        if (requeteDeRechercheSpecifique.length() > 0) {
                                            requeteDeRechercheSpecifique.append(" OR ");
                                        }

                                        // Si le terme contient un joker (hors intervalles de dates), on applique le filtre suivant :
                                        // - supprimer les accents ;
                                        // - passer la chaine en min si elle ne n'était pas déjà ;
                                        // - supprimer le 'h' si le mot commence par un des préfixes suivants :
                                        //   - hy
                                        //   - ha
                                        //   - hi
                                        //   - ho
                                        //   - hu
                                        //   - he
                                        // Le 'h' initiale sera supprimé si le terme commence par un de ces prefixes ET est de longeur supérieur à 3 caractères.
                                        if (((String) retour).contains("*") && "[* TO NOW]".equals(retour) == false && "[NOW TO *]".equals(retour) == false) {
                                            retour = applySolRFilters((String) retour);
                                        }

                                        requeteDeRechercheSpecifique.append(" " + nomAttributLieALaMethode);
                                        requeteDeRechercheSpecifique.append(":");
                                        requeteDeRechercheSpecifique.append("(" + retour + ")");
                                    }
                                }
                            }
                        }
                    }
                }

                // S'il y a des champs spécifiques à rechercher.
                if (requeteDeRechercheSpecifique.length() > 0) {

                    requeteDeRecherche.append("(" + requeteDeRechercheSpecifique + ")");
                    if (requeteDeRechercheGenerique.length() > 0) {
                        requeteDeRecherche.append(" AND " + requeteDeRechercheGenerique);
                    }
                } else {
                    // s'il n'y a que des champs génériques à rechercher.
                    if (requeteDeRechercheGenerique.length() > 0) {
                        requeteDeRecherche.append(requeteDeRechercheGenerique);
                    } else {
                        // With no usable criterion every document matches; the q.op prefix still
                        // stands in front.
                        requeteDeRecherche.append("*:*");
                    }
                }

            } catch (NoSuchMethodException e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            } catch (InvocationTargetException e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            } catch (IllegalAccessException e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            }

            LOGGER.debug("Liste des parametres : " + requeteDeRecherche.toString());
            // renvoyer la requète.
            return requeteDeRecherche.toString();
    }

    /**
     * Applique les filtre suivant sur le terme à chercher :
     * - supprimer les accents ; 
     * - passer la chaine en min si elle ne n'était pas déjà ; 
     * - supprimer le 'h' si le mot commence par un des préfixes suivants : 
     *   - hy
     *   - ha 
     *   - hi
     *   - ho
     *   - hu
     *   - he 
     * Le 'h' initiale sera supprimé si le terme commence par un de ces
     * prefixes ET est de longeur supérieur à 3 caractères.
     *
     * @param termes Les termes à filtré
     * @return Les termes filtrés
     */
    private String applySolRFilters(String termes) {
    	
    	// Accents are removed and the text lowercased before the prefix test, so the test sees the
    	// normalised word.
    	termes = IsoLatin1Filter.supprimeAccent(termes);
    	termes = termes.toLowerCase();
        // Splits on single whitespace characters, so consecutive spaces yield empty pieces, which
        // are appended as they are.
        String[] arrayMots = termes.split("\\s");
        String retour = "";
        
        for (int i = 0; i < arrayMots.length; i++) {
            
            // Le terme n'est pas vide.
            if(!"".equals(arrayMots[i].trim())) {
                
                String mot = arrayMots[i];

                // Le filtre ne s'applique que si le mot possède un des prefixe suivant.
                // Si le terme est superieur à 3 caractères
                if ((mot.startsWith("ha") || mot.startsWith("he") || mot.startsWith("hi") || mot.startsWith("ho") || mot.startsWith("hu") || mot.startsWith("hy")) && mot.length() > 3) {

                    // Only the leading 'h' is removed: "hache*" becomes "ache*" and "hat*" becomes
                    // "at*", while "hu*" (3 characters) stays unchanged.
                    arrayMots[i] = arrayMots[i].substring(1);

                }
            }
            // Every piece is prefixed with a space, so the result starts with one: "Hache* Bois"
            // gives " ache* bois".
            retour += " " + arrayMots[i];
            
        }
        
        return retour;
    }

    /**
     * Mise a jour des parametres SolR à partir des parametres métier.
     *
     * @param dtoARechercherList
     * @param motsaSurlignes
     * @param nombreEnregistrementMaxAttendus
     * @param indicedeDebutRecherche
     * @param champsDeTriRequete
     * @param styleCssSurlignage
     * @return vrai si la mise à jour a pu se faire
     * @throws DaoFonctionnelleException
     */
    public boolean majParametresPourRequete(ArrayList<Object> dtoARechercherList,
            boolean motsaSurlignes, int nombreEnregistrementMaxAttendus,
            int indicedeDebutRecherche, String champsDeTriRequete, String styleCssSurlignage)
            throws DaoFonctionnelleException, DaoTechniqueException {

        boolean retour = false;

        // Cleared first so that a failure during construction leaves no query from a previous
        // call.
        motsRecherches = null;

        try {
            // recuperer la liste des parametres a rechercher.
            motsRecherches = construireLeParametreRecherche(dtoARechercherList);

            // convertir la reponse.
            motsSurlignes = Boolean.toString(motsaSurlignes);
            nbEnregistrementMaxAttendus = Integer.toString(nombreEnregistrementMaxAttendus);
            indiceDebutRecherche = Integer.toString(indicedeDebutRecherche);
            champsDeTri = champsDeTriRequete;
            styleSurlignage = styleCssSurlignage;

            // concatener les 2 liste (communes/specifiques).
            StringBuffer listeChamps = new StringBuffer();
            // listeChampsSpecifiqueAttendus has to be set before this call. Both lists are joined
            // with ", " to form hl.fl, e.g. "gen_auteur_nom,gen_auteur_prenom,description, titre".
            listeChamps.append(listeChampsCommunAttendus);
            listeChamps.append(", ");
            listeChamps.append(listeChampsSpecifiqueAttendus);
            listeChampsAttendus = listeChamps.toString();


            retour = true;


        } catch (DaoFonctionnelleException e) {
            LOGGER.info(e.getMessage());
            throw e;
        } catch (DaoTechniqueException e) {
            LOGGER.error(e.getMessage());
            throw e;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
        return retour;
    }

    /**
     * ajoute à la requète les restrictions de droits (etablissements, groupes, utilisateur)
     * et le porteur de projet éventuel.
     *
     * @param critereRechercheDto
     * @throws DaoFonctionnelleException
     */
    public void ajoutParametresPourDroits(CritereRechercheDto critereRechercheDto)
            throws DaoFonctionnelleException, DaoTechniqueException {

        // Must run after majParametresPourRequete, because it appends to the query built there.
        // Establishments, when present, replace groups and user entirely. With groups 3 and 5 and
        // user 7 the query gets " AND (gen_droits_groupes:0 OR gen_droits_groupes:3 OR
        // gen_droits_groupes:5 OR gen_droits_users:7)". gen_droits_groupes:0 is always part of the
        // clause. With no establishment, group or user, no restriction is added. A non-blank
        // porteur de projet id is then ANDed after escaping.
        try {
            // Si etablissements =>
            // ( gen_droits_groupes:0 OR etablissementID1 OR etablissementID2 ...  )
            // Sinon =>
            // ( gen_droits_groupes:0 OR groupeID1 OR groupeID2 ... OR UserID )

            String restriction = "";
            String restrictionGroupes = "";
            String restrictionUser = "";
            String restrictionEtablissements = "";

            if (critereRechercheDto.getGroupeIdList() != null && critereRechercheDto.getGroupeIdList().size() > 0) {

                Iterator<Long> itGroupeIdList = critereRechercheDto.getGroupeIdList().iterator();

                while (itGroupeIdList.hasNext()) {
                    
                    restrictionGroupes += "gen_droits_groupes:" + itGroupeIdList.next().toString();

                    if (itGroupeIdList.hasNext()) {
                        restrictionGroupes += " OR ";
                    }
                }
            }
            if (critereRechercheDto.getUtilisateurId() != null) {
                restrictionUser += "gen_droits_users:" + critereRechercheDto.getUtilisateurId().toString();
            }

            if (critereRechercheDto.getEtablissementIdList() != null && critereRechercheDto.getEtablissementIdList().size() > 0) {

                Iterator<Long> itEtablissementIdList = critereRechercheDto.getEtablissementIdList().iterator();

                while (itEtablissementIdList.hasNext()) {
                    restrictionEtablissements += "gen_droits_etablissements:" + itEtablissementIdList.next().toString();
                    if (itEtablissementIdList.hasNext()) {
                        restrictionEtablissements += " OR ";
                    }
                }
            }

            if (!"".equals(restrictionEtablissements)) {
           
                restriction = restrictionEtablissements;
            } else {
                
                restriction = restrictionGroupes;

                if (!"".equals(restrictionUser)) {
                    if (!"".equals(restrictionGroupes)) {
                        restriction += " OR "+ restrictionUser;
                    } else {
                        restriction = restrictionUser;
                    }
                }
            }
            
            if (!"".equals(restriction)) {

                // ON IMBRIQUE LES REQUETES

                if (!"".equals(motsRecherches)) {
                    motsRecherches += " AND (gen_droits_groupes:0 OR "+ restriction +")";
                } else {
                    motsRecherches = " (gen_droits_groupes:0 OR "+ restriction +")";
                }
            }

            // si définition d'un porteur de projet, il faut la prendre en compte
            if ((critereRechercheDto.getPorteurProjetId() != null)
                    && ! "".equals(critereRechercheDto.getPorteurProjetId().trim())) {
                // ON IMBRIQUE LES REQUETES

                motsRecherches += " AND porteur_projet_id:"
                        + ClientUtils.escapeQueryChars(critereRechercheDto.getPorteurProjetId());
            }

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * construit un ensemble de parametre pour solR à partir de parametre metier.
     *
     * @throws DaoFonctionnelleException,DaoTechniqueException
     */
    private void creerObjetParametreSolR() throws DaoFonctionnelleException, DaoTechniqueException {
        try {
            this.params = new ModifiableSolrParams();

            // permet trouver les docs sur tous les shards
            this.params.set("shards", configAppli.getProprieteStr(SHARDS_SOLR, "api-recherche", null));

            this.params.set("q", motsRecherches);
            this.params.set("hl.fl", listeChampsAttendus);
            // Mot(s) surligne(s)
            this.params.set("hl", motsSurlignes);

            // Parametre relatif au surlignage.
            if ("true".equals(motsSurlignes)) {
                // Each highlighted match is wrapped, e.g. <span class='surligne'>mot</span> for
                // the style "surligne".
                this.params.set("hl.simple.pre", "<span class='" + styleSurlignage + "'>");
                this.params.set("hl.simple.post", "</span>");
            }

            // filtre si existant
            if (filtre != null) {
                // The filter restricts results on gen_type through fq, which does not change
                // scoring.
                this.params.set("fq", "gen_type:" + filtre);
            }

            // nombre d'enregistrement maximum attendus
            if (!nbEnregistrementMaxAttendus.equalsIgnoreCase("-1")) {
                this.params.set("rows", nbEnregistrementMaxAttendus);
            }

            // indice de debut de la recherche.
            this.params.set("start", indiceDebutRecherche);

            // tri sur un champsDeTri.
            if (champsDeTri != null && !champsDeTri.equals("")) {
                this.params.set("sort", champsDeTri);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Effectue une requete SolR.
     *
     * @return vrai si la requete n'a pas pu se faire.
     * @throws DaoFonctionnelleException,DaoTechniqueException
     */
    public boolean lancerRequeteSolR() throws DaoFonctionnelleException, DaoTechniqueException {

        // drapeau specifiant une erreur lors de la requete.
        erreurRequete = true;

        // When init failed no exception is thrown here; the method just returns true, which means
        // failure.
        if (!erreurConnexion) {
            try {
                creerObjetParametreSolR();
                // POST carries the parameters in the request body, so long rights clauses do not
                // lengthen the URL. getNumFound below is the total match count, not the page size,
                // and getBeans needs objetDto set through setObjetDto.
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);

                // requete correcte
                erreurRequete = false;

                // demander le nombre de resultat a la requete.
                nombreDeResultat = reponsesSolR.getResults().getNumFound();

                // recuperer le resultat sous forme de liste.
                listeResultat = reponsesSolR.getBeans(objetDto);

                // reparcourir la liste pour ajouter le surlignage.
                if ("true".equals(motsSurlignes)) {

                    Map<String, Map<String, List<String>>> highlighting = reponsesSolR.getHighlighting();

                    // Highlighting is keyed by document id. Each result DTO must offer
                    // getNomProprieteDto(String), mapping an index field to its property name, and
                    // the property mapped from "gen_id" must have a String getter.
                    if (highlighting.size() > 0) {

                        Iterator<Object> itResultats = listeResultat.iterator();
                        while (itResultats.hasNext()) {

                            // recuperer la node en cours.
                            Object resultat = itResultats.next();
                            Class classeResultat = resultat.getClass();

                            Method getNomProprieteDto = classeResultat.getMethod("getNomProprieteDto", String.class);

                            // recuperer l'id de la ressource.
                            String nomProprieteDtoId = (String) getNomProprieteDto.invoke(resultat, "gen_id");
                            Method getter = classeResultat.getMethod("get" + nomProprieteDtoId);
                            String idResultat = (String) getter.invoke(resultat);

                            // Only results with snippets are touched. For each highlighted field,
                            // the first snippet, span markup included, replaces the property value
                            // through its String setter.
                            if (highlighting.keySet().contains(idResultat)) {
                                Iterator<String> itProps = highlighting.get(idResultat).keySet().iterator();
                                while (itProps.hasNext()) {
                                    String prop = itProps.next();
                                    String nomProprieteDto = (String) getNomProprieteDto.invoke(resultat, prop);

                                    // Pour l'instant , on ne traite que le premier element.
                                    Method setter = classeResultat.getMethod("set" + nomProprieteDto, String.class);
                                    setter.invoke(resultat, highlighting.get(idResultat).get(prop).get(0));
                                }
                            }
                        }

                    }
                }

            } catch (DaoFonctionnelleException e) {
                LOGGER.info(e.getMessage());
                throw e;
            } catch (DaoTechniqueException e) {
                LOGGER.error(e.getMessage());
                throw e;
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            }
        }
        return erreurRequete;
    }

    /**************************************************************************/
    /********************************* getters ********************************/
    /**************************************************************************/
    public SolRFactory getSolrFactory() {
        return solrFactory;
    }

    public void setSolrFactory(SolRFactory solrFactory) {
        this.solrFactory = solrFactory;
    }

    public String getStyleSurlignage() {
        return styleSurlignage;
    }

    public void setStyleSurlignage(String styleSurlignage) {
        this.styleSurlignage = styleSurlignage;
    }

    /**
     * The class of the beans built from the response; must be set before lancerRequeteSolR.
     */
    public final void setObjetDto(Class objetDtoPourCastResultat) {
        objetDto = objetDtoPourCastResultat;
    }

    public List<Object> getListeResultat() {
        return listeResultat;
    }

    public final long getNombreDeResultat() {
        return nombreDeResultat;
    }

    public final void setMotsRecherches(String motsaRecherches) {
        this.motsRecherches = motsaRecherches;
    }

    public final void setListeChampsAttendus(String listedesChampsAttendus) {
        this.listeChampsAttendus = listedesChampsAttendus;
    }

    /**
     * Stored as "true" or "false" because the query code compares against the string "true".
     */
    public final void setMotsSurlignes(boolean motsaSurlignes) {
        this.motsSurlignes = Boolean.toString(motsaSurlignes);
    }

    /**
     * -1 means no row limit is sent to the server.
     */
    public final void setNbEnregistrementMaxAttendus(int nombreEnregistrementMaxAttendus) {
        this.nbEnregistrementMaxAttendus = Integer.toString(nombreEnregistrementMaxAttendus);
    }

    public final void setIndiceDebutRecherche(int indicedeDebutRecherche) {
        this.indiceDebutRecherche = Integer.toString(indicedeDebutRecherche);
    }

    public final void setChampsDeTri(String champsDeTriSolR) {
        this.champsDeTri = champsDeTriSolR;
    }

    public final boolean isErreurRequete() {
        return erreurRequete;
    }

    /**** Les getters qui ne servent qu'a la classe. *****/
    protected final QueryResponse getReponsesSolR() {
        return reponsesSolR;
    }

    public final String getListeChampsCommunAttendus() {
        return listeChampsCommunAttendus;
    }

    public final void setListeChampsCommunAttendus(String listedesChampsCommunAttendus) {
        this.listeChampsCommunAttendus = listedesChampsCommunAttendus;
    }

    public final String getListeChampsSpecifiqueAttendus() {
        return listeChampsSpecifiqueAttendus;
    }

    public final void setListeChampsSpecifiqueAttendus(String listedesChampsSpecifiqueAttendus) {
        this.listeChampsSpecifiqueAttendus = listedesChampsSpecifiqueAttendus;
    }

    public boolean isRechercherTousTermes() {
        return rechercherTousTermes;
    }

    public void setRechercherTousTermes(boolean rechercherTousTermes) {
        this.rechercherTousTermes = rechercherTousTermes;
    }

    public String getFiltre() {
        return filtre;
    }

    public void setFiltre(String filtre) {
        this.filtre = filtre;
    }

    public void setConfigAppli(ConfigAppli configAppli) {
        this.configAppli = configAppli;
    }
}
