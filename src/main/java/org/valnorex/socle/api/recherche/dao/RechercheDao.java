package org.valnorex.socle.api.recherche.dao;

import java.util.List;

import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;

public interface RechercheDao {

    public List<Object> recherche(CritereRechercheDto critereRecherche, String verbatim, boolean typo, boolean surlignage, int nbElements, String style)
            throws DaoTechniqueException,
                   DaoFonctionnelleException;
}
