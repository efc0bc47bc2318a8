/*
 * Runs a search over several content domains for one named location and returns the result list
 * held by the inherited core class. recherche first initialises the inherited state and records
 * the all-terms flag and the RechercheDto result type. prepareRechercheSuivantLocation then
 * matches the location string, sets the inherited filter and expected-field list, and fills a
 * fresh RechercheDto from the criteria. The DTO, highlighting and result-count settings and rights
 * from the same criteria are then written to inherited state before the query is launched and its
 * results are read.
 */
package org.valnorex.socle.api.recherche.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.valnorex.socle.api.recherche.dao.RechercheDao;
import org.valnorex.socle.api.recherche.dao.reference.RechercheDaoImplCore;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.dto.recherche.RechercheDto;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Adds only the location dispatch and the call sequence. Every query setting it writes goes
 * through inherited setters, so its behaviour depends on the state kept in RechercheDaoImplCore.
 */
public class RechercheDaoImpl extends RechercheDaoImplCore implements
        RechercheDao {

    /**
     * Shared by all instances. debug marks entry; error and info levels separate failure types in
     * recherche.
     */
    private static final Logger LOGGER = Logger
                        .getLogger(RechercheDaoImpl.class);

    /**
     * Returns whatever getListeResultat holds after the query runs. nbResultat, surlignage and
     * styleCssSurlignage are forwarded unchanged, and rechercherTousTermes is stored before the
     * DTO is built. critereRechercheDto is read twice: once to fill the DTO and once for the
     * rights parameters.
     */
    public List<Object> recherche(CritereRechercheDto critereRechercheDto,
                           String locationRecherche,
                           boolean rechercherTousTermes,
                           boolean surlignage,
                           int nbResultat,
                           String styleCssSurlignage)
                        throws DaoTechniqueException, DaoFonctionnelleException {
        try {
            LOGGER.debug("Entree dans la methode");
            // init() is called before any setter, so nothing it does can come after the values set
            // below.
            super.init();
            super.setRechercherTousTermes(rechercherTousTermes);
            // RechercheDto.class is registered as the result object type before a DTO of that
            // class is built and handed over.
            super.setObjetDto(RechercheDto.class);
            // Also writes the inherited filter and expected-field list as a side effect. An
            // unknown or null location leaves both as they stand after init() and returns a
            // RechercheDto on which no prepare method was called.
            RechercheDto rechercheDto = prepareRechercheSuivantLocation(
                    locationRecherche, critereRechercheDto);
            // The query parameters take a list of objects; here it always holds exactly one
            // element, the DTO just built.
            ArrayList<Object> listObject = new ArrayList<Object>();
            listObject.add(rechercheDto);
            // Passes the highlighting flag, result count and CSS style through, with fixed 0 and
            // empty-string values for the two other parameters.
            super.majParametresPourRequete(listObject,
                    surlignage, nbResultat, 0, "", styleCssSurlignage);
            // Rights parameters are added after the query parameters and before launch, from the
            // same criteria used to build the DTO.
            super.ajoutParametresPourDroits(critereRechercheDto);
            // Launched only after the filter, fields, query parameters and rights have all been
            // set.
            super.lancerRequeteSolR();
            // Read after lancerRequeteSolR and returned as given, so whatever the core class holds
            // passes straight to the caller.
            return super.getListeResultat();
        } catch (DaoTechniqueException e) {
            LOGGER.error(e.getMessage());
            throw e;
        } catch (DaoFonctionnelleException e) {
            LOGGER.info(e.getMessage());
            throw e;
        } catch (Exception e)  {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Chooses one of 29 branches by exact, case-sensitive match on locationRecherche. Each branch
     * sets the inherited filter and expected-field list, then calls one prepare method on the new
     * DTO with the criteria. The string constant is the receiver of equals, so a null location
     * matches nothing instead of throwing.
     */
    private RechercheDto prepareRechercheSuivantLocation(
            String locationRecherche,
            CritereRechercheDto critereRechercheDto
    ) throws DaoTechniqueException, DaoFonctionnelleException {
        try {
            // A new DTO is built on every call, so no criteria carry over from a previous search
            // on the DTO side.
            RechercheDto rechercheDto = new RechercheDto();

            if ("location_tout_type".equals(
                    locationRecherche)) {
                // A null filter is set for the three all-type locations only; every domain branch
                // passes a type name instead.
                super.setFiltre(null);
                // The concatenation produces one comma-separated string of 26 field names. It is
                // the union of the seven domain lists below: 2 actu_, 3 blog_, 5 doc_, 2 forum_, 7
                // cahier_, 6 messagerie_ and 1 catalogue_ field. The last join gives
                // "...messagerie_dest_BCC,catalogue_ressource_titre".
                super.setListeChampsSpecifiqueAttendus("actu_titre," +
                        "actu_article,blog_titre,blog_titresArticles," +
                        "blog_corpsArticles,doc_titre,doc_motsCles," +
                        "doc_corps,doc_niveau,doc_type,forum_titre," +
                        "forum_message,cahier_nom,cahier_matiere,cahier_groupe," +
                            "cahier_activite_titre,cahier_activite_objectif," +
                            "cahier_activite_type,cahier_activite_contexte," +
                        "messagerie_sujet,messagerie_contenu," +
                            "messagerie_etat,messagerie_dest_TO," +
                            "messagerie_dest_CC,messagerie_dest_BCC,"
                        + "catalogue_ressource_titre");
                // The three all-type branches share the filter and field list and differ only in
                // which prepare method fills the DTO.
                rechercheDto.prepareRechercheDansTout(critereRechercheDto);
            } else if ("location_titre_tout_type"
                    .equals(locationRecherche)) {
                // Uses the same null filter and 26-field list as the branch above. A change to one
                // list must be repeated in all three all-type branches to keep them aligned.
                super.setFiltre(null);
                super.setListeChampsSpecifiqueAttendus("actu_titre," +
                        "actu_article,blog_titre,blog_titresArticles," +
                        "blog_corpsArticles,doc_titre,doc_motsCles," +
                        "doc_corps,doc_niveau,doc_type,forum_titre," +
                        "forum_message,cahier_nom,cahier_matiere," +
                            "cahier_groupe,cahier_activite_titre," +
                            "cahier_activite_objectif,cahier_activite_type," +
                            "cahier_activite_contexte," +
                        "messagerie_sujet,messagerie_contenu," +
                            "messagerie_etat,messagerie_dest_TO,messagerie_dest_CC," +
                            "messagerie_dest_BCC,"
                        + "catalogue_ressource_titre");
                rechercheDto.prepareRechercheDansTitreTout(critereRechercheDto);

            } else if ("location_contenu_tout_type"
                    .equals(locationRecherche)) {
                super.setFiltre(null);
                super.setListeChampsSpecifiqueAttendus("actu_titre," +
                        "actu_article,blog_titre,blog_titresArticles," +
                        "blog_corpsArticles,doc_titre,doc_motsCles," +
                        "doc_corps,doc_niveau,doc_type,forum_titre," +
                        "forum_message,cahier_nom,cahier_matiere," +
                            "cahier_groupe,cahier_activite_titre," +
                            "cahier_activite_objectif,cahier_activite_type," +
                            "cahier_activite_contexte," +
                        "messagerie_sujet,messagerie_contenu," +
                            "messagerie_etat,messagerie_dest_TO,messagerie_dest_CC," +
                            "messagerie_dest_BCC,"
                        + "catalogue_ressource_titre");
                rechercheDto.prepareRechercheDansContenuTout(critereRechercheDto);
            } else if ("location_actualite"
                    .equals(locationRecherche)) {
                // The three actualite locations share filter ACTU and the actu_ field pair; only
                // the prepare method, and so the DTO content, differs.
                super.setFiltre("ACTU");
                super.setListeChampsSpecifiqueAttendus("actu_titre,actu_article");
                rechercheDto.prepareRechercheDansActu(critereRechercheDto);
            } else if ("location_titre_actualite"
                    .equals(locationRecherche)) {
                super.setFiltre("ACTU");
                super.setListeChampsSpecifiqueAttendus("actu_titre,actu_article");
                rechercheDto.prepareRechercheDansTitreActu(critereRechercheDto);
            } else if ("location_article_actualite"
                    .equals(locationRecherche)) {
                super.setFiltre("ACTU");
                super.setListeChampsSpecifiqueAttendus("actu_titre,actu_article");
                rechercheDto.prepareRechercheDansContenuActu(critereRechercheDto);
            } else if ("location_blog"
                    .equals(locationRecherche)) {
                // The whole-blog location passes both type names joined by ||, while the narrower
                // blog locations below pass a single one: BLOG for titles, and BILLET_BLOG for
                // article title, content or both.
                super.setFiltre("(BLOG || BILLET_BLOG)");
                super.setListeChampsSpecifiqueAttendus("blog_titre," +
                        "blog_titresArticles,blog_corpsArticles");
                rechercheDto.prepareRechercheDansBlog(critereRechercheDto);
            } else if ("location_titre_blog"
                    .equals(locationRecherche)) {
                super.setFiltre("BLOG");
                super.setListeChampsSpecifiqueAttendus("blog_titre," +
                        "blog_titresArticles,blog_corpsArticles");
                rechercheDto.prepareRechercheDansTitreBlog(critereRechercheDto);
            } else if ("location_titre_article_blog"
                    .equals(locationRecherche)) {
                super.setFiltre("BILLET_BLOG");
                super.setListeChampsSpecifiqueAttendus("blog_titre," +
                        "blog_titresArticles,blog_corpsArticles");
                rechercheDto.prepareRechercheDansTitreArticleBilletBlog(critereRechercheDto);
            } else if ("location_article_blog"
                    .equals(locationRecherche)) {
                super.setFiltre("BILLET_BLOG");
                super.setListeChampsSpecifiqueAttendus("blog_titre," +
                        "blog_titresArticles,blog_corpsArticles");
                rechercheDto.prepareRechercheDansContenuBilletBlog(critereRechercheDto);
            } else if ("location_article_et_tire_article_blog"
                    .equals(locationRecherche)) {
                super.setFiltre("BILLET_BLOG");
                super.setListeChampsSpecifiqueAttendus("blog_titre," +
                        "blog_titresArticles,blog_corpsArticles");
                rechercheDto.prepareRechercheDansBilletBlog(critereRechercheDto);
            } else if ("location_document"
                    .equals(locationRecherche)) {
                // All document locations use filter DOCUMENT and the five doc_ fields;
                // location_nom_document maps to the title prepare method.
                super.setFiltre("DOCUMENT");
                super.setListeChampsSpecifiqueAttendus("doc_titre," +
                        "doc_motsCles,doc_corps,doc_niveau,doc_type");
                rechercheDto.prepareRechercheDansDocument(critereRechercheDto);
            } else if ("location_nom_document"
                    .equals(locationRecherche)) {
                super.setFiltre("DOCUMENT");
                super.setListeChampsSpecifiqueAttendus("doc_titre," +
                        "doc_motsCles,doc_corps,doc_niveau,doc_type");
                rechercheDto.prepareRechercheDansTitreDocument(critereRechercheDto);
            } else if ("location_contenu_document"
                    .equals(locationRecherche)) {
                super.setFiltre("DOCUMENT");
                super.setListeChampsSpecifiqueAttendus("doc_titre," +
                        "doc_motsCles,doc_corps,doc_niveau,doc_type");
                rechercheDto.prepareRechercheDansContenuDocument(critereRechercheDto);
            } else if ("location_forum"
                    .equals(locationRecherche)) {
                // Follows the blog pattern: both type names for the whole forum, FORUM alone for
                // subjects and MESSAGE_FORUM alone for messages.
                super.setFiltre("(FORUM || MESSAGE_FORUM)");
                super.setListeChampsSpecifiqueAttendus("forum_titre," +
                        "forum_message");
                rechercheDto.prepareRechercheDansForum(critereRechercheDto);
            } else if ("location_sujet_forum"
                    .equals(locationRecherche)) {
                super.setFiltre("FORUM");
                super.setListeChampsSpecifiqueAttendus("forum_titre," +
                        "forum_message");
                rechercheDto.prepareRechercheDansTitreForum(critereRechercheDto);
            } else if ("location_message_forum"
                    .equals(locationRecherche)) {
                super.setFiltre("MESSAGE_FORUM");
                super.setListeChampsSpecifiqueAttendus("forum_titre," +
                        "forum_message");
                rechercheDto.prepareRechercheDansContenuForum(critereRechercheDto);
            } else if ("location_titre_cahier_de_texte"
                    .equals(locationRecherche)) {
                // The title, matiere and classe locations all filter on CAHIER_DE_TEXTE. The
                // activity location uses ACTIVITE, and the whole cahier location joins both. All
                // five share the seven cahier_ fields.
                super.setFiltre("CAHIER_DE_TEXTE");
                super.setListeChampsSpecifiqueAttendus("cahier_nom," +
                        "cahier_matiere,cahier_groupe," +
                        "cahier_activite_titre," +
                        "cahier_activite_objectif,cahier_activite_type," +
                        "cahier_activite_contexte");
                rechercheDto.prepareRechercheDansTitreCahierDeTexte(critereRechercheDto);
            } else if ("location_matiere_cahier_de_texte"
                    .equals(locationRecherche)) {
                super.setFiltre("CAHIER_DE_TEXTE");
                super.setListeChampsSpecifiqueAttendus("cahier_nom," +
                        "cahier_matiere,cahier_groupe," +
                        "cahier_activite_titre," +
                        "cahier_activite_objectif,cahier_activite_type," +
                        "cahier_activite_contexte");
                rechercheDto.prepareRechercheDansMatiereCahierDeTexte(critereRechercheDto);
            } else if ("location_classe_cahier_de_texte"
                    .equals(locationRecherche)) {
                super.setFiltre("CAHIER_DE_TEXTE");
                super.setListeChampsSpecifiqueAttendus("cahier_nom," +
                        "cahier_matiere,cahier_groupe," +
                        "cahier_activite_titre," +
                        "cahier_activite_objectif,cahier_activite_type," +
                        "cahier_activite_contexte");
                rechercheDto.prepareRechercheDansClasseCahierDeTexte(critereRechercheDto);
            } else if ("location_activite_cahier_de_texte"
                    .equals(locationRecherche)) {
                super.setFiltre("ACTIVITE");
                super.setListeChampsSpecifiqueAttendus("cahier_nom," +
                        "cahier_matiere,cahier_groupe," +
                        "cahier_activite_titre," +
                        "cahier_activite_objectif,cahier_activite_type," +
                        "cahier_activite_contexte");
                rechercheDto.prepareRechercheDansActiviteCahierDeTexte(critereRechercheDto);
            } else if ("location_cahier_de_texte"
                    .equals(locationRecherche)) {
                super.setFiltre("(ACTIVITE || CAHIER_DE_TEXTE)");
                super.setListeChampsSpecifiqueAttendus("cahier_nom," +
                        "cahier_matiere,cahier_groupe," +
                        "cahier_activite_titre," +
                        "cahier_activite_objectif,cahier_activite_type," +
                        "cahier_activite_contexte");
                rechercheDto.prepareRechercheDansCahierDeTexte(critereRechercheDto);
            } else if ("location_objet_messagerie"
                    .equals(locationRecherche)) {
                // The four messagerie locations share filter MESSAGE_MESSAGERIE and the six
                // messagerie_ fields. The prepare method alone chooses subject, content,
                // recipients or all of them.
                super.setFiltre("MESSAGE_MESSAGERIE");
                super.setListeChampsSpecifiqueAttendus("messagerie_sujet," +
                        "messagerie_contenu,messagerie_etat," +
                        "messagerie_dest_TO," +
                        "messagerie_dest_CC,messagerie_dest_BCC");
                rechercheDto.prepareRechercheDansObjetMessagerie(critereRechercheDto);
            } else if ("location_message_messagerie"
                    .equals(locationRecherche)) {
                super.setFiltre("MESSAGE_MESSAGERIE");
                super.setListeChampsSpecifiqueAttendus("messagerie_sujet," +
                        "messagerie_contenu,messagerie_etat,messagerie_dest_TO," +
                        "messagerie_dest_CC,messagerie_dest_BCC");
                rechercheDto.prepareRechercheDansMessageMessagerie(critereRechercheDto);
            } else if ("location_destinataires_messagerie"
                    .equals(locationRecherche)) {
                super.setFiltre("MESSAGE_MESSAGERIE");
                super.setListeChampsSpecifiqueAttendus("messagerie_sujet," +
                        "messagerie_contenu,messagerie_etat,messagerie_dest_TO," +
                        "messagerie_dest_CC,messagerie_dest_BCC");
                rechercheDto.prepareRechercheDansDestinatairesMessagerie(critereRechercheDto);
            } else if ("location_messagerie"
                    .equals(locationRecherche)) {
                super.setFiltre("MESSAGE_MESSAGERIE");
                super.setListeChampsSpecifiqueAttendus("messagerie_sujet," +
                        "messagerie_contenu,messagerie_etat,messagerie_dest_TO," +
                        "messagerie_dest_CC,messagerie_dest_BCC");
                rechercheDto.prepareRechercheDansMessagerie(critereRechercheDto);
            } else if ("location_toutes_ressources_catalogues"
                    .equals(locationRecherche)) {
                // The catalogue branches expect only catalogue_ressource_titre. The all-resources
                // location joins both resource types, and the two branches below each pass one.
                super.setFiltre("(RESSOURCE_CATALOGUE || RESSOURCE_GRANULAIRE_CATALOGUE)");
                super.setListeChampsSpecifiqueAttendus("catalogue_ressource_titre");
                rechercheDto.prepareRechercheDansToutesRessourceCatalogue(
                        critereRechercheDto);
            } else if ("location_ressource_catalogue"
                    .equals(locationRecherche)) {
                super.setFiltre("RESSOURCE_CATALOGUE");
                super.setListeChampsSpecifiqueAttendus("catalogue_ressource_titre");
                rechercheDto.prepareRechercheDansRessourceCatalogue(
                        critereRechercheDto);
            } else if ("location_ressource_granulaire_catalogue"
                    .equals(locationRecherche)) {
                super.setFiltre("RESSOURCE_GRANULAIRE_CATALOGUE");
                super.setListeChampsSpecifiqueAttendus("catalogue_ressource_titre");
                rechercheDto.prepareRechercheDansRessourceGranulaireCatalogue(
                        critereRechercheDto);
            }
            // Reached after at most one branch. With no match, the DTO is returned without any
            // prepare call, and this method leaves the inherited filter and field list untouched.
            return rechercheDto;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }
}
