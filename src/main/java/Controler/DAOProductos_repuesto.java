/*
 * Finds a product row in productos_repuesto by its text code and exposes its stock. stock simply
 * delegates to the full lookup.
 */
package Controler;

import Model.Productos_repuestoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOProductos_repuesto {

    /**
     * Both the stored and the given code are trimmed, so " AB12 " finds "AB12". No match, a null
     * code (its NullPointerException is caught) or a database error all return a VO with no fields
     * set from the table.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(String codigo) {
        Productos_repuestoVO vo = new Productos_repuestoVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select * from productos_repuesto where trim(prr_codigo) = ?");
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                vo.setPrr_cod(rs.getInt("prr_cod"));
                vo.setPrr_codigo(rs.getString("prr_codigo"));
                vo.setPrr_descripcion(rs.getString("prr_descripcion"));
                vo.setPrr_venta1(rs.getDouble("prr_venta1"));
                vo.setPrr_venta2(rs.getDouble("prr_venta2"));
                vo.setPrr_venta3(rs.getDouble("prr_venta3"));
                vo.setPrr_compra(rs.getDouble("prr_compra"));
                vo.setPrr_stock(rs.getDouble("prr_stock"));
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * A missing product reports 0, which cannot be told apart from a product whose stock is 0.
     */
    public static double stock(String codigo) {
        return buscaProductos_repuesto(codigo).getPrr_stock();
    }
}
