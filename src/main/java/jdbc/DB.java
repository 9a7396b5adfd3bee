/*
 * Holds one static connection shared by all callers: conecta opens it when absent or closed,
 * executeSQLQuery stores each query's rows in the public resultset, and desconecta closes it.
 */
package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;

public class DB {

    private static Connection conn;
    public static ResultSet resultset;

    public static void conecta() throws Exception {
        if (conn == null || conn.isClosed()) {
            conn = Conexion.conectar();
        }
    }

    public static void executeSQLQuery(String sql) throws Exception {
        // Replaces the previous resultset, so callers must read it before the next query; conecta
        // must have run first.
        resultset = conn.createStatement().executeQuery(sql);
    }

    public static void desconecta() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
