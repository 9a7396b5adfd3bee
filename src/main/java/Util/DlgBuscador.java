/*
 * Base for search dialogs. A subclass passes its title, column headers and query, and implements
 * seleccionar to receive the chosen row. The table is reloaded from the database when the dialog
 * is built and after every key released in the search box. A row is chosen by double click or
 * Enter, and the dialog does not close itself afterwards, leaving that to the subclass.
 */
package Util;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Search window shared by the lists: what is typed filters every "?" of the query; choosing a row calls seleccionar. */
public abstract class DlgBuscador extends javax.swing.JDialog {

    /**
     * Cells are read-only, and every value stored is a String, which elegir relies on when
     * casting.
     */
    private final TableModel modelo = new TableModel();
    /**
     * Also fixes how many leading columns of each result row are shown.
     */
    private final String[] columnas;
    private final String sql;
    private final utGen ut = new utGen();

    public DlgBuscador(Window parent, boolean modal, String titulo, String[] columnas, String sql) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.columnas = columnas;
        this.sql = sql;
        // Must run before cargar, which reads txtBuscar.
        initComponents();
        setTitle(titulo);
        cargar();
    }

    protected abstract void seleccionar(String[] fila);

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 30));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 680, 320));

        setSize(new java.awt.Dimension(715, 420));
        setLocationRelativeTo(getOwner());
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        cargar();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            elegir();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consumed so the JTable's own Enter action does not move the selection to the next
            // row before it is read.
            evt.consume();
            elegir();
        }
    }

    private void cargar() {
        // A null data vector leaves the headers and no rows, so each reload replaces the rows
        // rather than appending to them.
        modelo.setDataVector(null, columnas);
        // Typing "ab" produces "%ab%"; the query decides how the pattern is compared, and with
        // LIKE an empty box's "%%" matches every non-null value.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // The same pattern goes into every placeholder, so one query can search several
            // columns at once; a query with no placeholders ignores the box.
            for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) {
                ps.setString(i, texto);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] fila = new String[columnas.length];
                for (int c = 0; c < fila.length; c++) {
                    // Columns are read by position, so the query must list the displayed columns
                    // first and in header order.
                    Object valor = rs.getObject(c + 1);
                    // BigDecimal values go through cambDecimal, so 1234.5 shows as "1.234,50".
                    // Anything else is trimmed, and null becomes an empty string.
                    fila[c] = valor instanceof BigDecimal ? ut.cambDecimal(((BigDecimal) valor).doubleValue()) : ut.trim(valor == null ? null : valor.toString());
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            // On failure the message is shown, and the table keeps the rows added before the
            // error.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
    }

    /**
     * Does nothing when no row is selected; otherwise it copies that row's values in column order.
     */
    private void elegir() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            String[] valores = new String[columnas.length];
            for (int c = 0; c < valores.length; c++) {
                valores[c] = (String) modelo.getValueAt(fila, c);
            }
            seleccionar(valores);
        }
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
