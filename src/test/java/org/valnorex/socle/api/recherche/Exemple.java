/*
 * Builds the wiring shared by the tests and by the demo main. It copies the Solr home and starts
 * Solr on a free port, publishes its URL in the URL_SOLR system property, and creates DAOs and
 * business objects, each with its own SolRFactory and ConfigAppli. contenu fills the fields that
 * every DTO indexed here relies on. main indexes a blog, a blog entry, a forum message and a
 * document, then prints what a search for the given term returns. demarreSolr must run before
 * anything reads URL_SOLR, and the runner it returns must be stopped.
 */
package org.valnorex.socle.api.recherche;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.solr.client.solrj.embedded.JettySolrRunner;
import org.valnorex.socle.api.annuaire.business.GroupeScolariteBusinessMemoire;
import org.valnorex.socle.api.recherche.business.impl.IndexeBusinessImpl;
import org.valnorex.socle.api.recherche.business.impl.RechercheBusinessImpl;
import org.valnorex.socle.api.recherche.dao.impl.IndexeDaoImpl;
import org.valnorex.socle.api.recherche.dao.impl.RechercheDaoImpl;
import org.valnorex.socle.api.recherche.dto.indexation.BilletBlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.indexation.DocumentDto;
import org.valnorex.socle.api.recherche.dto.indexation.DonneesCommunesDto;
import org.valnorex.socle.api.recherche.dto.indexation.MessageForumDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.dto.recherche.RechercheDto;
import org.valnorex.socle.api.recherche.utils.SolRFactory;
import org.valnorex.socle.core.utils.config.ConfigAppli;

/**
 * Exemple : demarre Solr 4.6.1 depuis une copie du Solr home livre (src/main/solr),
 * cable les services comme le fait une application appelante, indexe quelques contenus
 * et recherche le terme donne en argument.
 */
public class Exemple {

    /** Demarre Solr sur un port libre et y pointe URL_SOLR. */
    public static JettySolrRunner demarreSolr() throws Exception {
        File solrHome = new File("target/solr-home");
        // Deleting before copying means no index data from an earlier run is left in the copy;
        // copying onto an existing directory would keep extra files.
        FileUtils.deleteDirectory(solrHome);
        FileUtils.copyDirectory(new File("src/main/solr"), solrHome);
        // Port 0 lets Jetty pick any free port; the chosen port is read back with getLocalPort
        // after start.
        JettySolrRunner solr = new JettySolrRunner(solrHome.getAbsolutePath(), "/solr", 0);
        solr.start();
        // Must come after start, because the port is only known then. The URL adds the core path
        // /recherche under the /solr context.
        System.setProperty("URL_SOLR", "http://localhost:" + solr.getLocalPort() + "/solr/recherche");
        return solr;
    }

    public static IndexeDaoImpl creeIndexeDao() {
        IndexeDaoImpl indexeDao = new IndexeDaoImpl();
        // Each DAO gets its own SolRFactory, so the server cache is not shared between DAOs.
        indexeDao.setSolrFactory(new SolRFactory());
        indexeDao.setConfigAppli(new ConfigAppli());
        return indexeDao;
    }

    public static IndexeBusinessImpl creeIndexeBusiness(Map<Long, Long> etablissementParGroupe, Map<Long, List<Long>> etablissementsParPersonne) {
        IndexeBusinessImpl indexeBusiness = new IndexeBusinessImpl();
        indexeBusiness.setIndexeDao(creeIndexeDao());
        // The directory object is built from the two maps passed in. main passes empty maps, while
        // AvecSolr passes one group and one person.
        indexeBusiness.setGroupeScolariteBusiness(new GroupeScolariteBusinessMemoire(etablissementParGroupe, etablissementsParPersonne));
        return indexeBusiness;
    }

    public static RechercheBusinessImpl creeRechercheBusiness() {
        RechercheDaoImpl rechercheDao = new RechercheDaoImpl();
        rechercheDao.setSolrFactory(new SolRFactory());
        rechercheDao.setConfigAppli(new ConfigAppli());
        RechercheBusinessImpl rechercheBusiness = new RechercheBusinessImpl();
        rechercheBusiness.setRechercheDao(rechercheDao);
        return rechercheBusiness;
    }

