package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.RollValidator;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NodeCellRenderer;
import sellatix.cms.ui.WizardPane;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoFactory;
import sellatix.util.NEMC;
import sellatix.util.SonetHoNum;
import sellatix.util.SonetLoNum;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This class describes one end of a circuit being rolled     
 */
      
public class BulkRollEndpointPane extends WizardPane implements java.awt.event.ActionListener {
	
	/** Graphical Components */
	private JPanel rollPanel; // panel for node, slot, port
	   
  /** Can pick any node in the network */
    private JComboBox rollNodeCB = new JComboBox();
    
    /** Chooses the card slots */
    private JComboBox slotCB = new JComboBox();
    
    /** Chooses the port on the card */
    private JComboBox portCB = new JComboBox();
    
	/** starting Sts number combo box for Sonet */
    private JComboBox startingStsCB = new JComboBox();

	/** Ending Vt number combo box for Sonet */
    private JComboBox endingVtCB = new JComboBox();
    
	/** Starting Vt number combo box for Sonet */
    private JComboBox startingVtCB = new JComboBox();

	/** Ending Sts number combo box for Sonet */
    private JComboBox endingStsCB = new JComboBox();
    
    /** panel for starting path in a combo box for Sonet */    
    private JPanel startingHoPanel = null;

    /** panel for starting VT rolling in a combo box for Sonet */    
    private JPanel startingLoPanel = null;

    /** ending panel for VT rolling in a combo box for Sonet */    
    private JPanel endingLoPanel = null;
    
    /** ending panel for rolling in a combo box for Sonet */    
    private JPanel endingHoPanel = null;
    
    
    // These combo boxes are for SDH TUG multiplexing structure
    /** panel for starting vc3 path in a combo box for SDH */
    private JPanel startingVc3Panel = null;
	
    /** ending vc3 name combo box for SDH TUG paths */
    private JComboBox endingVc3CB = new JComboBox();;

	/** Starting vc3 number combo box for SDH */
    private JComboBox startingVc3CB = new JComboBox();

    /** panel for starting tug2 name in a combo box for SDH */    
    private JPanel startingTug2Panel = null;
	
    /** ending tug2 name combo box for SDH */
    private JComboBox endingTug2CB = new JComboBox();

	/** Starting tug2 number combo box for SDH */
    private JComboBox startingTug2CB = new JComboBox();

    /** panel for starting vc12 name combo box for SDH */    
    private JPanel startingVc12Panel = null;
	
	
	/** ending vc12 name combo box for SDH */
    private JComboBox endingVc12CB = new JComboBox();

    /** Starting vc12 number combo box for SDH */
    private JComboBox startingVc12CB = new JComboBox();
    
    
	/** ending vc3 panel for SDH */
    private JPanel endingVc3Panel = null;

    /** ending tug2 panel for SDH TUG paths */
    private JPanel endingTug2Panel = null;

   /** ending vc12 panel for SDH TUG paths */
    private JPanel  endingVc12Panel = null;
    
    
    /** Starting vc4 number combo box for SDH */
    private JComboBox startingVc4CB = new JComboBox();
    
    /** ending vc4 name combo box for SDH AUG paths */
    private JComboBox endingVc4CB = new JComboBox();

	/** Integer array populated with 1,2,3 to current tug3 numbers */
    private java.lang.Integer[] tug3Arr;


	/** Integer array populated with 1,2,3,4,5,6,7 corresponding to TUG2 numbers */
    private java.lang.Integer[] tug2Arr;

	/**Integer array populated with 1,2,3 corresponding to VC12 numbers */
    private java.lang.Integer[] vc12Arr;
    
    /** Sonet framing or SDH AUG or TUG framing */
    private int framingType;

    /** The model for the node we are rolling from/to */
	private INodeModel nodeModel;
    
	/** The RollValidator object we query to populate the GUI */
	private RollValidator  rollValidator = RollValidator.getInstance();
    
	
	/** Parent dialog */
	private BulkRollDialog parent;
    
	/**
	 * FROM lists every network node; TO lists only the parent's roll node.
	 */
	private int fromTo;
	/**
	 * Must match the FROM and TO values the dialog passes in.
	 */
	private static final int FROM = 1;
	private static final int TO = 2;
	
    /** number of VT1.5s in a Sonet STS-1 */
    private static final int NUM_VT_IN_STS = 28;
	
