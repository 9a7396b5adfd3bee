/*
 * Opens a new JDBC connection per call using url, usuario and clave from /conexion.properties on
 * the classpath, loaded on the first call and then cached; any failure, loading or connecting,
 * becomes a RuntimeException carrying the cause's message.
 */
package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class Conexion {

    private static Properties datos;

    public static Connection conectar() {
        try {
            if (datos == null) {
                Properties p = new Properties();
                try (InputStream in = Conexion.class.getResourceAsStream("/conexion.properties")) {
                    p.load(in);
                }
                datos = p;
            }
            return DriverManager.getConnection(datos.getProperty("url"), datos.getProperty("usuario"), datos.getProperty("clave"));
        } catch (Exception e) {
            throw new RuntimeException("No se pudo conectar a la base de datos: " + e.getMessage(), e);
        }
    }
}
