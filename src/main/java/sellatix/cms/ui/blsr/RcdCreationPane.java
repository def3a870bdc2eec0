package sellatix.cms.ui.blsr;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.model.blsr.InvalidRingNameException;
import sellatix.cms.model.blsr.MultipleSpansInCardException;
import sellatix.cms.model.blsr.OspfAreaException;
import sellatix.cms.model.blsr.ParallelSpanAlreadyPresentException;
import sellatix.cms.model.blsr.RingTooLargeException;
import sellatix.cms.model.blsr.WigglingCircuitException;
import sellatix.cms.model.circuits.SpanRow;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The wizard pane that appears after the Ring Name and Protection type are
 * selected.
 *
 */
public class RcdCreationPane extends AbstractBlsrWizardPane implements ActionListener {

    /** Debug */
    private static SDebug db = new SDebug("RcdCreationPane");

    /** parent dialog. */
    private RingCreationDialog parent;

    /** The map used for creating an 4f/2f BLSR. */
    protected BlsrDesignMap blsrDesignMap;

    /** This becomes <code>true</code> after "initialize()" is called. */
    protected boolean inited = false;

    /** Add, remove and reverse buttons. */
    public static final String ADD_SPAN = "Add Span";
    public static final String REMOVE_SPAN = "Remove Span";
    public static final String REVERSE_SPAN = "Reverse Span";

    /** Names of other buttons. */
    public static final String ADD = "Add";
    
    protected static final String REMOVE = "Remove";

    /** GUI components. */
    private JPanel topPanel;
    private JPanel bottomPanel;
    private JPanel selectedLinkPanel;
    private JPanel buttonPanel;
    private JPanel reasonPanel;

    /** label and field for selected link. */
    private JLabel selectedLinkLabel;
    private JTextField selectedLinkTF;

    private JButton addButton;
    private JButton removeButton;
    private JButton reverseButton;
    private JButton reasonButton;

    private BlsrMapLink selectedLink = null;
    private BlsrMapNode selectedNode = null;
    
    private BlsrSpan[] potentialWorkingSpans = null;
   
    /** THESE ARE THE SPANS WE ARE OBSERVING */
    private HashSet observedSpans = new HashSet();

    /** the OBSERVER!! */
    private BlsrSpanReversionObserver reversionObserver = new BlsrSpanReversionObserver();
    
    private int numberOfSelectedSpans = 0;

    /** BLSR terminology */
    private String BLSR_TERM;   
    private String STS_TERM;
    private String SDCC_TERM;
    

    // -----------------------------------------------------------------------------------------
    /**
     * initialize object.
     */
    public RcdCreationPane(String name, RingCreationDialog parent) {
        super(name, parent);
        this.parent = parent;
    }


