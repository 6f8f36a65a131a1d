/*
 * Lazily creates one shared Log4j formatter logger named after the mod ID, using printf-style
 * message formatting.
 */
package it.nordatra.jjmeteor.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MyLogger {
    /**
     * Stays null until the first getLogger call creates it.
     */
    private static Logger logger;

    public static Logger getLogger() {
        if (logger == null)
            logger = LogManager.getFormatterLogger(Reference.MODID);
        return logger;
    }
}
