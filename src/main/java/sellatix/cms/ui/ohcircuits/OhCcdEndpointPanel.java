/*
 * Lets the user pick one endpoint of an overhead circuit through a cascade of combo boxes, and
 * writes the choice into the circuit info held by the owning endpoints pane. getDropPorts turns
 * the pane's available ports into nested sorted maps keyed by shelf, slot and port. Each chain
 * ends in a port wrapper or, for the channel-based circuit types, in a map of free channels to
 * port wrappers. A choice in one box makes actionPerformed fill the next box from the matching
 * inner map, and setCBList auto-selects a lone item so the cascade can run by itself. refresh
 * rebuilds the maps and tries to reselect the last port, and validatePage turns the chosen port
 * into the stored source or destination endpoint.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.SdccCircuitInfo;
import sellatix.cms.model.UdcF1CircuitInfo;
import sellatix.cms.model.UdcRate;
import sellatix.cms.ocm.OhNetCircuitEnd;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.WizardPane;
import sellatix.cms.ui.circuits.SortablePortString;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Acts as the listener for all five combo boxes; setCBList detaches it while a box's model is
 * swapped, so rebuilding a list does not start the cascade, and attaches it again afterwards.
 */
public class OhCcdEndpointPanel extends WizardPane implements ActionListener
{
    // End point of the Adm Oh circuit
    protected OhNetCircuitEnd endpoint;

    /**
     * Wraps a port with its shelf, slot and port labels, computed once at construction; the same
     * strings are the keys of the nested maps and the items looked up in the combo models when a
     * selection is restored.
     */
    private class EnhancedPortModel
    {
        private IPortModel      port;
        private String          shelfString;
        private String          slotString;
        private SortablePortString portString;

        EnhancedPortModel(IPortModel portModel)
        {
            port = portModel;
            createSlotString();
            createShelfString();
            createPortString();
        }

        /**
         * Every port of a non-multishelf node shares the shelf key SHELFID_NC, so refresh can find
         * their slots under that one key without showing the shelf box.
         */
        void createShelfString()
        {
            if(isMSNode(port.getNodeModel()))
            {
                shelfString = Integer.toString(port.getShelfId());
            }
            else
            {
                shelfString = SHELFID_NC;
            }
        }

        /**
         * Uses the node's element factory to render the slot label: from the module when the port
         * has one, otherwise from the port's parent, with the renderer created for the node model.
         */
        void createSlotString()
        {
            IModuleModel entity   = port.getModuleModel();
            INodeModel   nodeModel = port.getNodeModel();
            if(entity == null)
            {
                slotString = ElementFactoryFinder.getElementFactory(
                                nodeModel).createEntityCellRenderer(
                                nodeModel).getString(port.getParent(), null);
            }
            else
            {
                slotString = (ElementFactoryFinder.getElementFactory(
                                nodeModel).createEntityCellRenderer(
                                entity).getString(entity, null));
            }
        }
        /**
         * For non-optical ports the label text is set to the port's toString; optical ports keep
         * what SortablePortString builds from the port.
         */
        void createPortString()
        {
            portString = new SortablePortString( port );
            if( !port.isOptical() )
            {
                portString.setPortString(port.toString());
            }
        }
        IPortModel getPortModel()
        {
             return port;
        }

        String getShelfString()
        {
            return shelfString;
        }

        String getSlotString()
        {
             return slotString;
        }

        SortablePortString getPortString()
        {
            return portString;
        }
    }

    /**
     * Shelf key for every port of a non-multishelf node; refresh reads the slot map under this
     * key, and validatePage writes shelf 1 for such nodes to match.
     */
    protected final String SHELFID_NC       = "1";
    private JLabel      dccChannelLB;
    private JComboBox   slotCB;
    private JComboBox   portCB;
    private JComboBox   dccChannelCB;
    private JLabel      udcRateLB;
    private JComboBox   udcRateCB;
    private JLabel      shelfLabel;
    private JComboBox   shelfCB;

    /**
     * slotMap and portMap point at the inner maps for the current shelf and slot choices; they are
     * reassigned, not rebuilt, as the user moves down the cascade.
     */
    private SortedMap   slotMap;
    /**
     * Root of the lookup: shelf label to slot label to port label to either an EnhancedPortModel
     * or, for channel-based types, a channel map. Each getDropPorts call replaces it.
     */
    private SortedMap   shelfMap;
    private SortedMap   portMap;
    /**
     * Channels free on the chosen port, ordered by channel index, each mapped to that port's
     * wrapper.
     */
    private SortedMap   dccChannelMap;