	// Combo box levels
	private static final int NODE_LEVEL  = 1;
	private static final int SLOT_LEVEL  = 2;
	private static final int PORT_LEVEL  = 3;
	private static final int STS_LEVEL	 = 4;
	private static final int VT_LEVEL	 = 5;
	private static final int VC4_LEVEL   = 6; 
	private static final int VC3_LEVEL	 = 7;
	private static final int TUG2_LEVEL  = 8;
	private static final int VC12_LEVEL  = 9;
	
	/**
	 * Only node, slot and port rows are built here; path rows are added later, once a node is
	 * chosen and its framing is known.
	 */
	public BulkRollEndpointPane(String title, int rFromTo, BulkRollDialog parent) {
		super(title, parent);
		
		this.parent = parent;
		this.fromTo = rFromTo;
		
		String titlePanel;
		
		if (fromTo == FROM) {
			titlePanel = "Roll From Points";
		}
		else {
			titlePanel = "Roll To Points";
		}
		    
	    // Add panel for Node selection
	
		rollPanel = createVerticalPanel(titlePanel);
		// One column with as many rows as needed, so the path rows added later stack below the
		// port row.
		rollPanel.setLayout(new java.awt.GridLayout(0, 1));
	
	    add(rollPanel);
	    
        JPanel panel = createNodePanel(rollNodeCB);
        rollPanel.add(panel);
        
        // Add slot and port panels
        panel = createSlotPanel(slotCB);
        rollPanel.add(panel);
        
        panel = createPortPanel(portCB);
        rollPanel.add(panel);
        
        // Initialize the SDH number arrays
        initSdhArr();
        
        // reset is empty, so this call has no effect.
        reset();

	}
	
	/**
	 * Initialize the arrays of tug3, tug2 and vc12 numbers
	 */
	private void initSdhArr() {
		int j;
		
        // Each array holds the numbers 1 to N in order: tug3Arr and vc12Arr hold 1,2,3 and tug2Arr
        // holds 1 to 7.
        tug3Arr = new Integer[3];

		for (j = 0; j < 3; j++)
		{
			   int num = j+1;
			  java.lang.Integer l = new java.lang.Integer(num);
		  
			  tug3Arr[j] = l;
		}		  
        
		
        tug2Arr = new Integer[7];

		for (j = 0; j < 7; j++)
		{
			
			int num = j+1;
			java.lang.Integer l = new java.lang.Integer(num);
		
			tug2Arr[j] = l;
		}

		// Create an integer array with the 3 Vc12 values
        vc12Arr = new Integer[3];

		for (j = 0; j < 3; j++)
		{
			int num = j+1;
			java.lang.Integer l = new java.lang.Integer(num);
		
			vc12Arr[j] = l;
		}

		
	}
	/** 
	 * Create the panel with choosers for the node
	 */
	private JPanel createNodePanel(JComboBox cb) {
		JPanel panel = createHorizontalPanel(null);
        panel.setLayout(new java.awt.GridLayout(1, 0));
    	panel.add(new JLabel("Node: ",  SwingConstants.RIGHT));
       	panel.add(cb);
       	cb.setRenderer(new NodeCellRenderer());
       	// Runs before the listener is attached, so filling the node list does not fire setNode.
       	updateNodes();
        cb.addActionListener(this);
        
        return panel;
    }

	
	/**
	 *  Create the panel with choosers for slot number
	 */
	private JPanel createSlotPanel(JComboBox cb) {
		JPanel panel = createHorizontalPanel(null);
        panel.setLayout(new java.awt.GridLayout(1, 0));
    	panel.add(new JLabel("Slot: ", SwingConstants.RIGHT));
       	panel.add(cb);
       	cb.setRenderer(new RollSlotRenderer());
         cb.addActionListener(this);
        
        return panel;
	}

	
  	/**
  	 * Create the port panel
  	 */
  	private JPanel createPortPanel(JComboBox cb) {
  		JPanel panel = createHorizontalPanel(null);
        panel.setLayout(new java.awt.GridLayout(1, 0));
        panel.add(new JLabel("Port: ", SwingConstants.RIGHT));
        panel.add(cb);
        cb.setRenderer(new RollPortRenderer());
        cb.addActionListener(this);
        
        return panel;
    }

