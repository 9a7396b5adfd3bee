package formularios.Repuestos;

import Util.TableModel;
import Util.utGen;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormStockListaVentaRepuesto extends javax.swing.JDialog {

    public static int ventas_grupo;
    private int tipo = 0;
    private final utGen ut = new utGen();
    private final TableModel modelo = new TableModel();
    private final String[] columnas = {"CODIGO", "DESCRIPCION", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3"};

    public FormStockListaVentaRepuesto(Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        initComponents();
        cargar();
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock de Repuestos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 780, 30));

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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 780, 350));

        setSize(new java.awt.Dimension(815, 450));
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
        String sql = "select prr_codigo, prr_descripcion, prr_stock, prr_venta1, prr_venta2, prr_venta3 from productos_repuesto"
                + " where prr_stock > 0 and (prr_codigo ilike ? or prr_descripcion ilike ?) order by prr_descripcion";
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, texto);
            ps.setString(2, texto);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new String[]{rs.getString("prr_codigo"), rs.getString("prr_descripcion"),
                        ut.cambDecimal(rs.getDouble("prr_stock")), ut.cambDecimal(rs.getDouble("prr_venta1")),
                        ut.cambDecimal(rs.getDouble("prr_venta2")), ut.cambDecimal(rs.getDouble("prr_venta3"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al listar repuestos: " + e.getMessage());
        }
    }

    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        String codigo = String.valueOf(tabla.getValueAt(fila, 0)).trim();
        FormVentaRepuestoGrupos.buscarPro(codigo);
        dispose();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
