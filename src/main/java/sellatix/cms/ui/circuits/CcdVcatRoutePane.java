/*
 * Drives the VCAT routing step of the circuit-creation wizard, collecting auto-route,
 * required-nodes and review flags, common-fiber or split routing, extended buffering and a
 * per-member table of number, name, protection and node diversity. revalidateData sizes the member
 * table to the dialog's transmit member count, installs cell editors, applies the same-node and
 * split-routing limits, and loads the member circuits. While the user edits, actionPerformed and
 * stateChanged keep the rows, the DRI member count, the URN checkbox and the Next/Finish buttons
 * consistent. validatePage checks the rows, builds a RoutePrefs with one DropPrefs whose member
 * groups depend on the routing mode, writes names, numbers and prefs into the member circuits, and
 * then swaps the dialog's destination unless required nodes/spans are used.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.route.DropPrefs;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 *         Wizard Panel : Create VCAT Circuit
 */


public class CcdVcatRoutePane extends WzCcdPane implements ChangeListener {

 
	/**
	 * Shared preference store; validatePage writes the URN and RRBC checkbox states here under
	 * PREF_PATH, the same path and keys handed to AutoRouteCheckBox in initPane.
	 */
	Preferences prefs = Preferences.instance();

    UTable table;
    /**
     * Backing model for the member table; its tabData list holds one VcatMemberTableData per
     * member, in row order, and is the list validatePage checks and publishes.
     */
    MemTableModel tbModel;

    /**
     * Master routing switch; stateChanged enables or clears urnCB and rrbcCB from its state, and
     * syncButtons reads all three to choose Next or Finish.
     */
    AutoRouteCheckBox autoRouteCB;
    JCheckBox urnCB;
    JCheckBox rrbcCB;

    JRadioButton commonFiberRB;
    JRadioButton independentFiberRB;
    ButtonGroup routing;

    JComboBox protectionCB;
    JComboBox nodeDiverseCB;
	JComboBox memIdsCB; 
    
    UComboBox protectAllCB;
    UComboBox diversePathAllCB;

    JCheckBox extendedBufferChBx;
    /**
     * Set in revalidateData from the source equipment type, and only when split routing is
     * allowed; the routing radio buttons use them to decide whether to toggle the extended buffer
     * checkbox.
     */
    boolean isFcmrPort=false;
    boolean isCe1000Port=false;
    /**
     * Member circuits fetched at the end of revalidateData; validatePage reads them by row
     * position, so entry i receives the name, number and prefs of table row i.
     */
    List memberCktList;

    /**
     * Preference path and keys under which the URN and RRBC choices are stored and read back.
     */
    static final String PREF_PATH = "ctc.circuit.creation";
    static final String PREF_URN  = "useRequiredNodesSpansVcat";
    static final String PREF_RRBC = "reviewRouteBeforeCreationVcat";
    /**
     * True when the source and destination nodes are the same object, as computed in enteringPane;
     * revalidateData then forces auto-routing and locks URN and RRBC off.
     */
    boolean sameNode=false;

    static final String VCAT_TITLE = "VCAT Circuit Creation";
	/**
	 * Preference key and description passed to IgnorableDialog with the common-fiber
	 * fully-protected warning.
	 */
	static final String PREF_FULLY_PROT_VALUE = "warnFullyProtected";
	static final String PREF_FULLY_PROT_DESCR =
		"VCAT: In common fiber routing, fully-protected members can only be line protected";
	static final String FULLY_PROT_WARN_MSG = 
		"In common-fiber routing, fully-protected\nmembers require line-level fiber protection.";
	
    /**
     * Result of validatePage; before that it holds the defaults made by getRoutePrefs, or whatever
     * setRoutePrefs supplied.
     */
    protected RoutePrefs routePrefs;
    /**
     * Set by validatePage in common-fiber mode from the first row only: true when that row is PCA
     * (type 4).
     */
    protected boolean pca = false;
    /**
     * True after validatePage only when a fully protected group exists and no PCA or unprotected
     * group was added after it.
     */
    protected boolean pathProt=false;
    protected boolean rrbc=false;
    protected boolean urn = false;
    protected boolean autoRoute=false;
    /**
     * Starts true to match the initially selected Common Fiber Routing button; validatePage
     * refreshes it from the radio buttons.
     */
    protected boolean vcatCommonFiberRouting = true;
    /**
     * Same list object as tbModel.tabData once validatePage has run, not a copy; null before then.
     */
    protected ArrayList vcatMemberPrefs;
    /**
     * Number of rows whose protection type is DRI (5); while it is above zero and auto-routing is
     * on, URN is forced on and locked.
     */
    protected int driMemCount;
	
    /**
     * Column indexes of the member table: number, name, protection, node-diverse path.
     */
    final int COL0=0, COL1=1, COL2=2, COL3=3;
    /**
     * Display order of the protection choices; index 3 (DRI) is removed from the combo boxes in
     * common-fiber mode and restored in split mode, so the combos hold three or four items.
     */
    static String [] protectionChoices = {"Fully Protected", "PCA", "Unprotected", "DRI" };

    /**
     * Display order of diversity choices; getDiversityInt maps them to 1, 2, 3 and 0 respectively.
     */
    String[] nodeDiverseOptions = {"Required", "Desired", "Link Diversity Only", "N/A"};
    /**
     * Boxed member ids 1..256, filled in initPane; used as the choices of the number column editor
     * and as default numbers for new rows.
     */
    Integer[] availableMemIds; 
    
    /**
     * Maximum member circuit name length enforced by validatePage.
     */
    static final int MEM_CKT_NAME_LEN = 48;
 	
    /**
     * When true, stateChanged keeps the URN checkbox cleared and disabled; revalidateData resets
     * it to false.
     */
    boolean disableURN=false;

public String getShortName()
{
	return "VCAT Routing Options";
}
    
