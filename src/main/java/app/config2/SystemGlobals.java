package app.config2;

import app.security.strings.codec.bytes.ByteDecoder;
import app.support.logging.base.api.factory.LogFactory;

public class SystemGlobals {
    public static LogFactory.Logger logger = LogFactory.getLogger(ByteDecoder.decrypt(new byte[]{}, 216));
    public static int counter;

    public SystemGlobals() {
    }
}
