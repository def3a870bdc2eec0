/*
 * Builds one wizard page of the circuit dialog where the user picks a primary node, and optionally
 * a secondary node, for one end of a circuit, then fills in card and port details in endpoint
 * panels chosen by circuit type and framing. Selector and checkbox events go through
 * actionPerformed into setNode, which reloads the available port lists and passes the node to the
 * endpoint panel. revalidateData rebuilds the page state and restores earlier selections, and
 * validatePage enforces the endpoint rules. handlePostValidate then creates the circuit on the
 * Source page and copies the chosen endpoints into the autorange info. A destination page keeps a
 * reference to the source page in excludePane so that choices made there can be left out.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IML2PosLineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NodeSelector;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Holds the selections for one circuit end, named by endpointName. The left column holds the
 * primary node selector and main endpoint panel, and the right column holds the secondary
 * checkbox, secondary node selector and alt endpoint panel.
 */
public class CcdEndpointsPane extends WzCcdPane {

    /**
     * Shows the secondary column and is not embedded, so Finish and the circuit are driven through
     * the owning dialog.
     */
    public CcdEndpointsPane (AbstractCircuitDialog cd, WzDiagDebug d,
                                                    String p, String epname){
        this(cd,d,p, epname, true, false);
    }

    /**
     * b sets showSecondary, which decides whether initPane keeps the right column in the layout.
     * isEmbedded stops setFinishedEnabled, setFinishEnabled, validatePage and revalidateData from
     * changing the dialog. The last node models start null, so the first revalidateData reselects
     * nodeModel.
     */
    public CcdEndpointsPane (AbstractCircuitDialog cd, WzDiagDebug d,
                                        String p, String epname, boolean b,
                                        boolean isEmbedded){
        super(cd, d,p);
        endpointName=epname;
        showSecondary=b;
        this.isEmbedded=isEmbedded;
        lastNodeModel = null;
        lastAltNodeModel = null;
    }

    public WzDiagDebug getDbg() { return db; }

    /**
     * Builds both columns and the selectors, then calls reset so every component exists before the
     * page is first shown.
     */
    protected void initPane (){
        // the destination pane excludes the endpoints chosen on the source pane
        if (!this.inSourcePane() && !isEmbedded){
            // The cast requires the dialog's pane named "Source" to be a CcdEndpointsPane. Storing
            // it as excludePane lets this page later drop the source node and endpoints from its
            // own choices.
            CcdEndpointsPane sep = (CcdEndpointsPane)parent.getPaneByName("Source");
            excludeEndpoints(sep);
        }
        // One row with zero columns gives each added column an equal share of the width.
        this.setLayout(new GridLayout(1, 0));

        leftPanel=createVerticalPanel(null);
        this.add(leftPanel);

        rightPanel=createVerticalPanel(null);
        this.add(rightPanel);


        final JLabel nodeLabel=new JLabel("Node: ", JLabel.RIGHT);

        // card slot and port selection later

        JPanel hPanel=createHorizontalPanel(null);


        // left side always has node label & nodeCB
        hPanel.add(lfiller);
        // lfiller is horizontal glue that pushes the label and selector toward the right edge of
        // the left column.
        hPanel.add(nodeLabel);

        nodeCB=new NodeSelector();
        nodeCB.addActionListener(this);
        hPanel.add(nodeCB);

        ICircuitType ct=CircuitType.getCircuitType
                      (getCircuitInfo().type());


        // rfiller is added only for Ochnc and Ochcc types, and enteringPane sets its visibility to
        // match the current type.
        if (ct.isOchncType() ||  ct.isOchccCircuitType() ) {
             hPanel.add(rfiller);
        }
        leftPanel.add(hPanel);

        // With endpointName "Source" the label reads "Use Secondary Source".
        rightPanel.add(useAltCB=new JCheckBox("Use " + ALT_PREFIX + endpointName));
        useAltCB.setAlignmentX(JComponent.CENTER_ALIGNMENT);

        // Toggling the checkbox reaches updateRightPanel through actionPerformed.
        useAltCB.addActionListener(this);

        altNodePanel=createHorizontalPanel(null);

        // This glue lines the secondary node row up with the primary row, which has rfiller on its
        // right.
        altNodePanel.add(Box.createHorizontalGlue());  // pair with rfiller
        final JLabel nodeLabel2=new JLabel("Node: ", JLabel.RIGHT);
        altNodePanel.add(nodeLabel2);
        altNodeCB=new NodeSelector();
        altNodeCB.addActionListener(this);
        altNodePanel.add(altNodeCB);

        rightPanel.add(altNodePanel);

        // Without a secondary column, only the right panel is detached. useAltCB and altNodeCB
        // still exist, so later code that reads or sets them keeps working.
        if(!showSecondary){
            this.remove(rightPanel);
            this.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        }

        reset(); // looks better if all components created now
    }

    public CSHelpID getHelpID(){
        if(endpointName.equals("Source"))
            return NetCSHelpConst.CcdSrcEndpointsPane;
        return NetCSHelpConst.CcdDstEndpointsPane;
    }

    /**
     * Prepares the page for use or reuse. The secondary end is unchecked and hidden, both node
     * models are cleared, and each port list is replaced by a new empty list, so lists handed out
     * earlier keep their contents. Existing endpoint panels are reset in place and both selectors
     * are enabled again. Nothing happens until isInited reports true.
     */
    void reset(){
        if(!isInited())
            return;
        // prepare for use or reuse
        useAltCB.setSelected(false);
        if(altPanel!=null)
            altPanel.setVisible(false);
        if(altNodePanel!=null)
            altNodePanel.setVisible(false);
        // While needEndpoints is false, setNode stores the node and returns before loading any
        // ports, until revalidateData works the flag out again.
        needEndpoints=false;
        if(db.on())
            db.println(endpointName +" reset: nodeModel = null");
        nodeModel=null;
        altNodeModel=null;
        availPorts= new ArrayList();
        altAvailPorts= new ArrayList();

        if(mainPanel!=null)
            mainPanel.reset();
        if(altPanel!=null)
            altPanel.reset();
        nodeCB.setEnabled(true);
        if (altNodeCB != null) {
            altNodeCB.setEnabled(true);
        }
    }

    /**
     * Selects nm and locks the selector so the user cannot change the preset node.
     */
    void presetNodeSelector(INodeModel nm) {
        nodeCB.setSelectedItem(nm);
        nodeCB.setEnabled(false);
    }

    /**
     * recycle sets parent to null, so these accessors return null or false rather than reaching
     * the dialog.
     */
    public CircuitCreatInfo getCircuitInfo(){
        return parent == null ? null : getAbstractCktDlg().getCircuitInfo();
    }
    public boolean getMonitor(){
        return getCircuitInfo().monitor();
    }
    public INetCircuit getCircuit() {
        return parent == null ? null : getAbstractCktDlg().getCircuit();
    }
    public boolean getDropProtection() {
        return parent == null ? false : getAbstractCktDlg().getDropProtection();
    }
    public boolean getPortGrouping() {
        return parent == null ? false : getAbstractCktDlg().getPortGrouping();
    }
    public INodeModel getNodeModel(){
        return nodeModel;
    }
    public INodeModel getAltNodeModel(){
        return altNodeModel;
    }
    /**
     * getAltPanelEndpoint returns null whenever the secondary checkbox is clear, because
     * getAltPanel does.
     */
    public INetCircuitEnd getMainPanelEndpoint() {
        if (getMainPanel() != null) return getMainPanel().endpoint;
        return null;
    }
    public INetCircuitEnd getAltPanelEndpoint() {
        if (getAltPanel() != null) return getAltPanel().endpoint;
        return null;
    }
    /**
     * A main panel whose slot is the string "Ethergroup" marks an Ethergroup end. With no main
     * panel the result is false.
     */
    boolean isEtherGroup() {
        boolean isEther=false;
        if(getMainPanel() != null) isEther=("Ethergroup".equals(getMainPanel().slot));
        return isEther;
    }

