/*
 * Mutable bean for a spare-part row of productos_repuesto, with plain accessors and no validation.
 */
package Model;

public class Productos_repuestoVO {

    /**
     * prr_cod is the numeric id that sale lines store in vrd_id_pro; prr_codigo is the code the
     * user types, such as F100.
     */
    private int prr_cod;
    private String prr_codigo;
    private String prr_descripcion;
    /**
     * Three sale price levels chosen by the sale screen's price selector; e.g. index 2 shows the
     * third level, 90000 instead of 73000.
     */
    private double prr_venta1;
    private double prr_venta2;
    private double prr_venta3;
    /**
     * Unit purchase cost; a sale of 2 units records 2 × 36500 = 73000 as ver_compra.
     */
    private double prr_compra;
    /**
     * Stock is a double, and a sale subtracts the quantity sold, e.g. 5 − 2 = 3.
     */
    private double prr_stock;

    public int getPrr_cod() {
        return prr_cod;
    }

    public void setPrr_cod(int prr_cod) {
        this.prr_cod = prr_cod;
    }

    public String getPrr_codigo() {
        return prr_codigo;
    }

    public void setPrr_codigo(String prr_codigo) {
        this.prr_codigo = prr_codigo;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }

    public double getPrr_venta1() {
        return prr_venta1;
    }

    public void setPrr_venta1(double prr_venta1) {
        this.prr_venta1 = prr_venta1;
    }

    public double getPrr_venta2() {
        return prr_venta2;
    }

    public void setPrr_venta2(double prr_venta2) {
        this.prr_venta2 = prr_venta2;
    }

    public double getPrr_venta3() {
        return prr_venta3;
    }

    public void setPrr_venta3(double prr_venta3) {
        this.prr_venta3 = prr_venta3;
    }

    public double getPrr_compra() {
        return prr_compra;
    }

    public void setPrr_compra(double prr_compra) {
        this.prr_compra = prr_compra;
    }

    public double getPrr_stock() {
        return prr_stock;
    }

    public void setPrr_stock(double prr_stock) {
        this.prr_stock = prr_stock;
    }
}