    /**
     * Owning endpoints pane; it supplies the available ports, the shared circuit info, whether
     * this panel is the source or destination side, and the Next and Finish buttons. recycle sets
     * it to null.
     */
    private OhCcdEndpointsPane   parent;
    private INodeModel  nodeModel;
    /**
     * Last port committed through setPortModel; it outlives refresh, so the previous choice can be
     * reselected in the rebuilt boxes.
     */
    private EnhancedPortModel  portModel;

    /**
     * Channel chosen the last time a port was committed for the forSdccCircuit type; refresh
     * reselects it after rebuilding the boxes.
     */
    private OhChannelType lastDccChannel;
    private String title;
	
    /**
     * Wizard page for one endpoint of an ADM Oh circuit. Its combo boxes
     * (shelf, slot, port, channel and UDC rate) stack in a vertical list,
     * as set up in addCB().
     *
     * Each time one of the combo boxes changes state, the boxes after it
     * are repopulated from the nested maps built in getDropPorts().
     *
     * @param title  border title of the panel
     * @param parent Oh circuit creation dialog containing these panels
     * @param endpointsPane endpoints pane owning this panel
     */

    public OhCcdEndpointPanel(String title,
                              OhCircuitCreationDialog parent,
                              OhCcdEndpointsPane endpointsPane)
    {
        super(title, parent);
        if( db.on() ) db.finer(title + "<init>");
        this.parent = endpointsPane;
        if( title != null) setBorder(BorderFactory.createTitledBorder(title));
        this.title = title;
        this.setLayout(new BorderLayout());
        GridPanel gridPanel = new GridPanel(10, 10);
        shelfLabel = new JLabel("Shelf ID:");
        shelfCB = addCB(shelfLabel, "shelfCB", gridPanel);

        // The shelf row starts hidden; refresh shows it only when the current node is multishelf.
        shelfLabel.setVisible(false);
        shelfCB.setVisible(false);
        slotCB = addCB(new JLabel("Slot:"), "slotCB", gridPanel);
        portCB = addCB(new JLabel("Port:"), "portCB", gridPanel);

        dccChannelLB = new JLabel("Channel:");
        dccChannelCB = addCB(dccChannelLB, "dccChannelCB", gridPanel);

        udcRateLB = new JLabel("UDC Rate:");
        udcRateCB = addCB(udcRateLB, "udcRateCB", gridPanel);

        this.add(gridPanel);

    }

    /**
     * Clears the node, starts a fresh endpoint, clears the selection of each box and disables it,
     * and disables Next; refresh then runs with no node and hides the rate row. The committed
     * portModel is kept.
     */
    void reset()
    {
        if( db.on() ) db.fine(title + " reset");
        nodeModel = null;
        endpoint = new OhNetCircuitEnd();
        
        setCBList(shelfCB, null);
        setCBList(slotCB, null);
        setCBList(portCB, null);
        setCBList(dccChannelCB, null);
        setCBList(udcRateCB, null);
        parent.setNextEnabled(false);
        refresh();
    }
    /**
     * All five boxes are built here, so each reports to actionPerformed and appears as a labelled
     * row in the order of the calls.
     */
    private JComboBox addCB(JLabel label, String aName, GridPanel gp)
    {
        JComboBox cb = new UComboBox();
        cb.setName(aName);
        cb.addActionListener(this);
        gp.addRow(label, cb);
        return cb;
    }

    /**
     * Refreshes only when the endpoint's node really changes, so setting the same node again keeps
     * the user's current choices.
     */
    void setNode(INodeModel node)
    {
        nodeModel = node;

        // Check if we will need to reset the endpoint:
        if( endpoint.getNodeModel() != nodeModel)
        {
            // The endpoint takes the node before refresh, so the next setNode compares against it.
            endpoint.setNodeModel(node);

            // call refresh to repopulate cbs
            refresh();
        }
    }