    /**
     * revalidateData reselects this node on its next run, if the node is still in the selector's
     * list.
     */
    public void setLastNode(INodeModel nm) { lastNodeModel=nm; }

    /**
     * A change in the primary selector goes straight to setNode. The checkbox and the secondary
     * selector go through updateRightPanel, which decides which node the secondary end uses.
     * forceChanged must come first because Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    public void actionPerformed (ActionEvent e){
        Object source=e.getSource();
        if (source==nodeCB) {
            setNode((INodeModel)nodeCB.getSelectedItem(),false);
            nodeChangeObservable.forceChanged();
            nodeChangeObservable.notifyObservers();
        } else if (source==useAltCB || source==altNodeCB) {
            updateRightPanel();
            nodeChangeObservable.forceChanged();
            nodeChangeObservable.notifyObservers();
        }
    }

    /**
     * Creates endpoint panels for nm. When the circuit is neither enhanced Ochnc nor type 14, the
     * node's framing type picks the class: 0 gives Sonet panels, 1 gives SDH AU4 panels, 2 gives
     * SDH AU3 panels, and any other value adds none. The alt panel's visibility follows the
     * secondary checkbox.
     */
    protected void setEndpointPanel(INodeModel nm){
        if(nm==null) return;

        if (!getCircuitInfo().isEnhancedOchnc() && getCircuitInfo().type() != 14){
            if(nm.getFramingType()==0){
                leftPanel.add(mainPanel=new SonetCcdEndpointPanel
                      (endpointName, getAbstractCktDlg(),this));
                rightPanel.add(altPanel=new SonetCcdEndpointPanel
                      (ALT_PREFIX + endpointName, getAbstractCktDlg(),this));
                altPanel.setVisible(useAltCB.isSelected());

            }
            else if(nm.getFramingType()==1){
                leftPanel.add(mainPanel=new SdhAu4CcdEndpointPanel
                                (endpointName, getAbstractCktDlg(),this));
                rightPanel.add(altPanel=new SdhAu4CcdEndpointPanel
                                (ALT_PREFIX + endpointName, getAbstractCktDlg(),this));
                altPanel.setVisible(useAltCB.isSelected());

            }
            else if(nm.getFramingType()==2){
                leftPanel.add(mainPanel=new SdhAu3CcdEndpointPanel
                                (endpointName, getAbstractCktDlg(),this));
                rightPanel.add(altPanel=new SdhAu3CcdEndpointPanel
                                (ALT_PREFIX + endpointName, getAbstractCktDlg(),this));
                altPanel.setVisible(useAltCB.isSelected());
            }
        } else {
            // Ochnc does not work with SONET/SDH - ignore framingType
            if (mainPanel != null) {
                // Removing the old main panel first keeps the left column from stacking several
                // Ochnc panels when this runs again for a new node. This branch creates no alt
                // panel.
                leftPanel.remove(mainPanel);
            }
            leftPanel.add(mainPanel = new CcdOCHNCEndpointPanel(endpointName, getAbstractCktDlg(), this));
            if(altPanel !=null)
                altPanel.setVisible(false);
        }
        // Applies visibility and endpoint exclusions to the new panels at once.
        updateEndpointPanel(needEndpoints);
    }

    /**
     * An embedded pane leaves the dialog's Finish button alone.
     */
    public void setFinishedEnabled(boolean enabled) {
        if (!isEmbedded) {
            getAbstractCktDlg().setFinishEnabled(enabled);
        }
    }

    /**
     * Stores nm as the primary or secondary node. If endpoints are needed, it reloads that side's
     * port list and passes the node to its endpoint panel. The identity check makes a repeated
     * selection a no-op. Example: with the secondary node row hidden, choosing primary N also
     * calls setNode(N, true), so the alt panel follows N.
     */
    void setNode(INodeModel nm, boolean alt) {
        if (!alt) {
            if (nm == nodeModel) {
                if (db.on()) {
                    db.println(endpointName + " setNode: NOP, returning");
                }
                return;
            }
            nodeModel = nm;
            if (db.on()) {
                db.println(endpointName + " setNode: nodeModel = " + nodeModel);
            }
        }
        else {
            if (nm == altNodeModel) {
                if (db.on()) {
                    db.println(endpointName + " setNode (alt): NOP, returning");
                }
                return;
            }
            altNodeModel = nm;
            if (db.on()) {
                db.println(endpointName + " setNode (alt): altNodeModel = " + altNodeModel);
            }
        }

        // For types that are neither Ochnc nor Ochcc, Finish is worked out again on every node
        // change. For those two types, revalidateData sets Finish and Next.
        if (parent != null) {
            ICircuitType ct = CircuitType.getCircuitType(getCircuitInfo().type());
            if (!(ct.isOchncType() ||  ct.isOchccCircuitType())) {
                setFinishEnabled();
            }
        }

        // A node that reports no connection yields no ports, and clearNode undoes the selection
        // later. A null nm takes the other branch, where updateAvailPorts empties the list.
        if (nm != null && !nm.getConnectionState()) {
            // disconnected - no endpoints are available
            if (db.on()) {
                db.println(endpointName + " setNode: " + nm + " is disconnected");
            }
            clearNode(nm.getName() + " is disconnected: no endpoints are available");
        } else {
            if (!needEndpoints) {
                return; // the node has been set - no further action
            }

            try {
                updateAvailPorts(nm, alt);
                // Panels are built lazily on the first node that needs them. Because the Ochnc
                // branch creates no alt panel, altPanel can stay null and this check then rebuilds
                // the main panel on each new node.
                if (mainPanel == null || altPanel == null) {
                    if (nm != null) {
                        setEndpointPanel(nm);
                    }
                }
                if (!alt) {
                    if (mainPanel != null) {
                        mainPanel.setNode(nm);
                    }
                    if (altPanel != null) {
                        // When the secondary node row is hidden, the secondary end mirrors the
                        // primary node.
                        if (!altNodePanel.isVisible()) {
                            setNode(nm, true);
                        }
                    }
                }
                else if(altPanel !=null) {
                    altPanel.setNode(nm);
                }
            } catch (AnnotatedException aEx) {
                // A failure to fetch ports keeps the page from moving on with stale lists. The
                // selection is cleared and an error is shown.
                clearNode(aEx);
            }
        }
    }

