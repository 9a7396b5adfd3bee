/*
 * Carries the pc_implegalrecibo setting read by DAOPanControl.busca; it is null until set.
 */
package Model;

public class PanControlVO {

    private String pc_implegalRecibo;

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }
}
