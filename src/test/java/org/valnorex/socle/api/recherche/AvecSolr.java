/*
 * Gives each Solr-backed test class one embedded server in the static field solr, started by
 * demarre before its first test and stopped by arrete after its last. vide and compte open their
 * own clients on the URL_SOLR system property, which Exemple.demarreSolr sets, so they rely on
 * demarre having run first. Subclasses get business and DAO objects wired through Exemple, plus
 * helpers that count matching documents and list the sorted ids a search returns.
 */
package org.valnorex.socle.api.recherche;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.embedded.JettySolrRunner;
import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.valnorex.socle.api.recherche.business.impl.IndexeBusinessImpl;
import org.valnorex.socle.api.recherche.business.impl.RechercheBusinessImpl;
import org.valnorex.socle.api.recherche.dao.impl.IndexeDaoImpl;
import org.valnorex.socle.api.recherche.dto.indexation.DonneesCommunesDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;

/** Un Solr demarre pour la classe de test, vide avant chaque test, et les services cables comme dans l'exemple. */
public abstract class AvecSolr {

    /**
     * Static and shared by every test of the class, so Solr starts once per class, not once per
     * test.
     */
    protected static JettySolrRunner solr;

    // annuaire : le groupe 10 est dans l'etablissement 100, la personne 7 dans les etablissements 200 et 300
    protected final IndexeBusinessImpl indexeBusiness = Exemple.creeIndexeBusiness(
            Collections.singletonMap(10L, 100L), Collections.singletonMap(7L, Arrays.asList(200L, 300L)));

    protected final RechercheBusinessImpl rechercheBusiness = Exemple.creeRechercheBusiness();

    /**
     * Built by its own creeIndexeDao call, so it is a different object from the DAO inside
     * indexeBusiness; tests use it to read back what indexeBusiness wrote.
     */
    protected final IndexeDaoImpl indexeDao = Exemple.creeIndexeDao();

    @BeforeClass
    public static void demarre() throws Exception {
        solr = Exemple.demarreSolr();
    }

    @AfterClass
    public static void arrete() throws Exception {
        solr.stop();
    }

    @Before
    public void vide() throws Exception {
        // A new client for each call, shut down at the end; the commit makes the delete-all
        // visible, so every test starts on an empty index.
        HttpSolrServer serveur = new HttpSolrServer(System.getProperty("URL_SOLR"));
        serveur.deleteByQuery("*:*");
        serveur.commit();
        serveur.shutdown();
    }

    /** Le nombre de documents de l'index qui repondent a la requete SolR. */
    protected static long compte(String requete) throws Exception {
        HttpSolrServer serveur = new HttpSolrServer(System.getProperty("URL_SOLR"));
        // getNumFound is the total number of matches, not only the rows returned by this query.
        long nombre = serveur.query(new SolrQuery(requete)).getResults().getNumFound();
        serveur.shutdown();
        return nombre;
    }

    protected static CritereRechercheDto critere(String termes) {
        CritereRechercheDto critere = new CritereRechercheDto();
        critere.setTermesARechercherStr(termes);
        return critere;
    }

    /** Les ids trouves, tries. */
    protected String ids(CritereRechercheDto critere, String location) throws Exception {
        TreeSet<String> ids = new TreeSet<String>();
        // Asks for at most 100 results. Every result is cast to DonneesCommunesDto, so a result of
        // any other type would throw ClassCastException.
        for (Object trouve : rechercheBusiness.recherche(critere, location, false, false, 100, null)) {
            ids.add(((DonneesCommunesDto) trouve).getId());
        }
        // The TreeSet sorts the ids and drops duplicates. For example, found ids BL_1 then BI_1
        // give "BI_1 BL_1", and no result gives "".
        return String.join(" ", ids);
    }
}
