/*
 * Parses a barcode payload into public fields. The first byte picks one of two layouts. The policy
 * number, packed name, sex byte, two day counts and a 64-byte EDS are then read in that order from
 * a big-endian ByteBuffer. decodeName turns the name bytes into text whose three parts are
 * separated by '|'.
 */
package atlascard.pc.shared;

import java.nio.ByteBuffer;
import java.time.LocalDate;

public class FOMSBarcode {
    // Index = 6-bit code; 47 to 62 are unknown, 63 separates the name's parts.
    static final String Alphabet = " .-'0123456789АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЬЫЪЭЮЯ";
    /**
     * Day counts are added to this date, so a stored 0 prints as 01.01.1900.
     */
    static final LocalDate BaseDate = LocalDate.of(1900, 1, 1);

    public long PolicyNumber;
    public String SureName;
    public String FirstName;
    public String Patronymic;
    public int Sex;
    public DateTime BirthDate;
    public DateTime ExpireDate;
    public byte[] EDS;

    public static FOMSBarcode parseByteArray(byte[] data) throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int type = buffer.get();
        if (type != 1 && type != 2)
            throw new Exception(String.format("Unknown barcode type: %d", type));

        FOMSBarcode barcode = new FOMSBarcode();
        barcode.PolicyNumber = buffer.getLong();
        // Type 1 holds 56 six-bit codes in 42 bytes; type 2 holds 68 codes in 51 bytes.
        byte[] name = new byte[type == 1 ? 42 : 51];
        buffer.get(name);
        // A limit of -1 keeps empty trailing parts; with fewer than two separators, parts[1] or
        // parts[2] throws.
        String[] parts = decodeName(name, type == 1).split("\\|", -1);
        barcode.SureName = parts[0].trim();
        barcode.FirstName = parts[1].trim();
        barcode.Patronymic = parts[2].trim();
        barcode.Sex = buffer.get();
        // The mask reads the short as unsigned, giving 0 to 65535 days.
        barcode.BirthDate = new DateTime(BaseDate.plusDays(buffer.getShort() & 0xFFFF));
        barcode.ExpireDate = new DateTime(BaseDate.plusDays(buffer.getShort() & 0xFFFF));
        // These bytes are skipped, so both layouts read 130 bytes in total.
        buffer.position(buffer.position() + (type == 1 ? 10 : 1));
        barcode.EDS = new byte[64];
        buffer.get(barcode.EDS);
        return barcode;
    }

    // Type 1 packs the codes from the least significant bits, type 2 from the most significant.
    static String decodeName(byte[] name, boolean lowBitsFirst) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < name.length * 8 / 6; i++) {
            int code = 0;
            for (int b = 0; b < 6; b++) {
                int bit = i * 6 + b;
                // For example, a first byte of 0x05 read from the low bits gives code 5, and 0x14
                // read from the high bits also gives code 5.
                if (lowBitsFirst)
                    code |= ((name[bit / 8] >> (bit % 8)) & 1) << b;
                else
                    code = (code << 1) | ((name[bit / 8] >> (7 - bit % 8)) & 1);
            }
            text.append(code < Alphabet.length() ? Alphabet.charAt(code) : code == 63 ? '|' : '?');
        }
        return text.toString();
    }
}
