/*
 * Adds nothing to the core Business class; RechercheBusinessImpl extends this module-local
 * subclass.
 */
package org.valnorex.socle.api.recherche.business.reference;

public class Business extends org.valnorex.socle.core.business.Business {

 }
