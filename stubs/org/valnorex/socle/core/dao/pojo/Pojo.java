/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * the base class of the platform's persistent objects.
 */
package org.valnorex.socle.core.dao.pojo;

public class Pojo {
}
