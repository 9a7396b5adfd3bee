/*
 * Reads and writes sale header rows in ventarepuesto_cab. max reports the highest existing
 * ver_codigo on its own connection. insert writes a header on the caller's connection, using the
 * code already in the VO. buscaVentarepuesto_cab reloads a summary of one header. Dates travel as
 * dd/MM/yyyy strings in both directions: insert converts them with to_timestamp, and the lookup
 * formats them back with to_char.
 */
package Controler;

import Model.Ventarepuesto_cabVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOVentarepuesto_cab {

    /**
     * coalesce makes an empty table return 0 instead of SQL NULL. A database error also returns 0,
     * so the two cases cannot be told apart.
     */
    public static int max() {
        int max = 0;
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select coalesce(max(ver_codigo), 0) from ventarepuesto_cab");
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                max = rs.getInt(1);
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return max;
    }

    /**
     * The 28 placeholders are bound in the same order as the column list, so adding or moving a
     * column means renumbering every later setter. Exceptions are left to the caller, which owns
     * the connection and any transaction.
     */
    public static void insert(Connection con, Ventarepuesto_cabVO vo) throws Exception {
        String sql = "insert into ventarepuesto_cab (ver_codigo, ver_cedula, ver_fecha, ver_moneda, ver_monedadetalle, ver_chasis, ver_chasisdetalle, ver_items,"
                + " ver_kmactualmotor, ver_kmactualcaja, ver_kmactualdiferencial, ver_kmproximomotor, ver_kmproximocaja, ver_kmproximodiferencial,"
                + " ver_estado, ver_borrado, ver_usuario, ver_pc, ver_empresa, ver_total, ver_tipo, ver_compra, ver_comision, ver_observacion,"
                + " ver_empleado, ver_comisionempleado, ver_reclamo, ver_grupo)"
                + " values (?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, vo.getVer_codigo());
        ps.setString(2, vo.getVer_cedula());
        // Only a date is parsed, so the stored timestamp falls at midnight of that day.
        ps.setString(3, vo.getVer_fecha());
        ps.setInt(4, vo.getVer_moneda());
        ps.setString(5, vo.getVer_monedadetalle());
        ps.setString(6, vo.getVer_chasis());
        ps.setString(7, vo.getVer_chasisdetalle());
        // ver_items is bound as a double, not an integer.
        ps.setDouble(8, vo.getVer_items());
        ps.setString(9, vo.getVer_kmactualmotor());
        ps.setString(10, vo.getVer_kmactualcaja());
        ps.setString(11, vo.getVer_kmactualdiferencial());
        ps.setString(12, vo.getVer_kmproximomotor());
        ps.setString(13, vo.getVer_kmproximocaja());
        ps.setString(14, vo.getVer_kmproximodiferencial());
        ps.setInt(15, vo.getVer_estado());
        ps.setInt(16, vo.getVer_borrado());
        ps.setInt(17, vo.getVer_usuario());
        ps.setString(18, vo.getVer_pc());
        ps.setInt(19, vo.getVer_empresa());
        ps.setDouble(20, vo.getVer_total());
        ps.setInt(21, vo.getVer_tipo());
        ps.setDouble(22, vo.getVer_compra());
        ps.setDouble(23, vo.getVer_comision());
        ps.setString(24, vo.getVer_observacion());
        ps.setString(25, vo.getVer_empleado());
        ps.setInt(26, vo.getVer_comisionempleado());
        ps.setInt(27, vo.getVer_reclamo());
        ps.setInt(28, vo.getVer_grupo());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Loads only the code, cedula, date, currency, chassis fields and total. When no header has
     * that code, the VO keeps its default values.
     */
    public static Ventarepuesto_cabVO buscaVentarepuesto_cab(int codigo) {
        Ventarepuesto_cabVO vo = new Ventarepuesto_cabVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select ver_codigo, ver_cedula, to_char(ver_fecha, 'dd/MM/yyyy') as fecha, ver_moneda, ver_chasis, ver_chasisdetalle, ver_total from ventarepuesto_cab where ver_codigo = ?");
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                vo.setVer_codigo(rs.getInt("ver_codigo"));
                vo.setVer_cedula(rs.getString("ver_cedula"));
                vo.setVer_fecha(rs.getString("fecha"));
                vo.setVer_moneda(rs.getInt("ver_moneda"));
                vo.setVer_chasis(rs.getString("ver_chasis"));
                vo.setVer_chasisdetalle(rs.getString("ver_chasisdetalle"));
                vo.setVer_total(rs.getDouble("ver_total"));
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vo;
    }
}
