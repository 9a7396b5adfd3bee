/*
 * Credit-sale callbacks: create a credit, record a payment, or record a payment on a Connection
 * the caller supplies.
 */
package Util;

import java.sql.Connection;

public interface InterfaceVentacred {

    void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion);

    void GrabaPago(int numcred);

    void GrabaPagoRollback(Connection con, int numcred) throws Exception;
}
