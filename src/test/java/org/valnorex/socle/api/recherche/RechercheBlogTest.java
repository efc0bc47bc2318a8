package org.valnorex.socle.api.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.apache.solr.client.solrj.embedded.JettySolrRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.valnorex.socle.api.recherche.business.impl.IndexeBusinessImpl;
import org.valnorex.socle.api.recherche.business.impl.RechercheBusinessImpl;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.api.recherche.dto.recherche.RechercheDto;

public class RechercheBlogTest {

    private static JettySolrRunner solr;

    @BeforeClass
    public static void demarre() throws Exception {
        solr = Exemple.demarreSolr();
    }

    @AfterClass
    public static void arrete() throws Exception {
        solr.stop();
    }

    @Test
    public void unBlogIndexeEstTrouveParSonTitre() throws Exception {
        IndexeBusinessImpl indexeBusiness = Exemple.creeIndexeBusiness(Collections.<Long, Long>emptyMap(), Collections.<Long, List<Long>>emptyMap());
        RechercheBusinessImpl rechercheBusiness = Exemple.creeRechercheBusiness();
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        blog.setTitreBlog("Sortie au musée");
        assertTrue(indexeBusiness.indexeBlog(blog));

        CritereRechercheDto critere = new CritereRechercheDto();
        critere.setTermesARechercherStr("musée");
        List<Object> trouves = rechercheBusiness.recherche(critere, "location_tout_type", false, false, -1, null);
        assertEquals(1, trouves.size());
        assertEquals("BL_1", ((RechercheDto) trouves.get(0)).getId());
        assertEquals("Sortie au musée", ((RechercheDto) trouves.get(0)).getTitreBlog());

        critere.setTermesARechercherStr("piscine");
        assertTrue(rechercheBusiness.recherche(critere, "location_tout_type", false, false, -1, null).isEmpty());
    }
}
