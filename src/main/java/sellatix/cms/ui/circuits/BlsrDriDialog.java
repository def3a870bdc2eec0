package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.blsr.BlsrRingManager;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzStatusPanel;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.UOptionDialog;

import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//=========================================================================
/**
 The "BlsrDriDialog" provides a BLSR_DRI-specific Circuit Options 
 dialog.
*/

public class BlsrDriDialog extends UOptionDialog
{
	static final SDebug db = new SDebug("BlsrDriDialog");

	static String USE_RIP_STRING = "Use ring interworking on protection (RIP) bandwidth on secondary path";
	static String SELECT_A_NODE_STRING = "< Please Select a Node >";
	static String SELECT_A_NODE_STRING_OPT = "< Please Select a Node (Optional) >";
	protected static final int NOT_OK = 0;
	protected static final int OK_TRADITIONAL = 1;
	protected static final int OK_NONTRADITIONAL = 2;
	protected static final int RINGS_VALID_FOR_15600 = 0;
	protected static final int RINGS_NOT_VALID_FOR_15600 = 1;
	

	JComboBox instanceP1CB;
	JComboBox instanceS1CB;
	JComboBox instanceP2CB;
	JComboBox instanceS2CB;
	JComboBox instanceRing1CB;
	JComboBox instanceRing2CB;
	boolean instanceAllowRipAndRings;


	private static INetElement getNetElement( MapNode mapNode ){
		if( mapNode == null )
			return null;
		INodeModel nodemodel = (INodeModel) mapNode.getUserObject();
		INetElement netelem = Network.instance().getNetElem( nodemodel.getNodeId() );
		return netelem;
	}
	
	// Encapsulate the process of getting all the info regarding elements that re used
	// in defining an array of net-element sequences... in RoutingConstraint format
	
