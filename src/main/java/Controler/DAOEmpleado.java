/*
 * Lists all employees as code, name and surname, ordered by code.
 */
package Controler;

import Model.EmpleadoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOEmpleado {

    /**
     * Opens and closes its own connection. On any error it prints the stack trace and returns the
     * rows gathered so far, possibly none, instead of throwing.
     */
    public static List<EmpleadoVO> listaEmpl() {
        List<EmpleadoVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select empl_codigo, empl_nombre, empl_apellido from empleado order by empl_codigo");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                EmpleadoVO vo = new EmpleadoVO();
                vo.setCodigo(rs.getInt("empl_codigo"));
                vo.setNombre(rs.getString("empl_nombre"));
                vo.setApellido(rs.getString("empl_apellido"));
                lista.add(vo);
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
