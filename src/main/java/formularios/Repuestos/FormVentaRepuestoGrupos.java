/*
 * Runs a Swing dialog that sells spare parts to a group of vehicles at once and records the sale
 * in one database transaction. The operator picks a client, fills a chassis table through a
 * vehicle search, then enters products by code. Each add copies the product line once per listed
 * chassis, checking stock first and tagging the line with a tipo and gasto taken from that
 * chassis's depot stock. Lines live as formatted strings in an eleven-column table model whose
 * totals are recomputed after every change. Saving writes the header, the detail rows with stock
 * updates, optional vehicle expense rows, and a cash entry or credit dialog, then commits, prints
 * and resets, while a background thread types the dollar rate into a banner.
 */
package formularios.Repuestos;

import CambioAceite.FIngresoMontoVenta;

import Controler.DAOCotizacion;
import Controler.DAOEmpleado;

import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.EntrasaleVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.InterfaceVentacred;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculosGeneral;
import View.FormVentaCredito;

import formularios.DlgBuscadorCiente;
import formularios.FormVehiculoGasto;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.CadConexion;
import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * Most widgets and several value fields are static, so the public static methods such as
 * buscaCliente, buscarPro, carDeposito and cargarVendedor can be called without a reference to the
 * dialog, and they act on whichever instance last ran initComponents. The dialog is also the
 * Runnable of its own banner thread, and it passes itself as the owner of the credit form it opens
 * when a credit sale is saved.
 */
public class FormVentaRepuestoGrupos extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceVentacred, Runnable {

    /**
     * Tipo and gasto of the chassis most recently examined by verEstado. btnAgregarActionPerformed
     * reads them right after each verEstado call and passes them to agregarpro, which writes them
     * as text into table columns 9 and 10.
     */
    int tipo = 0;
    int gasto = 0;

    /**
     * Fills the client cedula and name without any database lookup; being static, it writes to the
     * shared static text fields rather than to one particular instance.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCedula.setText(codigo);
        txtCliNombre.setText(nombre);
    }
    /**
     * Internal id of the last product found by buscarPro. agregarpro copies it into column 8 of
     * each new line, btnGuardar parses it back as the detail's product id, and iniciar sets it
     * back to 0.
     */
    static int id_pro = 0;

    /**
     * Selects the first reclamo entry, EMPRESA, when the current client cedula equals one fixed
     * value; for any other cedula the reclamo combo keeps its selection.
     */
    public static void pasarChasis(String chasis) {

        if (txtCedula.getText().trim().equals("3174238")) {

            jcreclamo.setSelectedIndex(0);
        }

    }

    /**
     * Rebuilds the seller combo from DAOEmpleado.listaEmpl as "code - name, surname" entries and
     * selects the entry whose code equals codigovendedor; with no match, index 0 stays selected,
     * and with several matches the last one wins because sw is overwritten. btnGuardar later
     * splits the selected text on " - " and parses the first part as the commission employee. An
     * empty employee list leaves the combo empty, and JComboBox rejects setSelectedIndex(0) there
     * with an IllegalArgumentException.
     */
    public static void cargarVendedor(int codigovendedor) {
        cmbVendedor.removeAllItems();

        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        int sw = 0;
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);

