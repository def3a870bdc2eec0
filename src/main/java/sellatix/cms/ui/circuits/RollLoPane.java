package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoTunnelInfo;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.NetCircuitSpan;
import sellatix.cms.ncp.NetCircuitSpanFactory;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.ILoNum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Part of roll wizard.
 * 
 *
 */
public class RollLoPane extends CcdLoPane {
    
    boolean newTunnelCreated;
    
    public RollLoPane(AbstractCircuitDialog parent, WzDiagDebug debug, String paneName) {
        super(parent, debug, paneName);
    }

    /**
     * A tunnel is forced when the user picked one, or when None was picked on a non-VCAT circuit
     * that still needs a tunnel. A failure in the second case is not wrapped.
     */
    public void validatePage() throws Exception {
        // If the user has chosen to create the LO tunnel, do it now.
        if (lotRB.isSelected()) {
            try {
                createLoTunnel(true); // create tunnel w/ force creation
            } catch (Exception e) {
                throw new AnnotatedException("Unable to create LO tunnel.", e);
            }
        } else if (noneRB.isSelected() && !getAbstractCktDlg().isVcatType() && isLoTunnelNeeded()) {
            // no tunnel was chosen but one is needed
            createLoTunnel(true); // create tunnel w/ force creation
        }
        
        // no tunnel created: route the new circuit
        if (!newTunnelCreated) {
            // apply the exclusions when the user excluded no SRGs
            if (getAbstractCktDlg().getRoutePrefs().getExcludeSrgs().isEmpty()) {
                ((RollCreationDialog)parent).setExcludeEntities(getAbstractCktDlg().getRoutePrefs());
            }
            ((RollCreationDialog)parent).routeNewCircuit();
        }
        
        // a UPSR ring in the new route is rejected unless the SLA is RRBC
        if (!getAbstractCktDlg().isRrbc()) {
            try {
                if (((RollCreationDialog)parent).checkNewRouteForUPSR())
                    throw new Exception (CircuitMapUtil.UPSR_TERM + " ring is detected between Pivot/Fixed Point 1 and Pivot/Fixed Point 2.");

                NetCcatCircuit ckt = (NetCcatCircuit)((RollCreationDialog)parent).rollFromCkt;
                LinkedList newSpans = new LinkedList();
                LinkedList newNodes = new LinkedList();
                ckt.getNewSpanAndNodeList(((RollCreationDialog)parent).newRoute, ((RollCreationDialog)parent).oldRoute, newSpans, newNodes);
                ckt.sanityCheckBridgeRollRouting(((RollCreationDialog)parent).oldRoute, newSpans, newNodes, getAbstractCktDlg().getRoutePrefs());
                if (db.on()) db.println("validatePage: sanityCheckManualRouting succeeded");
                // save it off now
                ((RollCreationDialog)parent).savePostRollCktSpansAndNodes(newSpans, newNodes);
            } catch (SanityCheckFailed e) {
                // Turns the routing failure into the exception type used by the page.
                throw new SanityCheckException("","spans are", e);
            }

            ((RollCreationDialog)parent).getNewCircuitInfo();
        }
    }
    