  	/**
  	 * Create path panels - Sts for SONET and VC4, VC3, TUG2 and Vc12 for SDH
  	 * Add them to the 'rollPanel'
  	 */
  	private void createAllPathPanels() {
  		
  		if (nodeModel == null) {
  			return;
  		}
  	
  		
  		
  		if (nodeModel.getFramingTypeObj().isSonet()) {
  	        // Sonet framing
  	        framingType = 0;
  	     
  			// Create starting and ending Sts panel
  			this.createPathPanels(startingHoPanel, startingStsCB, "Starting STS:");
  			this.createPathPanels(endingHoPanel, endingStsCB, "Ending STS:");

  			// Create starting and ending Vt panel
  			this.createPathPanels(startingLoPanel, startingVtCB, "Starting VT:");
  			this.createPathPanels(endingLoPanel, endingVtCB, "Ending VT:");
  		}
  		else {
  	       		
  			// Sdh path panels
  			this.createPathPanels(startingHoPanel, startingVc4CB, "Starting VC4:");

  			// Create TUG starting panels
  			this.createPathPanels(startingVc3Panel, startingVc3CB, "Starting VC3:");
   			this.createPathPanels(startingTug2Panel, startingTug2CB, "Starting TUG2:");
  		    this.createPathPanels(startingVc12Panel, startingVc12CB, "Starting VC12:");

  			
  			// Create AUG ending panels
  			this.createPathPanels(endingHoPanel, endingVc4CB, "ending VC4:");

  			// Create TUG ending panels
   			this.createPathPanels(endingVc3Panel, endingVc3CB, "ending VC3:");
   			this.createPathPanels(endingTug2Panel, endingTug2CB, "ending TUG2:");
  		    this.createPathPanels(endingVc12Panel, endingVc12CB, "ending VC12:");
  		    		    
  		}
  	}

  	
  	/**
  	 * Create a panel holding a label and 'child' and add it to 'rollPanel'
  	 * only if 'parent' is null
  	 * 
  	 * @param parent
  	 * @param child
  	 * @param labelStr
  	 */
  	private void createPathPanels(JPanel parent, JComboBox child, String labelStr) {
  		
		// Adds a row only when parent is null and the child box is not already shown in a row.
		if (parent == null && child.getParent() == null) {
			JPanel panel = createHorizontalPanel(null);
	        panel.setLayout(new java.awt.GridLayout(1, 0));
	        panel.add(new JLabel(labelStr, SwingConstants.RIGHT));
	        panel.add(child);
 	        // Each path box gets this listener, so changing it clears the levels below it in
 	        // actionPerformed.
 	        child.addActionListener(this);

	        // Add the panel to the main display
			rollPanel.add(panel);
		}
	}

	 /**
	  * Set the framing type: 0 for Sonet, otherwise the node's SDH framing type (1 or 2)
	  */
	 private void setFramingType(INodeModel nodeModel) {
		
		 // SDH framing values other than 1 or 2 leave framingType as it was.
		 if (nodeModel.getFramingTypeObj().isSonet()) {
			 framingType = 0;
		 }
		 else if (nodeModel.getFramingType() == 2){
			 framingType = 2;
			}
		 else if (nodeModel.getFramingType() == 1){
			 framingType = 1;
		 } 
	 }
	  
