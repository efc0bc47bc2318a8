/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * a technical failure of a DAO.
 */
package org.valnorex.socle.core.dao.exception;

public class DaoTechniqueException extends Exception {

    private static final long serialVersionUID = 1L;

    public DaoTechniqueException(String message, Throwable cause) {
        super(message, cause);
    }
}
