/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * a functional error of a business service, with its error code.
 */
package org.valnorex.socle.core.business.exception;

public class ServiceFonctionnelleException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public ServiceFonctionnelleException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
