/*
 * Handles sale line rows and the stock decrement that goes with them. max,
 * actualizaStockConnection and insertConnection all run on the caller's connection and throw on
 * error, so a sale's lines and stock changes can commit or roll back as one unit. listar reads
 * committed lines on its own connection.
 */
package Controler;

import Model.Productos_repuestoVO;
import Model.Ventarepuesto_detVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOVentarepuesto_det {

    /**
     * Runs on the caller's connection, so inside an open transaction it also sees lines inserted
     * earlier in that transaction. The aggregate always yields exactly one row, which is why the
     * result of rs.next() is not checked; an empty table gives 0.
     */
    public static int max(Connection con) throws Exception {
        PreparedStatement ps = con.prepareStatement("select coalesce(max(vrd_codigo), 0) from ventarepuesto_det");
        ResultSet rs = ps.executeQuery();
        rs.next();
        int max = rs.getInt(1);
        ps.close();
        return max;
    }

    /**
     * The prr_stock field of prod carries the quantity to subtract, not the product's stock. With
     * 10 in the table and prod.getPrr_stock() of 3, the row ends at 7. Codes are trimmed on both
     * sides, and a code with no match changes nothing.
     */
    public static void actualizaStockConnection(Connection con, Productos_repuestoVO prod) throws Exception {
        PreparedStatement ps = con.prepareStatement("update productos_repuesto set prr_stock = prr_stock - ? where trim(prr_codigo) = ?");
        ps.setDouble(1, prod.getPrr_stock());
        ps.setString(2, prod.getPrr_codigo().trim());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * vrd_codigo is taken from the VO, so the caller supplies the line key before inserting.
     */
    public static void insertConnection(Connection con, Ventarepuesto_detVO vo) throws Exception {
        String sql = "insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_detallepro, vrd_cantidad, vrd_precio, vrd_moneda, vrd_monto, vrd_compra, vrd_chasis, vrd_id_pro)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, vo.getVrd_codigo());
        ps.setInt(2, vo.getVrd_venta());
        ps.setString(3, vo.getVrd_codigopro());
        ps.setString(4, vo.getVrd_detallepro());
        ps.setDouble(5, vo.getVrd_cantidad());
        ps.setDouble(6, vo.getVrd_precio());
        ps.setString(7, vo.getVrd_moneda());
        ps.setDouble(8, vo.getVrd_monto());
        ps.setDouble(9, vo.getVrd_compra());
        ps.setString(10, vo.getVrd_chasis());
        ps.setInt(11, vo.getVrd_id_pro());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Returns the lines of one sale in vrd_codigo order, with only product code, description,
     * quantity, price and amount filled. An unknown sale gives an empty list, and an error returns
     * whatever was read before it.
     */
    public static List<Ventarepuesto_detVO> listar(int venta) {
        List<Ventarepuesto_detVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select vrd_codigopro, vrd_detallepro, vrd_cantidad, vrd_precio, vrd_monto from ventarepuesto_det where vrd_venta = ? order by vrd_codigo");
            ps.setInt(1, venta);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Ventarepuesto_detVO vo = new Ventarepuesto_detVO();
                vo.setVrd_codigopro(rs.getString("vrd_codigopro"));
                vo.setVrd_detallepro(rs.getString("vrd_detallepro"));
                vo.setVrd_cantidad(rs.getDouble("vrd_cantidad"));
                vo.setVrd_precio(rs.getDouble("vrd_precio"));
                vo.setVrd_monto(rs.getDouble("vrd_monto"));
                lista.add(vo);
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