    /**
     * invokeLater lets the current event finish before the selector is changed. The runnable acts
     * only if a primary node is still set at that point: it blanks the selector and shows the node
     * selection error. msg is used only in the first log line.
     */
    private void clearNode(final Object msg) {
        if (db.on()) {
            db.println(endpointName + " clearNode: " + msg.toString());
        }

        SwingUtilities.invokeLater(new Runnable() {
           public void run() {
               if (db.on()) db.println(endpointName + " Runnable: clearing node");
               if (nodeModel != null) {
                  String title = "Node Selection Error";
                  nodeCB.setSelectedItem(null);
                  ErrorMsg.displayError(CcdEndpointsPane.this,
                                        NEMC.EID_NODE_SELECTION_ERROR);
               }
           }
        });
    }

    /**
     * The stored pane is read by updateAvailPorts, updateEndpointPanel, revalidateData and
     * setFinishEnabled, and recycle clears it.
     */
    public void excludeEndpoints (CcdEndpointsPane sep){ excludePane=sep; }
    public AbstractCcdEndpointPanel getMainPanel (){ return mainPanel; }
    public String getEndpointName(){ return endpointName; }
    /**
     * Returns null whenever the checkbox is clear, even if an alt panel exists, so callers treat
     * null as "no secondary end".
     */
    public AbstractCcdEndpointPanel getAltPanel(){
        return useAltCB.isSelected() ? altPanel : null;
    }
    public JComboBox getNodeCB(){ return nodeCB; }

    // when disabled, the secondary endpoint is deselected and hidden
    void setAltPanelEnabled(boolean b) {
        // A disabled checkbox is also forced off, so a hidden secondary end is never counted in
        // getEndpoints or validatePage.
        useAltCB.setEnabled(b);
        if (!b) {
            useAltCB.setSelected(false);
            if (altPanel != null) {
                altPanel.setVisible(false);
            }
        }
    }
    boolean isAltPanelEnabled() {
        return useAltCB.isEnabled();
    }

    // will adjust settings of all endpoints on this pane
    public void setDropProtection(boolean dropProt){
        if (mainPanel != null) mainPanel.endpoint.setDropProt(dropProt);
        if (altPanel != null) altPanel.endpoint.setDropProt(dropProt);
    }
    /**
     * The primary end is looked up first, and the secondary end only when the primary has no LAP
     * circuit. Either hit throws. validatePage calls this only when the dialog has a secondary
     * node for this end.
     */
    private void checkLap(INodeModel nm, IEntityModel card, IHoNum num,
                          INodeModel altnm, IEntityModel altcard, IHoNum altnum)
            throws Exception
    {
        INetCircuit cir = findLap(nm, card, num);
        if (cir == null) {
            cir = findLap(altnm, altcard, altnum);
        }
        if (cir != null) {
            throw new Exception("The circuit that uses an aggregation " +
                                "circuit cannot have both primary and " +
                                "secondary source/destination.");
        }
    }

    /**
     * Any lookup exception is swallowed and treated as no circuit, so a failed lookup never blocks
     * validation.
     */
    private INetCircuit findLap(INodeModel nm, IEntityModel card, IHoNum num) {
        INetCircuit cir = null;
        try {
            cir = NetCircuitManager.instance().getLAPHo(nm, card, num);
        } catch (Exception e) {
            // if no lap, just return
        }
        return cir;
    }

    /**
     * Compares the component name from getName, while getHelpID and isDestPane compare
     * endpointName instead.
     */
    public boolean inSourcePane() {
        return getName().equals("Source");
    }
    /**
     * Going back from either page destroys the dialog's circuit before the base class moves back.
     * handlePostValidate on the Source page creates it again.
     */
    public boolean handleBack(){
        if (inSourcePane()) { // handle back btn on SourcePane
            if (db.on()) db.println("...deleting circuit");
            getAbstractCktDlg().destroyCircuit();
        }
        else {
            getAbstractCktDlg().destroyCircuit();
        }
        return super.handleBack();
    }

    /**
     * Source always leads to Destination. Destination leads to the VLAN page for VLAN-capable
     * circuits, otherwise to plain routing preferences, or to VCat routing preferences for VCat
     * types. If the circuit state cannot be queried the result is null.
     */
    protected String getNextPaneName(){
        if (inSourcePane()) {
            return "Destination";
        }
        else
        {
            try{
                if(getAbstractCktDlg().isVlanCapable())
                {
                    return "Circuit VLAN Selection";
                }
                else if(!(getAbstractCktDlg().isVcatType()))
                {
                    return "Circuit Routing Preferences";
                }
                return "VCat Circuit Routing Preferences";
            }
            catch(IncorrectCircuitState ice){
                return null;
            }

        }
    }
    public boolean isDestPane() { return endpointName.equals("Destination"); }

    /**
     * The checks run in order: a primary node is chosen, the endpoint panels are valid and
     * distinct, a two-node end has no LAP circuit, the Destination page uses at most three
     * distinct nodes, and then the admin state and RPR size checks. The first failure throws and
     * skips the rest. The last node models are saved before any check, so they are kept even when
     * validation fails.
     */
    public void validatePage() throws Exception {
        if (nodeModel == null)
            throw new Exception(endpointName + " node must be selected");
        lastNodeModel = nodeModel;
        if(useAltCB.isSelected()) {
            lastAltNodeModel = altNodeModel;
        } else {
            altNodeModel = null;
            lastAltNodeModel = null;
        }
        if (needEndpoints) {
            mainPanel.validatePage();
            if (altPanel != null) {
                if (useAltCB.isSelected()) {
                    altPanel.validatePage();
                    // The same endpoint picked for both primary and secondary is rejected.
                    // Endpoints are compared with equals.
                    if (mainPanel.endpoint.equals(altPanel.endpoint))
                        throw new Exception
                            (endpointName + "s can't be identical");
                }
            }
        }
        // The entity model and HoNum for each end come from the dialog's source and alt source
        // objects, not from this page's panels.
        if (endpointName.equals("Source")) {
            if (getAbstractCktDlg().getAltSourceNode() != null) {
                checkLap(getAbstractCktDlg().getSourceNode(),
                         getAbstractCktDlg().getSource().getEntityModel(),
                         getAbstractCktDlg().getSource().getHoNum(),
                         getAbstractCktDlg().getAltSourceNode(),
                         getAbstractCktDlg().getAltSource().getEntityModel(),
                         getAbstractCktDlg().getAltSource().getHoNum());
            }
        } else if (endpointName.equals("Destination")) {
            if (getAbstractCktDlg().getAltDestNode() != null) {
                checkLap(getAbstractCktDlg().getDestNode(),
                         getAbstractCktDlg().getDest().getEntityModel(),
                         getAbstractCktDlg().getDest().getHoNum(),
                         getAbstractCktDlg().getAltDestNode(),
                         getAbstractCktDlg().getAltDest().getEntityModel(),
                         getAbstractCktDlg().getAltDest().getHoNum());
            }
        }
        if (endpointName.equals("Destination")) {
            INodeModel src1 = getAbstractCktDlg().getSourceNode();
            INodeModel src2 = getAbstractCktDlg().getAltSourceNode();
            INodeModel dst1 = getAbstractCktDlg().getDestNode();
            INodeModel dst2 = getAbstractCktDlg().getAltDestNode();
            // The check runs only when all four nodes are set, and nodes are compared by identity.
            // Example: sources A, B and destinations C, D, all different, throw. A, B, C, A passes
            // because src1 equals dst2.
            if (src1 != null && src2 != null && dst1 != null && dst2 != null) {
                if (!(src1 == src2 || src1 == dst1 || src1 == dst2
                                       || src2 == dst1 ||
                    src2 == dst2 || dst1 == dst2)) {
                    if (db.on()) {
                        db.println("validate src1= " + src1.getName());
                        db.println("validate src2= " + src2.getName());
                        db.println("validate dst1= " + dst1.getName());
                        db.println("validate dst2= " + dst2.getName());
                    }
                    throw new Exception
                            ("Circuit creation does not permit four unique " +
                             "nodes to be designated \nas endpoints. " +
                             "Please modify the sources and/or " +
                             "destinations so that\nthe endpoints consist " +
                             "of three or fewer unique nodes.");
                }
            }
        }

        if (getMainPanel() != null) {
            // An Ethergroup main end forces the admin state back before the drop-port check reads
            // it.
            if ("Ethergroup".equals(getMainPanel().slot)) {
                maybeModifyEthergroupAdminState();
            }

            // ObjNotFound from either check is printed and ignored, so a missing object does not
            // block the page.
            try {
                if (altPanel != null && useAltCB.isSelected()) {
                    checkDataCardAdminState(mainPanel.endpoint,
                                            altPanel.endpoint);
                }
                else {
                    checkDataCardAdminState(mainPanel.endpoint,null);    
                }
            }
            catch (ObjNotFound onf) { WzDiagDebug.printStackTrace(onf); }          

            try {
                    checkRPRValidateCircuitSize(mainPanel.endpoint);   
            }             
            catch (ObjNotFound onf) { WzDiagDebug.printStackTrace(onf); }
        }

        // if there is a circuit and the pane is not embedded,
        // push the endpoint on the circuit
        if (getCircuit() != null && parent!=null &&
                !isEmbedded) {
            getAbstractCktDlg().addDestination(false);
        }
    } // validatePage


