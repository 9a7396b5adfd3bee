/*
 * Credit-sale dialog: the caller fills it through ventaCre, setUsuario, setMoneda and the public
 * empleado field. It shows the customer, total, amount handed over and balance read-only, and
 * GUARDAR writes one ventacre row. The insert and the owner's GrabaPagoRollback run on one
 * connection with auto-commit off, so both are committed together or rolled back together.
 * ventaCre must run before GUARDAR, since the insert reads the fields it sets; before that they
 * hold an empty customer and zero amounts.
 */
package View;

import Util.InterfaceVentacred;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class FormVentaCredito extends javax.swing.JDialog {

    /**
     * Set directly by the caller; saved as venc_empleado.
     */
    public int empleado;
    /**
     * Saved as venc_usuario; stays 0 unless setUsuario is called.
     */
    private int usuario;
    private double total;
    private double entregado;
    private String cliente = "";
    private int numventa;
    private int tipoperacion;
    private final utGen ut = new utGen();

    public FormVentaCredito(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * Takes a combo index, not a currency code: 0 selects GUARANIES and 1 DOLARES, and saving
     * stores index + 1. The combo is disabled, so the user cannot change it.
     */
    public void setMoneda(int moneda) {
        cmbMoneda.setSelectedIndex(moneda);
    }

    /**
     * Stores the sale data for GUARDAR and fills the fields; a null customer becomes empty.
     * Balance is total minus entregado, e.g. total 1000 and entregado 300 show a saldo of 700.
     */
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        this.total = total;
        this.entregado = entregado;
        this.cliente = cliente == null ? "" : cliente.trim();
        this.numventa = numventa;
        this.tipoperacion = tipoperacion;
        // Shows the cedula followed by the name lookup, e.g. 123 becomes 123 - ANA PEREZ, or just
        // 123 if no client matches.
        txtCliente.setText(this.cliente + buscaNombre(this.cliente));
        txtTotal.setText(ut.cambDecimal(total));
        txtEntregado.setText(ut.cambDecimal(entregado));
        txtSaldo.setText(ut.cambDecimal(total - entregado));
    }

    /**
     * Looks up a client by cedula against the trimmed stored cedula and returns the name after a
     * dash separator, or an empty string when no row matches or the query fails. coalesce keeps a
     * missing first or last name from turning the whole concatenation null.
     */
    private String buscaNombre(String cedula) {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select coalesce(cli_nombre,'') || ' ' || coalesce(cli_apellido,'') from cliente where trim(cli_cedula) = ?")) {
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return " - " + rs.getString(1).trim();
            }
        } catch (Exception e) {
            // Lookup errors are only printed; the field then shows the cedula alone.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the fixed-position form; every data field is read-only and the currency combo starts
     * disabled.
     */
    private void initComponents() {
        lblCliente = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        lblMoneda = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        lblTotal = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        lblEntregado = new javax.swing.JLabel();
        txtEntregado = new javax.swing.JTextField();
        lblSaldo = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Venta a credito");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCliente.setText("CLIENTE:");
        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 90, 25));
        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 270, 25));

        lblMoneda.setText("MONEDA:");
        getContentPane().add(lblMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 90, 25));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.setEnabled(false);
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 150, 25));

        lblTotal.setText("TOTAL:");
        getContentPane().add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 90, 25));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 150, 25));

        lblEntregado.setText("ENTREGADO:");
        getContentPane().add(lblEntregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, 90, 25));
        txtEntregado.setEditable(false);
        txtEntregado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtEntregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 125, 150, 25));

        lblSaldo.setText("SALDO:");
        getContentPane().add(lblSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 90, 25));
        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 160, 150, 25));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 205, 110, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 205, 110, 30));

        setSize(new java.awt.Dimension(410, 290));
        setLocationRelativeTo(getOwner());
    }

    /**
     * Saves the credit in one transaction: inserts the header, reads its generated number through
     * returning, hands the same open connection and number to the owner if it implements
     * InterfaceVentacred, then commits. Any exception in those steps rolls everything back and
     * shows its message; the dialog closes only on success.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement("insert into ventacre (venc_cliente, venc_fecha, venc_total, venc_entregado, venc_saldo, venc_moneda, venc_usuario, venc_empleado, venc_tipoperacion) values (?, current_date, ?, ?, ?, ?, ?, ?, ?) returning venc_nro");
            ps.setString(1, cliente);
            ps.setDouble(2, total);
            ps.setDouble(3, entregado);
            // The balance is recomputed from the stored amounts rather than read from the saldo
            // field.
            ps.setDouble(4, total - entregado);
            // Combo index 0 is stored as currency 1, index 1 as 2.
            ps.setInt(5, cmbMoneda.getSelectedIndex() + 1);
            ps.setInt(6, usuario);
            ps.setInt(7, empleado);
            ps.setInt(8, tipoperacion);
            ResultSet rs = ps.executeQuery();
            rs.next();
            int venc_nro = rs.getInt(1);
            ps.close();
            // An owner that does not implement InterfaceVentacred gets no callback; the ventacre
            // row is still committed.
            if (getOwner() instanceof InterfaceVentacred) {
                ((InterfaceVentacred) getOwner()).GrabaPagoRollback(con, venc_nro);
            }
            // Committed only after the owner's work on the same connection, so a failure there
            // also undoes the ventacre insert.
            con.commit();
            javax.swing.JOptionPane.showMessageDialog(this, "Credito generado!");
            dispose();
        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblEntregado;
    private javax.swing.JLabel lblMoneda;
    private javax.swing.JLabel lblSaldo;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtEntregado;
    private javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtTotal;
}