	 /**
	  * Clear the combo boxes for the child level.
	  */
	 private void clearChildCB(int childLevel) {
	 
		 System.out.println("Clearing child at level "+childLevel);
		 
		if (childLevel == SLOT_LEVEL) {	
			// the child is the slot, clear the slot
			slotCB.setSelectedItem(null); 
			
			// clear all children
			clearChildCB(PORT_LEVEL);
		}
		
		else if (childLevel == PORT_LEVEL) {			
			// the child is the port, clear the port
			portCB.setSelectedItem(null); 
			
			// clear all children
			if (framingType == 0) {
				// Clearing runs down the chain STS then VT, or VC4, VC3, TUG2, VC12, so clearing
				// one level resets all levels under it.
				clearChildCB(STS_LEVEL);
			}
			else{ 
				if (framingType == 1){
					clearChildCB(VC4_LEVEL);
				}
				else if (framingType == 2) { 
					clearChildCB(VC4_LEVEL);
				}
			}
		}

		
		else if (childLevel == STS_LEVEL) {	
			
			// the child is Sts, clear all starting Sts
			startingStsCB.setSelectedItem(null);

			// the child is Sts, clear all ending Sts
			endingStsCB.setSelectedItem(null);

			
			clearChildCB(VT_LEVEL);
			
		}
		else if (childLevel == VT_LEVEL) {	
			// the child is VT, clear all starting VT
			startingVtCB.setSelectedItem(null);

			// the child is VT, clear all ending VT
			endingVtCB.setSelectedItem(null);

			
		}
		else if (childLevel == VC4_LEVEL) {	
			

			// the child is Vc4, clear all starting VC4
			startingVc4CB.setSelectedItem(null);

			// the child is Vc4, clear all ending VC4
			endingVc4CB.setSelectedItem(null);
			
		
			clearChildCB(VC3_LEVEL);
			
		}
		else if (childLevel == VC3_LEVEL){ 
			
			// the child is vc3, clear all starting VC3
			startingVc3CB.setSelectedItem(null);

			// the child is vc3, clear all ending VC3
			endingVc3CB.setSelectedItem(null);
			
			clearChildCB(TUG2_LEVEL);
		}
		else if (childLevel == TUG2_LEVEL) {	
			
			// the child is tug2, clear all starting tug2
			startingTug2CB.setSelectedItem(null);

			// the child is tug2, clear all ending tug2
			endingTug2CB.setSelectedItem(null);
			
			clearChildCB(VC12_LEVEL);
		}
		else if (childLevel == VC12_LEVEL) {	

			// the child is vc12, clear all starting vc12
			startingVc12CB.setSelectedItem(null);

			// the child is vc12, clear all ending vc12
			endingVc12CB.setSelectedItem(null);
		}
		
	}
	
	/**
	 * Set the node these reference pointed at.
	 */
	void setNode(INodeModel nodeModel) {

		if (nodeModel == null) {
			return;
		}
		
		// Picking the same node again returns early, so slots are not reloaded.
		if (nodeModel.equals(this.nodeModel)) {
			// Same node have been selected return
			return;
		}
		
		
		// Update the node class var
		this.nodeModel = nodeModel;
		
		// Store local node copy in the parent class
		(parent).setRollNode(this.nodeModel);

		
		// Verify connectivity
		if (nodeModel != null && !nodeModel.getConnectionState()) {
			this.nodeModel = null;
			parent.setRollNode(null);
			clearNode(nodeModel.getName() +
					" is disconnected: no endpoints are available");
		}
		else {
			// Update the GUI. No need to get the info from the message
			// since we do not support cards in a disconnected state
			try {
				// Set the framing type
				setFramingType(nodeModel);
				
				// Set the slots
				updateSlots(nodeModel);

				// Create the panels for the various path IDs 
				createAllPathPanels();
				
				
			}																			
			catch (Exception e) {
				e.printStackTrace();
				// Any failure while loading slots or panels clears the node and reports the
				// exception text.
				clearNode(e);
			}
		}
	}

    
	/**
	 * Update nodes combo box. If this is the FROM side, then list all
	 * the nodes in the network; if we are on the TO side, then 
	 * use the roll node stored in the parent dialog
	 */
	private void updateNodes() {
	    java.util.List allNodes    = new java.util.LinkedList();
	    INetElement[] elements     = null;
	    
		System.out.println("FromTo "+fromTo);
	    
	    if (fromTo == FROM) {
	        // Collects the node model of every network element in the order the network returns
	        // them.
	        elements = (INetElement[]) Network.instance().getElements().toArray(new INetElement[0]);	        
	        
		        for (int i = 0; i < elements.length; i++) {		        	
		            allNodes.add(elements[i].getNodeModel());
		        }
		        
	      
	    }
	    else {
	    	// If it's the TO side, then we can only pick the node we were called from 
		
					System.out.println("Parent roll Node = "+ parent.getRollNode());

	    	// The TO side lists one entry, the roll node; if none was set yet, that entry is null.
	    	allNodes.add(parent.getRollNode());
	    	
	    }
	    
		System.out.println("Num nodes "+allNodes.size());

	    // Create the model and set it in the combo box
	    rollNodeCB.setModel(new javax.swing.DefaultComboBoxModel(allNodes.toArray()));
	    // Starts with no selection so the user must pick a node; the empty selection is what
	    // validatePage checks.
	    rollNodeCB.setSelectedItem(null);
		
	}

    
	/**
	 * Update the slot combo box
	 */
	private void updateSlots(INodeModel nodeModel) {
		if (nodeModel == null) {
			return;
		}
		
		java.util.List slots;
		
		slots = rollValidator.getValidRollSlots(nodeModel);

		slotCB.setModel(new javax.swing.DefaultComboBoxModel(slots.toArray()));
		slotCB.setSelectedItem(null);

		
		// Clear the port list and selection and reset the slot model
		portCB.setModel(new javax.swing.DefaultComboBoxModel());
		portCB.setSelectedItem(null);
		
		// Setting the slot model twice gives the same result as once; each time the selection is
		// cleared.
		slotCB.setModel(new javax.swing.DefaultComboBoxModel(slots.toArray()));
		slotCB.setSelectedItem(null);
    
		
	}