    /**
     * Checks the selection and stores the endpoint, together with the
     * channel type or UDC rate, in the circuit info of the parent pane.
     */
    public void validatePage() throws Exception
    {
        debugEndpoint(title + " validatePage: ");

        OhCircuitType.getOhCktTypeObj(parent.getCircuitInfo().getCircuitType());

        // Throws an exception naming this panel unless slot, port and, where required, channel and
        // UDC rate are chosen; see isFullySelected.
        if (!isFullySelected())
        {
            throw new Exception(getName()+
                                " is not fully specified");
        }
        IPortModel pm = portModel.getPortModel();
        /*If we are in a multishell node, we've got a problem.
          Oh circuits must be from the same shelf.
        */
        if(isMSNode(pm.getNodeModel()) &&
           parent.isDestinationPane())
        {
            int nodeId;
            IOhCircuitEnd startPoint;
            INodeModel startNodeModel;
            // Oh circuit; if this is on shell 2, both need to be on 2.
            startPoint = parent.getCircuitInfo().getSrcPoint();
            // The source end's node id is compared with this port's node, and the shelf rule
            // applies only when both ends are on that same multishelf node; for example, source on
            // shelf 2 and destination on shelf 1 of one node fails with the same-shelf error.
            nodeId = startPoint.getNodeId();

            startNodeModel = Network.instance().findNetElem(nodeId).getNodeModel();
            // If this check throws AbstractCmsIOException, it is only logged and validation goes
            // on without the shelf comparison.
            try
            {
                if(Feature.provides(startNodeModel,
                                    
                                    Feature.MULTISHELF))
                {
                    db.fine("nodeId is " + nodeId + ", pm.nodeId is " + pm.getNodeModel().getNodeId());
                    if(nodeId == pm.getNodeModel().getNodeId())
                    {
                        if(startPoint.getShelf() != pm.getShelfId())
                        {
                            db.fine("Src shelf is " + startPoint.getShelf() +
                                        " while dst shelf is " + pm.getShelfId());
                            throw new Exception(ErrorMsg.getString( NEMC.EID_MS_OH_CKT_MUST_USE_SAME_SHELF));
                            
                        }
                    }
                }

            }
            catch(AbstractCmsIOException e)
            {
                db.fine("Caught " + e + ", unable to fetch NodeId from " +
                        pm);
            }
        }

        // Shelf comes from the port only on a multishelf node; any other node gets shelf 1,
        // matching SHELFID_NC in the maps.
        OhCircuitEnd tmpEndpoint =
            new OhCircuitEnd(pm.getNodeModel().getNodeId(),
                             isMSNode(pm.getNodeModel())?
                             pm.getShelfId(): 1,
                             pm.getSlot(),
                             pm.getEntityIndex());

        // Each validation that gets this far replaces the endpoint with a new object, and that
        // object is what the circuit info receives below.
        endpoint = new OhNetCircuitEnd( tmpEndpoint );

        if(parent.isSourcePane())
        {
            db.fine("setting src to " + endpoint);
            parent.getCircuitInfo().setSrcPoint(endpoint);
        }
        else
        {
            db.fine("setting dst to " + endpoint);
            // The destination side stores a one-element array holding just this endpoint.
            parent.getCircuitInfo().setDestPoints(new IOhCircuitEnd[]{
                                                     endpoint});
        }
        // Check if we were using SDCC|F1 & fill the data
        if(forSdccCircuit() || forIpTunnelCircuit())
        {
            // The circuit info is replaced by a SdccCircuitInfo built from it only when it is not
            // one yet; later validations reuse that object, so a channel type already set for the
            // other side stays.
            if( !(parent.getCircuitInfo() instanceof SdccCircuitInfo) )
            {
                parent.setCircuitInfo(new SdccCircuitInfo(parent.getCircuitInfo()));
            }
            SdccCircuitInfo ouputCktInfo = (SdccCircuitInfo) parent.getCircuitInfo();

            if(parent.isSourcePane())
            {
                // For IP tunnel circuits the stored type is a fixed tunnel channel type, not the
                // item in the channel box.
                if(forIpTunnelCircuit())
                {
                	ouputCktInfo.setSrcChannelType(OhChannelType.SDCC_IPTUNNEL_OBJ);
                }
                else
                {
                	ouputCktInfo.setSrcChannelType((OhChannelType)
                                               dccChannelCB.getSelectedItem());
                }
            }
            else
            {
            	if(forIpTunnelCircuit())
            	{
            		ouputCktInfo.setDstChannelType(OhChannelType.SDCC_IPTUNNEL_OBJ);
            	}
            	else
            	{
            		ouputCktInfo.setDstChannelType((OhChannelType)
            				dccChannelCB.getSelectedItem());
            	}
            }
        }
        else if(forF1UdcCircuit())
        {
        	if( !(parent.getCircuitInfo() instanceof UdcF1CircuitInfo) )
        	{
        		parent.setCircuitInfo(new UdcF1CircuitInfo(parent.getCircuitInfo()));
        	}
        	UdcF1CircuitInfo ouputCktInfo = (UdcF1CircuitInfo) parent.getCircuitInfo();

        	// The rate is stored only for a non-optical port; for an optical port the stored rate
        	// is left as it was.
        	if (portModel != null && !portModel.getPortModel().isOptical())
        	{
        		ouputCktInfo.setPortRate((UdcRate)udcRateCB.getSelectedItem());
        	}
        }

        if (db.on())
        {
            db.fine(title + " validatePage: endpoint OK - " + endpoint);
        }
    }