    /**
     * Called when just entering this pane.  This checks to see if the
     * BlsrDesignMap has already been created or not.   If it hasn't, it is
     * created.  Then the buttons are updated to reflect the current
     * selection, and the map is refreshed.
     *
     * @throws Exception if any error occurs
     */
    public void enteringPage() throws Exception {
        super.enteringPage();

        if (!inited) {
            initialize();
        }
        
        updateButtonStates();
        parent.setNextEnabled(false);
        // Next is enabled only for four-fiber rings or wizard mode 1. In other cases the finish
        // button, set in updateButtonStates, controls progress.
        if (parent.isFourFiber() || (parent.getWizardMode() == 1)) {
            BlsrRingModel ringModel = parent.getBlsrRingModel();
            if (ringModel != null) {
                parent.setNextEnabled(ringModel.isLoopComplete());
            }    
        }
        // The map is rebuilt each time the page is entered, after the button states have been set.
        blsrDesignMap.reInitMap();
        blsrDesignMap.updateView();
    }

          
// ----------------------------------------------------------------------------------------
    /**
     * Updates the map via a BlsrSpan.  If the associated BlsrMapLink is
     * in the map, its included state is set to add.  The BLSR node ids of
     * the span's end nodes are updated as well.  If add is false, all the
     * node ids on the map are refreshed.
     *
     * @param blsrSpan  - BlsrSpan to be added to / removed from the map.
     * @param add  - Signifies if the span is to be added to/removed from the map.
     */
    private void updateMap(BlsrSpan blsrSpan, boolean add) {
        if (db.on) { 
            db.println("    ==============================");
            db.println(">>> updateMap(blsrSpan=" + blsrSpan + ", includeLink=" + add + ")");
        }
        
        INetLink netLink = blsrSpan.getOriginalLink();
        
        // A span created by reversing another has no original link, so its reverse link is used to
        // find the map link instead.
        if (netLink == null) {
            // We're trying to update the map on the bases of a span which was created
            // by reversing another span - that is, the BlsrSpan doesn't have its
            // originalLink set, because it wasn't explicitly added.  However, we should
            // get the reverseLink in that case.
            netLink = blsrSpan.getReverseLink();
        }

        if ( netLink != null) {
            MapLink mapLink = blsrDesignMap.getBlsrMapLink(blsrSpan);

            if (mapLink instanceof BlsrMapLink) {
                BlsrMapLink blsrMapLink = (BlsrMapLink)mapLink;

                if (db.on) {
                    db.println("The BlsrMapLink is: " + blsrMapLink);
                }
                blsrMapLink.setIncluded(add);
                blsrMapLink.setCenterLabel();
            } else {
                if (db.on) { db.println("No BlsrMapLink could be found for this BlsrSpan:" + blsrSpan); }
            }

            BlsrNode westNode = blsrSpan.getWestSide();
            if (db.on) { db.println("The westNode is: " + westNode); }

            BlsrMapNode blsrMapNode = null;
             
            if (westNode != null) {
                // The cast assumes getBlsrMapNode finds a node for every ring node. A missing map
                // node would cause a NullPointerException on the next line.
                blsrMapNode = blsrDesignMap.getBlsrMapNode(getRealNodeModel(westNode.getNodeModel()));
                blsrMapNode.setBlsrNodeId(westNode.getNodeId());
                if (db.on) { db.println("The west node id is: " + westNode.getNodeId()); }
            } else {
                if (db.on) { db.println("The west node is null."); }
            }

            BlsrNode eastNode = blsrSpan.getEastSide();
            if (db.on) { db.println("The eastNode is: " + eastNode); }
            blsrMapNode = null;

            if (eastNode != null) {
                blsrMapNode = blsrDesignMap.getBlsrMapNode(getRealNodeModel(eastNode.getNodeModel()));
                blsrMapNode.setBlsrNodeId(eastNode.getNodeId());
                if (db.on) { db.println("The east node id is: " + eastNode.getNodeId()); }
            } else {
                if (db.on) { db.println("The east node is null."); }
            }
        } else {
            if (db.on) { db.println("Trying to update the map for a BlsrSpan (" + blsrSpan
                                 + ") which has no underlying INetLink!"); }
        }
        // Removing a span can renumber the remaining ring nodes, so every node label is
        // reassigned, not just the two ends of this span.
        if (add == false) {
            // we're removing the span and spewing some deprecated nodeIds
            // so redo all the node IDs
            refreshAllNodeIds();
        }
        
        if (db.on) {
            db.println("<<< updateMap()");
            db.println("    ==============================");
        }
    }

// ----------------------------------------------------------------
    /**
     *  This goes through the mapnodes on the map and sets the blsrNodeId.
     */
    private void refreshAllNodeIds() {
        MapNode[] mapNodes = blsrDesignMap.getMapNodes();
        for (int idx = 0; idx < mapNodes.length; ++idx) {
            BlsrMapNode tempBlsrMapNode = (BlsrMapNode)mapNodes[idx];
            if (null != tempBlsrMapNode) {
                NodeModel tempNodeModel = getRealNodeModel((INodeModel)tempBlsrMapNode.getUserObject());
                if (null != tempNodeModel) {
                    if (db.on) { db.println("tempNodeModel is: " + tempNodeModel.getClass() + ":" + tempNodeModel); }
                    // Map nodes whose models are not in the ring get no BlsrNode and keep their
                    // existing id.
                    BlsrNode tempBlsrNode = parent.getBlsrRingModel().getBlsrNode(tempNodeModel);
                    if (null != tempBlsrNode) {
                        short tempNodeId = tempBlsrNode.getNodeId();
                        if (db.on) { db.println("tempNodeId is: " + tempNodeId); }
                        tempBlsrMapNode.setBlsrNodeId(tempNodeId);
                    } else if (db.on) {
                        db.println("tempBlsrNode is null (expected if this node is not in ring)");
                    }
                } else if (db.on) {
                    db.println("tempNodeModel is null!");
                }
            } else if (db.on) {
                db.println("tempBlsrMapNode is null!");
            }
        }
        blsrDesignMap.updateView();
    }

// ---------------------------------------------------------------
    private void printDebugInfo(String message ) {
        if (db.on) {
            db.println(" ======= " + message + " ========");
            db.println("selectedLink is: " + selectedLink);
            if (selectedLink != null) {
                db.println("blsrSpan for that link is:: " + getBlsrSpanForLink(selectedLink));
            }
            db.println(" ===============");
        }
    }

// ---------------------------------------------------------------
    private void updateTerms(INodeModel nodeModel) {
        // Falls back to the host's default terminology when the node cannot supply its own. The
        // shared term fields are overwritten on every call.
        TDMTerminology tdmTerminology;
        try {
            tdmTerminology = nodeModel.getTDMTerminology();
        } catch (Exception e) {
            tdmTerminology = NetworkDefaults.getCmsHostTDMTerms();
        }

        // BLSR_TERM, STS_TERM and SDCC_TERM are instance fields shared by every message in this
        // pane. Whichever node last called updateTerms decides the wording.
        BLSR_TERM = tdmTerminology.getRingTerms(1);
        STS_TERM = tdmTerminology.getGeneralTerms(0);
        SDCC_TERM = tdmTerminology.getGeneralTerms(8);
    }

// ----------------------------------------------------------------------------------------
    /**
     * Adds the span for the selected link.
     */
    private void addSpan() {
         if (db.on) { db.println("----> addSpan()"); }

         if (selectedLink != null) {
             BlsrSpan blsrSpan = getBlsrSpanForLink(selectedLink);
             addSpanByUser(blsrSpan);
         }
         
         if (db.on) { db.println("<---- addSpan()"); }
     }
     
// ----------------------------------------------------------------------------------------
    /**
     * add a span automatically; failures are only logged.
     */
    private void addExtraSpan(BlsrSpan blsrSpan) {
        // Failures are logged only, never shown to the user, because this span was not picked by
        // the user. The OSPF exclusion refresh done in addSpanByUser is also skipped here.
        try {
            addSpanInternal(blsrSpan);
            INodeModel nodeModel = blsrSpan.getNodeEndPoints()[0];
            updateTerms(nodeModel);
        } catch (ParallelSpanAlreadyPresentException e) {
            if (db.on) { db.println("Extra span " + blsrSpan + " could not be added : " + e); }
        } catch (MultipleSpansInCardException e) {
            if (db.on) { db.println("Extra span " + blsrSpan + " could not be added : " + e); }
        } catch (OspfAreaException e) {
            if (db.on) { db.println("Extra span " + blsrSpan + " could not be added : " + e);}
        } catch (WigglingCircuitException e) {
            if (db.on) { db.println("Extra span " + blsrSpan + " could not be added : " + e); }
        } catch (RingTooLargeException e) {
            if (db.on) { db.println("Extra span " + blsrSpan + " could not be added : " + e); }
        } catch (InvalidRingNameException e) {
            if (db.on()) { db.println("Span " + blsrSpan + " could not be added: " + e); }
        } catch (Exception e) {
            if (db.on) {
                db.println("Unexpected exception caught trying to add this span==> " + blsrSpan);
                db.println("The Exception message is: " + e.getMessage());
                db.printStackTrace(e);
            }
        } 
    }
         
// ----------------------------------------------------------------------------------------
    /**
     * This updates the included links when a span is added, so users won't see links they can't
     * add on due to ospf area differences.
     */
    private void updateExcludedLinks(long ospfAreaId) {
        MapNode src = null;
        MapNode dst = null;
        Collection links = blsrDesignMap.getLinkUserObjects();
        Iterator linkIterator = links.iterator();
        BlsrMapLink mapLink = null;
        while (linkIterator.hasNext()) {
            Object link = linkIterator.next();
            mapLink = (BlsrMapLink) blsrDesignMap.getMapLink(link);
            int state = mapLink.getState();
            // State 6 is the value this pane uses for links hidden by an OSPF-area mismatch. Links
            // in state 3 or already in state 6 are left as they are.
            if ((state != 3) && (state != 6)) {
                BlsrSpan tempSpan = mapLink.getBlsrSpan();
                // Links with no span are skipped. Links whose span is in the same area keep their
                // current state.
                if ((null != tempSpan) && (tempSpan.getOspfAreaId() != ospfAreaId)) {
                    mapLink.setState(6);
                }
            }
        }
    }

// ----------------------------------------------------------------------------------------
    /**
     * This takes all of the excluded spans and makes them "not included", so when someone 
     * deletes the last span with an ospf area (and this deletion caused ospf to be set back
     * to zero) that the "excluded" spans will show up again.
     */
    private void clearExcludedLinks() {
        MapNode src = null;
        MapNode dst = null;
        Collection links = blsrDesignMap.getLinkUserObjects();
        Iterator linkIterator = links.iterator();
        BlsrMapLink mapLink = null;
        while (linkIterator.hasNext()) {
            Object link = linkIterator.next();
            mapLink = (BlsrMapLink) blsrDesignMap.getMapLink(link);
            int state = mapLink.getState();
            // Only links excluded by updateExcludedLinks are reset. Included links are left
            // untouched.
            if (state == 6) {
                mapLink.setIncluded(false);
            }
        }
    }

// ----------------------------------------------------------------------------------------
     /**
      * Adds a span selected by the user, reporting any failure in an error dialog.
      */
    private void addSpanByUser(BlsrSpan blsrSpan) {
        try {               
            addSpanInternal(blsrSpan);
            // Once the first span fixes the ring's OSPF area, links in other areas are hidden so
            // they cannot be picked.
            updateExcludedLinks(blsrSpan.getOspfAreaId());
            blsrDesignMap.updateView();
        } catch (ParallelSpanAlreadyPresentException e) {
            ErrorMsg.displayError(this, NEMC.EID_CANT_ADD_SPAN_PARALLEL_SPAN_EXISTS);
        } catch (MultipleSpansInCardException e) {
            ErrorMsg.displayError(this, NEMC.EID_CANT_ADD_SPAN_MULTIPLE_SPANS);
        } catch (OspfAreaException e) {
            db.printStackTrace(e);
            ErrorMsg.displayError(this, NEMC.EID_OSPF_AREA_ERROR_PARAM_1,e.getMessage());
        } catch (WigglingCircuitException e) {
            // The wiggling circuits are listed one per line, without a trailing newline, for the
            // error message.
            Map wigglingCircuits = parent.getBlsrRingModel().getWigglingCircuits(blsrSpan);
            StringBuffer sb = new StringBuffer("");
            Iterator ite = wigglingCircuits.keySet().iterator();
            while (ite.hasNext()) {
                INetCircuit circuit = (INetCircuit)ite.next();
                sb.append("- " + circuit.getCircuitName() + (ite.hasNext() ? "\n" : ""));
            }
            ErrorMsg.displayError(this, NEMC.EID_CANT_ADD_SPAN_WIGGLING_CIRCUIT_PARAM_2, 
                                  STS_TERM, sb);
        } catch (RingTooLargeException e) { 
            ErrorMsg.displayError(this, NEMC.EID_BLSR_TOO_MANY_NODES);
        } catch (InvalidRingNameException e) { 
            db.printStackTrace(e);
            ErrorMsg.displayError(this, NEMC.EID_CANT_ADD_SPAN_NAME_PARAM_1,
                                  Integer.toString(blsrSpan.getMaxRingNameLength()));
        } catch (Exception e) {
            if (db.on) {
                db.println("Unexpected exception caught trying to add this span==> " + blsrSpan);
                db.println("The Exception message is: " + e.getMessage());
                db.printStackTrace(e);
            }
        }         
    }
         
         
         
// ----------------------------------------------------------------------------------------
     /**
      * Adds a span to the blsrRingModel held by the parent dialog.  Then, on the west
      * side of the east node and on the east side of the west node, if the port is
      * still free and exactly one candidate span in the same OSPF area exists there,
      * that span is added automatically.  Finally the map is updated.
      */
    private void addSpanInternal(BlsrSpan blsrSpan) 
        throws ParallelSpanAlreadyPresentException,
               MultipleSpansInCardException,
               OspfAreaException,
               WigglingCircuitException,
               RingTooLargeException,
               InvalidRingNameException {
        
        if (db.on) { db.println(">>> addSpan(blsrSpan=" + blsrSpan + ")"); }

        if (blsrSpan != null) {
            BlsrRingModel blsrRingModel = parent.getBlsrRingModel();
            // store the span's OSPF area before adding it to the ring model.
            long ospfAreaId = blsrSpan.getOspfAreaId();

            // NOTE - ringModel.addBlsrSpan() may throw exceptions if the span is
            // incompatible with the rest of the spans in the ring in which case we won't
            // continue on....
            blsrRingModel.addBlsrSpan(blsrSpan);
                    
            BlsrNode eastNode = blsrSpan.getEastSide();
            BlsrNode westNode = blsrSpan.getWestSide();

            ArrayList eastSideSpans = new ArrayList();
            ArrayList westSideSpans = new ArrayList();
	       
            // eastNode and westNode are used below without a null check. If either side is null
            // the lists stay empty, but the port checks that follow would still dereference the
            // null node.
            if ((eastNode != null) && (westNode != null)) {
                // make a list of the spans in the ring that could be added to the spec
                // from the east side most given the spans that the user just selected.
                for (int spanIdx = 0; spanIdx < potentialWorkingSpans.length; ++spanIdx) {
                    BlsrSpan potentialSpan = potentialWorkingSpans[spanIdx];

                    // if the span being tested against is the same as the span that the
                    // user selected or if the span being tested against is already 
                    // in the spec....  skip this iteration, b/c it doesn't count as a 
                    // valid, potential, additional span (and we can't add it anyhow)
                    if (!potentialSpan.equals(blsrSpan) && !blsrRingModel.containsBlsrSpan(potentialSpan)) { 
                        // Potential spans are assumed to always carry an original link here; a
                        // span that only has a reverse link would make this cast and the calls
                        // after it fail with a NullPointerException.
                        NetLink dummyLink = (NetLink)potentialSpan.getOriginalLink();
                        // A span is matched by either end, so one candidate can be put into both
                        // lists when its source touches one node and its destination the other.
                        // Only spans in the same OSPF area as the added span count as candidates.
                        if (dummyLink.getSrc().getNodeModel().equals(eastNode.getNodeModel()) && 
                            (dummyLink.getOspfAreaId() == ospfAreaId)) {
                            eastSideSpans.add(potentialSpan);
                        } else if (dummyLink.getSrc().getNodeModel().equals(westNode.getNodeModel()) &&
                                   (dummyLink.getOspfAreaId() == ospfAreaId)) {
                            westSideSpans.add(potentialSpan);
                        }
                        // There also has to be a possibility that the west and east side span
                        // are on the same node and it was selected on the left (or west) side...
                        // make sure we add this to the correct list.
                        if (dummyLink.getDst().getNodeModel().equals(eastNode.getNodeModel()) && 
                            (dummyLink.getOspfAreaId() == ospfAreaId)) {
                            eastSideSpans.add(potentialSpan);
                        } else if (dummyLink.getDst().getNodeModel().equals(westNode.getNodeModel()) &&
                                   (dummyLink.getOspfAreaId() == ospfAreaId)) {
                            westSideSpans.add(potentialSpan);
                        }
                    }
                }
            }	 
            if (db.on) {
                db.println("========================================================");
                db.println("after adding span:" + blsrSpan);
                db.println("  eastSideSpans that were found=" + eastSideSpans.size());
                for (int idx = 0; idx < eastSideSpans.size(); ++idx)  {
                    db.println("   " + idx + "  " + (BlsrSpan)eastSideSpans.get(idx));
                }
                db.println("  westSideSpans that were found=" + westSideSpans.size());
                for (int idx = 0; idx < westSideSpans.size(); ++idx)  {
                    db.println("   " + idx + "  " + (BlsrSpan)westSideSpans.get(idx));
                }
            }
            if (db.on) { db.println(" --- Checking the west side of the east node (" + eastNode + ")..."); }
            
            //Check if the west main port of the node is null, and if so add the
            //span on the same side.
            if (eastNode.getWestMain() == null) {
                //Try to choose a side automatically, avoiding ambiguity.
                //If the span doesn't have an OtherSideNode, the node is not
                //currently in the ring, so add it.
                if (eastSideSpans.size() == 1) {
                    BlsrSpan tempBlsrSpan = (BlsrSpan)eastSideSpans.get(0);
               
                    // A null result means the far node is not in the ring yet, so nothing can
                    // block the span and it is added directly.
                    BlsrNode tempOtherSideBlsrNode = getOtherSideBlsrNode(tempBlsrSpan, eastNode);
                    if (tempOtherSideBlsrNode != null) {
                        // The far node must also have its matching port free. Otherwise the extra
                        // span would clash with a span already on that node.
                        if (tempOtherSideBlsrNode.getEastMain() == null){
                            if (db.on) { db.println("***** Automatically adding span: " + tempBlsrSpan); }
                            // addExtraSpan calls addSpanInternal again, so adding one span can
                            // cascade around the ring one node at a time. The cascade stops where
                            // a side has no single candidate or a port is already in use.
                            addExtraSpan(tempBlsrSpan);
                        } else {
                            if (db.on) {
                                db.println("Since the otherSideNode has the West port already set, I will not try adding span " + tempBlsrSpan);
                            }
                        }
                    } else {
                        if (db.on) {
                            db.println("The other side BlsrNode is null - which means the node is not in the ring so adding:" + tempBlsrSpan);
                        }
                        addExtraSpan(tempBlsrSpan);
                    }
                } else {
                    if (db.on) {
                        db.println("Because there is not exactly one span available, I won't try to add anything to the west side of " + eastNode); 
                    }
                }
            } else {
                if (db.on) { db.println("The west port is not null so I won't try to add anything to the west side of " + eastNode ); }
            }
         
            if (db.on) { db.println(" --- Checking the east side of the west node (" + westNode + ")..."); }

            //Check if the east main port of the node is null, and if so add the
            //span on the same side.
            if (westNode.getEastMain() == null) {
                //Try to choose a side automatically, avoiding ambiguity.
                //If the span doesn't have an OtherSideNode, the node is not
                //currently in the ring, so add it.
                if (westSideSpans.size() == 1) {
                    BlsrSpan tempBlsrSpan = (BlsrSpan)westSideSpans.get(0);
                    BlsrNode tempOtherSideBlsrNode = getOtherSideBlsrNode(tempBlsrSpan, westNode);
                    if (tempOtherSideBlsrNode != null) {
                        if (tempOtherSideBlsrNode.getWestMain() == null) {
                            if (db.on) { db.println("***** Automatically adding span: " + tempBlsrSpan); }
                            addExtraSpan(tempBlsrSpan);
                        } else {
                            if (db.on) {
                                db.println("Since the otherSideNode has the East port already set, I will not try adding span " + tempBlsrSpan);
                            }
                        } 
                    } else {
                        if (db.on) {
                            db.println("The other side BlsrNode is null - which means the node is not in the ring so adding:" + tempBlsrSpan);
                        }
                        addExtraSpan(tempBlsrSpan);
                    }
                } else {
                    if (db.on) {
                        db.println("Because there is not exactly one span available, I won't try to add anything to the east side of " + westNode); 
                    }
                }
            } else {
                if (db.on) { db.println("The east port is not null so I won't try to add anything to the east side of " + westNode ); }
            }
	       
            // The map is updated only after any cascaded adds. Each extra span has already updated
            // its own link during its nested call.
            updateMap(blsrSpan, true);
        }

        if (db.on) {
            db.println("<<< addSpan()");
            spewBlsrRingInformation();
        }
        // This runs even when blsrSpan is null, so the buttons always reflect the current ring
        // state.
        updateButtonStates();
    }
                
    
/**
 * Tries to determine the BlsrNode on the other side of the span given a BlsrNode, 
 * which lets you know what's on the other side of the span.
 * @param blsrSpan BlsrSpan that you know an adjacent BlsrNode for
 * @param blsrNode the one side blsrNode previously known
 * @return BlsrNode for the node on the other side, or null 
 */
private BlsrNode getOtherSideBlsrNode(BlsrSpan blsrSpan, BlsrNode blsrNode) {
    if (db.on) { db.println(">>> getOtherSideBlsrNode(blsrSpan=" + blsrSpan + ", blsrNode=" + blsrNode); }

    BlsrNode otherSideBlsrNode = null;

    NodeModel startingNodeModel = blsrNode.getNodeModel();
    if (db.on) { db.println("startingNodeModel was: " + startingNodeModel); }
    
    NodeModel otherSideNodeModel = null;
    
    INetLink netLink = blsrSpan.getOriginalLink();
                
    if (netLink == null) {
        // We're trying to get the reverseLink in that case.
        netLink = blsrSpan.getReverseLink();
    }

    if (netLink != null) {
        if (db.on) { db.println("netLink is: " + netLink); }
        NodeModel srcNodeModel = (NodeModel)netLink.getSrc().getNodeModel();
        NodeModel dstNodeModel = (NodeModel)netLink.getDst().getNodeModel();
        
        BlsrRingModel blsrRingModel = parent.getBlsrRingModel();
        
        // Both ends are tested independently. When the link starts and ends at the same node, the
        // source-side lookup wins because it is assigned last.
        if (srcNodeModel.equals(startingNodeModel)) {
            if (db.on) { db.println("Getting the BlsrNode for the dstNodeModel: " + dstNodeModel); }
            otherSideBlsrNode = blsrRingModel.getBlsrNode(dstNodeModel);
        }
        if (dstNodeModel.equals(startingNodeModel)) {
            if (db.on) { db.println("Getting the BlsrNode for the srcNodeModel: " + srcNodeModel); }
            otherSideBlsrNode = blsrRingModel.getBlsrNode(srcNodeModel);
        }
    } else {
        if (db.on) { db.println("netLink is null!"); }
    }
    
    if (db.on) { db.println("<<< getOtherSideBlsrNode returning: "+ otherSideBlsrNode); }
    
    return otherSideBlsrNode;    
}

// ----------------------------------------------------------------------------------------
/**
 * Removes a span
 */
private void removeSpan() {
        
    if (db.on) { db.println(">>> removeSpan()"); }

    if (selectedLink != null) {
        printDebugInfo("entering removeSpan()");
        BlsrSpan blsrSpan = getBlsrSpanForLink(selectedLink);
        BlsrRingModel blsrRingModel = parent.getBlsrRingModel();
        if (blsrSpan == null){
            if (db.on) { 
                db.println("The blsrSpan you're trying to remove is null!  selectedLink = " + selectedLink);      
            }
        } else {
            try {
                // If removal throws, the map is still updated below, so the link is shown as not
                // included even though the model may still hold the span.
                blsrRingModel.removeBlsrSpan(blsrSpan);
                // If we got to this point, then the blsrSpan has actually been 
                // removed successfully, so do the same to the blsrMapLink.
                if (blsrRingModel.getOspfArea() == null) {
                    if (db.on) { db.println("getOspfArea returned null -- clearing the EXCLUDED links."); }
                    // The OspfArea only stays set if there's an area-specific span still in the
                    // BLSR, so if it was cleared when we removed a span, we need to "clear" the
                    // spans in the map which were previously made excluded when we selected the 
                    // span this spec.
                    clearExcludedLinks();
                }
                // On success, updateMap runs twice, here and again after the try block. The second
                // call only repeats the same exclusion and renumbering.
                updateMap(blsrSpan, false);
            } catch (IllegalStateException e) { 
                db.printStackTrace(e);
                ErrorMsg.displayError(this, NEMC.EID_ILLEGAL_STATE_EXCEPTION);
            } catch (Exception e) {
                if (db.on) { db.println("getOspfArea returned null -- clearing the EXCLUDED links."); }
                clearExcludedLinks();
            }     
            updateMap(blsrSpan, false);     
        }

    } 

    printDebugInfo("exiting removeSpan()");
        
    if (db.on) { 
        db.println("<<< removeSpan()"); 
        spewBlsrRingInformation();
    }
        
    updateButtonStates();
        
}


public void reverseSpan() {
    if (db.on) { db.println(">>> reverseSpan()"); }

    if (selectedLink != null) {
        printDebugInfo("entering reverseSpan()");
        BlsrSpan blsrSpan = getBlsrSpanForLink(selectedLink);
        BlsrRingModel blsrRingModel = parent.getBlsrRingModel();
        if (blsrSpan == null) {
            if (db.on) {
                db.println("The blsrSpan you're trying to reverse is null!  selectedLink = " + selectedLink);      
            }
        } else {
            try {
                // This does not touch the map directly. The span's reversion notifier calls
                // BlsrSpanReversionObserver, which redraws the link.
                blsrRingModel.reverseSpanDirection(blsrSpan);
            } catch (Exception e) {
                if (db.on) {
                    db.printStackTrace(e);
                }   
            }
        }
        // Observers take care of updating the map.
    } 

    printDebugInfo("exiting reverseSpan()");
        
    if (db.on) {
        db.println("<<< reverseSpan()"); 
        spewBlsrRingInformation();
    }
        
    updateButtonStates();
        
}

private void spewBlsrRingInformation() {

    BlsrRingModel blsrRingModel = parent.getBlsrRingModel();
    BlsrNode[] blsrNodes = blsrRingModel.getBlsrNodes();
    BlsrSpan[] workingSpans = blsrRingModel.getPotentialWorkingSpans();
    BlsrNode currentNode;
    BlsrSpan currentSpan;
    
    db.println("WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");

    for (int idx = 0; idx < blsrNodes.length; ++idx) {
        currentNode = blsrNodes[idx];
        db.println("node " + idx + " is: " + currentNode);
        db.println("  eastMain is: " + currentNode.getEastMain());
        db.println("  westMain is: " + currentNode.getWestMain());
        db.println("  eastProtectPort is: " + currentNode.getEastProtectPort());
        db.println("  westProtectPort is: " + currentNode.getWestProtectPort());
    }

    for (int idx = 0; idx < workingSpans.length; ++idx) {
        currentSpan = workingSpans[idx];
        db.println("workingSpans " + idx + " is: " + currentSpan);
        db.println("  eastSide is: " + currentSpan.getEastSide());
        db.println("  eastProtectPort is: " + currentSpan.getEastProtectPort());
        db.println("  westSide is: " + currentSpan.getWestSide());
        db.println("  westProtectPort is: " + currentSpan.getWestProtectPort());
        db.println("    included in this ringModel? : " + blsrRingModel.containsBlsrSpan(currentSpan));
    }

    db.println("isLoopComplete returns: " + blsrRingModel.isLoopComplete());


    db.println("MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM");
} 

