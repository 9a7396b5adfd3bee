package Model;

/**
 * Mutable header of one spare-part sale, mirroring a ventarepuesto_cab row, with plain accessors
 * and no validation. Its lines are Ventarepuesto_detVO objects whose vrd_venta holds this header's
 * ver_codigo. Dates and mileages are text, amounts are doubles and codes are ints, and nothing
 * here checks their formats or ranges.
 */
public class Ventarepuesto_cabVO {

    /**
     * Sale number; the reprint search lists headers by this code in descending order and parses it
     * back from the first column.
     */
    private int ver_codigo;
    /**
     * Client identity stored as text; the reprint search trims both sides when joining to clients,
     * so stray spaces do not break the match.
     */
    private String ver_cedula;
    /**
     * Kept as text here; the reprint list formats the stored column as dd/MM/yyyy.
     */
    private String ver_fecha;
    /**
     * Currency code: 1 for a guarani sale and 2 for a dollar sale, with ver_monedadetalle holding
     * the matching word, such as GUARANIES.
     */
    private int ver_moneda;
    private String ver_monedadetalle;
    /**
     * Plain text; a sale can cover several chassis, and each line also records its own chassis in
     * vrd_chasis.
     */
    private String ver_chasis;
    private String ver_chasisdetalle;
    /**
     * Item count kept as a double, so fractional quantities add up; e.g. lines of 3 and 2 give
     * 5.00.
     */
    private double ver_items;
    /**
     * The six mileage fields are strings with thousands separators. For example, a current motor
     * reading of 100.000 pairs with a next reading of 105.000, and a current caja or diferencial
     * reading of 100.000 pairs with 110.000.
     */
    private String ver_kmactualmotor;
    private String ver_kmactualcaja;
    private String ver_kmactualdiferencial;
    private String ver_kmproximomotor;
    private String ver_kmproximocaja;
    private String ver_kmproximodiferencial;
    private int ver_estado;
    /**
     * Soft-delete flag; the reprint search lists only rows with 0.
     */
    private int ver_borrado;
    private int ver_usuario;
    private String ver_pc;
    private int ver_empresa;
    /**
     * Total in the sale's own currency, e.g. 146000 for two units at 73000 in guaranies, or 10.00
     * for one unit in dollars.
     */
    private double ver_total;
    /**
     * 0 for a cash sale and 1 for a client credit sale; credit sales write no cash-box entry.
     */
    private int ver_tipo;
    /**
     * Summed purchase cost of the lines, e.g. 2 × 36500 = 73000, kept next to ver_total.
     */
    private double ver_compra;
    private double ver_comision;
    private String ver_observacion;
    private String ver_empleado;
    /**
     * Numeric employee code, while ver_empleado holds text.
     */
    private int ver_comisionempleado;
    private int ver_reclamo;
    private int ver_grupo;

    public int getVer_codigo() {
        return ver_codigo;
    }

    public void setVer_codigo(int ver_codigo) {
        this.ver_codigo = ver_codigo;
    }

    public String getVer_cedula() {
        return ver_cedula;
    }

    public void setVer_cedula(String ver_cedula) {
        this.ver_cedula = ver_cedula;
    }

    public String getVer_fecha() {
        return ver_fecha;
    }

    public void setVer_fecha(String ver_fecha) {
        this.ver_fecha = ver_fecha;
    }

    public int getVer_moneda() {
        return ver_moneda;
    }

    public void setVer_moneda(int ver_moneda) {
        this.ver_moneda = ver_moneda;
    }

    public String getVer_monedadetalle() {
        return ver_monedadetalle;
    }

    public void setVer_monedadetalle(String ver_monedadetalle) {
        this.ver_monedadetalle = ver_monedadetalle;
    }

    public String getVer_chasis() {
        return ver_chasis;
    }

    public void setVer_chasis(String ver_chasis) {
        this.ver_chasis = ver_chasis;
    }

    public String getVer_chasisdetalle() {
        return ver_chasisdetalle;
    }

