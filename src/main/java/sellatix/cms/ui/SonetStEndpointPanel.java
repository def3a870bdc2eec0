package sellatix.cms.ui;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.circuits.CircuitEndCellRenderer;
import sellatix.cms.ui.circuits.SortablePortString;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.gui.LoListCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

/** Endpoint panel for SONET shelves. */
public class SonetStEndpointPanel
extends    AbstractStEndpointPanel
    {
    private JComboBox stsCB;
    private JComboBox vtCB;

    /** Maps VT numbers to endpoints for the selected STS */
    private SortedMap vtMap;

    protected JLabel stsLB;
    protected JLabel vtLB;
    
    /** If true, VT entries are rendered with their DS1 port names */
    protected boolean hasDs1Endpoints = false;

    /** Main endpoint pane 
    * @param title
    * @param parent */
    public SonetStEndpointPanel (String title, StEndpointPane parent)
        {
        super (title, parent);
        }

    /** Add the SONET endpoint components. */
    protected void addComponents(GridBagConstraints gbc)
        {
        gbc.gridx          = 0;
        gbc.gridwidth      = 2;
        // This REMAINDER height is replaced by 1 straight away, so it has no effect on the combo
        // rows added below.
        gbc.gridheight     = GridBagConstraints.REMAINDER;

        // add STS and VT components
        gbc.gridheight = 1;
        stsLB = new JLabel("STS:", SwingConstants.RIGHT);
        stsCB = addCB(stsLB, "stsCB", gbc);

        vtLB = new JLabel("VT:", SwingConstants.RIGHT);
        vtCB = addCB(vtLB, "vtCB", gbc);
        vtCB.setRenderer(new VtListCellRenderer());

        // The label and combo are placed in the HO/LO groups, which setCBList and getLoParts work
        // on.
        hoParts.add (stsCB);
        hoParts.add (stsLB);
        loParts.add (vtCB);
        loParts.add (vtLB);
        }

    /** Return the LO (VT) components.*/
    protected List getLoParts ()
        {
        // When the LO group has been emptied, the VT label and combo are added back, so callers
        // always get the VT components.
        if (loParts.size() == 0)
            {
            loParts.add(vtLB);
            loParts.add(vtCB);
            }

        return (loParts);
        }
    
    /** Return the combo box holding the STS numbers. */
    protected JComboBox getHoCB ()
        {
        return stsCB;
        }

    /** Refresh the pane. The VT components are shown only for LO circuit
     * types; otherwise the loNum is cleared.
     * @param connRate connection type for setting circuit tree
     * @param multiplicity unused
     */
    protected void localRefresh (ICircuitType connRate, int multiplicity)
        {
        if (!connRate.isLoCircuitType())
            {
            // A non-LO circuit has no VT, so the endpoint's LO number and the local copy are both
            // cleared.
            endpoint.setLoNum(null);
            loNum = null;

            vtLB.setVisible(false);
            vtCB.setVisible(false);
            }
        else
            {
            vtLB.setVisible(true);
            vtCB.setVisible(true);
            }        
        }

    /**
     * Method implementing ActionListener interface.
     * @param event object with event information
     */
    public void actionPerformed(ActionEvent event)
        {
        Object src = event.getSource();
        
        if(src == slotCB)
            {
            String newSlot = (String) slotCB.getSelectedItem();
            if(super.isNull(newSlot, "newSlot"))  return;

            if(db.on()) db.println (title + " actionPerformed: slot " 
                                    + slot + " -> " + newSlot);

            slot = newSlot;
            
            vtLB.setText ("VT:");
            portMap    = (SortedMap) entityMap.get(slot);
            // An empty port map leaves the port combo and the HO/LO combos unchanged.
            if(portMap.size() == 0)
                {
                if(db.on()) db.println (title + " portMap is empty");
                return;
                }

            setCBList(portCB, portMap.keySet());

            // With one port the combo is disabled. An empty port string means the slot itself is
            // the entity, so it is set directly with no port.
            if(portMap.size() == 1)
                {
                SortablePortString sp = (SortablePortString) portMap.firstKey();
                if(!sp.isEmpty())
                    portCB.setSelectedItem(sp);
                else
                    {
                    port = null;
                    try
                        {
                        this.setEntity ((IEntityModel) portMap.get(sp));
                        }
                    catch (AnnotatedException anno)
                        {
                        if (db.on())
                            db.println (title + 
                                " actionPerformed(slotCB): exception in setEntity");
                        // On a failed setEntity from a slot change, clearEntity gets true. A port
                        // change passes false.
                        this.clearEntity (anno, true);
                        }
                    }
                portCB.setEnabled(false);
                }
            else
                {
                // With several ports the STS and VT lists are cleared until a port is chosen.
                setCBList(hoParts, null);
                setCBList(loParts, null);
                }
            }
            
        else if(src == portCB)
            {
            SortablePortString newPort = (SortablePortString) portCB.getSelectedItem();
            if(super.isNull(newPort,"newPort")) return;
            if(db.on()) db.println (title + " actionPerformed: port " + port + " -> " + newPort);
            port = newPort;

            vtLB.setText ("VT:");

            try
                {
                this.setEntity ((IEntityModel) portMap.get(port));
                }
            catch (AnnotatedException anno)
                {
                if (db.on())
                    db.println (title + 
                        " actionPerformed(portCB): exception in setEntity");
         
                this.clearEntity (anno, false);
                }
            }
            
        else if(src == stsCB)
            { 
            IHoNum newSts = (IHoNum) stsCB.getSelectedItem();
            if(super.isNull(newSts,"newSts")) return;
            if(db.on()) db.println (title + " actionPerformed: sts " + hoNum + " -> " + newSts);
            hoNum = newSts;

            IHoNum convertedNum = hoNum;
            // Once a port is chosen, the STS shown to the user is turned into the internal number
            // for that port's entity. With no port the value is stored as shown.
            if (port != null)
                {
                convertedNum = CircuitEndCellRenderer.
                    convertFromExternalHoNumber((IEntityModel) this.
                                             portMap.get(port), hoNum);
                endpoint.setHoNum (convertedNum);
                }
            else
                endpoint.setHoNum (hoNum);

            // The lookup uses the displayed hoNum, not convertedNum, so endpointMap is keyed by
            // the displayed STS.
            Object val = endpointMap.get(hoNum); 

            if(isNull(val, "endpointMap value for STS " + hoNum.toString())) return;

            // A direct endpoint means this STS has no VTs. A SortedMap holds the VT endpoints.
            if (val instanceof INetCircuitEnd)
                {
                setCBList(vtCB, null);
                }
            else if(val instanceof SortedMap)
                {
                vtMap = ((SortedMap) val);
                
                setCBList(vtCB, vtMap.keySet());
                }
            else
                {
                if(db.on()) db.println (title + " actionPerformed: endpointMap value has wrong class: " + val.getClass().toString());
                return;
                }
            }
            
        else if(src == vtCB)
            {
            ILoNum newVt = (ILoNum) vtCB.getSelectedItem();
            if(super.isNull(newVt,"newVt")) return;
            if(db.on()) db.println (title + " actionPerformed: vt " +
                                    ((loNum==null) ? "null" :
                                     loNum.prettyString()) + " -> " +
                                    newVt.prettyString());
            loNum = newVt;

            endpoint.setLoNum (newVt);
            }
            
        // The base handler runs for every source, including those handled above.
        super.actionPerformed (event);
        }

    /**
     * Set the node for this panel.
     * @param node the node model object associated with this pane. Should 
     * be non-null.
     */
    void setNode (INodeModel node)
        {
        this.node = node;
        // update endpoint (shelf may have changed)
        if (endpoint.getNodeModel() != node)
            {
            endpoint.setNodeModel(node);
            refresh();
            }
        }

    /** 
     * Set the selected vt in the vt combo box. This is used when
     * initializing this dialog with an existing endpoint.
     * @param loNum SONET vt number 
     */
    protected void setLoComponents (ILoNum loNum)
        {
        vtCB.setSelectedItem(loNum);
        }

    /**
     * Create a VT map sorted by VT number.
     * @return SortedMap - VT number vs. endpoint
     */
    protected SortedMap createNewLoMap ()
        {
        // HoLoComparator keeps the VT keys in HO/LO order, so the first key is the lowest VT.
        SortedMap vtMap = new TreeMap(HoLoComparator.instance());
        return vtMap;
        }

    /**
     * Put the VT in the VT map.
     * @param map vt map 
     * @param stEndpoint STS endpoint
     */
    protected void putInLoMap (SortedMap map, INetCircuitEnd stEndpoint)
        {
        // If a VT number is already present, the later endpoint replaces the earlier one. A debug
        // log is the only trace of the clash.
        if (map.put(stEndpoint.getLoNum(), stEndpoint) != null)
            if (db.on())
                db.println (title + " getDropPoints: multiple endpoints with "
                            + "STS = " + stEndpoint.getHoNum() + ", VT = "
                            + stEndpoint.getLoNum());
        }

    /**
     * See if the LO is in the lo map.
     * @param loMap SortedMap or null
     * @param loNum lo number
     * @return true if the VT is in the map, false if it is not or if map
     * is null
     */
    protected boolean inLoMap (SortedMap loMap, ILoNum loNum)
        {
        if (loMap == null)
            return false;

        return loMap.containsKey(loNum);
        }
    
    /**
     * Get the first low order number from the low order map.
     * @param loMap lo map 
     * @param index index of the combo box
     * @return first VT number in the map
     */
    protected ILoNum getFirstLoFromLoMap (SortedMap loMap, int index)
        {
        // The index is ignored. The first key needs a non-empty map, since firstKey throws on an
        // empty map.
        return (ILoNum) loMap.firstKey();
        }

    /** 
     * Display the endpoint's values. This is only used for debugging.
     */
    protected void debugEndpoint (String title)
        {
        if (db.on())
            {
            db.println (title + "endpoint.node = " + endpoint.getNodeModel());
            db.println (title + "endpoint.entity = " + getEntityModel());
            db.println (title + "slot = " + slot);
            db.println (title + "port = " + port);
            db.println (title + "endpoint.hoNum = " + endpoint.getHoNum());
            }
        }

    private class VtListCellRenderer extends LoListCellRenderer
    	{
        public VtListCellRenderer()
        	{
        	super();
        	}
	    public Component getListCellRendererComponent(
	        JList list,
	        Object value,
	        int index,
	        boolean isSelected,
	        boolean cellHasFocus)
	        {
	        // The DS1 port-name label is used only for ILoNum values, and only when
	        // hasDs1Endpoints is set. Everything else falls back to the base renderer.
	        if (value == null ||
	            !(value instanceof ILoNum) ||
	            !hasDs1Endpoints)
	        	{
	        	return super.getListCellRendererComponent
	        		(list, value, index, isSelected, cellHasFocus);
	        	}
	            
		    ILoNum loNum = (ILoNum) value;
            IEntityModel entity = getEntityModel();
      
            StringBuffer sb = new StringBuffer();
            
            // With no entity the cell text is empty.
            if(entity != null)
                {
                sb.append(loNum.toString());
                sb.append(CircuitEndCellRenderer.getDs1PortName
                    (entity, loNum, null));
                sb.append(" (VT");
                sb.append(loNum.groupString());
                sb.append(')');
                }
            setText(sb.toString());
            // The colours are set here because this path skips the base renderer.
            setBackground(isSelected?list.getSelectionBackground():Color.white);
            setForeground(isSelected?Color.white:Color.black);
            return this;	    
	        }
    	}

    }