	public static RoutingConstraint getRoutingConstraint( Vector nodes,  
		boolean allowRipAndRings, JDialog parent
		){
		RoutingConstraint routCon = null;

		// Create the set of combo-box models which can be used in the ctor of combo-boxes 
		DefaultComboBoxModel ring1CBModel = new DefaultComboBoxModel();
		DefaultComboBoxModel ring2CBModel = new DefaultComboBoxModel();
		// Create a the two ring combo-boxes
		
		ring1CBModel.addElement( CircuitMapUtil.UPSR_TERM ); 
		ring2CBModel.addElement( CircuitMapUtil.UPSR_TERM ); 

		final JComboBox finalRing1CB = new JComboBox( ring1CBModel );
		final JComboBox finalRing2CB = new JComboBox( ring2CBModel );
		
		BlsrDriRingCellRenderer ringCellRend = new BlsrDriRingCellRenderer();
	
		finalRing1CB.setRenderer( ringCellRend );
		finalRing2CB.setRenderer( ringCellRend );
		
		// Null nodes returns before any dialog is shown; fewer than two nodes cannot fill both
		// required combos, so an error is shown instead.
		if (nodes == null) return null;
		if( nodes.size() < 2 ) {
			String errMsg = new StringBuffer()
				.append("There are not enough available nodes")
				.append(" to add a(n) ")
				.append(CircuitMapUtil.BLSRDRI_TERM)
				.append(".")
				.toString();
			ErrorMsg.displayDetailed(	 parent,
				NEMC.EID_NODE_SELECTION_ERROR, errMsg);
			return null;
		}
		
		// ****** NODE INFORMATION *********
		// ---------- Node Info ---------------		

		// These are all of the items that may be selected 
		Vector stringList1 = (Vector) nodes.clone();
		stringList1.add( SELECT_A_NODE_STRING );

		Vector stringList2 = (Vector) nodes.clone();
		stringList2.add( SELECT_A_NODE_STRING_OPT );

		//	The nodes vector now contains MapNode objects, and must be sorted by their name
		StringAndMapNodeComparator sortComparator = new StringAndMapNodeComparator();
		Collections.sort(stringList1, sortComparator);
		Collections.sort(stringList2, sortComparator);

		// This whole slope is for grouping components and giving them a box
		JPanel nodePanel = new JPanel();
		nodePanel.setLayout(new BorderLayout());
		GridPanel dn1TraditionalGP = new GridPanel();
		GridPanel dn1CrossbowGP = new GridPanel(); 
		nodePanel.add(dn1CrossbowGP, BorderLayout.WEST);
		nodePanel.add(dn1TraditionalGP, BorderLayout.EAST);
		nodePanel.add(Box.createVerticalStrut(5), BorderLayout.SOUTH);
		
		//	****** COMBO-BOXES ******		

		// ***** Cross-Bow Specific Combo-boxes and Labels *****
		// The primary and secondary nodes of the first path
		final JComboBox finalP1CB = new JComboBox( stringList1 );
		final JComboBox finalS1CB = new JComboBox( stringList1 );
		finalP1CB.setSelectedItem(SELECT_A_NODE_STRING);
		finalS1CB.setSelectedItem(SELECT_A_NODE_STRING);		
	
		// Use RIP
		final JCheckBox ripCheckBox = new JCheckBox(USE_RIP_STRING);

		// Crossbow -- Specific Buttons
		dn1CrossbowGP.setBorder(BorderFactory.createEmptyBorder());
		
		// Add components to the primary/secondary sub-panel
		// Crossbow -- Specific Combo Boxes and Labels
		dn1CrossbowGP.addRow("Primary Node:", finalP1CB);
		dn1CrossbowGP.addRow("Secondary Node:", finalS1CB);

		// ***** TRADITIONAL Specific Combo Boxes and Labels *****	
		dn1TraditionalGP.setBorder(BorderFactory.createTitledBorder(
			"For Traditional " + CircuitMapUtil.BLSRDRI2_TERM + "s Only"));
		
		// The 2 nodes for the second path for a traditional BLSR_DRI
		final JComboBox finalP2CB = new JComboBox( stringList2 );
		final JComboBox finalS2CB = new JComboBox( stringList2 );
		finalP2CB.setSelectedItem(SELECT_A_NODE_STRING_OPT);
		finalS2CB.setSelectedItem(SELECT_A_NODE_STRING_OPT);

		// Add components to the primary/secondary sub-panel
		// Traditional -- Specific Combo Boxes and Labels
		final JLabel p2Label = new JLabel("Primary Node #2:");
		final JLabel s2Label = new JLabel("Secondary Node #2:");	
		dn1TraditionalGP.addRow( p2Label, finalP2CB );
		dn1TraditionalGP.addRow( s2Label, finalS2CB );
	
		// Some combo boxes are enabled or disabled, based on the number of 
		// nodes available.
		
		// *************** RING INFORMATION ******************
		
		// sub-panels that will contain these combo-boxes
		JPanel ringPanel = null; 
		if (allowRipAndRings){
			// Separate panel for Rip & Rings
			ringPanel = new JPanel();
			ringPanel.setLayout( new BorderLayout() );
			// ---------------- RIP info ------------------------------
			JPanel ripPanel = new JPanel();
			ripPanel.setLayout( new BorderLayout() );
			ripPanel.add( ripCheckBox, BorderLayout.WEST );
			// if allowRipAndRings is true, set the ripCheckBox component to be Visible
			ripCheckBox.setVisible( allowRipAndRings ); 

			JPanel panelwithComboBoxesPanel = new JPanel();
			panelwithComboBoxesPanel.setLayout( new GridLayout(1,2) );

			// E.g.: The [first] Ring is: [wwww....] [owww....]
			GridPanel ringSelectionPanel = new GridPanel(); // hold the 2 combo-boxes

			ringSelectionPanel.addRow( "The first ring is ", finalRing1CB);
			ringSelectionPanel.addRow( "The second ring is ", finalRing2CB);

			panelwithComboBoxesPanel.add( ringSelectionPanel);

			JPanel emptyPanel = new JPanel();
			panelwithComboBoxesPanel.add( emptyPanel );

			// Put all the previous panels in the ring panel...
			ringPanel.add(ripPanel, BorderLayout.SOUTH);
			ringPanel.add(panelwithComboBoxesPanel, BorderLayout.NORTH);
		}
		// if there are less than 4 nodes, disable the second set of combos and labels
		if( nodes.size() < 4 ){
			finalP2CB.setEnabled( false );
			finalS2CB.setEnabled( false );
			p2Label.setEnabled( false );
			s2Label.setEnabled( false );
		}
		
		// *** Put everything together
		JPanel nodeAndRingPanel = new JPanel();
		nodeAndRingPanel.setLayout( new BorderLayout() );
		
		// ***** Nodes Box ***** 
		JPanel nodesBorderedPanel = WzStatusPanel.encapsulateComponent(
			nodePanel, null, "Node Options"
		);
		
		nodeAndRingPanel.add( nodesBorderedPanel, BorderLayout.NORTH );

		// ***** Ring and Paths Box *****
		if (allowRipAndRings) {
			JPanel circuitOptionPane = WzStatusPanel.encapsulateComponent(
					ringPanel, null, "Ring and Path Options"
			);
			nodeAndRingPanel.add(circuitOptionPane, BorderLayout.CENTER);
		}
		// ***** Done with the top two boxes *****

			// *************** Put it all together **********************

		String okStr = "OK";
		String cancelStr = "Cancel";

		Object[] msgp = new Object[]{ nodeAndRingPanel };
		Object[] options = { okStr, cancelStr, CSHelpButton.getCaption() };

		JOptionPane jopane = new JOptionPane( msgp,
			JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
			null, options, options[0]
		);
	
		// The order of this list is a contract with setValuesFromList, which reads it back by
		// position; inserting or reordering an entry shifts every field after it.
		ArrayList valL = new ArrayList();
		valL.add( jopane );
		valL.add( finalP1CB );	
		valL.add( finalS1CB );
		valL.add( finalP2CB );
		valL.add( finalS2CB );
		valL.add( finalRing1CB );
		valL.add( finalRing2CB );
		valL.add( new Boolean(allowRipAndRings) );

		BlsrDriDialog dialog = BlsrDriDialog.instance( parent, true,
			CircuitMapUtil.BLSRDRI_TERM + " Options", valL
		);
		
		// if all the combo-boxes are set correctly, set the OK button to be enabled
		final JButton okButton = getStringButton( jopane, okStr ); 
		if( okButton != null ){
			// This listener runs on every change of any of the six combos; it also refreshes the
			// ring choices, so the OK button tracks both the nodes and the rings that are valid
			// for them.
			ActionListener OKButtonLighter = new ActionListener(){	
				public void actionPerformed( ActionEvent e1 ){
					int val = validateComboBoxes( 
						finalP1CB, finalS1CB, finalP2CB, finalS2CB, finalRing1CB, finalRing2CB,
						allowRipAndRings
						);
					// ok is enabled for ANY valid combination
					if( allowRipAndRings ) {
						Object ring1Object = finalRing1CB.getSelectedItem();
						Object ring2Object = finalRing2CB.getSelectedItem();

						// The ring models are rebuilt from the current nodes each time, so the
						// prior selections are saved first and restored below where they still
						// exist.
						ring1CBModel.removeAllElements();
						ring1CBModel.addElement( CircuitMapUtil.UPSR_TERM );
						// ring2 gets UPSR_TERM only in the branch below, because the else branch
						// copies ring1's list, which already starts with it; adding it here too
						// would list it twice.
						ring2CBModel.removeAllElements();
						// check to see whether the first 2 combo boxes are set ok
						if (finalP1CB.getSelectedItem() instanceof MapNode
							&& finalS1CB.getSelectedItem() instanceof MapNode
						){
							MapNode p1N = (MapNode)finalP1CB.getSelectedItem();
							MapNode s1N = (MapNode)finalS1CB.getSelectedItem();
							List list1 = getBlsrRings( getNetElement(p1N),getNetElement(s1N) );
							for (int i=0;i < list1.size(); i++){
								ring1CBModel.addElement( list1.get(i) );
							}
						}
						if (finalP2CB.getSelectedItem() instanceof MapNode
							&& finalS2CB.getSelectedItem() instanceof MapNode
						){
							ring2CBModel.addElement( CircuitMapUtil.UPSR_TERM );
							MapNode p2N = (MapNode)finalP2CB.getSelectedItem();
							MapNode s2N = (MapNode)finalS2CB.getSelectedItem();
							List list2 = getBlsrRings( getNetElement(p2N),getNetElement(s2N));
							for (int i=0; i< list2.size(); i++){
								ring2CBModel.addElement( list2.get(i) );
							}			
						}else{
							// no ring available for second path, use the same rings to first path:
							for (int i=0; i<ring1CBModel.getSize();i++){
								ring2CBModel.addElement( ring1CBModel.getElementAt(i) );
							}
						}
						// If the saved ring is no longer in the rebuilt model, JComboBox keeps no
						// selection, so this falls back to UPSR_TERM, which is always present.
						finalRing1CB.setSelectedItem( ring1Object );
						if (finalRing1CB.getSelectedItem() == null)
							finalRing1CB.setSelectedItem( CircuitMapUtil.UPSR_TERM );
						finalRing2CB.setSelectedItem( ring2Object );
						if (finalRing2CB.getSelectedItem() == null)
							finalRing2CB.setSelectedItem( CircuitMapUtil.UPSR_TERM );
					}else if( db.on() ){
						db.println("No Ring1+2CB action because allowRipAndRings is FALSE");
					}
					okButton.setEnabled( val == OK_TRADITIONAL ||
						val == OK_NONTRADITIONAL
					);
				}
			};

			finalP1CB.addActionListener( OKButtonLighter );
			finalS1CB.addActionListener( OKButtonLighter );
			finalP2CB.addActionListener( OKButtonLighter );
			finalS2CB.addActionListener( OKButtonLighter );
			finalRing1CB.addActionListener( OKButtonLighter );
			finalRing2CB.addActionListener( OKButtonLighter );
			
			// OK starts disabled because the combos open on placeholders, which validateComboBoxes
			// always rejects.
			okButton.setEnabled( false );
		}else if( db.on() )
			db.println( "Could not get the OK Button object!"
				+" Smart-OK disable not turned on; but validation will"
				+" still be done when clicking OK."
			);

		// ********* start the dialog ************
		dialog.show();
		
		// ********* end the dialog ************
		
		//	If the "OK" button was pressed, then set the status text and switch system
		if( okStr.equals( jopane.getValue() ) ) {

			// Validation is run again because the Smart-OK listener is not installed when the OK
			// button is not found; checkOtherOptionValues also blocks NOT_OK before the dialog
			// closes.
			int whichOne = validateComboBoxes( 
				finalP1CB, finalS1CB, finalP2CB, finalS2CB, 
				finalRing1CB, finalRing2CB,
				allowRipAndRings
				);
			boolean tradition = ( whichOne == OK_TRADITIONAL );

			// path code: 2 for traditional, 3 for non-traditional
			int pathcode = tradition ? 2 : 3;

			MapNode p1 = (MapNode) finalP1CB.getSelectedItem();
			MapNode s1 = (MapNode) finalS1CB.getSelectedItem();
			// The second pair is read only for traditional circuits; otherwise those combos may
			// still hold the placeholder string and the cast would fail.
			MapNode p2 = tradition ? (MapNode) finalP2CB.getSelectedItem() : null;				
			MapNode s2 = tradition ? (MapNode) finalS2CB.getSelectedItem() : null;				

			String mark = "       ";	

			// check the chassis types of the selected nodes against the chosen rings
			int chassVer = validateFor15600( p1, s1, p2, s2, 
				finalRing1CB.getSelectedItem(), finalRing2CB.getSelectedItem(), whichOne
				);
			// A rejected ring/chassis combination discards the whole dialog result and returns
			// null instead of a partial constraint.
			if( chassVer == RINGS_NOT_VALID_FOR_15600 ){
				ErrorMsg.displayError( dialog, NEMC.EID_RINGS_NOT_VALID_FOR_15600,
					CircuitMapUtil.BLSRDRI_TERM, CircuitMapUtil.BLSRDRI_TERM
					);
				return null;
			}		

			String msgTmp = (tradition ? "Traditional" : "Non-Traditional") 
				+ " " + CircuitMapUtil.BLSRDRI_TERM; 
			msgTmp += "\n" + mark 
				+ "Pri #1= " + ((INodeModel) p1.getUserObject()).getName()
				+ ", Sec #1=" + ((INodeModel) s1.getUserObject()).getName();
			if( tradition )
				msgTmp += "\n" + mark 
					+ "Pri #2=" + ((INodeModel) p2.getUserObject()).getName()
					+ ", Sec #2=" + ((INodeModel) s2.getUserObject()).getName();
				
			// *************** Setting up the Routing Constraint anyways... *********************
			routCon = new RoutingConstraint( pathcode );
			routCon.setUsePca( ripCheckBox.isSelected() );
			routCon.addElementConstraint(getNetElement(p1), getNetElement(s1) );
			if (tradition)
				routCon.addElementConstraint(getNetElement(p2), getNetElement(s2) );
			
			if( ripCheckBox.isSelected() ){
				msgTmp += "\n" + mark + USE_RIP_STRING;
			}
			// the Rings are specified only when allowRipAndRings is set
			if (allowRipAndRings){
				msgTmp += "\n" + mark + "First Ring: ";
				// A non-ring selection means UPSR_TERM, which is stored as a null ring model.
				if (finalRing1CB.getSelectedItem() instanceof BlsrRingModel) {
					BlsrRingModel ring1 = (BlsrRingModel)finalRing1CB.getSelectedItem();	
					routCon.setFirstRingModel( ring1 );
					msgTmp += routCon.getFirstRingModel().getBlsrRingInfo().getRingName();
				}else{
					routCon.setFirstRingModel( null );
					msgTmp += "<" + CircuitMapUtil.UPSR_TERM +">";
				}
				msgTmp += ", Second Ring: ";
				if (finalRing2CB.getSelectedItem() instanceof BlsrRingModel){
					BlsrRingModel ring2 = (BlsrRingModel)finalRing2CB.getSelectedItem();
					routCon.setSecondRingModel( ring2 );
					msgTmp += routCon.getSecondRingModel().getBlsrRingInfo().getRingName();
				}else{
					routCon.setSecondRingModel( null );
					msgTmp += "<" + CircuitMapUtil.UPSR_TERM + ">";
				}
			}
			
			routCon.setLabel( msgTmp );

			if( db.on() )
				RoutingConstraint.dump( routCon, db );
		}
		return routCon;
	}
	
