/*
 * Feeds and queries a Solr search index through operations inherited from IndexeDaoImplCore. Every
 * typed indexing method, whether it takes one DTO or a list, delegates to the private
 * indexeObject. That method turns each object into a SolrInputDocument with majParametresPourAjout
 * and submits the whole batch in one lancerAjoutSolR call. Each path calls the inherited init
 * before any other core operation. Indexing paths log DaoTechniqueException at error and
 * DaoFonctionnelleException at info, rethrow both unchanged and wrap anything else, while the
 * deletion and lookup paths wrap every exception, those two included, in a new
 * DaoTechniqueException.
 */
package org.valnorex.socle.api.recherche.dao.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.solr.common.SolrInputDocument;
import org.valnorex.socle.api.recherche.dao.IndexeDao;
import org.valnorex.socle.api.recherche.dao.reference.IndexeDaoImplCore;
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
import org.valnorex.socle.core.utils.log.Logger;

/**
 * Implements IndexeDao by adding logging and exception translation around the core operations; it
 * declares no instance fields, so any state that init or the Solr calls rely on lives in the
 * superclass.
 */
public class IndexeDaoImpl
           extends IndexeDaoImplCore implements IndexeDao {

	/**
	 * Shared by all methods; failures inside indexeObject are logged there and then logged again
	 * by the calling method, so one indexing failure produces two log entries.
	 */
	private static final Logger LOGGER = Logger.getLogger(IndexeDaoImpl.class);

	/**
	 * Indexes one blog: indexeObject wraps the DTO in a one-element batch, and the boolean
	 * returned is whatever lancerAjoutSolR reported for that batch.
	 */
	public boolean indexeBlog(final BlogDto blogDtoAIndexer) throws DaoTechniqueException,
                                                                                              DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		// Stays false only if the core add reports false; on any exception the method throws
		// instead of returning.
		boolean retour = false;

		/* Tentative d'indexation du blog */
		try {
			retour = indexeObject(blogDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			// A technical failure is logged by message only, without stack trace, and rethrown as
			// the same instance so callers still see the original type.
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			// Functional failures are logged at info level rather than error before being rethrown
			// unchanged.
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			// Any other exception is logged with its stack trace and converted, so callers only
			// face the two declared DAO exception types.
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Indexes a list of blogs as one batch; the list reaches indexeObject typed as Object, where
	 * the instanceof List test selects the per-element conversion branch.
	 */
	public boolean indexeBlogList(final List<BlogDto> blogDtoListAIndexer) throws DaoTechniqueException,
                                                                                                  DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des blogs */
		try {

			// An empty list produces an empty batch that is still handed to lancerAjoutSolR; a
			// null list fails the instanceof List test and is converted as if it were one object.
			retour = indexeObject(blogDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Same path as indexeBlog for a single blog entry: one DTO, one SolrInputDocument, one add
	 * call, with the same logging and rethrow rules.
	 */
	public boolean indexeBilletBlog(final BilletBlogDto billetBlogDtoAIndexer) throws DaoTechniqueException,
                                                                                                                DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation du billet */
		try {

			retour = indexeObject(billetBlogDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * All entries go into one batch, so a failure while converting any element stops the method
	 * before anything from this call is submitted.
	 */
	public boolean indexeBilletBlogList(final List<BilletBlogDto> billetBlogDtoListAIndexer) throws DaoTechniqueException,
                                                                                                                    DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des billets */
		try {

			retour = indexeObject(billetBlogDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Indexes one CahierDeTexteDto; the result is true or false exactly as lancerAjoutSolR returns
	 * it for the one-document batch.
	 */
	public boolean indexeCahierDeTexte(final CahierDeTexteDto cahierDeTexteDtoAIndexer) throws DaoTechniqueException,
                                                                                                                              DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation de la fiche */
		try {
			retour = indexeObject(cahierDeTexteDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Every CahierDeTexteDto is converted in list order before the single submission, so the batch
	 * keeps the caller's ordering.
	 */
	public boolean indexeCahierDeTexteList(final List<CahierDeTexteDto> cahierDeTexteDtoListAIndexer)
                                                                                                           throws DaoTechniqueException,
                                                                                                                  DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des fiches */
		try {

			retour = indexeObject(cahierDeTexteDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * The DTO type is not checked here; indexeObject accepts any Object, so which fields end up in
	 * the Solr document depends on majParametresPourAjout.
	 */
	public boolean indexeActivite(final ActiviteDto activiteDtoAIndexer) throws DaoTechniqueException, DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation de l'activite */
		try {
			retour = indexeObject(activiteDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * The generic element type is erased at runtime, and indexeObject casts the list to
	 * List<Object> without checking the elements.
	 */
	public boolean indexeActiviteList(final List<ActiviteDto> activiteDtoListAIndexer) throws DaoTechniqueException,
                                                                                                                 DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des activites */
		try {
			retour = indexeObject(activiteDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * A null argument is not rejected here and is passed through indexeObject to
	 * majParametresPourAjout as a single object.
	 */
	public boolean indexeRessourceActivite(final RessourceActiviteDto ressourceActiviteDtoAIndexer)
                                                                                                                           throws DaoTechniqueException,
                                                                                                                                  DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation de la ressource_activite */
		try {
			retour = indexeObject(ressourceActiviteDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Whatever the list size, the whole list results in exactly one lancerAjoutSolR call.
	 */
	public boolean indexeRessourceActiviteList(final List<RessourceActiviteDto> ressourceActiviteDtoListAIndexer)
                                                                                                                            throws DaoTechniqueException,
                                                                                                                                   DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des ressources_activites */
		try {
			retour = indexeObject(ressourceActiviteDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Like its siblings, this goes through indexeObject, which builds a fresh batch on each call,
	 * so nothing accumulates between calls.
	 */
	public boolean indexeMessageMessagerie(final MessageMessagerieDto messageMessagerieDtoAIndexer)
                                                                                                                       throws DaoTechniqueException,
                                                                                                                              DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation du MessageMessagerie */
		try {
			retour = indexeObject(messageMessagerieDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Returns the single boolean from the batch add, so a true result covers the whole list rather
	 * than reporting per message.
	 */
	public boolean indexeMessageMessagerieList(final List<MessageMessagerieDto> messageMessagerieDtoListAIndexer)
                                                                                                                                throws DaoTechniqueException,
                                                                                                                                       DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des messagesMessagerie */
		try {
			retour = indexeObject(messageMessagerieDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Follows the single-object pattern: debug trace, delegation to indexeObject, and the
	 * three-way catch that keeps the declared exception types.
	 */
	public boolean indexeForum(final ForumDto forumDtoAIndexer) throws DaoTechniqueException, DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation du forum */
		try {
			retour = indexeObject(forumDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Forums are submitted together; one failing conversion prevents the add for the entire list.
	 */
	public boolean indexeForumList(final List<ForumDto> forumDtoListAIndexer) throws DaoTechniqueException,
                                                                                                          DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des forums */
		try {
			retour = indexeObject(forumDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * One MessageForumDto becomes a one-document batch, exactly as in the other single-object
	 * methods.
	 */
	public boolean indexeMessageForum(final MessageForumDto messageForumDtoAIndexer) throws DaoTechniqueException,
                                                                                                                         DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation du message forum */
		try {
			retour = indexeObject(messageForumDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * The list of forum messages is converted element by element in order, then added in one call.
	 */
	public boolean indexeMessageForumList(final List<MessageForumDto> messageForumDtoListAIndexer)
                                                                                                              throws DaoTechniqueException,
                                                                                                                     DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des messages forum */
		try {
			retour = indexeObject(messageForumDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Indexes one DocumentDto through the shared indexeObject path; nothing specific to documents
	 * is done in this class.
	 */
	public boolean indexeDocument(final DocumentDto documentDtoAIndexer) throws DaoTechniqueException,
                                                                                                            DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation du Document */
		try {
			retour = indexeObject(documentDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Batch variant for documents; an empty list still triggers init and an add call with no
	 * documents.
	 */
	public boolean indexeDocumentList(final List<DocumentDto> documentDtoListAIndexer) throws DaoTechniqueException,
                                                                                                                    DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des documents */
		try {
			retour = indexeObject(documentDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Indexes one ActualiteDto; the return value and exception handling match the other
	 * single-object methods.
	 */
	public boolean indexeActu(final ActualiteDto actuDtoAIndexer) throws DaoTechniqueException, DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation de l'actualite */
		try {
			retour = indexeObject(actuDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * List variant for ActualiteDto, sent as a single batch in list order.
	 */
	public boolean indexeActuList(final List<ActualiteDto> actuDtoListAIndexer) throws DaoTechniqueException,
                                                                                                               DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des actualites */
		try {
			retour = indexeObject(actuDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Indexes one RessourceCatalogueDto through indexeObject.
	 */
	public boolean indexeRessourceCatalogue(final RessourceCatalogueDto ressourceCatalogueDtoAIndexer)
                                                                                                                           throws DaoTechniqueException,
                                                                                                                                  DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation de la ressource du catalogue */
		try {
			retour = indexeObject(ressourceCatalogueDtoAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * List variant for catalogue resources; the result reflects the one add call covering all of
	 * them.
	 */
	public boolean indexeRessourceCatalogueList(final List<RessourceCatalogueDto> ressourceCatalogueDtoListAIndexer)
                                                                                                                            throws DaoTechniqueException,
                                                                                                                                   DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		/* Tentative d'indexation des ressources du catalogue */
		try {
			retour = indexeObject(ressourceCatalogueDtoListAIndexer);
		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Lancer la suppression dans SolR à partir de l'identifiant de l'objet.
	 */
	public boolean supprimeParId(final String identifiant) throws DaoTechniqueException, DaoFonctionnelleException {

		// The whole body, init included, sits inside one catch of Exception, so a
		// DaoFonctionnelleException from the core is wrapped into a DaoTechniqueException rather
		// than rethrown as is.
		try {
			LOGGER.debug("Entree dans la methode");
			boolean retour = false;

			// init runs on every call before the delete, the same ordering indexeObject uses
			// before building documents.
			super.init();

			// The boolean comes straight from lancerSuppressionSolr for this identifier; the
			// initial false is always overwritten when no exception occurs.
			retour = super.lancerSuppressionSolr(identifiant);

			return retour;

		} catch (final Exception e) {

			// Unlike the indexing paths, only the message is logged, at error level, with no
			// distinction between technical and functional failures.
			LOGGER.error(e.getMessage());
			throw new DaoTechniqueException(e.getMessage(), e);
		}
	}

	/**
	 * Lancer la suppression dans SolR à partir du type de l'objet.
	 */
	public boolean supprimeParType(final String typeElementASupprimerStr, final String codePorteurStr)
                                                                                                                                    throws DaoTechniqueException,
                                                                                                                                           DaoFonctionnelleException {

		// Both strings are passed unchanged to lancerSuppressionSolrByType, with no null or empty
		// check in this method.
		try {
			LOGGER.debug("Entree dans la methode");
			boolean retour = false;

			super.init();

			retour = super.lancerSuppressionSolrByType(typeElementASupprimerStr, codePorteurStr);

			return retour;

		} catch (final Exception e) {

			LOGGER.error(e.getMessage());
			// Every failure, the declared DAO exceptions included, becomes a fresh
			// DaoTechniqueException whose cause is the original exception.
			throw new DaoTechniqueException(e.getMessage(), e);
		}
	}

	/**
	 * Lancer la recherche dans SolR à partir de l'identifiant de l'objet.
	 */
	@Override
  public DonneesCommunesDto getElementParId(final String idDocument) throws DaoFonctionnelleException,
                                                                                                                                                DaoTechniqueException {

		try {
			LOGGER.debug("Entree dans la methode");

			// init runs before the lookup, and whatever the core returns, null included, is handed
			// back as is.
			super.init();

			// The super prefix is required: without it this call would resolve to this override
			// and recurse until the stack overflows.
			return super.getElementParId(idDocument);

		} catch (final Exception e) {

			LOGGER.error(e.getMessage());
			throw new DaoTechniqueException(e.getMessage(), e);
		}
	}

	/**
	 * Lancer la recherche dans SolR à partir de l'identifiant du porteur des droits.
	 */
	@Override
  public List<DonneesCommunesDto> getElementParIdPorteurDroits(final String idPorteurDroits) throws DaoFonctionnelleException,
                                                                                                    DaoTechniqueException {

		try {
			LOGGER.debug("Entree dans la methode");

			super.init();

			// Same super-qualified delegation as getElementParId; the list is returned directly as
			// the core produced it, with no filtering in this method.
			return super.getElementParIdPorteurDroits(idPorteurDroits);

		} catch (final Exception e) {

			LOGGER.error(e.getMessage());
			throw new DaoTechniqueException(e.getMessage(), e);
		}
	}

	/**
	 * Mettre à jour les droits de l'objet et le réindexer.
	 */
	public boolean reindexeDroitsElement(final DonneesCommunesDto donneesCommunesDto,
                                       final List<Long> listeGroupesId,
                                       final List<Long> listeUtilisateursId,
                                       final List<Long> listeEtablissementsId)
                       throws DaoTechniqueException, DaoFonctionnelleException {

		LOGGER.debug("Entree dans la methode");
		boolean retour = false;

		try {
			// init is called here and again inside indexeObject, so one reindex runs it twice.
			super.init();

			// Joins group ids with single spaces and no trailing separator, e.g. [3, 17, 42] gives
			// "3 17 42" and [5] gives "5"; a null or empty list leaves "".
			String groupesStr = "";
			if (listeGroupesId != null) {
				final Iterator<Long> itListeGroupes = listeGroupesId.iterator();
				while (itListeGroupes.hasNext()) {
					// A null element in the list fails unboxing for Long.toString, and the
					// resulting NullPointerException is wrapped in a DaoTechniqueException by the
					// last catch.
					groupesStr += Long.toString(itListeGroupes.next());
					// The separator is added only when another id follows, which is what avoids a
					// trailing space.
					if (itListeGroupes.hasNext()) {
						groupesStr += " ";
					}
				}
			}

			// Same joining rule for user ids, built independently so an empty or null user list
			// does not affect the other strings.
			String usersStr = "";
			if (listeUtilisateursId != null) {
				final Iterator<Long> itListeUtilisateurs = listeUtilisateursId.iterator();
				while (itListeUtilisateurs.hasNext()) {
					usersStr += Long.toString(itListeUtilisateurs.next());
					if (itListeUtilisateurs.hasNext()) {
						usersStr += " ";
					}
				}
			}

			// Same joining rule for establishment ids.
			String etablissementsStr = "";
			if (listeEtablissementsId != null) {
				final Iterator<Long> itListeEtablissements = listeEtablissementsId.iterator();
				while (itListeEtablissements.hasNext()) {
					etablissementsStr += Long.toString(itListeEtablissements.next());
					if (itListeEtablissements.hasNext()) {
						etablissementsStr += " ";
					}
				}
			}

			// The caller's DTO is modified in place, and only after all three strings are built,
			// so a failure in any join leaves it untouched; a null DTO fails here and is wrapped
			// like any other unexpected exception.
			donneesCommunesDto.setDroitsGroupesFormates(groupesStr);
			donneesCommunesDto.setDroitsUsersFormates(usersStr);
			donneesCommunesDto.setDroitsEtablissementsFormates(etablissementsStr);

			// The updated DTO then goes through the same conversion and add path as the typed
			// indexing methods.
			retour = indexeObject(donneesCommunesDto);

		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			// This three-way catch mirrors the indexing methods, so unlike the deletion and lookup
			// methods a functional failure keeps its type.
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}

		return retour;
	}

	/**
	 * Lancer l'indexation dans SolR.
	 */
	private boolean indexeObject(final Object objetAIndexer) throws DaoTechniqueException,
                                                                                     DaoFonctionnelleException {
		try {
			LOGGER.debug("Entree dans la methode");
			// A new batch is created per call and filled in input order, so documents are
			// submitted in the order of the list.
			final List<SolrInputDocument> solrInputDocumentList = new ArrayList<SolrInputDocument>();
			boolean retour = false;

			// init precedes the first majParametresPourAjout call on every invocation.
			super.init();

			// The runtime instanceof test, not the declared DTO type, decides the branch; null
			// fails it and lands in the else branch.
			if (objetAIndexer instanceof List) {
				// Unchecked cast: element types are not verified, and each element is simply
				// passed to majParametresPourAjout as an Object.
				final List<Object> listeObjetsAIndexer = (List<Object>) objetAIndexer;

				// For a non-null but empty list the loop is skipped and an empty batch reaches
				// lancerAjoutSolR.
				if ((listeObjetsAIndexer != null) && (listeObjetsAIndexer.size() > 0)) {

					for (final Object objet : listeObjetsAIndexer) {

						// A conversion failure on any element aborts the loop and skips the add,
						// so this call submits no partial batch.
						final SolrInputDocument solrInputDocument = super.majParametresPourAjout(objet);

						solrInputDocumentList.add(solrInputDocument);
					}
				}
			} else {

				// A single object becomes a one-element batch, letting both branches share the one
				// add call below.
				final SolrInputDocument solrInputDocument = super.majParametresPourAjout(objetAIndexer);

				solrInputDocumentList.add(solrInputDocument);
			}

			// The returned boolean is exactly the core's answer for the whole batch.
			retour = super.lancerAjoutSolR(solrInputDocumentList);

			return retour;

		} catch (final DaoTechniqueException e) {
			LOGGER.error(e.getMessage());
			throw e;
		} catch (final DaoFonctionnelleException e) {
			LOGGER.info(e.getMessage());
			throw e;
		} catch (final Exception e) {
			// Non-DAO exceptions, runtime ones included, are logged with their stack trace and
			// wrapped, so this method only lets the two declared DAO exceptions escape.
			LOGGER.error(e.getMessage(), e);
			throw new DaoTechniqueException(e.getMessage(), e);
		}
	}
}