    /**
     * This method will calculate the LO tunnel parameters and create a tunnel.
     * If the tunnel parameters are valid, the tunnel is created.
     */
    private void createLoTunnel(boolean forceCreation) throws Exception { 
        // Reset first so that a failed or skipped try leaves the flag false.
        newTunnelCreated = false;
        INetCircuit rollFromCkt = ((RollCreationDialog)parent).rollFromCkt;
        INetCircuitEnd src = ((RollCreationDialog)parent).bNr1;
        INetCircuitEnd dst = ((RollCreationDialog)parent).bNr2;
        // temporary circuit with the parameters of the roll from circuit
        CircuitCreatInfo creatInfo = new CircuitCreatInfo(
            rollFromCkt.getCircuitType(), rollFromCkt.getCircuitSize(), 
            rollFromCkt.getCircuitDir(),
            rollFromCkt.getSla()
        );
        INetCircuit tempCkt = NetCircuitFactory.newCircuit(creatInfo, src);
        List dsts = new LinkedList();
        dsts.add(dst);
        RoutePrefs routePrefs = new RoutePrefs(getAbstractCktDlg().getRoutePrefs());
        // Copies of the dialog's route prefs are changed here, never the originals.
        routePrefs.setPathProt(2);
        List lotTunnelInfoList = NetCircuitManager.instance().createLoTunnels(tempCkt, dsts, routePrefs);
        if (db.on()) db.info("createLoTunnel got " + lotTunnelInfoList.size() + " tunnel");

        // Only the first returned tunnel is used. It is built only if required or forced.
        if (lotTunnelInfoList.size() > 0) {
            // create the first tunnel
            LoTunnelInfo tunnelInfo = (LoTunnelInfo)lotTunnelInfoList.get(0);
            AnnotatedException ptex = null;
            boolean error = true;
            if (tunnelInfo.required() || forceCreation) {
                try {
                    if (db.on) db.info("createLoTunnel: provisioning required Lo tunnel"); 
                    INetCircuit tunnel = tunnelInfo.tunnel();
                    tunnel.provision();
                    getAbstractCktDlg().addRelatedCircuit(tunnelInfo.tunnel());
                    // add it also to my own bookkeeping
                    existingTunnelList.add(tunnelInfo.tunnel());
                    
                    // now we replace (manually) the removed route portion with the LO tunnel
                    INetLink lotLink = tunnel.getLotLink();
                    INetLink lotRevLink = tunnel.getReverseLotLink();
                    List availLoNums = lotLink.getAvailableLoNumbers(lotLink.getSrcHo(), rollFromCkt.getCircuitSize());
                    NetLinkSpan netLinkSpan = new NetLinkSpan(lotLink, lotRevLink, lotLink.getSrcHo(), lotLink.getDstHo(), (ILoNum)availLoNums.get(0));
                    NetCircuitSpan span = NetCircuitSpanFactory.createCircuitSpan(rollFromCkt, netLinkSpan);
                    ((RollCreationDialog)parent).newRoute = new LinkedList();
                    ((RollCreationDialog)parent).newRoute.add(span);
                    newTunnelCreated = true;
                    
                    // didn't fail so it is no longer an error
                    error = false;
                } catch (Exception e) {
                    ptex = new AnnotatedException("Unable to create required LO tunnel", e);                            
                }

                // on failure, destroy the tunnels created so far
                if (error) {
                    try {
                        if (db.on) db.info("createLoTunnel: destroying LO tunnel"); 
                        destroyExistingTunnels();
                    } catch (Exception e) {
                        throw new AnnotatedException("Unable to destroy LO tunnel", e);                            
                    }
                    if (ptex != null) throw ptex;
                }
            }
        }
    }
    
    /**
     * Checks a temporary circuit from bNr1 to bNr2 using the roll-from circuit's parameters.
     * Member prefs come from the first forward drop member group.
     */
    private boolean isLoTunnelNeeded() {
        INetCircuit rollFromCkt = ((RollCreationDialog)parent).rollFromCkt;
        INetCircuitEnd src = ((RollCreationDialog)parent).bNr1;
        INetCircuitEnd dst = ((RollCreationDialog)parent).bNr2;
        
        // check to see if they will get a tunnel.
        CircuitCreatInfo creatInfo = new CircuitCreatInfo(
            rollFromCkt.getCircuitType(), rollFromCkt.getCircuitSize(), 
            rollFromCkt.getCircuitDir(),
            rollFromCkt.getSla()
        );
        INetCircuit tempCkt = NetCircuitFactory.newCircuit(creatInfo, src);
        List dsts = new LinkedList();
        dsts.add(dst);
        // use the member prefs of the first forward drop member group
        tempCkt.setMemberPrefs(getAbstractCktDlg().getRoutePrefs().getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs());
        return NetCircuitManager.instance().isLoTunnelNeeded(tempCkt, dsts, getRoutePrefsForLOT());
    }