    /* Ethergroup circuits take admin state 0 only; reset it and warn otherwise.
     */
    protected void maybeModifyEthergroupAdminState() {
        // Only a non-zero admin state triggers the reset and the warning. The warning names the
        // earlier state using the string from NetAdminState.
        int adminState = getCircuitInfo().adminState();
        if (adminState != 0) {
            // reset the admin state in the circuit info
            getCircuitInfo().setAdminState(0);
            String prevStateStr =
                NetAdminState.getAdminStateStringFromAdminState(adminState);
            IgnorableDialog.warningDialog(this, ErrorMsg.getString(
                                                NEMC.WID_ETHER_CIRCUIT_STATELESS_PARAM_1, prevStateStr), "Warning",
                                            "Warn non-applicable State applied to Ethergroup");
         }
    }

    /**
     * Validates the circuit size when the main endpoint's card is in RPR mode
     * on a node providing RPR 802.17.
     */
    private void checkRPRValidateCircuitSize(INetCircuitEnd end) throws ObjNotFound {

         // The check is skipped when there is no dialog or for Ethergroup ends. It is handed to
         // mainPanel only when the node provides RPR 802.17 and the card reports RPR mode.
         if (getAbstractCktDlg() == null ) return;
         if (isEtherGroup() ) return;
         IEntityModel card = mainPanel.endpoint.getEntityModel();
         INodeModel node =  card.getNodeModel();
         if (card != null && node != null) {
             if (Feature.provides(node, Feature.RPR_802_17) &&
                         card.inRPRMode()) {
                 mainPanel.validateRPRCircuitSize();
             }
         }

    }


    /**
     * Warns when a drop port card cannot take the current admin state.
     */
    private void checkDataCardAdminState(INetCircuitEnd ep1, INetCircuitEnd ep2)
                throws ObjNotFound {
        // Applies only when the dialog's applyDropPorts is set and the admin state is 3. Each card
        // that cantSupportAINS flags adds a phrase. Example: both cards flagged give "Source card
        // type (X)  and Secondary  Source card type (Y) ". A null ep2 gives a null card2, which is
        // never flagged.
        int adminState = getCircuitInfo().adminState();
        if (getAbstractCktDlg() == null) return;
        if (getAbstractCktDlg().applyDropPorts &&
                         adminState == 3) {
            IEntityModel card1 = ep1.getEntityModel();
            IEntityModel card2 = ep2 != null ? ep2.getEntityModel() : null;
            final StringBuffer buf = new StringBuffer();

            if (cantSupportAINS(card1)) {
                buf.append(endpointName + " card type (" +
                    card1.getParent().getEqTypeName() + ") ");
            }
            if (cantSupportAINS(card2)) {
                if (buf.length() > 0) {
                    buf.append(" and ");
                }
                buf.append("Secondary  " + endpointName + " card type (" +
                    card2.getParent().getEqTypeName() + ") ");
            }
            if (buf.length() > 0) {
                String prevStateStr =
                        NetAdminState.getAdminStateStringFromAdminState(adminState);
                IgnorableDialog.warningDialog(this,
                        "Warning: Current state of " + prevStateStr +
                        " cannot be applied\nto the drop ports for the " +
                        buf.toString() + ".",
                        "Warning", "Warn " + prevStateStr +
                        " to be applied to drop ports.");
            }
        }
    }