	/**
	 * Update the port combo box
	 */
	private void updatePorts(IEntityModel cardModel) {
		
		if (cardModel == null) {
			return;
		}		
						
		java.util.List ports;
		
		ports = rollValidator.getValidRollPorts(cardModel);
		
		portCB.setModel(new javax.swing.DefaultComboBoxModel(ports.toArray()));
		portCB.setSelectedItem(null);
		
	}	
	  
	/** 
	 * Get the node from the combo box this side
	 */
	protected INodeModel getRollNode() {
		System.out.println("Selected roll node = "+
				(INodeModel)rollNodeCB.getSelectedItem());	

		return (INodeModel)rollNodeCB.getSelectedItem();
	}

   
	void reset() {
	}

    /**
     *  Clear the node selection and report the error
     *  if the selected node is invalid
     */
    private void clearNode(final Object e) {
        
        // Deferred to the event thread, so the node selection is cleared after the current event
        // handling finishes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                String msg = "Node Selection Error";
                rollNodeCB.setSelectedItem(null);

                ErrorMsg.displayDetailed(BulkRollEndpointPane.this, 
                        NEMC.EID_NODE_SELECTION_ERROR,  e.toString());
           }
            
        });
    }
    //----------------------- End node-specific code ---------------------

  
	
	/**
	 * Get the number of STS paths on the selected port, based on its equipment type
	 */
	private int getHoNum() {
		
		int eqType;
		int hoNum = 0;
		
		// Throws NullPointerException if no port is selected; the callers run only after a port is
		// chosen.
		eqType = ((IEntityModel) portCB.getSelectedItem()).getEqType();
		
		// Each port equipment type maps to a path count; unknown types give 0 and leave the path
		// boxes empty.
		if (eqType == 114) {
			hoNum = 1;
		}
		else if (eqType == 28) {
			hoNum = 3;
		}
		else if (eqType == 29) {
			hoNum = 12;
		}
		else if (eqType == 30) {
			hoNum = 48;
		}
		else if (eqType == 61) {
			hoNum = 192;
		}
		return hoNum;
	}
	

	/**
	 * Populate all the sts and vt combo boxes. 
	 */
	private void updateSonetPaths() {
		
		int hoNum = this.getHoNum();
		
		// Create an array to populate the Sts combo boxes
		SonetHoNum idArr[] = new SonetHoNum[hoNum];
		for (int i = 0; i < hoNum; i++) {
			idArr[i] = new SonetHoNum(i+1);
		}
		
		this.startingStsCB.setModel(new javax.swing.DefaultComboBoxModel(idArr));
		// Start and end boxes share one array but get separate models, so their selections are
		// independent.
		this.endingStsCB.setModel(new javax.swing.DefaultComboBoxModel(idArr));
			
		// Create an array of VtNums to populate the Vt Combo box
		SonetLoNum vtArr[] = new SonetLoNum[NUM_VT_IN_STS];
		// Every STS offers VT 1 to 28, whatever the port size.
		for (int i = 0; i < NUM_VT_IN_STS; i++) {
			vtArr[i] = HoLoFactory.createSonetLoNum(CircuitSize.SIZE_VT_1_5, i+1);
		}

		this.startingVtCB.setModel(new javax.swing.DefaultComboBoxModel(vtArr));
		this.endingVtCB.setModel(new javax.swing.DefaultComboBoxModel(vtArr));
		
	}

	/** 
	 * Populate all the vc4, vc3, tug2 and vc12 combo boxes
	 */
	private void updateSdhAu4Paths() {
		int j;
		int hoNum = this.getHoNum();
		
		
		// Create an array to populate Vc4CB - number of au4 3N in AUG NG
		java.lang.Integer vc4Arr[] = new java.lang.Integer[hoNum/3];

		for (j = 0; j < hoNum/3; j++)
		{
			int num = j+1;
			java.lang.Integer l = new java.lang.Integer(num);
		
			vc4Arr[j] = l;
		}
		
		
		this.startingVc4CB.setModel(new javax.swing.DefaultComboBoxModel(vc4Arr));
		this.endingVc4CB.setModel(new javax.swing.DefaultComboBoxModel(vc4Arr));

		// Add an array of 3 integers for each starting and ending tug3s 
		this.startingVc3CB.setModel(new javax.swing.DefaultComboBoxModel(tug3Arr));
		this.endingVc3CB.setModel(new javax.swing.DefaultComboBoxModel(tug3Arr));

		// TUG2s
		this.startingTug2CB.setModel(new javax.swing.DefaultComboBoxModel(tug2Arr));
		this.endingTug2CB.setModel(new javax.swing.DefaultComboBoxModel(tug2Arr));

		// Add an array of 3 integers for each starting and ending vc12s 
		this.startingVc12CB.setModel(new javax.swing.DefaultComboBoxModel(vc12Arr));
		this.endingVc12CB.setModel(new javax.swing.DefaultComboBoxModel(vc12Arr));
		
		
	}

	/** 
	 * Nothing to apply on this page.
	 */
	public void apply() throws Exception {
		
	}

	/**
	 * Ensures that the data on this page is valid.
	 */
	public void validatePage() throws Exception {

        // Check if the user has selected node 
        if (rollNodeCB.getSelectedItem() == null) {
        	throw new Exception("Please select roll node");
        }
        
        // Only node and port are required; path selections are not checked.
        if (portCB.getSelectedItem() == null) {
        	throw new Exception("Please select roll port");
        }
        
	
	}

	public void refresh() {
		// Reloads the node list on every refresh, clearing the node choice; for the TO side this
		// picks up the roll node set on the from page.
		this.updateNodes();
		
	}
		
	/**
	 * Listen to mouse clicks
	 */
	public void actionPerformed (ActionEvent e) {
		
		Object source = e.getSource();
				
        if (source == rollNodeCB ) {
        
       		INodeModel selectedNode = (INodeModel) rollNodeCB.getSelectedItem();

       		
            this.setNode(selectedNode);
            
            // Setting the node already clears the slot selection; this also clears port and every
            // path level under it.
            this.clearChildCB(SLOT_LEVEL);
        }
        // Slot chooser
        else if (source == slotCB) {
        	
        	IEntityModel selectedCard = (IEntityModel) slotCB.getSelectedItem();

        	
         	this.updatePorts(selectedCard);
        	// Clears the port and all path levels, which are now stale.
        	this.clearChildCB(PORT_LEVEL);
        }
		
        else if (source == portCB) {

        	// Clearing the port fires this event with no selection; the check skips repopulating
        	// paths then.
        	if(((IEntityModel)portCB.getSelectedItem()) != null) {
        		
				if (this.framingType == 0) {				
					// Populate all the Sts,Vt Id combo boxes based on the number of Sts on the port
					this.updateSonetPaths();
                    this.clearChildCB(STS_LEVEL);
				}
				else { 
					
					// For SDH - both AUG and TUG framing options
		    		    		  
					this.updateSdhAu4Paths();
                    this.clearChildCB(VC4_LEVEL);
				}
        	}
        }
        
        else if (source == startingStsCB || source == endingStsCB) {
            // Changing either STS clears both VT boxes.
            this.clearChildCB(VT_LEVEL);
        }

        
        else if (source == startingVc4CB || source == endingVc4CB) {
            this.clearChildCB(VC3_LEVEL);
        }

        else if (source == startingVc3CB || source == endingVc3CB) {
            this.clearChildCB(TUG2_LEVEL);
        }

        else if (source == startingTug2CB || source == endingTug2CB) {
            this.clearChildCB(VC12_LEVEL);
        }
    	
                     
     
	}

}
