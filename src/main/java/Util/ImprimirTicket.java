/*
 * Reads the ticket phone number and message from the parametro row with the lowest par_codigo.
 */
package Util;

import Model.ParametroVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class ImprimirTicket {

    /**
     * With an empty table or any error, it returns a ParametroVO whose fields were never set.
     */
    public static ParametroVO buscaPar() {
        ParametroVO par = new ParametroVO();
        try (Connection conn = Conexion.conectar()) {
            PreparedStatement ps = conn.prepareStatement("select par_telefono, par_mensaje from parametro order by par_codigo limit 1");
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                par.setTelefono(rs.getString("par_telefono"));
                par.setMessa(rs.getString("par_mensaje"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return par;
    }
}
