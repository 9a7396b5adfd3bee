/*
 * Vehicle search on DlgBuscador over productos, matching chassis code or description; a picked
 * row's code goes into the public codigo and its description into descripcion before the dialog
 * closes.
 */
package View;

import Util.DlgBuscador;
import java.awt.Window;

public class FBuscaVehiculosGeneral extends DlgBuscador {

    public String codigo = "";
    private String descripcion = "";

    public FBuscaVehiculosGeneral(Window parent, boolean modal) {
        super(parent, modal, "Busca Vehiculos", new String[]{"CHASIS", "DESCRIPCION"},
                "select pro_codori, pro_descripcion from productos where pro_codori ilike ? or pro_descripcion ilike ? order by pro_descripcion");
    }

    public String getDescripcion() {
        return descripcion;
    }

    protected void seleccionar(String[] fila) {
        codigo = fila[0];
        descripcion = fila[1];
        dispose();
    }
}
