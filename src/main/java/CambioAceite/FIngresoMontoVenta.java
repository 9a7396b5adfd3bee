/*
 * Modal amount-entry dialog. The constructor resets the static monto to 0, keystrokes are filtered
 * to digits, commas and dots, and ACEPTAR or Enter parses the text into monto and closes the
 * window. Callers read FIngresoMontoVenta.monto once the dialog has closed; CANCELAR, the close
 * box or a failed parse leave it at 0. Because monto is static, each new dialog overwrites the
 * value left by the previous one.
 */
package CambioAceite;

import Util.utGen;

public class FIngresoMontoVenta extends javax.swing.JDialog {

    /**
     * Result shared through the class rather than the instance; it is meaningful only after the
     * dialog has been disposed.
     */
    public static double monto;

    public FIngresoMontoVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Reset before the dialog is shown so a value from an earlier dialog is never read as this
        // one's answer.
        monto = 0;
        initComponents();
    }

    private void initComponents() {
        lblMonto = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingrese monto");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblMonto.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblMonto.setText("MONTO:");
        getContentPane().add(lblMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 30));

        txtMonto.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtMontoActionPerformed(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 190, 30));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 70, 100, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 100, 30));

        setSize(new java.awt.Dimension(320, 150));
        setLocationRelativeTo(getOwner());
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        new utGen().soloDecimales(evt);
    }

    /**
     * Enter in the field takes the same path as ACEPTAR.
     */
    private void txtMontoActionPerformed(java.awt.event.ActionEvent evt) {
        btnAceptarActionPerformed(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // cambNumero drops '.' grouping and turns ',' into the decimal point, so "1.250,5"
            // becomes 1250.5; an empty field gives 0 and still closes the dialog.
            monto = new utGen().cambNumero(txtMonto.getText());
        } catch (NumberFormatException e) {
            monto = 0;
            javax.swing.JOptionPane.showMessageDialog(this, "Monto no valido");
            return;
        }
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        monto = 0;
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel lblMonto;
    private javax.swing.JTextField txtMonto;
}
