/*
 * Checks IndexeBusinessImpl against a real Solr for each of the eleven content types in the types
 * table. It covers single and list indexing, text reindexing that keeps the stored rights,
 * deletion by id, by type, by type and project holder, and by rights holder. It also covers rights
 * updates and the establishment rights that indexing computes from the directory set up in
 * AvecSolr. Each test writes through indexeBusiness and reads back through
 * indexeDao.getElementParId, compte or ids. echoueSurLeBlog1 builds a second business object whose
 * DAO refuses BL_1, to show that one failed element makes the result false while the others are
 * still processed.
 */
package org.valnorex.socle.api.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.valnorex.socle.api.recherche.business.impl.IndexeBusinessImpl;
import org.valnorex.socle.api.recherche.dao.impl.IndexeDaoImpl;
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
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.utils.SolRFactory;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.config.ConfigAppli;

/**
 * AvecSolr.vide empties the index before each test, so the counts and id lists below only see what
 * that test indexed.
 */
public class IndexeBusinessTest extends AvecSolr {

    /**
     * A function to boolean that may throw checked exceptions. The java.util.function types cannot
     * throw them, so the indexeBusiness method references, which declare exceptions, would not fit
     * those types.
     */
    private interface Appel<T> {
        boolean appelle(T donnees) throws Exception;
    }

    /** Un type de contenu : sa DTO, un de ses champs de texte et les methodes d'IndexeBusiness qui l'indexent. */
    private static final class Type<T extends DonneesCommunesDto> {
        /**
         * Gives a new, empty DTO for each call to cree.
         */
        final Supplier<T> dto;
        /**
         * Prefix plus number forms the id, e.g. "BL_" and 1 give "BL_1"; prefixes differ by type,
         * so ids never collide across types.
         */
        final String prefixe;
        final String type;
        /**
         * Setter and getter of one text field of the DTO, used to check that the text survives
         * indexing and reading back.
         */
        final BiConsumer<T, String> ecritTexte;
        final Function<T, String> litTexte;
        final Appel<T> indexe;
        /**
         * Takes the list variant so lesListesSontToutesIndexees can index several contents of one
         * type in a single call.
         */
        final Appel<List<T>> indexeListe;
        /**
         * Used by the reindexing test, which expects text replaced and stored rights kept.
         */
        final Appel<T> reindexeContenu;

        Type(Supplier<T> dto, String prefixe, String type, BiConsumer<T, String> ecritTexte, Function<T, String> litTexte,
             Appel<T> indexe, Appel<List<T>> indexeListe, Appel<T> reindexeContenu) {
            this.dto = dto;
            this.prefixe = prefixe;
            this.type = type;
            this.ecritTexte = ecritTexte;
            this.litTexte = litTexte;
            this.indexe = indexe;
            this.indexeListe = indexeListe;
            this.reindexeContenu = reindexeContenu;
        }

        /**
         * For the blog type, cree(2, "deux") gives a BlogDto with id "BL_2", type "BLOG", title
         * "deux" and the defaults from contenu.
         */
        T cree(int numero, String texte) {
            T contenu = Exemple.contenu(dto.get(), prefixe + numero, type);
            ecritTexte.accept(contenu, texte);
            return contenu;
        }
    }

