/*
 * Yes/no confirmation dialog. The constructor shows the given message; SI stores 1 and NO stores 0
 * before disposing, and the caller reads getReturnStatus afterwards. With modal true, setVisible
 * blocks until a button or the close box ends the dialog. With modal false it returns at once, and
 * the status read then is still 0.
 */
package Util;

import java.awt.Window;

public class DialogoAviso extends javax.swing.JDialog {

    /**
     * Starts at 0, so closing the window without pressing a button counts as NO.
     */
    private int returnStatus = 0;

    public DialogoAviso(Window parent, boolean modal, String mensaje) {
        // The boolean maps to APPLICATION_MODAL, which blocks every other window of the
        // application, or to MODELESS.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        lblMensaje.setText(mensaje);
    }

    private void initComponents() {
        lblMensaje = new javax.swing.JLabel();
        btnSi = new javax.swing.JButton();
        btnNo = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Aviso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblMensaje.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 380, 30));

        btnSi.setText("SI");
        btnSi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSiActionPerformed(evt);
            }
        });
        getContentPane().add(btnSi, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 90, 30));

        btnNo.setText("NO");
        btnNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNo, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, 90, 30));

        // Enter confirms, so a quick keystroke answers SI.
        getRootPane().setDefaultButton(btnSi);
        setSize(new java.awt.Dimension(410, 150));
        setLocationRelativeTo(getOwner());
    }

    private void btnSiActionPerformed(java.awt.event.ActionEvent evt) {
        returnStatus = 1;
        dispose();
    }

    private void btnNoActionPerformed(java.awt.event.ActionEvent evt) {
        returnStatus = 0;
        dispose();
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    private javax.swing.JButton btnNo;
    private javax.swing.JButton btnSi;
    private javax.swing.JLabel lblMensaje;
}
