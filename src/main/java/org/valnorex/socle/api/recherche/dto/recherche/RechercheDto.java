/*
 * Builds a search request for a Solr index, holding for each content area (blog, news, forum,
 * documents, text notebooks, messaging, catalogue) the text to match in each index field. The
 * constructor fills the inherited getLiensProprieteIndex map, linking each property name to the
 * same index field name that its @Field annotation gives. A caller creates an instance and then
 * calls one prepareRechercheDans* method with a CritereRechercheDto. That method first applies the
 * shared author, visibility and publication-date criteria through ajouteCriteresGeneriques, then
 * copies the search terms into the fields of the chosen scope. Fields a method does not set stay
 * as they were, which is null on a fresh instance.
 */
package org.valnorex.socle.api.recherche.dto.recherche;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.solr.client.solrj.beans.Field;
import org.valnorex.socle.api.recherche.dto.indexation.DonneesCommunesDto;

/**
 * Adds the per-area search fields to the common indexed data of DonneesCommunesDto; every String
 * field here holds either the raw search terms or null.
 */
public class RechercheDto extends DonneesCommunesDto {

	private static final long serialVersionUID = -6125036924357673973L;

	@Field("blog_titre")
	private String titreBlog;

	@Field("blog_titresArticles")
	private String titresArticlesBlog;

	@Field("blog_corpsArticles")
	private String corpsArticlesBlog;

	@Field("actu_titre")
	private String titreActu;

	@Field("actu_article")
	private String articleActu;

	/**
	 * Holds a single Date for the news expiry index field; the prepare methods never set it and
	 * use the range string intervalleDateExpirationActu instead, which the constructor maps to the
	 * same index field.
	 */
	@Field("gen_actu_date_expiration")
	private Date dateExpirationActu;

	/**
	 * Bound to the index field articleId, the one field here whose name carries no area prefix
	 * such as actu_ or blog_.
	 */
	@Field("articleId")
	private String idActu;

	@Field("forum_titre")
	private String titreForum;

	@Field("forum_message")
	private String messageForum;

	@Field("doc_nom")
	private String nomDocument;

	@Field("doc_titre")
	private String titreDocument;

	@Field("doc_corps")
	private String corpsDocument;

	@Field("doc_type")
	private String typeDocument;

	@Field("cahier_nom")
	private String nomCahier;

	@Field("cahier_matiere")
	private String matiereCahier;

	@Field("cahier_groupe")
	private String groupeCahier;
	
	@Field("cahier_activite_titre")
	private String titreActivite;
	
	@Field("cahier_activite_objectif")
	private String objectifActivite;
	
	@Field("cahier_activite_type")
	private String typeActivite;
	
	@Field("cahier_activite_contexte")
	private String contexteActivite;

	@Field("messagerie_sujet")
	private String sujet;
	
	@Field("messagerie_contenu")
	private String contenu;
	
	/**
	 * No prepare method writes etat, so it is never used as a criterion unless a caller sets it
	 * directly.
	 */
	@Field("messagerie_etat")
	private String etat;
	
	@Field("messagerie_dest_TO")
	private String destinatairesTO;
	
	@Field("messagerie_dest_CC")
	private String destinatairesCC;

	@Field("catalogue_ressource_titre")
	private String titreRessource;
	
	private String intervalleDatePublication;

	/**
	 * Range on the news expiry date, mapped to gen_actu_date_expiration; each method that searches
	 * news sets it to "[NOW TO *]", which in Solr date math means expiring now or later.
	 */
	private String intervalleDateExpirationActu;

	private String visibiliteStr;
	