    /**
     * Repopulates the combo boxes from the available ports of the
     * current node and restores the previous selection where possible.
     */
    public void refresh()
    {
        debugEndpoint(title + " refresh: ");

        // The channel row is shown only for the two channel-based circuit types, whatever the
        // node.
        dccChannelLB.setVisible(forSdccCircuit() || forIpTunnelCircuit());
        dccChannelCB.setVisible(forSdccCircuit() || forIpTunnelCircuit());


        if (nodeModel != null)
        {
            // Rebuilds shelfMap from the parent's current available ports before any box is
            // filled.
            getDropPorts();
            // Check for a shelfed node
            if(isMSNode(nodeModel))
            {
                shelfCB.setVisible(true);
                shelfLabel.setVisible(true);
                // If there is only one shelf key, setCBList selects it, which fires
                // actionPerformed and fills the slot box in turn.
                setCBList(shelfCB, shelfMap.keySet());
                // populate the available ports for the current shelf...
                // if available; select it if also set...
            }
            else
            {
                shelfCB.setVisible(false);
                shelfLabel.setVisible(false);
                // populate the available ports for this node... if available
                // select it if also set...
                slotMap = (SortedMap) shelfMap.get(SHELFID_NC);
                if (slotMap!=null)
                {
                    setCBList(slotCB, slotMap.keySet());
                }
            }
            if (portModel != null)
            {
                // Reselection runs top-down: each setSelectedIndex fires actionPerformed, which
                // refills the boxes below before the next lookup searches those new models.
                int shelfIndex =
                        ((DefaultComboBoxModel) shelfCB.getModel()).getIndexOf(
                 portModel.getShelfString());
                if(shelfIndex >= 0)
                {
                    shelfCB.setSelectedIndex(shelfIndex);
                }

                // The shelf string of the previous port may no longer be a key in the newly
                // built shelfMap; in that case the slot box is left as it is.
                SortedMap prevSlotMap = (SortedMap) shelfMap.get(portModel.getShelfString());
                if (prevSlotMap != null)
                {
                    setCBList(slotCB, prevSlotMap.keySet());
                }


                int slotIndex = ( (DefaultComboBoxModel) slotCB.getModel()).
                    getIndexOf(portModel.getSlotString());
                if (slotIndex >= 0)
                {
                    slotCB.setSelectedIndex(slotIndex);
                }

                // The lookup succeeds only if the previous port label is among the items that the
                // slot selection just put in the port box.
                int portIndex = ( (DefaultComboBoxModel) portCB.getModel()).
                    getIndexOf(portModel.getPortString());
                if (portIndex >= 0)
                {
                    portCB.setSelectedIndex(portIndex);
                }
            }

            // Only the forSdccCircuit type restores the saved channel; selecting it fires
            // actionPerformed, which commits that channel's port wrapper.
            if (forSdccCircuit() && lastDccChannel != null)
            {
                // Restore last channel value
                int chanIndex = ((DefaultComboBoxModel) dccChannelCB.getModel()).
                    getIndexOf(lastDccChannel);
                if (chanIndex >= 0)
                {
                    dccChannelCB.setSelectedIndex(chanIndex);
                }
            }

            // If no slots available...
            if (slotCB.getSelectedIndex() < 0)
            {
                setCBList(portCB, null);
                hideUdcRate();
            }

        }
        else
        {
            // With no node every box is disabled with nothing selected; the old items stay in the
            // models until the next setCBList call with a list.
            setCBList(shelfCB, null);
            setCBList(slotCB, null);
            setCBList(portCB, null);
            setCBList(dccChannelCB, null);
            hideUdcRate();
        }
    }

