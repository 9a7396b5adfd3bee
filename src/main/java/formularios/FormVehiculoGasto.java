/*
 * Vehicle expense dialog: the user picks a vehicle through FBuscaVehiculosGeneral, sees its
 * recorded expenses and saves new ones. Each save inserts a gastos_vehiculo row and adds the same
 * amount to the vehicle's pro_totalcompra in productos, both on the shared CadConexion connection
 * inside one transaction. The amount is first passed through ut.aCambio with the currency code
 * FormVentaRepuestoGrupos.monedavehi returns for the chassis. After a save or a new pick, listar
 * reloads the table from the database.
 */
package formularios;

import Util.TableModel;
import Util.utGen;
import View.FBuscaVehiculosGeneral;
import formularios.Repuestos.FormVentaRepuestoGrupos;
import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.CadConexion;
import jdbc.Conexion;

public class FormVehiculoGasto extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    private final TableModel modelo = new TableModel();
    /**
     * Stored as gv_tipo on every saved expense.
     */
    private final int tipo;
    private final int usuario;
    /**
     * Stored as gv_codigotipogasto on every saved expense.
     */
    private final int gasto;

    public FormVehiculoGasto(Window parent, boolean modal, int tipo, int usuario, int gasto) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.tipo = tipo;
        this.usuario = usuario;
        this.gasto = gasto;
        initComponents();
        // Starts with the three headers and no rows until a vehicle is chosen.
        modelo.setDataVector(null, new String[]{"FECHA", "DETALLE", "MONTO"});
        tabla.setModel(modelo);
    }

    private void initComponents() {
        btnBuscarVehiculo = new javax.swing.JButton();
        txtChasis = new javax.swing.JTextField();
        txtVehiculo = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gasto de vehiculo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        btnBuscarVehiculo.setText("BUSCAR VEHICULO");
        btnBuscarVehiculo.addActionListener(evt -> btnBuscarVehiculoActionPerformed(evt));
        getContentPane().add(btnBuscarVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 160, 30));
        txtChasis.setEditable(false);
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, 150, 30));
        txtVehiculo.setEditable(false);
        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 300, 30));
        jLabel1.setText("DETALLE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 80, 30));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 550, 30));
        jLabel2.setText("MONTO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 80, 30));
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 150, 30));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> btnGuardarActionPerformed(evt));
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 90, 105, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> btnSalirActionPerformed(evt));
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(535, 90, 105, 30));
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 630, 250));
        setSize(new java.awt.Dimension(665, 430));
        setLocationRelativeTo(getOwner());
    }

    /**
     * The search dialog is modal, so show blocks until it closes; an empty codigo means nothing
     * was picked, and the current vehicle and list stay as they were.
     */
    private void btnBuscarVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
        FBuscaVehiculosGeneral dialog = new FBuscaVehiculosGeneral(this, true);
        dialog.show();
        if (dialog.codigo != null && dialog.codigo.length() > 0) {
            txtChasis.setText(ut.trim(dialog.codigo));
            txtVehiculo.setText(ut.trim(dialog.getDescripcion()));
            listar();
        }
    }

    /**
     * Each key typed in the amount field goes through ut.soloDecimales.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Validates chassis, then detail, then amount, and stops at the first failure with a message;
     * the detail is trimmed and upper-cased before saving.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String chasis = ut.trim(txtChasis.getText());
        String detalle = ut.trim(txtDetalle.getText()).toUpperCase();
        double monto;
        try {
            monto = ut.cambNumero(txtMonto.getText());
        } catch (NumberFormatException e) {
            monto = 0;
        }
        if (chasis.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Seleccione un vehiculo");
            return;
        }
        if (detalle.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el detalle");
            return;
        }
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un monto mayor a cero");
            return;
        }
        // This currency code is saved as gv_moneda and decides how the entered amount is converted
        // before it is stored.
        int moneda = FormVentaRepuestoGrupos.monedavehi(chasis);
        double montoVehiculo = ut.aCambio(monto, moneda);
        boolean hecho = false;
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            // gv_estado, gv_codigogasto and gv_repuestos are always written as 0; the date is the
            // text from ut.fechaActual parsed as dd/MM/yyyy, so it must come in that format.
            String sql = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto, gv_repuestos, gv_tipo)"
                    + " values (?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, 0, 0, ?, 0, ?)";
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement(sql)) {
                ps.setString(1, chasis);
                ps.setString(2, detalle);
                ps.setString(3, ut.fechaActual());
                ps.setDouble(4, montoVehiculo);
                ps.setInt(5, moneda);
                ps.setInt(6, gasto);
                ps.setInt(7, tipo);
                ps.executeUpdate();
            }
            // Keeps the vehicle's accumulated cost in step with its expenses by adding the
            // converted amount, the same value just inserted.
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement("update productos set pro_totalcompra = pro_totalcompra + ? where pro_codori = ?")) {
                ps.setDouble(1, montoVehiculo);
                ps.setString(2, chasis);
                ps.executeUpdate();
            }
            // Both statements commit together; if either fails the catch rolls both back.
            CadConexion.commit();
            hecho = true;
        } catch (Exception e) {
            CadConexion.rollback();
            JOptionPane.showMessageDialog(this, e.getMessage());
        } finally {
            // Closes the shared connection whether the save worked or not.
            CadConexion.close();
        }
        // The success message, field reset and reload run only after a commit, once the connection
        // is closed.
        if (hecho) {
            JOptionPane.showMessageDialog(this, "Gasto guardado!");
            txtDetalle.setText("");
            txtMonto.setText("");
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Clears the table and reloads every expense of the chassis in the text field, oldest first,
     * with gv_codigo breaking ties on the same date. It uses its own connection, not CadConexion.
     * On an error the message is shown and the table keeps any rows read before it.
     */
    private void listar() {
        modelo.setDataVector(null, new String[]{"FECHA", "DETALLE", "MONTO"});
        String sql = "select to_char(gv_fecha, 'dd/MM/yyyy') as fecha, gv_detalle, gv_monto from gastos_vehiculo where gv_vehiculo = ? order by gv_fecha, gv_codigo";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, ut.trim(txtChasis.getText()));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new String[]{rs.getString("fecha"), rs.getString("gv_detalle"), ut.cambDecimal(rs.getDouble("gv_monto"))});
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private javax.swing.JButton btnBuscarVehiculo;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtVehiculo;
}
