package org.valnorex.socle.api.recherche.dao.reference;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.response.UpdateResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrInputDocument;
import org.apache.solr.common.params.ModifiableSolrParams;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.AutoDetectParser;
import org.apache.tika.parser.ParseContext;
import org.apache.tika.sax.BodyContentHandler;
import org.valnorex.socle.api.recherche.dto.indexation.ActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.ActualiteDto;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.CahierDeTexteDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.DonneesCommunesDto;
import org.valnorex.socle.api.recherche.dto.indexation.ForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageMessagerieDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceCatalogueDto;
import org.valnorex.socle.api.recherche.utils.SolRFactory;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.config.ConfigAppli;
import org.valnorex.socle.core.utils.log.Logger;
import org.xml.sax.ContentHandler;

/**
 * DAO over the Solr index. It turns DTOs into SolrInputDocuments by reflection, adds and deletes
 * them with a commit after each call, and reads them back by id or by rights-holder id.
 */
public class IndexeDaoImplCore {
    private static final Logger LOGGER = Logger.getLogger(IndexeDaoImplCore.class);

    private SolRFactory solrFactory = null;

    private ConfigAppli configAppli = null;

    private static final String URL_SOLR = "URL_SOLR";

    /**
     * Static, so one server is shared by every instance. Calling init or setServerSolR on any
     * instance replaces it for all of them.
     */
    private static SolrServer serverSolR = null;

    /**
     * When true, the add and delete methods skip Solr and return false. The get methods do not
     * check it.
     */
    private boolean erreurConnexion = false;

    // **********************************************
    // Interface publique
    // **********************************************