    /** Les champs communs d'un contenu public et visible. */
    public static <T extends DonneesCommunesDto> T contenu(T dto, String id, String type) {
        dto.setId(id);
        dto.setType(type);
        dto.setVisibilite(Boolean.TRUE);
        dto.setDroitsGroupesFormates("0");
        dto.setDatePublication(new Date());
        return dto;
    }

    public static void main(String[] args) throws Exception {
        // All arguments are joined with spaces into one search text; with no argument the term is
        // "vacances".
        String terme = args.length > 0 ? String.join(" ", args) : "vacances";
        JettySolrRunner solr = demarreSolr();
        // The finally block stops Solr even when indexing or the search throws.
        try {
            IndexeBusinessImpl indexeBusiness = creeIndexeBusiness(Collections.<Long, Long>emptyMap(), Collections.<Long, List<Long>>emptyMap());
            RechercheBusinessImpl rechercheBusiness = creeRechercheBusiness();

            BlogDto blog = contenu(new BlogDto(), "BL_1", "BLOG");
            // The texts below mix HTML tags, HTML entities and accented letters; the printed
            // output shows how each comes back from the index.
            blog.setTitreBlog("Le blog des <b>vacances</b> de la classe");
            blog.setAuteurNom("Martin");
            indexeBusiness.indexeBlog(blog);

            BilletBlogDto billet = contenu(new BilletBlogDto(), "BI_2", "BILLET_BLOG");
            // The blog entry names BL_1 as its rights holder, the id of the blog indexed just
            // above.
            billet.setIdPorteurDroits("BL_1");
            billet.setTitresArticlesBlog("Retour d'&eacute;t&eacute; &agrave; l'&eacute;cole");
            billet.setCorpsArticlesBlog("Les vacances au bord de la mer ont plu aux élèves.");
            indexeBusiness.indexeBilletBlog(billet);

            MessageForumDto message = contenu(new MessageForumDto(), "MF_3", "MESSAGE_FORUM");
            message.setMessageForum("Qui part en vacances à la montagne ? Les héros du ski !");
            indexeBusiness.indexeMessageForum(message);

            DocumentDto document = contenu(new DocumentDto(), "DO_4", "DOCUMENT");
            document.setTitreDocument("Calendrier scolaire");
            document.setCorpsDocument(new ByteArrayInputStream(
                    "<html><body><p>Dates des vacances d'hiver et de printemps.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
            // Adds establishment rights "100" on top of the defaults from contenu.
            document.setDroitsEtablissementsFormates("100");
            indexeBusiness.indexeDocument(document);

            CritereRechercheDto critere = new CritereRechercheDto();
            critere.setTermesARechercherStr(terme);
            // Searches every type for at most 10 results, with flags false and true and "surligne"
            // as the last argument.
            List<Object> resultats = rechercheBusiness.recherche(critere, "location_tout_type", false, true, 10, "surligne");
            System.out.println(resultats.size() + " resultat(s) pour \"" + terme + "\" :");
            for (Object resultat : resultats) {
                // With these arguments, each result is expected to be a RechercheDto; any other
                // type would throw ClassCastException.
                RechercheDto trouve = (RechercheDto) resultat;
                // Joins the non-null text fields with " | "; when all five are null, reduce yields
                // nothing and orElse prints an empty string.
                System.out.println(trouve.getId() + " " + trouve.getType() + " : " + Arrays.asList(
                        trouve.getTitreBlog(), trouve.getTitresArticlesBlog(), trouve.getCorpsArticlesBlog(),
                        trouve.getMessageForum(), trouve.getTitreDocument()).stream()
                        .filter(texte -> texte != null).reduce((a, b) -> a + " | " + b).orElse(""));
            }
        } finally {
            // Runs whether or not the search succeeded, so the Jetty port is always released.
            solr.stop();
        }
    }
}
