/*
 * Declares the business-layer operations that add, refresh and remove search-index entries for
 * eleven kinds of content, each described by its own DTO. Every content kind gets three methods:
 * one for a single item, one for a list, and a reindexeContenu variant. Removal works by id, by
 * type, by type and porteur code, or by porteur-of-rights id, and rights can be rewritten from
 * three id lists. All methods return a boolean and can fail with the same two service exceptions
 * that RechercheBusinessImpl builds from DAO errors.
 */
package org.valnorex.socle.api.recherche.business;

import java.util.List;

import org.valnorex.socle.api.recherche.dto.indexation.ActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.ActualiteDto;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.CahierDeTexteDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.ForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageMessagerieDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceCatalogueDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface IndexeBusiness {

    /**
     * Single-item form matching IndexeDao.indexeBlog; the same single, list and reindexeContenu
     * trio repeats for each of the other ten kinds, down to RessourceCatalogueDto.
     */
    public boolean indexeBlog(BlogDto data)
            throws ServiceFonctionnelleException,
                   ServiceTechniqueException;

    /**
     * List form of indexeBlog; IndexeDao declares a list counterpart for every kind, so a batch
     * does not have to be split into single calls to reach the DAO.
     */
    public boolean indexeBlogList(List<BlogDto> datas)
            throws ServiceFonctionnelleException,
                   ServiceTechniqueException;

    /**
     * IndexeDao has no reindexeContenu method for any kind, so this variant has no one-to-one DAO
     * counterpart; it takes the same DTO as indexeBlog.
     */
    public boolean reindexeContenuBlog(BlogDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeBilletBlog(BilletBlogDto data)
            throws ServiceFonctionnelleException,
                   ServiceTechniqueException;

    public boolean indexeBilletBlogList(List<BilletBlogDto> datas)
            throws ServiceFonctionnelleException,
                   ServiceTechniqueException;

    public boolean reindexeContenuBilletBlog(BilletBlogDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * From here on the throws clauses list ServiceTechniqueException first; the order of
     * exceptions in a throws clause has no effect on callers.
     */
    public boolean indexeCahierDeTexte(CahierDeTexteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeCahierDeTexteList(List<CahierDeTexteDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuCahierDeTexte(CahierDeTexteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeActivite(ActiviteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeActiviteList(List<ActiviteDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuActivite(ActiviteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeRessourceActivite(RessourceActiviteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeRessourceActiviteList(List<RessourceActiviteDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuRessourceActivite(RessourceActiviteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeMessageMessagerie(MessageMessagerieDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeMessageMessagerieList(List<MessageMessagerieDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuMessageMessagerie(MessageMessagerieDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeForum(ForumDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeForumList(List<ForumDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuForum(ForumDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeMessageForum(MessageForumDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeMessageForumList(List<MessageForumDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuMessageForum(MessageForumDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeDocument(DocumentDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeDocumentList(List<DocumentDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuDocument(DocumentDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeActu(ActualiteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeActuList(List<ActualiteDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuActu(ActualiteDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeRessourceCatalogue(RessourceCatalogueDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean indexeRessourceCatalogueList(List<RessourceCatalogueDto> datas)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    public boolean reindexeContenuRessourceCatalogue(RessourceCatalogueDto data)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * Works on the same String id that IndexeDao.getElementParId looks up and
     * IndexeDao.supprimeParId removes.
     */
    public boolean supprimeParId(String id)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * IndexeDao has only a two-argument supprimeParType(type, codePorteurStr); neither this
     * one-argument form nor supprimeParTypeEtPorteur has a separate DAO method.
     */
    public boolean supprimeParType(String typeElement)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * The porteur code arrives as a String, matching the codePorteurStr parameter of
     * IndexeDao.supprimeParType.
     */
    public boolean supprimeParTypeEtPorteur(String typeElement, String codePorteurStr)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * IndexeDao.getElementParIdPorteurDroits returns a list of DonneesCommunesDto for one such id,
     * so a single value here may concern several index entries.
     */
    public boolean supprimeParIdPorteurDroits(String idPorteurDroits)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * Lists come in the order establishments, groups, users, whereas
     * IndexeDao.reindexeDroitsElement takes groups, users, establishments; all three are
     * List<Long>, so a swap still compiles and arguments must be matched by name, not position.
     */
    public boolean reindexeDroitsElementParId(String id, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

    /**
     * Same three lists in the same order as reindexeDroitsElementParId, keyed by a
     * porteur-of-rights id instead of an element id; IndexeDao.reindexeDroitsElement takes one
     * DonneesCommunesDto at a time, such as those returned by getElementParIdPorteurDroits.
     */
    public boolean reindexeDroitsParIdPorteurDroits(String idPorteurDroits, List<Long> listeEtablissementsId, List<Long> listeGroupesId, List<Long> listeUtilisateursId)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;

}
