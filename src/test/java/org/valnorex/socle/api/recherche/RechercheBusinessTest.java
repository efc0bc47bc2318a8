/*
 * Tests of the search service against a Solr index. Each test indexes a few content DTOs through
 * indexeBusiness, then queries through rechercheBusiness or the ids helper, which gives the
 * matching ids as one space-separated string. The tests cover which fields each location code
 * searches, how the searcher's rights narrow results, the author, date and term criteria,
 * highlighting and result counts, and the error raised when Solr can't be reached. The expected id
 * lists assume that the index holds only what the running test itself indexed.
 */
package org.valnorex.socle.api.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.valnorex.socle.api.recherche.dto.indexation.ActiviteDto;
import org.valnorex.socle.api.recherche.dto.indexation.ActualiteDto;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.CahierDeTexteDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.ForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageForumDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageMessagerieDto;
import org.valnorex.socle.api.recherche.dto.indexation.RessourceCatalogueDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.dto.recherche.RechercheDto;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public class RechercheBusinessTest extends AvecSolr {

    /**
     * The single term each document carries in exactly one field, so the ids a location returns
     * show which fields that location searches.
     */
    private static final String MOT = "cible";

    /**
     * Builds a blog through Exemple.contenu with the given id and type "BLOG", sets only its title
     * and indexes it.
     */
    private void blog(String id, String titre) throws Exception {
        BlogDto blog = Exemple.contenu(new BlogDto(), id, "BLOG");
        blog.setTitreBlog(titre);
        indexeBusiness.indexeBlog(blog);
    }

    @Test
    public void chaqueLocationTrouveSesTypesParSesChamps() throws Exception {
        ActualiteDto actu = Exemple.contenu(new ActualiteDto(), "AC_1", "ACTU");
        actu.setTitreActu(MOT);
        // AC_1 expires one day (86400000 ms) from now. AC_3 expired a day ago and is in no
        // expected list, so expired news must be left out of every location.
        actu.setDateExpiration(new Date(System.currentTimeMillis() + 86400000L));
        indexeBusiness.indexeActu(actu);
        actu = Exemple.contenu(new ActualiteDto(), "AC_2", "ACTU");
        actu.setArticleActu(MOT);
        indexeBusiness.indexeActu(actu);
        actu = Exemple.contenu(new ActualiteDto(), "AC_3", "ACTU");
        actu.setTitreActu(MOT);
        actu.setDateExpiration(new Date(System.currentTimeMillis() - 86400000L));
        indexeBusiness.indexeActu(actu);
        blog("BL_1", MOT);
        BilletBlogDto billet = Exemple.contenu(new BilletBlogDto(), "BI_1", "BILLET_BLOG");
        billet.setTitresArticlesBlog(MOT);
        indexeBusiness.indexeBilletBlog(billet);
        billet = Exemple.contenu(new BilletBlogDto(), "BI_2", "BILLET_BLOG");
        billet.setCorpsArticlesBlog(MOT);
        indexeBusiness.indexeBilletBlog(billet);
        DocumentDto document = Exemple.contenu(new DocumentDto(), "DO_1", "DOCUMENT");
        document.setTitreDocument(MOT);
        indexeBusiness.indexeDocument(document);
        document = Exemple.contenu(new DocumentDto(), "DO_2", "DOCUMENT");
        // MOT is the second word of the name, so DO_2 matching location_nom_document requires a
        // word match inside the field, not a match on the whole value.
        document.setNomDocument("fiche " + MOT);
        indexeBusiness.indexeDocument(document);
        document = Exemple.contenu(new DocumentDto(), "DO_3", "DOCUMENT");
        // The body is given only as a stream of UTF-8 bytes. DO_3 is expected under
        // location_contenu_document, so the text of the stream must reach the index.
        document.setCorpsDocument(new ByteArrayInputStream(("Texte " + MOT).getBytes(StandardCharsets.UTF_8)));
        indexeBusiness.indexeDocument(document);
        ForumDto forum = Exemple.contenu(new ForumDto(), "FO_1", "FORUM");
        forum.setTitreForum(MOT);
        indexeBusiness.indexeForum(forum);
        MessageForumDto messageForum = Exemple.contenu(new MessageForumDto(), "MF_1", "MESSAGE_FORUM");
        messageForum.setMessageForum(MOT);
        indexeBusiness.indexeMessageForum(messageForum);
        CahierDeTexteDto cahier = Exemple.contenu(new CahierDeTexteDto(), "CA_1", "CAHIER_DE_TEXTE");
        cahier.setNomCahier(MOT);
        indexeBusiness.indexeCahierDeTexte(cahier);
        cahier = Exemple.contenu(new CahierDeTexteDto(), "CA_2", "CAHIER_DE_TEXTE");
        cahier.setMatiereCahier(MOT);
        indexeBusiness.indexeCahierDeTexte(cahier);
        cahier = Exemple.contenu(new CahierDeTexteDto(), "CA_3", "CAHIER_DE_TEXTE");
        cahier.setGroupeCahier(MOT);
        indexeBusiness.indexeCahierDeTexte(cahier);
        ActiviteDto activite = Exemple.contenu(new ActiviteDto(), "AV_1", "ACTIVITE");
        activite.setTitreActivite(MOT);
        indexeBusiness.indexeActivite(activite);
        activite = Exemple.contenu(new ActiviteDto(), "AV_2", "ACTIVITE");
        activite.setContexteActivite(MOT);
        indexeBusiness.indexeActivite(activite);
        MessageMessagerieDto message = Exemple.contenu(new MessageMessagerieDto(), "MM_1", "MESSAGE_MESSAGERIE");
        message.setSujet(MOT);
        indexeBusiness.indexeMessageMessagerie(message);
        message = Exemple.contenu(new MessageMessagerieDto(), "MM_2", "MESSAGE_MESSAGERIE");
        message.setContenu(MOT);
        indexeBusiness.indexeMessageMessagerie(message);
        message = Exemple.contenu(new MessageMessagerieDto(), "MM_3", "MESSAGE_MESSAGERIE");
        message.setDestinatairesTO(MOT);
        indexeBusiness.indexeMessageMessagerie(message);
        message = Exemple.contenu(new MessageMessagerieDto(), "MM_4", "MESSAGE_MESSAGERIE");
        message.setDestinatairesCC(MOT);
        indexeBusiness.indexeMessageMessagerie(message);
        RessourceCatalogueDto ressource = Exemple.contenu(new RessourceCatalogueDto(), "RC_1", "RESSOURCE_CATALOGUE");
        ressource.setTitreRessource(MOT);
        indexeBusiness.indexeRessourceCatalogue(ressource);
        // Same DTO class as RC_1, but a different type string. The type alone decides whether
        // location_ressource_catalogue or location_ressource_granulaire_catalogue finds it.
        ressource = Exemple.contenu(new RessourceCatalogueDto(), "RG_1", "RESSOURCE_GRANULAIRE_CATALOGUE");
        ressource.setTitreRessource(MOT);
        indexeBusiness.indexeRessourceCatalogue(ressource);

        // Insertion order is kept, so locations are checked in the order listed. Each key is also
        // the assertion message, so a failure names the location.
        Map<String, String> attendus = new LinkedHashMap<String, String>();
        attendus.put("location_tout_type", "AC_1 AC_2 AV_1 AV_2 BI_1 BI_2 BL_1 CA_1 CA_2 CA_3 DO_1 DO_2 DO_3 FO_1 MF_1 MM_1 MM_2 MM_3 MM_4 RC_1 RG_1");
        attendus.put("location_titre_tout_type", "AC_1 BI_1 BL_1 CA_1 CA_2 CA_3 DO_1 DO_2 FO_1 MM_1 RC_1 RG_1");
        // RC_1 and RG_1 have only a title, yet they are expected under both titre and contenu, so
        // a resource title counts as both.
        attendus.put("location_contenu_tout_type", "AC_2 AV_1 AV_2 BI_2 DO_3 MF_1 MM_2 MM_3 MM_4 RC_1 RG_1");
        attendus.put("location_actualite", "AC_1 AC_2");
        attendus.put("location_titre_actualite", "AC_1");
        attendus.put("location_article_actualite", "AC_2");
        attendus.put("location_blog", "BI_1 BI_2 BL_1");
        attendus.put("location_titre_blog", "BL_1");
        attendus.put("location_titre_article_blog", "BI_1");
        attendus.put("location_article_blog", "BI_2");
        attendus.put("location_article_et_tire_article_blog", "BI_1 BI_2");
        attendus.put("location_document", "DO_1 DO_2 DO_3");
        attendus.put("location_nom_document", "DO_1 DO_2");
        attendus.put("location_contenu_document", "DO_3");
        attendus.put("location_forum", "FO_1 MF_1");
        attendus.put("location_sujet_forum", "FO_1");
        attendus.put("location_message_forum", "MF_1");
        attendus.put("location_titre_cahier_de_texte", "CA_1");
        attendus.put("location_matiere_cahier_de_texte", "CA_2");
        attendus.put("location_classe_cahier_de_texte", "CA_3");
        attendus.put("location_activite_cahier_de_texte", "AV_1 AV_2");
        attendus.put("location_cahier_de_texte", "AV_1 AV_2 CA_1 CA_2 CA_3");
        attendus.put("location_objet_messagerie", "MM_1");
        attendus.put("location_message_messagerie", "MM_2");
        attendus.put("location_destinataires_messagerie", "MM_3 MM_4");
        attendus.put("location_messagerie", "MM_1 MM_2 MM_3 MM_4");
        attendus.put("location_toutes_ressources_catalogues", "RC_1 RG_1");
        attendus.put("location_ressource_catalogue", "RC_1");
        attendus.put("location_ressource_granulaire_catalogue", "RG_1");
        for (Map.Entry<String, String> attendu : attendus.entrySet()) {
            // Every location runs the same term-only criterion, so only the location changes
            // between checks.
            assertEquals(attendu.getKey(), attendu.getValue(), ids(critere(MOT), attendu.getKey()));
        }
    }

    @Test
    public void lesDroitsDuChercheurRestreignentLesResultats() throws Exception {
        // BL_1 has no rights set and is expected in every result of this test, whatever the
        // searcher's ids.
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        blog.setTitreBlog(MOT);
        indexeBusiness.indexeBlog(blog);
        blog = Exemple.contenu(new BlogDto(), "BL_2", "BLOG");
        blog.setTitreBlog(MOT);
        blog.setDroitsGroupesFormates("12 13");
        blog.setDroitsEtablissementsFormates("100");
        blog.setIdPorteurProjet("P1");
        indexeBusiness.indexeBlog(blog);
        blog = Exemple.contenu(new BlogDto(), "BL_3", "BLOG");
        blog.setTitreBlog(MOT);
        blog.setDroitsGroupesFormates("14");
        blog.setDroitsUsersFormates("7");
        blog.setDroitsEtablissementsFormates("200");
        indexeBusiness.indexeBlog(blog);

        CritereRechercheDto critere = critere(MOT);
        // Group 13 is in BL_2's "12 13" but not in BL_3's "14", so BL_3 drops.
        critere.setGroupeIdList(Arrays.asList(13L));
        assertEquals("BL_1 BL_2", ids(critere, "location_tout_type"));
        // Appending " :)" leaves the result unchanged, so these characters in the terms must not
        // break the query.
        critere.setTermesARechercherStr(MOT + " :)");
        assertEquals("BL_1 BL_2", ids(critere, "location_tout_type"));
        // User 7 matches BL_3's user rights "7", so BL_3 joins the result while group 13 still
        // brings in BL_2.
        critere.setUtilisateurId(7L);
        assertEquals("BL_1 BL_2 BL_3", ids(critere, "location_tout_type"));
        // With no group list, BL_2 can only match through its groups and drops, while BL_3 stays
        // through user 7.
        critere.setGroupeIdList(null);
        assertEquals("BL_1 BL_3", ids(critere, "location_tout_type"));
        // les etablissements l'emportent sur les groupes et l'utilisateur
        critere.setEtablissementIdList(Arrays.asList(100L));
        // User 7 is still set, yet BL_3 (establishment 200) drops and BL_2 (establishment 100)
        // comes back with no group list.
        assertEquals("BL_1 BL_2", ids(critere, "location_tout_type"));
        // Only BL_2 has porteur projet P1, and even BL_1 without one is dropped.
        critere.setPorteurProjetId("P1");
        assertEquals("BL_2", ids(critere, "location_tout_type"));
    }

    @Test
    public void lesCriteresAuteurDatesEtTermesFiltrent() throws Exception {
        // Parses in the default time zone, so each date is midnight local time.
        SimpleDateFormat jour = new SimpleDateFormat("yyyy-MM-dd");
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        blog.setTitreBlog("Les héros du stade");
        blog.setAuteurNom("Dupont");
        blog.setAuteurPrenom("Anne");
        blog.setDatePublication(jour.parse("2024-03-10"));
        indexeBusiness.indexeBlog(blog);
        blog = Exemple.contenu(new BlogDto(), "BL_2", "BLOG");
        blog.setTitreBlog("Le stade municipal");
        blog.setAuteurNom("Durand");
        blog.setAuteurPrenom("Anne");
        blog.setDatePublication(jour.parse("2024-06-10"));
        indexeBusiness.indexeBlog(blog);

        // No search term, so only the criteria set below filter the blogs.
        CritereRechercheDto critere = critere(null);
        critere.setAuteurPrenomStr("Anne");
        assertEquals("BL_1 BL_2", ids(critere, "location_blog"));
        // Both authors are named Anne, so only the family name separates them.
        critere.setAuteurNomStr("Dupont");
        assertEquals("BL_1", ids(critere, "location_blog"));

        critere = critere(null);
        // BL_1 (March 10) is before May 1 and drops, while BL_2 (June 10) stays.
        critere.setPublicationMinDate(jour.parse("2024-05-01"));
        assertEquals("BL_2", ids(critere, "location_blog"));
        // The range May 1 to May 31 contains neither publication date, so the result is empty.
        critere.setPublicationMaxDate(jour.parse("2024-05-31"));
        assertEquals("", ids(critere, "location_blog"));
        // With only the upper bound left, BL_1 (March) passes and BL_2 (June) does not.
        critere.setPublicationMinDate(null);
        assertEquals("BL_1", ids(critere, "location_blog"));

        // BL_2 holds "stade" but not "héros", yet it is returned, so either term alone is enough
        // here.
        assertEquals("BL_1 BL_2", ids(critere("héros stade"), "location_blog"));
        // With the third argument true, the same terms give one result, and BL_1 is the only blog
        // holding both words.
        assertEquals(1, rechercheBusiness.recherche(critere("héros stade"), "location_blog", true, false, -1, null).size());
        // "Hér*" ends in a wildcard and differs in case from "héros", yet it matches BL_1.
        assertEquals("BL_1", ids(critere("Hér*"), "location_blog"));
        // "HEROS" has no accent and is upper case, yet it matches "héros", so case and accents are
        // folded.
        assertEquals("BL_1", ids(critere("HEROS"), "location_blog"));
    }

    @Test
    public void leSurlignageEtLeNombreDeResultats() throws Exception {
        // Twelve blogs all hold "chorale", more than the 10 that an unlimited search returns
        // below.
        for (int i = 1; i <= 12; i++) {
            blog("BL_" + i, "Concert de la chorale " + i);
        }
        // The fifth argument caps the result at 3. The last argument is the CSS class put on
        // highlighted terms.
        List<Object> trouves = rechercheBusiness.recherche(critere("chorale"), "location_blog", false, true, 3, "surligne");
        assertEquals(3, trouves.size());
        assertTrue(((RechercheDto) trouves.get(0)).getTitreBlog().contains("<span class='surligne'>chorale</span>"));
        // A limit of -1 still gives 10 of the 12 matches. With the fourth argument false, no span
        // markup appears even though a class is given.
        trouves = rechercheBusiness.recherche(critere("chorale"), "location_blog", false, false, -1, "surligne");
        assertEquals(10, trouves.size());
        assertFalse(((RechercheDto) trouves.get(0)).getTitreBlog().contains("<span"));
    }

    @Test
    public void sansTermeTousLesContenusVisiblesEtSansSolrUneErreurTechnique() throws Exception {
        blog("BL_1", "Premier");
        BlogDto cache = Exemple.contenu(new BlogDto(), "BL_2", "BLOG");
        // BL_2 is marked not visible and must be missing from the term-free search, which
        // otherwise returns every blog.
        cache.setVisibilite(Boolean.FALSE);
        indexeBusiness.indexeBlog(cache);
        assertEquals("BL_1", ids(critere(null), "location_tout_type"));

        // Kept so that the finally block can restore it for later tests.
        String url = System.getProperty("URL_SOLR");
        int portFerme;
        // Port 0 makes the system pick a free port. The socket closes on leaving the try, so
        // nothing should be listening there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            portFerme = socket.getLocalPort();
        }
        // The search is expected to read its Solr address from this property, so the query goes to
        // the closed port.
        System.setProperty("URL_SOLR", "http://localhost:" + portFerme + "/solr/recherche");
        try {
            rechercheBusiness.recherche(critere(MOT), "location_tout_type", false, false, -1, null);
            // Reached only if the search returned instead of throwing ServiceTechniqueException.
            fail();
        } catch (ServiceTechniqueException attendue) {
            // Solr ne repond pas
        } finally {
            // Runs whether the search threw or not, so a failed check can't leave the closed port
            // set for other tests.
            System.setProperty("URL_SOLR", url);
        }
    }
}