    /**
     * Refills the box below the one that fired from the inner map keyed by its choice; a port or
     * channel choice commits the wrapper through setPortModel. Selections made inside setCBList
     * re-enter this method, so one user choice can ripple several levels down. Next or Finish is
     * enabled once isFullySelected holds, and this method never disables them.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == shelfCB)
        {
            String shelfKey = (String) shelfCB.getSelectedItem();
            if (isNull(shelfKey, "shelf"))
            {
                return;
            }
            slotMap = (SortedMap) shelfMap.get(shelfKey);
            // A shelf whose slot map has no entries disables the slot box instead of offering an
            // empty list.
            if (slotMap.size() == 0)
            {
                if (db.on()) {
                    db.finer(title + " slotMap is empty");
                }
                setCBList(slotCB, null);
                return;
            }
            // The keys come in the map's sorted order, so slots are listed by label; String keys
            // sort by character, for example "10" before "2".
            List slotKeyset = Arrays.asList(slotMap.keySet().toArray());
            setCBList(slotCB, slotKeyset);
        }

        else if (src == slotCB)
        {
            String slotKey = (String) slotCB.getSelectedItem();
            if (isNull(slotKey, "slot"))
            {
                return;
            }
            portMap = (SortedMap) slotMap.get(slotKey);
            // A slot can have an empty port map: getDropPorts creates the slot entry before
            // filtering, so a slot whose ports all fail the UDC rate check or have no free channel
            // ends up here.
            if (portMap.size() == 0)
            {
                if (db.on()) {
                    db.finer(title + " portMap is empty");
                }
                setCBList(portCB, null);
                return;
            }
            List portKeyset = Arrays.asList(portMap.keySet().toArray());
            setCBList(portCB, portKeyset);
            // If the slot had exactly one port, setCBList has already selected it and the nested
            // event filled the channel or rate; otherwise no port is chosen yet, so the channel
            // box is cleared and the rate row hidden.
            if ( (forSdccCircuit()  || forIpTunnelCircuit()) &&
                portCB.getSelectedIndex() < 0)
            {
                setCBList(dccChannelCB, null);
            }
            if(forF1UdcCircuit() && portCB.getSelectedIndex() < 0)
            {
                hideUdcRate();
            }

        }

        else if (src == portCB)
        {
            SortablePortString key = (SortablePortString)portCB.getSelectedItem();
            if (isNull(key, "port"))
            {
                return;
            }
            // For channel-based types the value is the port's channel map, and the port is
            // committed only when a channel is chosen; for other types it is the port wrapper
            // itself.
            Object value = portMap.get(key);
            if(forSdccCircuit() || forIpTunnelCircuit() )
            {
                dccChannelMap = (SortedMap) value;
                setCBList(dccChannelCB, dccChannelMap.keySet());
            }
            else
            {
                setPortModel((EnhancedPortModel) value);
            }
            // The rate row appears only for a non-optical port; its choices come from
            // getSupportedUdcRates, which reads the port just committed above.
            if(forF1UdcCircuit())
            {
            	EnhancedPortModel epm = (EnhancedPortModel) value;
                //create list for udc Rate only if fb port
            	if (epm != null && !epm.getPortModel().isOptical())
            	{
            		udcRateLB.setVisible(true);
            		udcRateCB.setVisible(true);
            		setCBList(udcRateCB, getSupportedUdcRates());
            	}
            	else
	            {
            		hideUdcRate();
            	}
            }
        }
        else if (src == dccChannelCB)
        {
            OhChannelType chan = (OhChannelType) dccChannelCB.getSelectedItem();
            if (isNull(chan, "newChannelType"))
            {
                return;
            }
            // All channels of one port map to that port's wrapper, so the channel choice only
            // updates lastDccChannel; the committed port is still the port already chosen.
            EnhancedPortModel pm = (EnhancedPortModel)
                dccChannelMap.get(chan);
            setPortModel(pm);
        }

        if (db.on())
        {
            db.fine("is endpoint fully selected? " +
                    isFullySelected());
        }

        if (parent != null &&
            isFullySelected())
        {
            if(parent.isDestinationPane() )
            {
                parent.setFinishEnabled(true);
            }
            else
            {
                parent.setNextEnabled(true);
            }
        }
    }
    
    /**
     * Besides hiding the row, this clears the rate selection, so for a non-optical port of the UDC
     * type the page counts as incomplete until a rate is picked again.
     */
    private void hideUdcRate()
    {
    	udcRateLB.setVisible(false);
    	udcRateCB.setVisible(false);
    	setCBList(udcRateCB, null);
    }

