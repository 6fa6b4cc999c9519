/*
 * Reads one value by calling a static, String-argument method declared on Build through
 * reflection. The key passed to it depends on which BrandUtil brand check matches. The reflective
 * method is resolved once, cached in propertyMethod and reused by later calls. A failed lookup or
 * call, or an unwanted result, ends in an empty string rather than null.
 */
package app.config2;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.device.info.brand.BrandUtil;
import app.security.strings.codec.bytes.ByteDecoder;
import codec.strings.StringDecoder;

public class SystemPropertyReader {
    public Method propertyMethod;

    static {
        // The decoded values are not used here.
        ByteDecoder.decrypt(new byte[]{}, 184);
        StringDecoder.decrypt(new byte[]{}, 67);
        ByteDecoder.decrypt(new byte[]{}, 31);
        StringDecoder.decrypt(new byte[]{}, 27);
    }

    public SystemPropertyReader() {
    }

    public String readProperty() {
        String property = "";
        // The brand checks run in order and a later match overwrites an earlier key. If several
        // match, the quaternary key wins; if none match, the key stays empty.
        if (BrandUtil.isPrimaryBrand()) {
            property = ByteDecoder.decrypt(new byte[]{}, 221);
        }

        if (BrandUtil.isSecondaryBrand()) {
            property = ByteDecoder.decrypt(new byte[]{}, 172);
        }

        if (BrandUtil.isTertiaryBrand()) {
            property = ByteDecoder.decrypt(new byte[]{}, 59);
        }

        if (BrandUtil.isQuaternaryBrand()) {
            property = StringDecoder.decrypt(new byte[]{}, 244);
        }

        // The reflective getter on Build is looked up once and cached.
        if (this.propertyMethod == null) {
            // The second null test inside the lock stops two threads from both resolving the
            // method. The field is set only on a successful lookup, so a failed lookup is retried
            // on the next call.
            synchronized (this) {
                if (this.propertyMethod == null) {
                    Method method = null;

                    try {
                        method = Build.class
                                .getDeclaredMethod(ByteDecoder.decrypt(new byte[]{}, 207), new Class[]{String.class});
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    if (method != null) {
                        // The method may not be public, so access checks are turned off before it
                        // is cached.
                        method.setAccessible(true);
                        this.propertyMethod = method;
                    }
                }
            }
        }

        String text = null;

        if (this.propertyMethod != null) {
            try {
                // A null receiver works only because the target is static; the cast expects a
                // String result.
                text = (String) this.propertyMethod.invoke(null, new Object[]{property});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // A null return and a caught exception both leave text null, which becomes empty here.
            if (text == null) {
                text = "";
            }
        } else {
            text = "";
        }

        // Empty text and text equal to one decoded value both come back as an empty string.
        if (!TextUtils.isEmpty(text)
                && !StringDecoder.decrypt(new byte[]{}, 136).equals(text)) {
            return text;
        }

        return "";
    }
}