	public RechercheDto() {
		// /////////////////////////////////////////////
		// ///// SERIALISATION VERS SOLR

		// Blog
		getLiensProprieteIndex().put("TitreBlog", "blog_titre");
		getLiensProprieteIndex().put("TitresArticlesBlog",
				"blog_titresArticles");
		getLiensProprieteIndex().put("CorpsArticlesBlog",
				"blog_corpsArticles");

		// Forum
		getLiensProprieteIndex().put("TitreForum", "forum_titre");
		getLiensProprieteIndex().put("MessageForum", "forum_message");

		// Actualites
		getLiensProprieteIndex().put("TitreActu", "actu_titre");
		getLiensProprieteIndex().put("ArticleActu", "actu_article");
		// DateExpirationActu and IntervalleDateExpirationActu both point to
		// gen_actu_date_expiration: one carries the stored Date, the other the search range.
		getLiensProprieteIndex().put("DateExpirationActu",
				"gen_actu_date_expiration");
		getLiensProprieteIndex().put("IdActu", "articleId");

		// Document
		getLiensProprieteIndex().put("NomDocument", "doc_nom");
		getLiensProprieteIndex().put("TitreDocument", "doc_titre");
		getLiensProprieteIndex().put("CorpsDocument", "doc_corps");
		getLiensProprieteIndex().put("TypeDocument", "doc_type");

		// Cahier
		getLiensProprieteIndex().put("NomCahier", "cahier_nom");
		getLiensProprieteIndex().put("MatiereCahier", "cahier_matiere");
		getLiensProprieteIndex().put("GroupeCahier", "cahier_groupe");
		getLiensProprieteIndex().put("TitreActivite", "cahier_activite_titre");
		getLiensProprieteIndex().put("ObjectifActivite", "cahier_activite_objectif");
		getLiensProprieteIndex().put("TypeActivite", "cahier_activite_type");
		getLiensProprieteIndex().put("ContexteActivite", "cahier_activite_contexte");

		// Messagerie
		getLiensProprieteIndex().put("Sujet", "messagerie_sujet");
		getLiensProprieteIndex().put("Contenu", "messagerie_contenu");
		getLiensProprieteIndex().put("Etat", "messagerie_etat");
		getLiensProprieteIndex().put("DestinatairesTO", "messagerie_dest_TO");
		getLiensProprieteIndex().put("DestinatairesCC", "messagerie_dest_CC");
		
		// Catalogue
		getLiensProprieteIndex().put("TitreRessource", "catalogue_ressource_titre");

		// Generiques
		getLiensProprieteIndex().put("IntervalleDatePublication", "gen_date");
		getLiensProprieteIndex().put("IntervalleDateExpirationActu", "gen_actu_date_expiration");
		getLiensProprieteIndex().put("VisibiliteStr", "gen_visibilite");

	}

	/**
	 * Applies the criteria shared by every scope: author last and first name, visibility and
	 * publication range. Both author getters must return non-null strings because trim is called
	 * on them directly.
	 */
	private void ajouteCriteresGeneriques(CritereRechercheDto critereRechercheDto) {

		// Critere contributeur
		String auteurNom = null;
		// A blank or whitespace-only name becomes null, so the author criterion is left unset
		// instead of matching an empty string; "  Dupont " is stored as "Dupont".
		if (!"".equals(critereRechercheDto.getAuteurNomStr().trim())) {
			auteurNom = critereRechercheDto.getAuteurNomStr().trim();
		}

		String auteurPrenom = null;
		if (!"".equals(critereRechercheDto.getAuteurPrenomStr().trim())) {
			auteurPrenom = critereRechercheDto.getAuteurPrenomStr().trim();
		}

		// auteur nom -> S'il existe
		setAuteurNom(auteurNom);
		// auteur prenom -> S'il existe
		setAuteurPrenom(auteurPrenom);

		// Set on every search regardless of the criteria, so each prepared search carries the
		// visibility value "true".
		setVisibiliteStr("true");

		// Critere date publication
		String intervalleSolr = null;
		// The 'Z' is a quoted literal, not a zone pattern, so the formatter prints the
		// default-zone wall time followed by Z; the offset subtraction below makes that wall time
		// equal UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// When neither bound is given, intervalleSolr stays null and no publication range is set.
		// When only one is given, the missing side becomes "*", for example "[* TO max]" or "[min
		// TO *]".
		if (critereRechercheDto.getPublicationMaxDate() != null
				|| critereRechercheDto.getPublicationMinDate() != null) {
			intervalleSolr = "[";
			if (critereRechercheDto.getPublicationMinDate() != null) {
				Date dateMin = critereRechercheDto.getPublicationMinDate();

				// On converti en UTC
				int offset = Calendar.getInstance().getTimeZone()
						.getOffset(dateMin.getTime());
				// The offset is the default zone's offset in milliseconds at that instant. With a
				// zone at UTC+1 the offset is 3600000, so a local 10:00:00 is shifted to 09:00:00
				// and printed as ...T09:00:00Z. The shift is applied with setTime on the Date
				// object the getter returned.
				dateMin.setTime(dateMin.getTime() - offset);
				intervalleSolr += sdf.format(dateMin);
			} else
				intervalleSolr += "*";
			// Solr range syntax needs the spaced TO between the two bounds and square brackets,
			// which make both ends inclusive.
			intervalleSolr += " TO ";
			if (critereRechercheDto.getPublicationMaxDate() != null) {
				Date dateMax = critereRechercheDto.getPublicationMaxDate();

				// On converti en UTC
				int offset = Calendar.getInstance().getTimeZone()
						.getOffset(dateMax.getTime());
				// Same UTC shift as for the lower bound, with the offset computed at the upper
				// bound's own instant.
				dateMax.setTime(dateMax.getTime() - offset);
				intervalleSolr += sdf.format(dateMax);
			} else
				intervalleSolr += "*";
			intervalleSolr += "]";
		}
		// Always called, so a null range here replaces any value left by an earlier call on the
		// same instance.
		setIntervalleDatePublication(intervalleSolr);
	}

