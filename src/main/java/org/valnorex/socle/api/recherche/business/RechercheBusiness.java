/*
 * Declares the business-layer search call, which takes criteria plus location, all-terms,
 * highlighting, result-count and CSS-style options, and returns untyped results or one of two
 * service exceptions.
 */
package org.valnorex.socle.api.recherche.business;

import java.util.List;

import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface RechercheBusiness {

    public List<Object> recherche(CritereRechercheDto critereRecherche, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;
}
