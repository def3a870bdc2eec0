/*
 * Lets the user of a circuit-creation wizard mark map nodes and links as required or excluded
 * routing constraints, shows them on the circuit map, and writes them into the dialog's route
 * preferences before the circuit is routed. Required constraints are RoutingConstraint entries in
 * olm, whose list order gives the "(n)" rank drawn on the map. Exclusions are kept in two
 * index-aligned lists, one of network objects and one of display labels. Map callbacks
 * (nodeSelected, clicked, linkSelected, deselected) pass through setNode and setLink, which record
 * the current selection and enable the buttons; actionPerformed then applies the chosen action.
 * enteringPane resets the selection, adds LAP and XM-end constraints and redraws the map;
 * validatePage stores the preferences, validates, routes and records a status summary.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzStatusPanel;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.OrderedListListener;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard pane for routing constraints. It gets reorder and removal callbacks from olm as an
 * OrderedListListener, and selection changes of the exclusion list as a ListSelectionListener.
 */
public class CcdRouteConstraintPane extends CcdCircuitDesignPane
					 implements OrderedListListener, ListSelectionListener {

    /**
     * Annotation key under which a link's rank string such as "(2)" is stored on its map link;
     * mapConstraints, refreshOrder and addLink set it and entryRemoved removes it.
     */
    static final String RANK = "0"; 
    static final String PREF = "ctc.RouteConstraintPane";

    /**
     * Current map selection. At most one of selectedNode and selectedLink is meant to be active,
     * because nodeSelected and clicked clear the other before setting their own.
     */
    MapNode selectedNode = null;
    /**
     * Always the directional map link returned by circuitMap.getDirectionalMapLink, not
     * necessarily the object the user clicked.
     */
    MapLink selectedLink = null;
    /**
     * Net link in the direction the user chose. setLink may swap it for the reverse link, so it
     * can differ from selectedLink's own user object.
     */
    AbstractNetLink selectedNetLink = null;
    static final String TOP_BORDER = "Selected Node / Link: ";
    static final String RC_LEFT_BORDER = "Required Nodes / Links: ";
    JPanel dispPanel; 
    JTextField dispTF;

    protected INodeModel srcNode;
    protected INodeModel dstNode;

    /**
     * The exclusion list's rows are labels from exclusionListModel, and row i describes element i
     * of exclusionArrayList. Every add or remove must touch both at the same index, because
     * valueChanged, mapConstraints and the Remove handler all index one by the position found in
     * the other.
     */
    JList exclusionList;  
    ArrayList exclusionArrayList;
    DefaultListModel exclusionListModel;
    JPanel exclusionPanel;
    JButton exclusionButton;

    static final String INCLUDE = "Include";
    static final String EXCLUDE = "Exclude";
    static final String EXCLUDE_LABEL = "Excluded";
    static final String EXCLUDE_BORDER = "Excluded Nodes / Links: ";

    String statusText;
    JButton blsrDriButton;
    boolean usesDri = false;

    /**
     * Title, preference key and description passed to IgnorableDialog.infoDialog in openDialog.
     */
    String BLSRDRI_TITLE = "BLSR-DRI Primary and Secondary Node Selection";
    String PREF_BLSRDRI_VALUE = "warnBlsrDriButtonUse";
    String PREF_BLSRDRI_DESCR = "This button is for BLSR-DRI assignment only";
    JSplitPane splitPane;

    /**
     * Set by storeRoutePrefs when any constraint has type 2 or 3, and read by validatePage to
     * decide whether validateUpsrReversion runs. Only enteringPane and recycle reset it.
     */
    boolean bIsBlsrDriCkt = false;
    public String getShortName() { return "Constraints For Automatic Routing";}

    /**
     * Route preferences are owned by the dialog, so every read or write here changes the dialog's
     * shared object.
     */
    public RoutePrefs getRoutePrefs() { return getAbstractCktDlg().getRoutePrefs(); }

    /**
     * The exclusion list is built here rather than in getMoreUIs, because getMoreUIs wraps an
     * existing exclusionList in its scroll pane. Registering this pane as the list's listener is
     * what makes valueChanged run.
     */
    public CcdRouteConstraintPane(AbstractCircuitDialog parent, 
				  WzDiagDebug db, String title, boolean bUsesNextButton) {

        super(parent, db, title, bUsesNextButton);
	exclusionArrayList = new ArrayList();
	exclusionListModel = new DefaultListModel();
	exclusionList = new JList(exclusionListModel);
	exclusionList.addListSelectionListener(this);
	// olm entries can carry line breaks, so they are drawn with the multi-line renderer.
	olm.setListRenderer(new MultiLineRenderer());
    }

    /**
     * List cell renderer whose label UI is MultiLineLabelUI, so embedded newlines in an entry's
     * text give extra lines.
     */
    class MultiLineRenderer extends DefaultListCellRenderer {
        public MultiLineRenderer() {
	    super();
	    setUI(new MultiLineLabelUI());
        }
    }

    /**
     * Dispatches by event source. For Include and Exclude a selected node takes priority: the link
     * action runs only when selectedNode is null. With nothing selected, neither button does
     * anything.
     */
    public void actionPerformed(ActionEvent e) {
	Object item = e.getSource();

        if (item == addButton) {
	    if (selectedNode != null) {
	        addNode();
	    } else if (selectedLink != null) {
	        addLink();
	    }
	} else if (item == exclusionButton) {
	    if (selectedNode != null) {
	        excludeNode();
	    } else if (selectedLink != null) {
	        excludeLink();
	    }
  	} else if (item == removeButton) {
            // Remove acts on the exclusion list's selection. Required constraints are cleaned from
            // the map in entryRemoved instead.
            int index = exclusionList.getSelectedIndex();

	    if (index >= 0) {
	        Object indexObj = exclusionArrayList.get(index);

		// An excluded node only needs its map description and selection cleared. An excluded link
		// also loses its arrows and goes back to link state 2, matching what entryRemoved does for
		// required links.
		if (indexObj instanceof INetElement) {
		    INetElement excluded = (INetElement) indexObj;
		    MapNode mapNode = getMapNode(excluded);
		    removeNode(mapNode);
		} else if (indexObj instanceof INetLink) {
		    INetLink nlink = (INetLink) indexObj;
		    MapLink mapLink = getMapLink(nlink);
                    mapLink.removeArrows();
		    circuitMap.setNetMapLinkState("AP:REMOVEBUTTON", 
				                      mapLink, 2);
                    circuitMap.setSelected(mapLink, false);
		}
		// Both lists are cut at the same index so they stay aligned.
		exclusionArrayList.remove(index);
		exclusionListModel.remove(index);

		// Example: with three exclusions, removing index 1 leaves two, and since 1 < 2 the old
		// third entry (now index 1) is selected; removing index 2 leaves two and 2 < 2 fails, so
		// index 1 is selected. Each setSelectedIndex fires valueChanged, which highlights the
		// entry on the map and sets the buttons.
		if (index < exclusionArrayList.size()) {
		    // A sneaky way to get the display right. 
                    // selects the next entry. 

		    exclusionList.setSelectedIndex(index);
		} else if (!exclusionArrayList.isEmpty()) {
		    // Selects the entry before the removed one. 

		    exclusionList.setSelectedIndex(index-1);
		} else if (exclusionArrayList.isEmpty()) {

		    // If there are no more 'not-included' entries 
                    // in that 'bottom' list, 
                    // there should not be any more selected entries.

		    dispTF.setText(" ");
		    // With no exclusions left, valueChanged does not run again, so the text field and the
		    // Remove button are reset here.
		    removeButton.setEnabled(false);
		}
	    }
        } else if (item == blsrDriButton) {
	    getBlsrDriNodes();
        }
    }

    /**
     * Builds the multi-line warning that precedes each BLSR-DRI selection and hands it to
     * IgnorableDialog.infoDialog with this pane's title and preference strings.
     */
    protected void openDialog() {
        StringBuffer warning = new StringBuffer();

        warning.append("This button is used to select primary ");
        warning.append(" and secondary\n");
        warning.append("nodes for one or more ").
		append(CircuitMapUtil.BLSRDRI_TERM).append("s in this circuit.\n");
        warning.append("If you intend to create a ").
		append(CircuitMapUtil.UPSRDRI_TERM).append(", do not use\n");
        warning.append("this button: use the \"Include\" button ");
        warning.append("instead.\n");

        IgnorableDialog.infoDialog(
	                parent, warning.toString(), 
                        BLSRDRI_TITLE, PREF_BLSRDRI_VALUE, PREF_BLSRDRI_DESCR);
    }

    /**
     * Collects candidate nodes for a BLSR-DRI constraint, shows BlsrDriDialog with them and adds
     * the result to olm. A candidate is a map node that is not excluded, not already in a type-2
     * constraint, and whose node model is non-null and provides Feature.BLSR_UPSR_DRI. The warning
     * dialog is shown before the scan.
     */
    protected void getBlsrDriNodes() {
        openDialog();
	MapNode[] mapNodes = circuitMap.getMapNodes();
	Vector v = new Vector(mapNodes.length);

	for (int i = 0; i < mapNodes.length; i++) {
            INetElement netElem = getNetElement(mapNodes[i]);

	    // Excluded entities and existing primaries are not offered
	    // to getRoutingConstraint(). 

	    if (!exclusionArrayList.contains(netElem) && 
	        !olmContainsRoutingConstraint(netElem, 2)) { 
	        INodeModel nmo = getModel(mapNodes[i]);
            
	        if (nmo != null && nmo.provides(Feature.BLSR_UPSR_DRI)) {
	            v.add(mapNodes[i]);
	        } else if (db.on()) {
	            db.println("Not eligible for BLSR-DRI, " +
				     "either null or does not support feature:\n\t" +
				     mapNodes[i] + "\tNodeModel=" + nmo); 
	        }
	    }
	}

        // The Vector keeps map-node order. Whatever the dialog returns, including null, goes to
        // updateMapView, which ignores a null result.
        RoutingConstraint result = BlsrDriDialog.getRoutingConstraint(v, true, parent);

        updateMapView(result);
    }

    /**
     * Adds a dialog result to olm only when its primary list is non-empty and its first primary is
     * not already in a type-2 constraint, so one node never becomes a primary twice. refreshOrder
     * then redraws every rank with the new entry last.
     */
    protected void updateMapView(RoutingConstraint result) {

	if (result != null) {
            ArrayList priList = result.getPriElemConstraintList();
	  
            if (priList != null && priList.size() > 0) {
                Object netElement = priList.get(0);
  
	        if (!olmContainsRoutingConstraint(netElement, 2)) {
                   olm.add(result, result.getLabel());
		   refreshOrder();
	        } else if (db.on()) {
		    db.println("olm contains primary; don't add.");
	        }
	    } else if (db.on()) {
                db.println("problem with primary list! don't add.");
	    }
	} 
    }

    /**
     * Resolves a map node to its network element through the node model's id in the Network
     * singleton; returns null for a null map node.
     */
    protected INetElement getNetElement(MapNode mapNode) {
        if (mapNode == null) return null;

        INodeModel node = (INodeModel) mapNode.getUserObject();
        INetElement netElement = Network.instance().getNetElem(node.getNodeId());

        return netElement;
    }

    /**
     * Returns the node model stored as the map node's user object, or null for a null map node.
     */
    protected INodeModel getModel(MapNode mapNode) {
        if (mapNode == null) return null;

        INodeModel nodeModel = (INodeModel)mapNode.getUserObject();

        return nodeModel;
    }

    private void saveSelectedNode(MapNode newNode) {
	selectedNode = newNode;
    }

    private void saveSelectedLink(MapLink newLink) {
	selectedLink = newLink;
    }

    /**
     * Looks up the map node for a node model on the circuit map; returns null for a null model.
     * The INetElement overload goes through this one.
     */
    private MapNode getMapNode(INodeModel nodeModel) {
	if (nodeModel == null) return null;
        MapNode map = circuitMap.getMapNode(nodeModel);
	return map;
    }

    /**
     * Lookup without the primary-only restriction; used by getRank and setLink.
     */
    private synchronized RoutingConstraint getRoutingConstraintFromOlm(Object container) {
	return getRoutingConstraintFromOlm(container, false);
    }

    /**
     * Returns the first constraint in olm order that holds the object, or null. For a network
     * element with bPrimaryOnly, only the first primary of each constraint is compared, by
     * identity. Otherwise containsNetElement is asked with type 0. Links are matched by
     * containsNetLink. Any other object, null included, finds nothing.
     */
    protected synchronized RoutingConstraint getRoutingConstraintFromOlm(
						Object container, boolean bPrimaryOnly) {
	ArrayList olmContent = olm.getContent();
        RoutingConstraint result = null;

	if (container instanceof INetElement) {
            for (int i = 0; i < olmContent.size(); i++) {
	        RoutingConstraint rng = (RoutingConstraint) olmContent.get(i);

		if (bPrimaryOnly) {
                    ArrayList priList = rng.getPriElemConstraintList();

		    if (priList != null && priList.size() > 0) {
		        Object priObj = priList.get(0);

			if (priObj == container) {
                            result = rng;

			    break;
			}
		    }
		} else {
	            if (rng.containsNetElement(container, 0)) {
		        result = rng;

		        break;
	            }
	        } 
	    }
	} else if (container instanceof INetLink) {
            for (int i = 0; i < olmContent.size(); i++) {
	        RoutingConstraint rng = (RoutingConstraint) olmContent.get(i);
		if (rng.containsNetLink(container)) {
		    result = rng;

		    break;
		}
	    }
	} else if (db.on()) {
	    db.println(container + " is a bad container object!!!");
	}
	return result;
    }

    /**
     * Shorthand that passes type 0 to the two-argument form.
     */
    protected synchronized boolean olmContainsRoutingConstraint(Object container) {

        return olmContainsRoutingConstraint(container, 0);
    }

    /**
     * Same scan as getRoutingConstraintFromOlm but stops at the first hit and returns a boolean.
     * The type argument is only passed to containsNetElement; link lookups ignore it.
     */
    protected synchronized boolean olmContainsRoutingConstraint(Object container, int constraint) {
	ArrayList olmContent = olm.getContent();

	if (container instanceof INetElement) {
            for (int i = 0; i < olmContent.size(); i++) {
	        RoutingConstraint rng = (RoutingConstraint) olmContent.get(i);

		if (rng.containsNetElement(container, constraint)) {

		    return true;
		}
	    }
	} else if (container instanceof INetLink) {
            for (int i = 0; i < olmContent.size(); i++) {
	        RoutingConstraint rng = (RoutingConstraint) olmContent.get(i);

		if (rng.containsNetLink(container)) {

		    return true;
		}
	    }
	} else if (db.on()) {
	    db.println(container + " is a bad container object!!!");
	}
	return false;
    }

    /**
     * Wraps a network element or link in a new RoutingConstraint labelled with label and appends
     * it to olm. A ready-made RoutingConstraint is appended under its own label, but null is
     * returned because rng is never assigned in that branch. Any other object is not added and
     * gives null.
     */
    protected synchronized RoutingConstraint addRoutingConstraintToOlm(Object container, String label) {
        RoutingConstraint rng = null;

	if (container instanceof INetElement) {
	    rng = new RoutingConstraint(1);
	    rng.addElementConstraint(container);
	    rng.setLabel(label);
	    olm.add(rng, label);
	} else if (container instanceof INetLink) {
	    rng = new RoutingConstraint(0);
	    rng.addLinkConstraint(container);
	    rng.setLabel(label);

	    MapLink mapLink = getMapLink((INetLink) container);

            // arrowType records the direction shown on the map when the link was added: 1 when the
            // source arrow is off, 2 when it is on. mapConstraints reads it back to draw a target
            // arrow for 1 and a source arrow otherwise.
            if (mapLink != null) {
                if (!mapLink.isSrcArrowEnabled()) {
                    rng.arrowType = 1;
		} else {
                    rng.arrowType = 2;
		}
	    }
	    olm.add(rng, label);
	} else if (container instanceof RoutingConstraint) {
	    olm.add(container, ((RoutingConstraint) container).getLabel());
	} else if (db.on()) {
	    db.println(container + " is a bad add route constraint to olm!");
	    db.println("doing nothing!");
	}
	return rng;
    }

    /**
     * Includes the selected node as a required element constraint unless it is already held in a
     * type-0 or type-1 constraint. The map node is relabelled with its rank in either case.
     * Buttons are disabled and the node is deselected, so the next action needs a fresh selection.
     */
    private void addNode() {
        if(selectedNode != null) {
	    MapNode mapNode = selectedNode;                             
	    String label = ((INodeModel)mapNode.getUserObject()).getName();
	    INetElement netElement = getNetElement(mapNode);
	    RoutingConstraint rng = null;
	    boolean priConstraint = olmContainsRoutingConstraint(netElement, 0);
	    boolean secConstraint = olmContainsRoutingConstraint(netElement, 1);

            if (priConstraint) {
		if (db.on()) {
		    db.println("Don't add; " + label + " already a primary constraint");
		}
	    } else if (secConstraint) {
		if (db.on()) {
		    db.println("Don't add; " + label + " already a secondary constraint");
		}
            } else { // default case
                rng = addRoutingConstraintToOlm(netElement, label); 
	    }
	    addButton.setEnabled(false);

	    exclusionButton.setEnabled(false);
            olm.getJList().clearSelection();
	    
	    // Rank comes from the constraint's position in olm; for example the third entry gives
	    // "(3)". When the node was skipped, getRank reports the existing constraint's rank, and
	    // rng stays null for the DRI string.
	    String desc = getRank(netElement);
            String driStr = RoutingConstraint.getBlsrDriString(rng, netElement);

            if (driStr != null) {
                desc = desc + " " + driStr;
            }

            mapNode.addDesc(desc);
            circuitMap.setSelected(mapNode, false);
            unSelectVnodes(mapNode);
        }
    }
    
    /**
     * Excludes the currently selected node; does nothing without one.
     */
    private void excludeNode() {
        if(null != selectedNode) {
	    MapNode mapNode = selectedNode;

	    excludeNode(mapNode);
        }
    }

    /**
     * Adds the node's network element and its name to the two exclusion lists unless it is already
     * there (by contains). The node gets the "Excluded" description. In both cases the buttons are
     * disabled and the node is deselected.
     */
    protected void excludeNode(MapNode mapNode) {
	INetElement netElement = getNetElement(mapNode);

	if(!exclusionArrayList.contains(netElement)) {
            exclusionArrayList.add(netElement);
	    String label = ((INodeModel)mapNode.getUserObject()).getName();
	    exclusionListModel.addElement(label);
	    mapNode.addDesc(EXCLUDE_LABEL);
	    exclusionList.updateUI();
	}	
	addButton.setEnabled(false);
	exclusionButton.setEnabled(false);	
	exclusionList.clearSelection();
        circuitMap.setSelected(mapNode, false);
        unSelectVnodes(mapNode);
    }
    
    /**
     * Builds the pane's bottom area. A read-only text field at the top shows the current
     * selection. A split pane holds the required list (leftPanel) and the exclusion list. A button
     * column sits on the east: BLSR-DRI, Include, Exclude, Up, Down, Remove in a six-row grid.
     */
    void getMoreUIs() {
      bottomPanel.setLayout(new BorderLayout());
	
      JPanel p1=createHorizontalPanel(null);
      bottomPanel.add(p1,BorderLayout.NORTH);
      
      exclusionPanel=createVerticalPanel(null);

      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, 
		                 false, leftPanel, exclusionPanel);
      bottomPanel.add(splitPane);

      buttonWrapPanel=createVerticalPanel(null);
      bottomPanel.add(buttonWrapPanel, BorderLayout.EAST);	
	
      dispTF=new JTextField();

      dispTF.setEditable(false);
      p1.add(dispTF);

      TitledBorder tb=BorderFactory.createTitledBorder(TOP_BORDER);
      p1.setBorder(tb);

      tb=BorderFactory.createTitledBorder(RC_LEFT_BORDER);
      leftPanel.setBorder(tb);
	
      // Setting the preferred size to the value computed with the titled border in place fixes it,
      // so later changes to the list content no longer change what getPreferredSize reports.
      double x = leftPanel.getPreferredSize().getWidth();
      double y = leftPanel.getPreferredSize().getHeight();

      leftPanel.setPreferredSize(new Dimension((int)x, (int)y));	  

      tb=BorderFactory.createTitledBorder(EXCLUDE_BORDER);
      exclusionPanel.setBorder(tb);
      JScrollPane scroll = new JScrollPane(exclusionList);
      exclusionPanel.add(scroll);

      // The inherited display panel is dropped from the right side; the selection is shown in
      // dispTF at the top instead.
      rightPanel.remove(displayPanel);
      buttonWrapPanel.setLayout(new GridBagLayout());
      GridBagConstraints gridBagConstraints= new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.fill = GridBagConstraints.NONE;
      gridBagConstraints.anchor = GridBagConstraints.NORTH;
      gridBagConstraints.weightx = 0.0D;
      gridBagConstraints.weighty = 0.0D;
      buttonWrapPanel.add(buttonPanel, gridBagConstraints);
      buttonPanel.setLayout(new GridLayout(6,1,2,2));

      // Hidden here; enteringPane makes it visible only for non-VCAT HO or HO VCAT circuits when
      // the "dri" preference is on.
      blsrDriButton=new JButton("Add " + CircuitMapUtil.BLSRDRI_TERM + "...");
      blsrDriButton.setHorizontalAlignment(SwingConstants.CENTER);
      blsrDriButton.setEnabled(true);
      blsrDriButton.setVisible(false);
      blsrDriButton.addActionListener(this);  	
      buttonPanel.add(blsrDriButton);

      addButton=new JButton(INCLUDE);
      addButton.setHorizontalAlignment(SwingConstants.CENTER);
      addButton.setEnabled(false);
      addButton.addActionListener(this);  	
      buttonPanel.add(addButton);
	
      exclusionButton=new JButton(EXCLUDE);
      exclusionButton.setHorizontalAlignment(SwingConstants.CENTER);
      exclusionButton.setEnabled(false);
      exclusionButton.addActionListener(this);  	
      buttonPanel.add(exclusionButton);

      // Up, Down and Remove are olm's own buttons with this pane added as an extra listener. A
      // Remove click therefore also reaches actionPerformed, which acts on the exclusion list's
      // selection.
      upButton=olm.getButton("Up");
      upButton.setHorizontalAlignment(SwingConstants.CENTER);
      upButton.setEnabled(false);
      upButton.addActionListener(this);  
      buttonPanel.add(upButton);

      downButton=olm.getButton("Down");
      downButton.setHorizontalAlignment(SwingConstants.CENTER);
      downButton.setEnabled(false);
      downButton.addActionListener(this);  
      buttonPanel.add(downButton);
	
      removeButton=olm.getButton("Remove");
      removeButton.setHorizontalAlignment(SwingConstants.CENTER);
      removeButton.setEnabled(false);
      removeButton.addActionListener(this);  
      buttonPanel.add(removeButton);
    }

    /**
     * Chooses the pane that follows. LO circuits go to WZPANE_GET_LO. Otherwise the middle test
     * reduces to "auto-route and not RRBC", which returns null. Every remaining case goes to
     * "Route Review/Edit".
     */
    protected String getNextPaneName() {

        if (getAbstractCktDlg().isLoCkt()) {

	    return CircuitCreationDialog.WZPANE_GET_LO;
	} else if (getAbstractCktDlg().isAutoRoute() && 
	             (!getAbstractCktDlg().isAutoRoute() || 
                       !getAbstractCktDlg().isRrbc()) ) {

	    return null;
	} else {

	    return "Route Review/Edit";
	}
    }

    /**
     * Asks for confirmation only when there is something to lose: a required constraint or an
     * exclusion. On yes, recycle clears everything before the superclass moves back. On no, Finish
     * is re-enabled as enteringPane sets it: it stays off for RRBC or LO circuits.
     */
    public boolean handleBack() {
        boolean continueOK = true;

        if (olm.getSize() > 0 || getExcList().size() > 0) {
            continueOK = SellatixDialog.yesNoDialog(this,
	         "Route constraints will be lost.\n" +
                 "Are you sure you want to go BACK?", getName());
	}

        if (continueOK) {
            recycle();

	    return super.handleBack();
	} else {

            if (!(getAbstractCktDlg().isRrbc() || getAbstractCktDlg().isLoCkt())) {
                getAbstractCktDlg().setFinishEnabled(true);
	    }

	    return false;
	}	
    }

    /**
     * Reads the boolean preference "dri" in group "ctc.circuit.creation", defaulting to false when
     * it is not set.
     */
    protected boolean useDRI() {
	return Preferences.instance().getBoolean(
	                 "ctc.circuit.creation", "dri", false);
    }
        
    /**
     * Coming back from a later pane only needs the ranks and map marks redrawn.
     */
    protected void enteringPaneBackwards() {
        refreshOrder();
    }

    /**
     * Prepares the pane each time it is shown. The order matters: selection and buttons are reset
     * first, then cleanup runs, then the LAP link and the XM end are added as constraints, and
     * mapConstraints draws all remaining constraints and exclusions on the refreshed map.
     */
    public void enteringPane() {

	if (!goingForward) {
	    enteringPaneBackwards();
	}

	super.enteringPane();

	splitPane.setDividerLocation(0.5);

	// Path-protected circuits show a border noting that constraints apply to the working path
	// only.
	if (getAbstractCktDlg().isPathProt()) {
            leftPanel.setBorder(BorderFactory.createTitledBorder(
                                RC_LEFT_BORDER + "(working path only)"));
	} else {
	    leftPanel.setBorder(BorderFactory.createTitledBorder(RC_LEFT_BORDER));
        }
	
	srcNode = getAbstractCktDlg().getSourceNode();
	dstNode = getAbstractCktDlg().getDestNode();

	// Next and Finish are exclusive: for an RRBC or LO circuit Next is on and Finish off, for any
	// other circuit the reverse.
	boolean enableNext = (getAbstractCktDlg().isRrbc() || getAbstractCktDlg().isLoCkt());

	getAbstractCktDlg().setNextEnabled(enableNext);
	getAbstractCktDlg().setFinishEnabled(!enableNext);  

	unSetNode();
	unSetLink();

	addButton.setEnabled(false);
	exclusionButton.setEnabled(false);

        upButton.setEnabled(false);
	downButton.setEnabled(false);
	removeButton.setEnabled(false);
	  
        // The BLSR-DRI button visibility is only set for non-VCAT circuits.

        if (!getAbstractCktDlg().getCircuit().getCircuitTypeObj().isVcatCircuitType()) {

	    // 1. When a dri option pref exists  
            // AND  2. Circuit is an HO path (or HO VCAT)
            // then this feature is visible

	    boolean enableBlsrDriButton = useDRI() &&
		    (getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoCircuitType() ||
                    getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoVcatCircuitType());

	    blsrDriButton.setVisible(enableBlsrDriButton);
	}

        // Cleared because storeRoutePrefs recomputes it on the next validation.
        bIsBlsrDriCkt = false;
	cleanup();

	// A non-null result means the circuit uses a LAP, whose link is added as a fixed required
	// constraint.
	INetCircuit usedLap = getAbstractCktDlg().getCircuit().useLAP();

	if (usedLap != null) {
	    addLapAsConstraint(usedLap);
	}

	if (!getAbstractCktDlg().getCircuit().getXmCircuitEnds().isEmpty()) {
	    addXmNodeAsConstraint();
	}

	mapConstraints();
    }

    /**
     * Draws every olm constraint and exclusion on the map. Link constraints get an arrow from
     * arrowType, a RANK annotation and link state 3. A LAP link not yet on the map is added first.
     * Element constraints label their primary nodes with their rank. Excluded links get state 6
     * and excluded nodes the "Excluded" label. refreshOrder finishes the pass.
     */
    protected void mapConstraints() {
        for (int i = 0; i < olm.getSize(); i++) {
	    RoutingConstraint constraint = (RoutingConstraint)olm.getContent().get(i);

	    if (constraint.isLinkConstraint()) {   
	        ArrayList linkConstraints = constraint.getLinkConstraintList();  

		for (int k = 0; k < linkConstraints.size(); k++) {  
                    INetLink link = (INetLink) linkConstraints.get(k);
		    MapLink mapLink = getMapLink(link);

		    if (link.isLAP() && (null == mapLink)) {
			circuitMap.addLink(link, null);
			mapLink = circuitMap.getDirectionalMapLink(link);
		    }

		    // arrowType 1 means the target arrow; every other value means the source arrow, as
		    // recorded by addRoutingConstraintToOlm.
		    if (constraint.arrowType == 1) {
			mapLink.setTargetArrow();
		    } else {
                        mapLink.setSrcArrow();
                    }

		    mapLink.addAnnotation(RANK, getRank(link));
		    circuitMap.setNetMapLinkState("mapConstraints0()", 
			               mapLink, 3);
		}
	    } else if (constraint.isElemConstraint()) {
		ArrayList priList = constraint.getPriElemConstraintList();

		for (int k = 0; k < priList.size(); k++) {
                    INetElement element = (INetElement) priList.get(k);
		    MapNode mapNode = getMapNode(element);

		    mapNode.addDesc(getRank(element));
		}
	    }
	}

	for (int i = 0; i < exclusionArrayList.size(); i++) {
	    Object excluded = exclusionArrayList.get(i);

	    if (excluded instanceof INetLink) {
	        INetLink nlink = (INetLink) excluded;
		MapLink mapLink = getMapLink(nlink);
		// An excluded link's direction is recovered from its stored label. If the label still
		// contains the map link's current description, the target arrow is drawn, otherwise the
		// source arrow. This relies on the two exclusion lists being index-aligned.
		String excludedDesc = (String) exclusionListModel.elementAt(i);
		String arrowDesc = circuitMap.getLinkDesc(mapLink);

		if (excludedDesc.indexOf(arrowDesc) > -1) { 
		    mapLink.setTargetArrow();
		} else {
		    mapLink.setSrcArrow();
		}  
		circuitMap.setNetMapLinkState("mapConstraints1()", 
			           mapLink, 6);
	    } else if (excluded instanceof INetElement) {
                INetElement nelement = (INetElement) excluded;
                MapNode mapNode = getMapNode(nelement);

		mapNode.addDesc(EXCLUDE_LABEL);
	    }
	}
	refreshOrder();
    }

    /**
     * Adds the circuit's LAP link as a required link constraint. If any drop reports a LAP HO via
     * NetCircuitManager.getLAPHo, the reverse LAP link is used and the scan stops. Otherwise the
     * forward link is used. An ObjNotFound on one drop skips that drop. The link is placed on the
     * map before its description is read for the label, which ends with the LAP term in
     * parentheses.
     */
    protected void addLapAsConstraint(INetCircuit usedLap) {
        if (usedLap != null) {
	    INetLink lapLink = null;
	    INetCircuit circuit =  getAbstractCktDlg().getCircuit();
	    boolean bReverseUsed = false;
            List ends = circuit.getDrops();

            for (int i = 0; i < ends.size(); i++) {
	        NetCircuitDropInfo end =  (NetCircuitDropInfo) ends.get(i);

		try {
		    if (NetCircuitManager.
			    instance().getLAPHo(end.getNodeModel(), 
					                      end.getEntityModel(), 
					                      end.getHoNum()) != null) {
                        lapLink = usedLap.getReverseLapLink();
			bReverseUsed = true;

			break;
		    }
		} catch (ObjNotFound onf) {
		    if (db.on()) {	
	                WzDiagDebug.printStackTrace(onf);
		    }
		}
	    }

	    if (!bReverseUsed) {
		lapLink = usedLap.getLapLink();
	    }

	    circuitMap.addLink(lapLink, null);
	    MapLink mapLink = circuitMap.getDirectionalMapLink(lapLink);

	    // Re-entering the pane does not add a duplicate LAP constraint.
	    if (!olmContainsRoutingConstraint(lapLink)) {
                addRoutingConstraintToOlm(lapLink, 
                               circuitMap.getLinkDesc(mapLink) + 
				   " (" + CircuitMapUtil.LAP_TERM + ")");
	    }

	    // Applies the LAP locks (no Remove, Up or Down) to whatever olm entry is selected.
	    updateRmUpDownButtons(olm.getSelectedEntry());
	}
    }

    /**
     * Adds the node of the first XM circuit end as a required element constraint. This is skipped
     * when that node is the primary source or the first drop (compared by identity), or has no map
     * node, or is already constrained. The label is the node model's name.
     */
    protected void addXmNodeAsConstraint() {
	INetCircuit ncpCir = getAbstractCktDlg().getCircuit();
	INetCircuitEnd end = (INetCircuitEnd) ncpCir.getXmCircuitEnds().get(0);
	INetElement xmNetElement = end.getNetElement();
	INetCircuitEnd primSrc = ncpCir.getPrimarySource();
        INetElement primSrcElement = primSrc.getNetElement();

	if (xmNetElement != primSrcElement) {
	    List drops = ncpCir.getDrops();
	    INetCircuitEnd dest = (INetCircuitEnd) drops.get(0);
	    INetElement destElement = dest.getNetElement();

	    if (xmNetElement != destElement) {
                INodeModel xmNode = xmNetElement.getNodeModel();
		String label = xmNode.getName();
		MapNode map = getMapNode(xmNetElement);

                if (map == null) {
		    return;
		} 

		if (!olmContainsRoutingConstraint(xmNetElement)) {

                    addRoutingConstraintToOlm(xmNetElement, label);
		}

		// Refreshes the button locks; updateRmUpDownButtons disables Remove for the XM node's
		// constraint.
		updateRmUpDownButtons(olm.getSelectedEntry());
	    }
	}
    }

    /**
     * Maps a network element to its map node through its node model; returns null for a null
     * element.
     */
    protected MapNode getMapNode(INetElement netElement) {
        if (netElement == null) return null;

    	INodeModel nodeModel = netElement.getNodeModel();

	return getMapNode(nodeModel);
    }

    /**
     * Keeps the map in step with olm's selection. Old and current are RoutingConstraint entries or
     * null. The old entry's first primary node or first link is deselected on the map, then the
     * new entry's node or link is selected. The exclusion list's selection and the Include/Exclude
     * buttons are cleared. Nothing happens while olm's list has no selection.
     */
    public void selectionChanged(Object old, Object current) {
        MapNode oldMapNode = null;
        INodeModel oldModel = null;
        MapLink oldMapLink = null;

        MapNode newMapNode = null;
        INodeModel newModel = null;
        MapLink newMapLink = null;

	RoutingConstraint oldObj = (RoutingConstraint) old;
	RoutingConstraint newObj = (RoutingConstraint) current;

	if (olm.getJList().isSelectionEmpty()) { 

	    // A sneaky hack to prevent deselecting 
	    // what olm has ALREADY deselected. 

            return;
	} 

	if (db.on()) {
	    db.finer("selectionChanged old = " + old);
	    db.finer("                 new = " + current);
	}

	if (oldObj != null) {

	    if (oldObj.isElemConstraint()) {
		ArrayList priList = oldObj.getPriElemConstraintList();
     
		if (priList.size() > 0) {
		    INetElement ne = (INetElement) priList.get(0);

		    oldMapNode = getMapNode(ne);
		    oldModel = getModel(oldMapNode);

		    // Reselecting the same entry must not toggle its node off the map.
		    if (old == current) { // sneaky hack 

			if (db.on()) {
			    db.finer("Not unselecting the selection!");
			}
		    } else {
                        if (db.on()) {
                            db.println("we will deselect " + oldMapNode);
			}
			circuitMap.setSelected(oldMapNode, false);
                        unSelectVnodes(oldMapNode);
		    }
		} else if (db.on()) {
		    db.finer("old/Empty pri elem list!");
		}
	    } else if (oldObj.isLinkConstraint()) {
		ArrayList linkList = oldObj.getLinkConstraintList();

                if (linkList.size() > 0) {
		    oldMapLink = getMapLink((INetLink) linkList.get(0));

                    if (db.on()) {
                        db.finer("Deselecting link: " + oldMapLink);
		    }
		    circuitMap.setSelected(oldMapLink, false);
		}
	    }
	}

	if (newObj != null) {

	    if (newObj.isElemConstraint()) {
	        ArrayList priList = newObj.getPriElemConstraintList();

		if (priList.size() > 0) {
		    INetElement ne = (INetElement) priList.get(0);

		    newMapNode = getMapNode(ne);
		   newModel = getModel(newMapNode);
		} else if (db.on()) {
		    db.finer("new/Empty pri elem list!");
		}
	    }
	}

	if (newMapNode != null) {

	    // Only a node that is not yet selected is selected and its buttons updated, so a repeat
	    // callback leaves the map as it is.
	    if (!newMapNode.isSelected()) {
		circuitMap.setSelected(newMapNode, true);
		selectVnodes(newMapNode);
		updateRmUpDownButtons(current);
	    }
	} else if (newObj != null) {

	    // Link entries show their description and select the directional map link. The entry is
	    // set again in olm so the list keeps it after the map selection changes.
	    if (newObj.isLinkConstraint()) {
	        ArrayList linkList = newObj.getLinkConstraintList();

	        if (linkList.size() > 0) {
	            newMapLink = getMapLink((INetLink) linkList.get(0));

		    dispTF.setText(circuitMap.getLinkDesc(newMapLink));
       	            circuitMap.setSelected(newMapLink, true);
		    olm.setSelectedEntry(current);
	            updateRmUpDownButtons(current);
		}
	    }
	}

	if (!exclusionList.isSelectionEmpty()) {
	    exclusionList.clearSelection();
	}
 
        addButton.setEnabled(false);
	exclusionButton.setEnabled(false);
    }

    /**
     * Returns the directional map link for a net link, or null for a null link.
     */
    protected MapLink getMapLink(INetLink link) {
	if (link == null) return null;

        MapLink mapLink = circuitMap.getDirectionalMapLink(link);

	return mapLink;
    }

    /**
     * Builds "(n)", where n is the 1-based position in olm of the first constraint holding
     * element. For example, a link in the first entry gives "(1)". Returns null when element is
     * null or no constraint holds it.
     */
    private String getRank(Object element) {
        RoutingConstraint rng = getRoutingConstraintFromOlm(element);
	StringBuffer rank = new StringBuffer();

	if (element == null || rng == null) return null;

	rank.append("(");
	rank.append((olm.getContent().indexOf(rng) + 1));
	rank.append(")");

	return rank.toString();
    }

    /**
     * Rank numbers depend on list order, so a swap redraws them all.
     */
    public void orderSwapped(Object one, Object two) {

	if (db.on()) {
	    db.println("swapped = " + one + " / " + two);
	}
	refreshOrder();
    }
 
    /**
     * Undoes the map marks of an entry olm has removed. Element constraints clear their primary
     * nodes and, for types 2 and 3, their secondary nodes too. Link constraints lose their arrows
     * and rank annotation, return to state 2 and are deselected. The text field is blanked once
     * olm is empty, and refreshOrder renumbers the rest.
     */
    public void entryRemoved(Object removed) {
	RoutingConstraint component = (RoutingConstraint) removed;

	if (component.isElemConstraint()) {
            int constraint = component.getConstraintType();
	    ArrayList primaryComponents = 
		              component.getPriElemConstraintList();

	    for (int i = 0; i < primaryComponents.size(); i++) {
	        INetElement element = (INetElement) primaryComponents.get(i);
		MapNode mapNode = getMapNode(element);
		
		removeNode(mapNode);
	    }

	    if (constraint == 2 || constraint == 3) {
		ArrayList secondaryComponents = component.getSecElemConstraintList(); 

		for (int i = 0; i < secondaryComponents.size(); i++) {
                    INetElement element = 
			    (INetElement) secondaryComponents.get(i);
		    MapNode mapNode = getMapNode(element);
		   
		    removeNode(mapNode);
		}
	    }
	} else if (component.isLinkConstraint()) {
	    ArrayList linkConstraints = component.getLinkConstraintList();

	    for (int i = 0; i < linkConstraints.size(); i++) {
		INetLink link = (INetLink) linkConstraints.get(i);
                MapLink mapLink = getMapLink(link);

                mapLink.removeArrows();  
		mapLink.removeAnnotation(RANK);
                circuitMap.setNetMapLinkState("entryRemoved()", 
			                 mapLink, 2);
		circuitMap.setSelected(mapLink, false);
	    }
	}

	if (olm.getSize() == 0) {  	
	    dispTF.setText(" ");    
	}    
	refreshOrder();
    }

    /**
     * Rewrites every rank mark from olm's current order. Node descriptions are cleared first with
     * setDesc(null), which also clears the source and destination markers, so they are put back
     * for the src and dst nodes. Secondary nodes are read at the same index j as the primaries, so
     * a type 2 or 3 constraint needs at least as many secondaries as primaries. The Up/Down/Remove
     * locks are then recomputed and the map repainted.
     */
    protected void refreshOrder() {

        for (int i = 0; i < olm.getSize(); i++) {
	    RoutingConstraint rng = 
                (RoutingConstraint) (olm.getContent().get(i));
	    int constraint = rng.getConstraintType();

	    if (rng.isElemConstraint()) {
		ArrayList priList = rng.getPriElemConstraintList();
                ArrayList secList = null;

		if (constraint == 2 || constraint == 3) {
		    secList = rng.getSecElemConstraintList();
		}

                for (int j = 0; j < priList.size(); j++) {
                    INetElement ne = (INetElement) priList.get(j);
		    MapNode priMapNode = getMapNode(ne);
                    INodeModel nodeModel = (INodeModel)priMapNode.getUserObject();

		    priMapNode.setDesc(null);
		    if (srcNode == nodeModel) {
		        addSrcNodeMarker();
		    } else if (dstNode == nodeModel) {
		        addDstNodeMarker();
		    }

		    // A primary gets its rank, followed by its DRI string when getBlsrDriString returns
		    // one; for example "(2)" alone or "(2) " plus that string.
		    String rank = getRank(ne);
		    String desc = rank;
                    String driStr = RoutingConstraint.getBlsrDriString(rng, ne);

                    if (driStr != null) {
                        desc = desc + " " + driStr;
                    }

		    priMapNode.addDesc(desc);

		    if (null != secList) {
                        INetElement secNE = (INetElement) secList.get(j);
		        MapNode secMapNode = getMapNode(secNE);
                        INodeModel secModel = (INodeModel)secMapNode.getUserObject();

		        secMapNode.setDesc(null);

		        if (srcNode == secModel) {
		            addSrcNodeMarker();
		        } else if (dstNode == secModel) {
		            addDstNodeMarker();
		        }

                        String secDescr = 
				   rank + " " + RoutingConstraint.getBlsrDriString(rng, secNE);
		        secMapNode.addDesc(secDescr);
		    }
		}	        
	    } else if (rng.isLinkConstraint()) {
		ArrayList linkComponents = rng.getLinkConstraintList();

		for (int j = 0; j < linkComponents.size(); j++) {
		    INetLink link = (INetLink) linkComponents.get(j);
		    MapLink mapLink = getMapLink(link);

		    // Links with no directional map link are skipped, so their annotation is not drawn.
		    if (null != mapLink) {
			mapLink.addAnnotation(RANK, getRank(link));
		    }
		}
	    } 
	}  

	updateRmUpDownButtons(olm.getSelectedEntry());
	circuitMap.updateView();
    }

    /**
     * Deselects a node, clears its description, and restores the source or destination marker that
     * setDesc(null) removed.
     */
    private void removeNode(MapNode mapNode) {
	circuitMap.setSelected(mapNode, false);
        unSelectVnodes(mapNode);
	mapNode.setDesc(null);

        INodeModel model = (INodeModel) mapNode.getUserObject();
        if (srcNode == model) {
            addSrcNodeMarker();
        } else if (dstNode == model) {
            addDstNodeMarker();
        }
    }

    /**
     * Prints one member's DRI node preferences: its member id and each DriNodes' prettyString,
     * numbered from 0. A null mpref gives a single "RPF is null" line.
     */
    public static void dumpDriNodesFromPrefs(MemberPrefs mpref, SDebug db, String prefix) {

        db.println(prefix + "  [BEGIN]");

        if (mpref == null) {
            db.println("\tRPF is null!");
	} else {
            db.println("\t Member#: " + mpref.getMemberId());

	    List driNodesList = mpref.getDriNodePrefs();

	    if (driNodesList == null || driNodesList.size() == 0) {

		db.println("\tNo DRI Node prefs specifed for this circuit!");
	    } else {
                db.println("\tDri node list size is " + driNodesList.size());

		for (int i = 0; i < driNodesList.size(); i++) {
                    DriNodes dn = (DriNodes) driNodesList.get(i);

		    db.println("\tBLSR-DRI def #" + i + "\t" + dn.prettyString());
		}
	    }
            db.println(prefix + " [END]");
	}
    }

    /**
     * Prints the DRI node preferences of every member group in the forward drop preferences.
     * Member groups without MemberPrefs are reported and skipped; a null group list ends after the
     * header.
     */
    public static void dumpDriFromPrefs(RoutePrefs rpf, SDebug db, String prefix) {

        db.println(prefix + "  [BEGIN]");
	LinkedList mresPrefList = rpf.getFwdDropPrefs().getMemberGroupPrefs();

        if (mresPrefList == null) {
            db.println("\tMGPList is null!");

	    return;
	}

	ListIterator iter = mresPrefList.listIterator();

	while (iter.hasNext()) {
	    MemberGroupPrefs mgp = (MemberGroupPrefs) iter.next();
	    MemberPrefs mrpf = mgp.getMemberPrefs();

            if (mrpf == null) {
                db.println("\tMRPF is null!");

				continue;
			}

            db.println(prefix + "\tMember# : " + mrpf.getMemberId());

	    List driNodesList = mrpf.getDriNodePrefs();

	    if (driNodesList == null || driNodesList.size() == 0) {

		db.println("\tNo DRI Node prefs specifed for this circuit!");
	    } else {
                db.println("\tDri node list size is " + driNodesList.size());

		for (int i = 0; i < driNodesList.size(); i++) {
                    DriNodes dn = (DriNodes) driNodesList.get(i);

		    db.println("\tBLSR-DRI def #" + i + "\t" + dn.prettyString());
		}
	    }
            db.println(prefix + " ---------------");
	}
        db.println(prefix + " [END]");
    }

    /**
     * Writes the source, destination, required and excluded entities into the route preferences.
     * Only the first member group is filled, as member 1. A null group list stops after source and
     * destination are set, and an empty one makes get(0) throw. An ObjDuplicate empties both
     * entity lists and is rethrown as an AnnotatedException whose message depends on whether the
     * circuit is path-protected.
     */
    protected void storeRoutePrefs() throws Exception { 
        getAbstractCktDlg().getRoutePrefs().setSrc(Network.instance().getNetElem(srcNode.getNodeId()));
        getAbstractCktDlg().getRoutePrefs().setDst(Network.instance().getNetElem(dstNode.getNodeId()));

	LinkedList memberGroups = getAbstractCktDlg().getRoutePrefs().getFwdDropPrefs().getMemberGroupPrefs();

	if (memberGroups == null) return;
        MemberGroupPrefs mgp = (MemberGroupPrefs) memberGroups.get(0);
        MemberPrefs mem = mgp.getMemberPrefs();
        // A single empty list is used for both the required and excluded lists.
        LinkedList revertCopy = new LinkedList();

        try {
	    storeRoutePrefs(1, mem, olm.getContent(), exclusionArrayList);
	} catch (ObjDuplicate od) {
	    mem.setReqEntityList(revertCopy);
	    mem.setExcEntityList(revertCopy);

	    if (getAbstractCktDlg().isPathProt()) {
                throw new AnnotatedException(
                  "Make sure constraints only apply to working path" +
		  " of the protected circuit.\n", od);
	    } else {
                throw new AnnotatedException(
	          "Unable to find a route from the set of constraints. \n" +
                     "Please verfiy your constraint list.\n", od);
	    }
        }
    }

