/*
 * Searches paint clients with cli_borrado 0 by cedula or name, ordered by name.
 */
package formularios.Pinturas;

import Util.DlgBuscador;
import java.awt.Window;

public class DlgBuscadorCientePintura extends DlgBuscador {

    private int origen;

    public DlgBuscadorCientePintura(Window parent, boolean modal, String titulo) {
        super(parent, modal, titulo, new String[]{"CEDULA", "NOMBRE", "TELEFONO"},
                "select cli_cedula, cli_nombre, cli_telefono from cliente_pintura"
                + " where cli_borrado = 0 and (cli_cedula ilike ? or cli_nombre ilike ?) order by cli_nombre");
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    protected void seleccionar(String[] fila) {
        // Any other origen only closes the dialog; origen defaults to 0, so it must be set before
        // a row is chosen.
        if (origen == 1) {
            FormAbmClientesPintura.buscarCliente(fila[0]);
        }
        dispose();
    }
}