	// Returns the BLSR rings that both network elements belong to
	private static LinkedList getBlsrRings( INetElement p1, INetElement s1 ){
		INodeModel nm1 = p1.getNodeModel();
		INodeModel nm2 = s1.getNodeModel();
		BlsrRingModel[] rings1 = 
			BlsrRingManager.instance().getBlsrRingModels( nm1 );
		BlsrRingModel[] rings2 = 
			BlsrRingManager.instance().getBlsrRingModels( nm2 );
		LinkedList ringList = new LinkedList();
		for (int i=0; i<rings1.length; i++){
			for ( int j = 0; j < rings2.length; j++) {
				// Each pair is matched separately, so a ring listed twice for one node would
				// appear more than once here.
				if (rings1[i] == rings2[j]){
					ringList.add( rings1[i] );
				}
			}
		}
		return(ringList);
	}

	// Returns a recycled BlsrDriDialog for the parent frame, or a new one
	static BlsrDriDialog instance(
		Component parent, boolean modal, 
		String title, List argList
		){
  	 		Frame parentF = JOptionPane.getFrameForComponent( parent ); 
  	 		BlsrDriDialog newDial = (BlsrDriDialog) getRecycledDialog( 
				parentF, title, BlsrDriDialog.class, argList 
				);
  	 		if( newDial == null )
  	 			newDial = new BlsrDriDialog( parentF, title, modal, argList );
    		return newDial;
	}	