    /*******************************
     * Constructor
     *******************************/
public CcdVcatRoutePane(AbstractCircuitDialog ckt, WzDiagDebug wzdb, String name)
    {
    	super(ckt, wzdb, name);
        // Ensures routePrefs is non-null from construction, so getDiagString and callers of
        // getRoutePrefs see defaults before validatePage replaces them.
        getRoutePrefs();
    }

/**
 * Builds the pane top to bottom: auto-route row, URN/RRBC row, routing radio buttons plus extended
 * buffer, then the member table beside the set-for-all panel; the table columns get their editors
 * later in revalidateData.
 */
protected void initPane()
{
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	setAlignmentX(Component.LEFT_ALIGNMENT);

 	//inner panel
	add(autoRouteCB = new AutoRouteCheckBox((AbstractCircuitDialog)parent,
	    PREF_PATH, PREF_URN, PREF_RRBC));
	// init must run before the defaults are read, since the getDefault* values come from the
	// checkbox after initialisation.
	autoRouteCB.init();
	autoRoute = autoRouteCB.getDefaultAutoRoute();
	urn  = autoRouteCB.getDefaultUrn();
	rrbc = autoRouteCB.getDefaultRrbc();
	// Registered after the defaults are copied into fields, so initialising the checkbox does not
	// run stateChanged and syncButtons before urnCB and rrbcCB exist.
	autoRouteCB.addChangeListener(this);

	JPanel autoRouteLevelPanel = new JPanel();
	autoRouteLevelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	autoRouteLevelPanel.setBorder(BorderFactory.createEmptyBorder(0,5,0,0));

	autoRouteLevelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	// Their changes reach stateChanged, which copies them into urn and rrbc and then re-syncs the
	// wizard buttons.
	autoRouteLevelPanel.add(urnCB = new JCheckBox("Using Required Nodes/Spans"));
	autoRouteLevelPanel.add(rrbcCB= new JCheckBox("Review Route Before Creation"));
	urnCB.addChangeListener(this);
	rrbcCB.addChangeListener(this);
	add(autoRouteLevelPanel);
    
	add(Box.createVerticalStrut(10));
	//middle panel
	JPanel mainPane = new JPanel();
	mainPane.setLayout(new BoxLayout(mainPane,BoxLayout.X_AXIS));
	mainPane.setAlignmentX(Component.LEFT_ALIGNMENT);
	    
	JPanel fiberPane = new JPanel();
	fiberPane.setLayout(new BoxLayout(fiberPane,BoxLayout.Y_AXIS));
	 
	// Selected at start to agree with vcatCommonFiberRouting; both buttons report to
	// actionPerformed, which rewrites every row when the mode changes.
	fiberPane.add(commonFiberRB = new JRadioButton("Common Fiber Routing", true));
	commonFiberRB.addActionListener(this);
	fiberPane.add(independentFiberRB = new JRadioButton("Split Routing"));   
	independentFiberRB.addActionListener(this);
	routing = new ButtonGroup();
	routing.add(commonFiberRB);
	routing.add(independentFiberRB);
	fiberPane.setBorder(BorderFactory.createTitledBorder(""));
  	mainPane.add(fiberPane);
  	mainPane.add(Box.createHorizontalStrut(15));
  	
  	// revalidateData hides this unless split routing is allowed and the source is an FCMR or
  	// CE-1000 POS port; validatePage passes its state to the VCAT circuit's setExtBuffer.
  	extendedBufferChBx = new JCheckBox("Use Extended Buffer");
  	mainPane.add(extendedBufferChBx);
  	
    add(mainPane);    
    add(Box.createVerticalStrut(5)); 
    
    add(new JLabel("Member Preferences") );
    add(Box.createVerticalStrut(5));
    
    // table - settings panel
    JPanel result = new JPanel();
	result.setLayout(new BoxLayout(result,BoxLayout.X_AXIS));
	result.setAlignmentX(Component.LEFT_ALIGNMENT);

	// The table is backed by the inner MemTableModel, so edits go through its setValueAt and keep
	// driMemCount and the diversity column in step.
	tbModel = new MemTableModel();
	table = new UTable(tbModel);
	Dimension d = new Dimension(300,150);
	table.setPreferredScrollableViewportSize(d);
	UScrollPane sp = new UScrollPane(table);
	sp.setAlignmentY(Component.TOP_ALIGNMENT);
	result.add(sp);		   		    
	result.add(Box.createHorizontalStrut(10));
        
	//Jpanel settings
	JPanel pnSettings = new JPanel();
	pnSettings.setLayout(new BoxLayout(pnSettings,BoxLayout.Y_AXIS));
	TitledBorder t1 = BorderFactory.createTitledBorder("Set Preferences for all Members");
	Border newBorder = BorderFactory.createTitledBorder(t1);               
	pnSettings.setBorder(newBorder);            
	pnSettings.setAlignmentY(Component.TOP_ALIGNMENT);
        
	// Built with all four protection choices; actionPerformed applies the picked choice to every
	// row.
	protectAllCB  = new UComboBox(protectionChoices);                
	protectAllCB.addActionListener(this);
	protectAllCB.setAlignmentX(Component.LEFT_ALIGNMENT);
               
	// Applies one diversity choice to every row of protection type 0; it is enabled only in split
	// mode.
	diversePathAllCB = new UComboBox(nodeDiverseOptions);                
	diversePathAllCB.addActionListener(this);
	diversePathAllCB.setAlignmentX(Component.LEFT_ALIGNMENT);
                          
	JLabel pl = new JLabel("Protection:");
	pl.setAlignmentX(Component.LEFT_ALIGNMENT);
	pnSettings.add(pl);
 	pnSettings.add(protectAllCB);
    pnSettings.add(Box.createVerticalStrut(10));
                
    JLabel npl = new JLabel("Node-Diverse Path:");
    npl.setAlignmentX(Component.LEFT_ALIGNMENT);
	pnSettings.add(npl);
	pnSettings.add(diversePathAllCB);
	        	
	result.add(pnSettings);
		
	result.add(Box.createHorizontalGlue());
	add(result);
		
	add(Box.createVerticalStrut(5));  
	  
    //---------------------------------------
    // init mem table: member ids 1..256

	availableMemIds = new Integer[256];
    // Index i holds i+1, e.g. availableMemIds[0] is 1 and availableMemIds[255] is 256, which
    // matches the 1..256 range enforced by validatePage.
    for (int i =0; i<256; i++){
		availableMemIds[i] =new Integer(i+1);					 
		 
    }	
}

/**
 * Circuit facts come from the owning dialog on each call, so the table size and member bandwidth
 * follow the dialog's current settings.
 */
protected int getVcatTxMembers()
{
	return (getAbstractCktDlg().getVcatTxMembers());
}


protected INetCircuit getCircuit()
{
	return (getAbstractCktDlg().getCircuit());
}

protected CircuitCreatInfo getCircuitInfo()
{
	return (getAbstractCktDlg().getCircuitInfo());
}

protected int getCircuitType()
{
	return (getAbstractCktDlg().getCircuitType());
}

protected int getCircuitSize()
{
	return (getAbstractCktDlg().getCircuitSize());
}

/**
 * Reflects the field, which stateChanged and revalidateData keep in step with the checkbox.
 */
protected boolean isAutoRoute()
{
	return autoRoute;
}

/**
 * @return Returns the pca.
 */
public boolean isPca() {
	return pca;
}
/**
 * @param pca is set to pca.
 */
public void setPca(boolean pca) {
	this.pca = pca;
}

public boolean isPathProt() {
	return pathProt;
}

public void setPathProt(boolean pathProt) {
	this.pathProt = pathProt;
}

public boolean isRrbc() {
	return rrbc;
}

public boolean isUrn() {
	return urn;
}


public boolean isVcatCommonFiberRouting() {
	return vcatCommonFiberRouting;
}

public void setVcatCommonFiberRouting(boolean vcatCommonFiberRouting) {
	this.vcatCommonFiberRouting = vcatCommonFiberRouting;
}
/**
 * @return Returns the routePrefs.
 */
public RoutePrefs getRoutePrefs() {
	// Lazily creates defaults of path protection 0 and diversity option 1; the first call is made
	// by the constructor.
	if (routePrefs==null)
	  {
		routePrefs = new RoutePrefs();
        routePrefs.setPathProt(0);              
        routePrefs.setDiversityOption(1);
                     
	  }
	   
	return routePrefs;
}

/**
 * @param routePrefs set Route Prefs.
 */
public void setRoutePrefs(RoutePrefs routePrefs) {
		// A null argument is ignored, so routePrefs never goes from set to null through this
		// setter.
		if (routePrefs!=null)
		          this.routePrefs = routePrefs;
}

/**
 * Returns the live member row list published by validatePage, or null if validatePage has not yet
 * run.
 */
public ArrayList getVcatMemberPrefs() {
	return vcatMemberPrefs;
}

public void enteringPane()
{	// determine mode based on src, dst node
    // Reference comparison of the node objects returned by the dialog; the result is stored before
    // the superclass runs so later steps can read it.
    sameNode = getAbstractCktDlg().getSourceNode() == getAbstractCktDlg().getDestNode();
	super.enteringPane();
	// Sets Next/Finish from the current checkbox states each time the pane is shown.
	syncButtons();
}

public boolean handleBack()
{
	try
	{
		// Discards the destination before leaving; a failure is logged and reported, but going
		// back still proceeds.
		getAbstractCktDlg().deleteDestination();	// abandon unsaved changes
	}
	catch (Exception ex)
	{
		db.printStackTrace(ex);
		ErrorMsg.displayError(this,NEMC.EID_DELETE_DESTINATION_FAILED);
	}
	return super.handleBack();
}

protected String getNextPaneName()
{
	// Required nodes/spans lead to the constraints pane; without them, low-order circuits go to
	// the dialog's LO pane and the rest go to route review.
	if (!urn)
	{
		if (getAbstractCktDlg().isLoCkt())
			return (AbstractCircuitDialog.WZPANE_GET_LO);
		else return ("Route Review/Edit");
	}
	else return ("Circuit Constraints For Automatic Routing");
}

public void validatePage()throws Exception 
{
	db.fine("validatePage()");
		
	// Commits any cell still being edited so the checks below see the typed value.
	stopTableCellEditing();
	// Runs before the row checks, so the warnings appear even when a later check throws.
	checkWarningRequired();
		
   //check the member table data
   Iterator tableIter = tbModel.tabData.iterator();
   // Member numbers already seen; a repeat, e.g. rows numbered 1, 2, 1, makes the third row throw.
   Set memIds = new HashSet();                   // to keep/check uniqueness
   VcatMemberTableData tableData;
    while(tableIter.hasNext()) 
    {   
        tableData= (VcatMemberTableData) tableIter.next();
        //get member Id
        Integer memberNumber = tableData.memberNumber;
        // A null number means the row was never given one; validation stops at the first such row.
        if (memberNumber ==null)
        	throw new Exception("Please specify a member number");
       
        if (db.on()) {
			db.println("validatePage(): current member # is: " + memberNumber);
		} 
        
        // Rejects numbers outside 1..256 such as 0 or 257.
        if( (memberNumber.intValue()<1 ) || (memberNumber.intValue()> 256) )  {                                    
	         throw new Exception("Member numbers have to be in the range 1 to 256 ");                                                
	    }                  
	                                                       
	    if(memIds.contains(memberNumber))  {                                       
	         throw new Exception("Member numbers have to be unique");
	    }                
	    memIds.add(memberNumber); 
	            
	     // check if name is not too long
	      if(tableData.memberName.length() > MEM_CKT_NAME_LEN)
	      	throw new Exception("Member circuit name is too long (max " + MEM_CKT_NAME_LEN + ")");          	  
    }
	   // copy all the checkbox/radio button settings into member fields ---------
       autoRoute = autoRouteCB.isSelected();
	   // Checkbox and radio states are copied only after every row has passed, so a failed check
	   // leaves the previous fields as they were.
	   rrbc = rrbcCB.isSelected();
	   urn = urnCB.isSelected();
	   if (commonFiberRB.isSelected())
	       vcatCommonFiberRouting=true;
	   else 
	      vcatCommonFiberRouting = false;  	
	   // log to prefs
	   prefs.setBoolean(PREF_PATH, PREF_URN,  urnCB.isSelected());
	   // Stored from the checkboxes themselves, so forced states such as URN locked on for DRI are
	   // saved too.
	   prefs.setBoolean(PREF_PATH, PREF_RRBC, rrbcCB.isSelected());
	         
	 if (db.on()) {
	            if(memberCktList != null){
	                   db.println("validatePage():MemberCktList size is:"+ memberCktList.size());
	            } else {
		   		            db.println("ValidatePage():MemberCktList is null");
		   	        }
	 }
	         
	         // populate member prefs   
	              
	  vcatMemberPrefs = tbModel.tabData;        	
	  // A fresh RoutePrefs replaces the previous one on every call, so repeated validation does
	  // not accumulate groups.
	  routePrefs = new RoutePrefs(false);
	  routePrefs.setCircuitType(getCircuitType());
	  
	  // The forward direction runs from the source element, plus the alternate source when one
	  // exists, to the destination and optional alternate destination set on srcDropPrefs.
	  routePrefs.setSrc(getAbstractCktDlg().getSource().getNetElement());
	  if (getAbstractCktDlg().getAltSource() !=null)
		     routePrefs.setSecSrc(getAbstractCktDlg().getAltSource().getNetElement());
		
	  DropPrefs srcDropPrefs = new DropPrefs(routePrefs);
	  srcDropPrefs.setCommonFiber(vcatCommonFiberRouting);
		 	
	  srcDropPrefs.setDrop(getAbstractCktDlg().getDest().getNetElement());
	  if (getAbstractCktDlg().getAltDest() !=null)
			srcDropPrefs.setSecondaryDrop(getAbstractCktDlg().getAltDest().getNetElement());
		

	  // In common-fiber mode at most one group per protection type is created and reused for later
	  // members of that type.
	  MemberGroupPrefs fullyProt = null;
	  MemberGroupPrefs pcaGroup = null;
	  MemberGroupPrefs unprot = null;
	  MemberPrefs memPref = null;
		
	  int numFullyProt = 0;    
	  int numPCA = 0;        
	  int numUnprot = 0;
	  int counter = 0;
	  // Reset here so the value reflects only the groups built in this call.
	  pathProt = false;
			
	 // Common fiber: members are grouped by protection type, each group counting its members, e.g.
	 // rows 6, 6, 2 give a fully protected group of 2 and an unprotected group of 1.
	 if (vcatCommonFiberRouting)
	 {	        
		for(Iterator iter =  vcatMemberPrefs.iterator(); iter.hasNext();)
		{     	          	
		   VcatMemberTableData tableRow = (VcatMemberTableData) iter.next();         
		   // Row i is paired with member circuit i, so memberCktList must hold at least as many
		   // circuits as there are rows.
		   INetCircuit member = (INetCircuit)memberCktList.get(counter);
		   // set flag 
		  	
		   if (counter==0)
		    {
		       // Only the first row decides the pca flag; later PCA rows do not change it.
		       if (tableRow.protectionType == 4)
		        pca = true;
		      else
		        pca = false;
		    }
		    // Types 2, 4 and 6 are handled; any other type falls to default and gets no group and
		    // no changes to its member circuit.
		    switch (tableRow.protectionType)
		    {
		        // Unprotected members: the first one creates the group and its member prefs, later
		        // ones only raise the group's member count.
		        case 2:
		       // unprotected: create member group
		        if (unprot==null)
		         {
		            unprot = new MemberGroupPrefs(srcDropPrefs);
		            //set member bandwidth
					unprot.setMemberBandwidth(getCircuitSize());
		            // increase member count
		            numUnprot ++;
		            // Each call overwrites the count, so after the loop it equals the number of
		            // unprotected rows.
		            unprot.setMemberCount(numUnprot);
		            // create member preferences
					memPref = unprot.getMemberPrefs();
		            memPref.setPathProtection(tableRow.protectionType);
		            memPref.setDir(3);
					// In common-fiber mode the member id is the zero-based row index of the first
					// member in the group, not its member number.
					memPref.setMemberId(counter);
		         }
		         else
		         {
		            numUnprot ++;
		            unprot.setMemberCount(numUnprot);
		         }
		       //populate member circuit
			    member.setCircuitName(tableRow.memberName);
			    member.setMemberNumber(tableRow.memberNumber);
			    // Every member of the group receives the group's single member prefs object.
			    member.setMemberPrefs(unprot.getMemberPrefs());
			    break;
			// PCA members share one group in the same way; numPCA doubles as the flag for whether
			// the group exists.
			case 4:
                // create PCA group
                if (numPCA ==0)
                {
		            pcaGroup = new MemberGroupPrefs(srcDropPrefs);
		            //set member bandwidth
					pcaGroup.setMemberBandwidth(getCircuitSize());
		            // increase member count
		            numPCA ++;
		            pcaGroup.setMemberCount(numPCA);
		            // create member preferences
					memPref = pcaGroup.getMemberPrefs();
		            memPref.setPathProtection(tableRow.protectionType);
		            memPref.setDir(3);
				    memPref.setMemberId(counter);
		         }
		       else {       numPCA ++;
		                     pcaGroup.setMemberCount(numPCA);
		             }
					//populate member circuit
					member.setCircuitName(tableRow.memberName);
					member.setMemberNumber(tableRow.memberNumber);
					member.setMemberPrefs(pcaGroup.getMemberPrefs());         
					    
		            
		         break;    
			// fully protected
			case 6:                                               
			         // create member group
                if (numFullyProt ==0)
                {
		            // Fully protected members (type 6) share one group; numFullyProt plays the
		            // same role as numPCA above.
		            fullyProt = new MemberGroupPrefs(srcDropPrefs);
		            //set member bandwidth
					fullyProt.setMemberBandwidth(getCircuitSize());
		            // increase member count
		            numFullyProt ++;
		            fullyProt.setMemberCount(numFullyProt);
		            // create member preferences
					memPref = fullyProt.getMemberPrefs();
		            memPref.setPathProtection(tableRow.protectionType);
		            memPref.setDir(3);
				    memPref.setMemberId(counter);
		         }      
		      else {       numFullyProt ++;
			   		       fullyProt.setMemberCount(numFullyProt);
			       }
						//populate member circuit
						member.setCircuitName(tableRow.memberName);
						member.setMemberNumber(tableRow.memberNumber);
						member.setMemberPrefs(fullyProt.getMemberPrefs());                                         
			 
			 	break;
					
			 // Types 0 (split-mode fully protected) and 5 (DRI) reach here and are skipped.
			 default:
		  	   break;
		    } // end switch
		    // Advances in step with the row iterator so each row keeps its own member circuit.
		    counter++;
		} // end loop for group
			// add created group Prefs
			if (fullyProt != null) {  
				 // Groups are added in the order fully protected, PCA, unprotected; pathProt ends
				 // true only when no PCA or unprotected group follows.
				 srcDropPrefs.addMemberGroupPrefs(fullyProt);
				 pathProt = true;
			 } 
			 
		 if (pcaGroup != null) {
				// Any PCA group clears pathProt even when a fully protected group was added first.
				srcDropPrefs.addMemberGroupPrefs(pcaGroup);
				pathProt = false;  
		 }
		 if (unprot != null)  {   
                srcDropPrefs.addMemberGroupPrefs(unprot); 
                pathProt = false;
		 }        		
			
			
	///////  For split routing 	///////
		} else {
			
				// Split routing: every member gets its own group of count 1, so each row is routed
				// with its own protection and diversity.
				for(Iterator iter =  vcatMemberPrefs.iterator(); iter.hasNext();)
				{	
					VcatMemberTableData tableRow = (VcatMemberTableData) iter.next();
	               // Same row-to-circuit pairing by position as in the common-fiber loop.
	               INetCircuit member = (INetCircuit)memberCktList.get(counter);
	               // create individual member group
		            MemberGroupPrefs memGroup = new MemberGroupPrefs(srcDropPrefs);
		            //set member bandwidth
					memGroup.setMemberBandwidth(getCircuitSize());
		            // increase member count
		            memGroup.setMemberCount(1);
		            // create member preferences
					memPref = memGroup.getMemberPrefs();
		            memPref.setPathProtection(tableRow.protectionType);
		            memPref.setDir(3);
				    // Unlike common-fiber mode, the member id here is the row's member number.
				    memPref.setMemberId(tableRow.memberNumber);
				    // Option 0 stands for "N/A", so no diversity is set and the member prefs keep
				    // whatever value they had.
				    if (tableRow.nodeDiverseOption !=0)
				       {
				          memPref.setDiversityOption(tableRow.nodeDiverseOption);
				       }
		         
				    //populate member circuit
				    member.setCircuitName(tableRow.memberName);     
				    member.setMemberNumber(tableRow.memberNumber);
				    member.setMemberPrefs(memGroup.getMemberPrefs());
				    // Groups are appended in row order, one per member.
				    srcDropPrefs.addMemberGroupPrefs(memGroup);
				    
				    //increase counter (to access ckt list)
				    counter++;
				} // end loop for group

		}
			//add src drop prefs to route prefs
			routePrefs.setFwdDropPrefs(srcDropPrefs);
	        
			((NetVcatCircuit)getAbstractCktDlg().ckt).setExtBuffer(extendedBufferChBx.isSelected());
	     	// Exceptions from adding or routing the circuit propagate out of validatePage
	     	// unchanged.
	     	try {	
			  addOrRouteNewCircuit();
			} catch (Exception ex) {
				throw ex; // bubble up error
			}
	    
		     
}

/**
 * Replaces the destination of the circuit unless required nodes/spans are used.
 */
protected void addOrRouteNewCircuit() throws Exception
{
	// With required nodes/spans the destination is left alone; otherwise it is deleted and, for
	// circuits that are not low-order, added again with argument true.
	if (!urn)
	{        
		getAbstractCktDlg().deleteDestination();	// abandon unsaved changes
		if (db.on()) {
			db.println("validatePage: deleteDestination() worked");
		} 	
		if (!getAbstractCktDlg().isLoCkt())
		{
		    getAbstractCktDlg().addDestination(true);
		    if (db.on()) {
			    db.println("validatePage: addDestination(true) worked");
		    } 	
		}
	}
}    
 
/**
 * Resets the pane from current dialog state: checkbox defaults, table size, column editors,
 * same-node and split-routing limits, extended buffer visibility and the member circuit list;
 * actionPerformed, validatePage and the cell editors rely on what it creates.
 */
public void revalidateData() 
{
         db.fine("rvalidateData");
         // Re-reads defaults, so user choices for auto-route, URN and RRBC made before leaving the
         // pane are replaced.
         autoRouteCB.init();
         autoRoute = autoRouteCB.getDefaultAutoRoute();
         urn  = autoRouteCB.getDefaultUrn();
         rrbc = autoRouteCB.getDefaultRrbc(); 
        
        //set up checkboxes and radiobutton
        urnCB.setSelected(urn);
        rrbcCB.setSelected(rrbc); 
        // Cleared on every pass; this method never sets it back to true.
        disableURN =false;
       
        //set up table
        int tableSize = tbModel.tabData.size();
        
        // Adds default rows for the missing members, e.g. 2 rows and 4 transmit members add rows
        // numbered 3 and 4, named "" and fully protected (type 6).
        if (tableSize < getVcatTxMembers()) {
           	 if (db.on()) {
        		db.println("revalidateData(): Member table size increased");
        	 } 
           	 for (int i = tableSize; i < getVcatTxMembers(); i++) { 
          		// Numbers come from availableMemIds by position, so row i defaults to member
          		// number i+1.
          		tbModel.tabData.add(new VcatMemberTableData(availableMemIds[i].intValue(),"", 6));
        	} 
           // Structure change makes the table rebuild its columns, which is why the editors below
           // are installed after resizing.
           tbModel.fireTableStructureChanged();           
        }
        
        
        tableSize = tbModel.tabData.size();
        
        // Shrinks from the end, keeping the first rows and their edits.
        if (tableSize > getVcatTxMembers()){
        	if (db.on()) {
        		db.println("revalidateData(): Member table size decreased");
        	 } 
        	int numRowsToDelete= tableSize - getVcatTxMembers();
            while (numRowsToDelete >0)  {
            	  // Example: 5 rows and 3 members give numRowsToDelete 2, removing index 4 and
            	  // then index 3.
            	  tbModel.tabData.remove(getVcatTxMembers()+(--numRowsToDelete));
            }
         tbModel.fireTableStructureChanged(); 
         
         }
        
    	TableColumn col = null;
    	TableColumnModel tcModel = null;
    	// setting up member Id column    	
    	tcModel = table.getColumnModel();
        // Member numbers are edited through a combo of 1..256, which limits entries to that range.
        col = tcModel.getColumn(0);
        
        memIdsCB = new JComboBox(availableMemIds);
                
        col.setCellEditor(new DefaultCellEditor(memIdsCB));
        // Width changes are relative to the current preferred width, so they add up if this method
        // runs again on the same columns.
        col.setPreferredWidth(col.getPreferredWidth()-15);
        
        // Setting up protection
        col = tcModel.getColumn(2);
 		// Recreated with all four choices on each call; the common-fiber branch below removes DRI
 		// again when needed.
 		protectionCB = new JComboBox(protectionChoices);            
 		protectionCB.setAlignmentY(Component.TOP_ALIGNMENT);            
        col.setCellEditor(new DefaultCellEditor(protectionCB));
        col.setPreferredWidth(col.getPreferredWidth()+25);   
        
       // Setting node diverse
        col = tcModel.getColumn(3);
        // Diversity editor; isCellEditable still decides whether a given row's cell can be edited.
        nodeDiverseCB = new JComboBox(nodeDiverseOptions);
        col.setCellEditor(new DefaultCellEditor(nodeDiverseCB));
        col.setPreferredWidth(col.getPreferredWidth()+40);
          
        
                
       // special case - intra-node src-dst = same node
	    if (sameNode)
	    {
	    	// Same source and destination node: auto-routing is forced on, and URN and RRBC are
	    	// cleared and disabled, with the fields following the checkboxes.
	    	autoRoute = true;
	    	autoRouteCB.setSelected(autoRoute);
	    	autoRouteCB.setEnabled(autoRouteCB.isSelected());
	    	urnCB.setSelected(false);
	    	urnCB.setEnabled(false);
	    	urn=urnCB.isSelected();
	    	rrbcCB.setSelected(false);
	    	rrbcCB.setEnabled(false);
	    	rrbc=rrbcCB.isSelected();
	    	db.fine("revalidateData(): same node AutoRoute selected+disabled");
	           	
	    } else
	    {
	       // Multi-node circuits keep the default auto-route choice; without auto-routing, URN and
	       // RRBC are cleared and locked.
	       autoRouteCB.setSelected(autoRoute);
	       autoRouteCB.setEnabled(true);
	       db.fine("revalidateData(): multi node : AutoRoute " + autoRoute);
	       if (!autoRoute)
	       {
	    	   urnCB.setSelected(false);
	    	   urnCB.setEnabled(false);
	    	   urn=false;
	    	   rrbcCB.setSelected(false);
	    	   rrbcCB.setEnabled(false);
	    	   rrbc=false;	
	       }  
	     
	    }   
	    // check if common fiber is required and adjust accordingly          
	    if (!((NetVcatCircuit)getAbstractCktDlg().ckt).isSplitRoutingAllowed())
	    {
	      // Circuits that cannot be split get common fiber forced and both routing buttons locked,
	      // with the extended buffer hidden.
	      independentFiberRB.setEnabled(false);
	      commonFiberRB.setEnabled(false);
	      commonFiberRB.setSelected(true);
	      extendedBufferChBx.setVisible(false);
	            
	    } else {
	            
	         independentFiberRB.setEnabled(true);
	         commonFiberRB.setEnabled(true);   
	         // The source end's equipment type decides whether the extended buffer checkbox is
	         // shown.
	         INetCircuitEnd src = getAbstractCktDlg().getSource();
	            
	         try {
	                  IEntityModel eqMdl =  src.getEntityModel();
	                         
	                  // Compares the type code with the FCMR and CE-1000 POS port constants.
	                  isFcmrPort = (eqMdl.getEqType() == eEqType._FCMR_PORT);         
	                  isCe1000Port = (eqMdl.getEqType() == eEqType._CE_1000_POS_PORT);
	            	  // Other ports hide the checkbox; these two show it disabled, and the routing
	            	  // buttons then set or clear it.
	            	  if (!isFcmrPort && !isCe1000Port){
	            		  extendedBufferChBx.setVisible(false);
	            	  } else {
	            		  extendedBufferChBx.setVisible(true);
	            		  extendedBufferChBx.setEnabled(false);
	            	  }
	          
		                
	            }catch (Exception ex){
		             // On failure both port flags keep their previous values and the checkbox
		             // visibility is left unchanged.
		             db.println("Exception during FCMR port check; remaining false.");
		             db.printStackTrace(ex);
		                
	            }
	                    
	      }
	    
	      //common/split routing group 
	      if (independentFiberRB.isSelected()){   
	    	  // Set-for-all diversity is usable only in split mode.
	    	  diversePathAllCB.setEnabled(true);
		}
		else
		{ 
		    // In common-fiber mode DRI (index 3) is removed from both protection combos when
		    // present.
		    diversePathAllCB.setEnabled(false);
		    // removing DRI protection choice from  table & protection combo boxes
		    if (protectionCB.getItemCount()>3) 
		       protectionCB.removeItemAt(3);
		    if (protectAllCB.getItemCount()>3)
		       protectAllCB.removeItemAt(3);       
		    
		    
		}   
		
		// Loaded last, after the table has been sized; validatePage pairs these circuits with
		// table rows by position.
		memberCktList = ((NetVcatCircuit)(getAbstractCktDlg().ckt)).getAllMemberCircuits();
}
    
    
    /**
     * Two summary rows for the wizard's status area: the auto-route checkbox's text and the
     * routing type.
     */
    protected JComponent getStatusComponent()
    {
        ArrayList statusData = new ArrayList();                                                                       
        String grStatus =autoRouteCB.toString(); 
        statusData.add(new String[] {"Routing: ", grStatus});
        String typeStatus = commonFiberRB.isSelected() ? "common fiber":"split routed";
        statusData.add(new String[] {"Type: ",typeStatus  }); 
        return getGridPanel(statusData);
    }
    
