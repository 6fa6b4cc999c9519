/*
 * Holds a shared static logger, created by ErrorLogger under a decoded name, and a static counter.
 */
package app.config2;

import app.security.strings.codec.bytes.ByteDecoder;
import sdk.logging.ErrorLogger;

public class SystemGlobals {
    public static ErrorLogger.Logger logger = ErrorLogger.getLogger(ByteDecoder.decrypt(new byte[]{}, 216));
    public static int counter;

    public SystemGlobals() {
    }
}
