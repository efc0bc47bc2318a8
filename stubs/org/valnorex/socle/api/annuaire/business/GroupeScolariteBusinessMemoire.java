/*
 * Stand-in (stubs/) for the Valnorex directory (annuaire), which can't be had here:
 * an in-memory directory, told when it is created which establishment each group
 * belongs to and which establishments each person belongs to (the porteur projet is not used).
 */
package org.valnorex.socle.api.annuaire.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupeScolariteBusinessMemoire implements GroupeScolariteBusiness {

    private final Map<Long, Long> etablissementParGroupe;

    private final Map<Long, List<Long>> etablissementsParPersonne;

    public GroupeScolariteBusinessMemoire(Map<Long, Long> etablissementParGroupe, Map<Long, List<Long>> etablissementsParPersonne) {
        this.etablissementParGroupe = etablissementParGroupe;
        this.etablissementsParPersonne = etablissementsParPersonne;
    }

    public List<Long> getEtablissementIdListParGroupeEtOuPersonneList(List<Long> personneIdList, List<Long> groupeIdList, String idPorteurProjet) {
        Set<Long> etablissements = new LinkedHashSet<Long>();
        for (Long personneId : personneIdList) {
            etablissements.addAll(etablissementsParPersonne.getOrDefault(personneId, Collections.<Long>emptyList()));
        }
        for (Long groupeId : groupeIdList) {
            if (etablissementParGroupe.containsKey(groupeId)) {
                etablissements.add(etablissementParGroupe.get(groupeId));
            }
        }
        return new ArrayList<Long>(etablissements);
    }
}
