/*
 * Stand-in (stubs/) for the Valnorex socle core, which can't be had here:
 * the application settings. A key's value is read from the classpath file
 * <module>.properties; a Java system property of the same key wins.
 */
package org.valnorex.socle.core.utils.config;

import java.io.InputStream;
import java.util.Properties;

public class ConfigAppli {

    public String getProprieteStr(String cle, String module, String defaut) throws Exception {
        String valeur = System.getProperty(cle);
        if (valeur != null) {
            return valeur;
        }
        Properties proprietes = new Properties();
        try (InputStream fichier = ConfigAppli.class.getClassLoader().getResourceAsStream(module + ".properties")) {
            if (fichier != null) {
                proprietes.load(fichier);
            }
        }
        return proprietes.getProperty(cle, defaut);
    }
}
