/*
 * Edits the node's TARP configuration flags and timers, and writes back only the values the user
 * changed. init builds the checkboxes and spinners once and hides the L2-only rows when the
 * platform's OSI modes do not include 2. enteringPage looks up the TARP and OSI models and
 * observes both; a change in either calls update, which requests a refresh. refreshFromModel
 * decodes the tarpFu bit field and the timers into the widgets, and applyChangesToModel packs them
 * again. Because tarpModel and osiModel are set only in enteringPage, refresh and apply depend on
 * it having run first. User edits mark the page dirty through the action and property listeners.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sTarpConfig;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TarpModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OsiTarpConfigPane
	extends NodeProvPane
	implements ActionListener,
	PropertyChangeListener,
	IOsiConstants {
	
	JCheckBox		l1propagationCB;
	JCheckBox		l2propagationCB;
	JCheckBox		originationCB;
	JCheckBox		l1tdcCB;
	JCheckBox		l2tdcCB;
	JCheckBox		ldbCB;
	JCheckBox		enhancedModeCB;
	JCheckBox		type4PduCB;
	SpinPropertyEditor type4PduSpinner;
	SpinPropertyEditor ldbEntrySpinner;
	SpinPropertyEditor ldbFlushSpinner;
	SpinPropertyEditor t1Spinner;
	SpinPropertyEditor t2Spinner;
	SpinPropertyEditor t3Spinner;
	SpinPropertyEditor t4Spinner;

	private TarpModel tarpModel;
	private OsiModel osiModel;

	/**
	 * Delay in seconds that the Type 4 spinner gets when its checkbox is ticked.
	 */
	private short TYPE_4_DEFAULT = 60;

	/**
	 * Set in init and used again by refreshFromModel to decide whether the L2 bits are read.
	 */
	private boolean l2Supported;

	public OsiTarpConfigPane(String desc, TabbedView tv) {
		super(desc, tv);
		setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
		init();
	}

	/**
	 * Fills one grid cell with a blank label so the following widgets keep their column.
	 */
	private void helpPadGrid(JPanel jp) {
		jp.add(new JLabel(" "));
	}

	/**
	 * Registers the pane as listener, so each toggle reaches actionPerformed and marks the page
	 * dirty.
	 */
	private void helpAddRow(JPanel jp, AbstractButton b) {
		b.addActionListener(this);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		p.add(b);
		jp.add(p);
	}

	/**
	 * With a null text no label cell is added, so the spinner and its units take a single grid
	 * cell.
	 */
	private void helpAddRow(JPanel jp, String text, SpinPropertyEditor spe, String units) {
		spe.addPropertyChangeListener(this);
		if( text != null )
			jp.add(new JLabel(text));
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		p.add(spe);
		p.add(new JLabel(units));
		jp.add(p);
	}

	private void init() {
		JPanel timerBox = new JPanel();
		JPanel bitsBox;

		// determine if L2 is supported
		l2Supported = false;
		NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
		// L2 counts as supported if any platform OSI mode equals 2.
		int modes[] = nmd.getPlatform().getOsiModes();
		for( int i = 0 ; i < modes.length ; i++ ) {
			if( modes[i] == 2 ) {
				l2Supported = true;
				break;
			}
		}

		// timerBox
		timerBox.setLayout( new BoxLayout( timerBox, BoxLayout.Y_AXIS ) );

		// bitsBox
		bitsBox = new JPanel( new GridLayout( 0, 2 ) );

		l1propagationCB = new JCheckBox( "TARP PDUs L1 Propagation" );
		l1propagationCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, l1propagationCB );

		l2propagationCB = new JCheckBox( "TARP PDUs L2 Propagation" );
		l2propagationCB.setEnabled(isUserAuthorized());
		// An unsupported L2 checkbox is still created, so refresh and apply can use it, but a
		// blank cell takes its place in the grid.
		if( l2Supported )
			helpAddRow( bitsBox, l2propagationCB );
		else
			helpPadGrid( bitsBox );

		originationCB = new JCheckBox( "TARP PDUs Origination" );
		originationCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, originationCB );
		helpPadGrid( bitsBox );

		l1tdcCB = new JCheckBox( "TARP Data Cache" );
		l1tdcCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, l1tdcCB );

		l2tdcCB = new JCheckBox( "L2 TARP Data Cache" );
		l2tdcCB.setEnabled(isUserAuthorized());
		if( l2Supported )
			helpAddRow( bitsBox, l2tdcCB );
		else
			helpPadGrid( bitsBox );
			

		ldbCB = new JCheckBox( "LDB" );
		ldbCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, ldbCB );
		helpPadGrid( bitsBox );

		enhancedModeCB = new JCheckBox( "LAN TARP Storm Supression" );
		enhancedModeCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, enhancedModeCB );
		helpPadGrid( bitsBox );

		type4PduCB = new JCheckBox( "Send Type 4 PDU on Startup" );
		type4PduCB.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, type4PduCB );
		type4PduSpinner = new SpinPropertyEditor( "Type 4 PDU Delay ", 1, 0, 255 );
		type4PduSpinner.setEnabled(isUserAuthorized());
		helpAddRow( bitsBox, null, type4PduSpinner, "sec" );

		timerBox.add( bitsBox );

		// 4x2 grid of timer spinners
		JPanel timersBox = new JPanel( new GridLayout( 4, 2 ) );

		ldbEntrySpinner = new SpinPropertyEditor( "LDB Entry ", 1, 1, 10 );
		ldbEntrySpinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, ldbEntrySpinner, "min" );

		t1Spinner = new SpinPropertyEditor( "T1 ", 1, 0, 3600 );
		t1Spinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, t1Spinner, "sec" );

		ldbFlushSpinner = new SpinPropertyEditor( "LDB Flush ", 1, 0, 1440 );
		ldbFlushSpinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, ldbFlushSpinner, "min" );

		t2Spinner = new SpinPropertyEditor( "T2 ", 1, 0, 3600 );
		t2Spinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, t2Spinner, "sec" );

		helpPadGrid( timersBox );

		t3Spinner = new SpinPropertyEditor( "T3 ", 1, 0, 3600 );
		t3Spinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, t3Spinner, "sec" );

		helpPadGrid( timersBox );

		t4Spinner = new SpinPropertyEditor( "T4 ", 1, 0, 3600 );
		t4Spinner.setEnabled(isUserAuthorized());
		helpAddRow( timersBox, null, t4Spinner, "sec" );

		timersBox.setBorder( BorderFactory.createTitledBorder( "Timers" ) );
		timerBox.add( timersBox );

		UScrollPane sp = new UScrollPane( timerBox );
		sp.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
		add( sp );
	}

	public void update(Observable o, Object arg) {
		if( db.on() ) {
			db.println(
					"update: start");
		}
		// Any change in either observed model only asks for a refresh; no widget is updated here.
		requestRefresh( this, null );
	}

	public void actionPerformed( ActionEvent ae ) {
		Object source = ae.getSource();
		
		// Toggling the checkbox resets the delay: ticked sets 60 seconds and unticked sets 0, and
		// every button action marks the page dirty.
		if( source.equals( type4PduCB ) ) {
			db.fine( "handling type 4 PDU" );
			short timer = 0;
			if( type4PduCB.isSelected() )
				timer = TYPE_4_DEFAULT;
			helpSetType4Pdu( timer );
		}
		
		setDirty();
	}

	public void propertyChange( PropertyChangeEvent pce ) {
		// all spinner events are handled the same
		setDirty();
	}

	/**
	 * A delay of 0 means Type 4 is off: for example, 0 unticks the box and disables the spinner,
	 * while 60 ticks it and enables the spinner if the user is authorized.
	 */
	private void helpSetType4Pdu( short t4p ) {
		boolean enabled = true;
		if( t4p == 0 )
			enabled = false;
		type4PduCB.setSelected( enabled );
		type4PduSpinner.setEnabled( isUserAuthorized() &&  enabled );
		type4PduSpinner.setValue( new Short( t4p ) );
	}

	public void refreshFromModel() throws Exception {
		sTarpConfig cfg = tarpModel.getTarpBody();
		
		// Bits of tarpFu: 1 L1 propagation, 2 L2 propagation, 4 origination, 8 L1 data cache, 0x10
		// L2 data cache, 0x20 LDB, 0x100 storm suppression.
		l1propagationCB.setSelected( (cfg.tarpFu & 1) != 0 );
		// L1 propagation and storm suppression are editable only when the routing mode is nonzero;
		// the L2 boxes need routing mode 2.
		l1propagationCB.setEnabled(isUserAuthorized() && (osiModel.getRoutingMode() != 0));
		
		l2propagationCB.setEnabled(isUserAuthorized() && osiModel.getRoutingMode() == 2);

		originationCB.setSelected( (cfg.tarpFu & 4) != 0 );
		
		l1tdcCB.setSelected( (cfg.tarpFu & 8) != 0 );
		if( l2Supported ) {
			l2tdcCB.setSelected( (cfg.tarpFu & 0x10) != 0 );
			l2propagationCB.setSelected( (cfg.tarpFu & 2) != 0 );
		}
		ldbCB.setSelected( (cfg.tarpFu & 0x20) != 0 );
		enhancedModeCB.setEnabled(isUserAuthorized() && osiModel.getRoutingMode() != 0);
		enhancedModeCB.setSelected( (cfg.tarpFu & 0x100) != 0 );

		helpSetType4Pdu( cfg.type4PduOnStartup );

		ldbEntrySpinner.setValue( new Short( cfg.ldbEntryTimer ) );
		ldbEntrySpinner.setValue( new Short( cfg.ldbEntryTimer ) );
		ldbFlushSpinner.setValue( new Short( cfg.ldbFlushTimer ) );
		t1Spinner.setValue( new Short( cfg.timers[ 0 ] ) );
		t2Spinner.setValue( new Short( cfg.timers[ 1 ] ) );
		t3Spinner.setValue( new Short( cfg.timers[ 2 ] ) );
		t4Spinner.setValue( new Short( cfg.timers[ 3 ] ) );
		
		l2tdcCB.setEnabled(isUserAuthorized() && osiModel.getRoutingMode() == 2);
	}

	/**
	 * Parses the spinner value's string form; for example, a value of 45 gives "45" and then 45.
	 */
	private short spinnerToShort( SpinPropertyEditor spe ) {
		String s = spe.getValue().toString();
		return new Short( s ).shortValue();
	}

	public void applyChangesToModel() throws Exception {
		sTarpConfig cfg = tarpModel.getTarpBody();
		short b;
		
		// Rebuilds the flag word from the boxes, passing true for the two fixed positions; the
		// result is sent only if it differs from the current tarpFu.
		b = tarpModel.boolToFU(
			l1propagationCB.isSelected(),
			l2propagationCB.isSelected(),
			originationCB.isSelected(),
			l1tdcCB.isSelected(),
			l2tdcCB.isSelected(),
			ldbCB.isSelected(),
			true,
			true,
			enhancedModeCB.isSelected()
			);
		if( b != cfg.tarpFu) {
			tarpModel.setTarpFU( b );
		}

		// Each timer is compared with the configuration read above, and a setter is called only
		// for a value that changed.
		if( (b = spinnerToShort( type4PduSpinner )) != cfg.type4PduOnStartup )
			tarpModel.setType4PDU( b );
		if( (b = spinnerToShort( ldbEntrySpinner )) != cfg.ldbEntryTimer )
			tarpModel.setLDBEntryTimer( b );
		if( (b = spinnerToShort( ldbFlushSpinner )) != cfg.ldbFlushTimer )
			tarpModel.setLDBFlushTimer( b );

		if( (b = spinnerToShort( t1Spinner )) != cfg.timers[ 0 ] )
			tarpModel.setT1Timer( b );
		if( (b = spinnerToShort( t2Spinner )) != cfg.timers[ 1 ] )
			tarpModel.setT2Timer( b );
		if( (b = spinnerToShort( t3Spinner )) != cfg.timers[ 2 ] )
			tarpModel.setT3Timer( b );
		if( (b = spinnerToShort( t4Spinner )) != cfg.timers[ 3 ] )
			tarpModel.setT4Timer( b );
	}

	/**
	 * The models are looked up again on each entry, and observers are attached before the
	 * superclass entry logic runs.
	 */
	public void enteringPage() throws Exception {
		NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
		tarpModel = nmd.getTarpModel();
		osiModel = nmd.getOsiModel();
		if( tarpModel != null )
			tarpModel.addObserver( this );
		if( osiModel != null )
			osiModel.addObserver( this );
		super.enteringPage();
	}

	public void leavingPage() throws Exception {
		super.leavingPage();
		if( tarpModel != null )
			tarpModel.deleteObserver( this );
		if( osiModel != null )
			osiModel.deleteObserver( this );
	}

	/**
	 * Observers are also removed here, so a pane destroyed without leaving its page stays detached
	 * from both models.
	 */
	public void destroy() {
		if( tarpModel != null ) {
			tarpModel.deleteObserver( this );
			tarpModel = null;
		}
		if( osiModel != null ) {
			osiModel.deleteObserver( this );
			osiModel = null;
		}
		super.destroy();
	}

	public CSHelpID getHelpID() {
		return CSHelpConst.OsiTarpConfigPane;
	}
}