    public void init() throws DaoTechniqueException, DaoFonctionnelleException {
        // The flag is raised before the attempt so that a failed lookup leaves it true. On
        // failure, serverSolR keeps its previous value.
        erreurConnexion = true;
        try {
            String urlServer = configAppli.getProprieteStr(URL_SOLR,
                    "api-recherche", null);
            serverSolR = solrFactory.getServer(urlServer);
            erreurConnexion = false;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * DaoFonctionnelleException and DaoTechniqueException pass through unchanged. Anything else is
     * wrapped in a DaoTechniqueException. A null DTO ends up as a DaoTechniqueException.
     */
    public SolrInputDocument majParametresPourAjout(Object dtoAIndexer)
            throws DaoTechniqueException, DaoFonctionnelleException {
        SolrInputDocument solrInputDocumentaAjouter = null;
        try {
            solrInputDocumentaAjouter = construireLeParametreAjout(dtoAIndexer);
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
        return solrInputDocumentaAjouter;
    }

    /**
     * Appel le service d'ajout d'un objet à l'index de SolR
     *
     * @param solrInputDocumentList
     * @throws DaoFonctionnelleException
     * @throws DaoTechniqueException
     */
    public boolean lancerAjoutSolR(List<SolrInputDocument> solrInputDocumentList)
            throws DaoFonctionnelleException, DaoTechniqueException {
        boolean resultatRequete = false;
        if (!erreurConnexion) {
            try {
                UpdateResponse reponseSolR = serverSolR
                        .add(solrInputDocumentList);
                // Committing after every add makes the documents searchable when this returns. A
                // status of 0 is the only result that counts as success.
                serverSolR.commit();
                LOGGER.debug("La réponse de SOLR concernant l'ajout est : "
                        + reponseSolR.getStatus());
                if (reponseSolR.getStatus() == 0) {
                    resultatRequete = true;
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            }
        }
        return resultatRequete;
    }

    /**
     * Appel le service de suppression d'un objet à l'index de SolR
     *
     * @param identifiant
     * @throws DaoFonctionnelleException
     * @throws DaoTechniqueException
     */
    public boolean lancerSuppressionSolr(String identifiant)
            throws DaoFonctionnelleException, DaoTechniqueException {
        boolean resultatRequete = false;
        if (!erreurConnexion) {
            try {
                UpdateResponse reponseSolR = serverSolR.deleteById(identifiant);
                // Commits straight away, as the add does. An unknown id still yields status 0 and
                // true.
                serverSolR.commit();

                if (reponseSolR.getStatus() == 0) {
                    resultatRequete = true;
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                throw new DaoTechniqueException(e.getMessage(), e);
            }
        }
        return resultatRequete;
    }

    
    /**
     * Deletes every document of the given gen_type. When codePorteurStr is null, nothing narrows
     * the delete, so every document of that type is removed.
     */
    public boolean lancerSuppressionSolrByType(String typeElementASupprimerStr,String codePorteurStr) throws DaoFonctionnelleException, DaoTechniqueException {
    	 boolean resultatRequete = false;
         if (!erreurConnexion) {
             try {
            	 // Escaping keeps each value a single term. For example, "a b" becomes "a\ b", so
            	 // a space or ':' in the value cannot change the query.
            	 String query = "gen_type:"+ClientUtils.escapeQueryChars(typeElementASupprimerStr);
            	 if(codePorteurStr != null) {
            		 query += " AND porteur_projet_id:"+ ClientUtils.escapeQueryChars(codePorteurStr);
            	 }
                 UpdateResponse reponseSolR = serverSolR.deleteByQuery(query);
                 serverSolR.commit();

                 if (reponseSolR.getStatus() == 0) {
                     resultatRequete = true;
                 }
             } catch (Exception e) {
                 LOGGER.error(e.getMessage(), e);
                 throw new DaoTechniqueException(e.getMessage(), e);
             }
         }
         return resultatRequete;
    }
    
    /**
     * The id prefix selects both the gen_type filter and the DTO class used to map the hit. An
     * unknown prefix returns null without querying. A null id fails before any query and surfaces
     * as a DaoTechniqueException.
     */
    public DonneesCommunesDto getElementParId(String idDocument)
            throws DaoFonctionnelleException, DaoTechniqueException {
        try {
            ModifiableSolrParams params = new ModifiableSolrParams();
            Class<? extends DonneesCommunesDto> objetDto = null;
            // on cherche le document suivant son identifiant
            params.set("q", "gen_id:" + ClientUtils.escapeQueryChars(idDocument));
            // Only the first hit is read, so duplicate gen_id values are not detected.
            params.set("rows", "1");// 1 resultat
            if (idDocument.startsWith("AC_")) {
                // on cherche dans les actualités
                params.set("fq", "gen_type:ACTU");
                objetDto = ActualiteDto.class;// on spécifie l'objet Dto pour recuperer le résultat
            } else if (idDocument.startsWith("BL_")) {
                // on cherche dans les blogs
                params.set("fq", "gen_type:BLOG");
                objetDto = BlogDto.class;// on spécifie l'objet Dto pour recuperer le résultat
            }else if (idDocument.startsWith("BI_")) {
                // on cherche dans les billets de blogs
                params.set("fq", "gen_type:BILLET_BLOG");
                objetDto = BilletBlogDto.class;// on spécifie l'objet Dto pour recuperer le résultat
            }else  if (idDocument.startsWith("DO_")) {
                // on cherche dans les documents
                params.set("fq", "gen_type:DOCUMENT");
                objetDto = DocumentDto.class;
            }else if (idDocument.startsWith("FO_")) {
                // on cherche dans les forums
                params.set("fq", "gen_type:FORUM");
                objetDto = ForumDto.class;
            }else  if (idDocument.startsWith("MF_")) {
                // on cherche dans les messages de forums
                params.set("fq", "gen_type:MESSAGE_FORUM");
                objetDto = MessageForumDto.class;
            }else if (idDocument.startsWith("CA_")) {
            	// on cherche dans les cahiers de textes
                params.set("fq", "gen_type:CAHIER_DE_TEXTE");
                objetDto = CahierDeTexteDto.class;
            }else if (idDocument.startsWith("AV_")) {
            	// on cherche dans les activités de cahiers de textes
                params.set("fq", "gen_type:ACTIVITE");
                objetDto = ActiviteDto.class;
            }else if (idDocument.startsWith("RA_")) {
            	// on cherche dans les documents attachés aux activité de cahiers de textes
                params.set("fq", "gen_type:RESSOURCE_ACTIVITE");
                objetDto = RessourceActiviteDto.class;
            }else if (idDocument.startsWith("MM_")) {
            	// on cherche dans les messages de messageries
                params.set("fq", "gen_type:MESSAGE_MESSAGERIE");
                objetDto = MessageMessagerieDto.class;
            }else if (idDocument.startsWith("RC_")) {
                // on cherche dans les ressources du catalogue
                params.set("fq", "gen_type:RESSOURCE_CATALOGUE");
                objetDto = RessourceCatalogueDto.class;
            }else if (idDocument.startsWith("RG_")) {
                // on cherche dans les ressources granulaires du catalogue
                params.set("fq", "gen_type:RESSOURCE_GRANULAIRE_CATALOGUE");
                // RG_ and RC_ both map to RessourceCatalogueDto and differ only in gen_type.
                objetDto = RessourceCatalogueDto.class;
            }
            // prefixe inconnu : pas d'element
            if (objetDto == null) {
                return null;
            }
            // Envoie de la requete dans SolR
            QueryResponse reponsesSolR = serverSolR.query(params,
                    SolrRequest.METHOD.POST);

            // récuperation de la liste du ou des résultats
            List<? extends DonneesCommunesDto> listeResultat = reponsesSolR.getBeans(objetDto);
            // No hit gives null, never an empty value.
            if (listeResultat == null || listeResultat.size() < 1) {
                return null;
            } else {
                return listeResultat.get(0);
            }

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * The id prefix decides which types are searched: BL_ also searches blog posts, FO_ forum
     * messages, CA_ three types, and RC_ both catalogue kinds. Each extra type is a separate
     * query. Because set replaces fq, each query filters on a single type. An unknown prefix runs
     * no query and returns null.
     */
    public List<DonneesCommunesDto> getElementParIdPorteurDroits(String idPorteurDroits)
            throws DaoFonctionnelleException, DaoTechniqueException {
        try {
            ModifiableSolrParams params = new ModifiableSolrParams();
            List<DonneesCommunesDto> listeResultat = new ArrayList<DonneesCommunesDto>();
            // on cherche le document suivant l'identifiant du porteur de droits
            params.set("q", "porteur_droits_id:" + ClientUtils.escapeQueryChars(idPorteurDroits));
            // This cap applies per query. At most 99999 hits per type are returned, and any beyond
            // that are left out.
            params.set("rows", "99999");// 99999 resultats
            if (idPorteurDroits.startsWith("AC_")) {
                // on cherche dans les actualités
                params.set("fq", "gen_type:ACTU");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params,
                        SolrRequest.METHOD.POST);
                // récuperation de la liste du ou des résultats
                listeResultat.addAll(reponsesSolR.getBeans(ActualiteDto.class));
            } else if (idPorteurDroits.startsWith("MM_")) {
                // on cherche dans les messages de messageries
                params.set("fq", "gen_type:MESSAGE_MESSAGERIE");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params,
                        SolrRequest.METHOD.POST);
                // récuperation de la liste du ou des résultats
                listeResultat.addAll(reponsesSolR.getBeans(MessageMessagerieDto.class));
            } else if (idPorteurDroits.startsWith("BL_")) {
                // on cherche dans les blogs
                params.set("fq", "gen_type:BLOG");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params,
                        SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(BlogDto.class));


                // on cherche dans les billets de blogs
                params.set("fq", "gen_type:BILLET_BLOG");
                // Envoie de la requete dans SolR
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(BilletBlogDto.class));
            } else  if (idPorteurDroits.startsWith("FO_")) {
                // on cherche dans les forums
                params.set("fq", "gen_type:FORUM");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params,
                        SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(ForumDto.class));
                // on cherche dans les messages de forums
                params.set("fq", "gen_type:MESSAGE_FORUM");
                // Envoie de la requete dans SolR
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(MessageForumDto.class));
            } else if (idPorteurDroits.startsWith("CA_")) {
                // Cahier de textes
                // on cherche dans les cahiers de textes
                params.set("fq", "gen_type:CAHIER_DE_TEXTE");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(CahierDeTexteDto.class));

                // Activités des cahiers de textes
                // on cherche dans les activités de cahiers de textes
                params.set("fq", "gen_type:ACTIVITE");
                // Envoie de la requete dans SolR
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(ActiviteDto.class));

                // Ressources des cahiers de textes
                // on cherche dans les ressources des activités de cahiers de textes
                params.set("fq", "gen_type:RESSOURCE_ACTIVITE");
                // Envoie de la requete dans SolR
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(RessourceActiviteDto.class));
            }  else  if (idPorteurDroits.startsWith("RC_")) {
                // on cherche dans les ressources du catalogue
                params.set("fq", "gen_type:RESSOURCE_CATALOGUE");
                // Envoie de la requete dans SolR
                QueryResponse reponsesSolR = serverSolR.query(params,
                        SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(RessourceCatalogueDto.class));
                // on cherche dans les ressources granulaires du catalogue
                params.set("fq", "gen_type:RESSOURCE_GRANULAIRE_CATALOGUE");
                // Envoie de la requete dans SolR
                reponsesSolR = serverSolR.query(params, SolrRequest.METHOD.POST);
                // récuperation de la liste du résultat
                listeResultat.addAll(reponsesSolR.getBeans(RessourceCatalogueDto.class));
            }

