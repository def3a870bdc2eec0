/*
 * Builds one endpoint selector for the cross-connect circuit dialog. It offers shelf, slot and
 * port combo boxes, plus HO and LO controls that subclasses supply, sometimes beside an OTS lines
 * panel. setNode and refresh call getDropPorts, which turns the parent pane's available ports into
 * sorted shelf, slot and port maps that fill the shelf and slot lists. setEntity calls
 * getDropPoints, which asks the existing circuit or the circuit manager for drop points and groups
 * them by external HO number, then in subclass LO maps. All combos share this panel as action
 * listener; setCBList detaches it while a list is replaced, and a DS1 port combo can stand in for
 * the port combo, kept in step with the HO/LO choice both ways. validatePage checks the selection,
 * stores the LO number in the endpoint and, when autorange info exists, gathers candidate
 * endpoints and the later ports of the same slot for the caller.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IL2scModuleModel;
import sellatix.cms.model.IL2scPosPortModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuit;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.PortGrouping;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base class for the primary, secondary, and monitor source/destination panels 
 * in the Cross-connect circuit dialog.
 */
public abstract class AbstractCcdEndpointPanel extends JPanel 
  implements java.awt.event.ActionListener
{
  /**
   * The circuit end being edited. reset replaces it with a fresh NetCircuitEnd, setEndpoint with
   * the caller's, and recycle sets it to null, after which the panel must not be used.
   */
  protected INetCircuitEnd endpoint;
  /**
   * Endpoints the current choice must avoid. When port grouping pairs this panel with a source,
   * element 0 is read as that source.
   */
  protected List excludedEndpoints;

  /**
   * Either this panel itself or a left-hand sub-panel when an OTS lines panel shares the space;
   * every combo row is added to it.
   */
  protected JPanel endPointsPanel;
  protected OchncLinesPanel otsLinesPanel;

  protected JLabel shelfLB, slotLB, portLB;
  protected JComboBox shelfCB, slotCB, portCB;

  protected List hoParts = new ArrayList(), loParts = new ArrayList();
  protected IHoNum hoNum;
  protected ILoNum loNum;

  /**
   * Current selection as display strings; port is a SortablePortString and stays null for module
   * (non-port) entities.
   */
  protected String shelf, slot;
  protected SortablePortString port;

  /**
   * Set by setNode; used for the element factory lookup and the RPR feature test.
   */
  protected INodeModel node;

  /**
   * Slot string to a SortedMap of SortablePortString to entity. getDropPorts builds it across all
   * shelves; refresh swaps in one shelf's slot map when only a single shelf exists.
   */
  protected SortedMap entityMap; // this is Slots
  /**
   * Shelf string to slot string to port string to entity, filled alongside entityMap.
   */
  protected SortedMap shelfMap;
  /**
   * External HO number to either a drop circuit end (drops without an LO number) or a subclass LO
   * map of drops; keys sort with null first.
   */
  protected SortedMap endpointMap;
  /**
   * Leaves of endpointMap, or the DS1 map's values, collected by validatePage and handed out by
   * getEndpointsList.
   */
  ArrayList pureEndpointList = new ArrayList();
  /**
   * Entities of the ports in the selected slot that sort after the selected port, collected by
   * validatePage.
   */
  ArrayList otherPortsList = new ArrayList();

  protected SortedMap portMap;

  protected CcdEndpointsPane parent;
  protected AbstractCircuitDialog cktDialog;
  protected String title;

  /**
   * isEther marks an unstitched endpoint whose only HO key is null; isSecondary comes from a title
   * starting with "Secondary " and selects the alternate port list.
   */
  protected boolean isEther, isSecondary;

  protected GridBagLayout gbl = new GridBagLayout();
  protected GridBagConstraints gbc = new GridBagConstraints();

  private boolean isMultiShelf;
  /**
   * Set while a DS1 port choice drives the HO/LO combos, so the events they raise do not write
   * back into the DS1 port combo.
   */
  private boolean blockUpdateDs1PortCB;
  /**
   * Row panel holding the port label and combo; updateDs1PortCB swaps portCB and ds1PortCB in its
   * centre.
   */
  private JPanel portRowPanel;

  protected JComboBox ds1PortCB;
  /**
   * True while ds1PortCB is shown in place of portCB.
   */
  protected boolean useDs1PortCB;
  /**
   * Port number from getPortForPath to drop circuit end; getDropPoints fills it only when
   * useDs1EndpointAsPort accepts the entity.
   */
  protected SortedMap ds1EndpointMap = new TreeMap();

  /**
   * Cached result of updateRprMode, read by validateRPRCircuitSize.
   */
  private boolean bRprMode = false; 

  public AbstractCcdEndpointPanel(String title, AbstractCircuitDialog cD,
                                                CcdEndpointsPane parent)
  {
 
    setName(title);
    
    if(db.on()) db.println(title+"<init>");
    
    this.parent = parent;
    this.cktDialog = cD;

    // Enhanced OCHNC circuits and circuit type 14 get a two-column grid: endpoint rows on the
    // left, OTS lines panel on the right.
    if(getCircuitInfo().isEnhancedOchnc() || 
       getCircuitInfoType() == 14)
    {
        endPointsPanel = new JPanel();
        setLayout(new GridLayout(1, 2));
        add(endPointsPanel);
        otsLinesPanel = new OchncLinesPanel(parent.getDbg(), getCircuitInfo());
        add(otsLinesPanel);
    }
    else
    {
        endPointsPanel = this;
    }

    if(title != null)
    {
        endPointsPanel.setBorder(BorderFactory.createTitledBorder(title));
        // getDropPorts tests the same title prefix to choose the alternate port list.
        if(title.startsWith("Secondary "))
            isSecondary = true;
    }

    this.title = title;
    gbl.setConstraints(this, gbc);
    endPointsPanel.setLayout(gbl);
    // Shared constraints for every row; each addCB call advances gridy, so rows stack in call
    // order.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(1, 1, 1, 1);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = 1;

    shelfLB = new JLabel("Shelf:", JLabel.RIGHT);
    shelfCB = addCB(shelfLB, "shelfCB", gbc);
    // Stays hidden until setNode finds a multi-shelf node.
    shelfLB.setVisible(false); // defaults to non multi-shelf
    shelfCB.setVisible(false); // defaults to non multi-shelf
    
    slotLB = new JLabel("Slot:", JLabel.RIGHT);
    slotCB = addCB(slotLB, "slotCB", gbc);
    
    portLB = new JLabel("Port:", JLabel.RIGHT);
    portCB = addCB(portLB, "portCB", gbc);
    // The port row is the component just added to endPointsPanel, so it is the last one; it is
    // kept so updateDs1PortCB can swap its combo.
    portRowPanel = (JPanel) endPointsPanel.getComponent(endPointsPanel.getComponentCount() - 1);

    // The DS1 port combo is created but not placed; it only enters the layout through
    // updateDs1PortCB.
    ds1PortCB = new JComboBox();
    ds1PortCB.setName("ds1PortCB");
    ds1PortCB.addActionListener(this);

    // Subclasses add their HO/LO rows below the port row before reset empties every list.
    addComponents(gbc);

    reset();
  }

  protected INetCircuit getCircuit() { return parent.getCircuit(); }
  protected CircuitCreatInfo getCircuitInfo() { return parent.getCircuitInfo(); }
  protected int getCircuitInfoType() { return getCircuitInfo().type(); }
  protected int getCircuitInfoSize() { return getCircuitInfo().size(); }
  protected int getCircuitInfoDir() { return getCircuitInfo().dir(); }
  protected boolean getCircuitInfoTL1Compatible() { return getCircuitInfo().tl1Compatible(); }

  protected boolean getPortGrouping() { return parent.getPortGrouping(); }
  protected boolean getMonitor() { return parent.getMonitor(); }
  protected boolean isDiag() { return getCircuitInfo().isDiag(); }

  protected abstract void addComponents(GridBagConstraints gbc);

  /**
   * Fills hoParts with the subclass HO combo on first use; later calls return the same one-item
   * list.
   */
  protected List getHoParts()
  {
    if(hoParts.size() == 0)
      hoParts.add(getHoCB());

    return hoParts;
  }

  protected abstract List getLoParts();

  /**
   * Starts a fresh circuit end and an empty exclusion list, clears shelf, slot, port, HO and LO,
   * empties every combo and clears the OTS panel when present.
   */
  protected void reset()
  {
    if(db.on()) db.println(title+" reset");

    endpoint = new NetCircuitEnd();
    excludedEndpoints = new ArrayList();

    shelf = slot = null;
    port = null;
    hoNum = null;
    resetLoNum();

    resetComponents();

    if (otsLinesPanel != null)
        otsLinesPanel.reset();
  }

  /**
   * Set current LO number to null, sub-classes override this and call super
   */
  protected void resetLoNum()
  {
    loNum = null;
  }

  /**
   * Disables every combo, the HO and LO parts included; a null list keeps the old items in the
   * model but leaves nothing selected.
   */
  protected void resetComponents()
  {
    setCBList(shelfCB, null);
    setCBList(slotCB, null);
    setCBList(portCB, null);
    setCBList(ds1PortCB, null);
    setCBList(getHoParts(), null);
    setCBList(getLoParts(), null);
  }

  /**
   * Adds a bare combo straight to this panel in column 1 of the current row, spanning to the row
   * end, then moves gbc to the next row.
   */
  protected JComboBox addCB(String name, String shortName,
                            GridBagConstraints gbc)
  {
    JComboBox cb = new JComboBox();
    cb.setName(shortName);
    cb.addActionListener(this);
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gbc.gridwidth = 0;
    gbc.gridx = 1;
    add(cb, gbc);
    gbc.gridy++;
    return cb;
  }

  /**
   * Places the label (50x20) west and the combo in the centre of a 300x22 row panel, then adds
   * that row to endPointsPanel and moves to the next row. The gridx/gridwidth steps leave gbc at
   * column 1 spanning the rest.
   */
  protected JComboBox addCB(JLabel label, String name, GridBagConstraints gbc)
  {
    JComboBox cb = new JComboBox();
    
    label.setPreferredSize(new java.awt.Dimension(50, 20));
    cb.setName(name);
    cb.addActionListener(this);

    JPanel panel = new JPanel(new BorderLayout(0, 0));
    
    panel.setPreferredSize(new java.awt.Dimension(300, 22));

    gbc.gridwidth = 1;
    gbc.gridx = 0;
    panel.add(label, BorderLayout.WEST);
    
    gbc.gridwidth = 0;
    gbc.gridx = 1;
    panel.add(cb, BorderLayout.CENTER);

    endPointsPanel.add(panel, gbc);

    gbc.gridy++;

    return cb;
  }

  /**
   * Only stores node when the endpoint already has it. Otherwise the shelf row is shown only for
   * nodes that provide the multi-shelf feature and report being multi-shelf, and refresh rebuilds
   * every list.
   */
  void setNode(INodeModel n)
  {
    node = n;
    if (endpoint.getNodeModel() != n) {
        if (Feature.provides(n, Feature.MULTISHELF) && n.isMultishelf()) {
            isMultiShelf = true;
            shelfLB.setVisible(true);
            shelfCB.setVisible(true);
        } else {
            isMultiShelf = false;
            shelfLB.setVisible(false);
            shelfCB.setVisible(false);
        }

        endpoint.setNodeModel(n);
        refresh();
    }
  }

  /**
   * Slot text is the module as rendered by the node's element factory, so a module and its ports
   * share one slot key, matching what the user sees.
   */
  private String getSlotString(final IEntityModel entityModel)
  {
    final IModuleModel moduleModel = entityModel.getModuleModel();
    return ElementFactoryFinder.getElementFactory(node).
                      createEntityCellRenderer(moduleModel).getString(moduleModel, null);
  }

  /**
   * Nodes without the multi-shelf feature always report shelf "1", so their shelf map has a single
   * key.
   */
  private String getShelfString(final IEntityModel entityModel)
  {
    if(Feature.provides(entityModel.getNodeModel(), Feature.MULTISHELF))
        
        return Integer.toString(entityModel.getShelfId());
    else
        return "1";
  }

  /**
   * Loads an existing circuit end. It derives the shelf, the slot, the port (only for generic
   * class 7 entities) and the external HO number, then gives each combo a one-item list with that
   * value selected and lets the subclass load the LO side.
   */
  void setEndpoint(INetCircuitEnd e)
  {
    if(db.on()) db.println(title+" setEndpoint endpt is " + e);
    endpoint = e;
    
    IEntityModel entityModel = null;
    

    entityModel = getEntityModel();

    shelf = getShelfString(entityModel);
    slot = getSlotString(entityModel);

    port = entityModel.getGenericClass() == 7 ?
      new SortablePortString(entityModel) : null;

    // The HO number is shown in external form, the same form as the endpointMap keys; a null HO
    // stays null.
    IHoNum externalHoNum = CircuitEndCellRenderer.convertToExternalHoNumber(entityModel, endpoint.getHoNum());
    hoNum = endpoint.getHoNum() != null ? externalHoNum : null;

    setCBList(shelfCB, shelf != null ? Collections.singleton(shelf) : null);
    shelfCB.setSelectedItem(shelf);
    
    setCBList(slotCB, slot != null ? Collections.singleton(slot) : null);
    slotCB.setSelectedItem(slot);
    
    setCBList(portCB, port != null ? Collections.singleton(port) : null);
    portCB.setSelectedItem(port);
    
    // setCBList leaves nothing selected after filling, so each value is selected again explicitly.
    setCBList(getHoCB(), getHoCB() != null ? Collections.singleton(hoNum) : null);
    getHoCB().setSelectedItem(hoNum);
    
    setLoNumsFromEndpoint();
    setLoComponentsFromEndpoint();

    if(otsLinesPanel != null)
        otsLinesPanel.setSelectedEntity(endpoint, getCircuit() == null);
  }

  /**
   * When an LO number is present, the subclass is first refreshed for the LO circuit type its
   * framing type maps to, and for the LO's own size, so setLoComponentsFromEndpoint can show it.
   */
  protected void setLoNumsFromEndpoint()
  {
    loNum = endpoint.getLoNum() != null ? endpoint.getLoNum() : null;
    if(loNum != null)
        localRefresh(CircuitType.getCircuitType(FramingType.getFramingType(loNum.getFramingType()).getLoCircuitType()), loNum.getCircuitSize());
  }

  protected abstract void setLoComponentsFromEndpoint();

  public void setExcludedEndpoints(List eps)
  {
    if(db.on()) db.println(title+" setExcludedEnpoints list is "+eps.toString());
    excludedEndpoints = eps;
  }

  /**
   * Throws with the panel name when the selection is incomplete, or with the OTS panel's message
   * when its choice is invalid; only after both checks is loNum copied into the endpoint.
   */
  public void validatePage() throws Exception
  {
    debugEndpoint(title+" validatePage: ");

    if(!fullySelected())
        throw new Exception(getName() + " is not fully specified");

    if(otsLinesPanel != null && !otsLinesPanel.isSelectionValid())
        throw new Exception(otsLinesPanel.getErrorMessage());

    endpoint.setLoNum(loNum);

    if(db.on()) db.println(title+" validatePage: endpoint OK");

    // The extra lists are built only when the parent has autorange info and getDropPoints has
    // already built endpointMap.
    if (parent.getAutorangeInfo() != null && endpointMap != null) {
        // In DS1 port mode the candidates are the DS1 map's drops in port-number order; otherwise
        // the nested endpointMap is flattened in HO order.
        if (useDs1PortCB) {
            pureEndpointList.clear();
            pureEndpointList.addAll(ds1EndpointMap.values());
        } else {
            pureEndpointList = new ArrayList();
            recurseEndpointMap(endpointMap);
        }
        // Walks the selected slot's port map in sort order and keeps every port after the selected
        // one; for example, ports 1 to 4 with port 2 selected yield the entities of ports 3 and 4.
        SortedMap sub = (SortedMap) entityMap.get(slot);
        boolean afterMyPort = false;
        otherPortsList.clear();
        for (Iterator it = sub.keySet().iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj instanceof SortablePortString) {
                SortablePortString port_ = (SortablePortString) obj;
                if (port_.equals(port)) {
                    afterMyPort = true;
                    continue;
                }
                if (afterMyPort) {
                    otherPortsList.add(port_.getEntityModel());
                }
            }
        }
        if(db.on()) db.println("validating this endpoint is SL="+endpoint.getSlotNumber()+
                               " HO="+endpoint.getHoNum()+" LO="+endpoint.getLoNum());
        // Drops the selected port's own entity from the list if it appears there.
        if (port != null) {
            int ind = otherPortsList.indexOf(port.getEntityModel());
            if (ind >= 0) otherPortsList.remove(ind);
        }
    }
  }

  /**
   * Returns shallow copies, so callers can reorder or trim them without touching the panel's
   * lists.
   */
  ArrayList getEndpointsList()
  {
    return pureEndpointList != null ? (ArrayList) pureEndpointList.clone() : null;
  }

  ArrayList getOtherPortsList()
  {
    return otherPortsList != null ? (ArrayList) otherPortsList.clone() : null;
  }

  /**
   * Depth-first walk that enters maps in key order, skips entries with a null key such as the
   * auto-assigned Ethernet drop, and appends every non-map value. LO maps of any depth end up as
   * drops in the list.
   */
  protected void recurseEndpointMap(Object mixedObj)
  {
    if (mixedObj instanceof SortedMap) {
        SortedMap sMap = (SortedMap) mixedObj;
        for (Iterator it = sMap.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            if (key != null) recurseEndpointMap(sMap.get(key));
        }
    } else {
        pureEndpointList.add(mixedObj);
    }
  }

  /**
   * Requires the shelf (multi-shelf only) and the slot, plus an HO unless the endpoint is
   * unstitched Ethernet or diagnostic. Each enabled shelf, slot, port and HO combo must also have
   * a selection; disabled combos count as satisfied, and the LO side is not checked here.
   */
  protected boolean fullySelected()
  {
    return (!isMultiShelf || shelf != null) &&
           (            slot != null) &&
           (           hoNum != null || isEther || isDiag()) &&
           (!isMultiShelf || !shelfCB.isEnabled() || shelfCB.getSelectedIndex() >= 0) &&
           (!slotCB.isEnabled() || slotCB.getSelectedIndex() >= 0) &&
           (!portCB.isEnabled() || portCB.getSelectedIndex() >= 0) &&
           (!getHoCB().isEnabled() || getHoCB().getSelectedIndex() >= 0);
  }

  /**
   * The two pseudo-slots show their own names; any other choice shows as the endpoint's
   * slash-separated path.
   */
  protected String getStatusText()
  {
    return "Ethergroup".equals(slot) ||
           slot == "PRBS Generator" ?
               slot : CircuitEndCellRenderer.asSlashSeparatedString(endpoint);
  }

  /**
   * Rebuilds the shelf and slot lists from the parent's available ports, then restores or
   * auto-picks a slot and port.
   */
  public void refresh()
  {
    if (db.on()) db.println(title+" refresh");

    if (otsLinesPanel != null)
        otsLinesPanel.reset();

    // A monitor panel without an exclude pane keeps what it shows; setCBList would disable its
    // combos anyway.
    if (parent.excludePane == null &&
         getMonitor()) {
        if (db.on()) db.println(title + " refresh: monitor source, returning");
        return;
    }

    debugEndpoint(title + " refresh: ");

    // Subclasses adjust their HO/LO controls for the circuit type and size before the lists are
    // rebuilt.
    localRefresh(CircuitType.getCircuitType(getCircuitInfoType()), getCircuitInfoSize());

    if (endpoint.getNodeModel() != null)
    {
        // Clears shelf, slot and port, then may set them again from the current entity or the port
        // after it.
        getDropPorts();
        TreeSet ps;
        String defaultShelf = null;

        if (isMultiShelf) {
            defaultShelf = null;
            ps = new TreeSet(shelfMap.keySet());
            setCBList(shelfCB, ps);
            // A single shelf is selected automatically and narrows entityMap to that shelf's
            // slots; with several shelves, entityMap keeps the slots of all of them.
            if (shelfMap.keySet().size() == 1)
                defaultShelf = (String) shelfMap.keySet().iterator().next();
            if (defaultShelf != null) {
                shelfCB.setSelectedItem(defaultShelf);
                entityMap = (TreeMap) shelfMap.get(defaultShelf);
            }
        }

        ps = new TreeSet(entityMap.keySet());

        // TL1-compatible circuits lose the Ethergroup pseudo-slot and every slot whose text
        // contains the ETH100 fragment.
        if (getCircuitInfoTL1Compatible()) {
            ps.remove("Ethergroup");
            for(Iterator it = ps.iterator(); it.hasNext();)
                if(((String)it.next()).indexOf("ETH100") != -1)
                    it.remove();
        }

        setCBList(slotCB, ps);

        // A lone slot is picked even when getDropPorts found no anchor.
        if ((slot == null) && (entityMap.keySet().size() == 1)) {
            slot = (String) entityMap.keySet().iterator().next();
        }

        if (slot != null) {
            // Selecting the slot and then the port fires action events into actionPerformed,
            // because setCBList re-attached the listener to these non-empty lists.
            slotCB.setSelectedItem(slot);
            if (port != null)
                portCB.setSelectedItem(port);
        } else {
            // Without a slot nothing below it can be chosen, so the lower lists are emptied and
            // disabled.
            setCBList(portCB, null);
            setCBList(ds1PortCB, null);
            setCBList(getHoParts(), null);
            setCBList(getLoParts(), null);
        }
    }
    else
    {
       // With no node yet, every list is emptied.
       setCBList(shelfCB, null);
       setCBList(slotCB, null);
       setCBList(portCB, null);
       setCBList(ds1PortCB, null);
       setCBList(getHoParts(), null);
       setCBList(getLoParts(), null);
    }
  } // refresh()

  protected abstract void localRefresh(ICircuitType type, int iSize);

  /** Reacts to a change of choice in one of the combo boxes. */
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    Object o = e.getSource();
    
    // On a slot change, the alternate panel may be disabled and portCB or ds1PortCB is chosen for
    // the new entity; aSlot is null when a list is being cleared.
    if (o == slotCB) {
        String aSlot = (String)slotCB.getSelectedItem();

        if(aSlot != null && notSupportSecondaryEndpoint(aSlot))
            parent.setAltPanelEnabled(false);

        updateDs1PortCB();
    } else if (o == ds1PortCB) {
        // A DS1 port choice selects the HO and LO of the drop mapped to that port number; such
        // events are ignored while portCB is shown.
        if (!useDs1PortCB) {
            if (db.on()) db.println(title+" actionPerformed: ds1PortCB ignored");
            return;
        }
        INetCircuitEnd newCktEnd = null;
        Object value = ds1PortCB.getSelectedItem();
        if (value != null) {
            newCktEnd = (INetCircuitEnd) ds1EndpointMap.get(value);
        }
        if (isNull(newCktEnd, "newCktEnd")) return;

        IHoNum newHo = newCktEnd.getHoNum();
        ILoNum newLo = newCktEnd.getLoNum();
        if (db.on()) db.println(title+" actionPerformed: newCktEnd Sts: "
                +hoNum + " -> " +newHo+
                " Vt: "+loNum + " -> " +newLo);

        // While the flag is set, the HO/LO events raised by these two calls skip the last branch,
        // which would otherwise recompute the DS1 port.
        blockUpdateDs1PortCB = true;
            getHoCB().setSelectedItem(newHo);
            setLoComponents(newLo);
        blockUpdateDs1PortCB = false;
    } else if (useDs1PortCB && !blockUpdateDs1PortCB && (getHoParts().contains(o) || getLoParts().contains(o))) {
        IEntityModel em = getEntityModel();
        if (em != null && hoNum != null && loNum != null && fullySelected()) {
            Integer newDs1Port = new Integer(getPortForPath(em.getModuleModel(), em, loNum, hoNum));
            // Selecting only on a change avoids a needless trip through the DS1 branch, which
            // would select the same HO and LO again.
            if (!newDs1Port.equals(ds1PortCB.getSelectedItem()))
            ds1PortCB.setSelectedItem(newDs1Port);
        } else {
            ds1PortCB.setSelectedItem(null);
        }
    }
  }

  /**
   * True when any listed card-name fragment occurs after the first character of the slot text; a
   * fragment at position 0 does not count.
   */
  private boolean notSupportSecondaryEndpoint(String aSlot)
  {
    return aSlot.indexOf("ML") > 0
        || aSlot.indexOf("G1000") > 0
        || aSlot.indexOf("FC-MR") > 0
        || aSlot.indexOf("ETH100") > 0
        || aSlot.indexOf("CE-100T") > 0;
  }

  /**
   * Undoes a failed entity choice later on the event thread. It clears the port, and with
   * rebuildEntityType also the shelf (multi-shelf only), the slot and the port lists, then logs
   * the exception and shows the endpoint selection error. The runnable reads the fields when it
   * runs, not when it is queued.
   */
  protected void clearEntity(final AnnotatedException a, final boolean rebuildEntityType)
  {
    SwingUtilities.invokeLater(
        new Runnable()
        {
            public void run()
            {
                // only clear if there is something to clear
                if (port != null || (rebuildEntityType && slot != null)) {
                    if (rebuildEntityType && isMultiShelf) {
                        shelf = null;
                        if(db.on()) db.println(title+
                                " Runnable: clearing shelfCB");
                        shelfCB.setSelectedItem(null);
                    }
                    if (rebuildEntityType) {
                        slot = null;
                        if(db.on()) db.println(title+
                                " Runnable: clearing slotCB");
                        slotCB.setSelectedItem(null);
                        if(db.on()) db.println(title+
                                " Runnable: emptying portCB");
                        // The port lists belong to the slot, so they are emptied only when the
                        // slot is dropped.
                        setCBList(portCB, null);
                        setCBList(ds1PortCB, null);
                    }
                    port = null;
                    if(db.on()) db.println(title+
                            " Runnable: clearing portCB");
                    portCB.setSelectedItem(null);

                    db.printStackTrace(a);
                    ErrorMsg.displayError(AbstractCcdEndpointPanel.this,
                            NEMC.EID_ENDPOINT_SELECTION_ERROR);

                    repaint();
                }
            }
        }
    );
  }

  /**
   * Get a list of EntityModels with which to be populate the slotsCB and
   * portCB.
   * Set default slot numbers.
   */
  private void getDropPorts()
  {
    // Remembers whether the Ethergroup pseudo-slot was chosen, because shelf, slot and port are
    // cleared here and rebuilt from the anchor entity.
    boolean selectingSlot = "Ethergroup".equals(slot);
    shelf = null;
    slot = null;
    port = null;

    // The anchor is the endpoint's current entity; its equipment type and index pick a fallback
    // port at index plus one when the anchor itself is not listed.
    IEntityModel anchorEntity = getEntityModel();
    int anchorEqType = anchorEntity != null ? anchorEntity.getEqType() : -1;
    IEntityModel nextPort = null;

    List entities = null;

    // The title is set in the constructor AbstractCcdEndpointPanel().
    if (title.indexOf("Secondary ") < 0)
    // set entities to endpoint's source
       entities = parent.availPorts;
    else
    // set entities to endpoint's secondary source
       entities = parent.altAvailPorts;


    // Both maps are rebuilt from scratch on every call.
    shelfMap = new TreeMap();
    entityMap = new TreeMap();
    for (Iterator it = entities.iterator(); it.hasNext();) {
      IEntityModel ip = (IEntityModel) it.next();

      if (ip == null) {
        if (db.on())
          db.println(title + " getDropPorts: null entity returned from getAvailDropPorts");
        continue;
      }

      // Check if the entity is valid for port grouping
      if (parent != null && getPortGrouping() == true) {
        // With port grouping on, only valid grouping entities pass. When paired with a source
        // (exclude pane or roll pane), a candidate must also sit on a port-grouping node and be
        // compatible with the first excluded endpoint's entity.
        if( PortGrouping.isValidEntity(ip) == false ) continue;

        // If the excludePane or the parent is not null, we want to find only compatible path.
        // We get the source from the excludedEndpoint of the parent class.
        if(parent.excludePane != null || parent instanceof RollEndpointsPane) {
            try {
                IEntityModel sourceEntity = ((INetCircuitEnd) excludedEndpoints.get(0)).getEntityModel();
                // If we're in Port Grouping Node, we requires candidate entity to be a grouping port.
                if( !Feature.provides(ip.getNodeModel(), Feature.PORT_GROUPING) || ip.isCompatiblePGEntity(sourceEntity) == false ) continue;
            } catch (Exception e) {
                // A failure while reading the source is only logged, so the candidate is kept.
                if(db.on()) db.println("Can't find the source");
            }
        }
      }

      // Skip electrical cards for this circuit type.
      if( getCircuitInfoType() == 4 && PortGrouping.isValidElectricalCard(ip)) {
        continue;
      }

      IModuleModel moduleModel;
      SortablePortString portString;
      // Ports (generic class 7) are keyed by their port string under their module's slot, and
      // modules (generic class 6) by an empty SortablePortString; any other class is skipped.
      if (ip.getGenericClass() == 7) {
        moduleModel = ip.getModuleModel();
        portString = new SortablePortString(ip);
      } else if (ip.getGenericClass() == 6) {
        moduleModel = (IModuleModel) ip;
        portString = new SortablePortString();
      } else {
        if (db.on()) db.println(title + " getDropPorts: unexpected entity: " + ip);
        continue;
      }

      // Secondary panels exclude the listed data card types; a circuit direction of 0 excludes
      // most of them as well, the two EPOS types aside.
      if (isSecondary &&
          (moduleModel.getEqType() == eEqType._EPOS_100_LINE_CARD  ||
           moduleModel.getEqType() == eEqType._EPOS_1000_LINE_CARD  ||
           moduleModel.getEqType() == eEqType._G1000_LINE_CARD  ||
           moduleModel.getEqType() == eEqType._L2SC_100_LINE_CARD ||
           moduleModel.getEqType() == eEqType._MS_ISC_100T_CARD ||
           moduleModel.getEqType() == eEqType._ML_FX_100_LINE_CARD ||
           moduleModel.getEqType() == eEqType._L2SC_GIG_LINE_CARD ||
           moduleModel.getEqType() == eEqType._ML2_MAPPER_LINE_CARD ||
           moduleModel.getEqType() == eEqType._ML2_L2L3_LINE_CARD ||
           moduleModel.getEqType() == eEqType._ML2_EXIGE_MAPPER_CARD
          ))
            continue;

        if ( getCircuitInfoDir() == 0  &&
                (moduleModel.getEqType() == eEqType._G1000_LINE_CARD  ||
                 moduleModel.getEqType() == eEqType._L2SC_100_LINE_CARD ||
                 moduleModel.getEqType() == eEqType._MS_ISC_100T_CARD ||
                 moduleModel.getEqType() == eEqType._ML_FX_100_LINE_CARD ||
                 moduleModel.getEqType() == eEqType._L2SC_GIG_LINE_CARD ||
                 moduleModel.getEqType() == eEqType._ML2_MAPPER_LINE_CARD ||
                 moduleModel.getEqType() == eEqType._ML2_L2L3_LINE_CARD ||
                 moduleModel.getEqType() == eEqType._ML2_EXIGE_MAPPER_CARD))
            continue;

      String newSlot = getSlotString(ip);
      String newShelf = getShelfString(ip);

      // The anchor fixes the default shelf, the slot and, for ports, the port. Otherwise the first
      // entity with the anchor's equipment type and an index one higher becomes nextPort.
      if (ip.equals(anchorEntity)) {
        // If this port is the anchor port, set slot and port
        // to its slot and port.
        shelf = newShelf;
        slot = newSlot;
        if(ip.getGenericClass() == 7)
             port = new SortablePortString(ip);
      } else if (nextPort == null && ip != null &&
                   ip.getEqType() == anchorEqType &&
                   ip.getIndex() == anchorEntity.getIndex() + 1) {

          // Next port is anchor + 1.
          nextPort = ip;
      }

      SortedMap ports = (SortedMap) entityMap.get(newSlot);
      if (ports == null) {
        ports = new TreeMap();
        entityMap.put(newSlot, ports);
      }

      // A second entity with the same slot and port string replaces the first here; the replaced
      // one is only logged.
      Object oldDup = ports.put(portString, ip);

      if (oldDup != null && db.on()) {
          db.println(title +                              
              " getDropPorts: multiple entities with "+
              "slot = " + newSlot                 +
              ", port = " + portString);
      }

      // The same entity is also filed under its shelf, so a shelf choice can swap in that shelf's
      // slot map.
      SortedMap slots = (SortedMap)shelfMap.get(newShelf);
      if(slots == null)
      {
          slots = new TreeMap();
          shelfMap.put(newShelf, slots);
      }

      SortedMap sPorts = (SortedMap) slots.get(newSlot);
      if (sPorts == null) {
        sPorts = new TreeMap();
        slots.put(newSlot, sPorts);
      }

      sPorts.put(portString, ip);

    }

    // A diagnostic endpoint for a new circuit offers only the PRBS Generator pseudo-slot,
    // discarding the collected slots; shelfMap keeps what was built.
    if(getCircuit() == null && isDiag())
    {
        entityMap = new TreeMap();
        entityMap.put("PRBS Generator", null);
    }

    // Primary panels may offer the Ethergroup pseudo-slot, selected again if it was the slot
    // before this rebuild.
    if (parent.ethergroupChoiceAllowed && !isSecondary) {
      entityMap.put("Ethergroup", null);
      if(selectingSlot)
        slot = "Ethergroup";
    }

    // If the anchor was not listed, the slot and port of the port after it become the default, so
    // the choice moves one port past the previous endpoint; the shelf is not set in this case.
    if (slot == null && nextPort != null ) {
      slot = getSlotString(nextPort);
      if (nextPort.getGenericClass() ==
              7)
        port = new SortablePortString(nextPort);
    }
  }

  /**
   * Applies a chosen entity by rebuilding its HO/LO choices and picking defaults. The endpoint's
   * HO/LO are cleared only when the entity changes, so choosing the same entity again keeps them
   * as the base for auto-incrementing.
   */
  protected void setEntity(IEntityModel ip) throws AnnotatedException
  {
    if (isMultiShelf)
    {
        db.info(title+" setEntity: shelf = " + shelf + ", slot = " + slot + ", port = " + port);
    }
    else
    {
        db.info(title+" setEntity: slot = " + slot + ", port = " + port);
    }

    if( !ip.equals(getEntityModel()) ) // previous entity not the same as new one
    {
        endpoint.setEntityIndex(ip.getEntityIndex());
        endpoint.setHoNum(null);
        endpoint.setLoNum(null);
    }
    hoNum = null;
    resetLoNum();
    isEther = false;

    // getDropPoints may set hoNum and loNum again when a drop carries the endpoint's HO (and LO).
    getDropPoints();

    updateDs1PortCB();
    // With no drop points the HO combo is emptied and the user is told; the LO parts keep their
    // state.
    if (endpointMap.size() == 0) {
        setCBList(getHoCB(), null);
        ErrorMsg.displayError(this, NEMC.EID_NO_ENDPOINTS_AVAILABLE);
        return;
    }

    // A single null HO key is the auto-assigned Ethernet drop: there is no HO or LO to pick and no
    // secondary endpoint.
    if (endpointMap.size() == 1 &&
            endpointMap.firstKey() == null) {
        if (db.on()) db.println(title+" setEntity: only STS choice is 0, assuming unstitched");
        if (!isDiag()) isEther = true;
        parent.setAltPanelEnabled(false);
        setCBList(getHoCB(), null);
        setCBList(getLoParts(), null);
        return;
    }

    // Monitor panels keep the alternate panel disabled.
    parent.setAltPanelEnabled(!getMonitor());

    setCBList(getHoCB(), endpointMap.keySet());
    // HO default: a sole HO is selected and locked; otherwise the HO matched by getDropPoints;
    // otherwise, if the endpoint still has its previous HO, the next available HO after it.
    if (endpointMap.size() == 1) {
      getHoCB().setSelectedItem(endpointMap.firstKey());
      getHoCB().setEnabled(false);
    } else if (hoNum != null) {
      getHoCB().setSelectedItem(hoNum);
    } else if (endpoint.getHoNum() != null) {
      if (db.on()) db.println(title+" setEntity: auto-incrementing hoNum");
      if(parent != null && getCircuitInfo() != null)
        setNextAvailableHo(ip);
    }

    // The LO default uses hoNum as it stands after the HO selection above. With no HO there is
    // none; otherwise it is the matched LO, or the next available LO when the previous LO has the
    // requested circuit size.
    if (hoNum == null) {
      setCBList(loParts, null);
    } else if (loNum != null) {
      setLoComponents(loNum);
    } else if (endpoint.getLoNum() != null &&
                   endpoint.getLoNum().getCircuitSize() == getCircuitInfoSize()) {
      ILoNum nextLoNum = getNextAvailableLo(endpoint.getHoLoNum(), ip);
      if (db.on()) db.println(title+" setEntity: auto-incrementing loNum "+
              "from "+endpoint.getHoLoNum().prettyString("-")+
              " to "  + nextLoNum.prettyString());
      setLoComponents(nextLoNum);
    }

    // In DS1 port mode the port numbers become the port list, and the port of the current path is
    // preselected.
    if (useDs1PortCB) {
        setCBList(ds1PortCB, ds1EndpointMap.keySet());
        if (hoNum != null && loNum != null)
            ds1PortCB.setSelectedItem(new Integer(getPortForPath(ip.getModuleModel(),
                                                                 ip, loNum, hoNum)));
    }
  }

  /**
   * Returns the name of the circuit on the module's other POS port that uses the same HO/LO as
   * this circuit's primary source, or null when the entity or such a circuit is not found. The
   * first POS port that differs from the source entity counts as the other port.
   */
  private String getOtherRPRSpanName(INetCircuit curCkt)
  {
    // Find the circuit on the card's other POS port with the same
    // HO/LO number as the current primary source.
    INetCircuitEnd curCktPriEndPt     = curCkt.getPrimarySource();
    IEntityModel   curCktPriEndPtEnt  = null;
    NetCircuit     adjacentCkt        = null;
    IL2scPosPortModel    otherPort    = null;
    IL2scModuleModel  mLModel    = null;
    INetCircuitEnd      otherPortCktEnd    = null;


    String spanName = null;
 
    try {
        curCktPriEndPtEnt = curCktPriEndPt.getEntityModel();
    } catch (ObjNotFound ofnd) {
        curCktPriEndPtEnt = null;
    }

    if (curCktPriEndPtEnt != null) {

        mLModel = (IL2scModuleModel) curCktPriEndPtEnt.getModuleModel();

        IL2scPosPortModel[] arrML2Ports = mLModel.getIL2scPosPorts();

        for (int idx=0; idx < arrML2Ports.length; idx++) {
            if (!curCktPriEndPtEnt.equals(arrML2Ports[idx])) {

                otherPort = arrML2Ports[idx];
                break;
            }
        }

        otherPortCktEnd = new NetCircuitEnd(curCktPriEndPt.getNodeModel(), otherPort, curCktPriEndPt.getHoLoNum(), false);

        adjacentCkt = (NetCircuit) NetCircuitManager.instance().getCircuitFromCircuitEnd(otherPortCktEnd);

        if (adjacentCkt != null) {
            spanName = adjacentCkt.getCircuitName();
        }
    }
    
    return spanName;
  }

  /**
   * Asks an existing circuit for its ML2 size, and only in RPR mode; it warns when that size
   * differs from the requested size, naming the adjacent span if one is found. Without a circuit,
   * or when the call fails, both sizes stay equal and no warning appears.
   */
  public void validateRPRCircuitSize()
  {
    // Warn the user if the ML2 circuit size differs from the requested size.
    updateRprMode();

    if (bRprMode && parent != null) {

        if (db.on()) db.println(title+" actionPerformed: bRprMode = true");
        INetCircuit curCkt = (parent != null) ?  getCircuit() : null;
        int cktTmpSize = getCircuitInfoSize(); 
        int cktSize    = cktTmpSize;

        try {
            if (curCkt != null) {

                cktSize = curCkt.validateML2CircuitSize();
            }
        } catch (CircuitProvError cpex) {
            db.println(title + " actionPerformed: ncp call validateML2CircuitSize failed, CircuitProvError " + cpex);
        }

        if (cktSize != cktTmpSize) {

            String spanName = getOtherRPRSpanName(curCkt);

            ErrorMsg.displayWarning(this, NEMC.WID_CIRCUIT_SIZES_DIFFER_WARNING,
                                    (spanName == null ? "" : spanName),
                                    CircuitSize.getCircuitSize(cktTmpSize).getCircuitSizeString(),
                                    CircuitSize.getCircuitSize(cktSize).getCircuitSizeString());
        }
    }
  }

  protected abstract void setLoComponents(ILoNum lnum);

  /**
   * An existing circuit supplies its own available drop points for this node and entity; a new
   * circuit gets source points from the circuit manager for the dialog's circuit info. Any failure
   * becomes an AnnotatedException naming the node.
   */
  protected void getDropPoints()
     throws AnnotatedException
  {
    List availDropPts;

    try
    {
        if (getCircuit() != null)
        {
            availDropPts = getCircuit().getAvailDropPoints(
                         endpoint.getNodeModel(), getEntityModel());
        }
        else
        {
            availDropPts =
                NetCircuitManager.instance().getAvailSourcePoints(
                    endpoint.getNodeModel(), getEntityModel(), getCircuitInfo());
        }
    }
    catch (Exception e)
    {
        throw new AnnotatedException(
              "Failure getting list of available drop points from "+
              endpoint.getNodeModel().getName(), e);
    }
    // An auto-assigned (Ethernet) drop point has no HO number: its single null key sorts first.
    endpointMap = new TreeMap(Comparator.nullsFirst(Comparator.naturalOrder()));
    // The DS1 map is emptied on each call; it is filled only when the entity qualifies below.
    ds1EndpointMap.clear();

    // A null list leaves both maps empty, which setEntity reports as no endpoints available.
    if (isNull(availDropPts, "availDropPoints")) return;

    IModuleModel match = null;

    // DS1 port mapping also needs the entity's module, which getPortForPath reads.
    boolean equalToPort2nd = useDs1EndpointAsPort(getEntityModel());
    if (equalToPort2nd) {
        IEntityModel em = getEntityModel();
        equalToPort2nd = em != null && (match = em.getModuleModel()) != null;
    }

    for (Iterator it = availDropPts.iterator(); it.hasNext();)
    {
      Object dPt = it.next();

      if (dPt == null) {
        if (db.on())
          db.println(title + " getDropPoints: null entity returned from getAvailDropPorts");
        continue;
      }

      // If the excludePane or parent is not null, we want to find only compatible end point
      if( parent != null && getPortGrouping() && (parent.excludePane != null || parent instanceof RollEndpointsPane)) {
          // Skip the excluded (primary source) endpoint
          if(((INetCircuitEnd) dPt).equals((INetCircuitEnd) excludedEndpoints.get(0))) continue;
      }

      INetCircuitEnd drop = (INetCircuitEnd)dPt;
      IEntityModel entity = null;

      try
      {
          entity = drop.getEntityModel();
      }
      catch (ObjNotFound ofnd)
      {
         entity = null;
      }

      // Keys use the drop's external HO number, the form shown in the HO combo.
      IHoNum holoNum = CircuitEndCellRenderer.
          convertToExternalHoNumber(entity, drop.getHoNum());

      //
      // If this endpoint has the same ho number as the source,
      // then set the hoNum to the source endpoint's ho Number.
      // If this endpoint also has the same lo number as the
      // source, then set the loNum to the source endpoints lo number.
      //
      if(HoLoComparator.instance().isEqual(drop.getHoNum(), endpoint.getHoNum()))
      {
          // hoNum takes the first drop whose HO matches; loNum takes a drop matching both HO and a
          // non-null LO.
          if(hoNum == null)
              hoNum = holoNum;

          if(HoLoComparator.instance().isEqual(drop.getLoNum(), endpoint.getLoNum()) &&
             drop.getLoNum() != null)
              loNum = drop.getLoNum();
      }

      // HO-only drops sit directly under their HO key, so a later one with the same key replaces
      // an earlier one; drops with an LO share one subclass LO map per HO.
      if (drop.getLoNum() == null) {
        endpointMap.put(holoNum, drop);
      } else {
        SortedMap loMap = (SortedMap) endpointMap.get(holoNum);
        if (loMap == null) {
          loMap = createNewLoMap();
          endpointMap.put(holoNum, loMap);
        }
        putInLoMap(loMap, drop);
      }
      
      // Each drop is also filed under the port number its path maps to, and drops that map to the
      // same port replace one another.
      if (equalToPort2nd)
        ds1EndpointMap.put(new Integer(getPortForPath(match, getEntityModel(), drop.getLoNum(), drop.getHoNum())), drop);
    }
  }

  /**
   * Subclasses define the LO map's ordering, how drops are keyed in it, the membership test and
   * the first LO of a given size, which serves as fallback.
   */
  protected abstract SortedMap createNewLoMap();

  protected abstract void putInLoMap(SortedMap loMap, INetCircuitEnd drop);

  protected abstract boolean inLoMap(SortedMap loMap, ILoNum nln);

  protected abstract ILoNum getFirstLoFromLoMap(SortedMap loMap, int circuitSize);

  /**
   * Set the contents of a list of combo boxes to the given collection.
   */
  protected void setCBList(List cbs, Collection entities)
  {
      // Members that are not combo boxes, such as labels, are skipped.
      Object o;
      for(Iterator it = cbs.iterator(); it.hasNext(); )
          if((o = it.next()) instanceof JComboBox)
              setCBList((JComboBox)o, entities);
  }

  protected void setCBList(JComboBox cb, Collection entities)
  {
      // The listener is detached while the model changes, so filling a list does not reach
      // actionPerformed; it is attached again only when the box ends up enabled.
      cb.removeActionListener(this);

      if (entities != null) {
        Object[] entityValues = entities.toArray();

        if (db.on()) db.println(title+" setCBList: "+cb.getName()+
                " choices: "+entities.toString());

        // A null collection keeps the previous model, but the box is disabled below.
        cb.setModel(new DefaultComboBoxModel(entityValues));
      }
      // Monitor panels without an exclude pane stay disabled whatever they hold.
      if (entities == null || (parent.excludePane == null && getMonitor()) || entities.isEmpty()) {
          if (db.on()) db.println(title+" setCBList: disabling "+cb.getName());

          cb.setEnabled(false);
      } else {
          cb.setEnabled(true);

          cb.addActionListener(this);
      }
      // A new DefaultComboBoxModel preselects its first item, and this clears it so the user must
      // choose. For an enabled box the listener is already back, so actionPerformed sees this with
      // no item selected.
      cb.setSelectedItem(null);
  }

  /**
   * Returns null, after logging, when the endpoint's entity cannot be found.
   */
  protected IEntityModel getEntityModel()
  {
      IEntityModel em = null;
      try
      {
          em = endpoint.getEntityModel();
      }
      catch(ObjNotFound ofnd)
      {
        if(db.on()) db.println("Can't find the entity model");
      }

      return em;
  }

  protected void debugEndpoint(String beginning)
  {
    if(db.on())
    {
        db.println(beginning + "endpoint.node = "   + endpoint.getNodeModel());
        db.println(beginning + "endpoint.entity = " + getEntityModel());
        if(isMultiShelf)
            db.println(beginning + "shelf = "           + shelf);
        db.println(beginning + "slot = "            + slot);
        db.println(beginning + "port = "            + port);
        db.println(beginning + "endpoint.hoNum = "  + endpoint.getHoNum());
    }
  }

  protected boolean isNull(Object i, String name)
  {
    if (i == null) {
      if (db.on()) db.println(title + " " + name + " is null");
      return true;
    }
    return false;
  }

  /**
   * Hides every open pop-up and clears the shelf and slot maps; endpointMap, the DS1 map and the
   * endpoint are kept.
   */
  public void close()
  {
      shelfCB.hidePopup();
      slotCB.hidePopup();
      portCB.hidePopup();
      ds1PortCB.hidePopup();
      hideCBPopup(getHoParts());
      hideCBPopup(getLoParts());

      if(shelfMap != null)
          shelfMap.clear();

      if(entityMap != null)
          entityMap.clear();

      if(portMap != null)
          portMap.clear();
  }

  /**
   * Releases everything: it clears all maps and the exclusion list, detaches the listener from the
   * fixed combos, drops endpoint and parent, and removes all children. The panel cannot be used
   * afterwards, since most methods go through endpoint or parent.
   */
  public void recycle()
  {
      if(shelfMap != null)
          shelfMap.clear();

      if(endpointMap != null)
          endpointMap.clear();
      
      if (ds1EndpointMap != null)
          ds1EndpointMap.clear();

      if(entityMap != null)
          entityMap.clear();

      if(portMap != null)
          portMap.clear();

      endpoint = null;
      // This is the list given to setExcludedEndpoints (or made by reset), so a caller holding it
      // sees it emptied.
      excludedEndpoints.clear();

      if(shelfCB != null)
          shelfCB.removeActionListener(this);
      if(slotCB != null)
          slotCB.removeActionListener(this);
      if(portCB != null)
          portCB.removeActionListener(this);
      if(ds1PortCB != null)
          ds1PortCB.removeActionListener(this);

      port = null;
      parent = null;
      hoNum = null;
      loNum = null;

      removeAll();
  }

  /**
   * Shared debug logger; its on() test guards the tracing calls.
   */
  protected static final SDebug db = new SDebug("AbstractEndpointPanel");

  /**
   * Each element must be a JComponent, or the cast throws ClassCastException.
   */
  protected static void setComponentsVisible(List components, boolean v)
  {
    for (Iterator it = components.iterator(); it.hasNext();)
      ((JComponent)it.next()).setVisible(v);
  }

  protected abstract JComboBox getHoCB();



    /** Hide the pop-up lists of a list of components */
    private void hideCBPopup(List cbs)
    {
        Object o;
        for(Iterator it = cbs.iterator(); it.hasNext(); )
            if((o = it.next()) instanceof JComboBox)
                ((JComboBox)o).hidePopup();
    }

    /**
     * Get the next HoLoNum for this endpoint.  Subclasses override.
     * @throws ArithmeticException if the next ho/lo num cannot be calculated.
     */
    protected IHoLoNum getNextHoLoNum(IHoLoNum hoLoNum, IEntityModel entityModel)
    {
        // Adds one step to a copy made by the factory; an ArithmeticException propagates when the
        // number cannot be raised.
        IHoLoNum internalHoLoNum =
            HoLoFactory.createHoLoNum(hoLoNum);
        return HoLoFactory.addOffset(internalHoLoNum, 1);
    }

    /**
     * Return item if selectedCB has item as a valid selection, otherwise return the 0th element in selectedCB.
     *
     * @param selectedCB combo box whose choices is being considered.
     * @param item item new value of selectedCB.
     */
    protected Object getValidSelectedItem(JComboBox selectedCB, Object item)
    {
      // Needs a DefaultComboBoxModel. An item missing from the list makes the first entry selected
      // (notifying listeners) and returned; with an empty list, setSelectedIndex(0) throws
      // IllegalArgumentException.
      DefaultComboBoxModel model = (DefaultComboBoxModel) selectedCB.getModel();
      if (model.getIndexOf(item) < 0) {
        selectedCB.setSelectedIndex(0); // choose first item
        return model.getElementAt(0);
      } else {
        return item;
      }
    }

    /**
     * Attempt to calculate the next available HO.  If this fails select the
     * first choice in the HO choice CB.
     *
     * @param entityModel selected entity.
     */
    private void setNextAvailableHo(IEntityModel entityModel)
    {
      // LO circuit types step by the LO tunnel size of the node's framing and other types by the
      // requested size; the step is that size's HO path width. For example, a width of 3 from HO 1
      // tries 4, then 7, until one is an endpointMap key.
      ICircuitType circuitType = CircuitType.getCircuitType(getCircuitInfoType());
      int framingType = endpoint.getNodeModel().getFramingType();

      ICircuitSize circuitSize = CircuitSize.getCircuitSize(circuitType.isLoCircuitType() ?
              CircuitSize.getLoTunnelSize(framingType).getEnum() : getCircuitInfoSize());

      IHoNum iTempHoNum = CircuitEndCellRenderer.convertToExternalHoNumber(entityModel, endpoint.getHoNum());

      int step = circuitSize.getFramingTypeHoPathWidth(framingType);
      IHoNum internalHoNum = getNextAvailableHo(iTempHoNum, step);

      // Selecting the HO notifies the HO combo's listeners.
      getHoCB().setSelectedItem(internalHoNum);
    }

    /**
     * Steps curHo by bandwidth until the result is an HO key in endpointMap, and falls back to the
     * first key once a step overflows; those are its only two exits.
     */
    private IHoNum getNextAvailableHo(IHoNum curHo, int bandwidth)
    {
        while(true)
        {
            IHoNum nextHo;
            try
            {
                 nextHo = HoLoFactory.addOffset(curHo, bandwidth);
            }
            catch(ArithmeticException e)
            {
                // can't increment HO because it would exceed its limit.
                return (IHoNum)endpointMap.firstKey();
            }

            if(endpointMap.keySet().contains(nextHo))
            {
                return nextHo;
            }
            else
            {
                curHo = nextHo;
            }
        }
    }

    /**
     * Attempt to calculate the next available LO.
     *
     * Falls back to the first LO in the LO map if no next LO is found.
     *
     * @param curHoLo the current HO/LO number to start from.
     * @param entityModel is the drop
     * module for this circuit end.
     */
    private ILoNum getNextAvailableLo(IHoLoNum curHoLo, IEntityModel entityModel)
    {
      IHoNum curHo = curHoLo.getHoNum();

      ILoNum curLo = curHoLo.getLoNum();
      // The LO map of the current HO; the search below never leaves that HO.
      SortedMap loMap = (SortedMap) endpointMap.get(curHo);
      // The idea here is to keep trying to increment the hoLo num and
      // seeing if it is a valid Lo in the Lo map.  Cut off search
      // after 10.
      for(int t_loop = 1; t_loop < 10; t_loop++)
      {
          IHoLoNum newHoLo;
          try
          {
              newHoLo =
                 getNextHoLoNum(curHoLo, entityModel);
          }
          catch(ArithmeticException e)
          {
              break;
          }

          // The loop makes at most nine attempts (t_loop 1 to 9) and stops early when the
          // increment overflows or moves to another HO.
          if(newHoLo.getHoNum().equals(curHo))
          {
              if(inLoMap(loMap, newHoLo.getLoNum()))
              {
                  return newHoLo.getLoNum();
              }
              else
              {
                  curHoLo = newHoLo;
              }
          }
          else
          {
              break;
          }
      }

      // Fallback: the subclass's first LO of the previous LO's circuit size.
      return getFirstLoFromLoMap(loMap, curLo.getCircuitSize());
    } // getNextAvailableLo

    /**
     * DS1 port mode applies only when the slot text contains "RAN" and the entity's equipment type
     * is one of the two checked codes.
     */
    protected boolean useDs1EndpointAsPort(IEntityModel aM) {
        if (slot != null && slot.indexOf("RAN") >= 0 && aM != null) {
            int eqType = aM.getEqType();
            return eqType == 68 || eqType == 34;
        }
        return false;
    }

    /**
     * RPR mode needs a node providing 802.17 RPR, a chosen slot and an entity whose module is an
     * L2SC module; the entity's own RPR flag then decides.
     */
    protected void updateRprMode()
    {
        IEntityModel eM = getEntityModel();
        IModuleModel mModel = eM != null ? eM.getModuleModel() : null;
        if ( Feature.provides(node,Feature.RPR_802_17) && slot != null && eM != null && mModel instanceof IL2scModuleModel) { 

            bRprMode = eM.inRPRMode();
        } else {
           bRprMode = false;
        }

        if (db.on()) db.println("bRprMode set to "+bRprMode); 

    }

    /**
     * Acts only when the mode flips, which the XOR of new and old detects. It swaps portCB and
     * ds1PortCB in the port row and lays the row out again, and entering DS1 mode leaves ds1PortCB
     * disabled until setEntity fills it.
     */
    private void updateDs1PortCB() {
        boolean doUseDs1PortCB = useDs1EndpointAsPort(getEntityModel());
        if (doUseDs1PortCB ^ useDs1PortCB) {
            useDs1PortCB = doUseDs1PortCB;
            if (useDs1PortCB) {
                portRowPanel.remove(portCB);
                portRowPanel.add(ds1PortCB, BorderLayout.CENTER);
                setCBList(ds1PortCB, null);
            } else {
                portRowPanel.remove(ds1PortCB);
                portRowPanel.add(portCB, BorderLayout.CENTER);
            }
            portRowPanel.validate();
        }
    }

    /**
     * When the node's delegate provides the C310MA feature, the port comes from the path's port
     * model and is used only if exactly one port is reported; otherwise the result is 0. Other
     * nodes ask the module directly.
     */
    protected int getPortForPath(IModuleModel mM, IEntityModel eM, ILoNum loNum, IHoNum hoNum) {
        int port1StNum = 0;
        if (Feature.delegateProvides(mM.getNodeModel(), Feature.C310MA)) {
            IPortModel pM = mM.getPortModelForPath(eM, loNum, hoNum);
            int[] arrPorts;
            if (pM != null) {
                if ((arrPorts = pM.getPortNum()) != null && arrPorts.length == 1) {
                    port1StNum = arrPorts[0];
                }
            }
        } else {
            port1StNum = mM.getPortForPath(loNum, hoNum);
        }
        return port1StNum;
    }

} // class AbstractCcdEndpointPanel
