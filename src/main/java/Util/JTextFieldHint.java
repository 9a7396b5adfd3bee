/*
 * Text field that paints a gray hint while it is empty, copying its font from another field.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.JTextField;

public class JTextFieldHint extends JTextField {

    private final String hint;

    public JTextFieldHint(JTextField campo, String icono, String hint) {
        this.hint = hint;
        setFont(campo.getFont());
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getText().isEmpty()) {
            g.setColor(Color.GRAY);
            // Drawn after normal painting, at the left inset on the first line's baseline.
            g.drawString(hint, getInsets().left, g.getFontMetrics().getAscent() + getInsets().top);
        }
    }
}
