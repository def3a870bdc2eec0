/*
 * Shows the circuit filter property sheet in a modal dialog centred on the circuits pane's frame.
 * The OK result is copied from the sheet only inside dispose, so okPressed() returns false until
 * the dialog has been disposed.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.CircuitFilter;
import sellatix.util.gui.UDialog;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CircuitFilterDialog extends UDialog {
    protected CircuitFilterPropertySheet propertySheet;
    protected boolean okPressed = false;

    public CircuitFilterDialog(CircuitsPane circuitsPane, CircuitFilter filter) {
        super(JOptionPane.getFrameForComponent(circuitsPane), "Circuit Filter", true);

        propertySheet = new CircuitFilterPropertySheet(circuitsPane, this, filter);
        getContentPane().add(propertySheet);
        setSize(new Dimension(627, 410));
        setLocationRelativeTo(JOptionPane.getFrameForComponent(circuitsPane));
    }

    protected void initContentPane(JPanel panel, Object object) {
    }

    public boolean okPressed() {
        return okPressed;
    }

    public void dispose() {
        // The result must be read before the sheet is disposed and the reference released, because
        // it is not available afterwards.
        okPressed = propertySheet.okPressed();
        propertySheet.dispose();
        propertySheet = null;
        super.dispose();
    }
}