    /**
     * Handles the set-for-all protection combo, both routing radio buttons and the set-for-all
     * diversity combo; each branch first commits any open cell edit so row changes are not
     * overwritten by it.
     */
    public void actionPerformed(ActionEvent e)
    {
    	Object source = e.getSource();
        int diverseIdx = -1;
         // do if protected all combo is selected
        	if ((source == protectAllCB))
        	{        		
        		// Commits the open cell editor so its pending value does not overwrite the bulk
        		// change.
        		stopTableCellEditing();
    	    	int protIdx = protectAllCB.getSelectedIndex();
    	    	
    	    	// Reference check against the same array entry: "Fully Protected" in split mode
    	    	// picks "Desired" (index 1) as the diversity for rows.
    	    	if (protectionChoices[protIdx]==protectionChoices[0] 
    	              && independentFiberRB.isSelected()){
    	    		  diverseIdx = 1;
    	    		  
    	    	}
    	        // Each row goes through setValueAt, which also updates driMemCount and the URN
    	        // checkbox when DRI is gained or lost.
    	        for(int j=0; j<tbModel.tabData.size(); j++) { 
    	        	int oldProt = ((VcatMemberTableData)tbModel.tabData.get(j)).protectionType;
    	        	// setValueAt on COL2 also resets the diversity, to "Desired" for type 0 and
    	        	// "N/A" otherwise.
    	        	tbModel.setValueAt(protectionChoices[protIdx],j, COL2);
    	        	
    	        	// keep the diverse path of members previously of type 0
                	if (oldProt != 0){
    	        	  // Rows whose old type was not 0 then get "Desired" or "N/A" again from
    	        	  // diverseIdx; rows that were type 0 keep what the COL2 assignment set.
    	        	  if (diverseIdx>=0){
    	        		 tbModel.setValueAt(nodeDiverseOptions[diverseIdx], j, COL3);
    	           }else
    	        	   tbModel.setValueAt(nodeDiverseOptions[3], j, COL3);
    	          }
                	
    	       }
    	        // Refreshes every row at once after the per-cell updates.
    	        tbModel.fireTableDataChanged();
    	        
    	        // Picking DRI makes every row DRI, otherwise none are, so the count is set
    	        // outright and replaces the per-row adjustments.
    	        if (protectionChoices[protIdx] == protectionChoices[3]){
    	    	  driMemCount = tbModel.tabData.size();
    	        }else
    	    	  driMemCount = 0;  
        	      
        	} else
        		 { 
        		 // common routing button
        		if ((source== commonFiberRB) && commonFiberRB.isSelected())
        			{
        			// Switching to common fiber: split-mode fully protected (0) and DRI (5) rows
        			// become type 6, and every row's diversity becomes "N/A" (0).
        			stopTableCellEditing();
            	    for(int j=0; j<tbModel.tabData.size(); j++) 
            	    { 
            	    	
            	        	VcatMemberTableData vTemp = (VcatMemberTableData)tbModel.tabData.get(j);
            	        	int prot = vTemp.protectionType;
            	        	// Type 0 exists only in split mode; common fiber uses 6 for fully
            	        	// protected.
            	        	if(prot == 0)
            	        	{
            	        		// set it to fully protected
            	        		vTemp.protectionType = 6;
            	        	}
            	        	else if( prot == 5)
            	        	{
            	        		// Each DRI row converted lowers driMemCount, which ends at 0 once
            	        		// all are gone.
            	        		vTemp.protectionType = 6;
            	        		driMemCount--;
            	        	}
                        	
            	        	// Diversity is not editable in common-fiber mode, so it is cleared for
            	        	// every row.
            	        	vTemp.nodeDiverseOption = 0;
            	    }
            	    tbModel.fireTableDataChanged();
            	    
            	    // disable the diverse path selection for all members
            	    diversePathAllCB.setEnabled(false);
            	    
            	    // uncheck buffer checkbox
					if ((isFcmrPort || isCe1000Port) && extendedBufferChBx.isVisible()){
						extendedBufferChBx.setSelected(false);
					}
            	    
				    // Releases the DRI lock on URN when no DRI rows remain, but only while
				    // auto-routing is on.
				    if (autoRouteCB.isSelected())
				    	updateUrnForDri();

                   // remove the DRI option from the combo boxes       	        	        	 
        	        if (protectionCB.getItemCount()>3) 
        	           protectionCB.removeItemAt(3);
        	        // Relies on revalidateData having created protectionCB; DRI is at index 3 in
        	        // both combos.
        	        if (protectAllCB.getItemCount()>3)
        	           protectAllCB.removeItemAt(3);       
        	        
        	         
        		} else
        			{ // split routing radio button section
        			 if ( (source==independentFiberRB) && independentFiberRB.isSelected())
        			 {
        				 // Switching to split routing: common-fiber fully protected rows (6)
        				 // become type 0, and every row's diversity is set to "Desired" (2).
        				 stopTableCellEditing();
        				 for(int j=0; j<tbModel.tabData.size(); j++) 
        			    { 
        			    	
        			        	VcatMemberTableData vTemp = (VcatMemberTableData)tbModel.tabData.get(j);
        			        	int prot = vTemp.protectionType;
        			        	// Only type 6 is converted; PCA and unprotected rows keep their
        			        	// type but still get the diversity value.
        			        	if(prot == 6)
        			        	{
        			        		// set it to fully protected
        			        		vTemp.protectionType = 0;
        			        	}
        			        	    			        
        			        	// Applied to every row, though isCellEditable lets users change it
        			        	// only for types 0 and 6.
        			        	vTemp.nodeDiverseOption = 2;
        			    }
        			    tbModel.fireTableDataChanged();
        			    
        			    //enable select diversity for all
        			    diversePathAllCB.setEnabled(true);
        			    
        			    // Select buffer checkbox for applicable ports
						if ((isFcmrPort || isCe1000Port) && extendedBufferChBx.isVisible()){
							  // On FCMR or CE-1000 POS sources, split routing turns the extended
							  // buffer on.
							  extendedBufferChBx.setSelected(true);
						}
        			    
	        			// insert the DRI item in the protectAllCB & protection combo boxes if missing       	        	        	 
	        	        if (protectionCB.getItemCount()==3) 
	        	           protectionCB.addItem(protectionChoices[3]);
	        	        // Restores DRI at index 3 when a combo has only the three common-fiber
	        	        // choices.
	        	        if (protectAllCB.getItemCount()==3)
	        	           protectAllCB.addItem(protectionChoices[3]);	
        		     }
        			 else { 
        				 if ((source== diversePathAllCB))
        				 {
        					 // Applies the chosen diversity to rows of type 0 only; other rows
        					 // keep their value.
        					 stopTableCellEditing();
         	        		 int dIndex = diversePathAllCB.getSelectedIndex(); 
         	        		 int memId = -1;
         	        		 for(int j=0; j<tbModel.tabData.size(); j++) 
         	        		 { 
         	        			 VcatMemberTableData vTemp = (VcatMemberTableData)tbModel.tabData.get(j);
         	        			 // Type 0 exists only in split mode, where this combo is enabled.
         	        			 if (vTemp.protectionType==0)
         	        			 {	 
         	        			 tbModel.setValueAt(nodeDiverseOptions[dIndex], j, COL3);
         	        		    }
         	        		 }
         	        		 tbModel.fireTableDataChanged();
                                     
        			}}}}
    } // end action performed
    
    
    /**
     * Shows at most one fully-protected warning, only in common-fiber mode, and at most one PCA
     * warning per call, however many rows match.
     */
    private void checkWarningRequired()
	{        
    	boolean fullyProtWarned = false;
    	boolean pcaProtWarned = false;
		for(Iterator iter =  tbModel.tabData.iterator(); iter.hasNext();)
		{          
		   VcatMemberTableData tableRow = (VcatMemberTableData) iter.next();
			// Type 6 with common fiber routing triggers the line-protection warning.
			if (!fullyProtWarned && commonFiberRB.isSelected() && 
					       tableRow.protectionType == 6)
			{
                // check the db preference and warn
				IgnorableDialog.infoDialog(this, FULLY_PROT_WARN_MSG, 
							VCAT_TITLE, PREF_FULLY_PROT_VALUE, 
							PREF_FULLY_PROT_DESCR);
                fullyProtWarned=true;
			} 
			// Any PCA row triggers the dialog's PCA warning, whichever routing mode is selected.
			if (!pcaProtWarned  && tableRow.protectionType == 4)
			{
	           // check pref and warn
				IgnorableDialog.infoDialog(this, getAbstractCktDlg().getPcaWarningMsg(), 
							"PCA Circuit Creation", "warnPca", 
							"CircuitCreation: PCA Circuits are unprotected");
				pcaProtWarned=true;
			}
		}
	} 
        
