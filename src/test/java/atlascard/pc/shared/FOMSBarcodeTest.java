/*
 * Checks that a zero type byte is rejected with its exact message, and that type-2 data shorter
 * than the 130 bytes it reads throws.
 */
package atlascard.pc.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class FOMSBarcodeTest {
    @Test
    public void rejectsBadData() {
        Exception ex = assertThrows(Exception.class, () -> FOMSBarcode.parseByteArray(new byte[130]));
        assertEquals("Unknown barcode type: 0", ex.getMessage());
        byte[] shortData = new byte[100];
        shortData[0] = 2;
        assertThrows(Exception.class, () -> FOMSBarcode.parseByteArray(shortData));
    }
}