    // ----------------------------------------------------------------------------------------
    /**
     * An additional method to the ActionListener interface.
     *
     * Note: parent (and selectedLink for the span buttons) are checked for null
     * before acting, since an action may still arrive after the pane has been
     * disposed.
     */
    public void actionPerformed(ActionEvent zaction) {
   
        zaction.getSource();
        String actionCommand = zaction.getActionCommand();

        if (actionCommand.equals("addButton")) {
            if ((null != parent) && (null != selectedLink)) {
                addSpan();
            }
        } else if (actionCommand.equals("removeButton")) {
            if ((null != parent) && (null != selectedLink)) {
                removeSpan();
            }
        } else if (actionCommand.equals("reverseButton")) {
            if ((null != parent) && (null != selectedLink)) {
                reverseSpan();
            }
        } else if (actionCommand.equals("reasonButton")) {
            if (null != parent) {
                final BlsrRingModel ringModel = parent.getBlsrRingModel();
                if (null != ringModel) {
                    Map bedTbl = ringModel.getBedEliminatedNodes();
                    if (bedTbl.isEmpty()) {
                        SellatixDialog.infoDialog(this, "There are no eliminated nodes to display.",
                                                "Nothing to display");
                    } else {
                        new EliminatedNodesDialog(JOptionPane.getFrameForComponent(this), bedTbl).setVisible(true);
                    }
                } else {
                    if (db.on) { db.println("ringModel is null trying to get reasons"); }
                }
            } else {
                if (db.on) { db.println("parent is null trying to get reasons"); }
            }
        }
    }


