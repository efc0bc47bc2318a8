/*
 * Implements the business search by forwarding every argument unchanged to the injected
 * RechercheDao and turning DAO failures into service exceptions. Functional DAO errors become
 * ServiceFonctionnelleException with the same error code and message; technical ones, and any
 * other exception, become ServiceTechniqueException wrapping the cause. The DAO must be supplied
 * through setRechercheDao before recherche is called.
 */
package org.valnorex.socle.api.recherche.business.impl;

import java.util.List;

import org.valnorex.socle.api.recherche.business.RechercheBusiness;
import org.valnorex.socle.api.recherche.business.reference.Business;
import org.valnorex.socle.api.recherche.dao.RechercheDao;
import org.valnorex.socle.api.recherche.dto.recherche.CritereRechercheDto;
import org.valnorex.socle.core.business.exception.ServiceFonctionnelleException;
import org.valnorex.socle.core.business.exception.ServiceTechniqueException;
import org.valnorex.socle.core.dao.exception.DaoFonctionnelleException;
import org.valnorex.socle.core.dao.exception.DaoTechniqueException;
import org.valnorex.socle.core.utils.log.Logger;

public class RechercheBusinessImpl extends Business implements RechercheBusiness {

    private static final Logger LOGGER = Logger.getLogger(RechercheBusinessImpl.class);

    /**
     * Stays null until setRechercheDao is called; in that case recherche throws a
     * NullPointerException, which the last catch turns into ServiceTechniqueException.
     */
    private RechercheDao rechercheDao;

    public List<Object> recherche(CritereRechercheDto critereRecherche, String locationRecherche, boolean rechercherTousTermes, boolean surlignage, int nbResultat, String styleCssSurlignage) throws ServiceTechniqueException, ServiceFonctionnelleException {
        LOGGER.debug("Entree dans la methode");
        try {
            return rechercheDao.recherche(critereRecherche, locationRecherche, rechercherTousTermes, surlignage, nbResultat, styleCssSurlignage);
        } catch (DaoFonctionnelleException dfe) {
            LOGGER.info(dfe.getMessage());
            throw new ServiceFonctionnelleException(dfe.getErrorCode(), dfe.getMessage());
        } catch (DaoTechniqueException dte) {
            LOGGER.error(dte.getMessage());
            throw new ServiceTechniqueException(dte.getMessage(), dte);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new ServiceTechniqueException(e.getMessage(), e);
        }


    }

    public RechercheDao getRechercheDao() {
        return rechercheDao;
    }

    public void setRechercheDao(RechercheDao rechercheDao) {
        this.rechercheDao = rechercheDao;
    }
}