    /** Cards that cannot handle AINS **/
    private boolean cantSupportAINS(IEntityModel card) {
        // Returns true for an L2SC POS port, or for an IML2PosLineModel whose parent is an ML2
        // L2/L3 line card. A null card and every other card return false.
        if (card != null) {
            if (card.getEqType() == eEqType._L2SC_POS_PORT) {
                return true;
            }
            if (card instanceof IML2PosLineModel) {
                if (card.getParent().getEqType() == eEqType._ML2_L2L3_LINE_CARD) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On the Source page it first creates the circuit, and any failure is only shown in an error
     * dialog. It then writes this end's nodes and endpoints into the autorange info, if there is
     * one. Ethergroup and tunnel ends get nodes only. isEther is set only from the Source page,
     * but both pages read it.
     */
    protected void handlePostValidate() {
        if (inSourcePane()) {
            try {
                if (db.on()) db.println("...creating circuit");
                getAbstractCktDlg().createCircuit();
            } catch (Exception e) {
                SellatixDialog.errorDialog(this, e, getName() + " Error");
            }
        }
        AutorangeInfo ri = getAutorangeInfo();
        if (ri != null) {
            // Counts as secondary only when the checkbox is selected, through getAltPanel, and
            // also enabled.
            boolean isAlt = getAltPanel() != null && isAltPanelEnabled();
            if (inSourcePane()) {
                ri.clearSources();
                ri.isEther = isEtherGroup();
                ri.sourceNode = getNodeModel();
                if (isAlt) ri.altSourceNode = getAltNodeModel();
                if (!ri.isEther && !ri.isTunnel) {
                    ri.priSource = getMainPanelEndpoint();
                    ri.priSourcePortList = mainPanel.getOtherPortsList();
                    ri.priSourceList = mainPanel.getEndpointsList();
                    // remove ports up to the primary selection
                    ri.priSourceList.removeAll(getUpTo(ri.priSourceList, ri.priSource));
                    if (isAlt) {
                        ri.secSource = getAltPanelEndpoint();
                        ri.secSourcePortList = altPanel.getOtherPortsList();
                        ri.secSourceList = altPanel.getEndpointsList();
                        ri.secSourceList.removeAll(getUpTo(ri.secSourceList, ri.secSource));
                    }
                }
            } else {
                ri.clearDests();
                ri.destNode = getNodeModel();
                if (isAlt) ri.altDestNode = getAltNodeModel();
                if (!ri.isEther && !ri.isTunnel) {
                    ri.priDest = getMainPanelEndpoint();
                    ri.priDestPortList = mainPanel.getOtherPortsList();
                    ri.priDestList = mainPanel.getEndpointsList();
                    // Example: the list [p1, p2, p3, p4] with p3 chosen becomes [p3, p4]. If the
                    // choice is not in the list, getUpTo returns an empty list and nothing is
                    // removed.
                    ri.priDestList.removeAll(getUpTo(ri.priDestList, ri.priDest));
                    if (isAlt) {
                        ri.secDest = getAltPanelEndpoint();
                        ri.secDestPortList = altPanel.getOtherPortsList();
                        ri.secDestList = altPanel.getEndpointsList();
                        ri.secDestList.removeAll(getUpTo(ri.secDestList, ri.secDest));
                    }
                }
            }
        }
    }

    /**
     * Returns the elements before the first one equal to obj. If no element matches it returns an
     * empty list, so removeAll leaves the caller's list unchanged.
     */
    private ArrayList getUpTo(List v, Object obj) {
        ArrayList<Object> keep = new ArrayList<Object>();
        boolean gotTarget = false;
        for (int i = 0; i < v.size(); i++) {
            Object foo = v.get(i);
            if(foo.equals(obj)) {
                gotTarget = true;
                break;
            } else {
                keep.add(foo);
            }
        }
        if(gotTarget) return keep;
        else return new ArrayList();
    }

    /**
     * Builds label/value rows for the status grid. With endpoints, it shows primary node/endpoint
     * text and, when checked, a row marked "(secondary)". Without endpoints, one row names the
     * secondary node if it is set, otherwise the primary. It needs nodeModel to be set, which
     * validatePage requires.
     */
    protected JComponent getStatusComponent (){
        ArrayList data = new ArrayList();
        String name = nodeModel.getName();
        boolean isAlt = altNodeModel != null;
        if (needEndpoints) {
            data.add(new String[] {null, name + "/" + mainPanel.getStatusText()});
            if (useAltCB.isSelected()) {
                data.add(new String[] {null, (altNodeModel != null ?
                            altNodeModel.getName() + "/" : "") +
                            altPanel.getStatusText() + " (secondary)"});
            }
        }
        else {
            if (altNodeModel != null) name = altNodeModel.getName(); // overwrite primary
            data.add(new String[] {null, name});
        }

        INetElement ne = null;
        try {
            // On the Destination page of a VLAN-capable circuit, an extra row shows the topo id of
            // the source node's network element.
            if (!inSourcePane() && getCircuit().isVlanCapable()) {
                ne = Network.instance().findNetElem(getAbstractCktDlg().getSourceNode());
                if (ne != null)
                    data.add(new String[] {"VLAN Topo Id#", String.valueOf(ne.getTopoId())});
            }
        } catch (IncorrectCircuitState e) {
            if (db.on())
                db.info("Unable to determine if VLAN capable.");
            WzDiagDebug.printStackTrace(e);
        }
        return getGridPanel (data);
    }

    /**
     * Example, Destination with nodes N1 and N2 and endpoints: "\nTo: N1/<main>\n and N2/<alt>".
     * If the secondary node is N1, the second node name is left out. Without endpoints the text is
     * "\nTo: N1, N2".
     */
    protected String getStatusText() {
        StringBuffer sb = new StringBuffer();
        sb.append(inSourcePane() ? "\nFrom: " : "\nTo: ");
        sb.append(nodeModel.getName());
        if (needEndpoints) {
            sb.append("/").append(mainPanel.getStatusText());
            if (useAltCB.isSelected()) {
                sb.append("\n and ");
                if (altNodeModel != null && altNodeModel != nodeModel) {
                    sb.append(altNodeModel.getName()).append("/");
                }
                sb.append(altPanel.getStatusText());
            }
        } else if (altNodeModel != null) sb.append(", ").append(altNodeModel.getName());

        INetElement ne = null;
        try {
            if (!inSourcePane() && getCircuit().isVlanCapable()) {
               ne = Network.instance().findNetElem(getAbstractCktDlg().getSourceNode());
               if (ne != null)
                   sb.append("\nCircuit VLAN Selection - Topo Id ").append(
                             ne.getTopoId()).append("\n");
            }
        } catch (IncorrectCircuitState e) {
            if (db.on())
                db.info("Unable to determine if VLAN capable.");
            WzDiagDebug.printStackTrace(e);
        }

        return sb.toString();
    }

    /**
     * Rebuilds the page from the current circuit info. It works out needEndpoints, syncs the
     * secondary end, reloads the node list, reselects the last or current node, reloads ports if
     * that selection did not, and then shows or hides panels and sets Finish and Next.
     */
    public void revalidateData() {
        ICircuitType ct = CircuitType.getCircuitType
                (getCircuitInfo().type());
        // Endpoints are needed for HO, LO, Ethernet, VCat, enhanced Ochnc and Ochcc types, and for
        // LAP types only on the Source page. Other types choose nodes only.
        needEndpoints=ct.isHoCircuitType() || ct.isLoCircuitType() || ct.isEthernetCircuitType()
                || ct.isVcatCircuitType() || getCircuitInfo().isEnhancedOchnc()
                || ct.isOchccCircuitType() || (ct.isLAPCircuitType() && endpointName.equals("Source"));
        updateRightPanel();

        // Port grouping forces endpoint panels on, even for types that would not need them, and
        // hides the secondary choice.
        if (getPortGrouping()) {
            // requirement is that the endpoint panels should be displayed, but the
            // UseAlternate checkbox, secondary node and card info should be hidden
            needEndpoints = true;
            useAltCB.setEnabled(false);
            useAltCB.setVisible(false);
        } else {
            useAltCB.setVisible(true);
        }
        // hide UseAlternate when doing Diag
        if (getCircuitInfo().isDiag()) {
            useAltCB.setEnabled(false);
            useAltCB.setVisible(false);
        }

        // updateAvailPorts always assigns a new list. If the reference is still the same after
        // reselection, no setNode call reloaded the ports, and the check further down fetches
        // them.
        List oldAvailPorts = availPorts;
        updateNodeList(); /* clears any previous selection */

        if (lastNodeModel != null) {
            if (db.on()) {
                db.println(endpointName + " revalidateData: lastNodeModel = " +
                           lastNodeModel);
            }
            DefaultComboBoxModel nodeCBmodel =
                                  (DefaultComboBoxModel)nodeCB.getModel();
            // getIndexOf returns -1 when the saved node has left the list, and the selection then
            // falls back to null.
            int index = nodeCBmodel.getIndexOf(lastNodeModel);
            if (index < 0) {
                if (db.on()) {
                    db.println("The original node is not available any more.");
                }
                lastNodeModel = null;
            }
            // force a null previous selected index so the itemStateChanged
            // method in NodeSelector gets called, and so, clear the card selector
            nodeCB.setSelectedItem(lastNodeModel);
        }
        else {
            if (db.on()) {
                db.println(endpointName + " revalidateData: nodeModel = " +
                           nodeModel);
            }
            // force a null previous selected index so the itemStateChanged
            // method in NodeSelector gets called, and so, clear the card selector
            nodeCB.setSelectedItem(nodeModel);
        }
        if (lastAltNodeModel != null) {
            if (db.on()) {
                db.println(endpointName + " revalidateData: lastAltNodeModel = " +
                           lastAltNodeModel);
            }
            altNodeCB.setSelectedItem(lastAltNodeModel);
        }
        else {
            if (db.on()) {
                db.println(endpointName + " revalidateData: altNodeModel = " +
                           altNodeModel);
            }
            altNodeCB.setSelectedItem(altNodeModel);
        }
        // Plain Ochnc circuits skip the port reload. Enhanced Ochnc, Ochcc and all other types do
        // it.
        if (!ct.isOchncType() || getCircuitInfo().isEnhancedOchnc() || ct.isOchccCircuitType()) {
            if (oldAvailPorts == availPorts) {
                if (db.on()) {
                    db.println(endpointName + " revalidateData: calling updateAvailPorts");
                }
                try {
                    updateAvailPorts(nodeModel, false);
                    updateAvailPorts(altNodeModel, true);
                } catch (AnnotatedException aEx) {
                    clearNode(aEx);
                }
            }
        }

        if(needEndpoints) {
            updateEndpointPanel(needEndpoints);
            if(mainPanel != null)
                mainPanel.refresh();
            if(altPanel != null)
                altPanel.refresh();
            // For Ochnc and Ochcc types with endpoints, Finish is offered on Destination and Next
            // on Source.
            if ((ct.isOchncType() || ct.isOchccCircuitType()) &&  !isEmbedded && parent!=null) {
                getAbstractCktDlg().setFinishEnabled(!inSourcePane());
                getAbstractCktDlg().setNextEnabled(inSourcePane());
            }
        } else {
            // Without endpoints, both columns' panels are hidden and the secondary end is turned
            // off.
            if (mainPanel != null) mainPanel.setVisible(false);
            rightPanel.setVisible(false);
            setAltPanelEnabled(false);

            // for these circuit types the source node is not offered again
            if (excludePane != null &&
                    (ct.isTunnelCircuitType() || ct.isLAPCircuitType()
                      || (ct.isOchncType() && !getCircuitInfo().isEnhancedOchnc())
                      || ct.isOchccCircuitType()) ) {
                 // Removes the source page's chosen node from both selectors on this page.
                 nodeCB.removeItem(excludePane.nodeModel);
                 if (altNodeCB != null) altNodeCB.removeItem(excludePane.nodeModel);
            }
             // Ochnc and Ochcc types without endpoints finish directly from this page.
             if (excludePane != null &&
                     (ct.isOchncType() || ct.isOchccCircuitType()) &&
                     !isEmbedded && parent != null) {
                getAbstractCktDlg().setFinishEnabled(true);
                getAbstractCktDlg().setNextEnabled(false);
            }
        }

        // When no pane is excluded, monitor circuits lock the primary selector and the secondary
        // end, and LAP types also lock the secondary end.
        if (excludePane == null) {
            nodeCB.setEnabled(!getMonitor());
            setAltPanelEnabled(!getMonitor() && !ct.isLAPCircuitType());
        }
    }

    /**
     * With the checkbox selected, LAP types hide the secondary node row and mirror the primary
     * node, while other types take the secondary selector. The alt panel shows only when endpoints
     * are needed and a secondary node is set. With the checkbox clear, the secondary node is
     * cleared and its row and panel are hidden.
     */
    private void updateRightPanel () {
        if (useAltCB.isSelected()) {
            ICircuitType ct = CircuitType.getCircuitType
                    (getCircuitInfo().type());
            altNodePanel.setVisible(!ct.isLAPCircuitType());
            if (!altNodePanel.isVisible()) {
                setNode((INodeModel)nodeCB.getSelectedItem(), true);
            }
            else {
                setNode((INodeModel)altNodeCB.getSelectedItem(), true);
                Object item = altNodeCB.getSelectedItem();
                // Warns once per pane, tracked by warnedDri, when the secondary node differs by
                // identity from the primary node.
                if(item != null && altNodeModel != nodeModel && !warnedDri
                           && !ct.isLAPCircuitType()) {
                    IgnorableDialog.warningDialog(this,
                         ErrorMsg.getString(
                        NEMC.WID_DIFFERENT_SECONDARY_NODE_PARAM_1,
                        endpointName.toLowerCase()),
                        WARN_SECONDARY_NODE_VALUE,
                        WARN_SECONDARY_NODE_DESCR);
                    warnedDri = true;
                }
            }
            if(altPanel != null) {
                altPanel.setVisible(needEndpoints && altNodeModel != null);
                altPanel.refresh();
            }
            if(mainPanel != null)
                mainPanel.refresh();
        } else {
            setNode(null, true);
            altNodePanel.setVisible(false);
            if (altPanel != null) altPanel.setVisible(false);
        }
    }

    /**
     * Does nothing when endpoints are not needed. Otherwise it shows the main panel, shows the
     * right column except for a LAP Source page, and sets which endpoints the panels must avoid.
     */
    private void updateEndpointPanel(boolean aNeedEndpoints) {
        ICircuitType ct = CircuitType.getCircuitType(getCircuitInfo().type());
        if (aNeedEndpoints) {
            if(mainPanel != null)
                mainPanel.setVisible(true);
            if (ct.isLAPCircuitType() && endpointName.equals("Source")) rightPanel.setVisible(false);
            else rightPanel.setVisible(true);

            if(excludePane != null) {
                if (excludePane.getAltPanel() != null || getCircuitInfo().dir() != 0) { // bidirectional
                    // Both panels get the source page's primary and, if checked, secondary
                    // endpoints.
                    if (mainPanel != null) mainPanel.setExcludedEndpoints(excludePane.getEndpoints());
                    if(altPanel != null) altPanel.setExcludedEndpoints(excludePane.getEndpoints());
                } else {
                    if (mainPanel != null) mainPanel.setExcludedEndpoints(new ArrayList<INetCircuitEnd>()); // need to reset endpts when dir reverses
                    if(altPanel != null) altPanel.setExcludedEndpoints(new ArrayList<INetCircuitEnd>());
                }
                // Re-enables the secondary end on every refresh unless the circuit is a monitor
                // circuit.
                setAltPanelEnabled(!getMonitor());
            } else { // maybe need to blank out dst endpoints for rolling circuit
                if (this instanceof RollEndpointsPane) {
                    // A roll pane excludes its own current endpoints from its main panel.
                    mainPanel.setExcludedEndpoints(getEndpoints());
                }
            }
        }
    }


    /**
     * Shows rfiller only for Ochnc and Ochcc types, so the left column matches the padding added
     * in initPane.
     */
    public void enteringPane(){
        setFinishEnabled();
        ICircuitType ct = CircuitType.getCircuitType(getCircuitInfo().type());
        rfiller.setVisible(ct.isOchncType() || ct.isOchccCircuitType());
        super.enteringPane();
    }

    /**
     * Finish is offered early only when every chosen node on both pages is the same node, the
     * source card is none of the listed EPOS, HDGE or L2SC POS types, and the circuit is not VCat.
     * Any error while reading the source card leaves Finish off. A pane with no excludePane never
     * passes this test.
     */
    private void setFinishEnabled(){
        if(!isEmbedded && parent != null) {
            boolean isValid=false;
            if (excludePane != null && areAllNodesSame(excludePane, this)){
                try {
                    IEntityModel card = getAbstractCktDlg().getSource().getEntityModel();
                    isValid=card.getEqType() !=eEqType._EPOS_100_LINE_CARD && card.getEqType() !=eEqType._EPOS_1000_LINE_CARD && card.getEqType() != eEqType._ETHER_1000_HDGE;
                    isValid = isValid && card.getEqType() != eEqType._L2SC_POS_PORT;
                    if(getAbstractCktDlg().isVcatType())
                        isValid= false;
                } catch (Exception e) {
                    if (db.on()) WzDiagDebug.printStackTrace(e);
                }
            }
            // diagnostic loopback circuit: finish from the destination pane, no Next
            if (!inSourcePane() && getCircuitInfo().isDiag()) {
                isValid = true;
                getAbstractCktDlg().setNextEnabled(false);
            }
            getAbstractCktDlg().setFinishEnabled(isValid);
        }
    }

    /**
     * Holds at most two entries: the main endpoint, plus the alt endpoint when checked. It is
     * empty when endpoints are not needed. updateEndpointPanel hands the source page's list to the
     * destination panels.
     */
    protected List getEndpoints()
    {

        List epm=new ArrayList(2);
        if(needEndpoints)
        {
            epm.add(mainPanel.endpoint);
            if(useAltCB.isSelected())
            {
                epm.add(altPanel.endpoint);
            }
        }
        return epm;
    }


    /**
     * The listener is removed while the model is swapped, so the new model does not trigger
     * setNode. The selection is cleared after the listener is attached again.
     */
    public void setNodeList(List pidl)
    {
        nodeCB.removeActionListener(this);
        nodeCB.setModel(new DefaultComboBoxModel(pidl.toArray()));
        nodeCB.addActionListener(this);
        nodeCB.setSelectedItem(null);
    }
    public void removeNodesFromNodeList(final List nl) {
        if (nodeCB != null && nodeCB.getModel() != null) {
                DefaultComboBoxModel dmcb =
                    (DefaultComboBoxModel)nodeCB.getModel();
                // Only INodeModel entries are removed. Nulls and other objects in nl are skipped.
                for (Object o : nl) {
                    if (o != null) {
                        if (o instanceof INodeModel) {
                            dmcb.removeElement((INodeModel)o);
                        }
                    }
                }
        }
    }

    /**
     * Always starts by replacing the target list with an empty one, so a null nm leaves it empty.
     * With no circuit yet, source ports come from the circuit manager. With a source page and port
     * grouping, source ports are also used. Otherwise an Ethergroup source gives no ports, and
     * anything else gives the circuit's drop ports. Any failure is wrapped in an
     * AnnotatedException that names the node.
     */
    protected void updateAvailPorts (INodeModel nm,boolean isAlt)
            throws AnnotatedException{
        if(db.on())
            db.println(endpointName+" updateAvailPorts, NM= "+nm+", alt? "+isAlt);
        if (isAlt) {
            altAvailPorts = new ArrayList();

        }
        else {
            availPorts = new ArrayList();
        }
        ICircuitType ct = CircuitType.getCircuitType(getCircuitInfo().type());
        if(nm==null) {
            if(db.on()) db.println(endpointName+" updateAvailPorts: got 0 ports from null nodeModel");
            return;
        }
        try{
            if( getCircuit()==null){
                if (isAlt) {
                    altAvailPorts = NetCircuitManager.instance().getAvailSourcePorts(nm,
                                                              getCircuitInfo(), getDropProtection());
                }
                else {
                    availPorts = NetCircuitManager.instance().getAvailSourcePorts(nm, getCircuitInfo(), getDropProtection());
                }
                // With no circuit, Ethergroup starts as allowed, and canCreateStitchedCircuit
                // below can still narrow it.
                ethergroupChoiceAllowed=true; // if not sure, could be stitched circuit
                db.fine(endpointName+" updateAvailPorts: ethergroup allowed on null circuit");

            }
            else if (excludePane != null ) {
                if (getPortGrouping()) {
                        if (isAlt) {
                            altAvailPorts = NetCircuitManager.instance().getAvailSourcePorts(nm,
                                    getCircuitInfo(), getDropProtection());
                        }
                        else {
                            availPorts = NetCircuitManager.instance().getAvailSourcePorts(nm,
                                    getCircuitInfo(), getDropProtection());
                        }
                }
                else {
                    // when the source is an Ethergroup, no drop ports are offered
                    ethergroupChoiceAllowed = excludePane.getMainPanel() != null &&
                            "Ethergroup".equals(excludePane.getMainPanel().slot);
                    if (ethergroupChoiceAllowed) {
                        if (isAlt) {
                            altAvailPorts = new ArrayList();
                        }
                        else {
                            availPorts = new ArrayList();
                        }
                    }
                    else {
                        if (isAlt) {
                            altAvailPorts = getCircuit().getAvailDropPorts(nm,
                                            getCircuitInfo(), getDropProtection());
                        }
                        else {
                            availPorts = getCircuit().getAvailDropPorts(nm,
                                            getCircuitInfo(), getDropProtection());
                        }
                    }
                }
            }
            else {
                // With a circuit and no source page, Ethernet types keep the empty list and leave
                // the Ethergroup flag unchanged.
                if(!ct.isEthernetCircuitType()) {
                    if (isAlt) {
                        altAvailPorts = getCircuit().getAvailDropPorts(nm,
                                                        getCircuitInfo(), getDropProtection());
                    }
                    else {
                        availPorts = getCircuit().getAvailDropPorts(nm,
                                                        getCircuitInfo(), getDropProtection());
                    }
                    ethergroupChoiceAllowed = false;
                    db.fine(endpointName + " updateAvailPorts: not ethernetCircuitType");
                }
            }
            if (getCircuitInfo().isDiag()) { // diagnostic circuits use the source port list
               availPorts = NetCircuitManager.instance().
                            getAvailSourcePorts(nm, getCircuitInfo(), getDropProtection());
            }
            db.fine(endpointName+"updateAvailPorts: got "+
                   (ethergroupChoiceAllowed ? "" : "no ")+"ethergroup before asking NCP");

            // &= keeps a false flag false, and turns a true flag off when the node cannot take a
            // stitched circuit.
            ethergroupChoiceAllowed &= NetCircuitManager.instance().
                                        canCreateStitchedCircuit(nm, getCircuitInfo());

            if (db.on()) {
                db.info(endpointName+ " updateAvailPorts: got "+availPorts.size()+
                           " ports"+ (ethergroupChoiceAllowed ? " + " : "; no ") + "Ethergroup");
                db.info(endpointName + " available ports " +
                               availPorts.toString());

                if (isAlt) {
                    db.println(endpointName + " updateAvailPorts: got "+altAvailPorts.size()+
                           " alt ports"+ (ethergroupChoiceAllowed ? " + " : "; no ") + "Ethergroup");

                    db.println(endpointName + "altAvailable ports " +
                                   altAvailPorts.toString());
                }
            }
        }
        catch(Exception ee){
            WzDiagDebug.printStackTrace(ee);
            throw new AnnotatedException("Failure getting list of available ports from "+nm.getName(), ee);
        }
    }

    /**
     * Clears the port lists in place, so any other holder of the same list objects also sees them
     * empty.
     */
    public void close(){
        if(nodeCB!=null)
            nodeCB.hidePopup();
        if (altNodeCB!=null)
            altNodeCB.hidePopup();
        if(mainPanel!=null)
            mainPanel.close();
        if(altPanel!=null)
            altPanel.close();
        if(availPorts!=null)
            availPorts.clear();
        if(altAvailPorts!=null)
            altAvailPorts.clear();
    }
    /**
     * Unlike close, this drops the endpoint panels, both selectors and every child component, and
     * clears parent. The parent-based accessors then return null or false.
     */
    public void recycle(){  // for marking pane for reuse
        excludePane=null;

        if(mainPanel != null) {
            mainPanel.recycle();
            mainPanel = null;
        }

        if(altPanel != null) {
            altPanel.recycle();
            altPanel=null;
        }

        if(availPorts != null)
            availPorts.clear();
        if(altAvailPorts != null)
            altAvailPorts.clear();

        nodeModel=null;
        altNodeModel=null;
        lastNodeModel = null;
        lastAltNodeModel = null;

        parent = null;

        if (nodeCB != null) {
            nodeCB.removeActionListener(this);
            nodeCB.removeAll();
            nodeCB=null;
        }
        if (altNodeCB != null) {
            altNodeCB.removeActionListener(this);
            altNodeCB.removeAll();
            altNodeCB=null;
        }
        removeAll();

    }
    /**
     * Makes Observable's protected setChanged public so actionPerformed can flag a change before
     * notifying.
     */
    public class NodeChangedObservable extends Observable {
        public void forceChanged() {
            super.setChanged();
        }
    }
    /**
     * The listener is detached while the list reloads, so the reload does not trigger setNode.
     * Port grouping uses a separate list for the primary selector. The secondary list is reloaded
     * only when the checkbox is selected.
     */
    protected void updateNodeList() {
        nodeCB.removeActionListener(this);
        if (getPortGrouping()) {
            nodeCB.updatePGNodeList();
        }
        else {
            nodeCB.updateNodeList(getCircuitInfo(), getCircuit());
        }
        nodeCB.addActionListener(this);
        nodeCB.setSelectedItem(null);         // << forces another card selection clear (clear is needed in cases when
                                             // the dialog was invoked then back pressed so user could change the info on create Tab)
        if(altNodeCB != null && useAltCB.isSelected()){
            altNodeCB.removeActionListener(this);
            altNodeCB.updateNodeList(getCircuitInfo(), getCircuit());
            altNodeCB.addActionListener(this);
            altNodeCB.setSelectedItem(null);         // << forces another card selection clear (clear is needed in cases when
                                             // the dialog was invoked then back pressed so user could change the info on create Tab)
        }
    }

    /**
     * Detaches this pane from the primary selector and the checkbox before the base class cleanup.
     */
    public void removeListeners() {
        if (nodeCB != null) nodeCB.removeActionListener(this);
        if (useAltCB != null) useAltCB.removeActionListener(this);
        super.removeListeners();
    }
    /**
     * The lists are cleared before the references are dropped, so other holders see them empty
     * too.
     */
    public void dispose() {
        nodeChangeObservable = null;
        nodeModel = null;
        altNodeModel = null;
        lastNodeModel = null;
        lastAltNodeModel = null;
        if (availPorts != null) {
            availPorts.clear();
            availPorts = null;
        }
        if (altAvailPorts != null) {
            altAvailPorts.clear();
            altAvailPorts = null;
        }
        super.dispose();
    }

    public String getDiagString()
    {
        StringBuffer sb = new StringBuffer(super.getDiagString());
        sb.append("[ NOTE: Future/ can add the endpoint panels contents too ]\n");
        sb.append("Endpoint Name: ").append(endpointName).append("\n");
        sb.append("Need Endpoints: ").append(needEndpoints).append("\n");
        sb.append("Exclude Pane: ");
        // Prints the source page's name instead of its default string when there is one.
        if(excludePane != null && excludePane instanceof WzPane)
            sb.append(((WzPane)excludePane).getName());
        else
            sb.append(excludePane);
        sb.append("\n");
        sb.append("Node Model: ").append(nodeModel).append("\n");
        sb.append("Last Node Model: ").append(lastNodeModel).append("\n");
        sb.append("Alt Node Model: ").append(altNodeModel).append("\n");
        sb.append("Last Alt Node Model: ").append(lastAltNodeModel).append("\n");
        sb.append("Ether Group Choice allowed: ").append(ethergroupChoiceAllowed).append("\n");
        sb.append("Show secondary: ").append(showSecondary).append("\n");
        sb.append("Is this an embedded pane: ").append(isEmbedded).append("\n");
        return sb.toString();
    }

    /**
     * Ports for the primary node. updateAvailPorts and reset replace the list, and close, recycle
     * and dispose clear it in place.
     */
    List           availPorts;
    List altAvailPorts; // for secondary addr
    /**
     * Notified after every primary, secondary or checkbox change.
     */
    NodeChangedObservable nodeChangeObservable = new NodeChangedObservable();
    protected JCheckBox useAltCB;
    protected NodeSelector nodeCB;
    protected NodeSelector altNodeCB;
    private JPanel leftPanel;
    private JPanel rightPanel;
    /**
     * lastNodeModel is saved by validatePage and reselected by revalidateData.
     */
    protected INodeModel nodeModel, lastNodeModel;
    private INodeModel altNodeModel, lastAltNodeModel;
    private JPanel altNodePanel;
    /**
     * Created lazily by setEndpointPanel. altPanel stays null for Ochnc panels.
     */
    protected AbstractCcdEndpointPanel mainPanel, altPanel;
    boolean showSecondary=true;
    boolean isEmbedded=false;
    boolean ethergroupChoiceAllowed;  // updated in updateAvailPorts()

    private static final String WARN_SECONDARY_NODE_VALUE = "warnDiffSecondaryNode";
    private static final String WARN_SECONDARY_NODE_DESCR = "Warning of Different Secondary Node";
    /**
     * Set after the first different-node warning. Neither reset nor recycle clears it.
     */
    private boolean warnedDri=false;
    /**
     * Set only on a destination-side pane. It points at the source page and drives exclusion and
     * port choice.
     */
    CcdEndpointsPane excludePane; // for special handling
    Component lfiller = Box.createHorizontalGlue();
    Component rfiller = Box.createHorizontalGlue();


    private String endpointName; // "Source" or "Destination";
    /**
     * Worked out in revalidateData and cleared by reset. It decides whether setNode loads ports
     * and whether panels show.
     */
    private boolean needEndpoints;

    public static final String ALT_PREFIX = "Secondary ";

     /**
      * Collects both pages' primary nodes and any secondary nodes in a HashSet, so equal nodes
      * count once. The result is true only when one distinct element remains. Example: source N,
      * destination N and no secondary nodes give true.
      */
     static private boolean areAllNodesSame(CcdEndpointsPane sp, CcdEndpointsPane dp) {
        HashSet<INodeModel> hs = new HashSet<INodeModel>();
        hs.add(sp.nodeModel);
        hs.add(dp.nodeModel);
        if (sp.altNodeModel != null) {
            hs.add(sp.altNodeModel);
        }
        if (dp.altNodeModel != null) {
            hs.add(dp.altNodeModel);
        }
        return (hs.size()==1);
    }

}
