/*
 * Client search over cliente by cedula, first name or surname. A pick is forwarded only when the
 * caller set origen 16, passing the cedula and the joined name to
 * FormVentaRepuestoGrupos.buscaCliente, e.g. ANA and PEREZ as ANA PEREZ; otherwise the dialog just
 * closes.
 */
package formularios;

import Util.DlgBuscador;
import formularios.Repuestos.FormVentaRepuestoGrupos;
import java.awt.Window;

public class DlgBuscadorCiente extends DlgBuscador {

    private int origen;

    public DlgBuscadorCiente(Window parent, boolean modal, String titulo) {
        super(parent, modal, titulo, new String[]{"CEDULA", "NOMBRE", "APELLIDO"},
                "select cli_cedula, cli_nombre, cli_apellido from cliente"
                + " where cli_cedula ilike ? or cli_nombre ilike ? or cli_apellido ilike ? order by cli_nombre, cli_apellido");
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    protected void seleccionar(String[] fila) {
        if (origen == 16) {
            FormVentaRepuestoGrupos.buscaCliente(fila[0], fila[1] + " " + fila[2]);
        }
        dispose();
    }
}
