/*
 * Drives the paint-client form through its screen and checks both the widgets and the
 * cliente_pintura table for the new-client, edit, search-and-anular and validation flows. Each
 * case starts from an empty table and a newly opened modal form that is disposed afterwards.
 * Widgets are reached as static fields of the form class.
 */
package formularios.Pinturas;

import static formularios.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FormAbmClientesPinturaTest {

    FormAbmClientesPintura form;

    @BeforeEach
    void abrirVentana() throws Exception {
        // Emptying the table first makes counts such as count(*) = 1 exact.
        sql("delete from cliente_pintura");
        form = new FormAbmClientesPintura(new JFrame(), true);
        abrir(form);
    }

    @AfterEach
    void cerrar() throws Exception {
        edt(form::dispose);
    }

    /**
     * Inserts one active client with the given cedula and fixed details, built by string
     * concatenation, and returns its generated cli_id as text; callers pass digits only.
     */
    private String cargar(String cedula) throws Exception {
        sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_dv, cli_telefono, cli_direccion, cli_observacion, cli_borrado)"
                + " values ('" + cedula + "', 'ANA DIAZ', 1, '0981', 'CALLE 1', 'OBS', 0)");
        return valor("select cli_id from cliente_pintura where cli_cedula = '" + cedula + "'");
    }

    @Test
    void nuevoCliente() throws Exception {
        edt(() -> FormAbmClientesPintura.txtcedula.setText("80000519/1"));
        tecla(FormAbmClientesPintura.txtcedula, KeyEvent.VK_ENTER);
        // The typed 80000519/1 splits at the slash into RUC 80000519, and the check digit is
        // computed, not taken from the suffix. From the right, 9×2 + 1×3 + 5×4 + 8×9 = 113; 113
        // mod 11 = 3; 11 − 3 = 8.
        assertEquals("80000519", FormAbmClientesPintura.txtruc.getText());
        assertEquals("8", FormAbmClientesPintura.txtdv.getText());
        assertFalse(FormAbmClientesPintura.txtcedula.isEnabled());
        assertEquals("GUARDAR", FormAbmClientesPintura.btnGuardar.getText());
        edt(() -> {
            FormAbmClientesPintura.txtnombre.setText("juan perez");
            FormAbmClientesPintura.txtelefono.setText("0981 111");
            FormAbmClientesPintura.txtdireccion.setText("AVDA 2");
            FormAbmClientesPintura.txtobs.setText("PINTURA");
        });
        tecla(FormAbmClientesPintura.txtdireccion, KeyEvent.VK_F5);
        responder("Generados Correctamente!", null);
        // The name is stored uppercased, with dv 8 and the row marked active.
        assertEquals("JUAN PEREZ|8|0", valor("select cli_nombre || '|' || cli_dv || '|' || cli_borrado from cliente_pintura where cli_cedula = '80000519/1'"));
        // The form records the local host name in cli_maquina.
        assertEquals(java.net.InetAddress.getLocalHost().getHostName(), valor("select cli_maquina from cliente_pintura"));
        // After saving, the form resets for the next client.
        assertEquals("", FormAbmClientesPintura.txtcedula.getText());
        assertTrue(FormAbmClientesPintura.txtcedula.isEnabled());
    }

    @Test
    void modificarClienteExistente() throws Exception {
        String id = cargar("555");
        edt(() -> FormAbmClientesPintura.txtcedula.setText("555"));
        tecla(FormAbmClientesPintura.txtcedula, KeyEvent.VK_ENTER);
        // Answering SI loads the existing row, switches the button to MODIFICAR and enables
        // Borrar.
        responder("Cliente ya ingresado desea modificar?", "SI");
        assertEquals(id, FormAbmClientesPintura.txtClp_id.getText());
        assertEquals("MODIFICAR", FormAbmClientesPintura.btnGuardar.getText());
        assertTrue(FormAbmClientesPintura.btnBorrar.isEnabled());
        edt(() -> FormAbmClientesPintura.txtelefono.setText("0999 222"));
        tecla(FormAbmClientesPintura.txtelefono, KeyEvent.VK_F5);
        responder("Generados Correctamente!", null);
        assertEquals("0999 222", valor("select cli_telefono from cliente_pintura where cli_id = " + id));
        // The edit updated the row in place, so there is still only one row.
        assertEquals("1", valor("select count(*) from cliente_pintura"));
    }

    @Test
    void buscarYAnular() throws Exception {
        String id = cargar("777");
        cargar("888");
        clic(FormAbmClientesPintura.lblbuscar, 1);
        DlgBuscadorCientePintura busca = ventana(DlgBuscadorCientePintura.class);
        // An empty filter lists both clients, and 777 narrows the list to one.
        assertEquals(2, filtrar(busca, "").getRowCount());
        assertEquals(1, filtrar(busca, "777").getRowCount());
        elegir(busca, "777");
        assertEquals(id, FormAbmClientesPintura.txtClp_id.getText());
        assertEquals("MODIFICAR", FormAbmClientesPintura.btnGuardar.getText());

        pulsar(FormAbmClientesPintura.btnBorrar);
        responder("Desea anular?", "SI");
        responder("Anulado con éxito!", null);
        // Anular is a soft delete that sets cli_borrado to 1, so a new search dialog, which lists
        // only cli_borrado 0, shows just the other client.
        assertEquals("1", valor("select cli_borrado from cliente_pintura where cli_id = " + id));
        clic(FormAbmClientesPintura.lblbuscar, 1);
        DlgBuscadorCientePintura otra = ventana(DlgBuscadorCientePintura.class);
        assertEquals(1, filtrar(otra, "").getRowCount());
        edt(otra::dispose);
    }

    @Test
    void validaciones() throws Exception {
        // Enter with an empty cedula is refused before any lookup.
        tecla(FormAbmClientesPintura.txtcedula, KeyEvent.VK_ENTER);
        responder("Favor ingresa cedula !!!", null);
        edt(() -> FormAbmClientesPintura.txtcedula.setText("4444"));
        tecla(FormAbmClientesPintura.txtcedula, KeyEvent.VK_ENTER);
        // A new cedula without a name cannot be saved, and nothing is inserted.
        pulsar(FormAbmClientesPintura.btnGuardar);
        responder("Nombre no puede estar vacío", null);
        assertEquals("0", valor("select count(*) from cliente_pintura"));
        JButton cancelar = campo(form, "btnCancelar");
        // Cancel clears the cedula and restores the initial button text; Salir closes the form.
        pulsar(cancelar);
        assertEquals("", FormAbmClientesPintura.txtcedula.getText());
        assertEquals("F5 GUARDAR", FormAbmClientesPintura.btnGuardar.getText());
        JButton salir = campo(form, "btnSalir");
        pulsar(salir);
        assertFalse(form.isShowing());
    }
}
