/*
 * Shows the card mode as three grouped radio buttons (multi-card switch group, single-card switch,
 * port-mapped) and writes a changed choice back to the EtherModuleModel when the provisioning pane
 * applies. refreshFromModel loads the model's mode into the buttons and into etherCardMode, which
 * actionPerformed compares the selection against to decide whether to mark the pane dirty.
 * applyChangesToModel asks a yes/no question picked from the old mode and the selection, sets the
 * new mode, then refreshes.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.Feature;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class EtherCardProvPane extends NodeProvPane implements ActionListener
{
    EtherModuleModel       module;
    /**
     * Last mode read from the model; actionPerformed tests the selected button against it.
     */
    eCardMode etherCardMode=eCardMode.MULTI_CARD_SWITCH;
    JRadioButton stitchedButton;
    JRadioButton unstitchedButton;
    JRadioButton linearButton;

    public final static int MultiCardMode = 0;
    public final static int SingleCardMode = 1;	
    public final static int LinearMode = 2;

    public static final String LEAVING_LINEARCARD_WARNING = 
		"All ports will be disabled and assigned to VLAN 1.\n"
		+ "Please verify VLAN provisioning before enabling ports.\n\n"
		+ "OK to continue?";
    public static final String LINEARCARD_WARNING = 
		"All ports will be disabled and this card will no longer\n"
		+"carry EtherSwitch circuit traffic.\n"
		+ "You must create new circuits to individual ports.\n\n"
		+ "OK to continue?";
    public static final String MODE_CHANGE_WARNING = 
		"Changing the mode with ports enabled will affect traffic.\n"
		+ "OK to continue?";


    public EtherCardProvPane( String s, TabbedView t )
    {
        super( s, t );
        module = (EtherModuleModel)this.getUiModel();
	JPanel modePanel;

	stitchedButton   = new JRadioButton( "Multi-card EtherSwitch Group", true );
	unstitchedButton = new JRadioButton( "Single-card EtherSwitch" );
    	linearButton	 = new JRadioButton( "Port-mapped" );
	// The group lets at most one of the three buttons be selected at a time.
	ButtonGroup bg   = new ButtonGroup();
	bg.add( stitchedButton );
	bg.add( unstitchedButton );
	bg.add( linearButton );
	   
	// Without the IDL_220 feature on the node or an authorized user, the buttons stay disabled and
	// get no listener, so this pane is never marked dirty from them.
	if ( !module.getNodeModelDelegate().provides(Feature.IDL_220) || ! isUserAuthorized() ) {
	    stitchedButton.setEnabled(false);
	    unstitchedButton.setEnabled(false);
	    linearButton.setEnabled(false);
	} else {
		stitchedButton.addActionListener(this);
		unstitchedButton.addActionListener(this);
		linearButton.addActionListener(this);
	}
	   
    	JPanel outerPanel = new JPanel();
    	// Three rows stack the buttons vertically, with a 5 pixel gap between them.
    	modePanel = new JPanel(new GridLayout(3, 0, 1, 5));
    	modePanel.add( stitchedButton );
    	modePanel.add( unstitchedButton );
    	modePanel.add( linearButton );
        modePanel.setBorder( BorderFactory.createTitledBorder( "Card Mode" ) );
    	outerPanel.add( modePanel );
        this.add( outerPanel, BorderLayout.CENTER );

        registerWithModel();
    }

    /** called by subcomponents to indicate a change has been made.
     */
    public void actionPerformed(ActionEvent ae) {
	// Marks dirty only when the selected button differs from etherCardMode. Example: with
	// MULTI_CARD_SWITCH loaded, picking single-card leaves all three tests true and sets dirty,
	// while picking the multi-card button again fails the third test and sets nothing.
	if (!((etherCardMode == eCardMode.LINEAR_NO_SWITCH) && linearButton.isSelected()   )
	&&  !((etherCardMode == eCardMode.SINGLE_CARD_SWITCH) && unstitchedButton.isSelected()   )
	&&  !((etherCardMode == eCardMode.MULTI_CARD_SWITCH) && stitchedButton.isSelected() ))
	        setDirty();
    }

    /** Called automatically by NodeProvPane when the user
     * clicks the apply button.  It is the responsibility of this
     * method to forward any changes to the model.   If the method
     * throws an exception the entire Apply operation will be cancelled
     */
    public void applyChangesToModel() throws Exception {
	eCardMode oldCardMode = module.getEtherCardMode();
	boolean warnUser = true;
	try 
	  {
	    // Leaving port-mapped mode has its own warning; if the port-mapped button is still
	    // selected, neither set call runs even after a yes.
	    if (oldCardMode == eCardMode.LINEAR_NO_SWITCH) {
	      warnUser = SellatixDialog.yesNoDialog( this, LEAVING_LINEARCARD_WARNING, "Confirm Mode Change" );
	      if (warnUser) {
		if (stitchedButton.isSelected())
		  module.setEtherCardMode(eCardMode.MULTI_CARD_SWITCH);
		else if (unstitchedButton.isSelected())
		  module.setEtherCardMode(eCardMode.SINGLE_CARD_SWITCH);
	      }// if warnuser
	    }
	    else if (linearButton.isSelected()) {
	        // Reached when moving from either switch mode into port-mapped mode.
	        warnUser = SellatixDialog.yesNoDialog(this, LINEARCARD_WARNING, "Confirm Mode Change" );
		if (warnUser)
		module.setEtherCardMode(eCardMode.LINEAR_NO_SWITCH);
	    } else {
		// Switching between the two switch modes, or applying the same one again, uses the general
		// traffic warning.
		warnUser = SellatixDialog.yesNoDialog( this, MODE_CHANGE_WARNING, "Confirm Mode Change" );
	        if (warnUser) {
		 if (stitchedButton.isSelected())
		   module.setEtherCardMode(eCardMode.MULTI_CARD_SWITCH);
		 else if (unstitchedButton.isSelected())
		   module.setEtherCardMode(eCardMode.SINGLE_CARD_SWITCH);
		}//if warnUser
	    }
	} catch (xInUse ex) {
	  // An xInUse from the model is rewrapped with a hint about circuits; the throw cancels the
	  // Apply and skips the refresh below.
	  throw new AnnotatedException("Unable to change card mode:\ncheck if card is supporting circuits", ex);
	}
	// Runs after every branch, including one where the user answered no.
	super.refresh();
    }

     /** Called automatically by NodeProvPane when the user
     * clicks the reset button
     */
    public void refreshFromModel() throws Exception {
	// Storing the mode here also resets what actionPerformed compares against for its dirty check.
	etherCardMode = module.getEtherCardMode();
	stitchedButton.setSelected(etherCardMode == eCardMode.MULTI_CARD_SWITCH);
	unstitchedButton.setSelected(etherCardMode == eCardMode.SINGLE_CARD_SWITCH);
	linearButton.setSelected(etherCardMode == eCardMode.LINEAR_NO_SWITCH);
    }

    // return ID string for help 
        public CSHelpID getHelpID() {
                return CSHelpConst.EtherCardProvPane;
    }

}
