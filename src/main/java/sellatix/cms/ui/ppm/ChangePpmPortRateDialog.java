/*
 * Shows a modal dialog for picking a new rate for one port on a pluggable module, then passes the
 * choice to the port's parent PpmModel. The caller supplies the module and the port;
 * initContentPane stores them, builds a prompt and a combo box, and registers the dialog as an
 * observer of the module. The combo box offers every type the parent PPM lists for the port's
 * position, minus the current type. Entries the installed PPM does not support are marked, and
 * they get a stronger confirmation prompt. Pressing OK confirms and then calls changePPMPortType;
 * provisioning and in-use errors are shown to the user, and dispose unregisters the observer and
 * drops the model references.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/*
 * Change rate for a port on a PPM.
 */
public class ChangePpmPortRateDialog 
				extends UDialog
				implements ActionListener,
						   Observer
{

	/**
	 * Used as the window title and also passed to getRecycledDialog in instance.
	 */
	public static final String TITLE = "Edit Port Rate";
	public static final String CONFIRM_TITLE = "Confirm Port Rate Change";

	private JButton okButton;
	private JButton cancelButton;
 	/**
 	 * Holds eEqType candidates; the size of its model decides, in enableUI, whether the combo box
 	 * and OK are usable.
 	 */
 	protected JComboBox  portTypeCB;

 	/**
 	 * Types the installed PPM supports at this port's position, refilled by updatePortTypeList; it
 	 * drives the "(requires new PPM)" marker and the choice of confirmation text.
 	 */
 	ArrayList 			  portTypeList;
 	protected PortModel	  portModel;
 	
 	/**
 	 * Observed for deletion notices; getCreatePanel and applyChangesToModel skip their work when
 	 * it is null.
 	 */
 	protected IModuleModel module;

	private static final SDebug  db = new SDebug( "ChangePpmPortRateDialog" );
	
	public static ChangePpmPortRateDialog instance( Component c,
													Object param )
	{
		// Resolves the owning frame of c, reuses a recycled dialog for this title and class if
		// getRecycledDialog returns one, and otherwise builds a new one.
		Frame f = JOptionPane.getFrameForComponent( c );
		ChangePpmPortRateDialog inst = 
			(ChangePpmPortRateDialog)getRecycledDialog( f, 
														TITLE,
														ChangePpmPortRateDialog.class,
														param );
		if ( inst == null ) {
			inst = new ChangePpmPortRateDialog( f, param );
		}
		return inst;
	}
	
	private ChangePpmPortRateDialog( Frame f, Object param )
	{
		super( f, TITLE, true, param );
		// not initialized here. see initContentPane
	}

	protected void initContentPane( JPanel contentPane, Object param )
	{
		// param must be an IEntityModel array with the module at index 0 and the port at index 1;
		// any other shape fails with a cast or index exception.
		IEntityModel[] modelArray = (IEntityModel[]) param;
		module    = (IModuleModel)modelArray[0];
		portModel = (PortModel)modelArray[1];
		
		// Must exist before getCreatePanel runs, because updatePortTypeList clears it.
		portTypeList = new ArrayList();		
	    contentPane.add( getCreatePanel(), "Center" );
	    contentPane.add( getButtonPanel(), "South" );

		registerWithModel();
		// Runs after both panels are built, since enableUI touches both portTypeCB and okButton.
		enableUI();
	}

	public void dispose()
	{
		// Unregisters before module is nulled, because unRegisterWithModel dereferences module.
		unRegisterWithModel();
		module = null;
		portModel = null;
		super.dispose();
	}

	/**
	 * Action handlers
	 */
	public void actionPerformed( ActionEvent evt )
	{
	    Object source = evt.getSource();
	    // The dialog closes only when apply returns true, so declining the confirmation leaves it
	    // open; unexpected exceptions are reported in detail and the dialog also stays open.
	    if ( source == okButton ) {
			try {
				if ( apply() ) {
					dispose();
				}
			}
			catch( Exception e ) {
				db.fine( "unexpected exception changing port rate" );
				if( db.on() ) SDebug.printStackTrace( e );
				ErrorMsg.displayDetailed( this, 
						EMC.EID_FAIL_APPLY_CHANGES, e.toString() );
			}

		} else if ( source == cancelButton ) {
			dispose();

		} else {
			// Only okButton and cancelButton register this listener, so any other source is
			// rejected.
			throw new IllegalArgumentException( "actionPerformed: unexpected source "
					+ source );
		}
		return;
	}

	protected boolean apply() throws Exception 
	{
		// If AbstractCmsObjectNotExistException comes from confirmation, this stays false and the
		// dialog remains open with a refreshed list. If it comes from applyChangesToModel, this is
		// already true and the dialog closes after the refresh.
		boolean dataChanged = false;

		try {
			// validate by putting up a confirmation dialog.
			// if user confirms, apply the changes to the model.
			dataChanged = confirmPortRateChange();
			if ( dataChanged ) {
				applyChangesToModel();
			}
		}
		catch( Exception e ) {
			if( e instanceof AbstractCmsObjectNotExistException ) {
				ErrorMsg.displayError( this, EMC.EID_CHANGE_PORT_RATE_FAILED );
				refreshFromModel();
			}
			else 
				throw e;
		}

		return dataChanged;
	}

	// enable or disable the UI, based on sizes of port type combo boxes.
	private void enableUI()
	{
		// With module null the combo box keeps its default empty model, so the size is 0 and both
		// controls are disabled.
		boolean enable = ( portTypeCB.getModel().getSize() > 0 );
		portTypeCB.setEnabled( enable );
	    okButton.setEnabled( enable );     
	}      

	/**
	 * Create panel and widgets
	 */
	private JPanel getCreatePanel()
	{
		// OMG - must make sure dialog is wide enough!!

	    JPanel panel = new JPanel( new BorderLayout() );
	    // The prompt names the port and its current rate, with "\n" breaks that MultiLineLabelUI
	    // renders as separate lines.
	    String                   portNumStr     = PortHelper.getPortNumString( portModel );
	  
		String                   curPortRateStr = getPortRateStr( portModel.getEqTypeEnum() );
	    StringBuffer sb             = new StringBuffer();
	    sb.append( "\nYou are about to change the provisioning of Port " );
	    sb.append( portNumStr );
	    sb.append( ".\n" );
	    sb.append( "The port rate is currently provisioned for " );
	    sb.append( curPortRateStr );
	    sb.append( ".\n \n" );
	    sb.append( "To continue, select a new port rate below:" );
	    
	    String prompt = sb.toString();

	    JLabel promptLabel = new JLabel( prompt );
		promptLabel.setUI( new MultiLineLabelUI() );
	    panel.add( promptLabel, BorderLayout.CENTER );
	    
	    JPanel portTypePanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
	    portTypeCB    = new JComboBox();
	    
		// if equipment not installed, the panel should not be enabled, so
		// leave the index and model values at their default values.
		if ( module != null ) {
			// The supported list is filled before the renderer is installed, because the renderer
			// calls isSupportedPortType.
			updatePortTypeList();
	    	portTypeCB.setModel( new DefaultComboBoxModel( getAllPortTypes() ) );
	    	portTypeCB.setRenderer( new PortTypeListCellRenderer() );
	    	
	 	    // Pads the preferred width by 10 pixels beyond what the combo box computes for its
	 	    // entries.
	 	    UComboBox.setPreferredWidth( portTypeCB,
	 	    							 portTypeCB.getPreferredSize().width + 10 );
		}

	    portTypePanel.add( new JLabel( "Change to: " ) );
		portTypePanel.add( portTypeCB );
		panel.add( portTypePanel, BorderLayout.SOUTH );

		return panel;
	}

	private JPanel getButtonPanel()
	{
	    JPanel buttonPanel = new JPanel();
	    buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
	    // These assignments set the fields that actionPerformed compares event sources against.
	    buttonPanel.add( okButton = makeActionButton( "OK" ) );
	    buttonPanel.add( cancelButton = makeActionButton( "Cancel" ) );
		return buttonPanel;
	}

	private JButton makeActionButton( String label )
	{
		JButton button = new JButton( label );
		button.addActionListener( this );
		return button;
	}
 	
	/** 
	 * Get a list of supported port types
	 */
	 protected eEqType[] getPpmPortTypes()
	 {
	 	// Starts as an empty array, so a failed lookup leaves nothing supported and every
	 	// candidate shows "(requires new PPM)".
	 	eEqType[] typeList = new eEqType[0];

    	try {    		
    		PpmModel pm = (PpmModel)portModel.getParent();
    		typeList = pm.getPortTypeList( portModel.getPositionInParent() );
     	} catch ( Exception e ) {
     		db.fine( "Exception while calling getPortTypeList()" );
     		if( db.on() ) SDebug.printStackTrace( e );
     	}

    	if ( db.on() ) {
    		db.println( "getPpmPortTypes: number port types= "
    					+ typeList.length );
    	}

     	return typeList;
	 }
 	
	/** 
	 * Get a list of all port types, excluding the current one
	 */
	 protected eEqType[] getAllPortTypes()
	 {
	 	// Starts as an empty array, so a failed lookup leaves the combo box empty and enableUI
	 	// disables it.
	 	eEqType[] typeList = new eEqType[0];

    	try {    		
    		PpmModel pm = (PpmModel)portModel.getParent();
    		eEqType[] tmpList = pm.getAllPPMPortTypeList( portModel.getPositionInParent() );
    		ArrayList portTypes = new ArrayList( Arrays.asList( tmpList ) );
    		// Removes the first entry equal to the current type, so it cannot be re-selected; for
    		// example, offered [A, B, C] with current B leaves [A, C].
    		portTypes.remove( portModel.getEqTypeEnum() );
    		typeList = (eEqType[])portTypes.toArray( new eEqType[0] );
     	} catch ( Exception e ) {
     		db.fine( "Exception while calling getAllPPMPortTypeList()" );
     		if( db.on() ) SDebug.printStackTrace( e );
     	}

    	if ( db.on() ) {
    		db.println( "getAllPortTypes: number port types= "
    					+ typeList.length );
    	}

     	return typeList;
	}
 	
	/** 
	 * Refresh is called after an AbstractCmsObjectNotExistException
	 * is encountered. Update the port type list and the combo box model.
	 */
	protected void refreshFromModel()
	{
		// Refreshes the supported list first so the renderer's markers match, then rebuilds the
		// combo box model and re-evaluates enablement.
		updatePortTypeList();
    	portTypeCB.setModel( new DefaultComboBoxModel( getAllPortTypes() ) );
		enableUI();
	}

	private void updatePortTypeList()
	{
		// Remember the port types supported by the installed PPM;
		// see isSupportedPortType.
		portTypeList.clear();
		eEqType[] typeArray = getPpmPortTypes();
		for ( int i=0; i < typeArray.length; ++i ) {
			portTypeList.add( typeArray[i] );
		}
	}

	private boolean isSupportedPortType( eEqType type )
	{
		return portTypeList.contains( type );
	}

	private String getPortRateStr( eEqType type )
	{
		// The rate text depends on the node's TDM terminology and on the type's numeric value.
		String rateStr = EqTypeHelper.getPortRateString( module.getNodeModel().getTDMTerminology(),
														 type.value() );
		return rateStr;
	}
	
	/**
	 * The apply methods. applyChangesToModel can throw exceptions
	 * indicating that some aspect of the provisioning changes failed
	 * apply() propagates exceptions up to actionPerformed
	 */
	public void applyChangesToModel() throws Exception 
	{
		if ( module == null ) {
			return;
		}
	    // A null selection, as with an empty combo box, fails the instanceof test, so no change is
	    // sent.
	    Object selectedItem = portTypeCB.getSelectedItem();
	    if (selectedItem instanceof eEqType) {
			eEqType newPortType = (eEqType)selectedItem;
			try {
	    		PpmModel pm = (PpmModel)portModel.getParent();
	    		pm.changePPMPortType( portModel, newPortType );
			}
			catch ( ProvisionError e ) {
				// ProvisionError is shown and swallowed, so this method returns normally and apply
				// reports success.
				String msg = e.toString();
				ErrorMsg.displayDetailed( this, 
						EMC.EID_GENERIC_PROV_ERROR, msg );
			}

			catch ( ResourceInUse e ) {
				// The in-use message is tailored to the module. DWDM modules add in-service,
				// trunk-port and admin-state lines and omit the circuits line. The timing-source
				// line appears if a DWDM module supports timing or the port is a timing source.
				boolean isDwdm = ( module instanceof DwdmModuleModel );
				boolean isDwdmGcc = false;
				if ( isDwdm ) {
					DwdmModuleModel mp = (DwdmModuleModel)module;
					isDwdmGcc = mp.supportTiming();
				}
				StringBuffer sb = new StringBuffer();
				sb.append( "Port type cannot be changed if:" );
				sb.append( ( isDwdm ) ? "\n\t- It is in service.": "" );
				sb.append( "\n\t- It is in a protection group." );
				sb.append( "\n\t- It has a DCC/GCC in use. " );
				sb.append( ( isDwdmGcc || portModel.isTimingSource() ) ? "\n\t- It is a timing source." : "" );
				sb.append( ( isDwdm ) ? "" : "\n\t- It has circuits." );
				sb.append( "\n\t- It has overhead circuits." );
				sb.append( ( isDwdm ) ? "\n\t- It has a trunk port in service." : "" );
				if ( isDwdm ) {
					sb.append( "\n\t- The client and/or trunk ports are not in " );
					// ANSI framing names the required state "OOS,DSBLD"; any other framing names
					// it "locked, disabled".
					sb.append( ( AdminState.isANSI( module.getNodeModel().getFramingType() ) ) ? "OOS,DSBLD" : "locked, disabled" );
					sb.append( " state." );
				}
				sb.append( "\n\t- The PPM Actual Equipment Type is UNKNOWN." );
				sb.append( "\n\t -It has LMP data links" ); //Add LMP dependency check
				ErrorMsg.displayDetailed( this, EMC.EID_PORT_IS_IN_USE, sb.toString() );
			}
			catch( Exception e ) {
				// Any other exception goes up to apply, which handles object-not-exist and
				// rethrows the rest to actionPerformed.
				throw e;
			}
	    }
	}
	
	/**
	 * Display confirmation dialog. Returns true if the user hits 'yes',
	 * false otherwise (so no calls to the model are issued).
	 */
	private boolean confirmPortRateChange() throws Exception 
	{
		boolean confirmed = false;
	    Object selectedItem = portTypeCB.getSelectedItem();
	    // With nothing selected the method returns false without prompting, so apply changes
	    // nothing.
	    if (!(selectedItem instanceof eEqType)) {
	    	return confirmed;
	    }

		String prompt = null;
		PpmModel pm = null;
		String newRateStr = getPortRateStr( (eEqType)selectedItem );
		String curRateStr = null;
		String portNumStr = null;
		try {
			pm = (PpmModel)portModel.getParent();
			portNumStr     = PortHelper.getPortNumString( portModel );			
			curRateStr = getPortRateStr( portModel.getEqTypeEnum() );
		}
		catch( Exception e ) {
			throw e;
		}

		StringBuffer sb = new StringBuffer();
		// For an _ASAP_4_LINE_CARD module the lead sentence says the port's provisioning must be
		// removed; for any other module it warns of possible traffic loss.
		sb.append( ( module.getEqType() == eEqType._ASAP_4_LINE_CARD ) ?
					"All provisioning on Port " + portNumStr + " must be removed for the\nport rate change to succeed.\n \n" :
					"Changing the port rate may result in traffic loss on port " + portNumStr + ".\n \n" );

		sb.append( "Change the rate of Port " );
		sb.append( portNumStr );
		sb.append( " from " );
		sb.append( curRateStr );
		sb.append( " to " );
		sb.append( newRateStr );
		sb.append( "?" );
		// A supported type gets the plain question. An unsupported one gets an MEA-alarm warning
		// that names the PPM by its hierarchy numbers joined with '-', followed by the same
		// question.
		if ( isSupportedPortType( (eEqType)selectedItem ) ) {
			prompt = sb.toString();
			confirmed = SellatixDialog.yesNoDialog( this, prompt, CONFIRM_TITLE );
		}
		else	{
			StringBuffer sb1 = new StringBuffer();
			String hierarchyNumStr = PluggableHelper.getHierarchyNumString( pm.getHierarchyNums(), '-');
			sb1.append( "The selected port rate, " );
			sb1.append( newRateStr );
			sb1.append( " is not supported by PPM " );
			sb1.append( hierarchyNumStr );
			sb1.append( ".\n A PPM that supports " );
			sb1.append( newRateStr );
			sb1.append( " must be installed.\n \n" );
			sb1.append( "You can change the port rate. However, an MEA alarm will be raised.\n" );
			sb1.append( "The alarm will clear after the compatible PPM is installed.\n \n" );
			sb1.append( sb.toString() );
			prompt = sb1.toString();
			confirmed = SellatixDialog.yesNoDialog( this, prompt, CONFIRM_TITLE );
		}
			
		return confirmed;
	}

	protected void registerWithModel()
	{
		// Only the module is observed; update reacts solely to deletion of a
		// PluggableCarrierModel.
		module.addObserver( this );
	}

	protected void unRegisterWithModel()
	{
		module.deleteObserver( this );
	}

	// implement Observer.
	// Close the dialog when the pluggable carrier is deleted.
	public void update(Observable m, Object o)
	{
		// Disposes only when the notifier is a PluggableCarrierModel and the code equals
		// ModelUpdateType.DELETED; every other notice is ignored.
		Integer  code = (Integer) o;
		if (m instanceof PluggableCarrierModel) {
			if (code.equals(ModelUpdateType.DELETED)) {
				dispose();
			}
		}
	}

// ===================== Inner Classes ==========================

	class PortTypeListCellRenderer
						extends JLabel
						implements ListCellRenderer
	{

		public PortTypeListCellRenderer()
		{
			// The label must be opaque for the background colours set per cell to be painted.
			setOpaque( true );
		}

		public Component getListCellRendererComponent( JList list,
													   Object value,
													   int index,
													   boolean isSelected,
													   boolean cellHasFocus )
		{
			// One label is reused for every cell, so a non-eEqType value keeps whatever text the
			// previous cell set.
			if ( value instanceof eEqType ) {

			    StringBuffer sb = new StringBuffer();
		   
			    eEqType typeEnum = (eEqType)value;
				String protoStr = getPortRateStr( typeEnum );

				// For these four type values, text up to and including the first underscore is
				// dropped, so "AB_CD" becomes "CD". An underscore at index 0, or no underscore at
				// all, leaves the text unchanged.
				if ((typeEnum.value() == 166) 
				||  (typeEnum.value() == 165)
				||  (typeEnum.value() == 104)
				||  (typeEnum.value() == 105)) {
					int ndx = protoStr.indexOf( "_" );
					if (ndx > 0) {
						protoStr = protoStr.substring( ndx+1, protoStr.length());
					}
				}
				sb.append(" ");
				sb.append( protoStr );

				if ( !isSupportedPortType( (eEqType)value ) ) {
					sb.append( " (requires new PPM)" );
				}
				setText( sb.toString() );
			}
			// Selected rows use the list's selection background with white text; other rows are
			// black on white.
			setBackground( isSelected ? list.getSelectionBackground() : Color.white);
			setForeground( isSelected ? Color.white : Color.black );
			return this;
		}
	}	

	class PpmPortListCellRenderer
						extends JLabel
						implements ListCellRenderer
	{
		public PpmPortListCellRenderer()
		{
			setOpaque( true );
		}

		public Component getListCellRendererComponent( JList list,
													   Object value,
													   int index,
													   boolean isSelected,
													   boolean cellHasFocus )
		{
			// Shows a PortModel as " <port number> (<port type>) "; other values keep the label's
			// previous text.
			if ( value instanceof PortModel ) {
				StringBuffer sb = new StringBuffer();
				sb.append(" ");
				sb.append( PortHelper.getPortNumString( (PortModel)value ) );
				sb.append( " (" );
				sb.append( PortHelper.getPortTypeString( (PortModel)value ) );
				sb.append( ") ");
			
				setText( sb.toString() );
			}
			setBackground( isSelected ? list.getSelectionBackground() : Color.white );
			setForeground( isSelected ? Color.white : Color.black );
			return this;
		}
	}
		
}