	/**
	 * Widest scope: copies the same terms, untrimmed and possibly null, into every text field of
	 * every area except typeDocument and etat, and restricts news to entries not yet expired.
	 */
	public void prepareRechercheDansTout(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setCorpsArticlesBlog(termesARechercher);
		setTitreBlog(termesARechercher);
		setTitresArticlesBlog(termesARechercher);

		// Forum
		setMessageForum(termesARechercher);
		setTitreForum(termesARechercher);

		// Actualites
		setTitreActu(termesARechercher);
		setArticleActu(termesARechercher);
		// Only the news area gets an expiry filter; the other areas are searched regardless of
		// dates beyond the publication range.
		setIntervalleDateExpirationActu("[NOW TO *]");

		// Document
		setNomDocument(termesARechercher);
		setTitreDocument(termesARechercher);
		setCorpsDocument(termesARechercher);

		// Cahier
		setNomCahier(termesARechercher);
		setMatiereCahier(termesARechercher);
		setGroupeCahier(termesARechercher);
		setTitreActivite(termesARechercher);
		setObjectifActivite(termesARechercher);
		setTypeActivite(termesARechercher);
		setContexteActivite(termesARechercher);

		// Messagerie
		setSujet(termesARechercher);
		setContenu(termesARechercher);
		setDestinatairesCC(termesARechercher);
		setDestinatairesTO(termesARechercher);
		
		// Catalogue
		setTitreRessource(termesARechercher);

	}

	/**
	 * Title-like fields only: blog and article titles, forum and news titles, document name and
	 * title, notebook name, subject and group, message subject and catalogue title. Activity
	 * fields and message bodies are left out.
	 */
	public void prepareRechercheDansTitreTout(CritereRechercheDto critereRechercheDto) {

				ajouteCriteresGeneriques(critereRechercheDto);

				// termes a rechercher
				String termesARechercher = critereRechercheDto.getTermesARechercherStr();

				// Blog
				setTitreBlog(termesARechercher);
				setTitresArticlesBlog(termesARechercher);

				// Forum
				setTitreForum(termesARechercher);

				// Actualites
				setTitreActu(termesARechercher);
				setIntervalleDateExpirationActu("[NOW TO *]");

				// Document
				setNomDocument(termesARechercher);
				setTitreDocument(termesARechercher);

				// Cahier
				setNomCahier(termesARechercher);
				setMatiereCahier(termesARechercher);
				setGroupeCahier(termesARechercher);

				// Messagerie
				setSujet(termesARechercher);				
				
				// Catalogue
				setTitreRessource(termesARechercher);

	}

	
	/**
	 * Body-like fields only, though it also includes the activity title and the catalogue resource
	 * title, which prepareRechercheDansTitreTout also sets.
	 */
	public void prepareRechercheDansContenuTout(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setCorpsArticlesBlog(termesARechercher);

		// Forum
		setMessageForum(termesARechercher);

		// Actualites
		setArticleActu(termesARechercher);
		setIntervalleDateExpirationActu("[NOW TO *]");

		// Document
		setCorpsDocument(termesARechercher);

		// Cahier
		setTitreActivite(termesARechercher);
		setObjectifActivite(termesARechercher);
		setTypeActivite(termesARechercher);
		setContexteActivite(termesARechercher);

		// Messagerie
		setContenu(termesARechercher);
		setDestinatairesCC(termesARechercher);
		setDestinatairesTO(termesARechercher);		
		
		// Catalogue
		setTitreRessource(termesARechercher);

	}