    // ----------------------------------------------------------------------------------------
    /**
     * Since no user input can be given in this Page, no need to check here.
     */
    public void validatePage() throws Exception {
    }

    
//------------------------------------------------------------------
    /**
     * For a non-four-fiber ring with circuits that would become PCA traffic
     * (DRI circuits aside), asks the user whether to continue.
     *
     * @return true if it's ok to continue on
     */
    protected boolean okToProceed() {
        BlsrRingModel ringModel = parent.getBlsrRingModel();
        if (!ringModel.getBlsrRingInfo().isFourFiber()) {
            // Two-fiber rings are the only case checked here: existing circuits on the chosen
            // spans would be carried as PCA traffic.
            Map potentialPcaSpans = ringModel.getSpansWithPotentialPCATraffic();
            if (!potentialPcaSpans.isEmpty()) {
                return askAllowUpperSTSCircuits(potentialPcaSpans);
            }
        }
        return true;
    }

    private boolean askAllowUpperSTSCircuits(Map tlTable) {

        StringBuffer sb = new StringBuffer();

        // get the set of all circuts that will be PCA
        Set pcaCircuits = new HashSet();

        Iterator spanRowsSetsIterator = tlTable.values().iterator();
        while (spanRowsSetsIterator.hasNext()) {
            Collection spanRows = (Collection) spanRowsSetsIterator.next();
            for (Iterator spanRowIterator = spanRows.iterator(); spanRowIterator.hasNext();) {
                SpanRow spanRow = (SpanRow) spanRowIterator.next();
                INetCircuit circuit = spanRow.circuit;
                int protType = circuit.getProtType();
                // 17 is the DRI protection type
                if (protType == 17) {
                    if (db.on()) {
                        db.println("parsing possible TO-PCA spans; ignoring " + circuit.getCircuitName() + " as it is DRI.");
                    }
                } else {
                    pcaCircuits.add(circuit);
                    // any old element model will do for TDM terminology...
                    updateTerms(circuit.getSrcNetElement().getNodeModel());
                }
            }
        }

        // if no pca circuits, then no need to ask anything when trying to finish;
        // return true.
        if (pcaCircuits.isEmpty()) {
            return true;
        }

        // For example, 1 circuit gives "There is 1 circuit" and 3 give "There are 3 circuits".
        String itmsVerb = (pcaCircuits.size() == 1) ? "is" : "are";
        String itmsString = (pcaCircuits.size() == 1) ? "circuit" : "circuits";
        sb.append("There " + itmsVerb + " " + pcaCircuits.size() + " " + itmsString + " that will become PCA " + itmsString + " if this " + BLSR_TERM + " is provisioned.\nWould you like to continue?");

        return SellatixDialog.yesNoDialog(this, sb.toString(), "OK to route circuits as PCA traffic?");
    }

// ----------------------------------------------------------------------------------------
    private INetElement getNetElement(MapNode zmapNode) {
        if (zmapNode == null) { return null; }
        NodeModel nodeModel = (NodeModel)zmapNode.getUserObject();
        return Network.instance().getNetElem(nodeModel.getNodeId());
    }

    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    private NodeModel getNodeModel(MapNode zmapNode) {
        if (zmapNode == null) { return null; }
        NodeModel nodeModel = (NodeModel)zmapNode.getUserObject();
        return nodeModel;
    }

    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    public void nodeSelected(MapNode node, boolean firstSelect) {

        if (firstSelect) {
            if (node instanceof BlsrMapNode) {
                selectedNode = (BlsrMapNode)node;
            } else {
                selectedNode = null;
            }
            selectedLink = null;
            selectedLinkTF.setText("");
        } else {
            selectedNode = null;
        }
        updateButtonStates();
    }
    
