/*
 * Service layer for the search index: each indexing, reindexing and deletion method hands a DTO, a
 * list of DTOs or an identifier to the injected IndexeDao and returns the DAO's boolean result.
 * For CahierDeTexteDto, ActiviteDto, RessourceActiviteDto, MessageMessagerieDto and DocumentDto,
 * an empty establishment-rights string is first filled in by gererDroitsEtablissements. That
 * method parses the group and user id strings, asks GroupeScolariteBusiness for the matching
 * establishment ids and writes them back as a space-separated string. The reindexeContenu methods
 * look up the element already in the index and copy its rights and IdPorteurProjet onto the new
 * DTO before writing it. DAO functional errors become ServiceFonctionnelleException, and every
 * other exception becomes ServiceTechniqueException.
 */
package org.valnorex.socle.api.recherche.business.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusiness;
import org.valnorex.socle.api.recherche.business.IndexeBusiness;
import org.valnorex.socle.api.recherche.business.reference.Business;
import org.valnorex.socle.api.recherche.dao.IndexeDao;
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
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Keeps no per-call state in fields. The DTOs passed in are the only data that change, and several
 * methods modify them in place before indexing, so callers see those changes afterwards.
 */
public class IndexeBusinessImpl extends Business implements IndexeBusiness {

    /**
     * Shared logger. Functional DAO errors are logged at info level with the message only,
     * technical ones at error level, and unexpected exceptions at error level with their stack
     * trace.
     */
    private final static Logger LOGGER = Logger.getLogger(IndexeBusinessImpl.class);
    /**
     * Target of every indexing, lookup and deletion, filled only through setIndexeDao. If it is
     * left null, each public call fails with a NullPointerException inside its try block, which
     * surfaces as ServiceTechniqueException.
     */
    private IndexeDao indexeDao;
    /**
     * Used only by gererDroitsEtablissements to turn group and user ids into establishment ids.
     * When it is null, only the calls that actually have to compute establishment rights fail.
     */
    private GroupeScolariteBusiness groupeScolariteBusiness;

