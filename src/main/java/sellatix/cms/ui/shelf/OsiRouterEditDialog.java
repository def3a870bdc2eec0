/*
 * Edits one OSI router through an OsiRouterEditPane built from the node model of the calling
 * pane's UI model. instance stores that UI model in a static field and builds the dialog; the
 * caller then passes the router via setSelectedRouter. OK validates, then applies the pane's
 * changes and closes, mapping each model exception to its own error message and leaving the dialog
 * open; Cancel just closes. dispose destroys the pane and clears the static model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.model.CannotRemovePAA;
import sellatix.cms.model.DuplicateAreaAddress;
import sellatix.cms.model.IModel;
import sellatix.cms.model.MaxMAA;
import sellatix.cms.model.NoSuchAreaAddress;
import sellatix.cms.model.NoSuchRouter;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**********************************************
 * This dialog window supports editing/modifying a single OSI router entry.
 **************************************************/
public class OsiRouterEditDialog extends UDialog implements ActionListener
{
    public final static String TITLE = "OSI Router Editor";

    // ----------- data members ------------------------------------------
    private JButton okButton;
    private JButton cancelButton;


    /**
     * Created in initContentPane and set to null again by dispose.
     */
    OsiRouterEditPane attributesPane;

    /**
     * Shared by all instances: instance overwrites it and dispose clears it.
     */
    static Object model; // quasi-static

    public static OsiRouterEditDialog instance(final Pane parentPane) {
        final Frame parentFrame = JOptionPane.getFrameForComponent(parentPane);
        // The UI model must be an IModel whose node model is a NodeModelDelegate, because
        // createAttributesPanel casts it to both.
        model = parentPane.getUiModel();
        return new OsiRouterEditDialog(parentFrame, model);
    }

    private OsiRouterEditDialog(Frame parent, Object model) {
        super(parent, OsiRouterEditDialog.TITLE, true, model);
    } //OsiRouterEditDialog

    protected void initContentPane(final JPanel contentPane, final Object model) {
        contentPane.add (createAttributesPanel(model), BorderLayout.CENTER);
        contentPane.add (getButtonPanel(), BorderLayout.SOUTH);
    } //initContentPane

    public void setSelectedRouter(final sRouter r) {
        // Requires initContentPane to have run, because attributesPane is only created there.
        attributesPane.setSelectedRouter(r);
    }

    public void dispose() {
        // The null check makes a second dispose skip destroying the pane; the OK path and
        // OsiRouterAddrPane both call dispose.
        if (attributesPane != null) {
            attributesPane.destroy();
            attributesPane = null;
        }
        super.dispose();
        model = null; // quasi-static
    } //dispose

    /*************************************************************************
     *                       ActionListener interface
     *************************************************************************/

    /** react to button actions. NOTE: when 'ok' button is pressed, the changes
     *         are validated and applied to the model before the dialog closes.
     */
    public void actionPerformed(final ActionEvent e) {
        final Object source = e.getSource();

        if (source == okButton) {
            try {
                // Validation runs before apply, so nothing reaches the model if it throws, and
                // dispose is reached only when both succeed.
                onValidate();
                apply();
                dispose();
            } catch(NoSuchRouter nsr) {
                ErrorMsg.displayError(this, EMC.EID_ROUTER_NO_EXIST);
            } catch(MaxMAA mmaa) {
                ErrorMsg.displayError(this, EMC.EID_MAA_MAX);
            } catch(CannotRemovePAA cpaa) {
                ErrorMsg.displayError(this, EMC.EID_MAA_CAN_NOT_REMOVE_PAA);
            } catch(NoSuchAreaAddress nsaa) {
                ErrorMsg.displayError(this, EMC.EID_MAA_NO_SUCH_AREA_ADDR);
            } catch(DuplicateAreaAddress daa) {
                ErrorMsg.displayError(this, EMC.EID_MAA_DUPLICATED_AREA_ADDR);
            } catch(Exception x) {
                // Any other exception shows the generic invalid-parameter message with the
                // exception text, and the stack trace is printed.
                ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1,x.getMessage() );
                SDebug.printStackTrace(x);
            }
        } else if(source == cancelButton) {
            dispose();
        } else {
            // Only the OK and Cancel buttons register this listener, so any other source is
            // rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
        }
    } //actionPerformed


    protected void onValidate() throws Exception {
        attributesPane.onValidate();
    }

    protected void apply() throws Exception {
        attributesPane.applyChangesToModel();
    }//apply

    /**************************************************************
     *                    create necessary panels
     **************************************************************/

    /** creates the attributes panel for the node model. */
    private JPanel createAttributesPanel(final Object model) {
        final NodeModelDelegate delegate = (NodeModelDelegate)((IModel) model).getNodeModel();
        attributesPane = new OsiRouterEditPane(delegate);
        return attributesPane;
    }

    public JPanel getAttributesPanel() {
        return attributesPane;
    } //getAttributesPanel

    /** creates panel with 'OK' & 'cancel' buttons. */
    private JPanel getButtonPanel() {
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout( new FlowLayout(FlowLayout.CENTER, 5, 5) );
        // The buttons are stored as they are created so actionPerformed can identify the event
        // source by identity.
        buttonPanel.add (okButton        = makeActionButton("OK"));
        buttonPanel.add (cancelButton    = makeActionButton("Cancel"));
        return buttonPanel;
    } //getButtonPanel

    /** create an action button and add this as an action listener to it.
     */
    private JButton makeActionButton(String id) {
        final JButton button = new JButton(id);
        button.addActionListener(this);
        return button;
    } //makeActionButton

} //class OsiRouterEditDialog
