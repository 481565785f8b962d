// Stand-in for Minecraft's Util: logs errors.
package net.minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_156 {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");

    public static void method_33559(String message) {
        LOGGER.error(message);
    }
}
