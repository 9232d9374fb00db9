/*
 * Converts byte arrays to and from hex text without separators, emitting upper-case digits.
 */
package atlascard.pc.shared;

import java.util.HexFormat;

public class Hex {
    public static byte[] decode(String str) {
        return HexFormat.of().parseHex(str);
    }

    public static String encode(byte[] data) {
        return HexFormat.of().withUpperCase().formatHex(data);
    }
}
