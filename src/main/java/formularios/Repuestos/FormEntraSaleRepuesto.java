/*
 * Cash-box dialog for parts: lists today's non-deleted entrasale_repuesto movements with entry,
 * exit and balance totals, and records new movements. ENTRADA amounts are saved as debito and
 * SALIDA amounts as credito, always in currency 1, through DAOEntrasale on the shared CadConexion
 * connection in a transaction. The list loads when the window opens and again after each
 * successful save. Login must run first for movements to carry the user; until then usuario is 0.
 */
package formularios.Repuestos;

import Model.EntrasaleVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.CadConexion;
import jdbc.Conexion;

public class FormEntraSaleRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    private final TableModel modelo = new TableModel();
    /**
     * Table headers, reused whenever listar clears the model.
     */
    private final String[] columnas = {"HORA", "DESCRIPCION", "ENTRADA", "SALIDA"};
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    public FormEntraSaleRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setDataVector(null, columnas);
        tabla.setModel(modelo);
    }

    /**
     * Called through InterfaceSeguridad; the usuario given here is saved as es_usuario on each
     * movement.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblEntrada = new javax.swing.JLabel();
        lblSalida = new javax.swing.JLabel();
        lblSaldo = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Caja de repuestos");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 260));
        lblEntrada.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lblEntrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 210, 25));
        lblSalida.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lblSalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 280, 210, 25));
        lblSaldo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lblSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 280, 210, 25));
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ENTRADA", "SALIDA"}));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 335, 110, 30));
        jLabel1.setText("DESCRIPCION");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 315, 300, 20));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 335, 300, 30));
        jLabel2.setText("MONTO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 315, 120, 20));
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 335, 120, 30));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> btnGuardarActionPerformed(evt));
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 335, 95, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> btnSalirActionPerformed(evt));
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 375, 95, 30));
        setSize(new java.awt.Dimension(675, 455));
        setLocationRelativeTo(getOwner());
    }

    /**
     * Fills the table once the dialog is shown.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        listar();
    }

    /**
     * Each key typed in the amount field goes through ut.soloDecimales.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checks the description, then the amount, stopping at the first failure; the description is
     * trimmed and upper-cased.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String descripcion = ut.trim(txtDescripcion.getText()).toUpperCase();
        double monto;
        try {
            monto = ut.cambNumero(txtMonto.getText());
        } catch (NumberFormatException e) {
            monto = 0;
        }
        if (descripcion.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la descripcion");
            return;
        }
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un monto mayor a cero");
            return;
        }
        // Combo index 0 is ENTRADA; e.g. SALIDA with 50000 saves debito 0 and credito 50000.
        boolean entrada = cmbTipo.getSelectedIndex() == 0;
        EntrasaleVO vo = new EntrasaleVO();
        vo.setEs_descripcion(descripcion);
        vo.setEs_moneda(1);
        vo.setEs_debito(entrada ? monto : 0);
        vo.setEs_credito(entrada ? 0 : monto);
        // Records the machine name, date and time from utGen alongside the amounts; es_venta and
        // es_borrado are fixed at 0.
        vo.setEs_pc(ut.nombrePC());
        vo.setEs_fecha(ut.fechaActual());
        vo.setEs_borrado(0);
        vo.setEs_hora(ut.getHora());
        vo.setEs_venta(0);
        vo.setEs_usuario(usuario);
        boolean hecho = false;
        // Commits the single insert, or rolls it back and shows the error; the connection is
        // closed either way.
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            // The DAO gets the uncommitted connection, so its insert is part of this transaction.
            Controler.DAOEntrasale.insertRepuestoConnection(CadConexion.getConn(), vo);
            CadConexion.commit();
            hecho = true;
        } catch (Exception e) {
            CadConexion.rollback();
            JOptionPane.showMessageDialog(this, e.getMessage());
        } finally {
            CadConexion.close();
        }
        // The success message, field reset and reload run only after a commit.
        if (hecho) {
            JOptionPane.showMessageDialog(this, "Movimiento guardado!");
            txtDescripcion.setText("");
            txtMonto.setText("");
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Rebuilds the table and totals from movements dated on the database's current_date with
     * es_borrado 0, in es_codigo order. Debito adds to entrada and credito to salida, so entrada
     * 500000 and salida 120000 give a saldo of 380000.
     */
    private void listar() {
        modelo.setDataVector(null, columnas);
        double entrada = 0, salida = 0;
        String sql = "select es_hora, es_descripcion, es_debito, es_credito from entrasale_repuesto"
                + " where es_fecha = current_date and es_borrado = 0 order by es_codigo";
        // Uses a fresh connection from Conexion, closed together with the statement and result set
        // by try-with-resources.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                double debito = rs.getDouble("es_debito");
                double credito = rs.getDouble("es_credito");
                entrada += debito;
                salida += credito;
                modelo.addRow(new String[]{ut.trim(rs.getString("es_hora")), ut.trim(rs.getString("es_descripcion")), ut.cambDecimal(debito), ut.cambDecimal(credito)});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
        // The labels are set even after a query error, and then show only the rows read before it.
        lblEntrada.setText("TOTAL ENTRADA: " + ut.cambDecimal(entrada));
        lblSalida.setText("TOTAL SALIDA: " + ut.cambDecimal(salida));
        lblSaldo.setText("SALDO: " + ut.cambDecimal(entrada - salida));
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblEntrada;
    private javax.swing.JLabel lblSaldo;
    private javax.swing.JLabel lblSalida;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
}
