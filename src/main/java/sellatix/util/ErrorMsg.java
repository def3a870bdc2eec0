/*
 * Adds overloads to KErrorMsg for showing an error ID as an error, as a warning, or as an error
 * with a detail text. Each fixed-arity overload packs its one to four replacement values into an
 * array and forwards to the array form, which fills in the message through the inherited buildMsg.
 * Overloads without replacements use the EID's composed message instead. Warnings go straight to
 * SellatixDialog, while detailed errors pass through showMsgWithDetail, which builds the dialog on
 * the event dispatch thread. A null message shows nothing.
 */
package sellatix.util;

import sellatix.cms.model.CTCUserException;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
* KErrorMsg plus a simple method for displaying information. 
* (displayDetailed and the display* for several arguments).
*/
public class ErrorMsg extends KErrorMsg {

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated
     * outside itself.
     */
    private ErrorMsg() {}

    /**
     * These forward to the array form of displayError inherited from KErrorMsg.
     */
    public static void displayError(Component parent, EID eid, Object r1, Object r2) {
        Object replacements[] = {r1, r2};
        displayError(parent, eid, replacements);
    }

    public static void displayError(Component parent, EID eid, Object r1, Object r2, Object r3) {
        Object replacements[] = {r1, r2, r3};
        displayError(parent, eid, replacements);
    }

    public static void displayError(Component parent, EID eid, Object r1, Object r2, Object r3, Object r4) {
        Object replacements[] = {r1, r2, r3, r4};
        displayError(parent, eid, replacements);
    }

    // prints the stack trace, then shows the exception's message as the detail
    public static void displayDetailed(Component parent, EID eid, Exception e) {
        // The trace is logged first, so it is recorded even when no dialog appears.
        db.printStackTrace(e);
        String msg = e.getMessage();
        // For a CTCUserException the pretty message replaces getMessage as the detail; a null
        // message is passed on unchanged.
        if (e instanceof CTCUserException) {
            msg = ((CTCUserException)e).getPrettyMessage();
        }
        displayDetailed(parent, eid, msg);
    }

    public static void displayDetailed(Component parent, EID eid, String detailedReason) {
        showMsgWithDetail(parent, eid.getComposedMessage(), detailedReason);
    }

    public static void displayDetailed(Component parent, EID eid, Object r1, String detailedReason) {
        Object replacements[] = {r1}; 
        displayDetailed(parent, eid, replacements, detailedReason);
    }
 
    public static void displayDetailed(Component parent, EID eid, Object r1, Object r2, String detailedReason) {
        Object replacements[] = {r1, r2}; 
        displayDetailed(parent, eid, replacements, detailedReason);
    }
 
    public static void displayDetailed(Component parent, EID eid, Object r1, Object r2, Object r3, String detailedReason) {
        Object replacements[] = {r1, r2, r3}; 
        displayDetailed(parent, eid, replacements, detailedReason);
    }
 
    public static void displayDetailed(Component parent, EID eid, Object r1, Object r2, Object r3, Object r4, String detailedReason) {
        Object replacements[] = {r1, r2, r3, r4}; 
        displayDetailed(parent, eid, replacements, detailedReason);
    }
 
    public static void displayDetailed(Component parent, EID eid, Object replacements[], String detailedReason) {
        showMsgWithDetail(parent, buildMsg(eid, replacements), detailedReason);
    }
	
    public static void displayWarning(Component parent, EID eid) {
        showWarning(parent, eid.getComposedMessage());
    }

    public static void displayWarning(Component parent, EID eid, Object r1) {
        Object replacements[] = {r1};
        displayWarning(parent, eid, replacements);
    }

    public static void displayWarning(Component parent, EID eid, Object r1, Object r2) {
        Object replacements[] = {r1, r2};
        displayWarning(parent, eid, replacements);
    }

    public static void displayWarning(Component parent, EID eid, Object r1, Object r2, Object r3) {
        Object replacements[] = {r1, r2, r3};
        displayWarning(parent, eid, replacements);
    }

    public static void displayWarning(Component parent, EID eid, Object r1, Object r2, Object r3, Object r4) {
        Object replacements[] = {r1, r2, r3, r4};
        displayWarning(parent, eid, replacements);
    }

    public static void displayWarning(Component parent, EID eid, Object replacements[]) {
        showWarning(parent, buildMsg(eid, replacements));
    }

    // --------------- private methods ---------------------------------
    private static void showWarning(Component parent, final String msg) {
        // Unlike showMsgWithDetail, this calls the dialog on the caller's thread without switching
        // to the event dispatch thread.
        if (msg == null) return;
        SellatixDialog.warningDialog(parent, msg);
    }

    private static void showMsgWithDetail(final Component parent, final String msg, final String detailedReason) {
        if (msg == null) return;
        // Calling invokeAndWait from the event dispatch thread itself throws an Error, so that
        // case runs the dialog directly.
        if (SwingUtilities.isEventDispatchThread()) {
            showDetailedDialog(parent, msg, detailedReason);
        } else {
            try {
                Runnable doit = new Runnable() {
                    public void run() {
                        showDetailedDialog(parent, msg, detailedReason);
                    }
                };
                // Blocks the caller until showDetailedDialog has returned on the event dispatch
                // thread; an interruption, or an exception thrown by the dialog code, is logged
                // and not rethrown.
                SwingUtilities.invokeAndWait(doit);
            } catch (Exception e) {
                db.printStackTrace(e);
            }
        }
    }

    /**
     * Picks the dialog owner. A Frame or Dialog parent is used as is, any other component is
     * replaced by its enclosing frame from getFrameForComponent, and a null parent gets a new
     * Frame. The title is always Error, shown with the fatal icon.
     */
    private static void showDetailedDialog(Component parent, String msg, String detailedReason) {
        DetailedDialog dialog = null;
        if (parent != null) {
            if (parent instanceof Frame) {
                dialog = DetailedDialog.instance((Frame) parent, "Error");
            } else if (parent instanceof Dialog) {
                dialog = DetailedDialog.instance((Dialog) parent, "Error");
            } else {
                dialog = DetailedDialog.instance(JOptionPane.getFrameForComponent(parent), "Error");
            }
        } else {
            dialog = DetailedDialog.instance(new Frame(), "Error");
        }
        dialog.setText(msg, SellatixDialog.FATAL_ICON);
        dialog.append(detailedReason);
        // Fixes the width at 400 pixels while keeping the height the dialog already has.
        dialog.setSize(400, dialog.getHeight());
        dialog.show();
    }

}
