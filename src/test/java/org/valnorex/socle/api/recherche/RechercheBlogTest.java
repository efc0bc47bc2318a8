/*
 * Indexes one public blog and checks that a search over all types finds it by an accented word of
 * its title. The single result must be a RechercheDto carrying the blog's id and title. A word
 * absent from the index must give an empty list.
 */
package org.valnorex.socle.api.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.valnorex.socle.api.recherche.dto.indexation.BlogDto;
import org.valnorex.socle.api.recherche.dto.recherche.RechercheDto;

public class RechercheBlogTest extends AvecSolr {

    @Test
    public void unBlogIndexeEstTrouveParSonTitre() throws Exception {
        BlogDto blog = Exemple.contenu(new BlogDto(), "BL_1", "BLOG");
        blog.setTitreBlog("Sortie au musée");
        assertTrue(indexeBusiness.indexeBlog(blog));

        // Called with -1 as the count and null as the last argument; the single indexed blog is
        // still expected back as the only result.
        List<Object> trouves = rechercheBusiness.recherche(critere("musée"), "location_tout_type", false, false, -1, null);
        assertEquals(1, trouves.size());
        assertEquals("BL_1", ((RechercheDto) trouves.get(0)).getId());
        assertEquals("Sortie au musée", ((RechercheDto) trouves.get(0)).getTitreBlog());

        // isEmpty requires a non-null list, so a search with no match must return an empty list,
        // not null.
        assertTrue(rechercheBusiness.recherche(critere("piscine"), "location_tout_type", false, false, -1, null).isEmpty());
    }
}
