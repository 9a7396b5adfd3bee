/*
 * Drives the multi-chassis spare-part sale form end to end against the database. It covers client
 * and vehicle choice, product lookup and line editing, stock limits, mileage formatting, cash,
 * client-credit and company-credit sales, reprinting, vehicle expenses and the day's cash box.
 * Every case starts from emptied sale, stock, credit and expense tables, with one client, two
 * chassis and part F100 at stock 5. Printed receipts are counted as files and read back from the
 * spool.
 */
package formularios.Repuestos;

import static formularios.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import View.FBuscaVehiculosGeneral;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FormVentaRepuestoGruposTest {

    FormVentaRepuestoGrupos form;
    JTable tabla;

    @BeforeEach
    void abrirVenta() throws Exception {
        // Client 3174238 survives the wipe because jButton4 selects it, and later cases expect its
        // name on screen.
        sql("delete from ventarepuesto_det; delete from ventarepuesto_cab; delete from entrasale_repuesto; delete from gastos_vehiculo;"
                + " delete from ventacre; delete from depstock; delete from productos; delete from productos_repuesto;"
                + " delete from cliente where cli_cedula <> '3174238'; update pancontrol set pc_implegalrecibo = 'PDF'");
        sql("insert into cliente (cli_cedula, cli_nombre, cli_apellido) values ('1234567', 'JUAN', 'PEREZ')");
        // The last value of each chassis row is the pro_totalcompra that expenses add to, e.g.
        // 1000000 + 73000 = 1073000 for CH1 and 5000 + 9.80 = 5009.80 for CH2.
        sql("insert into productos values ('CH1', 'TOYOTA HILUX', 1, 1000000), ('CH2', 'NISSAN FRONTIER', 2, 5000)");
        sql("insert into depstock values ('CH1', 1)");
        // F100 sells at 73000, 80000 or 90000 by price level, costs 36500 and starts with 5 in
        // stock; the figures below derive from these.
        sql("insert into productos_repuesto (prr_codigo, prr_descripcion, prr_venta1, prr_venta2, prr_venta3, prr_compra, prr_stock)"
                + " values ('F100', 'FILTRO ACEITE', 73000, 80000, 90000, 36500, 5)");
        form = new FormVentaRepuestoGrupos(new JFrame(), true);
        abrir(form);
        tabla = campo(form, "tabla");
    }

    @AfterEach
    void cerrar() throws Exception {
        edt(form::dispose);
    }

    /**
     * Types a cedula and presses Enter, the same path a user takes to load a client.
     */
    private void cliente(String cedula) throws Exception {
        edt(() -> FormVentaRepuestoGrupos.txtCedula.setText(cedula));
        tecla(FormVentaRepuestoGrupos.txtCedula, KeyEvent.VK_ENTER);
    }

    private void vehiculo(String chasis) throws Exception {
        pulsar(campo(form, "btnVehiculo"));
        elegir(ventana(FBuscaVehiculosGeneral.class), chasis);
    }

    /**
     * The barcode field also takes line commands: +n and -n change the selected line's quantity,
     * and *p sets its unit price.
     */
    private void producto(String codigo) throws Exception {
        edt(() -> FormVentaRepuestoGrupos.txtCodigoBarra.setText(codigo));
        tecla(FormVentaRepuestoGrupos.txtCodigoBarra, KeyEvent.VK_ENTER);
    }

    private void agregar(String codigo, String cantidad) throws Exception {
        producto(codigo);
        edt(() -> FormVentaRepuestoGrupos.txtCantidad.setText(cantidad));
        pulsar(campo(form, "btnAgregar"));
    }

    /**
     * Confirms the sale with SI, then acknowledges each expected message in the order given.
     */
    private void guardar(String... mensajes) throws Exception {
        pulsar(campo(form, "btnGuardar"));
        responder("Confirma venta?", "SI");
        for (String m : mensajes) {
            responder(m, null);
        }
    }

    /** Receipts written by the cups-pdf queue "PDF" named in pancontrol. */
    private static int recibos() {
        // A missing folder counts as 0, since File.list returns null for it.
        String[] f = new java.io.File(System.getProperty("user.home"), "PDF").list();
        return f == null ? 0 : f.length;
    }

    /** Text of the newest print job, as CUPS keeps it in its spool. */
    private static String ultimoRecibo() throws Exception {
        // Spool data files start with d; after sorting by name, the last one is taken as the
        // newest job.
        java.io.File[] f = new java.io.File("/var/spool/cups").listFiles((d, n) -> n.startsWith("d"));
        java.util.Arrays.sort(f);
        return java.nio.file.Files.readString(f[f.length - 1].toPath());
    }

    private String total() throws Exception {
        // Total label in the form's display format, e.g. 292.000,00.
        return ((JLabel) campo(form, "lbTotalguarani")).getText();
    }

    @Test
    void abreConListasFechaYCotizacion() throws Exception {
        JComboBox<?> vendedor = campo(form, "cmbVendedor");
        JComboBox<?> deposito = campo(form, "cmbDeposito");
        // The vendor combo lists employees as code and name, and the deposit combo starts with the
        // company's code and name.
        assertEquals(valor("select empl_codigo || ' - CARLOS, GOMEZ' from empleado"), vendedor.getItemAt(0));
        assertTrue(deposito.getItemAt(0).toString().startsWith(valor("select emp_cod from empresa") + " - ACME REPUESTOS - "));
        assertEquals(new Util.utGen().fechaActual(), ((JTextField) campo(form, "txtFecha")).getText());
        JLabel mensaje = campo(form, "mensaje");
        // The ticker shows the dollar buy rate of 7.300,00, and the conversions below match it:
        // 73000 / 7300 = 10,00.
        esperar(() -> mensaje.getText().startsWith("DOLAR COMPRA: 7.300,00 - DOLAR"), "exchange rate ticker");
        Thread hilo = campo(form, "hilo");
        edt(form::dispose);
        // Disposing of the form must also end the ticker thread.
        esperar(() -> !hilo.isAlive(), "ticker stopped");
    }

    @Test
    void cliente() throws Exception {
        cliente("1234567");
        assertEquals("JUAN PEREZ", FormVentaRepuestoGrupos.txtCliNombre.getText());
        // An unknown cedula is reported and clears the name.
        cliente("999");
        responder("Favor verificar cliente!!!", null);
        assertEquals("", FormVentaRepuestoGrupos.txtCliNombre.getText());
        cliente("");
        responder("Favor ingresar codigo de cliente!!!", null);
        // An empty cedula is reported and replaced with 0.
        assertEquals("0", FormVentaRepuestoGrupos.txtCedula.getText());

        pulsar(campo(form, "btnVercli"));
        elegir(ventana(formularios.DlgBuscadorCiente.class), "PEREZ");
        assertEquals("1234567", FormVentaRepuestoGrupos.txtCedula.getText());
        assertEquals("JUAN PEREZ", FormVentaRepuestoGrupos.txtCliNombre.getText());

        // jButton4 loads client 3174238 and switches the sale type to CREDITO.
        pulsar(campo(form, "jButton4"));
        assertEquals("3174238", FormVentaRepuestoGrupos.txtCedula.getText());
        assertEquals("CREDITO", FormVentaRepuestoGrupos.cmbTIPO.getSelectedItem());
    }

    @Test
    void vehiculos() throws Exception {
        JTable chasis = campo(form, "tablachasis");
        JLabel cantidad = campo(form, "lblcantidad");
        vehiculo("CH1");
        vehiculo("CH2");
        assertEquals("CANTIDAD: 2", cantidad.getText());
        // Adding the same chassis twice is refused, and the table keeps two rows.
        vehiculo("CH1");
        responder("EL CHASIS YA EXISTE..", null);
        assertEquals(2, chasis.getRowCount());

        pulsar(campo(form, "btnverchasis"));
        JDialog ver = ventana(JDialog.class);
        assertEquals("CHASIS SELECCIONADOS", ver.getTitle());
        assertEquals(2, buscar(ver, JTable.class, null).getRowCount());
        edt(ver::dispose);

        edt(() -> chasis.setRowSelectionInterval(0, 0));
        pulsar(campo(form, "btndelete"));
        assertEquals("CANTIDAD: 1", cantidad.getText());
        // After the selected first row is removed, CH1 remains, so CH2, the later addition, was in
        // row 0.
        assertEquals("CH1", chasis.getValueAt(0, 0));
    }

    @Test
    void producto() throws Exception {
        producto("F100");
        assertEquals("FILTRO ACEITE", FormVentaRepuestoGrupos.txtDetallePro.getText());
        // The first price level, 73000, is the default, with quantity 1.
        assertEquals("73.000,00", FormVentaRepuestoGrupos.txtMontoUnitario.getText());
        assertEquals("1", FormVentaRepuestoGrupos.txtCantidad.getText());
        edt(() -> FormVentaRepuestoGrupos.cmbPrecio.setSelectedIndex(2));
        // Index 2 selects the third price level, 90000.
        assertEquals("90.000,00", FormVentaRepuestoGrupos.txtMontoUnitario.getText());

        producto("ZZZ");
        responder("Producto no encontrado!!!", null);

        edt(() -> FormVentaRepuestoGrupos.cmbMoneda.setSelectedIndex(1));
        pulsar(campo(form, "jButton1"));
        elegir(ventana(FormStockListaVentaRepuesto.class), "FILTRO");
        assertEquals("F100", FormVentaRepuestoGrupos.txtCodigoBarra.getText());
        // With currency index 1, the chosen part shows 73000 / 7300 = 10,00.
        assertEquals("10,00", FormVentaRepuestoGrupos.txtMontoUnitario.getText());
    }

    @Test
    void lineasPorChasisYStock() throws Exception {
        // A line needs at least one chassis, and quantity 0 is refused without adding rows.
        agregar("F100", "1");
        responder("Debes Agregar un Vehiculo.", null);
        vehiculo("CH1");
        vehiculo("CH2");
        agregar("F100", "0");
        responder("Cantidad debe ser mayor a 0", null);
        assertEquals(0, tabla.getRowCount());

        agregar("F100", "2");
        // Quantity 2 with two chassis adds one line per chassis, each for 2 units, so the total is
        // 2 × 2 × 73000 = 292000 and 4 of the 5 units are used.
        assertEquals(2, tabla.getRowCount());
        for (int s = 0; s < 2; s++) {
            String tipoGasto = tabla.getValueAt(s, 9) + "/" + tabla.getValueAt(s, 10);
            // Columns 9 and 10 hold the per-chassis pair that a company-credit sale later stores
            // as gv_tipo and gv_codigotipogasto.
            assertEquals(tabla.getValueAt(s, 7).equals("CH1") ? "0/63" : "1/1", tipoGasto);
        }
        assertEquals("292.000,00", total());

        // 4 of 5 already in the lines: the second chassis has none left
        agregar("F100", "1");
        responder("Stock insuficiente, solo cuenta con 0.0 unidades!", null);
        assertEquals(2, tabla.getRowCount());
        // Items went from 4 to 5 without a new row, so one unit joined an existing line before the
        // other chassis ran out.
        assertEquals("5,00", ((JLabel) campo(form, "txtItems")).getText());
        // '+n' on one line counts the other chassis' lines of the product too
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        producto("+1");
        responder("Stock insuficiente, solo cuenta con 0.0 unidades!", null);
        // Items stay at 5 because the refused +1 changes nothing.
        assertEquals("5,00", ((JLabel) campo(form, "txtItems")).getText());
        // the stock lookups per chassis leave no connection open
        esperar(() -> "1".equals(conexiones()), "connections closed");
    }

    /**
     * Counts sessions on the current database; a count of 1 leaves only the session running this
     * count.
     */
    private static String conexiones() {
        try {
            return valor("select count(*) from pg_stat_activity where datname = current_database()");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    void editarLineas() throws Exception {
        vehiculo("CH1");
        agregar("F100", "3");
        // with no line selected '+n' is looked up as a product
        producto("+1");
        responder("Producto no encontrado!!!", null);
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        producto("-1");
        // With 3 units, -1 leaves 2,00 on the selected line.
        assertEquals("2,00", tabla.getValueAt(0, 2));
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        producto("+9");
        // +9 would need 11 units against a stock of 5.
        responder("Stock insuficiente", null);
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        producto("*50000");
        // *50000 sets the unit price: 2 × 50000 = 100000.
        assertEquals("100.000,00", total());

        // A double click opens the amount dialog, and 60.000 gives 2 × 60000 = 120000.
        clic(tabla, 2);
        CambioAceite.FIngresoMontoVenta monto = ventana(CambioAceite.FIngresoMontoVenta.class);
        edt(() -> ((JTextField) buscar(monto, JTextField.class, null)).setText("60.000"));
        pulsar(buscar(monto, JButton.class, "ACEPTAR"));
        assertEquals("120.000,00", total());

        edt(() -> FormVentaRepuestoGrupos.cmbMoneda.setSelectedIndex(1));
        tecla(FormVentaRepuestoGrupos.cmbMoneda, KeyEvent.VK_ENTER);
        assertEquals("DOLARES", tabla.getValueAt(0, 4));
        // Enter on the currency combo converts the line to DOLARES: 120000 / 7300 = 16.438…, shown
        // as 16,44.
        assertEquals("16,44", total());

        edt(() -> tabla.setRowSelectionInterval(0, 0));
        pulsar(campo(form, "btnEliminar"));
        // Removal asks for confirmation naming the part, then the total falls to 0,00.
        responder("¿DESEA QUITAR FILTRO ACEITE ?", "SI");
        assertEquals(0, tabla.getRowCount());
        assertEquals("0,00", total());
    }

    @Test
    void kilometrajes() throws Exception {
        String[] actual = {"txtKmactualmotor", "txtKmactualcaja", "txtKmactualdiferencial"};
        String[] proximo = {"txtKmproximomotor", "txtKmproximocaja", "txtKmproximodiferencial"};
        // A current reading of 100000 is shown as 100.000; the next motor reading adds 5000, and
        // the other two add 10000.
        String[] esperado = {"105.000", "110.000", "110.000"};
        for (int i = 0; i < 3; i++) {
            JTextField km = campo(form, actual[i]);
            edt(() -> {
                km.setText("100000");
                // Calling focusLost on each listener inside edt runs the formatting without real
                // keyboard focus.
                for (FocusListener l : km.getFocusListeners()) {
                    l.focusLost(new FocusEvent(km, FocusEvent.FOCUS_LOST));
                }
            });
            assertEquals("100.000", km.getText());
            assertEquals(esperado[i], ((JTextField) campo(form, proximo[i])).getText());
        }
    }

    @Test
    void ventaContado() throws Exception {
        // Saving without a client, and then without products, is refused and writes no header.
        guardar("Ingrese cedula del cliente!");
        cliente("1234567");
        guardar("favor ingresar productos");
        assertEquals("0", valor("select count(*) from ventarepuesto_cab"));

        vehiculo("CH1");
        agregar("F100", "2");
        // Receipt files are counted before saving so that a new one can be detected.
        int antes = recibos();
        guardar("OPERACION CONFIRMADA");
        responder("Desea imprimir nota de venta!!!", "SI");
        esperar(() -> recibos() > antes, "receipt printed");
        // Header 1, group 1, total 2 × 73000 = 146000, cash type 0, currency 1 in guaranies, cost
        // 2 × 36500 = 73000, then the employee code and the company code.
        assertEquals("1|1|146000.00|0|1|GUARANIES|73000.00|" + valor("select empl_codigo from empleado") + "|" + valor("select emp_cod from empresa"),
                valor("select ver_codigo || '|' || ver_grupo || '|' || ver_total || '|' || ver_tipo || '|' || ver_moneda || '|' || ver_monedadetalle"
                        + " || '|' || ver_compra || '|' || ver_comisionempleado || '|' || ver_empresa from ventarepuesto_cab where ver_cedula = '1234567'"));
        // One line for CH1 with 2.00 units, linked to sale 1 and to F100's prr_cod.
        assertEquals("1|F100|CH1|2.00|" + valor("select prr_cod from productos_repuesto"),
                valor("select vrd_venta || '|' || vrd_codigopro || '|' || vrd_chasis || '|' || vrd_cantidad || '|' || vrd_id_pro from ventarepuesto_det"));
        // Stock falls from 5 to 3.
        assertEquals("3.00", valor("select prr_stock from productos_repuesto"));
        // The cash entry records the client's name, the full 146000 as a debit, sale 1 and the
        // sale's machine.
        assertEquals("VENTA DE JUAN PEREZ|146000.00|1|true", valor("select es_descripcion || '|' || es_debito || '|' || es_venta || '|' || (es_pc = ver_pc)"
                + " from entrasale_repuesto join ventarepuesto_cab on ver_codigo = es_venta"));
        // After the sale the lines are cleared and the cedula is reset to 0.
        assertEquals(0, tabla.getRowCount());
        assertEquals("0", FormVentaRepuestoGrupos.txtCedula.getText());

        // in dollars the cash box gets the guarani amount; a failed print is told
        sql("update pancontrol set pc_implegalrecibo = 'NINGUNA'");
        cliente("1234567");
        vehiculo("CH1");
        edt(() -> FormVentaRepuestoGrupos.cmbMoneda.setSelectedIndex(1));
        agregar("F100", "1");
        assertEquals("10,00", total());
        guardar("OPERACION CONFIRMADA");
        responder("Desea imprimir nota de venta!!!", "SI");
        responder("No se pudo imprimir!!!", null);
        // Sale 2 totals 73000 / 7300 = 10.00 dollars, while its cash entry holds 73000 in currency
        // 1.
        assertEquals("10.00|2|73000.00|1", valor("select ver_total || '|' || ver_moneda || '|' || es_debito || '|' || es_moneda"
                + " from ventarepuesto_cab join entrasale_repuesto on es_venta = ver_codigo where ver_codigo = 2"));
    }

    @Test
    void ventaCreditoCliente() throws Exception {
        cliente("1234567");
        // Index 1 of the type combo makes this a credit sale, which opens the credit form before
        // anything is confirmed.
        edt(() -> FormVentaRepuestoGrupos.cmbTIPO.setSelectedIndex(1));
        vehiculo("CH2");
        agregar("F100", "1");
        pulsar(campo(form, "btnGuardar"));
        responder("Confirma venta?", "SI");
        View.FormVentaCredito credito = ventana(View.FormVentaCredito.class);
        assertEquals("1234567 - JUAN PEREZ", ((JTextField) campo(credito, "txtCliente")).getText());
        assertEquals("73.000,00", ((JTextField) campo(credito, "txtTotal")).getText());
        pulsar(campo(credito, "btnGuardar"));
        responder("Credito generado!", null);
        responder("OPERACION CONFIRMADA", null);
        responder("Desea imprimir nota de venta!!!", "NO");
        // The credit row records the client, 73000 and sale 1 as its related operation, and no
        // cash entry is written.
        assertEquals("1234567|73000.00|1", valor("select venc_cliente || '|' || venc_total || '|' || venc_operacion_relacionada from ventacre"));
        assertEquals("1", valor("select count(*) from ventarepuesto_cab where ver_tipo = 1"));
        assertEquals("0", valor("select count(*) from entrasale_repuesto"));
    }

    @Test
    void creditoEmpresaCargaGastosDeVehiculos() throws Exception {
        // jButton4 picks client 3174238 and CREDITO, so the sale becomes per-chassis expenses
        // instead of a client credit.
        pulsar(campo(form, "jButton4"));
        vehiculo("CH1");
        vehiculo("CH2");
        agregar("F100", "1");
        guardar("OPERACION CONFIRMADA");
        responder("Desea imprimir nota de venta!!!", "NO");
        // One unit per chassis: CH1 gets 73000 in currency 1 with pair 0 and 63; CH2 gets 9.80 in
        // currency 2 with pair 1 and 1; both have gv_repuestos 1.
        assertEquals("CH1|73000.00|1|0|63|1, CH2|9.80|2|1|1|1", valor("select string_agg(gv_vehiculo || '|' || gv_monto || '|' || gv_moneda || '|' || gv_tipo"
                + " || '|' || gv_codigotipogasto || '|' || gv_repuestos, ', ' order by gv_vehiculo) from gastos_vehiculo"));
        // Each expense is added to its chassis' pro_totalcompra: 1000000 + 73000 and 5000 + 9.80.
        assertEquals("1073000.00, 5009.80", valor("select string_agg(pro_totalcompra::text, ', ' order by pro_codori) from productos"));
        // Neither a client credit nor a cash entry is written.
        assertEquals("0", valor("select count(*) from ventacre"));
        assertEquals("0", valor("select count(*) from entrasale_repuesto"));
    }

    @Test
    void reimprimirVenta() throws Exception {
        cliente("1234567");
        vehiculo("CH1");
        agregar("F100", "1");
        int antes = recibos();
        guardar("OPERACION CONFIRMADA");
        responder("Desea imprimir nota de venta!!!", "SI");
        esperar(() -> recibos() > antes, "receipt printed");
        String recibo = ultimoRecibo();
        // The first receipt carries the sale's client name.
        assertTrue(recibo.contains("NOMBRE : JUAN PEREZ\n"), recibo);
        // Switching to client 3174238 changes the name field, so the reprint must put the sale's
        // own client back.
        cliente("3174238");
        pulsar(campo(form, "btnReimprimir"));
        FormBusMovimientosVentasRepuesto busca = ventana(FormBusMovimientosVentasRepuesto.class);
        // The filter matches the code, the cedula or the joined client name: NADIE finds nothing,
        // while part of the client's name finds sale 1.
        assertEquals(0, filtrar(busca, "NADIE").getRowCount());
        JTable ventas = filtrar(busca, "PEREZ");
        assertEquals("1|73.000,00", ventas.getValueAt(0, 0) + "|" + ventas.getValueAt(0, 3));
        edt(() -> ventas.setRowSelectionInterval(0, 0));
        tecla(ventas, KeyEvent.VK_ENTER);
        esperar(() -> recibos() > antes + 1, "receipt printed again");
        // The reprint equals the original spool text, and afterwards the name field shows client
        // 3174238 again.
        assertEquals(recibo, ultimoRecibo());
        assertEquals("ACME REPUESTOS", FormVentaRepuestoGrupos.txtCliNombre.getText());
        edt(busca::dispose);
    }

    @Test
    void gastoDeVehiculo() throws Exception {
        // Expenses can also be entered by hand from this form.
        pulsar(campo(form, "btnGastoVehiculo"));
        formularios.FormVehiculoGasto gasto = ventana(formularios.FormVehiculoGasto.class);
        pulsar(campo(gasto, "btnBuscarVehiculo"));
        elegir(ventana(FBuscaVehiculosGeneral.class), "CH1");
        JTextField detalle = campo(gasto, "txtDetalle");
        JTextField monto = campo(gasto, "txtMonto");
        edt(() -> {
            detalle.setText("cambio de aceite");
            monto.setText("50.000");
        });
        pulsar(campo(gasto, "btnGuardar"));
        responder("Gasto guardado!", null);
        // The detail is uppercased, 50.000 is parsed to 50000, and CH1 gets pair 0 and 63, the
        // same as for part sales on that chassis.
        assertEquals("CH1|CAMBIO DE ACEITE|50000.00|0|63", valor("select gv_vehiculo || '|' || gv_detalle || '|' || gv_monto || '|' || gv_tipo"
                + " || '|' || gv_codigotipogasto from gastos_vehiculo"));
        // 1000000 + 50000 = 1050000.
        assertEquals("1050000.00", valor("select pro_totalcompra from productos where pro_codori = 'CH1'"));
        assertEquals(1, ((JTable) campo(gasto, "tabla")).getRowCount());
        edt(gasto::dispose);
    }

    @Test
    void cajaDelDia() throws Exception {
        // Seeds today's 146000 sale entry so the cash box opens with one row.
        sql("insert into entrasale_repuesto (es_descripcion, es_moneda, es_debito, es_credito, es_fecha, es_hora, es_venta, es_usuario)"
                + " values ('VENTA DE JUAN PEREZ', 1, 146000, 0, current_date, '08:00:00', 1, 0)");
        // Logging in as user 7 makes later manual movements carry es_usuario 7.
        form.Login(7, true, new Model.UsuarioVO());
        pulsar(campo(form, "jButton3"));
        FormEntraSaleRepuesto caja = ventana(FormEntraSaleRepuesto.class);
        assertEquals(1, ((JTable) campo(caja, "tabla")).getRowCount());
        JComboBox<?> tipo = campo(caja, "cmbTipo");
        JTextField descripcion = campo(caja, "txtDescripcion");
        JTextField monto = campo(caja, "txtMonto");
        edt(() -> {
            tipo.setSelectedItem("SALIDA");
            descripcion.setText("pago de luz");
            monto.setText("20.000");
        });
        pulsar(campo(caja, "btnGuardar"));
        responder("Movimiento guardado!", null);
        // SALIDA books the amount as a credit, with es_venta 0.
        assertEquals("PAGO DE LUZ|0.00|20000.00|7", valor("select es_descripcion || '|' || es_debito || '|' || es_credito || '|' || es_usuario"
                + " from entrasale_repuesto where es_venta = 0"));
        assertEquals(2, ((JTable) campo(caja, "tabla")).getRowCount());
        // The balance is debits minus credits: 146000 − 20000 = 126000.
        assertEquals("SALDO: 126.000,00", ((JLabel) campo(caja, "lblSaldo")).getText());
        edt(caja::dispose);
    }
}