    public void setVer_chasisdetalle(String ver_chasisdetalle) {
        this.ver_chasisdetalle = ver_chasisdetalle;
    }

    public double getVer_items() {
        return ver_items;
    }

    public void setVer_items(double ver_items) {
        this.ver_items = ver_items;
    }

    public String getVer_kmactualmotor() {
        return ver_kmactualmotor;
    }

    public void setVer_kmactualmotor(String ver_kmactualmotor) {
        this.ver_kmactualmotor = ver_kmactualmotor;
    }

    public String getVer_kmactualcaja() {
        return ver_kmactualcaja;
    }

    public void setVer_kmactualcaja(String ver_kmactualcaja) {
        this.ver_kmactualcaja = ver_kmactualcaja;
    }

    public String getVer_kmactualdiferencial() {
        return ver_kmactualdiferencial;
    }

    public void setVer_kmactualdiferencial(String ver_kmactualdiferencial) {
        this.ver_kmactualdiferencial = ver_kmactualdiferencial;
    }

    public String getVer_kmproximomotor() {
        return ver_kmproximomotor;
    }

    public void setVer_kmproximomotor(String ver_kmproximomotor) {
        this.ver_kmproximomotor = ver_kmproximomotor;
    }

    public String getVer_kmproximocaja() {
        return ver_kmproximocaja;
    }

    public void setVer_kmproximocaja(String ver_kmproximocaja) {
        this.ver_kmproximocaja = ver_kmproximocaja;
    }

    public String getVer_kmproximodiferencial() {
        return ver_kmproximodiferencial;
    }

    public void setVer_kmproximodiferencial(String ver_kmproximodiferencial) {
        this.ver_kmproximodiferencial = ver_kmproximodiferencial;
    }

    public int getVer_estado() {
        return ver_estado;
    }

    public void setVer_estado(int ver_estado) {
        this.ver_estado = ver_estado;
    }

    public int getVer_borrado() {
        return ver_borrado;
    }

    public void setVer_borrado(int ver_borrado) {
        this.ver_borrado = ver_borrado;
    }

    public int getVer_usuario() {
        return ver_usuario;
    }

    public void setVer_usuario(int ver_usuario) {
        this.ver_usuario = ver_usuario;
    }

    public String getVer_pc() {
        return ver_pc;
    }

    public void setVer_pc(String ver_pc) {
        this.ver_pc = ver_pc;
    }

    public int getVer_empresa() {
        return ver_empresa;
    }

    public void setVer_empresa(int ver_empresa) {
        this.ver_empresa = ver_empresa;
    }

    public double getVer_total() {
        return ver_total;
    }

    public void setVer_total(double ver_total) {
        this.ver_total = ver_total;
    }

    public int getVer_tipo() {
        return ver_tipo;
    }

    public void setVer_tipo(int ver_tipo) {
        this.ver_tipo = ver_tipo;
    }

    public double getVer_compra() {
        return ver_compra;
    }

    public void setVer_compra(double ver_compra) {
        this.ver_compra = ver_compra;
    }

    public double getVer_comision() {
        return ver_comision;
    }

    public void setVer_comision(double ver_comision) {
        this.ver_comision = ver_comision;
    }

    public String getVer_observacion() {
        return ver_observacion;
    }

    public void setVer_observacion(String ver_observacion) {
        this.ver_observacion = ver_observacion;
    }

    public String getVer_empleado() {
        return ver_empleado;
    }

    public void setVer_empleado(String ver_empleado) {
        this.ver_empleado = ver_empleado;
    }

    public int getVer_comisionempleado() {
        return ver_comisionempleado;
    }

    public void setVer_comisionempleado(int ver_comisionempleado) {
        this.ver_comisionempleado = ver_comisionempleado;
    }

    public int getVer_reclamo() {
        return ver_reclamo;
    }

    public void setVer_reclamo(int ver_reclamo) {
        this.ver_reclamo = ver_reclamo;
    }

    public int getVer_grupo() {
        return ver_grupo;
    }

    public void setVer_grupo(int ver_grupo) {
        this.ver_grupo = ver_grupo;
    }
}
