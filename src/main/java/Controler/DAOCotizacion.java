/*
 * Returns the dollar buy and sell rates from the cotizacion row with the highest cot_codigo, as a
 * new CotizacionVO. Try-with-resources closes the connection, and any failure is rethrown
 * unchecked with the original exception as its cause.
 */
package Controler;

import Model.CotizacionVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOCotizacion {

    public static CotizacionVO consultar() {
        CotizacionVO vo = new CotizacionVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select cot_dolarcompra, cot_dolarventa from cotizacion order by cot_codigo desc limit 1");
            ResultSet rs = ps.executeQuery();
            // If the table is empty, both rates stay at 0.0 and the method does not return null.
            if (rs.next()) {
                vo.setDolarcompra(rs.getDouble("cot_dolarcompra"));
                vo.setDolarventa(rs.getDouble("cot_dolarventa"));
            }
            ps.close();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return vo;
    }
}
