package formularios.Pinturas;

import Util.TableModel;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DlgBuscadorCientePintura extends javax.swing.JDialog {

    private int origen = 0;
    private final TableModel modelo = new TableModel();
    private final String[] columnas = {"CEDULA", "NOMBRE", "TELEFONO"};

    public DlgBuscadorCientePintura(Window parent, boolean modal, String titulo) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle(titulo);
        cargar();
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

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
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, 30));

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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 580, 300));

        setSize(new java.awt.Dimension(615, 400));
        setLocationRelativeTo(getOwner());
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        cargar();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            seleccionar();
        }
    }

    private void cargar() {
        modelo.setDataVector(null, columnas);
        String sql = "select cli_cedula, cli_nombre, cli_telefono from cliente_pintura"
                + " where cli_borrado = 0 and (cli_cedula ilike ? or cli_nombre ilike ?) order by cli_nombre";
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, texto);
            ps.setString(2, texto);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new String[]{rs.getString("cli_cedula"), rs.getString("cli_nombre"), rs.getString("cli_telefono")});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar clientes: " + e.getMessage());
        }
    }

    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        String cedula = String.valueOf(tabla.getValueAt(fila, 0)).trim();
        if (origen == 1) {
            FormAbmClientesPintura.buscarCliente(cedula);
        }
        dispose();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
