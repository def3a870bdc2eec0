/*
 * Tells whether Shift and Ctrl are both held for an AWT event; ActionEvent and InputEvent each
 * need their own cast to reach getModifiers, and any other event type yields false.
 */
package sellatix.util;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

public class EventMaskUtil {

    public static boolean isCtrlShiftPressed(AWTEvent e) {
        if (e instanceof ActionEvent) {
            ActionEvent ae = (ActionEvent)e;
            int mask = InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK;
            // Both bits must be set; any extra modifiers are ignored.
            if ((ae.getModifiers() & mask) == mask) {
                return true;
            }
        } else if (e instanceof InputEvent) {
            InputEvent ie = (InputEvent)e;
            int mask = InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK;
            if ((ie.getModifiers() & mask) == mask) {
                return true;
            }
        }
        return false;
    }
}
