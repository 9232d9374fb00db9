/*
 * Runs main with no arguments, captures standard output as UTF-8, and checks that the expected
 * lines for both barcode samples appear in order.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class EntryPointTest {
    @Test
    public void printsBothSamples() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer, and the finally block restores the real
        // stream even if main throws.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            EntryPoint.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = captured.toString(StandardCharsets.UTF_8);
        String[] expected = {
            "Тип 1", ": 6449020886006380", ": ЕКАТЕРИНА", ": ПАРФЕНОВА", ": ДМИТРИЕВНА", ": 13.10.1979",
            ": 01.01.1900", ": Женский", ": 7DDE3F6B9C4B4592FB28EB75EF1E0D2274BD0F57377284F02469698A8CAC4A912FE74D773AF6FC0C8D71515CB88176EC04A414B179AD00AC548295033972DC82",
            "Тип 2", ": 0000000910000206", ": ШМАТОВА", ": ТАТЬЯНА", ": АНАТОЛЬЕВНА", ": 18.06.1992",
            ": 01.01.1900", ": Женский", ": 5CEA680D9CDDEF0209E9F91FFEA628328CD157144B634204BAC30F573FF2E1021BDC2A28B2DD50A2761E4CF75FFCDBFBA71EAFC548AD07D38DC82A7D674BD09A"
        };
        int from = 0;
        for (String line : expected) {
            // Each search starts at the previous match and needs a line separator right after the
            // text, so each value must end a line and the values must come in the listed order.
            from = text.indexOf(line + System.lineSeparator(), from);
            assertTrue(from >= 0, line);
        }
    }
}