	BlsrDriDialog( 
		Frame parent, String title,	boolean modal, List argList
		){		
			super( parent, title, modal, argList );
	}		
	
	// to be used for validating if the 15600 is included in the rings
	private static boolean is15600( MapNode node )
	{
		if( node == null )
			return false;
		// The chassis is identified by its equipment type code 92; a node whose MapNode is null
		// counts as not matching.
		return getNetElement( node ).getNodeModel().getChassis().getEqType() == eEqType._CHASSIS_600;
	}
	
	private static boolean isFourFiber( Object obj ){
		if( obj == null || !( obj instanceof BlsrRingModel ) )
			return false;
		else return( ((BlsrRingModel)obj).getBlsrRingInfo().isFourFiber() );
	}
	
	static int validateFor15600( 
		MapNode p1, MapNode s1, MapNode p2, MapNode s2, Object ring1, Object ring2,
		int whichOne
		){
			// If neither ring is four-fiber there is nothing to check, whatever the nodes are.
			if( !isFourFiber( ring1 ) && !isFourFiber( ring2 ) )
				return( RINGS_VALID_FOR_15600 );
			if( whichOne == OK_NONTRADITIONAL ){
				// if its Non-Trad, ring1 & ring2 contains rings or UPSR's
				// if ring2 is 4Fr, ring1 is UPSR
				// then check if p1 or s1 is a 15600
				if( ( ring1 == CircuitMapUtil.UPSR_TERM )
					&& isFourFiber( ring2 )
					&& ( is15600( p1 ) || is15600( s1 ) )
					)
					return( RINGS_NOT_VALID_FOR_15600 );

				// now, if ring1 is 4Fr, ring2 is UPSR
				// then check if p1 or s1 is a 15600
				boolean secondRingIsUpsr = ( ring2 == CircuitMapUtil.UPSR_TERM );
				if( isFourFiber( ring1 ) && secondRingIsUpsr 
					&& ( is15600( p1 ) || is15600( s1 ) )
					)
					return( RINGS_NOT_VALID_FOR_15600 );
					
				// else if either ring is 4Fr
				// then check if p1 or s1 is a 15600
				if( ( isFourFiber( ring1 ) || isFourFiber( ring2 ) )
					&& ( is15600( p1 ) || is15600( s1 ) )
					)
					return( RINGS_NOT_VALID_FOR_15600 );
			}else if( whichOne == OK_TRADITIONAL ){
				// check pri1 & sec1 against ring1, pri2 & sec2 against ring2
				if( ( isFourFiber( ring1 ) && ( is15600( p1 ) || is15600( s1 ) ) )
					|| ( isFourFiber( ring2 ) && ( is15600( p2 ) || is15600( s2 ) ) )
					)
					return( RINGS_NOT_VALID_FOR_15600 );
			}
			
			return( RINGS_VALID_FOR_15600 );
	}

