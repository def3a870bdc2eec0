package sellatix.util;

import sellatix.util.gui.SellatixDialog;

import java.awt.Component;

/**
 * Builds the text of catalog messages and shows them as error dialogs. getString gives the
 * filled text alone; the dialogs show the filled text followed by the message id.
 */
public class KErrorMsg {
    protected static final SDebug db = new SDebug("ErrorMsg");

    /**
     * Only static methods; subclasses add more of them.
     */
    protected KErrorMsg() {}

    public static void displayError(Component parent, EID eid) {
        // No arguments, so every {n} marker is removed from the text.
        showError(parent, eid.getComposedMessage());
    }

    public static void displayError(Component parent, EID eid, Object r1) {
        // The single replacement fills {0}.
        Object replacements[] = {r1};
        displayError(parent, eid, replacements);
    }

    public static void displayError(Component parent, EID eid, Object replacements[]) {
        showError(parent, buildMsg(eid, replacements));
    }

    public static String getString(EID eid) {
        // Text only, without the id line that the dialogs add.
        return eid.format(null);
    }

    public static String getString(EID eid, Object r1) {
        return eid.format(new Object[] {r1});
    }

    public static String getString(EID eid, Object r1, Object r2) {
        return eid.format(new Object[] {r1, r2});
    }

    public static String getString(EID eid, Object r1, Object r2, Object r3) {
        return eid.format(new Object[] {r1, r2, r3});
    }

    public static String getString(EID eid, Object r1, Object r2, Object r3, Object r4) {
        return eid.format(new Object[] {r1, r2, r3, r4});
    }

    public static String getString(EID eid, Object replacements[]) {
        return eid.format(replacements);
    }

    /**
     * The dialog text: the message filled from the replacements and followed by its id. A null eid
     * gives null, which the display methods ignore.
     */
    protected static String buildMsg(EID eid, Object replacements[]) {
        // A null eid gives null so the display methods show nothing instead of failing.
        if (eid == null) return null;
        return eid.getComposedMessage(replacements);
    }

    private static void showError(Component parent, String msg) {
        if (msg == null) return;
        if (db.on()) {
            db.println("error: " + msg);
        }
        SellatixDialog.errorDialog(parent, msg);
    }
}
