/*
 * Shared helpers for the screens: number text using '.' for thousands and ',' for decimals, date
 * and time strings, key filters for text fields, table column hiding and currency conversion. Each
 * conversion queries the current rate through DAOCotizacion on every call.
 */
package Util;

import Controler.DAOCotizacion;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class utGen {

    /**
     * One static symbol set, configured once in the static block, is shared by every DecimalFormat
     * built per call.
     */
    private static final DecimalFormatSymbols SIMBOLOS = new DecimalFormatSymbols();

    static {
        SIMBOLOS.setGroupingSeparator('.');
        SIMBOLOS.setDecimalSeparator(',');
    }

    public String trim(String valor) {
        return valor == null ? "" : valor.trim();
    }

    public String nombrePC() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "";
        }
    }

    public String fechaActual() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    public String getHora() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * Two decimals with grouping: 1234.5 gives "1.234,50".
     */
    public String cambDecimal(double valor) {
        return new DecimalFormat("#,##0.00", SIMBOLOS).format(valor);
    }

    /**
     * No decimals: 1234.6 rounds to "1.235".
     */
    public String cambDecimal2(double valor) {
        return new DecimalFormat("#,##0", SIMBOLOS).format(valor);
    }

    public double cambNumero(String valor) {
        // "1.234,50" becomes "1234.50", then 1234.5. A dot meant as a decimal point is lost, so
        // "1.5" reads as 15. Null or blank gives 0, and leftover letters throw
        // NumberFormatException.
        String limpio = trim(valor).replace(".", "").replace(',', '.');
        return limpio.isEmpty() ? 0 : Double.parseDouble(limpio);
    }

    // Reagrupa los miles mientras se escribe: "1234567,5" -> "1.234.567,5"
    public String mascaraDecimal(String valor) {
        // Only the part before the first comma is regrouped; the comma and what follows are kept
        // as typed. Text with nothing before the comma comes back unchanged, and letters in the
        // integer part throw NumberFormatException.
        String texto = trim(valor);
        int coma = texto.indexOf(',');
        String entero = (coma >= 0 ? texto.substring(0, coma) : texto).replace(".", "");
        if (entero.isEmpty()) {
            return texto;
        }
        return cambDecimal2(Double.parseDouble(entero)) + (coma >= 0 ? texto.substring(coma) : "");
    }

    public void soloDecimales(KeyEvent evt) {
        char c = evt.getKeyChar();
        // Control characters such as backspace are let through so editing keys keep working.
        if (!Character.isDigit(c) && c != ',' && c != '.' && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public void Alfanumerico(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isLetterOrDigit(c) && c != '-' && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public String aMayuscula(String valor) {
        // A null value throws NullPointerException.
        return valor.toUpperCase();
    }

    public void siguienteItem(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ((Component) evt.getSource()).transferFocus();
        }
    }

    public void ocultarColumna(JTable tabla, int columna) {
        TableColumn col = tabla.getColumnModel().getColumn(columna);
        // All three widths go to 0 so the column can be neither seen nor dragged open; it stays in
        // the model, and its values remain readable.
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    // Guaranies a dolares segun la cotizacion de compra vigente
    public double aCambioDivCOMPRA(double monto, int moneda) {
        // Each call queries the rate again, and a zero rate gives Infinity.
        return monto / DAOCotizacion.consultar().getDolarcompra();
    }

    // Dolares a guaranies segun la cotizacion de compra vigente
    public double aCambioXCOMPRA(double monto, int moneda) {
        return monto * DAOCotizacion.consultar().getDolarcompra();
    }

    // Guaranies a la moneda indicada: 1 guaranies, 2 dolares (cotizacion de venta)
    public double aCambio(double monto, int moneda) {
        // Any moneda other than 2 returns the amount unchanged.
        return moneda == 2 ? monto / DAOCotizacion.consultar().getDolarventa() : monto;
    }
}
