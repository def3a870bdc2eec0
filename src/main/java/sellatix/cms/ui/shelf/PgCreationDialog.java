/*
 * Hosts a PgCreatePane in a modal dialog with OK, Cancel and help buttons, created through
 * instance() for an SppProtectionPane. OK validates the fields and asks for confirmation before
 * the types that reset the protect card. It then applies and closes only when the pane reports
 * success. Any exception is shown as a detailed error, and the dialog stays open for another try.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
* Create a protection group. You can choose a number of revertive settings, a name and a protect module.
*/
public class PgCreationDialog extends UDialog implements ActionListener
{
    private static final SDebug db = new SDebug("PgCreationDialog");

    public static final String TITLE = "Create Protection Group";

    private JButton okButton;
    private JButton cancelButton;

    PgCreatePane createPane;

    private SppProtectionPane parent;

    /**
     * Attaches the dialog to the frame holding the pane; the pane is passed as owner and also
     * assigned to parent afterwards.
     */
    public static PgCreationDialog instance(SppProtectionPane parent) {
        Frame frameForDialog = JOptionPane.getFrameForComponent(parent);
        PgCreationDialog dlgInstance = new PgCreationDialog(
        frameForDialog, TITLE, parent);
        dlgInstance.parent = parent;
        return dlgInstance;
    }

    private PgCreationDialog(Frame parent, String title, Object owner) {
        super(parent, title, true, owner);
        setSize(new Dimension(575, 350));
    }

    /**
     * getCreatePanel reads the chassis model from parent, so parent is set from owner before the
     * panels are built; owner must be an SppProtectionPane or the cast fails.
     */
    protected void initContentPane(JPanel contentPane, Object owner) {
        this.parent = (SppProtectionPane) owner;
        contentPane.add(getCreatePanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Releases the create pane before the window itself.
     */
    public void dispose()
    {
        createPane.dispose();
        createPane = null;

        super.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // A failed apply that throws nothing, such as an unknown protection type, leaves the
        // dialog open without a message; declining the confirmation lands in the catch and is
        // reported as an error.
        if (source == okButton) {
            try {
            	apply();
            	if (!createPane.failedApply()) {
                    dispose();
            	} 
            } catch (Exception ex) {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayDetailed(this,EMC.EID_FAIL_PROT_GROUP_CREATE,ex.getMessage());	
            }
        } else if (source == cancelButton) {
            dispose();
        } else {
            // Only the two action buttons register this listener, so any other source is rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
        }
    }

	/**
	 * Types below 2 go through the protection group provisioning call, which resets the protect
	 * card, so only they need confirmation; declining throws before anything is provisioned.
	 */
	private void apply() throws Exception
	{
		createPane.validateFields();
		if (createPane.protType < 2 && !SellatixDialog.yesNoDialog(this, "Protect card will be reset to defaults.\nPort settings will be reset and loopbacks\nwill be removed.\nAre you sure you want to continue?", "Confirm Provisioning Change")) 
			throw new Exception("User did not confirm provisioning change.");

		createPane.apply();
	}
	
    /**
     * Builds a new pane and keeps it in createPane, where apply and dispose find it.
     */
    private JPanel getCreatePanel() {
        createPane = new PgCreatePane((IChassisModel)parent.getUiModel());
        
        return createPane;
    }

    private JPanel getButtonPanel() {
        JPanel pane = new JPanel();
        pane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        okButton = makeActionButton("OK");
        pane.add(okButton);
        cancelButton = makeActionButton("Cancel");
        pane.add(cancelButton);
        pane.add(new CSHelpButton(CSHelpConst.PgCreationDialog));
        return pane;
    }

    private JButton makeActionButton(String name) {
        JButton button = new JButton(name);
        button.addActionListener(this);
        return button;
    }
}