// Set MemberPrefs required and excluded entity lists, and DRI node lists, 
// from the constraint set and exclusion entities. 
//
    protected void storeRoutePrefs(int member, MemberPrefs mpref, 
		                      ArrayList constraintArray, 
				      ArrayList entExclude) throws Exception {

        // The member number is only printed; it does not choose which prefs are written.
        if (db.on()) {
            db.println("storeRoutePref(): setting preferences for member# :" + member);
	}

        // Required entities are flattened in olm order: each link constraint adds its links and
        // each element constraint its primaries. For example, [link L, node N] gives [L, N].
        // Secondary nodes enter the prefs only through the DriNodes built for each element
        // constraint, and a null DriNodes is skipped.
        LinkedList entityRequire = new LinkedList();
	LinkedList driNodesList = new LinkedList();

        LinkedList entityExclude = new LinkedList();
        LinkedList revertCopy = new LinkedList();

        if (constraintArray != null) {

        for(int i = 0; i < constraintArray.size(); i++) {
            RoutingConstraint rng = (RoutingConstraint) constraintArray.get(i);

	        // A single type-2 or type-3 constraint is enough to mark the circuit as BLSR-DRI for
	        // validatePage.
	        if (rng.getConstraintType() == 2 || 
                    rng.getConstraintType() == 3) {
                    bIsBlsrDriCkt = true;
		}

                if (rng.isLinkConstraint()) {
                    ArrayList linkConstraintsArray = rng.getLinkConstraintList();

                    for (int j = 0; j < linkConstraintsArray.size(); j++) {
                        entityRequire.add(linkConstraintsArray.get(j));
                    }
                } else if (rng.isElemConstraint()) {
                    ArrayList constraintElementsArray = rng.getPriElemConstraintList();

                    for (int j = 0; j < constraintElementsArray.size(); j++) {
                        entityRequire.add(constraintElementsArray.get(j));
                    }

		    DriNodes driNodes = driNodesFromRoutingConstraint(rng);

		    if (driNodes != null) {
		        driNodesList.add(driNodes);
                    }
                }
            }
        }

        if (entExclude != null) {
            for(int i = 0; i < entExclude.size(); i++) {
                // Exclusions are copied by index into a new list, so later changes to the pane's
                // list do not reach the prefs.
                entityExclude.add(i,entExclude.get(i));
            }
        }

	if (db.on()) {
	    dumpDriNodesFromPrefs(mpref, db, "storeRoutePrefs(), before Clearing");
	}
	
	// Clearing first means repeated validation replaces the DRI definitions rather than appending
	// to the previous set.
	mpref.clearDriNodePrefs(); 

	for (int i = 0; i < driNodesList.size(); i++) {
            DriNodes driNodes = (DriNodes) driNodesList.get(i);
	    mpref.addDriNodes(driNodes);
	}

	if (db.on()) {
	    dumpDriNodesFromPrefs(mpref, db, "storeRoutePrefs(), after Clearing + Adding New");
	}

	if (db.on()) {
	    db.println("Set these REQUIRED entities in route prefs:");

	    for (int i = 0; i < entityRequire.size(); i++) {
		Object requireInfo = entityRequire.get(i);
                
		db.println("#" + i + "\t" + 
			RoutingConstraint.tryPrettyString(requireInfo));
              
	    }

	    db.println("Set these EXCLUDED entities in route prefs:");

	    for (int i = 0; i < entityExclude.size(); i++) {
		Object excludeInfo = entityExclude.get(i);
                
		db.println("#" + i + "\t" + 
			RoutingConstraint.tryPrettyString(excludeInfo));
              
	    }
	}

	// Both lists are first replaced with the same empty list and then with the new ones. An
	// ObjDuplicate from the final pair propagates to storeRoutePrefs(), which empties both lists
	// again.
	mpref.setReqEntityList(revertCopy);
	mpref.setExcEntityList(revertCopy);

	mpref.setReqEntityList(entityRequire);
	mpref.setExcEntityList(entityExclude);
    }

    /**
     * Delegates to RoutingConstraint's static builder; returns null when that builder does, and
     * such a result is not stored.
     */
    protected DriNodes driNodesFromRoutingConstraint(RoutingConstraint rng) {
        return RoutingConstraint.driNodesFromRoutingConstraint(rng);
    }

    /**
     * Rebuilds the circuit's destination before routing. The old destination is always deleted; it
     * is re-added with addDestination(true) except for LO circuits. The manual-routing sanity
     * check runs except for RRBC or LO circuits, and its failure is rethrown as a
     * SanityCheckException.
     */
    protected void addOrRouteNewCircuit() throws Exception {
        getAbstractCktDlg().deleteDestination();

        if (db.on()) {
	    db.println("addOrRouteNewCircuit: deleteDestination() worked");
	}

	if (!getAbstractCktDlg().isLoCkt()) {	
	    getAbstractCktDlg().addDestination(true); 

	    if (db.on()) {
	        db.println("addOrRouteNewCircuit: " +
			   "addDestination(true) worked");
	    }
	}

	if (!getAbstractCktDlg().isRrbc() && !getAbstractCktDlg().isLoCkt()) {

            try {
                getAbstractCktDlg().getCircuit().sanityCheckManualRouting();

		if (db.on()) {
		    db.println("addOrRouteNewCircuit: " +
				   "sanityCheckManualRouting succeded");
		}
            } catch (SanityCheckFailed scf) {

                throw new SanityCheckException("",  "nodes or spans are", scf);
            }
	}
    }

    /**
     * storeRoutePrefs must run first because it sets bIsBlsrDriCkt, which decides whether the UPSR
     * reversion check runs. Routing is skipped when the parent is an UnprotectedToUpsrDialog. The
     * status text is recorded last, so it is only updated after every step succeeds.
     */
    public void validatePage() throws Exception {

	storeRoutePrefs();

	if (bIsBlsrDriCkt) {

	    try {
                validateUpsrReversion();
	    } catch(Exception e) {

		throw e;
	    }
	}

        if (!(parent instanceof UnprotectedToUpsrDialog)) {
	    try {
                addOrRouteNewCircuit();
	    } catch (Exception e) {

	        throw e;
	    }
	}
	storeStatusText();
    }

    /**
     * After validation, the route preferences are handed to the AutorangeInfo, when one exists,
     * before the pane is left.
     */
    protected void handlePostValidate() {
        super.handlePostValidate();

	AutorangeInfo ainfo = getAutorangeInfo();

	if (ainfo != null){
	    ainfo.routePrefs = getRoutePrefs();
	}
	leavingPane();
    }

    /**
     * Every member group receives the same two list objects, so they share their contents
     * afterwards. A null group list leaves the prefs as they are.
     */
    protected void setAllRoutePrefEntLists(RoutePrefs rpf, 
		                           LinkedList reqlist, 
			                   LinkedList exclist) throws ObjDuplicate {

	LinkedList mresPrefList = rpf.getFwdDropPrefs().getMemberGroupPrefs();

	if (mresPrefList == null) return;

	ListIterator iter = mresPrefList.listIterator();

	while (iter.hasNext()) {
	    MemberGroupPrefs mgp = (MemberGroupPrefs) iter.next();
	    MemberPrefs mrpf = mgp.getMemberPrefs();

	    mrpf.setReqEntityList(reqlist);
	    mrpf.setExcEntityList(exclist);
	}
    }

    /**
     * Clears the required list, the exclusions and the Remove and Up buttons. Unless the circuit
     * is LO or there are no route prefs, every member group's entity lists are reset to one shared
     * empty list. An ObjDuplicate from that reset does not propagate.
     */
    public void localCleanup() {

	if (olm != null) {
            olm.clearAll();
	    olm.syncButtons();
	}

        if (exclusionArrayList != null) {
            exclusionArrayList.clear();
	}

        if (exclusionListModel != null) { 
            exclusionListModel.clear();
        }

        if (removeButton != null) {
            removeButton.setEnabled(false);
        }

        if (upButton != null) {
	    upButton.setEnabled(false);
        }

	if (!getAbstractCktDlg().isLoCkt() && 
	       getAbstractCktDlg().getRoutePrefs() != null) {
	    LinkedList emptyList = new LinkedList();

	    try {
	        setAllRoutePrefEntLists(getAbstractCktDlg().getRoutePrefs(), 
		                        emptyList, emptyList);
	    } catch (ObjDuplicate od) {
		if (db.on()) {
	            WzDiagDebug.printStackTrace(od);
		}
	    }
	}
    }

    /**
     * Full reset used when going back: it clears the lists and prefs, forgets the endpoints and
     * the selection, and clears the BLSR-DRI flag before the superclass recycles.
     */
    public void recycle() {

        if (db.on()) {
            db.println("recycle");
	}

	localCleanup();
	srcNode = null;
        dstNode = null;
        exclusionArrayList.clear(); 
	selectedLink = null;
	selectedNetLink = null;
	selectedNode = null;
        bIsBlsrDriCkt = false;

	super.recycle();
    }

    /**
     * Runs cleanup only once the circuit map exists.
     */
    void reset() {

        if (db.on()) {
            db.println("reset");
	}

	if (circuitMap != null) {
            cleanup();
	}
    }

    /**
     * Includes the selected link as a required link constraint, after these checks.
     * continueNonRevertive must accept it. No link already in olm may share its source or its
     * destination node. It may not start at the destination node or end at the source node. Each
     * failed check clears the link selection; every check but the first also shows an error
     * message.
     */
    private void addLink() {

        if(selectedNetLink  != null && selectedLink != null) {

	    if (!continueNonRevertive(selectedNetLink)) {
		unSetLink();

		return;
	    }

	    INetElement src = selectedNetLink.getSrc();
	    INetElement dst = selectedNetLink.getDst();

            for (int i = 0; i < olm.getSize(); i++) {
	        RoutingConstraint constraint = 
                          (RoutingConstraint)olm.getContent().get(i);

	        if (constraint.isLinkConstraint()) {
		    ArrayList linkConstraints = constraint.getLinkConstraintList();

                    for (int j = 0; j < linkConstraints.size(); j++) {
                        INetLink nlink = (INetLink) linkConstraints.get(j);	

                        // Source and destination nodes are compared by identity. Path-protected
                        // circuits get a primary-path message, others the one-outgoing-constraint
                        // message.
                        if (nlink.getSrc() == src) {

			    if (getAbstractCktDlg().isPathProt()) {
			        ErrorMsg.displayError(this, 
				    NEMC.EID_PRIMARY_PATH_CONSTRAINT_ERRORMSG);
			    } else {
                                ErrorMsg.displayError(this, 
					    NEMC.EID_ONE_OUTGOING_CONSTRAINT_ERRORMSG);
			    }
			    unSetLink();

			    return;
			} else if (nlink.getDst() == dst) {

			    if (getAbstractCktDlg().isPathProt()) {
			        ErrorMsg.displayError(this, 
				    NEMC.EID_PRIMARY_PATH_CONSTRAINT_ERRORMSG);
			    } else {
                                ErrorMsg.displayError(this, 
					    NEMC.EID_ONE_OUTGOING_CONSTRAINT_ERRORMSG);
			    }
			    unSetLink();

			    return;
			}
		    }
	        } 
	    }

            if(selectedNetLink.getSrc().getNodeModel() == dstNode) {
                ErrorMsg.displayError(this, 
			    NEMC.EID_LINK_NOT_INCLUDED_DST);
		unSetLink();  
                return; 
            } else if(selectedNetLink.getDst().getNodeModel() == srcNode) {
                ErrorMsg.displayError(this, 
			    NEMC.EID_LINK_NOT_INCLUDED_SRC);
		unSetLink();
                return;
	    }

	    String desc = circuitMap.getLinkDesc(selectedLink);
            // Link state 3 is set before the olm check, so an already-included link is redrawn in
            // that state too.
            circuitMap.setNetMapLinkState("addLink()", 
			                  selectedLink, 3);
            
	    MapLink rem = selectedLink;   
	    AbstractNetLink remNetLink = selectedNetLink;

            // Example: olm holds [A, LAP link to destination]; adding B gives [A, LAP, B], whose
            // second-to-last entry is the LAP link, so swapEntries(1) is called so that, as the
            // comment below says, the LAP stays last.
            if (!olmContainsRoutingConstraint(selectedNetLink)) {
                addRoutingConstraintToOlm(selectedNetLink, desc);

                // A LAP link ending at the destination node is kept 
                // as the last constraint.

                if (olm.getSize() >= 2) { 
		    RoutingConstraint secondToLastConstraint = 
			(RoutingConstraint)(olm.getContent().get(olm.getSize()-2));

                    if (secondToLastConstraint.isLinkConstraint()) {
			ArrayList secondToLastLinkArray = 
			     secondToLastConstraint.getLinkConstraintList();

                        for (int c = 0; c < secondToLastLinkArray.size(); c++) {
                            INetLink nlink = (INetLink) secondToLastLinkArray.get(c);
                            
                            if (nlink.isLAP() && (nlink.getDst().getNodeId() == getAbstractCktDlg().getDestNode().getNodeId())) {
				olm.swapEntries(olm.getSize()-2);
                            }
                        }
		    }
		}
            } 
            // The rank is read after any swap, so it shows the link's final position.
            rem.addAnnotation(RANK, getRank(remNetLink));   
            olm.getJList().clearSelection();

	    if (rem != null) {
                circuitMap.setSelected(rem, false);
	    }

	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false);
        } else {
	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false);
	}
    }
    
    /**
     * Needs both the map link and the net link set; otherwise does nothing.
     */
    private void excludeLink() {

        if(selectedLink  != null && selectedNetLink != null) {
	    excludeLink(selectedLink);
        }
    }

    /**
     * Marks the link with state 6 and appends its user object and description to the exclusion
     * lists unless already present. State 6 is set even for a duplicate. The buttons are then
     * disabled and the link deselected.
     */
    protected void excludeLink(MapLink mapLink) {
        circuitMap.setNetMapLinkState("excludeLink()", 
		                      mapLink, 6);

        if(!exclusionArrayList.contains(mapLink.getUserObject())) {
            exclusionArrayList.add(mapLink.getUserObject());
            String label = circuitMap.getLinkDesc(mapLink);
            exclusionListModel.addElement(label);
            exclusionList.updateUI();
        }

        circuitMap.setSelected(mapLink, false);
	addButton.setEnabled(false);
	exclusionButton.setEnabled(false);
    }

    /**
     * Makes a clicked link the current selection. Returns false, so clicked undoes the map
     * selection, when the link is in state 1 or in state 2 without enough bandwidth. A null link
     * clears the selection and returns true. The next step depends on the link's state: 3 selects
     * its olm entry, 0 flips its arrow, 6 selects its exclusion entry, and any other state gets a
     * target arrow, state 0 and enabled Include/Exclude.
     */
    boolean setLink(NetMapLink nml) {

	if (db.on()) {
	    db.finer("setLink maplink = " + nml);
	}

	if (nml == null) {

	    if (db.on()) {
	        db.finer("unSetLink due to " +
			 "mapLink == null");
	    }
	    unSetLink();

            return true;
	}

	// Picking a different link first clears the old one, removing its arrows if it was still in
	// state 0.
	if (selectedLink != nml) {

	    if (db.on()) {
	        db.finer("unSetLink due to " +
			 "mapLink != oldMapLink");
	    }
	    unSetLink();
	}

        int state = nml.getState();

	// A state-1 link cannot be selected at all.
	if (state == 1) {

	    return false;
	}

	int size = getAbstractCktDlg().getCircuitInfo().size();
	int type = getAbstractCktDlg().getCircuitInfo().type();
	INetLink link =(INetLink) nml.getUserObject();
	MapLink mapLink = circuitMap.getDirectionalMapLink(link);
	saveSelectedLink(mapLink);
	selectedNetLink = (AbstractNetLink) link;

	// Now check for link availability and convey error msgs to user
	boolean linkok = false;

	// For non-VCAT circuits the circuit size and type are written into the route preferences
	// before availBW reads them. Any exception leaves linkok false.
	try {
	    CircuitType tp = CircuitType.getCircuitType(getAbstractCktDlg().getCircuitType());

	    if (!tp.isVcatCircuitType()) {
                getAbstractCktDlg().getRoutePrefs().setCircuitSize(size);
                getAbstractCktDlg().getRoutePrefs().setCircuitType(type);
	    }
            linkok = link.availBW(getAbstractCktDlg().getRoutePrefs());
	} catch (Exception e) {
	    db.finer("Exception in setLink(), mapLink=" + nml + " " + e);

	    if (db.on()) {
	        WzDiagDebug.printStackTrace(e);
	    }
	}

	if (state == 2 && !linkok) {
	    ErrorMsg.displayError(this, NEMC.EID_NO_PATHS_AVAILABLE);

	    return false;
	}

	// The olm constraint may hold the reverse direction, so a failed lookup is retried with the
	// reverse link. selectedNetLink keeps whichever direction was tried last.
	if (state == 3) {
	    exclusionList.clearSelection();
	    MapLink lnk = selectedLink;
	    RoutingConstraint entityPanel = 
                getRoutingConstraintFromOlm(selectedNetLink);

	    if (entityPanel == null) {

		if (db.on()) {
		    db.println("rc did not contain " + link + 
			       "; trying reverse link.");
		}

		link = circuitMap.findReverseLink(link);
	        entityPanel = getRoutingConstraintFromOlm(link);
	    }
	    selectedNetLink = (AbstractNetLink) link;
	    olm.setSelectedEntry(entityPanel);
            dispTF.setText(circuitMap.getLinkDesc(lnk));
	} else if (state == 0) {
            // A second click on a link still in state 0 flips its arrow. When the source arrow
            // ends up on, the reverse net link becomes the selected direction, which addLink then
            // uses.
            mapLink.reverseArrow(); 

            if (mapLink.isSrcArrowEnabled()) {
                selectedNetLink = (AbstractNetLink) circuitMap.findReverseLink(link);
            }

            dispTF.setText(circuitMap.getLinkDesc(mapLink));
            olm.getJList().clearSelection();

	    addButton.setEnabled(true);
	    exclusionButton.setEnabled(true);
	    circuitMap.updateView();
        } else if (state == 6) {

	    // The exclusion may be stored in the other direction, so the reverse link is tried before
	    // the exclusion entry is selected.
	    if (!exclusionArrayList.contains(link)) {

		if (db.on()) {	
                    db.println("exclusion array, try reverse of " + link);
		}

                link = circuitMap.findReverseLink(link);
	    }

	    if (exclusionArrayList.contains(link)) {
		exclusionList.setSelectedIndex(exclusionArrayList.indexOf(link));
		olm.getJList().clearSelection();
		exclusionButton.setEnabled(false);

		if (isRemoveable(link)) {
                    removeButton.setEnabled(true);
				} else {
		    removeButton.setEnabled(false);
		}
	    } else {

		if (db.on()) {	
                    db.println("exclusion array, reverse failed: " + link);
		}
	    }

            dispTF.setText(circuitMap.getLinkDesc(mapLink));
        } else {
	    exclusionList.clearSelection();
	    mapLink.setTargetArrow();
            circuitMap.setNetMapLinkState("setLink()", 
			                       mapLink, 0);
            dispTF.setText(circuitMap.getLinkDesc(mapLink));

            olm.getJList().clearSelection();

	    addButton.setEnabled(true);
	    exclusionButton.setEnabled(true);
        }
 
        return true;
    }

    /**
     * Clears the current link selection. Arrows are removed and state 2 restored only for a link
     * still in state 0, so links in constraint or exclusion states keep their marks. Both lists'
     * selections, the three buttons and the text field are reset.
     */
    protected void unSetLink() {

        if (db.on()) {
            db.finer("--> unSetLink() " + selectedLink);
	}

	if (selectedLink != null) {
	    MapLink mapLink = selectedLink;

	    if (mapLink != null) {

		if (mapLink instanceof NetMapLink) {
                    NetMapLink nml = (NetMapLink) mapLink;
	    
	            if (nml.getState() == 0) {  
	                nml.removeArrows();
	                circuitMap.setNetMapLinkState("unSetLink()", 
			                          nml, 2);
		    }
		} else if (db.on()) {
		    db.finest("unSetLink(): mapLink is not " +
			      "a NetMapLink:\n" + mapLink);
		}
	    }
	}

	saveSelectedLink(null);
	selectedNetLink = null;
        olm.getJList().clearSelection();
	exclusionList.clearSelection();
	addButton.setEnabled(false);
	exclusionButton.setEnabled(false);
	removeButton.setEnabled(false);
        dispTF.setText(" ");		
	circuitMap.updateView();

        if (db.on()) {
            db.finer("<-- unSetLink() ");
	}
    }

    /**
     * Same as unSetLink() for the given map link, but clears the stored selection whichever link
     * is passed and leaves the Exclude button as it is.
     */
    private void unSetLink(MapLink mapLink) {

        if (db.on()) {
            db.finer("--> unSetLink(mapLink)");
	}

	if (mapLink != null) {

	    if (mapLink instanceof NetMapLink) {
                NetMapLink nml = (NetMapLink) mapLink;
	        
	        if (nml.getState() == 0) { 
	            nml.removeArrows();
	            circuitMap.setNetMapLinkState("unSetLink(arg)", 
			                    nml, 2);
	        }		
	    } else if (db.on()) {
	        db.finest("unSetLink(mapLink): mapLink is not " +
			   "a NetMapLink:\n" + mapLink);
	    }
	}

	saveSelectedLink(null);
	selectedNetLink = null;
        addButton.setEnabled(false);
	removeButton.setEnabled(false);
        dispTF.setText(" ");
	olm.getJList().clearSelection();
	exclusionList.clearSelection();
	circuitMap.updateView();

        if (db.on()) {
            db.finer("<-- unSetLink(mapLink)");
	}
    }

    /**
     * Only deselections are handled here; selection of a link is handled in clicked.
     */
    public void linkSelected(MapLink mapLink, boolean selected) {
        if (!selected) {

	    if (db.on()) {
	        db.println("Deselecting the maplink: " + mapLink);
	    }
	    deselected(mapLink);
	}
    }

    /**
     * Makes a node the current selection and sets the buttons from its role. A virtual node is
     * replaced by its real node. Source, destination and alternate-destination nodes cannot be
     * included or excluded. A node that is already a type-2 constraint selects its olm entry, and
     * an excluded node selects its exclusion entry; Remove then depends on isRemoveable. Any other
     * node enables Include and Exclude. Always returns true, and a null node just clears the node
     * selection.
     */
    boolean setNode(MapNode mapNode) {
    INodeModel mo;

    if (db.on()) {
        db.finer("setNode " + mapNode);
    }

    if(null == mapNode) {
        unSetNode();
        return true;                                                   
    } 

    if (mapNode.isVirtual()) {
        mapNode = mapNode.getRealNode();
    }

    mo = (INodeModel)mapNode.getUserObject();
    String s = mo.getName();
    dispTF.setText(s);

    saveSelectedNode(mapNode);

	boolean endNode = false;

        // Source text and dest text & forbidden dest text
	
        if (((INodeModel)mapNode.getUserObject() == srcNode) ||
            ((INodeModel)mapNode.getUserObject() == dstNode) ||
            ((INodeModel)mapNode.getUserObject() == getAbstractCktDlg().getAltDestNode())) {

	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false);

	    endNode = true;
        }
    
	// The primary-only lookup finds the constraint whose first primary is this node. When none
	// matches, olm gets a null entry and Remove stays off.
	if (olmContainsRoutingConstraint(getNetElement(mapNode), 2)) { 
	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false);
	    exclusionList.clearSelection();

            RoutingConstraint rng = 
                getRoutingConstraintFromOlm(getNetElement(mapNode), true);
	    
       	    olm.setSelectedEntry(rng);

	    if (rng != null) {
	        if (isRemoveable(getNetElement(mapNode))) {
                    removeButton.setEnabled(true);
				} else {
	            removeButton.setEnabled(false);
	        }
	    } else {
		removeButton.setEnabled(false);
	    }
	} else if (endNode) {
	    // No further action needed, the add and exclude buttons 
	    // are already disabled. 
	} else if (exclusionArrayList.contains(getNetElement(mapNode))) {
	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false);
	
	    olm.getJList().clearSelection();
	    exclusionList.setSelectedIndex(
                exclusionArrayList.indexOf(getNetElement(mapNode)));	

	    if (isRemoveable(getNetElement(mapNode))) {
		removeButton.setEnabled(true);
	    } else {
		removeButton.setEnabled(false);
	    }
        } else {

	    addButton.setEnabled(true);
	    exclusionButton.setEnabled(true);	
	
	    olm.getJList().clearSelection();
	    exclusionList.clearSelection();
	}

        return true;  
    }

    /**
     * Clears the map selection, the text field and the three buttons for a node; a null node is
     * ignored. setSelected(false) is called only for a node that is still selected.
     */
    private void unSetNode(MapNode mapNode) {

	if (db.on()) { 
            db.finer("Asked to unSetNode " + mapNode);
	}

	if (mapNode != null) {
            if (db.on()) {
                db.finer("--> unsetNode(node) = " + mapNode);
	    }

            unSelectVnodes(mapNode);

            if (mapNode.isSelected()) {
		circuitMap.setSelected(mapNode, false);
	    } else {
		db.println("\t unsetNode will not call " +
			    "setSelected(false) because " +
			    "node is already unselected.");
	    }

            dispTF.setText(" ");
            addButton.setEnabled(false);
            exclusionButton.setEnabled(false);
	    removeButton.setEnabled(false);
	    circuitMap.updateView();
            
	    if (db.on()) {
                db.finer("<-- unSetNode(node) = " + mapNode + "\n");
	    }
	}
    }

    /**
     * Clears the marks of the stored node; selectedNode itself is not reset here.
     */
    protected void unSetNode() { unSetNode(selectedNode); }

    /**
     * Map callback for node selection. Domain nodes are deselected immediately and not handled
     * further. On selection, any link selection and a different previous node (by isSameNodeAs)
     * are cleared before setNode. On deselection, the node's marks and both lists' selections are
     * cleared.
     */
    public void nodeSelected(MapNode mapNode, boolean selected) {
	MapNode newMapNode = null;
	MapLink newLink = null;

        if(null == mapNode) return;

        if (mapNode.isDomain()) {
            circuitMap.setSelected(mapNode, false);

	    return;
        }

	if (selected) {

	    if (selectedLink != null) {
	        unSetLink(selectedLink);
	    }

	    if (selectedNode != null && !selectedNode.isSameNodeAs(mapNode)) {
		unSetNode(selectedNode);
	    }
            setNode(mapNode);
	} else {

	    if (db.on()) {
		db.finer("nodeSelected0: " + mapNode.getName() + " & SEL=FALSE");
	    }
	    unSetNode(mapNode);

	    if (db.on()) {
		db.finer("nodeSelected1: " + mapNode.getName() + " & SEL=FALSE");
	    }
            olm.getJList().clearSelection();
	    exclusionList.clearSelection();
	}
    }

    /**
     * Handles a map link being deselected. selectedLink is first refreshed from selectedNetLink's
     * direction. The current selection is cleared only when the deselected link is that same map
     * link, or has the same user object and link state.
     */
    private void deselected(MapLink mapLink) {

        if (db.on()) {
            db.finer("calling deselected() on " + mapLink);
	}

	if (selectedNetLink != null) {
            selectedLink = circuitMap.getDirectionalMapLink(selectedNetLink);
	}

        if(selectedLink != null) {
	    MapLink newMapLink = selectedLink;

	    if (newMapLink instanceof NetMapLink && mapLink instanceof NetMapLink) {

		if ( (newMapLink == mapLink) ||
		     ( (newMapLink.getUserObject() == mapLink.getUserObject()) &&
		        (((NetMapLink)newMapLink).getState() == 
			 ((NetMapLink)mapLink).getState()) ) ) {
		    unselectCurrent();
		    setLink(null);
		}
	    } else if (db.on()) {
		db.finest("deselected(): could not continue because " +
			  "link and/or maplink are not NetMapLinks:\n" +
			 "link: " + mapLink + "\n" + "mapLink: " + newMapLink);
	    }
        }
        circuitMap.updateView();
    }
 
    /**
     * Map callback for a link click. When the link became selected, a different previously
     * selected link or node is cleared first, then setLink decides whether the link may stay
     * selected; a false result undoes the selection. A click that deselected the link goes to
     * deselected.
     */
    public void clicked(MapLink mapLink) {

	if (selectedNetLink != null) {
            selectedLink = circuitMap.getDirectionalMapLink(selectedNetLink);
	}

        if(mapLink.isSelected()) {

	    if (selectedLink != null) {
                MapLink mapLinkOld= selectedLink;

                if(mapLink != selectedLink) {    
		    saveSelectedLink(null);
		    selectedNetLink = null;
                    circuitMap.setSelected(mapLinkOld, false);
		    setLink(null);   
                }
	    } else if (selectedNode != null) {
		// Unselect the selected node.

                MapNode mapNodeOld = selectedNode;
		saveSelectedNode(null);
		circuitMap.setSelected(mapNodeOld, false);
                unSelectVnodes(mapNodeOld);
		setLink(null);
	    }

	    if (mapLink instanceof NetMapLink) {
	        if (!setLink((NetMapLink)mapLink)) {
                    unselectCurrent();
		}
	    } else if (db.on()) {
	        db.finest("clicked(): cannott set a non-NetMapLink:\n" + mapLink);
	    }
	    circuitMap.updateView();
        } else { // Got deselected...
	    deselected(mapLink);
        }
	circuitMap.updateView();
    }

    /**
     * Drops the stored link selection and deselects it on the map. Its arrows are removed and
     * state 2 restored only when it was in state 0.
     */
    private void unselectCurrent() {
	MapLink mapLinkOld = selectedLink;

	if (mapLinkOld != null) {
	    saveSelectedLink(null);
	    selectedNetLink = null;
	    circuitMap.setSelected(mapLinkOld, false);

	    if (mapLinkOld instanceof NetMapLink) {
                NetMapLink nml=(NetMapLink)mapLinkOld; 

		if (nml.getState() == 0) {
		    nml.removeArrows();
		    circuitMap.setNetMapLinkState("unselecteCurrent()", 
		               nml, 2);
		}
	    } else if (db.on()) {
	        db.finest("unselectCurrent(): selected link is not " +
			  "a NetMapLink:\n" +mapLinkOld);
	    }
	}
    }

    /**
     * Showing a domain view clears any node selection.
     */
    public void domainDisplayed(MapNode node) { unSetNode(); }

    /**
     * Splits a display string into a number cell and a name cell. A leading "(...)" prefix is
     * removed, and the text from the last '(' after position 0 moves to a second line. Example:
     * index 3 and "(2) NodeA (East)" give "#3\n" and " NodeA \n(East)". The extra newline in the
     * number cell matches the two-line name.
     */
    protected String[] parseConstraintString(int index, String constraint) {
	// remove the artwork around the node/link name 
        String firstParsedString = constraint;

	if (constraint.indexOf('(') == 0) {
            firstParsedString = constraint.substring(constraint.indexOf(')') + 
					          1, constraint.length());
        }
	
        String reqString = "#" + String.valueOf(index);
        int offset = firstParsedString.lastIndexOf('(');

        if (offset > 0) {
            firstParsedString = firstParsedString.substring(0, offset) + "\n" +
                     firstParsedString.substring(offset, firstParsedString.length());
            reqString = reqString + "\n";
	} 

        // The result is a String array containing two elements. 
        // 1st element: the number assigned to this entity in the list
        // 2nd element: the name of entity, which can be a node or link. 

        String[] parsedString = new String[2];
        parsedString[0] = reqString;
        parsedString[1] = firstParsedString;

        return parsedString;
    }

    /**
     * Builds the summary component: the required list from each olm entry's toString and the
     * exclusions from node names or link descriptions. Each entry goes through
     * parseConstraintString numbered from 1 and into a grid panel; an empty list shows "(None)".
     */
    protected JComponent getStatusComponent() {
        WzStatusPanel info = new WzStatusPanel(false);
        JPanel left = new JPanel();
        JPanel center = new JPanel();

        left.setLayout(new BorderLayout());
        center.setLayout(new BorderLayout());

        JLabel rclabel = new JLabel(); 
        JLabel eclabel = new JLabel(); 
     
	rclabel.setUI(new MultiLineLabelUI());
	eclabel.setUI(new MultiLineLabelUI());

	// Node/Link constraints

        rclabel.setText("Required Nodes/Links:"); 
        left.add(rclabel, BorderLayout.NORTH);

        if (olm.getContent().size() == 0) { 
            left.add(new JLabel("(None)"), BorderLayout.CENTER);
	} else {

            ArrayList sArray = new ArrayList();

            for(int i=0; i < olm.getContent().size(); i++) {
	        Object olmObj = olm.getElementAt(i);
		String[] parsedString = parseConstraintString(i+1, 
			                  (olmObj.toString())); 
                sArray.add(parsedString);
            }

            left.add(getGridPanel(sArray), BorderLayout.CENTER);
	}
 
	// Exclusion list
	
        eclabel.setText("Excluded Nodes/Links:"); 
        center.add(eclabel, BorderLayout.NORTH);

        if (exclusionArrayList.size() == 0) { 
            center.add(new JLabel("(None)"), BorderLayout.CENTER);
	} else {

            ArrayList sArray = new ArrayList();
            for(int i=0; i < exclusionArrayList.size(); i++) {
                Object el = exclusionArrayList.get(i);
                String s = null;

                if (el instanceof INetElement) {
                    s = getModel(getMapNode((INetElement) el)).getName();
                } else if (el instanceof INetLink) {
                    s = circuitMap.getLinkDesc(getMapLink((INetLink) el));
                }

		String[] parsedString = parseConstraintString(i+1, s); 
                sArray.add(parsedString);
            }

            center.add(getGridPanel(sArray), BorderLayout.CENTER);
	}

        info.push(left, null, true);
        info.push(new JLabel(" "), null, false); 
        info.push(center, null, true);

        return info; 
    }

    protected String getStatusText() { return statusText; }

    /**
     * Plain-text version of the same summary, kept in statusText for getStatusText. Only
     * validatePage calls it, so the text reflects the last successful validation.
     */
    protected void storeStatusText() { // Make the text 
        StringBuffer sb = new StringBuffer();
 
        sb.append("\nRequired Nodes/Links:");

        if (olm.getContent().size() == 0) {
            sb.append("\n(None)");
	} else {

            for(int i=0; i < olm.getContent().size(); i++) {
                sb.append("\n" + olm.getElementAt(i));
            }
	}

        sb.append("\n \nExcluded Nodes/Links:");

        if (exclusionArrayList.size() == 0) {
            sb.append("\n(None)");
	} else {

            for(int i=0; i < exclusionArrayList.size(); i++) {
                Object el = exclusionArrayList.get(i);
                String s = null;

                if (el instanceof INetElement) {
                    s = getModel(getMapNode((INetElement) el)).getName();
                } else if (el instanceof INetLink) {
                    s = circuitMap.getLinkDesc(getMapLink((INetLink) el));
                }
                sb.append("\n  " + s);
            }
	}
        sb.append("\n");

        statusText = sb.toString();
    }
    
    /**
     * Mirrors the exclusion list's selection onto the map; events still adjusting are ignored.
     * With no selection, Include, Exclude and Remove are disabled. A selected entry is highlighted
     * on the map after any different selected node is deselected. Include and Exclude are
     * disabled, olm's selection is cleared, and Remove follows isRemoveable.
     */
    public void valueChanged(ListSelectionEvent e) {
	if (!e.getValueIsAdjusting()) {
	    int index = exclusionList.getSelectedIndex();

	    if (index < 0) {
		addButton.setEnabled(false);
		exclusionButton.setEnabled(false);
		removeButton.setEnabled(false);

		return;
	    }
	    Object indexObj = exclusionArrayList.get(index);

	    if (indexObj instanceof INetElement) {
		INetElement excluded = (INetElement) indexObj;
		MapNode mapNode = getMapNode(excluded);

		if (selectedNode != null && 
			          !selectedNode.isSameNodeAs(mapNode)) {
		    circuitMap.setSelected(selectedNode, false);
                    unSelectVnodes(selectedNode);
		    // Deselecting a node can reach nodeSelected, which clears this list's selection, so
		    // the index is set again.
		    exclusionList.setSelectedIndex(index);
		}
		circuitMap.setSelected(mapNode, true);
                selectVnodes(mapNode);
	    } else if (indexObj instanceof INetLink) {

		if (selectedNode != null) {
		    circuitMap.setSelected(selectedNode, false);
                    unSelectVnodes(selectedNode);
		    exclusionList.setSelectedIndex(index);
		}

		MapLink mapLink = getMapLink((INetLink) indexObj);
		circuitMap.setSelected(mapLink, true);
		dispTF.setText(circuitMap.getLinkDesc(mapLink));
	    }  

	    if (!olm.getJList().isSelectionEmpty()) {
		olm.getJList().clearSelection();
	    }

	    addButton.setEnabled(false);
	    exclusionButton.setEnabled(false); 
	
	    if (isRemoveable(indexObj)) {
		removeButton.setEnabled(true);
	    } else {
		removeButton.setEnabled(false); 
	    }
	}
    }

    /**
     * Returns the live exclusion list itself, so handleBack and any other caller see and share the
     * pane's current exclusions.
     */
    public ArrayList getExcList() { return exclusionArrayList;  }

    protected void addSrcNodeMarker() {
        circuitMap.addSourceNodeMarker();
    }

    protected void addDstNodeMarker() {
        circuitMap.addDestNodeMarker();
    }

    /**
     * Returns true for every object. Each place that enables Remove asks this method first.
     */
    protected boolean isRemoveable(Object object) {
        return true;
    }

    /**
     * Only ever disables buttons, on top of whatever olm has enabled. A LAP link constraint cannot
     * be removed or moved, and the first XM end's node cannot be removed. With a LAP link first,
     * the entry at index 1 cannot move up; with one last, the entry at size-2 cannot move down.
     * Example: four entries with a LAP link last, so the entry at index 2 loses Down. A null entry
     * is ignored.
     */
    protected void updateRmUpDownButtons(Object objectUpdated) {
	if (null == objectUpdated) return;
	RoutingConstraint rng = (RoutingConstraint)objectUpdated;

	if (rng.isLinkConstraint()) {
	    ArrayList linkArray = rng.getLinkConstraintList();

	    for(int i = 0; i < linkArray.size(); i++) {
		INetLink link = (INetLink) linkArray.get(i);

		if (link.isLAP()) {
		    removeButton.setEnabled(false);
		    upButton.setEnabled(false);
		    downButton.setEnabled(false);
		}
	    }
	} else if (rng.isElemConstraint()) {
	    ArrayList nodeArray = rng.getPriElemConstraintList();

	    for(int i = 0; i < nodeArray.size(); i++) {
		INetElement endPoint = (INetElement) nodeArray.get(i);

		if (!getAbstractCktDlg().getCircuit().getXmCircuitEnds().isEmpty()) {
		    INetCircuitEnd xmCircuitEnd = 
		  	  (INetCircuitEnd) getAbstractCktDlg().getCircuit().getXmCircuitEnds().get(0);

		    if (xmCircuitEnd.getNetElement().getNodeId() == endPoint.getNodeId()) {
			removeButton.setEnabled(false);
		    }
		}
	    }
	}

	if (olm.getSize() > 0) {
	    // This applies to node and link constraints alike, and the size check keeps get(0) safe.
	    RoutingConstraint zeroConstraint = 
		(RoutingConstraint) olm.getContent().get(0);

	    if (zeroConstraint.isLinkConstraint()) {
		ArrayList linkArray = zeroConstraint.getLinkConstraintList();

		for(int i = 0; i < linkArray.size(); i++) {
		    INetLink link = (INetLink) linkArray.get(i);

		    if (link.isLAP()) {

			if (olm.getContent().indexOf(objectUpdated) == 1) {
			    upButton.setEnabled(false);
			}
		    }
		}
	    }
	}

	if (olm.getSize() >= 2) {
	    RoutingConstraint lastConstraint = 
		(RoutingConstraint) olm.getContent().get(olm.getSize() - 1);

	    if (lastConstraint.isLinkConstraint()) {
		ArrayList linkArray = lastConstraint.getLinkConstraintList();

		for(int i = 0; i < linkArray.size(); i++) {
		    INetLink link = (INetLink) linkArray.get(i);

		    if (link.isLAP()) {

			if (olm.getContent().indexOf(objectUpdated) == (olm.getSize() - 2)) {
			    downButton.setEnabled(false);
			}
		    }
		}
	    }
	}
    }

    public CSHelpID getHelpID() { return NetCSHelpConst.CcdRouteConstraintPane; }

    /**
     * Removes the listeners this pane added in the constructor and getMoreUIs, skipping any that
     * is null, before the superclass removes its own.
     */
    public void removeListeners() {

	if (exclusionList != null) {
	   exclusionList.removeListSelectionListener(this);
	}

	if (blsrDriButton != null) {
	    blsrDriButton.removeActionListener(this);
	}

	if (addButton != null) {
            addButton.removeActionListener(this);
	}

	if (exclusionButton != null) {
            exclusionButton.removeActionListener(this);
	}

	if (upButton != null) {
            upButton.removeActionListener(this);
	}

	if (downButton != null) {
            downButton.removeActionListener(this);
	}

	if (removeButton != null) {
            removeButton.removeActionListener(this);
	}

	super.removeListeners();
    }

    /**
     * Drops the endpoints, the exclusions and the selection before the superclass disposes. After
     * this exclusionArrayList is null, so methods that read it cannot run again.
     */
    public void dispose() {
        srcNode = null;
        dstNode = null;

        if (exclusionArrayList != null) {
            exclusionArrayList.clear();
	    exclusionArrayList = null;
	}

	exclusionList = null;
	exclusionListModel = null;
	selectedLink = null;
	selectedNetLink = null;
	selectedNode = null;

	super.dispose();
    }

    /**
     * Appends the exclusions, numbered from 1, and the usesDri flag to the superclass's diagnostic
     * text.
     */
    public String getDiagString() {
	StringBuffer desc = new StringBuffer(super.getDiagString());

        desc.append("Exclusion Array List: " + exclusionArrayList + "\n");

        if (exclusionArrayList != null) {
            desc.append("Size= " + exclusionArrayList.size() + "\n");

            for (int i = 0; i < exclusionArrayList.size(); i++) {
                desc.append("\t#" + (i+1) + ": " + exclusionArrayList.get(i) + "\n");
            }
        }
	desc.append("Uses DRI: " + usesDri);

	return desc.toString();
    }
}