	/**
	 * News only, on both title and article text, limited to items whose expiry date is now or
	 * later.
	 */
	public void prepareRechercheDansActu(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Actualites
		setIntervalleDateExpirationActu("[NOW TO *]");
		setTitreActu(termesARechercher);
		setArticleActu(termesARechercher);

	}

	/**
	 * Like prepareRechercheDansActu but matches the news title alone.
	 */
	public void prepareRechercheDansTitreActu(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Actualites
		setIntervalleDateExpirationActu("[NOW TO *]");
		setTitreActu(termesARechercher);

	}

	/**
	 * Like prepareRechercheDansActu but matches the article text alone.
	 */
	public void prepareRechercheDansContenuActu(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Actualites
		setIntervalleDateExpirationActu("[NOW TO *]");
		setArticleActu(termesARechercher);

	}

	/**
	 * Blog scope over the blog title, the article titles and the article bodies.
	 */
	public void prepareRechercheDansBlog(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setCorpsArticlesBlog(termesARechercher);
		setTitreBlog(termesARechercher);
		setTitresArticlesBlog(termesARechercher);

	}

	/**
	 * Matches the blog's own title only, not its article titles.
	 */
	public void prepareRechercheDansTitreBlog(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setTitreBlog(termesARechercher);

	}	
	
	/**
	 * Matches article titles only, through the blog_titresArticles field.
	 */
	public void prepareRechercheDansTitreArticleBilletBlog(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setTitresArticlesBlog(termesARechercher);

	}	
	
	/**
	 * Matches article bodies only, through blog_corpsArticles.
	 */
	public void prepareRechercheDansContenuBilletBlog(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setCorpsArticlesBlog(termesARechercher);

	}
	
	/**
	 * Article titles and bodies without the blog title, unlike prepareRechercheDansBlog.
	 */
	public void prepareRechercheDansBilletBlog(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Blog
		setTitresArticlesBlog(termesARechercher);
		setCorpsArticlesBlog(termesARechercher);

	}

	/**
	 * Document scope over name, title and body; typeDocument is left unset, so no document-type
	 * filter is added here.
	 */
	public void prepareRechercheDansDocument(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Document
		setNomDocument(termesARechercher);
		setTitreDocument(termesARechercher);
		setCorpsDocument(termesARechercher);

	}

	/**
	 * Name and title of documents, excluding the body.
	 */
	public void prepareRechercheDansTitreDocument(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Document
		setNomDocument(termesARechercher);
		setTitreDocument(termesARechercher);

	}	
	
	/**
	 * Document body only.
	 */
	public void prepareRechercheDansContenuDocument(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Document
		setCorpsDocument(termesARechercher);

	}	
	
	/**
	 * Forum scope over both the message text and the topic title.
	 */
	public void prepareRechercheDansForum(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Forum
		setMessageForum(termesARechercher);
		setTitreForum(termesARechercher);

	}

	/**
	 * Forum topic title only.
	 */
	public void prepareRechercheDansTitreForum(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Forum
		setTitreForum(termesARechercher);

	}

	/**
	 * Forum message text only.
	 */
	public void prepareRechercheDansContenuForum(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Forum
		setMessageForum(termesARechercher);

	}	
	
	/**
	 * The notebook's name field, cahier_nom, is what this title scope searches.
	 */
	public void prepareRechercheDansTitreCahierDeTexte(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Cahier
		setNomCahier(termesARechercher);

	}
	
	/**
	 * Subject field of notebooks only.
	 */
	public void prepareRechercheDansMatiereCahierDeTexte(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Cahier
		setMatiereCahier(termesARechercher);

	}

