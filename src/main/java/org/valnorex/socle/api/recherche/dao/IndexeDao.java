/*
 * Declares the storage-side indexing calls beneath IndexeBusiness: single and list indexing for
 * the same eleven DTO kinds, deletion by id or by type plus porteur code, lookups that return the
 * shared DonneesCommunesDto, and a rights rewrite applied to one such DTO. There are no
 * reindexeContenu methods at this level. Failures are split into DaoFonctionnelleException and
 * DaoTechniqueException, which the business layer maps to its own service exceptions, as
 * RechercheBusinessImpl shows for search.
 */
package org.valnorex.socle.api.recherche.dao;

import java.util.List;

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
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;

public interface IndexeDao {

    /**
     * Single-item form; every kind below has this and a List counterpart, and each returns a
     * boolean.
     */
    public boolean indexeBlog(BlogDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeBlogList(List<BlogDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeBilletBlog(BilletBlogDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeBilletBlogList(List<BilletBlogDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeCahierDeTexte(CahierDeTexteDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeCahierDeTexteList(List<CahierDeTexteDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeActivite(ActiviteDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeActiviteList(List<ActiviteDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeRessourceActivite(RessourceActiviteDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeRessourceActiviteList(List<RessourceActiviteDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeMessageMessagerie(MessageMessagerieDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeMessageMessagerieList(List<MessageMessagerieDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeForum(ForumDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeForumList(List<ForumDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeMessageForum(MessageForumDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeMessageForumList(List<MessageForumDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeDocument(DocumentDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeDocumentList(List<DocumentDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeActu(ActualiteDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeActuList(List<ActualiteDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeRessourceCatalogue(RessourceCatalogueDto data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    public boolean indexeRessourceCatalogueList(List<RessourceCatalogueDto> data)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    /**
     * Removes by the same String id that getElementParId looks up.
     */
    public boolean supprimeParId(String id)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    /**
     * The only type-based deletion here, and it always needs both a type and a porteur code
     * String; IndexeBusiness offers a one-argument supprimeParType and a supprimeParTypeEtPorteur,
     * but this layer has just this form.
     */
    public boolean supprimeParType(String type, String codePorteurStr)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    /**
     * Returns one DonneesCommunesDto for an id, the type reindexeDroitsElement accepts, so a
     * rights change by element id can be expressed as this lookup followed by that call.
     */
    public DonneesCommunesDto getElementParId(String id)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

    /**
     * Returns a list for one idPorteurDroits, so each returned DonneesCommunesDto needs its own
     * reindexeDroitsElement call; the exceptions are listed in reverse order here, which has no
     * effect.
     */
    public List<DonneesCommunesDto> getElementParIdPorteurDroits(String idPorteurDroits)
            throws DaoFonctionnelleException,
                   DaoTechniqueException;

    /**
     * Takes groups, users, then establishments, not the establishments-first order of the rights
     * methods in IndexeBusiness; with three List<Long> parameters the compiler cannot catch a
     * mix-up.
     */
    public boolean reindexeDroitsElement(DonneesCommunesDto donnee, List<Long> listeGroupesId, List<Long> listeUtilisateursId, List<Long> listeEtablissementsId)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;

}
