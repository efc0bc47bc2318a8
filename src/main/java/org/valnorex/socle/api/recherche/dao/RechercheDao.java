/*
 * Declares the storage-side search that RechercheBusinessImpl calls with its arguments unchanged,
 * reporting functional and technical failures as separate DAO exceptions that the business layer
 * maps to service exceptions.
 */
package org.valnorex.socle.api.recherche.dao;

import java.util.List;

import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;

public interface RechercheDao {

    public List<Object> recherche(CritereRechercheDto critereRecherche, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;
}
