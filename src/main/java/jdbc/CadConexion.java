/*
 * Holds one static connection shared by every caller, used as conectar, autocommit(false), work
 * through getConn, commit or rollback, then close. Each conectar replaces the held connection;
 * rollback and close print errors instead of throwing.
 */
package jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public class CadConexion {

    private static Connection conn;

    public static void conectar() {
        conn = Conexion.conectar();
    }

    public static void autocommit(boolean valor) throws SQLException {
        conn.setAutoCommit(valor);
    }

    public static Connection getConn() {
        return conn;
    }

    public static void commit() throws SQLException {
        conn.commit();
    }

    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
