package formularios.Repuestos;

import Util.TableModel;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class FormBusMovimientosVentasRepuesto extends javax.swing.JDialog {

    private final TableModel modelo = new TableModel();
    private final String[] columnas = { "CODIGO", "FECHA", "CLIENTE", "TOTAL" };
    private final utGen ut = new utGen();

    public FormBusMovimientosVentasRepuesto(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        listar();
    }

    private void listar() {
        modelo.setDataVector(null, columnas);
        String filtro = "%" + txtBuscar.getText().trim() + "%";
        String sql = "select c.ver_codigo, to_char(c.ver_fecha, 'dd/MM/yyyy') as fecha, coalesce(c.ver_cedula, '') as cedula,"
                + " coalesce(cl.cli_nombre, '') || ' ' || coalesce(cl.cli_apellido, '') as nombre, coalesce(c.ver_total, 0) as total"
                + " from ventarepuesto_cab c left join cliente cl on trim(cl.cli_cedula) = trim(c.ver_cedula)"
                + " where c.ver_borrado = 0 and (c.ver_codigo::text ilike ? or c.ver_cedula ilike ?"
                + " or coalesce(cl.cli_nombre, '') || ' ' || coalesce(cl.cli_apellido, '') ilike ?)"
                + " order by c.ver_fecha desc, c.ver_codigo desc";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, filtro);
            ps.setString(2, filtro);
            ps.setString(3, filtro);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                modelo.addRow(new String[] { rs.getString("ver_codigo"), rs.getString("fecha"),
                    (rs.getString("cedula").trim() + " " + rs.getString("nombre").trim()).trim(), ut.cambDecimal(rs.getDouble("total")) });
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void initComponents() {
        lblBuscar = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnReimprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ventas realizadas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblBuscar.setText("BUSCAR:");
        getContentPane().add(lblBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 400, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 660, 300));

        btnReimprimir.setText("REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 355, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 355, 120, 30));

        setSize(new java.awt.Dimension(695, 430));
        setLocationRelativeTo(getOwner());
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        listar();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnReimprimirActionPerformed(null);
        }
    }

    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "Seleccione una venta");
            return;
        }
        int codigo = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        if (getOwner() instanceof FormVentaRepuestoGrupos) {
            ((FormVentaRepuestoGrupos) getOwner()).imprimir(Controler.DAOVentarepuesto_cab.buscaVentarepuesto_cab(codigo), Controler.DAOVentarepuesto_det.listar(codigo));
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblBuscar;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