    /** 
    * ChangeListener implementation.
    */
    public void stateChanged(ChangeEvent e)
    {
    	// Keeps urn, rrbc and autoRoute in step with their checkboxes and applies the DRI and
    	// disableURN limits to URN, then re-syncs Next/Finish for any source.
    	Object source = e.getSource();
    	if (source == autoRouteCB)
    	{        
    		autoRoute = autoRouteCB.isSelected();
    		if (!autoRoute){
    			urnCB.setSelected(false);
    			rrbcCB.setSelected(false);
    		}
    		urnCB.setEnabled(autoRoute);
    		rrbcCB.setEnabled(autoRoute);
             
    		// With DRI members present, auto-routing requires URN, so it is checked and locked.
    		if (autoRoute && driMemCount >0)
    		{
    			urnCB.setSelected(true);
    			urnCB.setEnabled(false);
    		}
    		
            // Applied last, so it overrides the DRI rule above.
            if (disableURN) {
            	urnCB.setSelected(false);
        		urnCB.setEnabled(false);	
            } 
            db.fine("stateChanged: autoRouteCB is " + autoRoute);
    	} 
    		else
    		{ 
    		  if (source == urnCB)
    		  {
    		     urn = urnCB.isSelected();                   
    		  } else if
    		    (source == rrbcCB)
    		    {
    		    	rrbc = rrbcCB.isSelected();
    		    }
    		}
    	
    	// Runs for every change, including ones from urnCB and rrbcCB.
    	syncButtons();
    }
    
