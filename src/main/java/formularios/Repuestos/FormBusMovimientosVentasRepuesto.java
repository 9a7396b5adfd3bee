/*
 * Lists non-deleted spare-part sales, newest code first, so one can be reprinted. Choosing a row
 * reloads the header, its lines and its client, then calls the owning sale form's imprimir.
 */
package formularios.Repuestos;

import Util.DlgBuscador;
import java.awt.Window;

public class FormBusMovimientosVentasRepuesto extends DlgBuscador {

    public FormBusMovimientosVentasRepuesto(Window parent, boolean modal) {
        super(parent, modal, "Ventas realizadas - elija una para reimprimir", new String[]{"CODIGO", "FECHA", "CLIENTE", "TOTAL"},
                "select c.ver_codigo, to_char(c.ver_fecha, 'dd/MM/yyyy'),"
                + " trim(c.ver_cedula || ' ' || coalesce(cl.cli_nombre || ' ' || cl.cli_apellido, '')), c.ver_total"
                + " from ventarepuesto_cab c left join cliente cl on trim(cl.cli_cedula) = trim(c.ver_cedula)"
                + " where c.ver_borrado = 0 and (c.ver_codigo::text ilike ? or c.ver_cedula ilike ?"
                + " or coalesce(cl.cli_nombre || ' ' || cl.cli_apellido, '') ilike ?) order by c.ver_codigo desc");
    }

    protected void seleccionar(String[] fila) {
        int codigo = Integer.parseInt(fila[0]);
        Model.Ventarepuesto_cabVO cab = Controler.DAOVentarepuesto_cab.buscaVentarepuesto_cab(codigo);
        Model.ClienteVO cliente = new Model.ClienteVO();
        cliente.setCedula(cab.getVer_cedula());
        cliente = Controler.DAOCliente.buscarClienteReducido(cliente);
        // The shared name field holds the sale's client only for the imprimir call, blank when the
        // lookup returns code 0. It is then put back, so the form's current client shows again.
        String nombre = FormVentaRepuestoGrupos.txtCliNombre.getText();
        FormVentaRepuestoGrupos.txtCliNombre.setText(cliente.getCodigo() > 0 ? cliente.getNombre() + " " + cliente.getApellido() : "");
        ((FormVentaRepuestoGrupos) getOwner()).imprimir(cab, Controler.DAOVentarepuesto_det.listar(codigo));
        FormVentaRepuestoGrupos.txtCliNombre.setText(nombre);
    }
}