    /**
     * The method references are bound to indexeBusiness, which AvecSolr declares. Superclass field
     * initializers run before this one, so indexeBusiness is already set here.
     */
    private final List<Type<?>> types = Arrays.<Type<?>>asList(
            new Type<BlogDto>(BlogDto::new, "BL_", "BLOG", BlogDto::setTitreBlog, BlogDto::getTitreBlog,
                    indexeBusiness::indexeBlog, indexeBusiness::indexeBlogList, indexeBusiness::reindexeContenuBlog),
            new Type<BilletBlogDto>(BilletBlogDto::new, "BI_", "BILLET_BLOG", BilletBlogDto::setCorpsArticlesBlog, BilletBlogDto::getCorpsArticlesBlog,
                    indexeBusiness::indexeBilletBlog, indexeBusiness::indexeBilletBlogList, indexeBusiness::reindexeContenuBilletBlog),
            new Type<CahierDeTexteDto>(CahierDeTexteDto::new, "CA_", "CAHIER_DE_TEXTE", CahierDeTexteDto::setMatiereCahier, CahierDeTexteDto::getMatiereCahier,
                    indexeBusiness::indexeCahierDeTexte, indexeBusiness::indexeCahierDeTexteList, indexeBusiness::reindexeContenuCahierDeTexte),
            new Type<ActiviteDto>(ActiviteDto::new, "AV_", "ACTIVITE", ActiviteDto::setObjectifActivite, ActiviteDto::getObjectifActivite,
                    indexeBusiness::indexeActivite, indexeBusiness::indexeActiviteList, indexeBusiness::reindexeContenuActivite),
            new Type<RessourceActiviteDto>(RessourceActiviteDto::new, "RA_", "RESSOURCE_ACTIVITE", RessourceActiviteDto::setNomRessource, RessourceActiviteDto::getNomRessource,
                    indexeBusiness::indexeRessourceActivite, indexeBusiness::indexeRessourceActiviteList, indexeBusiness::reindexeContenuRessourceActivite),
            new Type<MessageMessagerieDto>(MessageMessagerieDto::new, "MM_", "MESSAGE_MESSAGERIE", MessageMessagerieDto::setContenu, MessageMessagerieDto::getContenu,
                    indexeBusiness::indexeMessageMessagerie, indexeBusiness::indexeMessageMessagerieList, indexeBusiness::reindexeContenuMessageMessagerie),
            new Type<ForumDto>(ForumDto::new, "FO_", "FORUM", ForumDto::setTitreForum, ForumDto::getTitreForum,
                    indexeBusiness::indexeForum, indexeBusiness::indexeForumList, indexeBusiness::reindexeContenuForum),
            new Type<MessageForumDto>(MessageForumDto::new, "MF_", "MESSAGE_FORUM", MessageForumDto::setMessageForum, MessageForumDto::getMessageForum,
                    indexeBusiness::indexeMessageForum, indexeBusiness::indexeMessageForumList, indexeBusiness::reindexeContenuMessageForum),
            new Type<DocumentDto>(DocumentDto::new, "DO_", "DOCUMENT", DocumentDto::setTitreDocument, DocumentDto::getTitreDocument,
                    indexeBusiness::indexeDocument, indexeBusiness::indexeDocumentList, indexeBusiness::reindexeContenuDocument),
            new Type<ActualiteDto>(ActualiteDto::new, "AC_", "ACTU", ActualiteDto::setArticleActu, ActualiteDto::getArticleActu,
                    indexeBusiness::indexeActu, indexeBusiness::indexeActuList, indexeBusiness::reindexeContenuActu),
            new Type<RessourceCatalogueDto>(RessourceCatalogueDto::new, "RC_", "RESSOURCE_CATALOGUE", RessourceCatalogueDto::setTitreRessource, RessourceCatalogueDto::getTitreRessource,
                    indexeBusiness::indexeRessourceCatalogue, indexeBusiness::indexeRessourceCatalogueList, indexeBusiness::reindexeContenuRessourceCatalogue));

