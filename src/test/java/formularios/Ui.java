/*
 * Supports UI tests by running SQL through Conexion, pushing work and synthetic key, mouse and
 * button events onto the Swing event thread, and finding windows, fields and buttons by reflection
 * and tree search. Most actions go through edt. It queues the work and then waits for an empty
 * task, so the test thread resumes once the work has finished or is blocked in a modal dialog. The
 * test thread then polls with esperar until a window or message shows, and responder clicks a
 * button in it.
 */
package formularios;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import jdbc.Conexion;

/** Test helper: database access, driving windows on the event thread and answering their modal dialogs. */
public class Ui {

    /**
     * Runs one update statement on a connection that is opened and closed for this call alone.
     */
    public static void sql(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate(sql);
        }
    }

    public static String valor(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(sql);
            // Only the first column of the first row is read, and an empty result gives null.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Runs on the event thread and returns once it is done or waiting in a modal dialog. */
    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeLater(r);
        // The empty task queues behind r, so this returns once r ends or once r opens a modal
        // dialog whose own event loop keeps draining the queue.
        SwingUtilities.invokeAndWait(() -> { });
    }

    public static void abrir(Window w) throws Exception {
        edt(() -> w.setVisible(true));
        // setVisible runs asynchronously, so showing is polled; the empty edt afterwards lets
        // events queued while opening run before the test continues.
        esperar(w::isShowing, "window shown");
        edt(() -> { });
    }

    public static void tecla(Component c, int codigo) throws Exception {
        edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo,
                codigo == KeyEvent.VK_ENTER ? '\n' : KeyEvent.CHAR_UNDEFINED)));
    }

    public static void clic(Component c, int veces) throws Exception {
        // Clicks at (5,5) with clickCount veces, for example 2 for a double click; no press or
        // release is sent, so only mouseClicked listeners react.
        edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, veces, false)));
    }

    public static void pulsar(AbstractButton b) throws Exception {
        edt(b::doClick);
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object o, String nombre) throws Exception {
        // Walks from the runtime class up through its superclasses until one declares the field,
        // which makes private fields inherited from parents readable. The lookup stops at the
        // class whose parent is Object and rethrows there. The cast to T is unchecked, so a wrong
        // type fails at the caller.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == Object.class) {
                    throw e;
                }
            }
        }
    }

    public static void esperar(BooleanSupplier condicion, String que) throws Exception {
        // Gives a 15-second deadline with checks every 50 ms; the condition runs on the calling
        // thread.
        long fin = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out waiting for " + que);
            }
            Thread.sleep(50);
        }
    }

    /** In a search window (txtBuscar over tabla): types the filter and returns the table. */
    public static JTable filtrar(Window w, String filtro) throws Exception {
        JTextField txt = campo(w, "txtBuscar");
        edt(() -> {
            txt.setText(filtro);
            // setText fires no key events, so a synthetic key release is sent for listeners that
            // filter on key release.
            txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
        return campo(w, "tabla");
    }

    /** In a search window: filters, chooses the first row with Enter and waits for it to close. */
    public static void elegir(Window w, String filtro) throws Exception {
        JTable tabla = filtrar(w, filtro);
        // Row 0 must exist, so the filter has to match at least one row.
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        tecla(tabla, KeyEvent.VK_ENTER);
        esperar(() -> !w.isShowing(), "search window closed");
    }

    /** The newest showing window of that class. */
    public static <T extends Window> T ventana(Class<T> tipo) throws Exception {
        List<T> hallada = new ArrayList<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    // Inserting at index 0 makes the match listed last by getWindows the one
                    // returned; earlier polls add nothing because they find no match.
                    hallada.add(0, tipo.cast(w));
                }
            }
            return !hallada.isEmpty();
        }, tipo.getSimpleName());
        edt(() -> { });
        return hallada.get(0);
    }

    /** Waits for a modal message that contains texto and presses boton (null: its only button). */
    public static void responder(String texto, String boton) throws Exception {
        List<Window> hallada = new ArrayList<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                // Stops at the first showing modal dialog whose collected label or message text
                // contains texto.
                if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal() && textos(w).contains(texto)) {
                    hallada.add(w);
                    return true;
                }
            }
            return false;
        }, "message \"" + texto + "\"");
        AbstractButton b = buscar(hallada.get(0), AbstractButton.class, boton);
        edt(b::doClick);
    }

    public static <T extends Component> T buscar(Container c, Class<T> tipo, String texto) {
        for (Component h : c.getComponents()) {
            // The search is depth-first and returns the first match; a non-null texto casts the
            // match to AbstractButton, so it suits only button types.
            if (tipo.isInstance(h) && (texto == null || texto.equals(((AbstractButton) h).getText()))) {
                return tipo.cast(h);
            }
            if (h instanceof Container) {
                T t = buscar((Container) h, tipo, texto);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String textos(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component h : c.getComponents()) {
            // The message is appended through its string form, and labels nested inside the pane
            // are also gathered by the recursion below.
            if (h instanceof JOptionPane) {
                sb.append(((JOptionPane) h).getMessage()).append('\n');
            } else if (h instanceof JLabel) {
                sb.append(((JLabel) h).getText()).append('\n');
            }
            if (h instanceof Container) {
                sb.append(textos((Container) h));
            }
        }
        return sb.toString();
    }
}