	// determins whether the combo-boxes are validly combined.
	static int validateComboBoxes(
		JComboBox p1_cb, JComboBox s1_cb, JComboBox p2_cb, JComboBox s2_cb,
		JComboBox r1_cb, JComboBox r2_cb, boolean allowRipAndRings
		){
			if( allowRipAndRings ){
				Object im_ring1_obj = r1_cb.getSelectedItem();
				Object im_ring2_obj = r2_cb.getSelectedItem();
				
				// ring1 cannot be same as ring2, and they cannot both be UPSR
				if( im_ring1_obj == CircuitMapUtil.UPSR_TERM
					&& im_ring2_obj == CircuitMapUtil.UPSR_TERM
					)
					return NOT_OK;
				else if ( im_ring1_obj == im_ring2_obj )
					return NOT_OK;
			}
				
			// now for the nodes
			Object im_p1_obj = p1_cb.getSelectedItem();
			Object im_s1_obj = s1_cb.getSelectedItem();
			Object im_p2_obj = p2_cb.getSelectedItem();
			Object im_s2_obj = s2_cb.getSelectedItem();

			// Placeholders are detected by identity with the static strings added to the vectors,
			// so these strings must stay the very objects placed in stringList1 and stringList2.
			boolean p1_yes = !( im_p1_obj == SELECT_A_NODE_STRING );
			boolean s1_yes = !( im_s1_obj == SELECT_A_NODE_STRING );
			boolean p2_yes = !( im_p2_obj == SELECT_A_NODE_STRING_OPT );
			boolean s2_yes = !( im_s2_obj == SELECT_A_NODE_STRING_OPT );

			// all selected nodes must be different
			// p1 and s1 MUST be selected...
			// if p2 or s2 is not selected, the other must not be either
			HashSet hSet = new HashSet();

			// hSet.add( obj ) returns false if hSet already contains that obj
			
			if( p1_yes && s1_yes ){
				if( !hSet.add( im_p1_obj ) )
					return NOT_OK;
				if( !hSet.add( im_s1_obj ) )
					return NOT_OK;

				// Exactly one of P2 and S2 selected is rejected; the second path is either fully
				// given (traditional) or fully absent (non-traditional).
				if( (!p2_yes && s2_yes) ||
					(!s2_yes && p2_yes)
					)
					return NOT_OK;
				if( p2_yes && s2_yes ){
					if ( !hSet.add( im_p2_obj ) )
						return NOT_OK;
					if ( !hSet.add( im_s2_obj ) )
						return NOT_OK;
					return( OK_TRADITIONAL );
				}
				return( OK_NONTRADITIONAL );
			}
			else
				return( NOT_OK );
	}
		
