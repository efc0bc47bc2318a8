/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * the platform's logger, written through java.util.logging.
 */
package org.valnorex.socle.core.utils.log;

import java.util.logging.Level;

public final class Logger {

    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> classe) {
        return new Logger(java.util.logging.Logger.getLogger(classe.getName()));
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message) {
        logger.severe(message);
    }

    public void error(String message, Throwable erreur) {
        logger.log(Level.SEVERE, message, erreur);
    }
}