    /**
     * Builds the nested maps from parent.availPorts and skips null entries; a port's labels decide
     * where it goes, and the circuit type decides what is stored at the leaf and whether the port
     * is stored at all.
     */
    private void getDropPorts()
    {
        Set               avail; 
        IPortModel         entity;
        EnhancedPortModel epm;
        String            slotKey;
        String            shelfKey;
        SortablePortString            portKey;
        SortedMap         portMap;

        avail= parent.availPorts;
        slotMap = new TreeMap();
        shelfMap = new TreeMap();

        for(Iterator it = avail.iterator(); it.hasNext(); )
        {
            entity = (IPortModel) it.next();
            if (entity == null)
            {
                if (db.on())
                {
                    db.fine(title +
                            " getDropPorts: null entity returned from " +
                            "getAvailDropPorts");
                }
                continue;
            }

            epm = new EnhancedPortModel(entity);
            slotKey = epm.getSlotString();
            shelfKey= epm.getShelfString();
            portKey = epm.getPortString();

            // This local portMap hides the field: it first holds the shelf's slot map, then is
            // reassigned to the slot's port map below.
            portMap = (SortedMap) shelfMap.get(shelfKey);
            if(portMap == null)
            {
                portMap = new TreeMap();
                shelfMap.put(shelfKey, portMap);
            }

            //within a shelf, get the card
            portMap = (SortedMap) portMap.get(slotKey);
            if (portMap == null)
            {
                portMap = new TreeMap();
                ((SortedMap) shelfMap.get(shelfKey)).put(slotKey, portMap);
            }

            // if this is a UDC circuit and it's a destination port, then only show ports
            // that support the selected UDC rate
            if(forF1UdcCircuit() && parent.isDestinationPane())
            {
                // On the destination side of the UDC type, the rate stored for the source filters
                // the ports, and with no rate stored every port is kept. For example, a
                // non-optical port on a node without PROV_UDC_RATE is kept only for the default or
                // clear-channel rate.
                UdcRate selectedUdcRate = ((UdcF1CircuitInfo)parent.getCircuitInfo()).getPortRate();
                if (selectedUdcRate == null || supportsUdcRate(entity, selectedUdcRate))
                {
                    portMap.put(portKey, epm);
                }
            }
            // if SDCC then populate with list of free channels
            else if (forSdccCircuit() || forIpTunnelCircuit())
            {
                // channels in the order of their index
                SortedMap channelsMap = new TreeMap(new Comparator() {
                    // Orders channels by ascending index; for example, indexes 3 and 1 put index 1
                    // first.
                    public int compare(Object a, Object b) {
                        return ((OhChannelType) a).getIndex() - ((OhChannelType) b).getIndex();
                    }
                });
                OhChannelType channel;
                IOhConnectionModels ohConnections = epm.getPortModel().getNodeModel().getOhConnectionModels();
                List channelsList;
                if (forIpTunnelCircuit())
                {
                	channelsList = Arrays.asList(OhChannelType.IPTUNNEL_CHANNEL_TYPES);
                }
                else
                {	
                	channelsList = Arrays.asList(OhChannelType.DCC_CHANNEL_TYPES);
                }
                for(int i = 0; i < channelsList.size(); i++)
                {
            		channel = (OhChannelType)channelsList.get(i);
                    // A channel is listed only if the node's overhead connection models report it
                    // free at this port's index.
                    if (ohConnections.isChannelAvailable(epm.getPortModel().getIndex(), channel))
                        channelsMap.put(channel, epm);
                }
                // A port with no free channel is left out, although its slot entry has already
                // been created.
                if( !channelsMap.isEmpty() )
                    portMap.put(portKey, channelsMap);
            }
            else // any other circuit or endpoint
            {
                portMap.put(portKey, epm);
            }
        }
    }

    /**
     * Replaces the committed wrapper only when it wraps a different port; for the forSdccCircuit
     * type the current channel is saved either way.
     */
    private void setPortModel(EnhancedPortModel epm)
    {
        if(portModel == null || portModel.getPortModel() != epm.getPortModel())
        {
            portModel = epm;

            if (db.on())
            {
                db.fine(title + " setPortModel: node = " +
                        portModel.getPortModel().getNodeModel().getName() +
                        ", shelf = " +
                        portModel.getShelfString() +
                        ", slot = " +
                        portModel.getSlotString() +
                        ", port = " +
                        portModel.getPortString());
            }
        }
        // Save the selected channel in the Dcc combo box
        if (forSdccCircuit() && dccChannelCB.getSelectedItem() != null)
        {
            lastDccChannel = (OhChannelType) dccChannelCB.getSelectedItem();
        }
    }

    /**
     * Applies the single-box overload to each JComboBox in the list and ignores any other
     * elements.
     */
    private void setCBList(List boxen, Collection things)
    {
        for (Iterator it = boxen.iterator(); it.hasNext(); )
        {
            Object obj = it.next();
            if (obj instanceof JComboBox)
            {
                setCBList((JComboBox) obj, things);
            }
        }
    }


