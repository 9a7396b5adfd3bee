/*
 * Builds a plain-text maintenance receipt and sends its bytes to the default printer, showing a
 * dialog if printing fails.
 */
package Util;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

public class ImprimirLegal {

    public void ImprimirLegalMantenimiento(String fecha, String cliente, String detalle, String precio, int moneda) {
        // Currency 2 prints DOLARES, and any other value prints GUARANIES.
        String imp = "FECHA: " + fecha + "\n"
                + "CLIENTE: " + cliente + "\n"
                + detalle + "\n"
                + "TOTAL: " + precio + (moneda == 2 ? " DOLARES" : " GUARANIES") + "\n\n\n";
        try {
            // With no default printer the lookup returns null, so the failure reaches the catch
            // and its dialog.
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            service.createPrintJob().print(new SimpleDoc(imp.getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
        } catch (Exception e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "No se pudo imprimir!!!");
        }
    }
}
