/*
 * Parses two hard-coded hex barcode payloads into FOMSBarcode objects and prints each one's fields
 * as labelled lines. main decodes both strings first, then parses and prints each in its own try
 * block, so a failure on the first still lets the second run. All output goes through printf,
 * which depends on the static console field set at the start of main.
 */
import atlascard.pc.shared.FOMSBarcode;
import atlascard.pc.shared.Hex;

import java.io.Console;

public class EntryPoint {
    /**
     * Stays null when the JVM has no interactive console, for example when output is redirected;
     * printf then falls back to System.out.
     */
    static Console _console = null;
    
    public static void main(String[] args) throws Exception  {
               
        // Must run before any printf call, or every line would go to System.out.
        _console = System.console();             
        
        // Hex.decode runs outside both try blocks, so a decode failure leaves main through its
        // throws clause and nothing is printed.
        byte[] barcode_data_V1 = Hex.decode("010016E959AF0F3A6C53E684D37771CEEF39DF38711DE4FCD27685DF35419C03000000000000000000000000000000000000000271D3000000EF4A04BDB800F618017DDE3F6B9C4B4592FB28EB75EF1E0D2274BD0F57377284F02469698A8CAC4A912FE74D773AF6FC0C8D71515CB88176EC04A414B179AD00AC548295033972DC82");
        byte[] barcode_data_V2 = Hex.decode("0200000000363D804E9DB3A17503BF84E869B9C3BF39C3A175AA5341C3800000000000000000000000000000000000000000000000000000000000000283EB0000015CEA680D9CDDEF0209E9F91FFEA628328CD157144B634204BAC30F573FF2E1021BDC2A28B2DD50A2761E4CF75FFCDBFBA71EAFC548AD07D38DC82A7D674BD09A");
        
        try
        {
            FOMSBarcode barcode = FOMSBarcode.parseByteArray(barcode_data_V1);
            
            printf("Тип 1");               
            // %016d zero-pads to 16 digits, so a policy number of 123 prints as 0000000000000123.
            printf(String.format("Номер полиса ОМС     : %016d",barcode.PolicyNumber));
            printf(String.format("Фамилия              : %s",barcode.SureName));
            printf(String.format("Имя                  : %s",barcode.FirstName));
            printf(String.format("Отчество             : %s",barcode.Patronymic));
            printf(String.format("Дата рождения        : %s",barcode.BirthDate.toShortDateString()));
            printf(String.format("Срок действия полиса : %s",barcode.ExpireDate.toShortDateString()));
            // Any Sex value other than 1 falls into the second label.
            printf(String.format("Пол                  : %s", barcode.Sex == 1 ? "Мужской" : "Женский"));                        
            printf(String.format("Значение ЭЦП         : %s",Hex.encode(barcode.EDS)));
        }
        catch(Exception ex)
        {
            // Only the message is shown; an exception without one prints as "null".
            printf(String.format("Error parsing barcode object: %s",ex.getMessage()));
        }
        
        
        try
        {
            FOMSBarcode barcode = FOMSBarcode.parseByteArray(barcode_data_V2);
            
            printf("Тип 2");                                             
            printf(String.format("Номер полиса ОМС     : %016d",barcode.PolicyNumber));
            printf(String.format("Фамилия              : %s",barcode.SureName));
            printf(String.format("Имя                  : %s",barcode.FirstName));
            printf(String.format("Отчество             : %s",barcode.Patronymic));
            printf(String.format("Дата рождения        : %s",barcode.BirthDate.toShortDateString()));
            printf(String.format("Срок действия полиса : %s",barcode.ExpireDate.toShortDateString()));
            printf(String.format("Пол                  : %s", barcode.Sex == 1 ? "Мужской" : "Женский"));                        
            printf(String.format("Значение ЭЦП         : %s",Hex.encode(barcode.EDS)));
        }
        catch(Exception ex)
        {
            printf(String.format("Error parsing barcode object: %s",ex.getMessage()));
        }        
    }
    
    /**
     * Console output ends lines with an explicit \r\n on every platform, while the println
     * fallback uses the platform's own line separator.
     */
    public static void printf(String str) {
        if (_console != null)
            _console.printf("%s\r\n",str);
        else
            System.out.println(str);
    }       
}