            if (v.getCodigo() == codigovendedor) {
                sw = c;
            }
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getNombre().trim() + ", " + v.getApellido().trim());
        }
        cmbVendedor.setSelectedIndex(sw);

    }

    /**
     * Order matters here: the table models and combos are filled only after initComponents has
     * created the widgets, and cot must hold the rate quote before start() launches the banner
     * thread, because run reads cot straight away. The modelo, modelo2 and conf field initializers
     * have already run at this point, since Java runs instance initializers right after the super
     * call.
     */
    public FormVentaRepuestoGrupos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        initComponents();
        tablePopular();
        tabPopular2();
        carDeposito();

        cargarVendedor(0);

        cot = DAOCotizacion.consultar();
        start();

    }

    /**
     * Creates every widget, wires each listener to its handler method and places components by
     * absolute coordinates in a 1067 by 690 window, with GroupLayout used only inside the two km
     * panels. Most of the body sits in a try block because the MaskFormatter constructor declares
     * ParseException; an exception there is swallowed, and any widget not yet created at that
     * point would stay null.
     */
    private void initComponents() {

        lbNumventa = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();
        txtKmactualdiferencial = new javax.swing.JTextField();
        txtKmactualcaja = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtKmactualmotor = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel40 = new javax.swing.JLabel();
        txtKmproximodiferencial = new javax.swing.JTextField();
        txtKmproximocaja = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        txtKmproximomotor = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtComision = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        jLabel43 = new javax.swing.JLabel();
        txtVehiculo = new javax.swing.JTextField();
        btnagregar = new javax.swing.JButton();
        txtCedula = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        try {
            //Valido con una mascara 2 numeros / seguido de otros dos numeros/ seguido de 4 numeros
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            // The mask fixes the date at ten characters with slashes in positions 2 and 5, which
            // txtFechaFocusLost relies on when it takes the year from index 6 and the day and
            // month from the first six characters.
            txtFecha = new  javax.swing.JFormattedTextField(mascara);
            jLabel32 = new javax.swing.JLabel();
            jLabel30 = new javax.swing.JLabel();
            txtCodigoBarra = new javax.swing.JTextField();
            txtDetallePro = new javax.swing.JTextField();
            txtCantidad = new javax.swing.JTextField();
            txtMontoUnitario = new javax.swing.JTextField();
            cmbPrecio = new javax.swing.JComboBox<>();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            txtItems = new javax.swing.JLabel();
            jLabel22 = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();
            btnGuardar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnReimprimir = new javax.swing.JButton();
            btnEliminar = new javax.swing.JButton();
            btnAgregar = new javax.swing.JButton();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel34 = new javax.swing.JLabel();
            mensaje = new javax.swing.JLabel();
            cmbDeposito = new javax.swing.JComboBox<>();
            jLabel9 = new javax.swing.JLabel();
            jButton1 = new javax.swing.JButton();
            // Whatever is typed here is saved upper-cased as ver_empleado, and leaving the field
            // non-empty switches the sale type combo to CREDITO.
            txtEmpresa = new  JTextFieldHint(new JTextField(),"vacio","Completador");
            cmbTIPO = new javax.swing.JComboBox<>();
            btnGastoVehiculo = new javax.swing.JButton();
            jButton3 = new javax.swing.JButton();
            jButton4 = new javax.swing.JButton();
            jCheckBox1 = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox<>();
            txtobs = new javax.swing.JTextField();
            jLabel10 = new javax.swing.JLabel();
            jcreclamo = new javax.swing.JComboBox<>();
            jScrollPane3 = new javax.swing.JScrollPane();
            tablachasis = new javax.swing.JTable();
            txtChasis = new javax.swing.JTextField();
            btnVehiculo = new javax.swing.JButton();
            btndelete = new javax.swing.JButton();
            lblcantidad = new javax.swing.JLabel();
            btnverchasis = new javax.swing.JButton();
            Btnverpro = new javax.swing.JButton();

            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
            lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
            lbNumventa.setOpaque(true);

            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("TICKET N°");
            jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jLabel2.setOpaque(true);

            btnAnular.setText("F7 ANULAR");

            jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N

            jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel33.setText("DIFERENCIAL");

            txtKmactualdiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmactualdiferencial.setText("0");
            txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmactualdiferencialFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtKmactualdiferencialFocusLost(evt);
                }
            });
            txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtKmactualdiferencialActionPerformed(evt);
                }
            });
            txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtKmactualdiferencialKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmactualdiferencialKeyTyped(evt);
                }
            });

            txtKmactualcaja.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmactualcaja.setText("0");
            txtKmactualcaja.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmactualcajaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtKmactualcajaFocusLost(evt);
                }
            });
            txtKmactualcaja.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtKmactualcajaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmactualcajaKeyTyped(evt);
                }
            });

            jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel36.setText("CAJA");

            jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel35.setText("MOTOR");

            txtKmactualmotor.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmactualmotor.setText("0");
            txtKmactualmotor.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmactualmotorFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtKmactualmotorFocusLost(evt);
                }
            });
            txtKmactualmotor.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtKmactualmotorActionPerformed(evt);
                }
            });
            txtKmactualmotor.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtKmactualmotorKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmactualmotorKeyTyped(evt);
                }
            });

            jLabel1.setText("Km");

            jLabel3.setText("Km");

            jLabel4.setText("Km");

            javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
            jPanel2.setLayout(jPanel2Layout);
            jPanel2Layout.setHorizontalGroup(
                    jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(jPanel2Layout.createSequentialGroup()
                      .addGap(5, 5, 5)
                      .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                       .addComponent(jLabel35, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                       .addComponent(jLabel36, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                       .addComponent(jLabel33, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                         .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                         .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(jLabel4))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                         .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                         .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(jLabel3)))
                       .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)))
                      .addContainerGap(26, Short.MAX_VALUE))
                    );
            jPanel2Layout.setVerticalGroup(
                    jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(jPanel2Layout.createSequentialGroup()
                      .addGap(5, 5, 5)
                      .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                       .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                       .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)))
                      .addGap(6, 6, 6)
                      .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                       .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                       .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                      .addGap(6, 6, 6)
                      .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                       .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                       .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)))
                      .addGap(10, 10, 10))
                    );

            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N

            jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel40.setText("DIFERENCIAL");

            txtKmproximodiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmproximodiferencial.setText("0");
            txtKmproximodiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmproximodiferencialFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtKmproximodiferencialFocusLost(evt);
                }
            });
            txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmproximodiferencialKeyTyped(evt);
                }
            });

            txtKmproximocaja.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmproximocaja.setText("0");
            txtKmproximocaja.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmproximocajaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtKmproximocajaFocusLost(evt);
                }
            });
            txtKmproximocaja.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtKmproximocajaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmproximocajaKeyTyped(evt);
                }
            });

            jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel41.setText("CAJA");

            jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel42.setText("MOTOR");

            txtKmproximomotor.setHorizontalAlignment(SwingConstants.RIGHT);
            txtKmproximomotor.setText("0");
            txtKmproximomotor.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtKmproximomotorFocusGained(evt);
                }
            });
            txtKmproximomotor.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtKmproximomotorActionPerformed(evt);
                }
            });
            txtKmproximomotor.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtKmproximomotorKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtKmproximomotorKeyTyped(evt);
                }
            });

            jLabel5.setText("Km");

            jLabel7.setText("Km");

            jLabel8.setText("Km");

            javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
            jPanel3.setLayout(jPanel3Layout);
            jPanel3Layout.setHorizontalGroup(
                    jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup()
                       .addGap(5, 5, 5)
                       .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup()
                           .addGap(1, 1, 1)
                           .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                           .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                           .addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                          .addGroup(jPanel3Layout.createSequentialGroup()
                           .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                           .addGap(5, 5, 5)
                           .addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                          .addGroup(jPanel3Layout.createSequentialGroup()
                           .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                           .addGap(5, 5, 5)
                           .addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                       .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel7).addComponent(jLabel5).addComponent(jLabel8))
                       .addContainerGap()));
            jPanel3Layout.setVerticalGroup(
                    jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGap(5, 5, 5).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel8).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(6, 6, 6).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7))).addGap(6, 6, 6).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5)))))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            txtComision.setText("0.00");
            txtComision.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionFocusLost(evt);
                }
            });
            txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtComisionKeyReleased(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionKeyTyped(evt);
                }
            });

            jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");

            txtVehiculo.setEditable(false);
            txtVehiculo.setFocusable(false);
            txtVehiculo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVehiculoKeyPressed(evt);
                }
            });

            btnagregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_agregar.png"))); // NOI18N
            btnagregar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnagregarActionPerformed(evt);
                }
            });

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent evt) {
                    formWindowClosed(evt);
                }
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout positions each component below by x, y, width and height, so moving
            // one means editing its constraint values directly.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtCedula.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtCedula.setHorizontalAlignment(SwingConstants.CENTER);
            txtCedula.setText("0");
            txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCedulaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCedulaFocusLost(evt);
                }
            });
            txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyTyped(evt);
                }
            });
            getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, 22));

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnVercli.setText("F2: VER");
            btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
            btnVercli.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVercliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVercliKeyPressed(evt);
                }
            });
            getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 80, 22));

            txtCliNombre.setEditable(false);
            txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCliNombreKeyPressed(evt);
                }
            });
            getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, 350, 22));
        } catch (Exception e1) {

        }
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 160, 22));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CHASIS                                                                                                                                                   TIPO");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 1010, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("CEDULA DEL CLIENTE                                                               NOMBRE Y APELLIDO                                                                                   FECHA");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 1000, -1));

        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 206, 30));

        txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetallePro.setEnabled(false);
        getContentPane().add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 260, 320, 30));

        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 260, 86, 30));

        txtMontoUnitario.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoUnitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 260, 130, 30));

        cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The index order matters: cmbPrecioItemStateChanged maps index 0 to precio1, index 1 to
        // precio2 and any other index to precio3.
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PRECIO 1 ACME", "PRECIO 2", "PRECIO 3" }));
        cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 260, 133, 30));

        // Placeholder model only; tablePopular replaces it with modelo and the eleven sale
        // columns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
        tabla.getTableHeader().setReorderingAllowed(false);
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 960, 90));

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 440, 60, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL ");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 440, 60, 30));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        getContentPane().add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 440, 170, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png")));
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 500, 151, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png")));
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 500, 152, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 500, 145, -1));

        btnReimprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 500, -1, -1));

        btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 300, 60, 30));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_agregarfectivo.png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 260, 60, 30));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Each entry is "code - name". The save stores the selected index plus one as ver_moneda,
        // and agregarpro and cambiarPrecio use the part after " - " as the currency name kept in
        // table column 4.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 40, 200, 22));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                                  DETALLE DEL PRODUCTO                                                                CANTIDAD          PRECIO                                 MONTO        ");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 961, -1));

        mensaje.setFont(new java.awt.Font("Tahoma", 1, 11));
        mensaje.setForeground(new java.awt.Color(255, 0, 51));
        mensaje.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(mensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1060, 15));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 440, 30, 30));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 440, -1, 30));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 58, 30));

        txtEmpresa.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEmpresaFocusLost(evt);
            }
        });
        getContentPane().add(txtEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 90, 370, 30));

        cmbTIPO.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Index 0 is cash and index 1 is credit; btnGuardar stores the index as ver_tipo and
        // branches on it for vehicle expenses, the cash entry and the credit dialog.
        cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        cmbTIPO.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbTIPOFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTIPOFocusLost(evt);
            }
        });
        cmbTIPO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTIPOActionPerformed(evt);
            }
        });
        cmbTIPO.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTIPOKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbTIPOKeyReleased(evt);
            }
        });
        getContentPane().add(cmbTIPO, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 180, 30));

        btnGastoVehiculo.setText("GASTO VEHICULO");
        btnGastoVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGastoVehiculoActionPerformed(evt);
            }
        });
        getContentPane().add(btnGastoVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 480, 180, 20));

        jButton3.setText("CAJA");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 510, 180, -1));

        jButton4.setText("EMPRESA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(219, 40, 90, 22));

        jCheckBox1.setText("COMISION:");
        getContentPane().add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 440, 90, 30));

        cmbVendedor.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbVendedorItemStateChanged(evt);
            }
        });
        cmbVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVendedorActionPerformed(evt);
            }
        });
        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 440, 270, 30));
        getContentPane().add(txtobs, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 400, 860, 25));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("OBSERVACION:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 90, 20));

        // The selected index, not the text, is what btnGuardar stores as ver_reclamo.
        jcreclamo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EMPRESA", "RECLAMO", "USADO-TERCEROS", "CLIENTE" }));
        getContentPane().add(jcreclamo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 90, 170, 30));

        // Placeholder with no rows; tabPopular2 replaces it with modelo2 and the two chassis
        // columns.
        tablachasis.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {}, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        tablachasis.getTableHeader().setReorderingAllowed(false);
        tablachasis.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablachasisMouseClicked(evt);
            }
        });
        tablachasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablachasisKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tablachasisKeyReleased(evt);
            }
        });
        jScrollPane3.setViewportView(tablachasis);

        getContentPane().add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 960, 80));

        txtChasis.setEditable(false);
        txtChasis.setFocusable(false);
        txtChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtChasisActionPerformed(evt);
            }
        });
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 230, 30));

        btnVehiculo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Cabriolet-icon.png"))); // NOI18N
        btnVehiculo.setText("BUSCAR VEHICULO");
        btnVehiculo.setFocusable(false);
        btnVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVehiculoActionPerformed(evt);
            }
        });
        btnVehiculo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVehiculoKeyPressed(evt);
            }
        });
        getContentPane().add(btnVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 90, 220, 30));

        btndelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        btndelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btndeleteActionPerformed(evt);
            }
        });
        getContentPane().add(btndelete, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 130, 60, 30));

        lblcantidad.setText("CANTIDAD: 0");
        getContentPane().add(lblcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 200, 10));

        btnverchasis.setText("VER");
        btnverchasis.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnverchasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnverchasisActionPerformed(evt);
            }
        });
        getContentPane().add(btnverchasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 173, 60, 30));

        Btnverpro.setText("VER");
        Btnverpro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnverproActionPerformed(evt);
            }
        });
        getContentPane().add(Btnverpro, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 340, 60, 30));
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 540, -1, -1));
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 540, -1, -1));

        setSize(new java.awt.Dimension(1067, 690));
        setLocationRelativeTo(null);
    }

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {
        txtCedula.selectAll();
    }

    /**
     * Enter validates and resolves the cedula: an empty or "0" value shows a prompt and resets
     * both client fields, otherwise DAOCliente.buscarClienteReducido fills the name when the
     * returned code is positive and clears it with a warning when not. F3 clicks the client search
     * button.
     */
    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCedula.getText().equals("") || ut.trim(txtCedula.getText()).equals("0")) {
                javax.swing.JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            } else {
                Model.ClienteVO cliente = new Model.ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = Controler.DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());

                    if (cliente.getCedula().trim().equals("3174238")) {
                    }

                } else {
                    txtCliNombre.setText("");
                    javax.swing.JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }

    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * The client search is modal, so show returns only after it is closed; buscaCliente is public
     * and static, which lets a dialog like this fill the client fields without holding a reference
     * to this form.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(16);
        buscacli.show();

    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Expands a two-digit year before validating: "05/03/24" followed by the mask's blank places
     * gives "24" after trimming, which becomes 2024 and the text "05/03/2024". The result is then
     * parsed as dd/MM/yyyy, and any failure replaces the field with today's date from
     * ut.fechaActual.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        // With leniency off, an impossible date such as 31/02/2024 throws instead of rolling over
        // into March, so only real calendar dates survive.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false); // Para exigir formato estricto dd/MM/yyyy

        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    /**
     * Copies the chosen price tier, loaded by buscarPro into the static price fields, into the
     * unit price field. A JComboBox selection change fires one event for the deselected item and
     * one for the selected one; both calls read the current selection, so both write the same
     * value.
     */
    private void cmbPrecioItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        } else if (cmbPrecio.getSelectedIndex() == 1) {
            txtMontoUnitario.setText(ut.cambDecimal(precio2));
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(precio3));
        }
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * A double click lets the operator override the unit price of the selected row. The modal
     * FIngresoMontoVenta dialog leaves its result in its static monto, and only a positive value
     * is applied: with quantity "2,00" and a new price of 150, column 3 gets the formatted 150 and
     * column 5 the formatted 300, then totals are refreshed. A failed cast of column 2 or a
     * missing selection throws, and the exception is printed and ignored.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (modelo.getRowCount() > 0) {
                try {

                    String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);

                    //recupera el monto que se debe poner en la venta
                    FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                    dialog.show();

                    if (FIngresoMontoVenta.monto > 0) {
                        tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                        double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                        tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                        actualizarTotal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {

    }

    /**
     * Enter converts existing lines to the selected currency, then re-enables the cedula field and
     * moves focus there. Focus loss on this combo also calls cambiarPrecio, so the conversion can
     * run twice in a row; the second run leaves prices unchanged because every row's column 4
     * already matches the selection.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cambiarPrecio();

            txtCedula.setEnabled(true);
            txtCedula.requestFocus();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        dispose();
    }

    /**
     * Cancelling only resets the form through iniciar; nothing has been written to the database
     * before a save, so there is nothing to undo.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);

    }

    private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter walks the six km fields in a fixed chain: current motor, caja and diferencial, then
     * next motor, caja and diferencial; every key is also passed on to botonGen.
     */
    private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Prices of the product last found by buscarPro, already converted to dollars when the dollar
     * currency was selected at lookup time. They are static so the static buscarPro can set them,
     * and agregarpro multiplies preciocompra by the quantity to fill the purchase cost in column
     * 6.
     */
    public static double precio1 = 0;
    public static double precio2 = 0;
    public static double precio3 = 0;
    public static double preciocompra = 0;
    /**
     * Sum of column 6 over all lines, rebuilt from zero by actualizarTotal and saved in the header
     * as ver_compra.
     */
    public static double totalcompra = 0;
    /**
     * Last product record returned by buscarPro, kept static because that method is static.
     */
    public static Productos_repuestoVO producto;

    /**
     * On Enter the code is trimmed and single quotes become hyphens. A leading "+", "-" or "*"
     * with a row selected is read as a command on that row, for example "+2" adds two units, and
     * goes to actualizarValor; any other text, or a command with no row selected, is looked up as
     * a product code. F3 opens the stock list dialog.
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String valor = "";
            if (!txtCodigoBarra.getText().equals("")) {
                valor = txtCodigoBarra.getText().substring(0, 1);
                if ((valor.equals("+") || valor.equals("-") || valor.equals("*")) && tabla.getSelectedRow() >= 0) {
                    actualizarValor(valor);
                } else {
                    buscarPro(txtCodigoBarra.getText());
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
            dialog.show();
        }
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * Adds the current product once for each listed chassis. For every chassis row verEstado first
     * sets the tipo and gasto fields from that chassis's depot stock and agregarpro then receives
     * them, so the two calls must stay in this order. Stock is checked per chassis against lines
     * already in the table: with 5 in stock, a quantity of 3 and two chassis, the first chassis
     * gets its line and the second is refused with a stock message. Totals and the entry row are
     * reset after the loop either way.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {

        if(tablachasis.getRowCount()>0){
        for(int s=0;s<tablachasis.getRowCount();s++){

        String chasiss =tablachasis.getValueAt(s, 0).toString().trim();
        verEstado(chasiss);
        agregarpro(chasiss,tipo,gasto);

        }
        actualizarTotal();
        iniciarProducto();

        }else{
         JOptionPane.showMessageDialog(null, "Debes Agregar un Vehiculo.");
        }

    }

    /**
     * Rejects a quantity of zero or less with a message. Otherwise, when saberStock reports enough
     * stock, the line is merged into an existing row with the same product code and chassis, or
     * appended as a new eleven-value row in the column order set by tablePopular. On a merge the
     * quantities add up and the price is replaced by the current one: 2 units at 100 plus 1 unit
     * at 120 becomes 3 units at 120 with an amount of 360.
     */
    private void agregarpro(String chasis,int tipo,int gasto) {

        double cantidad = ut.cambNumero(txtCantidad.getText());
        if (cantidad > 0) {
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");

            // saberStock shows its own warning and returns 0 when stock is short, so in that case
            // this method adds nothing and stays silent.
            if (saberStock() > 0) {
                int bandera = 0;
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    // Rows match only on both product code and chassis, so the same product sold
                    // for two chassis stays as two separate lines.
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    String chasiss = tabla.getValueAt(s, 7).toString().trim();
                    if (codigopro.equals(cod) && chasiss.equals(chasis)) {
                        bandera = 1;
                        double cantidadactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                        tabla.setValueAt(ut.cambDecimal(cantidadactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(cantidadactual * precio), s, 5);

                    }
                }
                if (bandera == 0) {
                    // Column 6 is the quantity times the static preciocompra; columns 8 to 10 hold
                    // id_pro, tipo and gasto as text, which btnGuardar parses back with
                    // Integer.parseInt.
                    String datos[] = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(cantidad * preciocompra), chasis,id_pro+"",tipo+"",gasto+""};

                    modelo.addRow(datos);
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }

    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();
        }
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter on the unit price presses the add button, completing the keyboard flow of code,
     * quantity, price tier, unit price and add.
     */
    private void txtMontoUnitarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }

    private void txtMontoUnitarioKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Passing the quantity through cambNumero and cambDecimal leaves one number format in the
     * field for later parsing; an empty field becomes "0,00".
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));

        }
    }

    private void txtMontoUnitarioFocusLost(java.awt.event.FocusEvent evt) {

        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));

        }
    }

    /**
     * Reformats the current motor reading with cambDecimal2 and, when it is positive, sets the
     * next motor change to the reading plus 5000, so 120000 gives 125000. A zero reading leaves
     * the next-change field as it was, and an empty field becomes "0,00".
     */
    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualmotor.getText().length() == 0) {
            txtKmactualmotor.setText("0,00");
        } else {
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));

            if (ut.cambNumero(txtKmactualmotor.getText()) > 0) {
                // The caja and diferencial handlers below follow the same pattern but add 10000
                // instead of 5000.
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));

            }
        }

    }

    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {

        if (txtKmactualcaja.getText().length() == 0) {
            txtKmactualcaja.setText("0,00");
        } else {
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));

            if (ut.cambNumero(txtKmactualcaja.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));

            }
        }

    }

    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualdiferencial.getText().length() == 0) {
            txtKmactualdiferencial.setText("0,00");
        } else {
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));

            if (ut.cambNumero(txtKmactualdiferencial.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));

            }
        }

    }

    private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualmotor.selectAll();
    }

    private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualcaja.selectAll();
    }

    private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualdiferencial.selectAll();

    }

    private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximomotor.selectAll();
    }

    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {
        txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {
        txtKmproximodiferencial.selectAll();
    }

    private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximodiferencial.selectAll();
    }

    /**
     * Resets every field when the window first appears, which sets today's date and puts focus on
     * the cedula.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    private void txtMontoUnitarioFocusGained(java.awt.event.FocusEvent evt) {
        txtMontoUnitario.selectAll();
    }

    /**
     * ut.mascaraDecimal rewrites the text after every key release so the price shows formatted
     * while it is typed; focus loss normalizes it once more.
     */
    private void txtMontoUnitarioKeyReleased(java.awt.event.KeyEvent evt) {
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));

    }

    /**
     * Returns pro_moneda of the product whose pro_codori equals the given chassis, or 0 when there
     * is no row or the query throws. It opens and closes the shared DB connection rather than the
     * CadConexion connection of a save, so its read takes place outside that transaction.
     */
    public static int monedavehi(String text) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT pro_moneda FROM productos where pro_codori = '" + literalSql(text) + "'";
            DB.executeSQLQuery(sql);
            System.out.println("monedavehi -> " + sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pro_moneda");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
        return volver;
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal, turning AB'C
     * into AB''C; String.valueOf turns a null argument into the text "null".
     */
    private static String literalSql(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Header of the sale being saved; btnGuardar assigns it before opening the transaction, and
     * GrabaPagoRollback reads its code to link a credit record to this sale.
     */
    public static Model.Ventarepuesto_cabVO ventarepuesto = new Ventarepuesto_cabVO();
    /**
     * Saves the sale after a confirmation dialog and validaciones. The header code is
     * DAOVentarepuesto_cab.max() plus one, read before the transaction starts, and the header
     * chassis fields stay empty because each detail line carries its own chassis. Header, detail,
     * stock, expense and cash writes share one CadConexion connection with autocommit off, so an
     * exception rolls back all of them and shows its message, while success commits, confirms,
     * offers printing and resets the form.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso dia = new DialogoAviso(this, true, "Confirma venta?");
        dia.show();
        if (dia.getReturnStatus() == 1) {
            if (validaciones()) {
                Model.Ventarepuesto_cabVO ventarepuesto_cab = new Ventarepuesto_cabVO();
                ventarepuesto_cab.setVer_codigo(Controler.DAOVentarepuesto_cab.max() + 1);
                ventarepuesto_cab.setVer_cedula(txtCedula.getText());
                ventarepuesto_cab.setVer_fecha(txtFecha.getText());
                // Index 0 or 1 becomes currency code 1 or 2, the same number that precedes " - "
                // in each currency entry.
                ventarepuesto_cab.setVer_moneda(cmbMoneda.getSelectedIndex() + 1);
                ventarepuesto_cab.setVer_chasis("");
                ventarepuesto_cab.setVer_chasisdetalle("");
                ventarepuesto_cab.setVer_items(ut.cambNumero(txtItems.getText()));
                ventarepuesto_cab.setVer_kmactualmotor(txtKmactualmotor.getText());
                ventarepuesto_cab.setVer_kmactualcaja(txtKmactualcaja.getText());
                ventarepuesto_cab.setVer_kmactualdiferencial(txtKmactualdiferencial.getText());
                ventarepuesto_cab.setVer_kmproximomotor(txtKmproximomotor.getText());
                ventarepuesto_cab.setVer_kmproximocaja(txtKmproximocaja.getText());
                ventarepuesto_cab.setVer_kmproximodiferencial(txtKmproximodiferencial.getText());
                ventarepuesto_cab.setVer_estado(1);
                ventarepuesto_cab.setVer_borrado(0);
                ventarepuesto_cab.setVer_usuario(usuario);
                ventarepuesto_cab.setVer_pc(ut.nombrePC());
                // The first part of the selected deposit entry is the company code, which
                // carDeposito places before the other eight fields.
                String valor[] = cmbDeposito.getSelectedItem().toString().split(" - ");
                ventarepuesto_cab.setVer_empresa(Integer.parseInt(valor[0]));
                ventarepuesto_cab.setVer_total(ut.cambNumero(lbTotalguarani.getText()));
                ventarepuesto_cab.setVer_tipo(cmbTIPO.getSelectedIndex());

                //Moneda
                String[] mon = cmbMoneda.getSelectedItem().toString().split(" - ");
                ventarepuesto_cab.setVer_monedadetalle(mon[1]);

                ventarepuesto_cab.setVer_compra(totalcompra);
                ventarepuesto_cab.setVer_comision(ut.cambNumero(txtComision.getText()));
                ventarepuesto_cab.setVer_observacion(txtobs.getText().toUpperCase());
                ventarepuesto_cab.setVer_empleado(txtEmpresa.getText().toUpperCase());

                String empledo_comision[] = cmbVendedor.getSelectedItem().toString().split(" - ");
                ventarepuesto_cab.setVer_comisionempleado(Integer.parseInt(empledo_comision[0]));

                //se guarda el reclamo seleccionado
                ventarepuesto_cab.setVer_reclamo(jcreclamo.getSelectedIndex());
                ventarepuesto_cab.setVer_grupo(1);

                if (ventarepuesto_cab.getVer_cedula().trim().equals("3174238")) {
                    verEstado("");
                }
                this.ventarepuesto = ventarepuesto_cab;
                boolean hecho = false;
                try {
                    // With autocommit off, every insert and update below stays pending until the
                    // commit or rollback further down.
                    CadConexion.conectar();
                    CadConexion.autocommit(false);
                    //generar venta
                    Controler.DAOVentarepuesto_cab.insert(CadConexion.getConn(), ventarepuesto_cab);
                    venta = ventarepuesto_cab.getVer_codigo();

                    //generar detalle y descontar stock
                    for (int s = 0; s < tabla.getRowCount(); s++) {
                        Ventarepuesto_detVO ventarepuesto_det = new Ventarepuesto_detVO();
                        // Each detail code is max() plus one, read once per row through the
                        // connection of this transaction.
                        ventarepuesto_det.setVrd_codigo(Controler.DAOVentarepuesto_det.max(CadConexion.getConn()) + 1);
                        ventarepuesto_det.setVrd_venta(ventarepuesto_cab.getVer_codigo());
                        ventarepuesto_det.setVrd_codigopro(tabla.getValueAt(s, 0).toString().trim());
                        ventarepuesto_det.setVrd_detallepro(tabla.getValueAt(s, 1).toString().trim());
                        ventarepuesto_det.setVrd_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                        ventarepuesto_det.setVrd_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                        ventarepuesto_det.setVrd_moneda(tabla.getValueAt(s, 4).toString().trim());
                        ventarepuesto_det.setVrd_monto(ut.cambNumero(this.tabla.getValueAt(s, 5).toString()));
                        ventarepuesto_det.setVrd_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
                        ventarepuesto_det.setVrd_chasis(tabla.getValueAt(s, 7).toString().trim());
                        // Columns 8 to 10 were written as text by agregarpro; Integer.parseInt
                        // throws on anything else, which aborts and rolls back the whole save.
                        ventarepuesto_det.setVrd_id_pro(Integer.parseInt(tabla.getValueAt(s, 8).toString().trim()));

                        int tipo_gasto=Integer.parseInt(tabla.getValueAt(s, 9).toString().trim());
                        int cod_gasto=Integer.parseInt(tabla.getValueAt(s, 10).toString().trim());


                        // A product object carrying only the code and the sold quantity is passed
                        // to actualizaStockConnection inside the same transaction, before the
                        // detail row itself is inserted.
                        Model.Productos_repuestoVO prod = new Productos_repuestoVO();
                        prod.setPrr_codigo(ventarepuesto_det.getVrd_codigopro());
                        prod.setPrr_stock(ventarepuesto_det.getVrd_cantidad());

                        Controler.DAOVentarepuesto_det.actualizaStockConnection(CadConexion.getConn(), prod);
                        Controler.DAOVentarepuesto_det.insertConnection(CadConexion.getConn(), ventarepuesto_det);

                        // Credit sales to a fixed set of four cedula values also become vehicle
                        // expenses: each line's amount is written to gastos_vehiculo with the
                        // chassis and product detail bound as parameters, and the same amount is
                        // added to pro_totalcompra of the products row whose pro_codori is that
                        // chassis.
                        if (cmbTIPO.getSelectedIndex() == 1) {
                            String ver_cedula = ventarepuesto_cab.getVer_cedula().trim();
                            if (ver_cedula.equals("3174238") || ver_cedula.equals("159") || ver_cedula.equals("9999") || ver_cedula.equals("03174238-6")) {

                                //gastos generales
                                int monedavehiculo = monedavehi(ventarepuesto_det.getVrd_chasis());
                                // The line amount is converted with ut.aCambio into the currency
                                // code that monedavehi reports for the chassis, which is 0 when
                                // the chassis has no products row.
                                double montoVehiculo = ut.aCambio(ventarepuesto_det.getVrd_monto(), monedavehiculo);
                                // Values placed in the insert: today's date through to_timestamp
                                // with dd/MM/yyyy, the converted amount and its currency code,
                                // estado 0, codigogasto 0, the line's gasto in gv_codigotipogasto,
                                // the sale code in gv_repuestos and the line's tipo in gv_tipo.
                                String sql = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto,gv_repuestos,gv_tipo)values(?, ?,to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), " + montoVehiculo + " , " + monedavehiculo + ", 0, 0, '" + cod_gasto + "','"+ventarepuesto_cab.getVer_codigo()+"','"+tipo_gasto+"')";
                                PreparedStatement psGasto = CadConexion.getConn().prepareStatement(sql);
                                psGasto.setString(1, ventarepuesto_det.getVrd_chasis());
                                psGasto.setString(2, ventarepuesto_det.getVrd_detallepro());
                                psGasto.executeUpdate();
                                psGasto.close();
                                String us = "update productos set pro_totalcompra = pro_totalcompra + " + montoVehiculo + " where pro_codori = ?";
                                PreparedStatement psCompra = CadConexion.getConn().prepareStatement(us);
                                psCompra.setString(1, ventarepuesto_det.getVrd_chasis());
                                psCompra.executeUpdate();
                                psCompra.close();
                            }
                        }// fin si es venta a credito
                    }//fin del for

                    //generar caja
                    if (cmbTIPO.getSelectedIndex() == 0) {
                        EntrasaleVO entrasale_repuestos = new EntrasaleVO();
                        entrasale_repuestos.setEs_descripcion("VENTA DE " + txtCliNombre.getText());
                        entrasale_repuestos.setEs_moneda(1);
                        // A dollar sale, ver_moneda 2, is converted with ut.aCambioXCOMPRA before
                        // it is stored as the debit; a guaraní sale keeps its total as it is.
                        entrasale_repuestos.setEs_debito(ventarepuesto_cab.getVer_moneda() == 2 ? ut.aCambioXCOMPRA(ventarepuesto_cab.getVer_total(), 1) : ventarepuesto_cab.getVer_total());
                        entrasale_repuestos.setEs_credito(0);
                        entrasale_repuestos.setEs_pc(ut.nombrePC());
                        entrasale_repuestos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                        entrasale_repuestos.setEs_borrado(0);
                        entrasale_repuestos.setEs_hora(ut.getHora());
                        entrasale_repuestos.setEs_venta(ventarepuesto_cab.getVer_codigo());
                        entrasale_repuestos.setEs_usuario(usuario);
                        Controler.DAOEntrasale.insertRepuestoConnection(CadConexion.getConn(), entrasale_repuestos);
                    } else {
                        //generar credito
                        String ver_cedula = ventarepuesto_cab.getVer_cedula().trim();
                        // Credit sales to two fixed cedula values skip the credit dialog. For
                        // every other client the modal FormVentaCredito opens while the
                        // transaction is still uncommitted, so the commit below waits until that
                        // dialog is closed.
                        if (ver_cedula.equals("3174238") || ver_cedula.equals("9999")) {

                        } else {
                            FormVentaCredito ven = new FormVentaCredito(this, true);
                            ven.setLocationRelativeTo(this);
                            ven.setUsuario(usuario);
                            ven.setMoneda(cmbMoneda.getSelectedIndex());
                            ven.empleado = 0;
                            // ventaCre receives the total, 0 as the delivered amount, the cedula,
                            // 0 and 15 before show, so the credit form is filled before it becomes
                            // visible.
                            ven.ventaCre(ventarepuesto_cab.getVer_total(), 0, ventarepuesto_cab.getVer_cedula(), 0, 15);
                            ven.show();
                        }
                    }

                    CadConexion.commit();
                    hecho = true;
                } catch (Exception e) {
                    // Rollback undoes every write of this save, including stock updates and
                    // expense rows; monedavehi only reads, on its own connection.
                    CadConexion.rollback();
                    javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // The connection is closed before the success message, printing and reset, so
                    // those steps run outside the transaction; after a failed save the form keeps
                    // its data for another attempt.
                    CadConexion.close();
                    if (hecho) {
                        javax.swing.JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                        impresionDocumento();
                        iniciar();
                    }
                }
            }
        }

    }

    /**
     * Asks whether to print and, if so, reloads the header and lines saved under venta from the
     * database rather than reading the table, so the printout shows what was committed.
     */
    private void impresionDocumento() {
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();
        if (ds.getReturnStatus() == 1) {
            Model.Ventarepuesto_cabVO ventarepuesto_cab = Controler.DAOVentarepuesto_cab.buscaVentarepuesto_cab(venta);
            List<Ventarepuesto_detVO> listado = Controler.DAOVentarepuesto_det.listar(venta);
            imprimir(ventarepuesto_cab, listado);
        }

    }

    private void cmbMonedaKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {
        cambiarPrecio();
    }

    /**
     * Removes the selected product line after confirmation and recomputes totals; with no row
     * selected the button does nothing.
     */
    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR " + detalle + " ?");
            d.show();
            if (d.getReturnStatus() == 1) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }

    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Repeats the Enter lookup whenever the field loses focus, except that an empty or "0" value
     * is reset without a message and focus is pulled back to the cedula.
     */
    private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCedula.getText().equals("") || ut.trim(txtCedula.getText()).equals("0")) {
            txtCedula.setText("0");
            txtCliNombre.setText("");
            txtCedula.requestFocus();
        } else {
            Model.ClienteVO cliente = new Model.ClienteVO();
            cliente.setCedula(txtCedula.getText());
            cliente = Controler.DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());

                if (cliente.getCedula().trim().equals("3174238")) {
                    }

            } else {
                txtCliNombre.setText("");
                javax.swing.JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
            }
        }
    }

    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {
        FormBusMovimientosVentasRepuesto dialog = new FormBusMovimientosVentasRepuesto(this, true);
        dialog.show();
    }

    private void txtComisionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * The commission text is masked on every key release and later parsed with cambNumero into
     * ver_comision.
     */
    private void txtComisionKeyReleased(java.awt.event.KeyEvent evt) {
        txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }

    private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }

    }

    private void txtComisionFocusGained(java.awt.event.FocusEvent evt) {
        txtComision.selectAll();
    }

    private void txtComisionFocusLost(java.awt.event.FocusEvent evt) {

        if (txtComision.getText().length() == 0) {
            txtComision.setText("0,00");
        } else {
            txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));

        }
    }

    /**
     * Sets the static ventas_grupo flag of the stock list to 1 before the modal show call, which
     * blocks until the list is closed.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
        FormStockListaVentaRepuesto.ventas_grupo = 1;
        dialog.show();
    }

    /**
     * Upper-cases the code after every key release, so the text that reaches buscarPro is always
     * in upper case.
     */
    private void txtCodigoBarraKeyReleased(java.awt.event.KeyEvent evt) {
        txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
    }

    private void cmbTIPOFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbTIPOFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbTIPOActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbTIPOKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbTIPOKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Any non-empty text switches the sale type to CREDITO; clearing the field later does not
     * switch it back.
     */
    private void txtEmpresaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEmpresa.getText().length() > 0) {
            cmbTIPO.setSelectedIndex(1);
        }
    }

    private void btnGastoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
         FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0, usuario, 63);
         v.show();
    }

    /**
     * Opens the cash movement form with the user id and user data received through Login.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
     FormEntraSaleRepuesto dialog = new FormEntraSaleRepuesto(null, true);
     dialog.Login(usuario, true, usua);
     dialog.show();
    }

    /**
     * Shortcut that fills a fixed client cedula and name without a database lookup and switches
     * the sale to credit.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
      txtCedula.setText("3174238");
      txtCliNombre.setText("ACME");
      cmbTIPO.setSelectedIndex(1);
    }

    private void cmbVendedorItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbVendedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Closing the window interrupts the banner thread so its run method returns.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {

        stop();
    }

    private void tablachasisMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void tablachasisKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void tablachasisKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtChasisActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
        ut.siguienteItem(evt);
    }

    private void txtVehiculoKeyPressed(java.awt.event.KeyEvent evt) {
        ut.siguienteItem(evt);
    }

    /**
     * Chassis can only be added while txtItems reads 0. txtItems holds the summed quantity of all
     * lines, so a single line of 2 units shows "2,00" and the vehicle search is refused.
     */
    private void btnVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
        double items = ut.cambNumero(txtItems.getText());

        if (items == 0) {
            busquedaVehiculo();
        } else {
            JOptionPane.showMessageDialog(null, "No Puedes agregar mas Chasis despues de ingresar un producto");
        }

    }
    /**
     * Shows the modal vehicle search and, when it returns a non-empty code, fills the chassis and
     * description fields and clicks the add button, which appends the chassis to the chassis
     * table; an empty code leaves everything unchanged.
     */
    private void busquedaVehiculo() {
        FBuscaVehiculosGeneral dialog = new FBuscaVehiculosGeneral(this, true);
        dialog.show();
        if (dialog.codigo.length() > 0) {
            txtChasis.setText(ut.trim(dialog.codigo));
            txtVehiculo.setText(ut.trim(dialog.getDescripcion()));
            btnagregar.doClick();

        }
    }

    private void btnVehiculoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Both fields are neither editable nor focusable, so they are filled only by busquedaVehiculo,
     * and both must be non-empty before the chassis is added.
     */
    private void btnagregarActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtChasis.getText().length() != 0 && txtVehiculo.getText().length() != 0) {
            //VALIDANDO QUE EXISTAN DATOS
            agregarchasis();

        } else {
            JOptionPane.showMessageDialog(null, "SELECCIONE UN VEHICULO...");
        }

    }

    /**
     * Adds the chassis to the chassis table unless the same code is already listed, then clears
     * the two input fields and refreshes the count label.
     */
    public void agregarchasis() {

        try {
            DefaultTableModel modeloChasis = (DefaultTableModel) tablachasis.getModel();
            String codins = txtChasis.getText();
            String desins = txtVehiculo.getText();

            boolean chasisExistente = false;
            for (int i = 0; i < modeloChasis.getRowCount(); i++) {
                Object com = modeloChasis.getValueAt(i, 0);
                // The duplicate check compares exact text, so codes that differ only in case or
                // inner spaces count as different chassis.
                if (codins.equals(com)) {
                    chasisExistente = true;
                    break;
                }
            }

            if (chasisExistente) {
                JOptionPane.showMessageDialog(null, "EL CHASIS YA EXISTE..");
                return;
            }
            //Codigo el cual permite ingresar datos a la tabla desde el jtextfield
            String dato[] = {codins, desins};
            // insertRow at position 0 keeps the most recently added chassis at the top of the
            // table.
            modeloChasis.insertRow(0, dato);
            txtChasis.setText("");
            txtVehiculo.setText("");

            lblcantidad.setText("CANTIDAD: " + modeloChasis.getRowCount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btndeleteActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model = (DefaultTableModel) tablachasis.getModel();
        int fila = tablachasis.getSelectedRow();
        if (fila >= 0) {
            model.removeRow(fila);
            lblcantidad.setText("CANTIDAD: " + tablachasis.getRowCount());
        } else {
            JOptionPane.showMessageDialog(null, "No ha seleccionado ningun registro");
        }
    }

    /**
     * Copies the current chassis cells into a new read-only model and shows them in a modal dialog
     * the size of this one; the copy is a snapshot, so nothing done in that dialog changes the
     * sale.
     */
    private void showTableDataInDialog() {
        int numRows = tablachasis.getRowCount();
        int numCols = tablachasis.getColumnCount();

        Object[][] data = new Object[numRows][numCols];
        for (int row = 0; row < numRows; row++) {
            for (int col = 0; col < numCols; col++) {
                data[row][col] = tablachasis.getValueAt(row, col);
            }
        }

        String[] columnNames = new String[numCols];
        for (int col = 0; col < numCols; col++) {
            columnNames[col] = tablachasis.getColumnName(col);
        }

        DefaultTableModel model = new DefaultTableModel(data, columnNames) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false; // No permitir la edicion de las celdas
            }
        };
        JTable dialogTable = new JTable(model);
        dialogTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Permitir solo la seleccion de una fila a la vez
        JScrollPane scrollPane = new JScrollPane(dialogTable);

        JDialog dialog = new JDialog(this, "CHASIS SELECCIONADOS", true);
        dialog.getContentPane().add(scrollPane);
        dialog.setSize(this.getSize());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Shows the product lines the same way, copying only the columns whose current width is above
     * zero, so any column shrunk to zero width is left out of the view.
     */
    private void showTableDataInDialogPro() {
        int numRows = tabla.getRowCount();
        int numCols = tabla.getColumnCount();

        List<Integer> visibleColumns = new ArrayList<>();
        for (int col = 0; col < numCols; col++) {
            // Visible column indexes are collected first so the data and header arrays below are
            // built with the same column mapping.
            if (tabla.getColumnModel().getColumn(col).getWidth() > 0) {
                visibleColumns.add(col);
            }
        }

        int numVisibleCols = visibleColumns.size();

        Object[][] data = new Object[numRows][numVisibleCols];
        for (int row = 0; row < numRows; row++) {
            for (int i = 0; i < numVisibleCols; i++) {
                int col = visibleColumns.get(i);
                data[row][i] = tabla.getValueAt(row, col);
            }
        }

        String[] columnNames = new String[numVisibleCols];
        for (int i = 0; i < numVisibleCols; i++) {
            int col = visibleColumns.get(i);
            columnNames[i] = tabla.getColumnName(col);
        }

        DefaultTableModel model = new DefaultTableModel(data, columnNames) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false; // No permitir la edicion de las celdas
            }
        };
        JTable dialogTable = new JTable(model);
        dialogTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Permitir solo la seleccion de una fila a la vez
        JScrollPane scrollPane = new JScrollPane(dialogTable);

        JDialog dialog = new JDialog(this, "PRODUCTOS", true);
        dialog.getContentPane().add(scrollPane);
        dialog.setSize(this.getSize());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    private void btnverchasisActionPerformed(java.awt.event.ActionEvent evt) {
        showTableDataInDialog();
    }

    private void BtnverproActionPerformed(java.awt.event.ActionEvent evt) {
        showTableDataInDialogPro();
    }

    /**
     * Standalone entry point: builds the dialog on the event thread with a new empty frame as
     * owner and ends the JVM when its window is closing.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVentaRepuestoGrupos dialog = new FormVentaRepuestoGrupos(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
    }

    public void GrabaPago(int numcred) {
    }

    /**
     * Stores this sale's code as venc_operacion_relacionada on the credit record numcred, using
     * the caller's connection so the update belongs to the caller's transaction. It reads the
     * static ventarepuesto, which holds this sale's code only after btnGuardar has assigned it.
     */
    public void GrabaPagoRollback(Connection con, int numcred) throws Exception {
        String sql = "update ventacre set venc_operacion_relacionada= ? where venc_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, ventarepuesto.getVer_codigo());
        ps.setInt(2, numcred);
        ps.executeUpdate();
        ps.close();
    }
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        }
    }
    //SEGUN EL STOCK DEL CHASIS DEFINE EL TIPO Y EL CODIGO DE GASTO
    public void verEstado(String chasis) {
        // Reads sto_cantidad for the chassis code from depstock; with no row the value stays 0 and
        // the chassis gets the no-stock pair. If the query throws, the exception is printed and
        // tipo and gasto keep their previous values, because the assignments follow the query
        // inside the try block.
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT sto_cantidad AS cod FROM depstock WHERE sto_codprod = '"+literalSql(chasis)+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            //CON STOCK: TIPO 0 Y GASTO 63, SIN STOCK: TIPO 1 Y GASTO 1
            if(volver > 0){
                tipo = 0;
                gasto = 63;
            }else{
                tipo = 1;
                gasto = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared formatting and conversion helper. Numbers in this dialog go through its cambNumero
     * and cambDecimal pair, which is why table cells and total labels hold formatted strings
     * rather than numbers.
     */
    public static utGen ut = new utGen();
    private javax.swing.JButton Btnverpro;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGastoVehiculo;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVehiculo;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnagregar;
    private javax.swing.JButton btndelete;
    private javax.swing.JButton btnverchasis;
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbPrecio;
    public static javax.swing.JComboBox cmbTIPO;
    private static javax.swing.JComboBox cmbVendedor;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    public static javax.swing.JComboBox<String> jcreclamo;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lblcantidad;
    private javax.swing.JLabel mensaje;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablachasis;
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodigoBarra;
    private javax.swing.JTextField txtComision;
    public static javax.swing.JTextField txtDetallePro;
    private javax.swing.JTextField txtEmpresa;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JLabel txtItems;
    private javax.swing.JTextField txtKmactualcaja;
    private javax.swing.JTextField txtKmactualdiferencial;
    private javax.swing.JTextField txtKmactualmotor;
    private javax.swing.JTextField txtKmproximocaja;
    private javax.swing.JTextField txtKmproximodiferencial;
    private javax.swing.JTextField txtKmproximomotor;
    public static javax.swing.JTextField txtMontoUnitario;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtVehiculo;
    private javax.swing.JTextField txtobs;
    /**
     * modelo backs the product table and modelo2 the chassis table; both exist before the
     * constructor body calls tablePopular and tabPopular2.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private PanControlVO conf = Controler.DAOPanControl.busca();

    /**
     * Banner thread: start creates it only when it is null, and stop interrupts and clears it, so
     * calling start after stop launches a new thread.
     */
    Thread hilo;
    /**
     * Dollar quote loaded by the constructor; run builds the banner text from it.
     */
    CotizacionVO cot;
    /**
     * Code of the last saved sale, set inside the save transaction and used by impresionDocumento
     * to reload it; iniciar sets it back to 0.
     */
    int venta = 0;

    /**
     * Removes rows from the last one down, so each removal leaves the indexes still to be visited
     * unchanged; empties both the product lines and the chassis list.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
    }

    /**
     * Installs modelo with the eleven columns whose index order agregarpro, actualizarTotal,
     * cambiarPrecio and btnGuardar rely on: 0 code, 1 detail, 2 quantity, 3 unit price, 4 currency
     * name, 5 amount, 6 purchase cost, 7 chassis, 8 product id, 9 tipo, 10 gasto. Columns 4 and 6
     * only get a preferred width of 0, while columns 8 to 10 go through ut.ocultarColumna.
     */
    private void tablePopular() {

        tabla.setModel(modelo);
        String[] columnas = new String[]{"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO", "PRECOM", "CHASIS","ID_PRO","TIPO","GASTO"};
        modelo.setDataVector(null, columnas);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
        ut.ocultarColumna(tabla, 8);
        ut.ocultarColumna(tabla, 9);
        ut.ocultarColumna(tabla, 10);

    }

    /**
     * Column 0 holds the chassis code, which agregarchasis checks for duplicates and
     * btnAgregarActionPerformed passes to verEstado and agregarpro; column 1 holds the vehicle
     * description.
     */
    private void tabPopular2() {
        tablachasis.setModel(modelo2);
        String col[] = new String[2];
        col[0] = "CHASIS";
        col[1] = "DETALLE";

        modelo2.setDataVector(null, col);
        tablachasis.setDefaultRenderer(Object.class, new RenderGenerico());
        tablachasis.getColumnModel().getColumn(1).setPreferredWidth(400);

    }

    /**
     * Returns the form to an empty sale: client, date, totals, km readings, commission and notes
     * are reset, the product entry row is cleared, both tables are emptied and focus goes to the
     * cedula. The currency, deposit, seller, sale type and reclamo combos keep their selection for
     * the next sale.
     */
    private void iniciar() {

        txtCedula.setText("0");
        txtEmpresa.setText("");
        txtCliNombre.setText("");
        txtFecha.setText(ut.fechaActual());
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        txtComision.setText("0,00");
        txtObservacion.setText("");
        txtobs.setText("");
        iniciarProducto();
        vaciaTabla();
        txtCedula.requestFocus();
        venta = 0;
        tipo=0;
        id_pro=0;

    }

    /**
     * Clears the product entry row. The unit price is written after the tier combo is set back to
     * index 0, because that change fires cmbPrecioItemStateChanged, which would otherwise leave
     * precio1 in the field.
     */
    private void iniciarProducto() {
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Looks up the product and zeroes the three price tiers first, so a failed lookup leaves no
     * tier prices from an earlier product. On a positive product code it loads the tiers and the
     * purchase price, sets id_pro, the detail, tier 0, the unit price and a default quantity of 1,
     * and moves focus to the quantity.
     */
    public static void buscarPro(String produ) {
        txtCodigoBarra.setText(produ);
        producto = Controler.DAOProductos_repuesto.buscaProductos_repuesto(produ.trim());

        precio1 = 0;
        precio2 = 0;
        precio3 = 0;

        // The unit price is also set directly below, because selecting index 0 fires no item event
        // when that index is already selected.
        if (producto.getPrr_cod() > 0) {

            if (cmbMoneda.getSelectedIndex() == 0) {
                precio1 = producto.getPrr_venta1();
                precio2 = producto.getPrr_venta2();
                precio3 = producto.getPrr_venta3();
                preciocompra = producto.getPrr_compra();
            } else {
                // In dollar mode every tier and the purchase price go through ut.aCambioDivCOMPRA
                // with 1 as the second argument, the same call cambiarPrecio uses when it turns
                // guaraní lines into dollars.
                precio1 = ut.aCambioDivCOMPRA(producto.getPrr_venta1(), 1);//DOLAR
                precio2 = ut.aCambioDivCOMPRA(producto.getPrr_venta2(), 1);//DOLAR
                precio3 = ut.aCambioDivCOMPRA(producto.getPrr_venta3(), 1);//DOLAR
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrr_compra(), 1);//DOLAR
            }

            id_pro=producto.getPrr_cod();
            txtDetallePro.setText(producto.getPrr_descripcion());
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            txtCantidad.setText("1");
            txtCantidad.requestFocus();
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Returns the stock left after subtracting what the table already holds for this product code
     * across all chassis, or 0 after a warning when that remainder is below the typed quantity.
     * With stock 10 and two lines of 3 units the remainder is 4, so a quantity of 5 is refused and
     * a quantity of 4 returns 4.
     */
    private double saberStock() {
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();

        double cantidadactual = 0;

        for (int s = 0; s < tabla.getRowCount(); s++) {
            String cod = tabla.getValueAt(s, 0).toString().trim();
            if (codigopro.equals(cod)) {
                cantidadactual += ut.cambNumero(tabla.getValueAt(s, 2).toString());
            }
        }

        double stock = Controler.DAOProductos_repuesto.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());

        double sobra = stock - cantidadactual;

        // The warning shows the remainder, which can be zero or negative when the table already
        // holds all of the stock or more.
        if (sobra < cantidad) {
            javax.swing.JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
            txtCantidad.requestFocus();
        } else {
            volver = sobra;
        }

        return volver;

    }

    /**
     * Recomputes three totals from the table: amounts from column 5 into the total label,
     * quantities from column 2 into txtItems, so it counts units rather than rows, and purchase
     * costs from column 6 into totalcompra.
     */
    private void actualizarTotal() {
        double montoactual = 0;
        double cantidad = 0;
        totalcompra = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad = cantidad + ut.cambNumero(tabla.getValueAt(s, 2).toString());
            totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 6).toString());

        }

        txtItems.setText(ut.cambDecimal(cantidad));
        lbTotalguarani.setText(ut.cambDecimal(montoactual));

    }

    /**
     * Applies a sign command from the code field to the selected row, using the number after the
     * first character. "+" adds units when saberStockDirecto allows it, "-" subtracts only if the
     * result stays above zero, and "*" replaces the unit price when the new price is positive. A
     * row of 2 units at 100 becomes 5 units and 500 with "+3", while "-2" would reach 0 and is
     * ignored; totals and the entry row are reset in every case.
     */
    private void actualizarValor(String valor) {
        //obtener los valores de la fila seleccionada

        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        double agregarodimi = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));

        if (valor.equals("+")) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();

            // A zero or negative answer means the stock check failed and has already shown its
            // warning, so the row is left as it was.
            if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }

        if (valor.equals("-")) {
            // The result must stay strictly above zero, so a line can never be reduced to zero
            // units here; removing it takes the delete button.
            if (cantidad - agregarodimi > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (valor.equals("*")) {
            if (agregarodimi > 0) {
                tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
            }
        }
        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Stock left for a "+" command: the product's stock minus the selected row's quantity and
     * every other row with the same code, compared with the number after the sign. With stock 10,
     * a selected row of 4 and another row of 3 the remainder is 3, so "+4" is refused with a
     * message and "+3" returns 3.
     */
    private double saberStockDirecto(String codigopro, double cantidad, int s) {
        double volver = 0;

        double stock = Controler.DAOProductos_repuesto.stock(codigopro);

        double sobra = stock - cantidad;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (i != s && codigopro.equals(tabla.getValueAt(i, 0).toString())) {
                sobra -= ut.cambNumero(tabla.getValueAt(i, 2).toString());
            }
        }
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (sobra < agregar) {
            javax.swing.JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
        } else {
            volver = sobra;
        }

        return volver;

    }

    /**
     * User id and data handed in through Login; until Login runs, usuario is 0 and that is the
     * value stored in the sale header and the cash entry.
     */
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
    }

    /**
     * Converts every line whose column 4 currency differs from the selected one: dollar lines
     * become guaraníes through ut.aCambioXCOMPRA and guaraní lines become dollars through
     * ut.aCambioDivCOMPRA, with the amount recomputed as quantity times the new unit price. Lines
     * already in the selected currency only get their currency label written again, and the totals
     * are refreshed at the end.
     */
    private void cambiarPrecio() {
        for (int s = 0; s < tabla.getRowCount(); s++) {

            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String monedatabla = tabla.getValueAt(s, 4).toString().trim();
            if (moneda[1].equals("GUARANIES")) {

                if (monedatabla.equals("GUARANIES")) {
                    tabla.setValueAt("GUARANIES", s, 4);
                }

                if (monedatabla.equals("DOLARES")) {
                    double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);//DOLAR
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("GUARANIES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);

                }
            }

            if (moneda[1].equals("DOLARES")) {
                if (monedatabla.equals("GUARANIES")) {

                    double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);//DOLAR
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("DOLARES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);

                }

                if (monedatabla.equals("DOLARES")) {
                    tabla.setValueAt("DOLARES", s, 4);
                }

            }

        }
        actualizarTotal();
    }

    /**
     * Types the banner one character every 100 ms, handing each append to the event thread with
     * invokeLater because Swing components are updated there; after the last character it waits
     * 4.9 s, clears the label and starts over. A 40-character message takes about 4 s to appear
     * and then stays for about 5 s. An interrupt during either sleep returns from run, which is
     * how stop ends the thread.
     */
    public void run() {

        // The text is built once from cot, so a rate change after the dialog opened does not reach
        // the banner.
        String mensajeDolar = "DOLAR COMPRA: " + ut.cambDecimal(cot.getDolarcompra()) + " - DOLAR VENTA: " + ut.cambDecimal(cot.getDolarventa());

        int i = 0;
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return;
            }

            // letra is a new local in each pass, so every queued lambda appends its own character
            // even when several are still waiting on the event thread.
            if (i < mensajeDolar.length()) {
                char letra = mensajeDolar.charAt(i);
                java.awt.EventQueue.invokeLater(() -> mensaje.setText(mensaje.getText() + letra));
                i++;
            } else {
                try {
                    Thread.sleep(4900);
                    i = 0;
                    java.awt.EventQueue.invokeLater(() -> mensaje.setText(""));
                } catch (InterruptedException ex2) {
                    return;
                }
            }
        }
    }

    /**
     * Interrupts the banner thread and drops the reference so start can create a new one; a second
     * call finds the reference null and does nothing.
     */
    public void stop() {
        if (hilo != null) {
            hilo.interrupt();
            hilo = null;
            System.gc();
            System.out.println("para el hilo");
        }
    }

    /**
     * Starts the banner only when no thread is held, so repeated calls do not launch extra
     * threads.
     */
    public void start() {
        if (hilo == null) {
            hilo = new Thread(this);
            hilo.start();
        }
    }

    /**
     * Requires a cedula other than empty or "0" together with a resolved client name, then at
     * least one product line; only the first failing check is reported, and focus moves to the
     * field that needs it.
     */
    private boolean validaciones() {
        boolean volver = true;

        if (txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")) {
            javax.swing.JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!");
            volver = false;
            txtCedula.requestFocus();
        } else if (modelo.getRowCount() <= 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "favor ingresar productos");
            volver = false;
            txtCodigoBarra.requestFocus();
        }

        return volver;
    }

    /**
     * Fills the deposit combo with non-deleted companies, highest emp_cod first, each entry
     * joining nine fields with " - ". The save reads part 0 as the company code and imprimir reads
     * part 1 as the company name, so that order must stay fixed. Index 0, the highest code, is
     * selected by default; an empty result leaves the combo empty, where setSelectedIndex(0)
     * throws.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();

        List<EmpresaVO> lisdepossito = Controler.DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
        cmbDeposito.setSelectedIndex(0);

    }

    /**
     * Builds a plain-text receipt, one darEspacio newline per line, and sends its bytes to the
     * print service whose upper-cased name equals the trimmed receipt printer name from the panel
     * configuration; if several services match, the last one is used. A PrintException and any
     * other exception both end in the same "No se pudo imprimir" message.
     */
    void imprimir(Model.Ventarepuesto_cabVO ventarepuesto_cab, List<Model.Ventarepuesto_detVO> listado) {
        //impresion de nota de venta
        try {

            String moneda = "";
            PanControlVO pan = Controler.DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();

            // The company name on the receipt comes from the deposit entry selected now, not from
            // the company code saved in the header.
            String valor[] = cmbDeposito.getSelectedItem().toString().split(" - ");

            CalculoRuc cr = new CalculoRuc();
            // CalculoRuc computes a check digit from the cedula with base 11, and the RUC line
            // prints it after the cedula and a hyphen.
            int dv = cr.Pa_Calcular_Dv_11_A(ventarepuesto_cab.getVer_cedula(), 11);

            String imp = "";
            imp += "----------------------------------------" + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += darEspacio();
            imp += "RECIBO DE DINERO " + darEspacio();
            imp += ut.trim(valor[1]).toUpperCase() + darEspacio();
            imp += "TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += "FECHA Y HORA : " + ventarepuesto_cab.getVer_fecha() + darEspacio();
            imp += "NOMBRE : " + txtCliNombre.getText() + darEspacio();
            imp += "RUC : " + ventarepuesto_cab.getVer_cedula() + " - " + dv + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            // The chassis block prints only when the header has a chassis; this dialog saves the
            // header chassis as empty, so its receipts leave the block out.
            if (ventarepuesto_cab.getVer_chasis().length() > 0) {
                imp += "CHASIS : " + ventarepuesto_cab.getVer_chasis() + darEspacio();
                imp += "DETALLE : " + ventarepuesto_cab.getVer_chasisdetalle() + darEspacio();
                imp += "----------------------------------------" + darEspacio();
            }

            imp += "CODIGO           DESCRIPCION    " + darEspacio();
            imp += "CANTiDAD         P.U.           TOTAL" + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            for (int i = 0; i < listado.size(); i++) {
                Ventarepuesto_detVO getPro = listado.get(i);
                imp += ut.trim(getPro.getVrd_codigopro()) + " - " + getPro.getVrd_detallepro() + darEspacio();

                imp += ut.cambDecimal(getPro.getVrd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVrd_precio()) + "       " + ut.cambDecimal(getPro.getVrd_monto()) + darEspacio();
            }
            imp += "----------------------------------------" + darEspacio();
            // Currency codes 1 and 2 map to the names used in cmbMoneda; any other code prints the
            // total with no currency name.
            if (ventarepuesto_cab.getVer_moneda() == 1) {
                moneda = "GUARANIES";
            } else if (ventarepuesto_cab.getVer_moneda() == 2) {
                moneda = "DOLARES";
            }
            imp += "TOTAL: " + ut.cambDecimal(ventarepuesto_cab.getVer_total()) + " " + moneda + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += "FIRMA Y SELLO DE LA CAJA" + darEspacio();
            imp += para.getMessa() + darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += " " + darEspacio();

            javax.print.PrintService[] services = javax.print.PrintServiceLookup.lookupPrintServices(null, null);
            // getBytes uses the platform default charset, and the AUTOSENSE flavor leaves it to
            // the print service to work out the format of those bytes.
            byte[] bytes = imp.getBytes();
            javax.print.DocFlavor flavor = javax.print.DocFlavor.BYTE_ARRAY.AUTOSENSE;
            javax.print.Doc doc = new javax.print.SimpleDoc(bytes, flavor, null);

            javax.print.DocPrintJob job = null;
            if (services.length > 0) {

                // Every service is compared, so the loop does not stop at the first match and a
                // later service with the same name replaces the job.
                for (javax.print.PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (javax.print.PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
                javax.swing.JOptionPane.showMessageDialog(null, "No se pudo imprimir!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "No se pudo imprimir!!!");
        }
    }

    /**
     * Returns a bare line feed, used as the receipt line separator on every platform.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Prints a fixed maintenance service document for the whole sale with the date, the cedula,
     * the total reformatted with cambDecimal2 and the currency code taken from the part before " -
     * " in the currency combo.
     */
    private void imprimirLegal() {

        String fecha = txtFecha.getText();
        String cliente = txtCedula.getText();
        String detalle = "SERVICIO DE MANTENIMIENTO";
        String precio = ut.cambDecimal2(ut.cambNumero(lbTotalguarani.getText()));
        String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
        int moneda = Integer.parseInt(mone[0]);

        ImprimirLegal imp = new ImprimirLegal();

        imp.ImprimirLegalMantenimiento(fecha, cliente, detalle, precio, moneda);

    }
}