    // ----------------------------------------------------------------------------------------
    void linkSelected(MapLink zmapLink, boolean firstSelect) {

        // A second selection event for the same link clears the selection, so toggling off
        // disables the span buttons.
        if (firstSelect) {
            if (zmapLink instanceof BlsrMapLink) {
                selectedLink = (BlsrMapLink)zmapLink;
                selectedLinkTF.setText(zmapLink.getToolTipText());
            }
        } else {
            selectedLink = null;
            selectedLinkTF.setText("");
        }
        updateButtonStates();
    }


    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    private void initialize() {
         
        blsrDesignMap = new BlsrDesignMap(this);

        // set layout
        setLayout(new BorderLayout(2, 1));
         
        JComponent graphComponent = blsrDesignMap.getGraphWindow();
        graphComponent.setBorder(BorderFactory.createLoweredBevelBorder());

        topPanel = createHorizontalPanel(null);
        add(topPanel, BorderLayout.CENTER);
        topPanel.add(graphComponent);

        bottomPanel = createVerticalPanel(null);
        add(bottomPanel, BorderLayout.SOUTH);

        selectedLinkLabel = new JLabel("Selected Link: ");
        selectedLinkTF = new JTextField(35);
        selectedLinkTF.setEditable(false); 
                 
        selectedLinkPanel = createHorizontalPanel(null);
        selectedLinkPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        selectedLinkPanel.add(selectedLinkLabel);
        selectedLinkPanel.add(selectedLinkTF);


        // Button panel
        addButton = new JButton(ADD_SPAN);
        addButton.setActionCommand("addButton");
        addButton.addActionListener(this);

        removeButton = new JButton(REMOVE_SPAN);
        removeButton.setActionCommand("removeButton");
        removeButton.addActionListener(this);

        reverseButton = new JButton(REVERSE_SPAN);
        reverseButton.setActionCommand("reverseButton");
        reverseButton.addActionListener(this);

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        buttonPanel.add(addButton);

        buttonPanel.add(removeButton);
        buttonPanel.add(reverseButton);
                 
        reasonButton = new JButton("Excluded Nodes...");
        reasonButton.setToolTipText("Lists the nodes excluded from this map and the reason why");
        reasonButton.setActionCommand("reasonButton");
        reasonButton.addActionListener(this);
                 
        reasonPanel = createHorizontalPanel(null);
        reasonPanel.add(reasonButton);
                 
        // Don't forget to add the panels to the bottomPanel.
        bottomPanel.add(selectedLinkPanel);
        bottomPanel.add(buttonPanel);
        bottomPanel.add(reasonPanel);

        bottomPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        inited = true;
    }