    /**
     * Hands the blog to the DAO as it is. Unlike the CahierDeTexteDto or ActiviteDto methods, no
     * establishment rights are computed here, so whatever rights strings the caller set are what
     * gets indexed.
     */
    public boolean indexeBlog(BlogDto blogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        // Entry trace at debug level. Every indexing, reindexing and deletion method logs this
        // same fixed text.
        LOGGER.debug("Entree dans la methode");

        try {
            return indexeDao.indexeBlog(blogDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * The whole list goes to the DAO in a single call. No element is inspected or changed here,
     * and the list reference is passed on unchanged for the DAO to handle.
     */
    public boolean indexeBlogList(List<BlogDto> blogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");

        try {
            return indexeDao.indexeBlogList(blogDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Rewrites the indexed content of a blog that is already in the index while keeping the access
     * rights stored there. A content edit through this path therefore cannot change the indexed
     * rights.
     */
    public boolean reindexeContenuBlog(BlogDto blogDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // Looks the blog up by its id among indexed elements, so the DTO's id must match the
            // id under which it was first indexed.
            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(blogDtoAIndexer.getId());

            // An element missing from the index is reported as false and nothing is written, so
            // this method never creates a new entry; indexeBlog does that.
            if (documentAReindexer == null) {
                return false;
            }

            // The stored rights overwrite whatever rights the caller put on the DTO, and the
            // caller's object is changed in place. Example: a DTO sent with group rights "3" for
            // an entry indexed with "5 8" is written back with "5 8".
            blogDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            blogDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            blogDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            // IdPorteurProjet is copied as well, so the value recorded in the index is kept rather
            // than the caller's.
            blogDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            // Writes through the same DAO call as initial indexing, and the result is that call's
            // boolean.
            return indexeDao.indexeBlog(blogDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Like indexeBlog, the post goes to the DAO without any rights completion.
     */
    public boolean indexeBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeBilletBlog(billetBlogDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Single DAO call for the whole list of posts, with no per-element rights handling.
     */
    public boolean indexeBilletBlogList(List<BilletBlogDto> billetBlogDtoListAIndexer) throws ServiceFonctionnelleException, ServiceTechniqueException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeBilletBlogList(billetBlogDtoListAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Same reindexing sequence as reindexeContenuBlog, applied to a blog post. The post is looked
     * up by id, false is returned when it is absent, and otherwise the stored group, user and
     * establishment rights and IdPorteurProjet replace the caller's before indexeBilletBlog writes
     * it.
     */
    public boolean reindexeContenuBilletBlog(BilletBlogDto billetBlogDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // The lookup goes to the index. A post deleted through supprimeParId and no longer
            // returned here gets false instead of being indexed again.
            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(billetBlogDtoAIndexer.getId());

            // A null lookup result ends the call before any field of the DTO is touched.
            if (documentAReindexer == null) {
                return false;
            }

            // Copying happens before the write, so if the write then fails, the caller's DTO still
            // holds the stored rights.
            billetBlogDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            billetBlogDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            billetBlogDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            billetBlogDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeBilletBlog(billetBlogDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Indexes a CahierDeTexteDto, first deriving its establishment rights from its group and user
     * rights when the caller left them empty.
     */
    public boolean indexeCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // The check trims the string, so null, "" and "   " all trigger the computation. A
            // value such as "4 12" is kept untouched, and no GroupeScolariteBusiness call is made.
            if (cahierDeTexteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(cahierDeTexteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                cahierDeTexteDtoAIndexer = (CahierDeTexteDto) gererDroitsEtablissements(cahierDeTexteDtoAIndexer);


            // The DTO sent here is the same object the caller passed, now carrying the computed
            // establishment string.
            return indexeDao.indexeCahierDeTexte(cahierDeTexteDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Completes the establishment rights of each element that lacks them, then indexes the whole
     * list in one DAO call.
     */
    public boolean indexeCahierDeTexteList(List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {
            // A null list fails here with a NullPointerException and is reported as
            // ServiceTechniqueException.
            for (CahierDeTexteDto cahierDeTexteDtoAIndexer : cahierDeTexteDtoListAIndexer) {

                // Assigning to the loop variable does not alter the list. The update reaches the
                // list only because gererDroitsEtablissements modifies the element itself and
                // returns that same object, which is also why the cast cannot fail.
                if (cahierDeTexteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(cahierDeTexteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                    cahierDeTexteDtoAIndexer = (CahierDeTexteDto) gererDroitsEtablissements(cahierDeTexteDtoAIndexer);
            }

            // Reached only after every element has been prepared. If one computation throws, the
            // DAO is not called at all, but elements handled before the failure keep their new
            // rights strings.
            return indexeDao.indexeCahierDeTexteList(cahierDeTexteDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes a CahierDeTexteDto's content under its stored rights. Because the establishment
     * rights are copied from the index, no recomputation through gererDroitsEtablissements happens
     * on this path.
     */
    public boolean reindexeContenuCahierDeTexte(CahierDeTexteDto cahierDeTexteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // The lookup returns the common DonneesCommunesDto view, and only its rights fields
            // and IdPorteurProjet are used from it.
            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(cahierDeTexteDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            cahierDeTexteDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            cahierDeTexteDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            cahierDeTexteDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            cahierDeTexteDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            // Goes straight to the DAO rather than through this class's indexeCahierDeTexte, so
            // the empty-rights check there is not applied. A stored empty establishment string is
            // written back as it is.
            return indexeDao.indexeCahierDeTexte(cahierDeTexteDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * ActiviteDto counterpart of indexeCahierDeTexte. Establishment rights are computed only when
     * they are null or blank after trimming.
     */
    public boolean indexeActivite(ActiviteDto activiteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // Example: group rights "5", user rights null and establishment rights "" lead to a
            // GroupeScolariteBusiness query with groups [5] and no users. The returned ids, say
            // [1, 2], are stored as "1 2" before indexing.
            if (activiteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(activiteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                activiteDtoAIndexer = (ActiviteDto) gererDroitsEtablissements(activiteDtoAIndexer);

            return indexeDao.indexeActivite(activiteDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * List form for activities. Every element is prepared before the single DAO call.
     */
    public boolean indexeActiviteList(List<ActiviteDto> activiteDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // An empty list skips the loop and is passed to the DAO as it is.
            for (ActiviteDto activiteDtoAIndexer : activiteDtoListAIndexer) {

                // Same trimmed test as in indexeActivite. Elements whose rights are already set
                // are sent unchanged.
                if (activiteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(activiteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                    activiteDtoAIndexer = (ActiviteDto) gererDroitsEtablissements(activiteDtoAIndexer);
            }


            return indexeDao.indexeActiviteList(activiteDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Activity reindexing, with the same lookup, false-if-absent rule and copy of stored rights as
     * the other reindexeContenu methods.
     */
    public boolean reindexeContenuActivite(ActiviteDto activiteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(activiteDtoAIndexer.getId());

            // Here false means the id is unknown to the index. After a successful lookup, false
            // can only come from the DAO write.
            if (documentAReindexer == null) {
                return false;
            }

            activiteDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            activiteDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            // The establishment string is reused as stored, so GroupeScolariteBusiness is not
            // queried during content reindexing.
            activiteDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            activiteDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeActivite(activiteDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * RessourceActiviteDto version of the rights-completing indexing path.
     */
    public boolean indexeRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // Blank means null or only whitespace. Any other value, even one that is not a valid
            // id list, is indexed without parsing.
            if (ressourceActiviteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(ressourceActiviteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                ressourceActiviteDtoAIndexer = (RessourceActiviteDto) gererDroitsEtablissements(ressourceActiviteDtoAIndexer);

            return indexeDao.indexeRessourceActivite(ressourceActiviteDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Resources in a list. Each element with blank establishment rights is completed in place
     * before one DAO call.
     */
    public boolean indexeRessourceActiviteList(List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            for (RessourceActiviteDto ressourceActiviteDtoAIndexer : ressourceActiviteDtoListAIndexer) {

                if (ressourceActiviteDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(ressourceActiviteDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                    ressourceActiviteDtoAIndexer = (RessourceActiviteDto) gererDroitsEtablissements(ressourceActiviteDtoAIndexer);
            }

            // All elements, completed or not, are indexed together, and the boolean is the DAO's
            // single answer for the whole list.
            return indexeDao.indexeRessourceActiviteList(ressourceActiviteDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Same stored-rights reindexing, applied to an activity resource.
     */
    public boolean reindexeContenuRessourceActivite(RessourceActiviteDto ressourceActiviteDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(ressourceActiviteDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            ressourceActiviteDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            ressourceActiviteDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            ressourceActiviteDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            ressourceActiviteDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeRessourceActivite(ressourceActiviteDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * MessageMessagerieDto indexing, with the same establishment-rights completion as activities
     * and CahierDeTexteDto.
     */
    public boolean indexeMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // gererDroitsEtablissements reads only the group rights, user rights and
            // IdPorteurProjet, so these have to be filled in before this call for the computation
            // to use them.
            if (messageMessagerieDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(messageMessagerieDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                messageMessagerieDtoAIndexer = (MessageMessagerieDto) gererDroitsEtablissements(messageMessagerieDtoAIndexer);

            return indexeDao.indexeMessageMessagerie(messageMessagerieDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * List form for messages, completing each element's blank establishment rights before one DAO
     * call.
     */
    public boolean indexeMessageMessagerieList(List<MessageMessagerieDto> messageMessagerieDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            for (MessageMessagerieDto messageMessagerieDtoAIndexer : messageMessagerieDtoListAIndexer) {

                if (messageMessagerieDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(messageMessagerieDtoAIndexer.getDroitsEtablissementsFormates().trim()))
                    messageMessagerieDtoAIndexer = (MessageMessagerieDto) gererDroitsEtablissements(messageMessagerieDtoAIndexer);
            }


            return indexeDao.indexeMessageMessagerieList(messageMessagerieDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Reindexes a message's content under the rights already stored for its id.
     */
    public boolean reindexeContenuMessageMessagerie(MessageMessagerieDto messageMessagerieDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(messageMessagerieDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            messageMessagerieDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            messageMessagerieDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            messageMessagerieDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            messageMessagerieDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeMessageMessagerie(messageMessagerieDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Forums, like blogs, are indexed without any rights completion.
     */
    public boolean indexeForum(ForumDto forumDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeForum(forumDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Forum list, passed straight through to the DAO.
     */
    public boolean indexeForumList(List<ForumDto> forumDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeForumList(forumDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Forum reindexing with stored rights, returning false when the id is not indexed.
     */
    public boolean reindexeContenuForum(ForumDto forumDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(forumDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            forumDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            forumDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            forumDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            forumDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeForum(forumDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Forum messages are passed through unchanged, as forums are.
     */
    public boolean indexeMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeMessageForum(messageForumDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Forum message list, passed straight through.
     */
    public boolean indexeMessageForumList(List<MessageForumDto> messageForumDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeMessageForumList(messageForumDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Stored-rights reindexing for a forum message.
     */
    public boolean reindexeContenuMessageForum(MessageForumDto messageForumDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(messageForumDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            messageForumDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            messageForumDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            messageForumDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            messageForumDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeMessageForum(messageForumDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * DocumentDto indexing with establishment-rights completion, with one difference in the
     * emptiness test.
     */
    public boolean indexeDocument(DocumentDto documentDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // Unlike the other completing methods, the value is not trimmed. Null and "" trigger
            // the computation, but a string of only spaces such as "  " is kept and indexed as it
            // is.
            if (documentDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(documentDtoAIndexer.getDroitsEtablissementsFormates()))
                documentDtoAIndexer = (DocumentDto) gererDroitsEtablissements(documentDtoAIndexer);

            // The DTO reaching the DAO is the caller's own object, so the computed rights are
            // visible to the caller after the call.
            return indexeDao.indexeDocument(documentDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Document list, applying the same untrimmed emptiness test to each element.
     */
    public boolean indexeDocumentList(List<DocumentDto> documentDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            for (DocumentDto documentDtoAIndexer : documentDtoListAIndexer) {

                if (documentDtoAIndexer.getDroitsEtablissementsFormates() == null || "".equals(documentDtoAIndexer.getDroitsEtablissementsFormates()))
                    documentDtoAIndexer = (DocumentDto) gererDroitsEtablissements(documentDtoAIndexer);
            }

            // Reached only after every document was checked. A failing computation aborts before
            // any document is indexed by this call.
            return indexeDao.indexeDocumentList(documentDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Stored-rights reindexing for a document.
     */
    public boolean reindexeContenuDocument(DocumentDto documentDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(documentDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            documentDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            documentDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            documentDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            documentDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeDocument(documentDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * ActualiteDto lists go straight to the DAO, and no rights are computed for news items.
     */
    public boolean indexeActuList(List<ActualiteDto> actuDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeActuList(actuDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Single ActualiteDto, passed through unchanged.
     */
    public boolean indexeActu(ActualiteDto actuDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeActu(actuDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Stored-rights reindexing for a news item.
     */
    public boolean reindexeContenuActu(ActualiteDto actuDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(actuDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            actuDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            actuDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            actuDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            actuDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeActu(actuDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Catalogue resources are indexed without rights completion.
     */
    public boolean indexeRessourceCatalogue(RessourceCatalogueDto ressourceCatalogueDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeRessourceCatalogue(ressourceCatalogueDtoAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Catalogue resource list, passed straight through.
     */
    public boolean indexeRessourceCatalogueList(List<RessourceCatalogueDto> ressourceCatalogueDtoListAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.indexeRessourceCatalogueList(ressourceCatalogueDtoListAIndexer);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Stored-rights reindexing for a catalogue resource.
     */
    public boolean reindexeContenuRessourceCatalogue(RessourceCatalogueDto ressourceCatalogueDtoAIndexer) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(ressourceCatalogueDtoAIndexer.getId());

            if (documentAReindexer == null) {
                return false;
            }

            ressourceCatalogueDtoAIndexer.setDroitsGroupesFormates(documentAReindexer.getDroitsGroupesFormates());
            ressourceCatalogueDtoAIndexer.setDroitsUsersFormates(documentAReindexer.getDroitsUsersFormates());
            ressourceCatalogueDtoAIndexer.setDroitsEtablissementsFormates(documentAReindexer.getDroitsEtablissementsFormates());
            ressourceCatalogueDtoAIndexer.setIdPorteurProjet(documentAReindexer.getIdPorteurProjet());

            return indexeDao.indexeRessourceCatalogue(ressourceCatalogueDtoAIndexer);

        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Removes one element from the index by its id and returns the DAO's boolean.
     */
    public boolean supprimeParId(String identifiant) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            // Whatever the DAO returns for an unknown id is passed on, because this method adds no
            // existence check of its own.
            return indexeDao.supprimeParId(identifiant);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Asks the DAO to delete by type with a null porteur code. What a null code means for the
     * filter is decided by the DAO.
     */
    public boolean supprimeParType(String typeElementASupprimerStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.supprimeParType(typeElementASupprimerStr, null);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Uses the same DAO deletion as supprimeParType but supplies a porteur code. The two methods
     * share one DAO entry point and differ only in that second argument.
     */
    public boolean supprimeParTypeEtPorteur(String typeElementASupprimerStr, String codePorteurStr) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {

            return indexeDao.supprimeParType(typeElementASupprimerStr, codePorteurStr);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Deletes each element that the DAO lists for identifiantPorteurDroits, making one
     * supprimeParId call per element.
     */
    public boolean supprimeParIdPorteurDroits(String identifiantPorteurDroits) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {
            // Starts at true so that a null or empty result list yields true.
            boolean retour = true;
            List<? extends DonneesCommunesDto> elementsAReindexerList = indexeDao.getElementParIdPorteurDroits(identifiantPorteurDroits);

            // A null list is treated like an empty one: no deletion happens and true is returned.
            if (elementsAReindexerList != null)
                for (DonneesCommunesDto donneesCommunesDto : elementsAReindexerList) {
                    // The DAO call is placed before && so it always runs; with retour first, the
                    // first false would short-circuit and skip the remaining deletions. Example:
                    // results true, false, true give retour true, then false, then false, and all
                    // three deletions are attempted.
                    retour = indexeDao.supprimeParId(donneesCommunesDto.getId()) && retour;
                }

            // True only when every deletion returned true. An exception midway stops the loop and
            // leaves earlier deletions in place.
            return retour;
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Replaces the rights of one indexed element with the given establishment, group and user id
     * lists.
     */
    public boolean reindexeDroitsElementParId(String idDocumentAReindexer, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {
            DonneesCommunesDto documentAReindexer = indexeDao.getElementParId(idDocumentAReindexer);

            // An unknown id returns false without calling reindexeDroitsElement.
            if (documentAReindexer == null) {
                return false;
            }

            // The DAO takes the lists in the order groups, users, establishments, which differs
            // from this method's parameter order. Keep that mapping when changing either
            // signature.
            return indexeDao.reindexeDroitsElement(documentAReindexer, listeGroupesId, listeUtilisateursId, listeEtablissementsId);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    /**
     * Applies the same three rights lists to every element the DAO returns for this porteur id.
     */
    public boolean reindexeDroitsParIdPorteurDroits(String idElementPorteurDroits, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");

        try {
            boolean retour = true;
            List<? extends DonneesCommunesDto> elementsAReindexerList = indexeDao.getElementParIdPorteurDroits(idElementPorteurDroits);

            // A null list means there is nothing to update, and the result stays true.
            if (elementsAReindexerList != null)
                for (DonneesCommunesDto donneesCommunesDto : elementsAReindexerList) {
                    // Same ordering as in supprimeParIdPorteurDroits, so the DAO call runs for
                    // every element even after a false. The argument order is again groups, users,
                    // establishments.
                    retour = indexeDao.reindexeDroitsElement(donneesCommunesDto, listeGroupesId, listeUtilisateursId, listeEtablissementsId) && retour;
                }

            return retour;
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }
    }

    // Computes the establishment rights from the group and user rights of the element
    private DonneesCommunesDto gererDroitsEtablissements(DonneesCommunesDto donneesCommunesDto) throws ServiceTechniqueException, ServiceFonctionnelleException {

        // Writes the computed establishment string into the given DTO and returns that same
        // object. Callers rely on the returned reference being the argument.
        try {

            // Null input yields null without any call to GroupeScolariteBusiness.
            if (donneesCommunesDto == null) {
                return null;
            }

            // The old value is cleared first, so if parsing or the lookup throws, the DTO is left
            // with an empty establishment string rather than its previous one.
            donneesCommunesDto.setDroitsEtablissementsFormates("");
            // Lists start empty so that missing group or user strings are sent as empty lists,
            // never as null.
            List<Long> listeGroupesId = new ArrayList<Long>();
            List<Long> listeUtilisateursId = new ArrayList<Long>();

            List<Long> listeEtablissementsId = new ArrayList<Long>();

            if (donneesCommunesDto.getDroitsGroupesFormates() != null) {
                listeGroupesId = creeListeLongFromString(donneesCommunesDto.getDroitsGroupesFormates());

            }

            if (donneesCommunesDto.getDroitsUsersFormates() != null) {
                listeUtilisateursId = creeListeLongFromString(donneesCommunesDto.getDroitsUsersFormates());
            }

            // GroupeScolariteBusiness takes users first, then groups, then IdPorteurProjet. This
            // order differs from the group-then-user order used elsewhere in this class.
            listeEtablissementsId = groupeScolariteBusiness.getEtablissementIdListParGroupeEtOuPersonneList(listeUtilisateursId, listeGroupesId, donneesCommunesDto.getIdPorteurProjet());

            // The result is joined with single spaces, matching the format creeListeLongFromString
            // reads. A null list from the call above would fail here and surface as
            // ServiceTechniqueException.
            donneesCommunesDto.setDroitsEtablissementsFormates(creeStringFromListeLong(listeEtablissementsId));

            return donneesCommunesDto;

        } catch (ServiceFonctionnelleException sfe) {
            // Service exceptions from GroupeScolariteBusiness are logged and rethrown unchanged,
            // keeping their type and error code.
            LOGGER.info(sfe.getMessage());
            throw sfe;
        } catch (ServiceTechniqueException ste) {
            LOGGER.error(ste.getMessage());
            throw ste;
        } catch (Exception e) {
            // Other failures, such as a NumberFormatException from a malformed id string, become
            // ServiceTechniqueException.
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }

    }

    // Parses a space-separated list of ids
    private List<Long> creeListeLongFromString(String listeStr) {
        // Null or blank input returns an empty list, never null.
        List<Long> liste = new ArrayList<Long>();
        if (listeStr != null && !"".equals(listeStr.trim())) {
            // Splits on one space character only, so "12 34" gives [12, 34]. A trailing space is
            // harmless because split drops trailing empty strings. Two spaces in a row or a
            // leading space produce an empty token that Long.parseLong rejects with
            // NumberFormatException.
            String[] elements = listeStr.split(" ");
            for (String element : elements) {
                // Each token is trimmed, which removes tabs or line breaks stuck to an id. Any
                // non-numeric token throws NumberFormatException.
                liste.add(Long.parseLong(element.trim()));
            }
        }

        return liste;

    }

    // Joins the ids with single spaces
    private String creeStringFromListeLong(List<Long> liste) {
        // Starts empty, so an empty list returns "", the same value the indexing methods treat as
        // missing rights.
        String listeStr = "";
        // Requires a non-null list, and a null element would throw on toString.
        Iterator<Long> itListe = liste.iterator();
        while (itListe.hasNext()) {
            listeStr += itListe.next().toString();
            // A separator is added only when another id follows, so [7] gives "7" and [7, 9, 11]
            // gives "7 9 11" with no trailing space.
            if (itListe.hasNext()) {
                listeStr += " ";
            }
        }

        return listeStr;
    }

    /**
     * Injection point for the DAO. It has to be called before any indexing, reindexing or deletion
     * method.
     */
    public void setIndexeDao(IndexeDao indexeDao) {
        this.indexeDao = indexeDao;
    }

    /**
     * Injection point for the establishment lookup, used only when rights must be computed.
     */
    public void setGroupeScolariteBusiness(GroupeScolariteBusiness groupeScolariteBusiness) {
        this.groupeScolariteBusiness = groupeScolariteBusiness;
    }
}