	protected static JButton getStringButton( JOptionPane jop, String objStr ){
		Component[] compArray = jop.getComponents();
		for( int i=0; i<compArray.length; i++ ){
			// This cast assumes every direct child of the option pane is a JPanel; it returns null
			// when no button has the given text.
			JPanel aPanel = (JPanel) compArray[i];
			Component[] compArr = aPanel.getComponents();
			for( int j=0; j<compArr.length; j++ )
				if( compArr[j] instanceof JButton ){
					if(  ((JButton) compArr[j]).getText().equals( objStr ) )
						return( (JButton) compArr[j] );
				}
		}
		return( null );
	}

	protected void setValuesFromList( java.util.List list1 ){
		super.setValuesFromList( list1 );

		int index = 1;

		// Index 0 is the JOptionPane, so reading starts at 1; the order must match the list built
		// in getRoutingConstraint: P1, S1, P2, S2, Ring1, Ring2, then the Boolean flag.
		instanceP1CB = (JComboBox) list1.get( index++ );
		instanceS1CB = (JComboBox) list1.get( index++ );
		instanceP2CB = (JComboBox) list1.get( index++ );
		instanceS2CB = (JComboBox) list1.get( index++ );
		instanceRing1CB = (JComboBox) list1.get( index++ );
		instanceRing2CB = (JComboBox) list1.get( index++ );
		instanceAllowRipAndRings = ((Boolean) list1.get( index++ )).booleanValue(); 
	}
	
