/*
 * Declares an empty subclass of the core Pojo class in this package, adding no members of its own.
 */
package org.valnorex.socle.api.recherche.dao.reference;

public class Pojo extends org.valnorex.socle.core.dao.pojo.Pojo {
}
