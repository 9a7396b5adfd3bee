/*
 * Records a cash-movement row in entrasale_repuesto within a transaction owned by the caller.
 */
package Controler;

import Model.EntrasaleVO;
import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOEntrasale {

    /**
     * es_fecha must be a dd/MM/yyyy string, which the database converts with to_date; es_hora is
     * stored as passed. Exceptions propagate so the caller can roll back the surrounding
     * transaction.
     */
    public static void insertRepuestoConnection(Connection con, EntrasaleVO vo) throws Exception {
        String sql = "insert into entrasale_repuesto (es_descripcion, es_moneda, es_debito, es_credito, es_pc, es_fecha, es_borrado, es_hora, es_venta, es_usuario)"
                + " values (?, ?, ?, ?, ?, to_date(?, 'dd/MM/yyyy'), ?, ?, ?, ?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, vo.getEs_descripcion());
        ps.setInt(2, vo.getEs_moneda());
        ps.setDouble(3, vo.getEs_debito());
        ps.setDouble(4, vo.getEs_credito());
        ps.setString(5, vo.getEs_pc());
        ps.setString(6, vo.getEs_fecha());
        ps.setInt(7, vo.getEs_borrado());
        ps.setString(8, vo.getEs_hora());
        ps.setInt(9, vo.getEs_venta());
        ps.setInt(10, vo.getEs_usuario());
        ps.executeUpdate();
        ps.close();
    }
}