    private boolean canHaveOptionalLot() {
        INetCircuit rollFromCkt = ((RollCreationDialog)parent).rollFromCkt;
        INetCircuitEnd src = ((RollCreationDialog)parent).bNr1;
        INetCircuitEnd dst = ((RollCreationDialog)parent).bNr2;
        
        // check to see if they will get a tunnel.
        CircuitCreatInfo creatInfo = new CircuitCreatInfo(
            rollFromCkt.getCircuitType(), rollFromCkt.getCircuitSize(), 
            rollFromCkt.getCircuitDir(),
            rollFromCkt.getSla()
        );
        INetCircuit tempCkt = NetCircuitFactory.newCircuit(creatInfo, src);
        List dsts = new LinkedList();
        dsts.add(dst);
        return NetCircuitManager.instance().canHaveOptionalLot(tempCkt, dsts, getRoutePrefsForLOT());
    }

    /**
     * Path protection is 3 when the old route is UPSR, and 7 when it was 0. Any other value is
     * kept.
     */
    private RoutePrefs getRoutePrefsForLOT() {
        RoutePrefs rpToUse = new RoutePrefs(getAbstractCktDlg().getRoutePrefs());
        if (((RollCreationDialog)parent).isOldRouteUPSR) 
            rpToUse.setPathProt(3);
        else if (rpToUse.getPathProt() == 0)
            rpToUse.setPathProt(7);
        return rpToUse;
    }

    protected JComponent getStatusComponent() {
        ArrayList list = new ArrayList();
        String title = "LO Choice:";
        if (lotRB.isSelected()) {
           list.add(new String[] { title, CircuitMapUtil.LO_TERM + " Tunnel"});
        } else {
            list.add(new String[] { title, "N/A"});
        }
        return getGridPanel(list);
    }

    protected String getStatusText() {
        StringBuffer text = new StringBuffer();
        if (lotRB.isSelected()) { 
            text.append("\nCreated " + CircuitMapUtil.LO_TERM + " Tunnel"); 
        } else { 
            text.append("No tunnel choice."); 
        }            
        return text.toString();
    }

    public void revalidateData() {
        boolean requiredOrExcluded = areThereRequiredOrExcluded();
        if (db.on) db.info("revalidateData()");
        // if it is VCAT them don't allow any tunnels
        if (getAbstractCktDlg().isVcatType()) {
            lapRB.setEnabled(false);
            lotRB.setEnabled(false);
            useDstRB.setEnabled(false);
            useSrcRB.setEnabled(false);
            noneRB.setSelected(true);
            syncButtons();
            return;
        }

        // by default select NONE
        noneRB.setSelected(true);
        // ----------------------------------
        // check to see about optional tunnel
        // ----------------------------------
        // if it can have optional LOT then allow it
        boolean canHaveOptLOT = canHaveOptionalLot();
        // the optional tunnel is only offered for DRI = NO
        boolean DRI = getAbstractCktDlg().getRoutePrefs().getDri();
        // The optional tunnel needs canHaveOptionalLot and DRI off. Required or excluded entities
        // also disable it and show the message below.
        boolean allowOptLOT = (canHaveOptLOT && !DRI);
        lotRB.setEnabled((allowOptLOT && !requiredOrExcluded));
        if (db.on()) db.info("lot RB logic\nCan Have Optional:"+canHaveOptLOT+"\nAre Route Prefs DRI?"+DRI);
        
        lapRB.setEnabled(false);
        // explain why the tunnel option is disabled
        if (requiredOrExcluded && allowOptLOT) 
            infoLbl.setText(NONE_BECAUSE_RC_MSG);
        else
            infoLbl.setText("");

        syncButtons();
    }
    
    public CSHelpID getHelpID() {
        return NetCSHelpConst.RollLoPane;
    }
}