	/**
	 * Searches cahier_groupe, the notebook's group field, for the class criterion.
	 */
	public void prepareRechercheDansClasseCahierDeTexte(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Cahier
		setGroupeCahier(termesARechercher);

	}	
	
	/**
	 * The four activity fields: title, objective, type and context.
	 */
	public void prepareRechercheDansActiviteCahierDeTexte(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Cahier
		setTitreActivite(termesARechercher);
		setObjectifActivite(termesARechercher);
		setTypeActivite(termesARechercher);
		setContexteActivite(termesARechercher);

	}
	
	/**
	 * All seven notebook fields: name, subject, group and the four activity fields.
	 */
	public void prepareRechercheDansCahierDeTexte(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Cahier
		setNomCahier(termesARechercher);
		setMatiereCahier(termesARechercher);
		setGroupeCahier(termesARechercher);
		setTitreActivite(termesARechercher);
		setObjectifActivite(termesARechercher);
		setTypeActivite(termesARechercher);
		setContexteActivite(termesARechercher);

	}	
	
	/**
	 * Message subject only, through messagerie_sujet.
	 */
	public void prepareRechercheDansObjetMessagerie(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Messagerie
		setSujet(termesARechercher);

	}
	
	/**
	 * Message body only, through messagerie_contenu.
	 */
	public void prepareRechercheDansMessageMessagerie(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Messagerie
		setContenu(termesARechercher);

	}	
	
	/**
	 * Both recipient lists, TO and CC, receive the same terms, so a match in either field is
	 * possible.
	 */
	public void prepareRechercheDansDestinatairesMessagerie(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Messagerie
		setDestinatairesCC(termesARechercher);
		setDestinatairesTO(termesARechercher);

	}

	/**
	 * Subject, body and both recipient lists; etat stays unset.
	 */
	public void prepareRechercheDansMessagerie(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Messagerie
		setSujet(termesARechercher);
		setContenu(termesARechercher);
		setDestinatairesCC(termesARechercher);
		setDestinatairesTO(termesARechercher);

	}

	/**
	 * Sets only the catalogue resource title; this method and the next two have identical bodies.
	 */
	public void prepareRechercheDansToutesRessourceCatalogue(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Catalogue
		setTitreRessource(termesARechercher);

	}
	
	public void prepareRechercheDansRessourceCatalogue(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Catalogue
		setTitreRessource(termesARechercher);

	}	
	
	
	/**
	 * Same single catalogue field as the two methods above.
	 */
	public void prepareRechercheDansRessourceGranulaireCatalogue(CritereRechercheDto critereRechercheDto) {

		ajouteCriteresGeneriques(critereRechercheDto);

		// termes a rechercher
		String termesARechercher = critereRechercheDto.getTermesARechercherStr();

		// Catalogue
		setTitreRessource(termesARechercher);

	}

	/**
	 * Drops the first three characters of the inherited id: "xyz42" gives "42". An id of three
	 * characters or fewer, or a null id, gives null, not an empty string.
	 */
	public String getIdSansPrefix() {
		if (getId() != null && getId().length() > 3) {
			return getId().substring(3);
		}
		return null;
	}

	/**
	 * Same three-character rule applied to the inherited rights-holder id; "abc" returns null,
	 * "abcd" returns "d".
	 */
	public String getIdPorteurDroitSansPrefix() {
		if (getIdPorteurDroits() != null && getIdPorteurDroits().length() > 3) {
			return getIdPorteurDroits().substring(3);
		}
		return null;
	}

	public String getTitreBlog() {
		return this.titreBlog;
	}

	public void setTitreBlog(String titreBlog) {
		this.titreBlog = titreBlog;
	}

	public String getTitresArticlesBlog() {
		return this.titresArticlesBlog;
	}

	public void setTitresArticlesBlog(String titresArticlesBlog) {
		this.titresArticlesBlog = titresArticlesBlog;
	}

	public String getCorpsArticlesBlog() {
		return this.corpsArticlesBlog;
	}

	public void setCorpsArticlesBlog(String corpsArticlesBlog) {
		this.corpsArticlesBlog = corpsArticlesBlog;
	}

