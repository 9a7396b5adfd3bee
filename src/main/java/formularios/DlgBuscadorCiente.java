package formularios;

import Util.TableModel;

import formularios.Repuestos.FormVentaRepuestoGrupos;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DlgBuscadorCiente extends javax.swing.JDialog {

    private int origen = 0;
    private final TableModel modelo = new TableModel();
    private final String[] columnas = {"CEDULA", "NOMBRE", "APELLIDO"};

    public DlgBuscadorCiente(Window parent, boolean modal, String titulo) {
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
        String sql = "select cli_codigo, cli_cedula, cli_nombre, cli_apellido from cliente"
                + " where cli_cedula ilike ? or cli_nombre ilike ? or cli_apellido ilike ? order by cli_nombre, cli_apellido";
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, texto);
            ps.setString(2, texto);
            ps.setString(3, texto);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new String[]{rs.getString("cli_cedula"), rs.getString("cli_nombre"), rs.getString("cli_apellido")});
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
        String cedula = texto(fila, 0);
        String nombre = texto(fila, 1);
        String apellido = texto(fila, 2);
        if (origen == 16) {
            FormVentaRepuestoGrupos.buscaCliente(cedula, nombre + " " + apellido);
        }
        dispose();
    }

    private String texto(int fila, int columna) {
        Object valor = tabla.getValueAt(fila, columna);
        return valor == null ? "" : valor.toString().trim();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
