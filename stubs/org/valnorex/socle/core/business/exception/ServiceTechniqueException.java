/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * a technical failure of a business service.
 */
package org.valnorex.socle.core.business.exception;

public class ServiceTechniqueException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceTechniqueException(String message, Throwable cause) {
        super(message, cause);
    }
}
