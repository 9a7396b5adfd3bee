/*
 * Mutable two-field bean holding a telephone string and a text field messa, both null until set.
 */
package Model;

public class ParametroVO {

    private String telefono;
    private String messa;

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getMessa() {
        return messa;
    }

    public void setMessa(String messa) {
        this.messa = messa;
    }
}
