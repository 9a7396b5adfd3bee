/*
 * Parts stock picker: lists productos_repuesto rows with stock above 0 that match code or
 * description, with three sale prices, and passes the picked code to
 * FormVentaRepuestoGrupos.buscarPro before closing.
 */
package formularios.Repuestos;

import Util.DlgBuscador;
import java.awt.Frame;

public class FormStockListaVentaRepuesto extends DlgBuscador {

    public static int ventas_grupo;

    public FormStockListaVentaRepuesto(Frame parent, boolean modal, int tipo) {
        super(parent, modal, "Stock de Repuestos", new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3"},
                "select prr_codigo, prr_descripcion, prr_stock, prr_venta1, prr_venta2, prr_venta3 from productos_repuesto"
                + " where prr_stock > 0 and (prr_codigo ilike ? or prr_descripcion ilike ?) order by prr_descripcion");
    }

    protected void seleccionar(String[] fila) {
        FormVentaRepuestoGrupos.buscarPro(fila[0]);
        dispose();
    }
}