    // ----------------------------------------------------------------------------------------
    public void refresh() {
        // Observers registered on the previous span set are removed first, so stale spans stop
        // redrawing this map.
        if (!observedSpans.isEmpty()) { // stop observing the old spans.
            Iterator spanIterator = observedSpans.iterator();
            BlsrSpan span;
            while (spanIterator.hasNext()) {
                span = (BlsrSpan)spanIterator.next();
                span.getReversionNotifier().deleteObserver(reversionObserver);
            }
        }
        BlsrRingModel ringModel = parent.getBlsrRingModel();
        // getBlsrSpanForLink and addSpanInternal both read this array, so refresh must run before
        // either is used.
        potentialWorkingSpans = ringModel.getPotentialWorkingSpans();
        // add the map-boolean observer to the reversionNotifier of each blsrSpan.
        for (int idx = 0; idx < potentialWorkingSpans.length; ++idx) {
            BlsrSpan span = potentialWorkingSpans[idx];
            span.getReversionNotifier().addObserver(reversionObserver);
            observedSpans.add(span);
        }
	        
        if (null != blsrDesignMap) {
            if (db.on) { db.println("blsrDesignMap is being cleared and reshown"); }
            blsrDesignMap.showBlsrObjects();
            blsrDesignMap.setViewToCenter();
        } else { if (db.on) { db.println("***** blsrDesignMap is null in enteringPage"); } }

        updateButtonStates(); 

    }

    // ----------------------------------------------------------------------------------------
    public RingCreationDialog getRingCreationDialog() {
        return parent;
    }