    @Test
    public void chaqueTypeEstIndexeAvecLesChampsDeSaDto() throws Exception {
        TimeZone fuseau = TimeZone.getDefault();
        // The date round trip below runs under a fixed default zone. The finally block restores
        // the previous zone, so later tests in the same JVM are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            for (Type<?> type : types) {
                verifieIndexation(type);
            }
        } finally {
            TimeZone.setDefault(fuseau);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends DonneesCommunesDto> void verifieIndexation(Type<T> type) throws Exception {
        // Tags and an entity in the input; the assertion on the text expects the stored field to
        // read back as "Sortie à la ferme" for every type's chosen field.
        T contenu = type.cree(1, "<p>Sortie &agrave; la <b>ferme</b></p>");
        // A fixed instant in milliseconds, so the comparison after the read-back can use exact
        // equality.
        contenu.setDatePublication(new Date(1718000000000L));
        assertTrue(type.type, type.indexe.appelle(contenu));

        DonneesCommunesDto lu = indexeDao.getElementParId(type.prefixe + 1);
        // The DAO is expected to rebuild the same concrete DTO class that was indexed, not only
        // the common base type.
        assertEquals(type.type, contenu.getClass(), lu.getClass());
        // The unchecked cast holds because the previous assertion has just checked that the class
        // is the same.
        assertEquals(type.type, "Sortie à la ferme", type.litTexte.apply((T) lu));
        assertEquals(type.type, new Date(1718000000000L), lu.getDatePublication());
        assertEquals(type.type, Boolean.TRUE, lu.getVisibilite());
        assertEquals(type.type, "0", lu.getDroitsGroupesFormates());
    }

    @Test
    public void lesListesSontToutesIndexees() throws Exception {
        for (Type<?> type : types) {
            indexeListe(type);
        }
        // Two contents for each of the 11 types, so 22 documents; the empty start from vide makes
        // this exact.
        assertEquals(2 * types.size(), compte("*:*"));
    }

    private <T extends DonneesCommunesDto> void indexeListe(Type<T> type) throws Exception {
        // Both calls to cree use the same type, so the two ids are prefix+1 and prefix+2.
        assertTrue(type.type, type.indexeListe.appelle(Arrays.asList(type.cree(1, "un"), type.cree(2, "deux"))));
    }

    @Test
    public void leTexteDesDocumentsEtDesRessourcesEstExtrait() throws Exception {
        DocumentDto document = Exemple.contenu(new DocumentDto(), "DO_1", "DOCUMENT");
        // The HTML has a title and a body. The assertions expect a search on the body word to find
        // DO_1 and no doc_corps match for "html", so the tags themselves do not reach that field.
        document.setCorpsDocument(new ByteArrayInputStream(
                "<html><head><title>Menu</title></head><body><p>Gratin de courgettes</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        indexeBusiness.indexeDocument(document);
        RessourceActiviteDto ressource = Exemple.contenu(new RessourceActiviteDto(), "RA_1", "RESSOURCE_ACTIVITE");
        // Plain bytes with accented letters; the last assertion finds it with "geometrie" typed
        // without accent in cahier_ressource_contenu.
        ressource.setContenuRessource(new ByteArrayInputStream("Exercices de géométrie".getBytes(StandardCharsets.UTF_8)));
        indexeBusiness.indexeRessourceActivite(ressource);
        document = Exemple.contenu(new DocumentDto(), "DO_2", "DOCUMENT");
        document.setCorpsDocument(new ByteArrayInputStream(
                ("<html><body><p>" + "Menu de la semaine. ".repeat(6000) + "Tartiflette</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        indexeBusiness.indexeDocument(document);

        assertEquals("DO_1", ids(critere("courgettes"), "location_contenu_document"));
        assertEquals("DO_2", ids(critere("tartiflette"), "location_contenu_document"));
        assertEquals(0, compte("doc_corps:html"));
        assertEquals(1, compte("cahier_ressource_contenu:geometrie"));
    }

    @Test
    public void lesDroitsEtablissementsSontCalculesDepuisLAnnuaire() throws Exception {
        // Each of these five types is indexed once alone and once through its list method; all ten
        // are expected to get the same establishment rights.
        CahierDeTexteDto cahier = droits(new CahierDeTexteDto(), "CA_1", "CAHIER_DE_TEXTE");
        ActiviteDto activite = droits(new ActiviteDto(), "AV_1", "ACTIVITE");
        RessourceActiviteDto ressource = droits(new RessourceActiviteDto(), "RA_1", "RESSOURCE_ACTIVITE");
        MessageMessagerieDto message = droits(new MessageMessagerieDto(), "MM_1", "MESSAGE_MESSAGERIE");
        DocumentDto document = droits(new DocumentDto(), "DO_1", "DOCUMENT");
        indexeBusiness.indexeCahierDeTexte(cahier);
        indexeBusiness.indexeActivite(activite);
        indexeBusiness.indexeRessourceActivite(ressource);
        indexeBusiness.indexeMessageMessagerie(message);
        indexeBusiness.indexeDocument(document);
        indexeBusiness.indexeCahierDeTexteList(Arrays.asList(droits(new CahierDeTexteDto(), "CA_2", "CAHIER_DE_TEXTE")));
        indexeBusiness.indexeActiviteList(Arrays.asList(droits(new ActiviteDto(), "AV_2", "ACTIVITE")));
        indexeBusiness.indexeRessourceActiviteList(Arrays.asList(droits(new RessourceActiviteDto(), "RA_2", "RESSOURCE_ACTIVITE")));
        indexeBusiness.indexeMessageMessagerieList(Arrays.asList(droits(new MessageMessagerieDto(), "MM_2", "MESSAGE_MESSAGERIE")));
        indexeBusiness.indexeDocumentList(Arrays.asList(droits(new DocumentDto(), "DO_2", "DOCUMENT")));
        DocumentDto donne = droits(new DocumentDto(), "DO_3", "DOCUMENT");
        donne.setDroitsEtablissementsFormates("500");
        // DO_3 arrives with establishment rights already set to "500".
        indexeBusiness.indexeDocument(donne);

        for (String id : Arrays.asList("CA_1", "AV_1", "RA_1", "MM_1", "DO_1", "CA_2", "AV_2", "RA_2", "MM_2", "DO_2")) {
            // From the AvecSolr directory, user 7 gives 200 and 300, group 10 gives 100, and group
            // 11 gives nothing. The expected order lists the user's establishments before the
            // group's.
            assertEquals(id, "200 300 100", indexeDao.getElementParId(id).getDroitsEtablissementsFormates());
        }
        // Rights given on the DTO are kept as they are, not replaced by the computed "200 300
        // 100".
        assertEquals("500", indexeDao.getElementParId("DO_3").getDroitsEtablissementsFormates());
    }

    /**
     * Replaces the group rights "0" set by contenu with groups 10 and 11, and adds user 7;
     * establishment rights stay unset unless the caller sets them.
     */
    private <T extends DonneesCommunesDto> T droits(T contenu, String id, String type) {
        Exemple.contenu(contenu, id, type);
        contenu.setDroitsGroupesFormates("10 11");
        contenu.setDroitsUsersFormates("7");
        return contenu;
    }

    @Test
    public void laReindexationDuContenuGardeLesDroitsEtLePorteurDeProjet() throws Exception {
        for (Type<?> type : types) {
            reindexeContenu(type);
        }
        // BL_9 was never indexed: reindexing its content returns false and, as the next line
        // checks, creates no document.
        assertFalse(indexeBusiness.reindexeContenuBlog(Exemple.contenu(new BlogDto(), "BL_9", "BLOG")));
        assertNull(indexeDao.getElementParId("BL_9"));
    }

    @SuppressWarnings("unchecked")
    private <T extends DonneesCommunesDto> void reindexeContenu(Type<T> type) throws Exception {
        T ancien = type.cree(1, "ancien");
        ancien.setDroitsGroupesFormates("5");
        ancien.setDroitsUsersFormates("6");
        // The old version carries group, user and establishment rights plus a project holder, all
        // of which the reindexing must keep.
        ancien.setDroitsEtablissementsFormates("50");
        ancien.setIdPorteurProjet("P1");
        // The return value is not checked here; the indexing itself is covered by
        // chaqueTypeEstIndexeAvecLesChampsDeSaDto.
        type.indexe.appelle(ancien);
        T nouveau = type.cree(1, "nouveau");
        // The new version has the same id and new text, group rights forced to null and no user,
        // establishment or project holder values. The kept values can therefore only come from the
        // stored document.
        nouveau.setDroitsGroupesFormates(null);

        assertTrue(type.type, type.reindexeContenu.appelle(nouveau));
        DonneesCommunesDto lu = indexeDao.getElementParId(type.prefixe + 1);
        assertEquals(type.type, "nouveau", type.litTexte.apply((T) lu));
        // Joined into one string so a single assertion shows all four kept values, with "nouveau"
        // already checked as the text.
        assertEquals(type.type, "5 6 50 P1", lu.getDroitsGroupesFormates() + " " + lu.getDroitsUsersFormates() + " "
                + lu.getDroitsEtablissementsFormates() + " " + lu.getIdPorteurProjet());
    }

    @Test
    public void laSuppressionParIdTypePorteurEtPorteurDeDroits() throws Exception {
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        // BL_1 is its own rights holder and BI_1 points to it; BL_2 has no holder, while BI_2
        // points to BL_2.
        blog.setIdPorteurDroits("BL_1");
        indexeBusiness.indexeBlog(blog);
        indexeBusiness.indexeBlog(Exemple.contenu(new BlogDto(), "BL_2", "BLOG"));
        BilletBlogDto billet = Exemple.contenu(new BilletBlogDto(), "BI_1", "BILLET_BLOG");
        billet.setIdPorteurDroits("BL_1");
        indexeBusiness.indexeBilletBlog(billet);
        billet = Exemple.contenu(new BilletBlogDto(), "BI_2", "BILLET_BLOG");
        billet.setIdPorteurDroits("BL_2");
        indexeBusiness.indexeBilletBlog(billet);
        indexeBusiness.indexeForum(Exemple.contenu(new ForumDto(), "FO_1", "FORUM"));
        indexeBusiness.indexeForum(Exemple.contenu(new ForumDto(), "FO_2", "FORUM"));
        indexeBusiness.indexeMessageForum(Exemple.contenu(new MessageForumDto(), "MF_1", "MESSAGE_FORUM"));
        RessourceCatalogueDto ressource = Exemple.contenu(new RessourceCatalogueDto(), "RC_1", "RESSOURCE_CATALOGUE");
        ressource.setIdPorteurProjet("P1");
        indexeBusiness.indexeRessourceCatalogue(ressource);
        ressource = Exemple.contenu(new RessourceCatalogueDto(), "RC_2", "RESSOURCE_CATALOGUE");
        ressource.setIdPorteurProjet("P2");
        indexeBusiness.indexeRessourceCatalogue(ressource);

        // Deleting BL_2 by id removes only that document; BI_2 stays even though its rights holder
        // is BL_2.
        assertTrue(indexeBusiness.supprimeParId("BL_2"));
        // A criterion with null terms over all types lists every indexed id.
        assertEquals("BI_1 BI_2 BL_1 FO_1 FO_2 MF_1 RC_1 RC_2", ids(critere(null), "location_tout_type"));
        // Deleting by type FORUM removes FO_1 and FO_2 but not the forum message MF_1, whose type
        // differs.
        assertTrue(indexeBusiness.supprimeParType("FORUM"));
        assertEquals("BI_1 BI_2 BL_1 MF_1 RC_1 RC_2", ids(critere(null), "location_tout_type"));
        // Only the catalogue resource with project holder P1 goes; RC_2 with P2 stays.
        assertTrue(indexeBusiness.supprimeParTypeEtPorteur("RESSOURCE_CATALOGUE", "P1"));
        assertEquals("BI_1 BI_2 BL_1 MF_1 RC_2", ids(critere(null), "location_tout_type"));
        // la suppression du blog echoue, celle de son billet se fait quand meme
        assertFalse(echoueSurLeBlog1().supprimeParIdPorteurDroits("BL_1"));
        // The call returned false though BI_1 was deleted; only BL_1, refused by the DAO, remains.
        assertEquals("BI_2 BL_1 MF_1 RC_2", ids(critere(null), "location_tout_type"));
        // With the normal business object, BL_1 is now removed, and the result is true even though
        // BI_1 was already gone.
        assertTrue(indexeBusiness.supprimeParIdPorteurDroits("BL_1"));
        assertEquals("BI_2 MF_1 RC_2", ids(critere(null), "location_tout_type"));
    }

    @Test
    public void laMiseAJourDesDroitsChangeCeQueVoitLaRecherche() throws Exception {
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        blog.setIdPorteurDroits("BL_1");
        blog.setDroitsGroupesFormates("3");
        indexeBusiness.indexeBlog(blog);
        BilletBlogDto billet = Exemple.contenu(new BilletBlogDto(), "BI_1", "BILLET_BLOG");
        billet.setIdPorteurDroits("BL_1");
        billet.setDroitsGroupesFormates("3");
        // Both the blog and its entry are visible to group 3 only, so group 4 finds nothing yet.
        indexeBusiness.indexeBilletBlog(billet);
        CritereRechercheDto groupe4 = critere(null);
        groupe4.setGroupeIdList(Arrays.asList(4L));
        assertEquals("", ids(groupe4, "location_blog"));
        // la mise a jour du blog echoue, celle de son billet se fait quand meme
        assertFalse(echoueSurLeBlog1().reindexeDroitsParIdPorteurDroits("BL_1", null, Arrays.asList(4L), null));
        // The failed call has still given group 4 access to BI_1, but not to BL_1.
        assertEquals("BI_1", ids(groupe4, "location_blog"));

        assertTrue(indexeBusiness.reindexeDroitsParIdPorteurDroits("BL_1", null, Arrays.asList(4L), null));
        assertEquals("BI_1 BL_1", ids(groupe4, "location_blog"));

        // Afterwards group 4 no longer sees BI_1, while user 9 and establishment 100 do, so this
        // call replaces the earlier group rights rather than adding to them.
        assertTrue(indexeBusiness.reindexeDroitsElementParId("BI_1", Arrays.asList(100L), Arrays.asList(8L), Arrays.asList(9L)));
        assertEquals("BL_1", ids(groupe4, "location_blog"));
        CritereRechercheDto utilisateur9 = critere(null);
        utilisateur9.setUtilisateurId(9L);
        assertEquals("BI_1", ids(utilisateur9, "location_blog"));
        CritereRechercheDto etablissement100 = critere(null);
        etablissement100.setEtablissementIdList(Arrays.asList(100L));
        assertEquals("BI_1", ids(etablissement100, "location_blog"));

        // BI_7 was never indexed, so updating its rights returns false.
        assertFalse(indexeBusiness.reindexeDroitsElementParId("BI_7", Arrays.asList(100L), null, null));
    }

    /** Un IndexeBusiness dont la DAO renvoie faux, sans rien faire, pour la suppression et les droits du blog BL_1. */
    private static IndexeBusinessImpl echoueSurLeBlog1() {
        // Anonymous subclass: for BL_1 the && stops before super is called, so Solr is left
        // untouched and false is returned; any other id goes to the real DAO.
        IndexeDaoImpl dao = new IndexeDaoImpl() {
            @Override
            public boolean supprimeParId(String identifiant) throws DaoTechniqueException, DaoFonctionnelleException {
                return !"BL_1".equals(identifiant) && super.supprimeParId(identifiant);
            }

            @Override
            public boolean reindexeDroitsElement(DonneesCommunesDto dto, List<Long> groupes, List<Long> utilisateurs, List<Long> etablissements)
                    throws DaoTechniqueException, DaoFonctionnelleException {
                return !"BL_1".equals(dto.getId()) && super.reindexeDroitsElement(dto, groupes, utilisateurs, etablissements);
            }
        };
        // Wired by hand like Exemple.creeIndexeDao, which can only build a plain IndexeDaoImpl,
        // not this subclass.
        dao.setSolrFactory(new SolRFactory());
        dao.setConfigAppli(new ConfigAppli());
        IndexeBusinessImpl business = new IndexeBusinessImpl();
        business.setIndexeDao(dao);
        return business;
    }
}
