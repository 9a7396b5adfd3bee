/*
 * Callback contract that takes a user number, a login flag and a UsuarioVO.
 */
package Util;

import Model.UsuarioVO;

public interface InterfaceSeguridad {

    void Login(int usuario, boolean login, UsuarioVO usua);
}