	public String getTitreActu() {
		return this.titreActu;
	}

	public void setTitreActu(String titreActu) {
		this.titreActu = titreActu;
	}

	public String getArticleActu() {
		return this.articleActu;
	}

	public void setArticleActu(String articleActu) {
		this.articleActu = articleActu;
	}

	public String getIdActu() {
		return this.idActu;
	}

	public void setIdActu(String idActu) {
		this.idActu = idActu;
	}

	public String getTitreForum() {
		return this.titreForum;
	}

	public void setTitreForum(String titreForum) {
		this.titreForum = titreForum;
	}

	public String getMessageForum() {
		return this.messageForum;
	}

	public void setMessageForum(String messageForum) {
		this.messageForum = messageForum;
	}

	public String getNomDocument() {
		return this.nomDocument;
	}

	public void setNomDocument(String nomDocument) {
		this.nomDocument = nomDocument;
	}

	public String getCorpsDocument() {
		return this.corpsDocument;
	}

	public void setCorpsDocument(String corpsDocument) {
		this.corpsDocument = corpsDocument;
	}

	public String getTitreDocument() {
		return this.titreDocument;
	}

	public void setTitreDocument(String titreDocument) {
		this.titreDocument = titreDocument;
	}

	public String getIntervalleDatePublication() {
		return this.intervalleDatePublication;
	}

	public void setIntervalleDatePublication(String intervalleDatePublication) {
		this.intervalleDatePublication = intervalleDatePublication;
	}

	public String getTypeDocument() {
		return this.typeDocument;
	}

	public void setTypeDocument(String typeDocument) {
		this.typeDocument = typeDocument;
	}

	/**
	 * Not set by any prepare method; it is the Date counterpart of the expiry range and shares its
	 * index field.
	 */
	public Date getDateExpirationActu() {
		return dateExpirationActu;
	}

	public void setDateExpirationActu(Date dateExpirationActu) {
		this.dateExpirationActu = dateExpirationActu;
	}

	/**
	 * Returns "[NOW TO *]" after any news-scoped preparation, and null after a scope that does not
	 * touch news, on a fresh instance.
	 */
	public String getIntervalleDateExpirationActu() {
		return intervalleDateExpirationActu;
	}

	public void setIntervalleDateExpirationActu(String intervalleDateExpirationActu) {
		this.intervalleDateExpirationActu = intervalleDateExpirationActu;
	}

	/**
	 * Returns "true" once any prepare method has run, since ajouteCriteresGeneriques sets it
	 * unconditionally.
	 */
	public String getVisibiliteStr() {
		return visibiliteStr;
	}

	public void setVisibiliteStr(String visibiliteStr) {
		this.visibiliteStr = visibiliteStr;
	}

	public String getNomCahier() {
		return nomCahier;
	}

	public void setNomCahier(String nomCahier) {
		this.nomCahier = nomCahier;
	}

	public void setMatiereCahier(String matiereCahier) {
		this.matiereCahier = matiereCahier;
	}

	public String getMatiereCahier() {
		return matiereCahier;
	}

	public void setGroupeCahier(String groupeCahier) {
		this.groupeCahier = groupeCahier;
	}

	public String getGroupeCahier() {
		return groupeCahier;
	}

	public String getTitreActivite() {
		return titreActivite;
	}

	public void setTitreActivite(String titreActivite) {
		this.titreActivite = titreActivite;
	}

	public String getObjectifActivite() {
		return objectifActivite;
	}

	public void setObjectifActivite(String objectifActivite) {
		this.objectifActivite = objectifActivite;
	}

	public String getTypeActivite() {
		return typeActivite;
	}

	public void setTypeActivite(String typeActivite) {
		this.typeActivite = typeActivite;
	}

	public String getContexteActivite() {
		return contexteActivite;
	}

	public void setContexteActivite(String contexteActivite) {
		this.contexteActivite = contexteActivite;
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

	/**
	 * Every catalogue and global search method writes here, so this field is set in more scopes
	 * than any other single field.
	 */
	public void setTitreRessource(String titreRessource) {
		this.titreRessource = titreRessource;
	}

	public String getTitreRessource() {
		return titreRessource;
	}	
	
	
}
