/*
 * Stand-in (stubs/) for the Valnorex directory (annuaire), which can't be had here:
 * the directory service that tells which establishments persons and groups belong to.
 */
package org.valnorex.socle.api.annuaire.business;

import java.util.List;

import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;

public interface GroupeScolariteBusiness {

    public List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String idPorteurProjet)
            throws ServiceTechniqueException,
                   ServiceFonctionnelleException;
}