            // The list is never null at this point. An empty result is turned into null, so
            // callers must test for null rather than for emptiness.
            if (listeResultat == null || listeResultat.size() < 1) {
                return null;
            } else {
                return listeResultat;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    // **********************************************
    // Implémentation
    // **********************************************

    private SolrInputDocument construireLeParametreAjout(Object dtoAIndexer)
            throws DaoTechniqueException, DaoFonctionnelleException {
        // Reflection contract for the DTO: it must expose getNomIndex(String), or
        // NoSuchMethodException is thrown. Every other public method whose name contains "get",
        // except the four excluded ones, is invoked with no arguments, so such a method must take
        // none. Any failure ends as a DaoTechniqueException.
        Object retour = null;
        SolrInputDocument solrInputDocumentaAjouter = new SolrInputDocument();
        try {
            // Permet d'obtenir la classe de l'objet à Indexer
            Class classeObjetLu = dtoAIndexer.getClass();
            // A partir de la classe de l'objet on obtient la liste des méthodes
            Method listeDesMethodes[] = classeObjetLu.getMethods();
            // On obtient la méthode permettant de convertir le nom des
            // propriétés en nom de champ dans l'index de SolR
            Method getNomIndex = classeObjetLu.getMethod("getNomIndex",
                    String.class);
            // Pour chaque méthode de l'objet à indexer
            for (int indiceTableau = 0; indiceTableau < listeDesMethodes.length; indiceTableau++) {
                // Reset for each method so that a value from the previous getter cannot carry
                // over.
                retour = null;
                // Si le nom de la méthode contient "get", mais qu'elle n'est pas une methode par défaut
                if (listeDesMethodes[indiceTableau].getName().contains("get")
                        && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getClass")
                        && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getNomIndex")
                        && !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getNomProprieteDto") &&
                        !listeDesMethodes[indiceTableau].getName().equalsIgnoreCase("getLiensProprieteIndex")) {
                    // on initialise le nom de la propriété pour l'index
                    Object nomAttributLieALaMethode = null;
                    // on lance la méthode et on récupere la valeur de retour
                    retour = listeDesMethodes[indiceTableau].invoke(dtoAIndexer);
                    // Si cette valeur est différente de null
                    if (retour != null) {
                        // on initialise la clé pour ne conserver que le nom de l'attribut
                        String attributeDto = "";
                        // on obtient et on modifie le nom de la méthode permettant d'obtenir l'attribut
                        attributeDto = listeDesMethodes[indiceTableau].getName().replaceFirst("get", "");
                        // A partir du nom de l'attribut on obtient le nom à donner a cette propriété dans l'index
                        nomAttributLieALaMethode = getNomIndex.invoke(dtoAIndexer, attributeDto);
                        // si le nom de la propriété dans l'index récupéré n'est pas null
                        if (nomAttributLieALaMethode != null) {
                            // Only String, InputStream, Date and Boolean values are indexed. A
                            // getter returning any other type, such as a number or a list, is
                            // skipped. So is a getter returning null, or one for which getNomIndex
                            // returns null.
                            if (retour instanceof String) {
                                // Si cette valeur est de type string, on la traite
                                String chaineAIndexer = "";
                                // On supprime toutes les balises HTML du contenu à indexer
                                chaineAIndexer = ((String) retour).replaceAll(
                                        "\\<[^>]*>", "");
                                // on transforme les entités html en caractères simples
                                chaineAIndexer = StringEscapeUtils.unescapeHtml(chaineAIndexer);
                                // on rajoute la propriété de type string avec la lecture des entites HTML à la liste
                                solrInputDocumentaAjouter.addField(
                                    	    nomAttributLieALaMethode.toString(), chaineAIndexer);
                            } else if (retour instanceof InputStream) {
                                // si c'est un inputStream on effectue le parsing du document
                                solrInputDocumentaAjouter.addField(
                                	    nomAttributLieALaMethode.toString(), (extractRichDocument((InputStream) retour)));
                            } else if (retour instanceof Date) {
                            	// si c'est une date on l'encode
                            	Date dateAIndexer = new Date();
                            	// obtention de l'offset pour ajuster le timezone
                            	int offset = Calendar.getInstance().getTimeZone().getOffset(((Date) retour).getTime());
                                //Affectation de la date obtenue sans prendre en compte du timezone
                            	dateAIndexer.setTime(((Date) retour).getTime()-offset);
                            	// Formats in the default time zone. Because the offset was
                            	// subtracted above, the result is the UTC time that the 'Z' suffix
                            	// claims. For example, 14:00 at UTC+2 is written as
                            	// "...T12:00:00Z". getOffset takes the offset at that instant, so
                            	// daylight saving is followed. The formatter is created per value
                            	// and is never shared between threads.
                            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                            	// One field per getter. A value added under a name already present
                            	// in the document is added alongside the existing one, not in
                            	// place of it.
                            	solrInputDocumentaAjouter.addField(
                                 	    nomAttributLieALaMethode.toString(), sdf.format(dateAIndexer));
                            } else if (retour instanceof Boolean) {
                            	// si c'est un booléean on le traite
                            	solrInputDocumentaAjouter
                                .addField(nomAttributLieALaMethode
                                        .toString(), retour.toString());
                            }
                        }
                    }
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
        // Logs every field value, including full extracted document text.
        LOGGER.debug("Liste des paramètres : " + solrInputDocumentaAjouter.toString());
        return solrInputDocumentaAjouter;
    }

    /**
     * Extracts plain text from any format that Tika's AutoDetectParser recognises. Metadata is
     * collected but not used.
     */
    private String extractRichDocument(InputStream richDocumentInputStream)
            throws DaoFonctionnelleException, DaoTechniqueException {

        // The stream is closed after parsing, whether or not the parse fails, so the DTO's stream
        // cannot be read again afterwards.
        try (richDocumentInputStream) {
            // -1 : pas de limite au texte extrait
            ContentHandler textHandler = new BodyContentHandler(-1);
            Metadata metadata = new Metadata();
            AutoDetectParser parser = new AutoDetectParser();
            parser.parse(richDocumentInputStream, textHandler, metadata,
                    new ParseContext());
            // Returns all of the body text. Parse errors come back as a DaoTechniqueException.
            return textHandler.toString();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new DaoTechniqueException(e.getMessage(), e);
        }
    }

    // **********************************************
    // Getter / Setter
    // **********************************************

    public boolean isErreurConnexion() {
        return erreurConnexion;
    }

    /**
     * Setting this to true makes the add and delete methods return false without contacting Solr,
     * while reads still query the server.
     */
    public void setErreurConnexion(boolean erreurConnexion) {
        this.erreurConnexion = erreurConnexion;
    }

    public SolRFactory getSolrFactory() {
        return solrFactory;
    }

    public void setSolrFactory(SolRFactory solrFactory) {
        this.solrFactory = solrFactory;
    }

    public static SolrServer getServerSolR() {
        return serverSolR;
    }

    /**
     * Replaces the server for all instances and leaves erreurConnexion unchanged.
     */
    public static void setServerSolR(SolrServer serverSolR) {
        IndexeDaoImplCore.serverSolR = serverSolR;
    }

    public void setConfigAppli(ConfigAppli configAppli) {
        this.configAppli = configAppli;
    }

}
