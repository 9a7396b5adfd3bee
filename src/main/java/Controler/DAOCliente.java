/*
 * Looks up a client by cedula, comparing trimmed values on both sides, and returns only the code,
 * cedula, name and surname.
 */
package Controler;

import Model.ClienteVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOCliente {

    /**
     * Always returns a new ClienteVO. When no row matches, when the argument's cedula is null (the
     * NullPointerException is caught here), or on any database error, the VO comes back with no
     * values set from the table.
     */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        ClienteVO vo = new ClienteVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select cli_codigo, cli_cedula, cli_nombre, cli_apellido from cliente where trim(cli_cedula) = ?");
            ps.setString(1, cliente.getCedula().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                vo.setCodigo(rs.getInt("cli_codigo"));
                vo.setCedula(rs.getString("cli_cedula"));
                vo.setNombre(rs.getString("cli_nombre"));
                vo.setApellido(rs.getString("cli_apellido"));
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vo;
    }
}