	protected void checkOtherOptionValues( String option )
	{
		if( option.equals( CSHelpButton.getCaption() ) ){
			CSHelpButton cshelp = new CSHelpButton();
			cshelp.launchHelp(this, NetCSHelpConst.BlsrDriDialog );
			return;
		}
		else if(option.equals( "OK" ) ){
			if( validateComboBoxes( 
				instanceP1CB, instanceS1CB, instanceP2CB, instanceS2CB,
				instanceRing1CB, instanceRing2CB, instanceAllowRipAndRings ) == NOT_OK
				){
				ErrorMsg.displayDetailed( this,
					NEMC.EID_NODE_SELECTION_ERROR,
					"Please select a valid node combination"
				);
				// Clearing the value keeps the dialog open with no result, so the caller does not
				// treat it as OK.
				jopane.setValue( null );
				return;
			}
		}
		confirmExit();
	}

	// cancel exits the same way as the other options
	protected void confirmCancel(){
		confirmExit();
	}

	public void windowClosing( WindowEvent wevent ) 
	{
		// Closing the window leaves the value null, which the caller reads as not OK, so no
		// constraint is returned.
		jopane.setValue( null );
	}

	static class BlsrDriRingCellRenderer extends DefaultListCellRenderer
	{
		public BlsrDriRingCellRenderer(){ super(); setOpaque(true); }

		private static String calculateRingString(final BlsrRingModel ring){
			return new StringBuffer()
				.append(CircuitMapUtil.BLSR_TERM).append(": ")
				.append(ring.getRingName()).append(" (")
				.append(ring.getBlsrRingInfo().getRingTypeString()).append(" ")
				.append(ring.getBlsrRingInfo().getRingSpeedString()).append(")")
				.toString();
		}

		public Component getListCellRendererComponent( JList list, Object value, int index, 
			boolean isSelected, boolean cellHasFocus )
		{
			if( value instanceof BlsrRingModel ){
				setText( calculateRingString((BlsrRingModel)value) );
			}else{
				// Non-ring entries such as UPSR_TERM are shown by toString; a null value would
				// throw here.
				setText( value.toString() );
			}
			if (isSelected) {
				setBackground(	list.getSelectionBackground() );
				setForeground(	Color.white );
			} else {
				setBackground(	list.getBackground());
				setForeground(	Color.black );
			}	
			return(	this );	
		}	
	}

	static class StringAndMapNodeComparator implements java.util.Comparator {
		public int compare(Object o1, Object o2) {
			String name1 = o1.toString(); //default
			String name2 = o2.toString();

			if (o1 instanceof MapNode) name1 = ((MapNode)o1).getName();
			if (o2 instanceof MapNode) name2 = ((MapNode)o2).getName();
			// MapNodes sort by name and strings by themselves, so the placeholder entries are
			// sorted in among the node names.
			return name1.compareTo(name2);
		}
		
		public boolean equals(Object o1) {
			return super.equals( o1 );
		}
	}
	
}