    /**
     * Next is enabled when auto-routing is off, or when it is on and the circuit is low-order or
     * URN or RRBC is selected; otherwise only Finish is enabled, e.g. auto-route on with both
     * options off on a non-LO circuit.
     */
    protected void syncButtons()
    {	// next is enabled in manual mode or when further panes follow in auto mode,
    	// otherwise finish is enabled
    	
    	boolean enable = !autoRouteCB.isSelected() ||  
    		(autoRouteCB.isSelected() && (
    			(getAbstractCktDlg().isLoCkt()) || urnCB.isSelected() || rrbcCB.isSelected())); 
    	
    	// Next and Finish are always set to opposite states.
    	getAbstractCktDlg().setNextEnabled(enable);
    	getAbstractCktDlg().setFinishEnabled(!enable);
    } 
       
    /**
     * Both 0 and 6 display as "Fully Protected"; unmatched types return null.
     */
    static String getProtectionString(int type)
    {
        switch(type)
        {
            case 0 : return protectionChoices[0];
        	case 4: return protectionChoices[1];                
            case 2: return protectionChoices[2];
            case 5: return protectionChoices[3]; 
            case 6:return protectionChoices[0];
        }
        return null;
    }

    /**
     * "Fully Protected" maps to 6 in common-fiber mode and 0 in split mode, so the radio button
     * state decides the code; unknown strings give -1.
     */
    protected int getProtectionInt(String str)
    {
        if (str.equals(protectionChoices[0]))   
            return commonFiberRB.isSelected()? 6 : 
            	   0;
    	if (str.equals(protectionChoices[1]))   
    		return 4; 
        
        if (str.equals(protectionChoices[2]))
            return 2;

        if (str.equals(protectionChoices[3]))   
                    return 5; 
        return -1;
    }

