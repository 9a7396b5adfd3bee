package Model;

/**
 * Mutable line of a spare-part sale, mirroring a ventarepuesto_det row; vrd_venta points to the
 * header's ver_codigo and vrd_id_pro to the part's prr_cod.
 */
public class Ventarepuesto_detVO {

    private int vrd_codigo;
    private int vrd_venta;
    /**
     * The part code and description are kept as text on the line itself, next to the numeric
     * vrd_id_pro link.
     */
    private String vrd_codigopro;
    private String vrd_detallepro;
    /**
     * Quantity as a double, e.g. 2.00.
     */
    private double vrd_cantidad;
    private double vrd_precio;
    /**
     * Currency here is text, such as DOLARES, unlike the header's numeric ver_moneda.
     */
    private String vrd_moneda;
    /**
     * Stored as set; nothing here derives it from cantidad × precio.
     */
    private double vrd_monto;
    /**
     * Purchase cost carried on the line; the header's ver_compra holds the sum for the whole sale.
     */
    private double vrd_compra;
    /**
     * Each line names one chassis, so one part sold for two chassis becomes two lines.
     */
    private String vrd_chasis;
    private int vrd_id_pro;

    public int getVrd_codigo() {
        return vrd_codigo;
    }

    public void setVrd_codigo(int vrd_codigo) {
        this.vrd_codigo = vrd_codigo;
    }

    public int getVrd_venta() {
        return vrd_venta;
    }

    public void setVrd_venta(int vrd_venta) {
        this.vrd_venta = vrd_venta;
    }

    public String getVrd_codigopro() {
        return vrd_codigopro;
    }

    public void setVrd_codigopro(String vrd_codigopro) {
        this.vrd_codigopro = vrd_codigopro;
    }

    public String getVrd_detallepro() {
        return vrd_detallepro;
    }

    public void setVrd_detallepro(String vrd_detallepro) {
        this.vrd_detallepro = vrd_detallepro;
    }

    public double getVrd_cantidad() {
        return vrd_cantidad;
    }

    public void setVrd_cantidad(double vrd_cantidad) {
        this.vrd_cantidad = vrd_cantidad;
    }

    public double getVrd_precio() {
        return vrd_precio;
    }

    public void setVrd_precio(double vrd_precio) {
        this.vrd_precio = vrd_precio;
    }

    public String getVrd_moneda() {
        return vrd_moneda;
    }

    public void setVrd_moneda(String vrd_moneda) {
        this.vrd_moneda = vrd_moneda;
    }

    public double getVrd_monto() {
        return vrd_monto;
    }

    public void setVrd_monto(double vrd_monto) {
        this.vrd_monto = vrd_monto;
    }

    public double getVrd_compra() {
        return vrd_compra;
    }

    public void setVrd_compra(double vrd_compra) {
        this.vrd_compra = vrd_compra;
    }

    public String getVrd_chasis() {
        return vrd_chasis;
    }

    public void setVrd_chasis(String vrd_chasis) {
        this.vrd_chasis = vrd_chasis;
    }

    public int getVrd_id_pro() {
        return vrd_id_pro;
    }

    public void setVrd_id_pro(int vrd_id_pro) {
        this.vrd_id_pro = vrd_id_pro;
    }
}
