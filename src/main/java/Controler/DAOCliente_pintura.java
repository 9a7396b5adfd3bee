/*
 * Writes rows of cliente_pintura. insert and modify run on a connection supplied by the caller and
 * let exceptions propagate, so several writes can share one transaction and roll back together.
 * delete opens its own connection and reports failure as false. Rows are never physically removed:
 * deletion sets cli_borrado to 1.
 */
package Controler;

import Model.Cliente_pinturaVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import jdbc.Conexion;

public class DAOCliente_pintura {

    /**
     * cli_id is not bound, so the key comes from the database rather than from vo.
     */
    public static void insert(Connection con, Cliente_pinturaVO vo) throws Exception {
        String sql = "insert into cliente_pintura (cli_cedula, cli_nombre, cli_dv, cli_telefono, cli_direccion, cli_observacion, cli_usuario, cli_maquina, cli_borrado) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, vo.getCli_cedula());
        ps.setString(2, vo.getCli_nombre());
        ps.setInt(3, vo.getCli_dv());
        ps.setString(4, vo.getCli_telefono());
        ps.setString(5, vo.getCli_direccion());
        ps.setString(6, vo.getCli_observacion());
        ps.setInt(7, vo.getCli_usuario());
        ps.setString(8, vo.getCli_maquina());
        ps.setInt(9, vo.getCli_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Updates every column except the key and cli_cedula, matching the row by cli_id; an id that
     * matches nothing updates zero rows without raising an error.
     */
    public static void modify(Connection con, Cliente_pinturaVO vo) throws Exception {
        String sql = "update cliente_pintura set cli_nombre = ?, cli_dv = ?, cli_telefono = ?, cli_direccion = ?, cli_observacion = ?, cli_usuario = ?, cli_maquina = ?, cli_borrado = ? where cli_id = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, vo.getCli_nombre());
        ps.setInt(2, vo.getCli_dv());
        ps.setString(3, vo.getCli_telefono());
        ps.setString(4, vo.getCli_direccion());
        ps.setString(5, vo.getCli_observacion());
        ps.setInt(6, vo.getCli_usuario());
        ps.setString(7, vo.getCli_maquina());
        ps.setInt(8, vo.getCli_borrado());
        ps.setInt(9, vo.getCli_id());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Returns true whenever the update runs, even if no row has that cli_id.
     */
    public static boolean delete(Cliente_pinturaVO vo) {
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("update cliente_pintura set cli_borrado = 1 where cli_id = ?");
            ps.setInt(1, vo.getCli_id());
            ps.executeUpdate();
            ps.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
