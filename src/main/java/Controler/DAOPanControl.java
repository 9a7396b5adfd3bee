/*
 * Reads a single setting, pc_implegalrecibo, from the pancontrol table.
 */
package Controler;

import Model.PanControlVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOPanControl {

    /**
     * Takes the row with the lowest pc_codigo. With an empty table or any error, the returned VO
     * keeps a null value.
     */
    public static PanControlVO busca() {
        PanControlVO vo = new PanControlVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select pc_implegalrecibo from pancontrol order by pc_codigo limit 1");
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                vo.setPc_implegalRecibo(rs.getString("pc_implegalrecibo"));
            }
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vo;
    }
}
