/*
 * Holds the dollar buy and sell rates. utGen divides or multiplies amounts by them, so a zero rate
 * turns a division into Infinity.
 */
package Model;

public class CotizacionVO {

    private double dolarcompra;
    private double dolarventa;

    public double getDolarcompra() {
        return dolarcompra;
    }

    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }
}