    /**
     * The listener is removed first, so replacing the model and clearing the selection do not fire
     * actionPerformed. A null collection keeps the old model, clears the selection, disables the
     * box and leaves the listener off until the next non-null call. Otherwise the listener comes
     * back; exactly one item is selected and locked, which fires actionPerformed and continues the
     * cascade, while zero or several items leave the box enabled with nothing chosen.
     */
    private void setCBList(/*@ non_null */ JComboBox cb, Collection things)
    {
        cb.removeActionListener(this);
        if (things!=null)
        {
            Object[] thingsArray = things.toArray();
            if (db.on()) {
                db.fine(title + " setCBList: "+cb.getName()+" choices: "+things.toString());
                }
            cb.setModel(new DefaultComboBoxModel(thingsArray));
        }
        cb.setSelectedItem(null);
        if (things == null)
        {
            if (db.on()) {
                db.fine(title + " setCBList: disabling "+cb.getName());
            }
            cb.setEnabled(false);
        }
        else
        {
            cb.addActionListener(this);
            if(cb.getItemCount() == 1)
            {
                cb.setSelectedIndex(0);
                cb.setEnabled(false);
            }
            else
            {
                cb.setEnabled(true);
            }
        }
    }
    private void debugEndpoint(String prefix)
    {
        if (db.on())
        {
            db.fine(prefix + "endpoint.node = " + nodeModel);
            db.fine(prefix + "endpoint.entity = " + portModel);
            if (portModel != null)
            {
                db.fine(prefix + "shelf = " + portModel.getShelfString());
                db.fine(prefix + "slot = " + portModel.getSlotString());
                db.fine(prefix + "port = " + portModel.getPortString());
            }
        }
    }

    /**
     * Logs the named value when it is null, so each cascade branch can stop with one check.
     */
    private boolean isNull(Object test, String name)
    {
        if (test == null)
        {
            if (db.on())
            {
                db.fine(title + " " + name + " is null");
            }
            return true;
        }
        return false;
    }

    /**
     * Closes any open drop-down list of the five boxes.
     */
    public void close()
    {
        shelfCB.hidePopup();
        slotCB.hidePopup();
        portCB.hidePopup();
        dccChannelCB.hidePopup();
        udcRateCB.hidePopup();
    }

    /**
     * Clears the maps, removes listeners, detaches the parent and removes child components; after
     * this, methods that read the circuit type through parent fail, so this must be the last call
     * on the panel. The rate box keeps its listener.
     */
    public void recycle()
    {
        if (shelfMap!=null)
        {
            shelfMap.clear();
        }
        if (slotMap != null)
        {
            slotMap.clear();
        }
        if (portMap != null)
        {
            portMap.clear();
        }
        if (dccChannelMap != null)
        {
            dccChannelMap.clear();
        }
        if (shelfCB!=null)
        {
            shelfCB.removeActionListener(this);
        }
        if (slotCB != null)
        {
            slotCB.removeActionListener(this);
        }

        if (portCB != null)
        {
            portCB.removeActionListener(this);
        }
        if (dccChannelCB != null)
        {
            dccChannelCB.removeActionListener(this);
        }

        parent = null;
        this.removeAll();
    }
    protected String getStatusText()
    {
        return asSlashSeparatedString(endpoint);
    }

    /**
     * Writes "shelf<id>/" on multishelf nodes, then "s<slot>/p<port>" and a line break, then "/c
     * <channel>" for channel-based types or "UDC Rate: <name>" when a UDC rate is stored. For
     * example, slot 3 on a single-shelf node, a port string of 2 and a stored rate give "s3/p2"
     * plus a line break plus "UDC Rate: " and the rate's name. Any exception, such as one from a
     * null entity model, returns "unavailable".
     */
    public String asSlashSeparatedString(OhNetCircuitEnd epoint)
    {
        StringBuffer buff;
        int            slot;

        // 23 is only the starting capacity; the buffer grows for longer text.
        buff   = new StringBuffer(23);
        try
        {
            IPortModel entity = (IPortModel) epoint.getEntityModel();
            slot   = entity.getSlot();
            if(isMSNode(entity.getNodeModel()))
            {
                buff.append("shelf");
                buff.append(entity.getShelfId());
                buff.append("/");
            }
            buff.append("s");
            buff.append(slot);
            buff.append("/");
            buff.append("p");
            buff.append(PortHelper.getPortNumString(entity));
            buff.append("\n");
            if(forSdccCircuit() || forIpTunnelCircuit())
            {
                buff.append("/c ");
                SdccCircuitInfo circuitInfo;
                // If the info has not yet been replaced by an SdccCircuitInfo, this cast throws
                // and the catch returns "unavailable".
                circuitInfo = (SdccCircuitInfo) parent.getCircuitInfo();
                if (parent.isSourcePane())
                {
                    buff.append(circuitInfo.getSrcChannelType());
                }
                else
                {
                    buff.append(circuitInfo.getDstChannelType());
                }
            }
            else if(forF1UdcCircuit())
            {
                UdcRate portRate;
                UdcF1CircuitInfo circuitInfo;
                circuitInfo = (UdcF1CircuitInfo) parent.getCircuitInfo();
                portRate = circuitInfo.getPortRate();
                if (portRate != null)
                {
                    buff.append("UDC Rate: ").append(portRate.getName());
                }

            }
        }
        catch(Exception ex)
        {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
           
            return "unavailable";
        }

        return buff.toString();
    }

