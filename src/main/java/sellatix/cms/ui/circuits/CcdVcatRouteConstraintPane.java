package sellatix.cms.ui.circuits;

import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzStatusPanel;
import sellatix.util.AnnotatedException;
import sellatix.util.gui.MultiLineLabelUI;

import com.cisco.ctc.util.map.MapLink;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Route constraint page for VCAT circuits. Outside common fiber routing it keeps a separate
 * include list and exclude list for each member, chosen through a member combo box, and only the
 * selected member's lists are live in the shared editors.
 */
public class CcdVcatRouteConstraintPane
    extends CcdRouteConstraintPane
    implements ActionListener {

    /** Combox drop down for member selection. */
    JComboBox memberCB;

    /** panel to hold the combox and its label. */
    JPanel memSelPanel;

    /** keep the selected row index */
    int curRowIndex = -1;

    /** keep the newly selected row index */
    int newSelectedRowIndex = -1;

    /**
     * Keyed by member number. Each value is a copy of that member's include or exclude list, and a
     * member with an empty list has no key at all. The live lists of the selected member stay out
     * of these maps until a save point copies them in.
     */
    HashMap includeMap = new HashMap();
    HashMap excludeMap = new HashMap();

    public CcdVcatRouteConstraintPane(AbstractCircuitDialog imageParent,
                                      WzDiagDebug db,
                                      String title,
                                      boolean pathHint) {
        super(imageParent, db, title, pathHint);
    }

    /**
     * Create GUI elements for this dialog page.
     */
    void getMoreUIs() {

        super.getMoreUIs();

        memSelPanel = createHorizontalPanel(null);
        JLabel membLbl = new JLabel("Route Member number:");
        memSelPanel.add(membLbl);
	memberCB = new JComboBox();
        memSelPanel.add(memberCB);
        memSelPanel.add(Box.createHorizontalGlue());

        memberCB.setModel(new DefaultComboBoxModel());

        memSelPanel.setVisible(false);
    }


    protected void enteringPaneBackwards() {
        if (getAbstractCktDlg().isVcatCommonFiberRouting()) {
            //call parent's only when common fiber routing for vcat;
            //route constraints are edited per member only in
            //non-common-fiber-routing mode
            super.enteringPaneBackwards();
        }
    }
    /**
     * (WzPage override)
     * Update this wizard page as it is activated.
     */
    public void enteringPane() {
        super.enteringPane();

        if (!getAbstractCktDlg().isVcatCommonFiberRouting()) {

            topPanel.add(memSelPanel, BorderLayout.NORTH);
            memSelPanel.setVisible(true);

            // The combo box is rebuilt from the member table each time the page is entered.
            // leavingPane empties it, so entries do not pile up across visits.
            Iterator it = membersTableModel.tabData.iterator();

            DefaultComboBoxModel cbm = (DefaultComboBoxModel)memberCB.getModel();

            while (it.hasNext()) {
                VcatMemberTableData data = (VcatMemberTableData)it.next();
                cbm.addElement(data.memberNumber);
            }

            //select the first member;
            //will need to update include and exclude list in OLM
            memberCB.setSelectedIndex(0);

            // Cleared so that no index from an earlier visit counts as the loaded member.
            // fillInIncludesAndExcludes sets the real index at its end.
            curRowIndex = -1;

            fillInIncludesAndExcludes(0);
        } else {
            //it is a common fiber routing model, no need to display
            //the member selection
            memSelPanel.setVisible(false);
        }

        initBlsrDriUI();

        // The listener is added only after the first selection and fill. Otherwise
        // setSelectedIndex(0) would fire memberSelChanged on a member that has no loaded state.
        // leavingPane removes it again.
        memberCB.addActionListener(this);

        if (db.on()) {
            db.println("End of enteringPane()");
            dbDumpIncludesExcludes();
        }
    }

    /**
     * (WzPage override)
     * Clean up as this wizard page is deactivated.
     */
    public void leavingPane() {

        //reset protection type to the default value
        setVcatProtectionType(0);

        // The combo box and its listener are only set up in per-member mode, so they are only torn
        // down there.
        if (!getAbstractCktDlg().isVcatCommonFiberRouting()) {
            memberCB.removeActionListener(this);
            ((DefaultComboBoxModel)memberCB.getModel()).removeAllElements();

            memSelPanel.setVisible(false);
        }

        super.leavingPane();

    }


    /**
     * (ActionListener implementation)
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == memberCB) {
            memberSelChanged(memberCB.getSelectedIndex());
        } else {
            super.actionPerformed(ae);
        }
    }

    /**
     * This method is called when another member is selected in the combo box
     *
     * @param newSelectedRowIndex newly selected index
     */
    protected void memberSelChanged(int newSelectedRowIndex) {

        //save changes to existing member, before fill in new values;
        if (curRowIndex != -1 && curRowIndex != newSelectedRowIndex) {

            Integer curMem = (Integer)memberCB.getItemAt(curRowIndex);
            Integer newMem = (Integer)memberCB.getItemAt(newSelectedRowIndex);

            //add changes of the member in the olm to hashmap;

            //From OLM to hashmap
            if (olm.getSize() > 0) {
                // A copy is needed because olm is cleared right after. Storing olm's own content
                // would leave an empty or shared list in the map.
                ArrayList al = new ArrayList(olm.getContent());
                //take in the copy of olm content
                includeMap.put(curMem, al);

                //clear out olm, for further operations of new member;
                //otherwise, elements will mess up with each other's members.
                olm.clearAll();
            } else {
                //if there is not entry in olm, while map contains the entry
                //take it out;
                if (includeMap.containsKey(curMem)) {

                    // An emptied list removes the key instead of storing an empty list. The maps
                    // then hold only members that have constraints, and the status summary depends
                    // on that.
                    includeMap.remove(curMem);
                }
            }

            //exclusion list
            if (!exclusionArrayList.isEmpty()) {
                // Copied for the same reason as the include list, because exclusionArrayList is
                // cleared and reused for the next member.
                ArrayList al = new ArrayList(exclusionArrayList);
                excludeMap.put(curMem, al);

                //clear the tmp array list and list model
                exclusionArrayList.clear();
                exclusionListModel.clear();

            } else {
                //if there is no entry in exclusion list, while map contains
                //the entry
                if (excludeMap.containsKey(curMem)) {

                    excludeMap.remove(curMem);
                }

            }

            //if all rows are de-selected, return immediately;
            if (newSelectedRowIndex == -1) {
                return;
            }

            fillInIncludesAndExcludes(newSelectedRowIndex);
        }

    } //end of memberSelChanged()

    /**
     * This method fills up include and exclude list from hashmap and
     * reset various check boxes and buttons
     * @param newSelectedRowIndex Selected Row Number
     */
    private void fillInIncludesAndExcludes(int newSelectedRowIndex) {

        //retrieve member from combobox;
        Integer member = (Integer)memberCB.getItemAt(newSelectedRowIndex);

        // Node and link selections are dropped before the graphics cleanup and reload, so nothing
        // selected for the previous member carries over.
        unSetNode();
        unSetLink();

        //populate protection type for current row index;
        setVcatProtectionType(newSelectedRowIndex);

        //clean up graphics
        cleanup();

        //fill in values to include list from hashmap
        if (includeMap.get(member) != null) {
            ArrayList al = (ArrayList)includeMap.get(member);

            // Each constraint is put back into olm in its stored order. A link constraint also has
            // the arrow of each of its map links reversed when it routes backward.
            for (int i = 0; i < al.size(); i++) {
                RoutingConstraint constraint = (RoutingConstraint)al.get(i);
                if (constraint.isElemConstraint()) {
                    addRoutingConstraintToOlm(constraint,
                                              constraint.getLabel());

                } else if (constraint.isLinkConstraint()) {
                    ArrayList linkList = constraint.getLinkConstraintList();
                    addRoutingConstraintToOlm(constraint,
                                              constraint.getLabel());

                    for (int j = 0; j < linkList.size(); j++) {
                        INetLink inetLink = (INetLink)linkList.get(j);

                        MapLink mapLink = getMapLink(inetLink);
                        // arrow type 2: route in reverse direction
                        if (constraint.arrowType == 2) {
                            mapLink.reverseArrow();
                        }
                        String pathList = circuitMap.getLinkDesc(mapLink);
                    }
                }

            }

        }

        //fill in value for exclusion list
        if (excludeMap.get(member) != null) {
            ArrayList al = (ArrayList)excludeMap.get(member);
            // The exclude editor holds two parallel structures: the objects in exclusionArrayList
            // and their display text in exclusionListModel. Both must be added to together so
            // their indexes line up.
            for (Iterator iter = al.iterator(); iter.hasNext(); ) {
                Object obj = iter.next();
                if (obj instanceof INetElement) {

                    String str = ( (INetElement)obj).getNodeModel().getName();
                    exclusionArrayList.add( (INetElement)obj);
                    exclusionListModel.addElement(str);
                } else if (obj instanceof INetLink) {

                    // First get the link that the map is using.
                    MapLink mapLink = getMapLink( (INetLink)obj);

                    // Now get the description of the path the map created for the
                    // (simulated) link.
                    String pathList = circuitMap.getLinkDesc(mapLink);

                    exclusionArrayList.add( (INetLink)obj);
                    exclusionListModel.addElement(pathList);
                }
            }
        }

        // After a reload nothing is selected in the lists, so the buttons that act on a selection
        // start out disabled.
        addButton.setEnabled(false);
        exclusionButton.setEnabled(false);
        upButton.setEnabled(false);
        downButton.setEnabled(false);
        removeButton.setEnabled(false);

        // Make this the last thing done, before DRI modeling.
        curRowIndex = newSelectedRowIndex;

        // set up UI, if it is a bi-dir DRI circuit;
        initBlsrDriUI();

        // model the cost for each node
        mapConstraints();

    }

    public void validatePage() throws Exception {
        if (!getAbstractCktDlg().isVcatCommonFiberRouting()) {

            // This save is the same one memberSelChanged does. It covers the member still shown
            // when the page is validated, because no selection change will store it.
            Integer curMem = (Integer)memberCB.getItemAt(curRowIndex);

            //add changes of the member in the olm to hashmap;
            //From OLM to hashmap
            if (olm.getSize() > 0) {
                ArrayList al = new ArrayList(olm.getContent());
                //take in the copy of olm content
                includeMap.put(curMem, al);

                //clear out olm, for further operations of new member;
                //otherwise, elements will mess up with each other's members.
                olm.clearAll();
            } else {
                //if there is not entry in olm, while map contains the entry
                //take it out;
                if (includeMap.containsKey(curMem)) {
                    includeMap.remove(curMem);
                }
            }

            //exclusion list
            if (!exclusionArrayList.isEmpty()) {
                ArrayList al = new ArrayList(exclusionArrayList);
                excludeMap.put(curMem, al);

                //clear the tmp array list and list model
                exclusionArrayList.clear();
                exclusionListModel.clear();

            } else {
                //if there is no entry in exclusion list, while map contains
                //the entry
                if (excludeMap.containsKey(curMem)) {
                    excludeMap.remove(curMem);
                }
            }
            //finally, store route prefs
            try {
                storeVcatRoutePrefs();
            } catch (Exception e) {
                // the page stays open, so put the shown member's lists back in the editors
                fillInIncludesAndExcludes(curRowIndex);
                throw e;
            }

            if (bIsBlsrDriCkt) {
                try {
                    validateUpsrReversion();
                } catch (Exception e) {
                    fillInIncludesAndExcludes(curRowIndex);
                    throw e;
                }

            }

            //try to add and route circuit
            try {
                // The circuit is added or routed only after the route prefs are stored, so routing
                // sees every member's constraints.
                addOrRouteNewCircuit();
            } catch (Exception e) {
                fillInIncludesAndExcludes(curRowIndex);
                throw e;
            }

            //add includes and excludes to status text;
            //this store the text and will be used for status information
            storeStatusText();

            if (db.on()) {
                db.println("post store text: dumping includes/excludes");
                dbDumpIncludesExcludes();
            }

        } else {
            //it is common fiber routing, no need to store route constraints
            //for each member because users are not allow to modify the
            //constraints when working with common fiber routing.
            super.validatePage();
        }
    }

    private void dbDumpIncludesExcludes() {

        Set keyset = excludeMap.keySet();

        for (Iterator iter = keyset.iterator(); iter.hasNext(); ) {
            Integer member = (Integer)iter.next();
            db.println("Excludes, Member #: " + member.intValue());

            List tmpList = (List)excludeMap.get(member);

            for (int i = 0; i < tmpList.size(); i++) {
                Object objPrinted = tmpList.get(i);

                db.println(i + "\t" + objPrinted);
            }
        }

        Set keyset2 = includeMap.keySet();

        for (Iterator iter = keyset2.iterator(); iter.hasNext(); ) {
            Integer Member = (Integer)iter.next();
            db.println("Includes, Member #: " + Member.intValue());

            List tmpList2 = (List)includeMap.get(Member);

            for (int i = 0; i < tmpList2.size(); i++) {
                Object objPrinted2 = tmpList2.get(i);

                db.println(i + "\t" + objPrinted2);
            }
        }

    }

    /**
     * Store the include and exclude lists of every member
     * into the member prefs of the route prefs.
     *
     * @exception Exception
     */
    void storeVcatRoutePrefs() throws Exception {

        // Every member is cleared first. A member with no map entry then ends up with empty lists,
        // and storeRoutePrefs receives null for al or el.
        clearAllVcatRoutePrefConstraints(getAbstractCktDlg().getRoutePrefs());

        int memCount = memberCB.getItemCount();

        for (int i = 0; i < memCount; i++) {
            Integer member = (Integer)memberCB.getItemAt(i);

            ArrayList al = (ArrayList)includeMap.get(member);
            ArrayList el = (ArrayList)excludeMap.get(member);

            MemberPrefs memRoutePref =
                getMemberPref(getAbstractCktDlg().getRoutePrefs(), member);

            if (memRoutePref != null) {
                try {
                    storeRoutePrefs(member.intValue(), memRoutePref, al, el);
                } catch (ObjDuplicate od) {
                    // On a duplicate, all member constraints are cleared again so the route prefs
                    // are not left half stored. The message shown depends on the member's
                    // protection type.
                    clearAllVcatRoutePrefConstraints(getAbstractCktDlg().getRoutePrefs());

                    int protType = getMemProtectionType(member);
                    if (protType != 6 && protType != 0) {
                        throw new AnnotatedException("Unable to find a route from the set of constraints. \nPlease verfiy your constraint list.\n",
                                                     od);
                    }
                    throw new AnnotatedException("Make sure constraints only apply to working path of the protected circuit.\n",
                                                 od);
                }
            } else {
                db.println("storeVcatRoutePrefs(): memberPrefs not found for member id : "
                           + member.intValue() + "this should not happen");
            }
        }
    }

    /**
     * clean up both include and exclude list for vcat route constraint.
     *
     * @param rp RoutePrefs;
     */
    void clearAllVcatRoutePrefConstraints(RoutePrefs rp) {

        // One empty list instance is handed to every member for both the required and the excluded
        // entity lists.
        LinkedList FwdDropMGP = rp.getFwdDropPrefs().getMemberGroupPrefs();
        LinkedList ll = new LinkedList();

        if (FwdDropMGP == null) {
            return;
        }

        //just iterate
        Iterator memberPrefIt = FwdDropMGP.iterator();

        while (memberPrefIt.hasNext()) {
            MemberGroupPrefs mGrpPrefs = (MemberGroupPrefs)memberPrefIt.next();

            MemberPrefs mbPrefs = mGrpPrefs.getMemberPrefs();
            // Each setter has its own try block. A failure on the required list then does not skip
            // clearing the excluded list or the other members.
            try {
                mbPrefs.setReqEntityList(ll);
            } catch (Exception e) {
                if (db.on()) {
                    db.printStackTrace(e);
                }
            }
            try {
                mbPrefs.setExcEntityList(ll);
            } catch (Exception e) {
                if (db.on()) {
                    db.printStackTrace(e);
                }
            }
        }
    }

    public void removeListeners() {
        if (memberCB != null) {
            memberCB.removeActionListener(this);
        }
        super.removeListeners();
    }


        /**
     * get MemberPrefs from RoutePrefs for a specified memNum;
     *
     *
     * @param rp RoutePrefs;
     * @param memNum Int, member Number to be operated on;
     * @return MemberPrefs;
     */
    protected MemberPrefs getMemberPref(RoutePrefs rp, int memNum) {

        // Stays null only when there are no member group prefs or the list is empty. If no member
        // id matches, the prefs of the last member in the list are returned, not null.
        MemberPrefs memPrefs = null;

        LinkedList FwdDropMGP = rp.getFwdDropPrefs().getMemberGroupPrefs();

        if (FwdDropMGP == null) {
            return memPrefs;
        }

        Iterator memberPrefIt = FwdDropMGP.iterator();

        while (memberPrefIt.hasNext()) {

            MemberGroupPrefs mGrpPrefs = (MemberGroupPrefs)memberPrefIt.next();

            memPrefs = mGrpPrefs.getMemberPrefs();

            // Stops at the first match, so with duplicate ids the earliest entry wins.
            if ( (memPrefs.getMemberId()) == memNum) {
                break;
            }

        }

        return memPrefs;

    } //end of getMemberPref()


        /**
     * Initializes OLM checkboxes for DRI case;
     */
    protected void initBlsrDriUI() {

        // The DRI button is shown only for a high order or high order VCAT circuit, and only when
        // useDRI allows it for the loaded member.
        boolean needToShowDri = useDRI();

        // only show dri if useDRI returns true and
        // it is a HO or HO vcat circuit;

        needToShowDri = (needToShowDri && (getAbstractCktDlg().
                                           getCircuit().
                                           getCircuitTypeObj().
                                           isHoCircuitType()
                                           ||
                                           getAbstractCktDlg().
                                           getCircuit().
                                           getCircuitTypeObj().
                                           isHoVcatCircuitType()));

        blsrDriButton.setVisible(needToShowDri);

    } //end of initBlsrDriUI()

    /**
     * This method should be called by initBlsrDriUI() as well as bi-dir
     * so that they use the same condition for enabling DRI UI
     */
    protected boolean useDRI() {

        boolean retVal = false;

        // In common fiber routing there is no loaded member, so DRI is never offered from here.
        if ( getAbstractCktDlg().isVcatCommonFiberRouting() ) {
            //common fiber routing this is not needed, quiet simply return
            return retVal;
        }

        // When curRowIndex is -1 or beyond the table, get throws. That is caught and the method
        // returns false, meaning no DRI.
        try{
          VcatMemberTableData vmd = (VcatMemberTableData)
            membersTableModel.tabData.get(curRowIndex);

          if( vmd.protectionType == 5 ) {
             retVal = true;
          }
        }catch(IndexOutOfBoundsException e ){
          if( db.on() ) {
            db.printStackTrace(e);
          }
        }
        return retVal;

    }//end of useDRI()

    /* builds the status summary of the member constraints */
    protected JComponent getStatusComponent() {

        if ( getAbstractCktDlg().isVcatCommonFiberRouting()) {
            //in common fiber routing case, just display one set of constraints

            return super.getStatusComponent();
        } else {

        WzStatusPanel p = new WzStatusPanel(false);

        //adding constraints;
        ArrayList al = new ArrayList();

        // The summary covers every member that has either list. It uses the union of both key sets
        // with no duplicates, sorted by member number. Members with no constraints are left out.
        for (Iterator iter = includeMap.keySet().iterator(); iter.hasNext(); ) {
            Integer seg = (Integer)iter.next();
            if (!al.contains(seg)) {
                al.add(seg);
            }
        }

        for (Iterator iter = excludeMap.keySet().iterator(); iter.hasNext(); ) {
            Integer seg = (Integer)iter.next();
            if (!al.contains(seg)) {
                al.add(seg);
            }
        }

        //sort the memberIds;
        Collections.sort(al);

        // display messages when there is no route constraints specified;
        if (al.isEmpty()) {
            // Because empty lists are removed from the maps, an empty key union means no member
            // has any constraint.
            p.push(new JLabel(
                "No constraints for any member circuits specified."), null,
                   true);
        }

        for (int i = 0; i < al.size(); i++) {
          WzStatusPanel xtraPanel = new WzStatusPanel(false);

            Integer seg = (Integer)al.get(i);
            xtraPanel.push(new JLabel(
                "Constraints For Member " + seg.intValue()), null,
                   true);

            //print out include nodes
            List ln = (List)includeMap.get(seg);
            if( ln != null && ln.size() > 0 ){

            ArrayList includeRows = new ArrayList();
            JPanel requiredNodesPanel = new JPanel();
            requiredNodesPanel.setLayout(new BorderLayout());

            JLabel reqNodeLabel = new JLabel();
            reqNodeLabel.setUI(new MultiLineLabelUI());
            reqNodeLabel.setText("Required Nodes/Links:");
            requiredNodesPanel.add(reqNodeLabel, BorderLayout.NORTH);
            for (int j = 0; j < ln.size(); j++) {
                String[] row = new String[2];
                // Rows are numbered from 1. The third entry shows as "#3".
                row[0] = "#" + String.valueOf(j + 1);
                row[1] = ln.get(j).toString();
                includeRows.add(row);
            }
            requiredNodesPanel.add(getGridPanel(includeRows), BorderLayout.
                                   CENTER);
            xtraPanel.push(requiredNodesPanel, null, true);
            }
            //print out exclude links;
            List le = (List)excludeMap.get(seg);
            if( le != null && le.size() > 0 ){

            JPanel excludedNodesPanel = new JPanel();
            excludedNodesPanel.setLayout(new BorderLayout());

            JLabel excludeNodeLabel = new JLabel();
            excludeNodeLabel.setUI(new MultiLineLabelUI());
            excludeNodeLabel.setText("Excluded Nodes/Links:");
            excludedNodesPanel.add(excludeNodeLabel, BorderLayout.NORTH);

            ArrayList excludeRows = new ArrayList();
            for (int j = 0; j < le.size(); j++) {
                Object obj = le.get(j);
                String text = null;
                // Exclude text is rebuilt from the map each time, so it follows the map's current
                // node names and link descriptions rather than the strings shown in the editor.
                if (obj instanceof INetElement) {
                    text = getModel(getMapNode( (INetElement)obj)).getName();
                } else if (obj instanceof INetLink) {
                    text = circuitMap.getLinkDesc(getMapLink( (INetLink)obj));
                }
                String[] row = new String[2];
                row[0] = "#" + String.valueOf(j + 1);
                row[1] = text;
                excludeRows.add(row);
            }
            excludedNodesPanel.add(getGridPanel(excludeRows),
                                   BorderLayout.CENTER);

            xtraPanel.push(excludedNodesPanel,    null, true);
            }

            p.push(xtraPanel,    null, true);

            p.push(new JLabel(" "), null, false);
        }
        return p;
        }

    }



} //end of class CcdVcatRouteConstraintPane