    /**
     * Help topic for this pane.
     */
    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.CcdVcatRoutePane;
    }
    
    /**
     * To consolidate all editing of table cell before continuing
     * This ensures that all data is set/flushed form the cell
     */
    protected void stopTableCellEditing ()
    {
    	// Commits the editor's value into the model; if stopping throws, the edit is cancelled and
    	// the typed value is lost.
    	if( table!= null && (table.getCellEditor() !=null))
        {
          try {    // stop editing     
            table.getCellEditor().stopCellEditing();
          } catch (Exception exc) {
        	  table.getCellEditor().cancelCellEditing();
          }
          
        }
    }
    
    /**
     * Removes the listeners, preventing them from coming back into the program while unallocated.
     */
    public void removeListeners()
    {
    	// Each detach is guarded because the controls exist only after initPane has run.
    	if (autoRouteCB != null)
    	  autoRouteCB.removeChangeListener(this);
    	
    	if (urnCB != null)
    	  urnCB.removeChangeListener(this);  
    	
    	if (rrbcCB != null)
    	  rrbcCB.removeChangeListener(this);
    	
    	if (protectAllCB != null)
    	  protectAllCB.removeActionListener(this); 
    	if (diversePathAllCB!=null)
    	  diversePathAllCB.removeActionListener(this);
    	    	
    	super.removeListeners();
    }
    
    /**
     * Drops references to the table, prefs and model; clearing vcatMemberPrefs also empties
     * tbModel's row list, since after validatePage they are the same list.
     */
    public void dispose()
    {
    	table = null;
        routePrefs = null;
        tbModel = null;
        if (vcatMemberPrefs!= null)
        {
        	vcatMemberPrefs.clear();
        	vcatMemberPrefs=null;
        }
        super.dispose();
    }
    
	/**
	 * Maps 1, 2, 3 and 0 to Required, Desired, Link Diversity Only and N/A; any other value also
	 * shows as N/A.
	 */
	protected String getDiversityString(int option)
    {
        switch(option)
        {
            case 1 : return nodeDiverseOptions[0];
            case 2 : return nodeDiverseOptions[1];
            case 3 : return nodeDiverseOptions[2];
            case 0 : return nodeDiverseOptions[3];
           
       }
       return nodeDiverseOptions[3];
    }
    
    /**
     * Reverse of getDiversityString; "N/A" and any unknown text give 0.
     */
    protected int getDiversityInt(String iStr)
    {
        if (iStr.equals(nodeDiverseOptions[0]))   
        {   
           return 1;
        } else
        	if (iStr.equals(nodeDiverseOptions[1]))   
            {   
               return 2;
            } else
            	if (iStr.equals(nodeDiverseOptions[2]))   
                {   
                 return 3;
                } else {
        	           return 0;
        	           }       
    }
    /**
     * Table model over tabData; protection and diversity are stored as int codes and converted to
     * and from display strings on each read and write.
     */
    class MemTableModel extends AbstractTableModel
    {
        final String[] columnNames = { "Number", " Name ", "  Protection  ", "Node-Diverse Path" }; 
        /**
         * Row order is significant: validatePage pairs row i with member circuit i.
         */
        ArrayList tabData = new ArrayList();
        
        public MemTableModel()
        {
           
        }
        
        public int getColumnCount() 
        { 
        	 return columnNames.length;
        }
 
        public int getRowCount() 
        { 
        	return tabData.size();
        }
        
        public String getColumnName(int col) 
        {
             return columnNames[col];
        }
 
        /**
         * Converts stored codes to display text; returns null for an empty table and for unknown
         * columns.
         */
        public Object getValueAt(int row, int col) 
        {
        	if (tabData.size()==0)
        	   return null;
      
        	// Copies the list to an array on each call before indexing.
        	Object[] tabTemp = tabData.toArray();	
            switch(col)
            {
            case COL0:
                 return ((VcatMemberTableData)tabTemp[row]).memberNumber;             
            case COL1:
                 return ((VcatMemberTableData)tabTemp[row]).memberName;
            case COL2:
                 return getProtectionString(((VcatMemberTableData)tabTemp[row]).protectionType);
            case COL3:	
	   			 return getDiversityString(((VcatMemberTableData)tabTemp[row]).nodeDiverseOption);		 
            }
            return null;
        }
        

        /**
         * Writes into the row object in place; a protection change also resets diversity and
         * tracks DRI gains and losses.
         */
        public void setValueAt(Object value, int row, int col) 
        {
        	// Rows past the end are ignored instead of throwing.
        	if (row>=tabData.size())
        	   return;
        	
        	VcatMemberTableData tableRow = (VcatMemberTableData)tabData.get(row);
        	switch (col)
        	{
        	  case COL0:             
        		tableRow.memberNumber = (Integer)value;
        		tabData.set(row, tableRow);  // update ArrayList                                    
        		break;    
        	  case COL1:                            
		        tableRow.memberName = (String)value;
		        tabData.set(row, tableRow);                                      
	            break;     
        	  case COL2:
        		// diverse path is Desired for protection type 0, N/A otherwise
        	    int prot = tableRow.protectionType;
        	    // Converted with the current routing mode, so "Fully Protected" stores 6 or 0 as
        	    // the mode dictates.
        	    tableRow.protectionType = getProtectionInt((String)value);
        	    // The recursive COL3 call sets "Desired" for type 0 and "N/A" otherwise, and fires
        	    // its own cell update.
        	    if (tableRow.protectionType == 0)
        		 {
        	    	   setValueAt(nodeDiverseOptions[1], row , COL3);
        	     }
                 else setValueAt(nodeDiverseOptions[3], row , COL3);
                 // driMemCount changes only when the type actually changes, so re-selecting DRI on
                 // a DRI row does not count it twice.
                 if (prot != tableRow.protectionType)
                 {
                		
                	// Leaving DRI lowers the count; entering DRI raises it; either way URN is
                	// re-evaluated while auto-routing is on.
                	if (prot == 5)
                	{
                		driMemCount --;
                		if (autoRouteCB.isSelected())
                		   updateUrnForDri();
                		
                	}
                	else if (tableRow.protectionType == 5)
                     {
                		 // Gaining a DRI member raises the count.
                		 driMemCount ++;
                		 if (autoRouteCB.isSelected())
                	     updateUrnForDri();
                     }
                		
                 } 
                 // The row object was changed in place, so storing it again leaves the list as it
                 // was.
                 tabData.set(row, tableRow);  
                 break;
        	  case COL3:
	        	 // diverse path option  	        
	        	 tableRow.nodeDiverseOption = getDiversityInt((String)value);
		         // Unknown text is stored as 0 (N/A).
		         tabData.set(row, tableRow);				                                               
		         break;
        	}
            // Notifies listeners for the edited cell; the COL2 path also fired a COL3 update
            // through the recursive call.
            fireTableCellUpdated(row, col);
       }

       /**
        * Only the diversity column is restricted: never editable in common-fiber mode, and in
        * split mode only for types 0 and 6.
        */
       public boolean isCellEditable(int row, int col) 
       { 
    	   if (col == COL3)
    	   {
    		   // Can't change Node-diverse path when path is common fiber
    		   if (commonFiberRB.isSelected())
    	      		return false;  
    		    else
    		    { // diverse path is editable only for fully protected members
    		      // Reads the row's stored protection code to decide.
    		      int pType = ((VcatMemberTableData)(tabData.toArray()[row])).protectionType;
    		      if (!((pType == 6) || (pType == 0)))
    		    	return false;
    		      else 
    		        return true;  
    		    }         	
    	   }
    	   else
              return true; 
       }
       
       /**
        * Column 0 is Integer so member numbers are handled as numbers; the other three are String.
        */
       public Class getColumnClass(int col) 
       {
    	   switch(col)
    	   {
    	   	case 0: 
    	   		return Integer.class;
    	   	case 1: 
    	   		return String.class;
    	   	case 2: 
	   			return String.class;
    	   	case 3: 
	   			return String.class;
            default: return Object.class;
	           
    	   }	   
          	   
       }
    
    }
    
	
	/**
	 * Adds the route prefs, the flags and each member row, numbered from 1, to the superclass's
	 * diagnostic text.
	 */
	public String getDiagString()
	{
		StringBuffer sb = new StringBuffer(super.getDiagString());
		sb.append("Route Prefs: " + routePrefs + "\n");
		if (routePrefs!=null)
		  sb.append(routePrefs.prettyString());
		sb.append("PCA: " + pca + "\n");
		sb.append("Path Protected: " + pathProt + "\n");
		sb.append("Review Route Before Creation: " + rrbc + "\n");
		sb.append("Use Required Nodes: " + urn + "\n");
		sb.append("Autoroute: " + autoRoute + "\n");
		sb.append("Common Fiber Routing: " + vcatCommonFiberRouting + "\n");
		sb.append("Member Prefs: " + vcatMemberPrefs + "\n");
		if (vcatMemberPrefs!=null)
		{ 
			sb.append("Size= " + vcatMemberPrefs.size() + "\n");
			for (int i=0; i<vcatMemberPrefs.size(); i++)
			{ sb.append("#" + (i+1) + ": " + vcatMemberPrefs.get(i) + "\n"); }
		}
		return sb.toString();
	}


	/**
	 * Locks URN on while any DRI member exists; otherwise clears it and makes it selectable again.
	 */
	void updateUrnForDri()
	{
		if (driMemCount>0) 
		{
		 urnCB.setSelected(true);
		 urnCB.setEnabled(false);
		
		} else {
			urnCB.setSelected(false);
			urnCB.setEnabled(true);
			
		}
		
	}
	    // -------------------------------------------------------------------------------------------
    
}