    public void updateButtonStates() {
        if (db.on) { db.println("updateButtonStates() called"); }
        boolean inSpan = false;
        if (null == selectedLink) {
            addButton.setEnabled(false);
            removeButton.setEnabled(false);
            reverseButton.setEnabled(false);
        } else {
            BlsrSpan blsrSpan = getBlsrSpanForLink(selectedLink);
            if (db.on) { db.println("+++ Calling ringModel.containsBlsrSpan(" + blsrSpan + ")"); }
            BlsrRingModel ringModel = parent.getBlsrRingModel();
            inSpan = ringModel.containsBlsrSpan(blsrSpan);
            if (db.on) { db.println("--- Returned from ringModel.containsBlsrSpan(" + blsrSpan + ")"); }
            addButton.setEnabled(!inSpan);
            removeButton.setEnabled(inSpan);
            reverseButton.setEnabled(inSpan);
        }
        if (null != parent) {
            BlsrRingModel ringModel = parent.getBlsrRingModel();
            if (null != ringModel) {
                boolean passedBED = ringModel.isLoopComplete();
                // In wizard mode 1 and for four-fiber rings another pane follows, so a complete
                // loop enables Next. Otherwise it enables Finish.
                if (parent.getWizardMode() == 1) {
                    parent.setNextEnabled(passedBED);
                } else if (parent.isFourFiber()) {
                    // if the we can set parameters, the next pane will be the parameters pane. 
                    // so we don't know what will happen on finish to enable the button
                    // so let the RPP figure that out.
                    parent.setNextEnabled(passedBED);
                } else {
                    parent.setFinishEnabled(passedBED);
                }
                // if bed was complete, go ahead and disable the add button, so users
                // know the BLSR is "complete."
                if (passedBED) {
                    addButton.setEnabled(false);
                }
            } else {
                if (db.on) { db.println("in updateButtonStates, ringModel is null!"); }
            }
        } else {
            if (db.on) { db.println("in updateButtonStates, parent is null!"); }
        }
    }

    /**
     * Returns the potential working span whose original link, or failing that
     * whose reverse link, is the given link; null if there is none.
     */
    private BlsrSpan getBlsrSpanForLink(INetLink netLink) {
        if (db.on) { db.println(">>> getBlsrSpanForLink(INetLink netLink)"); }

        if (netLink == null) {
            if (db.on) {
                db.println("getBlsrSpanForLink returning null for null netLink.");
                db.println("<<< getBlsrSpanForLink(INetLink netLink)");
            }
            return null;
        }
        BlsrSpan blsrSpan = null;
        for (int idx = 0; idx < potentialWorkingSpans.length; ++idx) {
            blsrSpan = potentialWorkingSpans[idx];
            // Links are matched by identity, not equals, so the caller must pass the same INetLink
            // object that the span holds.
            if (blsrSpan.getOriginalLink() == netLink) {
                if (db.on) {
                    db.println("getBlsrSpanForLink returning:" + blsrSpan);
                    db.println("<<< getBlsrSpanForLink(INetLink netLink)");
                }
                return blsrSpan;
            }
        }

        // We're trying to get the BlsrSpan in reverse, using the reverseLink instead.
        for (int idx = 0; idx < potentialWorkingSpans.length; ++idx) {
            blsrSpan = potentialWorkingSpans[idx];
            if (blsrSpan.getReverseLink() == netLink) {
                if (db.on) {
                    db.println("getBlsrSpanForLink returning (from reverse link):" + blsrSpan);
                    db.println("<<< getBlsrSpanForLink(INetLink netLink)");
                }
                return blsrSpan;
            }
        }

        if (db.on) {
            // This path is reached when no span matches either the original or the reverse link.
            db.println("getBlsrSpanForLink returning null - BlsrSpan found for link:" + netLink);
            db.println("<<< getBlsrSpanForLink(INetLink netLink)");
        }
        return null;
    }
              

    private BlsrSpan getBlsrSpanForLink(BlsrMapLink blsrMapLink) {
        INetLink netLink = (INetLink)blsrMapLink.getUserObject();
        return getBlsrSpanForLink(netLink);
    }


    /**
     * Returns the potential working spans of this ring.
     */
    public BlsrSpan[] getPotentialWorkingSpans() {
        return potentialWorkingSpans;
    }

       
         
        
    /**
     * The observer for the map which reacts to reversions of any of the 
     * spans that were in the map when this pane was last refreshed.
     */
    private class BlsrSpanReversionObserver implements Observer {
        public void update(Observable observable, Object zarg) {
            BlsrSpan blsrSpan = (BlsrSpan)zarg;
            if (db.on) { db.println("The BlsrSpan that reversed direction was: " + blsrSpan); }
            // A reversed span is redrawn as included, since only spans already in the ring can be
            // reversed from this pane.
            updateMap(blsrSpan, true);
        }
    }
         
    public void doubleClicked(MapLink link) {
        if ((null != link)){
            BlsrMapLink tempBlsrMapLink = (BlsrMapLink)link;
            BlsrSpan tempSpan = getBlsrSpanForLink(tempBlsrMapLink);
            if (null != tempSpan) {
                BlsrRingModel tempRingModel = parent.getBlsrRingModel();
                if (null != tempRingModel) {
                    if (tempRingModel.containsBlsrSpan(tempSpan)) {
                        // removeSpan works on selectedLink, not on the clicked link, so this
                        // assumes the double-click has already selected that link.
                        removeSpan();
                    } else {
                        addSpanByUser(tempSpan);
                    }
                }
            }
        }
    }


    /**
     * Gets the blsrRingModel held by the parent dialog.
     */
    public BlsrRingModel getBlsrRingModel() {
        BlsrRingModel tempBlsrRingModel = null;
        if (null != parent) {
            tempBlsrRingModel = parent.getBlsrRingModel();
        }

        return tempBlsrRingModel;
    }
       
    /** 
     * Quick conversion back from the created INodeModel to the real NodeModel.
     */
    private NodeModel getRealNodeModel(INodeModel inNodeModel) {
        NodeModel tempNodeModel = null;
        if (inNodeModel instanceof NodeModel) {
            tempNodeModel = (NodeModel)inNodeModel;
        }
        return tempNodeModel;
    }
    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    public void dispose() {
        if (db.on) { db.println("dispose() called"); }
        // remove all the observers, so we don't get "called" again.
        if (!observedSpans.isEmpty()) {
            Iterator spanIterator = observedSpans.iterator();
            BlsrSpan span;
            while (spanIterator.hasNext()) {
                span = (BlsrSpan)spanIterator.next();
                span.getReversionNotifier().deleteObserver(reversionObserver);
            }
        }
        if (null != blsrDesignMap) {
            blsrDesignMap.dispose();
        }
        // parent is cleared last, after observers are detached. Late action events are then
        // dropped by the null checks in actionPerformed.
        parent = null;
        super.dispose();
    }  

         
                 
