/*
 * Loads company records from a query that the caller writes in full.
 */
package Controler;

import Model.EmpresaVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAODeposito {

    /**
     * sql is executed as given, with no parameters, so its result must expose all nine emp_
     * columns read below. A missing column throws inside the loop; the exception is caught, and
     * the rows built up to that point are returned. A failed connection or query yields an empty
     * list.
     */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        List<EmpresaVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                EmpresaVO vo = new EmpresaVO();
                vo.setCodigo(rs.getInt("emp_cod"));
                vo.setEmpresa(rs.getString("emp_empresa"));
                vo.setPropietario(rs.getString("emp_propietario"));
                vo.setCedula(rs.getString("emp_cedula"));
                vo.setRucpropietario(rs.getString("emp_rucpropietario"));
                vo.setVendedornombre(rs.getString("emp_vendedornombre"));
                vo.setVendedorruc(rs.getString("emp_vendedorruc"));
                vo.setVendedornacionalidad(rs.getString("emp_vendedornacionalidad"));
                vo.setVendedorestadocivil(rs.getString("emp_vendedorestadocivil"));
                lista.add(vo);
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
