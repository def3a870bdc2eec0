/*
 * Wraps a SnmpCreatePane in a dialog with OK and Cancel buttons. instance builds it for the frame
 * that holds the calling pane, and initContentPane creates the pane and the buttons. OK validates
 * the entries and creates the destination through the pane. dispose releases the pane before
 * closing. Errors leave the dialog open and show a message chosen by exception type.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AlreadyInUse;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.MaxSnmpDestinations;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*** 
 *
 * Creates new SNMP Trap destinations
 */
public class SnmpCreationDialog extends UDialog implements ActionListener {

    //
    // Constants
    //
	
	public static final String TITLE = "Create SNMP Trap Destination";


    //
    // Instance variables
    //
	
    private JButton okButton;
    private JButton cancelButton;
    private SnmpCreatePane createPane;


    //
    // Constructor
    //

 
    public static SnmpCreationDialog instance(SppSnmpPane parent) {
    	// Uses the frame that holds the calling pane as the dialog owner, and passes the same pane
    	// on as user data.
    	return new SnmpCreationDialog(
    		JOptionPane.getFrameForComponent(parent), parent);
    }

	
    private SnmpCreationDialog(Frame parent, Object userData) {
		super(parent, TITLE, true, (SppSnmpPane)userData);
	}

	
	/**
	 * Adds the create pane and the button panel
	 */
    protected void initContentPane(JPanel cp, Object userData) {
    	// userData is cast to SppSnmpPane. The create pane fills the center and the buttons the
    	// bottom edge.
    	cp.add(getCreatePanel((SppSnmpPane)userData), BorderLayout.CENTER);
 	    cp.add(getButtonPanel(), BorderLayout.SOUTH);
	} 

	
	/**
	 * Calls destroy on the create pane so it drops its parent link. The null check makes repeated
	 * calls do nothing extra.
	 */
	public void dispose() {
		if (createPane != null) {
			createPane.destroy();
			createPane = null;
		}
		super.dispose();
	}
	
	
    //
    // Interface ActionListener
    //

	public void actionPerformed(ActionEvent ev) {
		Object source = ev.getSource();
		
		if (source == okButton) {
			// dispose runs only when apply completes, so any error leaves the dialog open for
			// correction.
			try{
				apply();
			    dispose();
			}catch(AlreadyInUse alru){
				ErrorMsg.displayError(this,EMC.EID_SNMP_DESTINATION_ALREADY_IN_USE);
			} catch (InvalidData iD) {
				ErrorMsg.displayError(this, EMC.EID_INVALID_SNMP_DESTINATION_PARAM_1, iD.getMessage());
            } catch (Exception e) {
                ErrorMsg.displayError( this,  EMC.EID_FAIL_TRAP_DEST_CREATE);
            }
		} else if (source == cancelButton) {
			dispose();
		} else {
			// Only the two buttons register this listener, so any other source is reported as an
			// unexpected argument.
			throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
		}
	}


	/**
	 * Validate the input and create the trap destination
	 * @throws AlreadyInUse
	 * @throws MaxSnmpDestinations
     * @throws ConfigError
	 */
	protected void apply() throws Exception, MaxSnmpDestinations, ConfigError {
		// createPane is set by getCreatePanel during content setup, so this works only after the
		// dialog has been built.
		createPane.apply();
	}

	
    //
    // Helpers
    //
	
	/**
	 * Creates the pane holding the destination fields
	 */
    private JPanel getCreatePanel(SppSnmpPane parent) {
		createPane = new SnmpCreatePane(parent);
		return createPane;
    }


    private JPanel getButtonPanel() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
	    // The buttons are stored as they are added, so actionPerformed can recognise them by
	    // reference.
	    buttonPanel.add((okButton = makeActionButton("OK")));
	    buttonPanel.add((cancelButton = makeActionButton("Cancel")));

		return buttonPanel;
	}

	
	private JButton makeActionButton(String name) {
		JButton actionButton = new JButton(name);
		actionButton.addActionListener(this);
		return actionButton;
	}
}