    // ----------------------------------------------------------------------------------------
    public boolean hasSelectedSpans() {
        boolean result = false;
        BlsrRingModel tempRingModel = parent.getBlsrRingModel();
        // Returns false when the ring model is null. parent itself must not be null, so this
        // cannot be called after dispose.
        if ((null != tempRingModel) && (tempRingModel.getWorkingBlsrSpans().length > 0)) {
            result = true;
        }
        return result;
    }  

    // ------------------------------------------------------------------------------------------
    private class EliminatedNodesDialog extends JDialog implements ActionListener {
        private Map eliminatedNodes = null;
        private JTextArea textArea = new JTextArea(10, 50);
        private JButton okButton = null;
        
        public EliminatedNodesDialog(Frame fr, Map inMap) {
            super(fr, "Excluded Nodes", true);
            eliminatedNodes = inMap;
            textArea.setEditable(false);
            String theMessage = "";
            Iterator iter = eliminatedNodes.keySet().iterator();
            while (iter.hasNext()) {
                INodeModel tempNodeModel = (INodeModel)iter.next();
                // update all the terms for the current node...
                updateTerms(tempNodeModel);
                theMessage += (tempNodeModel.getName() + " ");
                BlsrRingModel.BedEliminationReason tempReason = (BlsrRingModel.BedEliminationReason)eliminatedNodes.get(tempNodeModel);
                if (tempReason.equals(BlsrRingModel.BedEliminationReason.NO_BLSR_SUPPORT)) {
                    theMessage += ("no compatible " + BLSR_TERM +  " support was found for this node");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.DOES_NOT_PROVIDE)) {
                    theMessage += ("has an older load that does not support the\n " + BLSR_TERM + " wizard feature.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.PATH_SELECTOR)) {
                    theMessage += "has path selectors.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.BLSR_LIMIT_REACHED)) {
                    theMessage += "already has the maximum number of " + BLSR_TERM +"s.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.BLSR_WITH_SAME_RING_ID)) {
                    theMessage += ("already has a " + BLSR_TERM + " with this Ring ID provisioned on it.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.FOUR_FIBER_LIMIT_REACHED)) {
                    theMessage += "already has the maximum number of 4 fiber " + BLSR_TERM + "s.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.NEEDED_SPAN_IN_BLSR)) {
                    theMessage += ("does not have enough free working ports\n to provision this " + BLSR_TERM +".");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.NOT_IN_LOOP)) {
                    theMessage += ("is not in a loop consisting of spans of the\n correct speed which are available for " + BLSR_TERM + "\n provisioning.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.NOT_ENOUGH_PROTECT_PORTS) ||
                           tempReason.equals(BlsrRingModel.BedEliminationReason.ORDER_WIRE_ON_PROTECT_PORT)) {
                    theMessage += ("does not have enough protect ports available.\n Protect ports must not have any overhead circuits, " + SDCC_TERM + ",\n IPCC or be used as a timing source, and the port must be enabled.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.OPTICAL_PROTECTION_GROUP)) {
                    theMessage += ("has an optical protection group defined on\n the working ports.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.NOT_ENOUGH_SPANS_OF_RIGHT_SPEED)) {
                    theMessage += ("does not have enough spans of the right speed\n available for "+ BLSR_TERM + " provisioning (check "+ SDCC_TERM + " terminations).");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.FOUR_FIBER_INCAPABLE_NODE)) {
                    theMessage += ("does not support 4 Fiber " + BLSR_TERM + "s.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.INSUFFICIENT_SECURITY_PERMISSION)) {
                    theMessage += ("does not have a user with enough security\n permissions as the user you logged in with.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.NODE_NOT_INITED)) {
                    theMessage += "is not initialized.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.INCONSISTENT_MEDIUM_TYPE)) {
                    theMessage += ("is connected to another node with a link that\n has inconsistent terminations (SDH/SONET).");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.ALL_LINKS_ON_SAME_CARD)) {
                    theMessage += ("has all of its links on the same card.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.INCOMPATIBLE_FEATURE_VERSION)) {
                    theMessage += "does not have a compatible "+ BLSR_TERM + " version.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.HIGH_LOW_HO_CIRCUIT)) {
                    theMessage += ("has at least one circuit that occupies some\n portion of both the working and protect " + STS_TERM + "\n regions of a needed span.");
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.INVALID_OSPF_AREA)) {
                    theMessage += "does not have enough spans in the same OSPF area.";
                } else if (tempReason.equals(BlsrRingModel.BedEliminationReason.WIGGLING_CIRCUITS)) {
                    theMessage += ("does not have enough spans. A needed span\n would cause a circuit to occupy different " + STS_TERM + "\n " + "regions in any " + BLSR_TERM + " involving this node.");
                } else if (tempReason.equals( BlsrRingModel.BedEliminationReason.NOT_ENOUGH_SPANS_WITHOUT_LDCC)) {
                    theMessage += ("does not have enough spans with " + SDCC_TERM + " terminations.\n "+ "Only " + SDCC_TERM + " terminations can be used when creating a "+ BLSR_TERM + ".");
                } else {
                    // Any reason not listed above is shown by its toString text, so new reasons
                    // still appear in the dialog.
                    theMessage += "some other unknown thing went wrong! " + tempReason.toString();
                }
                theMessage += "\n";
            } // end of while loop
            textArea.setText(theMessage);

            okButton = new JButton("OK");
            okButton.setActionCommand("okButton");
            okButton.addActionListener(this);
            
            getContentPane().setLayout(new BorderLayout());
            JPanel graphPanel = new JPanel(new BorderLayout());
            graphPanel.add(new UScrollPane(textArea), "Center");
            JPanel buttonPanel = new JPanel();
            buttonPanel.add(okButton);
            getContentPane().add(graphPanel, BorderLayout.CENTER);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            pack();
            center(fr);
        }
               
        public void actionPerformed(ActionEvent zactionevent) {
            if (zactionevent.getActionCommand().equals("okButton")) {
                setVisible(false);
                dispose();
            }
        }

        public void dispose() {
            okButton.removeActionListener(this);
            super.dispose();
        }
         
        public void center(Frame fr) {
            Dimension dlgDimension = fr.getSize();
            Dimension dim = getSize();
            // Centres the dialog over the frame. For example, a 800x600 frame and a 400x200 dialog
            // give offsets of 200 and 200 from the frame origin.
            int xDistance = (dlgDimension.width - dim.width) / 2;
            int yDistance = (dlgDimension.height - dim.height) / 2;
            setLocation(xDistance + fr.getX(), yDistance + fr.getY());
        }

    }

    public CSHelpID getHelpID() {
        CSHelpID ans;
        // Mode 0 uses the plain creation help; every other mode uses the conversion help.
        if (parent.getWizardMode() == 0) {
            ans = NetCSHelpConst.RcdCreationPane;
        } else {
            ans = NetCSHelpConst.UpsrToBlsrCreationPane;
        }
        return ans;        
    }

    public BlsrMapLink getSelectedLink() {
        return selectedLink;
    }
    
    public BlsrMapNode getSelectedNode() {
        return selectedNode;
    }

}
