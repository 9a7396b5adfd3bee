/*
 * Declares an empty user type with no fields or methods.
 */
package Model;

public class UsuarioVO {
}