    /**
     * Shared logger; db.on() guards the string building for debug messages throughout.
     */
    static final private  SDebug db = new SDebug("OhCcdEndpointPanel");

    /**
     * Slot and port must be chosen; a channel is required only for the forSdccCircuit type, and a
     * rate only when udcRateMissing reports one is needed.
     */
    private boolean isFullySelected()
    {
        return (slotCB.getSelectedIndex() >= 0) &&
               (portCB.getSelectedIndex() >= 0) &&
               (!forSdccCircuit() || dccChannelCB.getSelectedIndex() >= 0) &&
               !udcRateMissing();
    }

    /**
     * These type tests read the shared circuit info on every call, so they follow any change to
     * its type made between calls.
     */
    private boolean forSdccCircuit()
    {
        return parent.getCircuitInfo().getCircuitType()
                == 4;
    }

    private boolean forIpTunnelCircuit()
    {
        return parent.getCircuitInfo().getCircuitType()
                == 6;
    }

    private boolean forF1UdcCircuit()
    {
        return parent.getCircuitInfo().getCircuitType()
                == 0;
    }
    
    /**
     * Defaults to the clear-channel rate alone. A committed non-optical port on a node with
     * PROV_UDC_RATE gets all rates on the source side or while no rate is stored; on the
     * destination side it gets only the stored rate, looked up again by its index.
     */
    private List getSupportedUdcRates()
    {
    	UdcRate[] udcRates = {UdcRate.CLEAR_CHANNEL_OBJ};
    	if (portModel != null && !portModel.getPortModel().isOptical()
    			&& nodeModel.provides(Feature.PROV_UDC_RATE))
    	{
			UdcRate selectedRate = ((UdcF1CircuitInfo)parent.getCircuitInfo()).getPortRate();
			if (selectedRate == null || parent.isSourcePane())
			{
				udcRates = UdcRate.getAllUdcRates();
			}
			else
			{
				udcRates = new UdcRate[]{UdcRate.getUdcRateObj(selectedRate.getIndex())};
			}
    	}
    	return Arrays.asList(udcRates);
    }
    
    /**
     * getDropPorts uses this to filter destination ports against the rate stored for the source.
     */
    private boolean supportsUdcRate(IPortModel portModel, UdcRate udcRate)
    {
    	boolean supportsRate = false;
    	// If this is an optical port or the node supports custom UDC rates we assume full support
    	if (portModel.isOptical() || portModel.getNodeModel().provides(Feature.PROV_UDC_RATE))
    	{
    		supportsRate = true;
    	}
    	else
    	{
    		// support for just a legacy rate
    		if (udcRate == UdcRate.UDC_RATE_DEFAULT_OBJ
    				|| udcRate == UdcRate.CLEAR_CHANNEL_OBJ)
    		{
    			supportsRate = true;
    		}
    	}
    	
    	return supportsRate;
    }
    
    /**
     * A rate is missing only for the UDC type with a committed non-optical port and no rate
     * selected; before any port is committed this returns false.
     */
    private boolean udcRateMissing()
    {
    	boolean udcRateMissing = false;
    	if (forF1UdcCircuit() && portModel != null)
    	{
    		if (!portModel.getPortModel().isOptical())
    		{
    			udcRateMissing = udcRateCB.getSelectedIndex() < 0;
    		}
    	}
    	return udcRateMissing;
    }

    /**
     * Orders numeric strings by value with nulls first, for example "9" before "10"; if either
     * string is not a number, the result is -1 whatever the order.
     */
    private  class PortComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {

            try
            {
                if(o1 == null && o2 == null)
                    return 0;
                if(o1 == null)
                    return -1;
                if(o2 == null)
                    return 1;

                return Integer.parseInt((String) o1) -
                    Integer.parseInt((String) o2);
            }
            catch(NumberFormatException nfe)
            {
                return -1;
            }
        }
    }
    /**
     * A node counts as multishelf only when it both provides the MULTISHELF feature and reports
     * itself multishelf; if either is missing, its ports go under the single-shelf key SHELFID_NC.
     */
    private boolean isMSNode(INodeModel node)
    {
        boolean result = false;

        if(Feature.provides(node, Feature.MULTISHELF)
           && node.isMultishelf())
        {
            result = true;
            
        }
        return result;
    }
}
