/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * the base class of the platform's business services.
 */
package org.valnorex.socle.core.business;

public class Business {
}
