/*
 * Wraps one network circuit as a Model, and provides static helpers that turn circuit ends into
 * the port models they occupy, then count, summarize or change the admin and service state of
 * those ports. The single-end getEndPorts resolves an end either straight to its port, or through
 * its module by lo/ho path numbers and port groups. getEndpoints and getIndependentEndpoints
 * gather those results over sources, drops and, depending on circuit type, XM ends or OCHCC path
 * ports. setAdminStateOnDropPorts and setUnusedPortsState hand the ports to setPortToTargetState,
 * which records each refusal or failure as a reason in the caller's list or map instead of
 * throwing. The count helpers tally states per end, and getAdminState and the string methods
 * reduce those tallies for display.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.Model;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongPortType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.KDebug;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Model whose only own state is the wrapped circuit; everything else in the class is static and
 * works on circuits passed in.
 */
public class NetCircuitModel extends Model {

    /**
     * Shared debug channel handed to the Model constructor for every instance.
     */
    private static final SDebug ncmDb = new SDebug("NetCircuitModel");
    private INetCircuit myModel;

    public NetCircuitModel( INetCircuit c ) {
	super( ncmDb );
        myModel = c;
    }
    public INetCircuit getNetCircuit() {
        return myModel;
    }
    /**
     * Notifications are ignored, so observed changes never refresh anything held here.
     */
    public void update( Observable observable, Object obj ) {

    }
    /**
     * Uses the circuit's source network element to find the node; returns null when there is no
     * source element or when the lookup throws, which is only logged at info level.
     */
    public INodeModel getNodeModel() {
       if( myModel instanceof INetCircuit ) {
           INetCircuit c = myModel;
           INetElement ne = c.getSrcNetElement();
           if( ne != null ) {
               try {
                   return ne.getNodeModel();
               } catch( Exception e ) {
                   db.info( "Unable to get node from circuit end" );
               }
           }
       }
       return null;
    }

    /**
     * Initialisation is only the base class's init0.
     */
    public void init() throws Exception {
	super.init0();
    }
    /**
     * Runs the base disposal and then logs an error line when debugging is on; the circuit
     * reference is kept, and only destroy clears it.
     */
    public void dispose() {
    	super.dispose();
    	if (db.on()) {
    	db.println("ERROR: Can't dispose a NetCircuitModel");
    	}
    }
    public void destroy() {
    	super.destroy();
        // After destroy, getNetCircuit returns null and getNodeModel would fail on the missing
        // circuit.
        myModel = null;
    }

    /**
     * Finds the protect partner of a one-plus-one protected TDM port: the element model supplies
     * the protect entity index, which is looked up in the port's node entity table. Returns null
     * for non-TDM ports, elements that are not one-plus-one, a missing node or table, and lookup
     * exceptions, which are only logged.
     */
    private static IPortModel getPortModelForOnePlusOneProtect(IPortModel portModel) {
        IPortModel protectPortModel = null;

        if (portModel instanceof ITdmPortModel) {
            ITdmPortModel oneOrManyPortModel = (ITdmPortModel)portModel;

            IElementModel eModel = null;
            try {
                eModel = oneOrManyPortModel.getElementModel();
            } catch (AbstractCmsNoSuchElementException ncsee) {
                if (SDebug.root.on()) {
                    SDebug.root.severe("getPortModelForOnePlusOneProtect for " +  portModel + " caught " + ncsee); 
                    KDebug.printStackTrace(ncsee);
                }
            }

            if (eModel != null && (eModel instanceof IOnePlusOneModel)) {
                IOnePlusOneModel oneOrManyElementModel = (IOnePlusOneModel)eModel;
                int protectPort = oneOrManyElementModel.getProtectEntityIndex();
                INodeModel nodeModel = portModel.getNodeModel();

                IEntityTableModel entityTable = null;
                if (nodeModel != null) { entityTable = nodeModel.getEntityTable(); }
                if (entityTable != null) {
                    try {
                        protectPortModel = (IPortModel)entityTable.getEntityModelByIndex(protectPort);
                    } catch (AbstractCmsNoSuchEntityException ncsee) {
                        if (SDebug.root.on()) {
                            SDebug.root.severe("getPortModelForOnePlusOneProtect for " +  portModel + " caught " + ncsee); 
                            KDebug.printStackTrace(ncsee);
                        }
                    }
                }
            }
        }

        return protectPortModel;
    }

    /**
     * Resolves one circuit end to its ports. An ordinary port is returned as the only entry. A DS1
     * VT-mapped or E1 port, or a module, is resolved through the module: by lo/ho numbers to one
     * port, and then, when the end has no lo number, widened to its port group. The result is a
     * new list that may be empty.
     */
    public static List getEndPorts( INetCircuitEnd end , int ctSize) throws ObjNotFound
    {
        List endPorts                   = new LinkedList();
        IEntityModel tm                 = end.getEntityModel();
        IPortModel  portModel           = null;
        IModuleModel moduleModel        = null;
        boolean       legacyDS1_broken  = false;

        SDebug.root.fine("getEndPorts() "+tm.getClass().getName()+" "+tm+" "+ctSize);

        if ( tm instanceof IPortModel ) {
            int eqType   = tm.getEqType();
            portModel    = ( IPortModel )tm;
            // These two equipment types are not added directly; they go through the module path
            // below even though the end already names a port.
            legacyDS1_broken    = eqType == eEqType._DS1_VT_MAPPED || eqType == eEqType._E1_PORT ;

                 // card mode case
            if ( ! legacyDS1_broken ) {
                SDebug.root.fine("NetCircuitModel.getEndPorts(): case: ordinary port model " + portModel); 
                    // normal case: ordinary port, notgrouped by definition of the card mode
                endPorts.add( portModel );
            } else {
                // For a legacy DS1/E1 port, portModel stays set, so it survives as the answer if
                // path resolution below finds nothing better.
                moduleModel  = portModel.getModuleModel();
            }
        } else
        if ( tm instanceof IModuleModel ) {
            moduleModel  = ( IModuleModel )tm;
        }

        List sameLoTypePorts = null;

            // legacy port group case
        if ( moduleModel != null )
        {
            IHoNum ho          = end.getHoNum();
            ILoNum lo          = end.getLoNum();
            if (portModel != null) {
                // Siblings of the same equipment type form the candidate list that the 1-based
                // port number indexes, and the fallback port group.
                sameLoTypePorts  = moduleModel.getDescendantsOfEqType(portModel.getEqType());
            } else {
                // A module end has no port to copy a type from, so descendants of class type 7 are
                // used instead.
                sameLoTypePorts = moduleModel.getDescendantsOfClassType(7);
            }

                // note if NetCircuitEnd has no ho and/or lo then this path is NOT the one that will be taken

            if (Feature.delegateProvides(moduleModel.getNodeModel(), Feature.C310MA)) {
                 // On nodes delegating this feature, the module returns the port directly;
                 // sameLoTypePorts is still kept for the legacy group fallback below.
                 portModel = moduleModel.getPortModelForPath(tm, lo, ho);
            } else {
                // Port numbers are 1-based into sameLoTypePorts: with 8 siblings, portNo 3 picks
                // index 2, while 0 or 9 only logs, leaving portModel as before (the original
                // DS1/E1 port, or null for a module end).
                int portNo  = moduleModel.getPortForPath( lo, ho );
                if ((portNo > 0) && (portNo <= sameLoTypePorts.size()))
                {
                    portModel   = ( IPortModel )sameLoTypePorts.get(portNo - 1);
                } else {
                    SDebug.root.severe("Port " + portNo + " out of range on " + moduleModel + " for lo/ho " +
                                       (lo == null ? "null" : lo.toString()) + "/" + (ho == null ? "null" : ho.toString()));
                }
            }
        }

        // The instanceof test also requires a module, so an ordinary port, already added above, is
        // not added again here.
        if ( portModel != null && moduleModel instanceof IModuleModel )
        {
            // No lo number means the end is a higher-order circuit spanning a group of ports,
            // sized by ctSize.
            if (end.getLoNum() == null) {
                INodeModel nm = moduleModel.getNodeModel();
                // With the group feature, explicit port numbering or a non-legacy port asks the
                // module for the group; a legacy DS1/E1 port without explicit numbering takes
                // every same-type sibling instead.
                if ( nm.provides( Feature.GET_PORTS_IN_GROUP ))
                {
                         // also note that this capability detection could be used now instead of the
                         // null check for the LO, since the lo and ho are keyed to the node level card mode
                    if ( nm.provides( Feature.EXP_PORT_NUM ) || ! legacyDS1_broken)
                    {
                        SDebug.root.fine("NetCircuitModel.getEndPorts(): case: port group port model " + portModel); 
                        endPorts.addAll( moduleModel.getPortsInGroup( portModel, ctSize ));
                    } else
                    {
                        SDebug.root.fine("NetCircuitModel.getEndPorts(): case: broken port group port model " +  portModel); 
                            // legacy broken port group behaviour
                        if ( sameLoTypePorts != null )
                            endPorts.addAll( sameLoTypePorts );
                    }
                } else
                if ( legacyDS1_broken )
                {
                    // Without the group feature only legacy DS1/E1 ports yield anything (all
                    // siblings); a module end yields an empty list here.
                    SDebug.root.fine("NetCircuitModel.getEndPorts(): case: legacy DS1 port model " + portModel); 
                        // legacy port group, no group command
                    if ( sameLoTypePorts != null )
                        endPorts.addAll( sameLoTypePorts );
                }
            } else {
                // With a lo number the end occupies just the one resolved port.
                SDebug.root.fine("NetCircuitModel.getEndPorts(): case: lo order circuit port model from module model " +  portModel); 
                endPorts.add( portModel );
            }
        }
        return endPorts;
    }
    /**
     * Concatenates the per-end results in list order without removing duplicates; an end whose
     * entity cannot be found is logged and skipped, so it adds nothing.
     */
    private static List getEndPorts( List ends, int circuitSize  )
    {
        List endPorts = new LinkedList();
        Iterator it = ends.iterator();
        while( it.hasNext() ) {
            INetCircuitEnd end = ( INetCircuitEnd )it.next();
            try {
                 endPorts.addAll( getEndPorts( end, circuitSize ));

            } catch( ObjNotFound e ) {
                if (SDebug.root.on()) {
                    SDebug.root.severe("getEndPorts for " + end + " catchs " + e);
                    KDebug.printStackTrace(e);
                }
            }
        }
        return endPorts;
    }
    /** these are the ports a circuit is provisioned ON
     */
    public static IPortModel[] getEndpoints( INetCircuit netCkt)
    {
        List endPorts;
        // Sources come first in the returned array, then drops, all resolved with the same circuit
        // size.
        endPorts  = getEndPorts( netCkt.getSources(), netCkt.getCircuitSize() );
        endPorts.addAll( getEndPorts( netCkt.getDrops(), netCkt.getCircuitSize() ));
        return ( IPortModel[] ) endPorts.toArray( new IPortModel[0] );
    }

    /**
     * these are the ports a circuit is provisioned THOUGH
     * NULL if the drops are unavail.
     * @param associatedReason store the reasons if a port list can't be provided here
     *   this list is for the admin state error message panels.  Best-effort to give the user reasons
     *   and the list is printed by the admin state op
     */
    public static IPortModel[] getIndependentEndpoints( INetCircuit circuit, Object associatedReason )
    {
        
        // The type name is used only in the reason text added when no drop ports are returned.
        String cktType_s = circuit.getSrcNetElement().getNodeModel().getTDMTerminology().getCircuitTypeString( circuit.getCircuitTypeObj() );
        boolean isVcat = false;
        try {
            // A VLAN-capable circuit, or an Ethernet circuit type below, sets isVcat, which later
            // empties the result and records why.
            isVcat = circuit.isVlanCapable();
            if( isVcat ) {
                SDebug.root.info( "VlanCapableCircuit (i.e. UnstitchedEthernet)" );
            }
        } catch( IncorrectCircuitState ise ) {
            SDebug.root.severe( "isVlanCapable() failure "+ise );
        }

        if( circuit.getCircuitTypeObj().isEthernetCircuitType() ) {
            SDebug.root.info( "EthernetCircuitType (i.e. StitchedEthernet)" );
            isVcat = true;
        }
        if( isVcat ) {
           cktType_s =  "Non-Port-Mapped Ethernet";
        }
        List dropsPorts = null;
        // For a monitor circuit each source port gets a reason and only the drops become
        // candidates.
        if( circuit.isMonitorCircuit() ) {
            // the monitored source ports can't have their state changed indirectly
            List sources = getEndPorts( circuit.getSources(), circuit.getCircuitSize() );
            Iterator srcs = sources.iterator();
            while( srcs.hasNext() ) {
                IPortModel pm = ( IPortModel )srcs.next();
                addPortStateNotSetReason(ErrorMsg.getString( NEMC.EID_CANNOT_TRANSITION_STATE_ON_MONITORED_PORT ),
                         pm, associatedReason );
            }
            dropsPorts = getEndPorts( circuit.getDrops(), circuit.getCircuitSize() );


        // OCHCC circuits: collect the ports referenced by each node's path list
        } else if (circuit.getCircuitTypeObj().isOchccCircuitType()) {
               List path_list;
               INetCircuitNode circuitnode;
               Iterator circuit_itr = circuit.getCircuitNodes().iterator();
               dropsPorts = new LinkedList();
               while(circuit_itr.hasNext()) {
                   circuitnode = (INetCircuitNode)circuit_itr.next();

                   path_list = circuitnode.getPathList();
                   // Path entries other than OCHCC path definitions are ignored; an entity that is
                   // missing or not a port is skipped, and exceptions are logged per entry without
                   // stopping the loop.
                   for(int i = 0; i< path_list.size(); i++) {
                       if (path_list.get(i) instanceof IOchccPathDefModel) {
                            IOchccPathDefModel pathdef = (IOchccPathDefModel)path_list.get(i);
                            int n = pathdef.getPortEntityIdx();
                            try {
                                    IEntityModel e = circuitnode.getNodeModel().getEntityTable().getEntityModelByIndex(n);
                                    if(e instanceof IPortModel) {
                                        dropsPorts.add((IPortModel)e);
                                    }
                              } catch (Exception ex)
                                {
                                    SDebug.root.severe( "OchTrail ckt: Exception getting entitymodel"+ex );
                                }

                          }
                    }
               }
        } else {
            // sources and drops, plus the XM circuit ends except the originating one
            dropsPorts = getEndPorts( circuit.getSources(), circuit.getCircuitSize() );
            dropsPorts.addAll( getEndPorts( circuit.getDrops(), circuit.getCircuitSize() ));
            // XM ends are added too, minus one end treated as the originating one.
            if (! circuit.getXmCircuitEnds().isEmpty()) {
                List xmEnds = new LinkedList(circuit.getXmCircuitEnds());
                INetCircuitEnd orig = null; // skip the orig cuz it's already got everything on it
                Iterator it = xmEnds.iterator();
                while (it.hasNext()) {
                    INetCircuitEnd tmpCircuitEnd = (INetCircuitEnd)it.next();

                    try {
                        IEntityModel entityModel = tmpCircuitEnd.getEntityModel();
                        // An end whose entity has an odd port number, such as 3, becomes the
                        // originating end; port 4 does not. If several are odd, the last one seen
                        // is the one removed.
                        if (entityModel.getPort() % 2 == 1 /*odd*/) {

                            orig = tmpCircuitEnd;
                        }
                    } catch(ObjNotFound ex) { }
                }

                if (orig != null) {
                    xmEnds.remove(orig);
                }
                dropsPorts.addAll( getEndPorts( xmEnds, circuit.getCircuitSize() ));

            }

        }
        // An empty result or a VLAN-capable/Ethernet circuit yields an empty array plus one reason
        // without a port; a list receptacle receives the "No ports available" text, while a map
        // receptacle only logs.
        if ( dropsPorts == null || dropsPorts.size() == 0 || isVcat ) {

            int n =  dropsPorts == null ? -1 : dropsPorts.size();
            SDebug.root.info(n+" drops available on circuit type "+ cktType_s +"(isEthernet=" +isVcat+")");

            if (dropsPorts != null) {
                dropsPorts.clear();
            } 
            addPortStateNotSetReason(cktType_s+" "+
                      "circuits do not have associated drop ports ", null, associatedReason );
        }
        // Each branch above leaves a list, so the result is an array, empty when the list was
        // cleared.
        return dropsPorts == null ? null : ( IPortModel[] ) dropsPorts.toArray( new IPortModel[0] );
    }
    /**
     * List receptacle: each reason is prefixed with node name, slot and port string so the
     * admin-state error panel can show where it applies.
     */
    private static void addPortStateNotSetReason( String reason, IPortModel pm, ArrayList reasonList ) {
        if ( reasonList != null ) {
            if( pm != null ) {
                reasonList.add( pm.getNodeModel().getName()+", Slot "+pm.getSlot()+", Port "+
                                PortHelper.getPortNumString( pm )+":\n"+ reason );
            }else {
                reasonList.add( "No ports available to set: "+ reason);
            }
        }
    }
    /**
     * Map receptacle keyed by port; put replaces any earlier reason for the same port, and a
     * reason without a port is only logged.
     */
    private static void addPortStateNotSetReason( String reason, IPortModel pm, Map reasonMap ) {
        if ( reasonMap != null ) {
            if( pm != null ) {
                reasonMap.put( pm, reason );
            }else {
                SDebug.root.severe( "addPortStateNotSetReason(): no port model");
            }
        }
    }
    /**
     * Lets both public entry points share the code with either receptacle type; anything else,
     * null included, is only logged and the reason is dropped.
     */
    private static void addPortStateNotSetReason( String reason, IPortModel pm, Object assocByRef ) {
        if( assocByRef instanceof ArrayList ) {
            addPortStateNotSetReason( reason, pm, (ArrayList)assocByRef);
        } else if( assocByRef instanceof Map ) {
            addPortStateNotSetReason( reason, pm, (Map)assocByRef );
        } else {
            SDebug.root.severe( "unexpected receptacle" );
        }
    }
    /**
     * Tries to move one port, and on enhanced-state nodes its one-plus-one partner, to
     * targetState; every refusal or caught exception becomes a reason for pm, including exceptions
     * raised while setting the partner. Legacy nodes only support putting the interface in service
     * (target 0); target 1 records a version reason and other targets do nothing.
     */
    private static void setPortToTargetState( INetCircuit parent, IPortModel pm, int targetState, int subState, int subModifier, Object associatedReason ) {
        try {
            INodeModel nodeModel = pm.getNodeModel();
            if (Feature.provides(nodeModel, Feature.ENHANCED_STATE_MODEL )) {
                
                // Unless the transition is always allowed, a port with an LAP or a shared OCH
                // trail tunnel is refused before any set is attempted.
                if(!isPortStateTransitionAlwaysAllowed(pm.getAdminState(), targetState) && portHasLAP(pm)) {
                    addPortStateNotSetReason( ErrorMsg.getString( NEMC.WID_CANNOT_TRANSITION_STATE_ON_LAP ), pm, associatedReason );
                    return;
                }  else if (!isPortStateTransitionAlwaysAllowed(pm.getAdminState(), targetState) && portHasOchTrailTunnelInUse( parent, pm )) {
                    addPortStateNotSetReason( ErrorMsg.getString( NEMC.WID_CANNOT_TRANSITION_STATE_ON_OCHTRAIL_TUNNEL ), pm, associatedReason );
                    return;
                }
                if (!pm.maybeSetAdminState(targetState, subState, subModifier)) {
                    addPortStateNotSetReason( ErrorMsg.getString( NEMC.WID_CANNOT_TRANSITION_STATE_INDIRECTLY ), pm, associatedReason );
                }
                // The partner is tried even when the working port's own set was refused, and it
                // gets its own reason.
                IPortModel ppm = getPortModelForOnePlusOneProtect(pm);
                if (ppm != null) {
                    if (!ppm.maybeSetAdminState(targetState, subState, subModifier)) {
                        addPortStateNotSetReason( ErrorMsg.getString( NEMC.WID_CANNOT_TRANSITION_STATE_INDIRECTLY ), ppm, associatedReason );
                    }
                }
            } else {
                
                IInterfaceModel im = pm.getInterfaceModel();
                if (targetState == 0) {
                    im.setInService( true );
                } else if( targetState == 1 ) {
                    addPortStateNotSetReason(ErrorMsg.getString( NEMC.EID_CANNOT_TRANSITION_STATE_ON_THIS_VERSION ), pm, associatedReason);
                }
            }

        } catch ( AbstractCmsIOException abcmsioe ) {
            addPortStateNotSetReason( "Currently unable to determine whether the port allows indirect state manipulation: try editing directly", pm, associatedReason );

        } catch ( NoSuchInterface e ) {
            addPortStateNotSetReason( ErrorMsg.getString( NEMC.EID_NO_SUCHINTERFACE ), pm, associatedReason );
        } catch ( InvalidLoopbackProvision ilp ) {
            addPortStateNotSetReason( ErrorMsg.getString( NEMC.EID_CANNOT_TRANSITION_STATE_WITH_LOOPBACK ), pm, associatedReason );
        } catch ( LoopbackActive le ) {
            addPortStateNotSetReason( ErrorMsg.getString( NEMC.EID_CANNOT_TRANSITION_STATE_WITH_LOOPBACK ), pm, associatedReason );
        } catch ( UnsupportedOperation e ) {
            addPortStateNotSetReason( ErrorMsg.getString( NEMC.EID_UNSUPPORTED_OPERATION ), pm, associatedReason );
        } catch ( SyncProvError e ) {
            addPortStateNotSetReason( ErrorMsg.getString(NEMC.EID_CANNOT_TRANSITION_STATE_WITH_SYNC), pm, associatedReason );
        } catch ( InvalidState is ) {
             addPortStateNotSetReason( ErrorMsg.getString( NEMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED ), pm, associatedReason );
        }
    }
    /**
     * True when the target is any IS form or the current state is 1 or 2; for example 0 to a
     * non-IS target returns false, so the LAP and tunnel checks apply.
     */
    private static boolean isPortStateTransitionAlwaysAllowed(int fromState, int toState) {
        return NetAdminState.isFormOfIS(toState) || fromState == 1 || fromState == 2;
    }

    /**
     * The manager's LAP higher-order entity list for the port is non-empty.
     */
    private static boolean portHasLAP(IPortModel pm) {
        return !NetCircuitManager.instance().getLAPHoEntity(pm.getNodeModel(), pm).isEmpty();
    }
    /**
     * true if the port is the client port of an OCH trail that is in use
     * and, when a circuit is given, its tunnel carries more than one OCHCC
     */
    public static boolean portHasOchTrailTunnelInUse( INetCircuit specialCase, IPortModel pm ) {
        // DWDM client ports return false at once. Otherwise, on nodes with OCH trail provisioning,
        // trail add/drop models are scanned for one whose first path uses this port; the first
        // in-use match decides. With no circuit given it is true; with one, missing node, tunnel
        // or lot circuit gives true, and otherwise the tunnel's OCHCC count decides.
        if( pm instanceof IDwdmPortModel ) {
            IDwdmPortModel dwdmPm = (IDwdmPortModel) pm;
            if( dwdmPm.isClientPort() ) {
                return false;
            }
        }
        INodeModel nm = pm.getNodeModel();
        if( Feature.provides( nm, Feature.OCH_TRAIL_PROVISIONING )) {
            IOchTrailAditModel[] oaams = nm.getConnectionModels().getOchTrailAditModels();
            for( int i = 0; i < oaams.length; i++ ) {
                if ( oaams[i] != null ) {
                    IOchncPathDefModel pds[] = oaams[i].getPaths();
                    // only the first path's port is checked
                    if( pds.length > 0 && pds[0].getPortEntityIdx() == pm.getEntityIndex() ) {
                        try {
                            if( ! oaams[i].inUse() ) {
                                // A trail that is not in use does not end the scan; later trails
                                // on the same port are still checked.
                                continue;
                            }
                            if( specialCase == null ) {
                                return true;  // port is in use without checking this circuit
                            }
                            // if we got here, we have an oaam with a client port matching pm
                            // if it has ochcc's running over it that aren't this circuit, we might
                            // still get 'true'
                            NetCircuitManager ncm = NetCircuitManager.instance();
                            INetElement node = Network.instance().findNetElem( nm );
                            if ( node == null ) {
                                return true;
                            }
                            OchTrailTunnelNetLink link = (OchTrailTunnelNetLink) ncm.findOchTrailTunnel( node, pm.getEntityIndex());
                            if( link == null ) {
                                return true;
                            }
                            INetCircuit lotCircuit = link.getLotCircuit();
                            if( lotCircuit == null ) {
                                return true;
                            }
                            // in use when another circuit shares the tunnel
                            return ncm.getOchccsForTunnel( lotCircuit ).length > 1;
                        } catch( AbstractCmsIOException abcmsioe ) {
                            // An I/O failure while checking is treated as not in use.
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Ports are handled in array order and independently; a failure on one is recorded and the
     * rest are still tried.
     */
    private static void setPortsToTargetState( INetCircuit parent, IPortModel[] pms, int targetState , int subState, int subModifier, Object associatedReason ) {
        for( int i = 0; i < pms.length; i++ )
        {
            setPortToTargetState(parent, pms[i], targetState, subState, subModifier, associatedReason );
        }
    }

    /**
     * Set the admin state on the drop ports
     * @param netCircuit INetCircuit
     * @param adminState int
     * @param errorText ArrayList
     * @return boolean
     */
    public static boolean setAdminStateOnDropPorts(INetCircuit netCircuit,
                                                   int adminState,
                                                   ArrayList errorText) {
        // Only circuit types that allow it are touched; ports are set with substate 2 and the
        // circuit size as the modifier. Reasons from getIndependentEndpoints, such as the
        // no-drop-port reason, also make the result false, as does anything already in errorText.
        boolean pickSetWinner = NetAdminState.circuitAllowsStateApplicationToDrops(netCircuit);
        if (pickSetWinner) {
            IPortModel[] dropPortModels = getIndependentEndpoints(netCircuit,
                    errorText);

            setPortsToTargetState(netCircuit, dropPortModels, adminState, 2, netCircuit.getCircuitSize(), errorText);
        } else {
            errorText.add("Circuit type does not support setting state on drop ports.");
        }
        return (errorText.size() == 0);      // return only error status
    }
    /**
     * Set the admin state on the given unused ports
     * @param portModel IPortModel[]
     * @param adminState int
     * @param errorText Map
     * @return boolean
     */
    public static boolean setUnusedPortsState(IPortModel[] portModel,
                                              int adminState, Map errorText) {

        // No parent circuit is passed, so any in-use OCH trail on a port blocks a
        // non-always-allowed transition; reasons are keyed by port and success means none were
        // recorded.
        setPortsToTargetState(null, portModel, adminState, 0, 0, errorText);

        return (errorText.size() == 0);
    }
    /**
     * the connection model of each node of the circuit
     */
    public static List getConnectionModels( INetCircuit c ) {
        // One connection per circuit node, in node order.
        List nodes = c.getCircuitNodes();
        List cms = new ArrayList( nodes.size());
        Iterator it = nodes.iterator();
        while( it.hasNext() ) {
            INetCircuitNode node = ( INetCircuitNode ) it.next();

            cms.add( node.getConn() );
        }
        return cms;
    }
    /**
     * Finds the highest state index with a count, lists each lower nonzero count with its term,
     * then the top state. Counts {2,0,1,0} give "2 term0,1 term2"; {0,3,0,0} gives just "term1",
     * the count appearing only when something precedes it. No counts give an empty string.
     */
    private static String getDetailedAdminStateString( INetCircuitEnd end, int circuitSize ) {
        int counts[] = getAdminStateCount(end, circuitSize);
        StringBuffer value = new StringBuffer();
        if (counts != null) {
            // Breaking out of the labeled block stops after the first nonzero state found from the
            // top.
            outer:
            {
                int i, j;
                TDMTerminology terms = end.getNodeModel().getTDMTerminology();
                for (i = counts.length - 1; i >= 0; i--) {
                    if (counts[i] > 0) {
                        for (j = 0; j < i; j++) {
                            if (counts[j] > 0) {
                                value.append(counts[j]).append(' ').append(terms.getTermForAdminState( j )).append(',');
                            }
                        }
                        if (value.length() > 0) {
                            value.append(counts[i]).append(' ');
                        }
                        value.append(terms.getTermForAdminState( i ));
                        break outer;
                    }
                }
            }
        }
        return value.toString();
    }

    /**
     * Nodes without extended ESM fall back to the admin-state summary. Otherwise the first key
     * from the map's iterator is put last: every other state is listed as "count term," and then
     * that state's term, preceded by its count only if others were listed. With {0→3, 1→1} and 0
     * first this gives "1 term1,3 term0".
     */
    public static String getDetailedServiceStateString(INetCircuitEnd end,
                                                      int circuitSize) {
        if (!Feature.provides( end.getNodeModel(), Feature.EXTENDED_ESM)) {
            return getDetailedAdminStateString(end, circuitSize);
        }

        StringBuffer value = new StringBuffer();
        Map counts = getServiceStateCount(end, circuitSize);
        if (counts != null) {
            TDMTerminology terms = end.getNodeModel().getTDMTerminology();

            Iterator it = counts.keySet().iterator();

            Integer mostCommonState = null;
            int mostCommonCount = 0;

            // Which key comes first follows HashMap iteration order, not the counts.
            if( it.hasNext()) {
                mostCommonState = (Integer) it.next();
                mostCommonCount = ((Integer) counts.get(mostCommonState)).intValue();
            } else {
                return value.toString();
            }

            Iterator stateIt = counts.keySet().iterator();
            while (stateIt.hasNext()) {
                Integer currentState = (Integer) stateIt.next();
                if (currentState != mostCommonState) {
                    value.append(((Integer) counts.get(currentState)).intValue()).append(' ').append(
                    terms.getTermForServiceState(currentState.intValue())).append
                    (',');
            }
            }

            if ( value.length() > 0) {
                //We didn't find a state shared by all ports
                value.append( mostCommonCount ).append(' ');
            }
            value.append(terms.getTermForServiceState( mostCommonState.intValue()));
        }
        return value.toString();
    }

    /**
     * Reduces one end's admin-state counts to a single state: the highest counted index chooses
     * the entry, taken from the partial table if a lower index from i-1 down to 1 is also counted,
     * otherwise from the full table. Counts {0,2,0,1} give adminStatePartialMap[3], which is 8;
     * {5,0,0,0} gives adminStateMap[0]. Returns -1 when the counts are unavailable.
     */
    public static int getAdminState(INetCircuitEnd end, int circuitSize) {
        int adminStates[] = getAdminStateCount( end, circuitSize );
        if (adminStates != null) {
            outer:
            {
                int i, j;
                for (i = adminStates.length - 1; i >= 0; i--) {
                    if (adminStates[i] > 0) {
                        for (j = i - 1; j > 0; j--) {
                            if (adminStates[j] > 0) {
                                    // one exists ==> return a partially maintenance state
                                return adminStatePartialMap[i];
                            }
                        }
                            // all states are the same ==> return a fully maintenance state
                        return adminStateMap[i];
                    }
                }
                    // no counted state
                return 1;
            }
        }
        return -1;
    }
    /**
     * Full-state result for each count index, used when only that state is counted.
     */
    private static int[] adminStateMap = {
        0, 1,
        2,
        3
    };
    /**
     * Result for each count index when a lower index is also counted.
     */
    private static int[] adminStatePartialMap = {9, 6, 7, 8};
    /************************************************************************
    Counts the number of drops from the circuit and totals their states in
    the return array.
           // mapping to a return array counter index
           '0'--> retv[0]
           '1'--> retv[1],
           '2'--> retv[2],
           '3'--> retv[3],
    @return int[] on success, null on error
    ************************************************************************/
    private static int[] getAdminStateCount( INetCircuitEnd end, int circuitSize ) {
        try {
            // The features are read from the first drop's node and applied to all drops.
            IPortModel drops[] = ( IPortModel [] ) getEndPorts( end, circuitSize).toArray( new IPortModel[0] );
            int retv[] = new int[4];
            // Null for an end with no ports, for nodes with neither feature, for any port whose
            // state falls outside 0..3, and for lookup exceptions, so callers see "unknown" rather
            // than a partial count.
            if( drops.length == 0 ) {
                return null;
            }
            boolean isSpanUpgrade = Feature.provides( drops[0].getNodeModel(), Feature.SPAN_UPGRADE );
            boolean hasEnhancedState = Feature.provides( drops[0].getNodeModel(), Feature.ENHANCED_STATE_MODEL );

            if( !hasEnhancedState && !isSpanUpgrade ) {
                return null;
            }
            for (int i = 0; i < drops.length; i++) {
                int state = -1;
                if ( hasEnhancedState ){
                    // For a lo-order DS3XM end the DS1 line interface's state is counted instead
                    // of the port's.
                    IInterfaceModel im = getDs1LineModelIfDs3XM(drops[i], end, circuitSize);
                    state = (im != null ? im.getAdminState() : drops[i].getAdminState());
                } else {
                    // Span-upgrade-only nodes reduce a TDM port to in service (0) or not (1); any
                    // other port keeps -1, which makes the whole count null.
                    if (isSpanUpgrade && drops[i] instanceof ITdmPortModel) {
                        state = ((ITdmPortModel) drops[i]).isPortIS()? 0 : 1;
                    }
                }
                switch( state ) {
                case 0:
                    retv[0]++;
                    break;
                case 1:
                    retv[1]++;
                    break;
                case 2:
                    retv[2]++;
                    break;
                case 3:
                    retv[3]++;
                    break;
                default:
                    // unknown state
                    return null;
                }
            }
            return retv;
        } catch (NoSuchInterface ex) {
            SDebug.root.severe("getAdminStateCount: catch "+ex);
            KDebug.printStackTrace(ex);
        } catch (ObjNotFound e) {
            SDebug.root.severe("getAdminStateCount: catch "+e);
            KDebug.printStackTrace(e);
        }
        return null;
    }
    /**
    * Counts the number of drops from the circuit and totals their
    * service states in the return array.
    *
    * @return map of (Integer) service state to (Integer) port count.
    */
    private static Map getServiceStateCount( INetCircuitEnd end, int circuitSize ) {
        try {
            // Same port resolution and feature checks as getAdminStateCount, but any service state
            // value is accepted and counted by value.
            IPortModel drops[] = ( IPortModel [] ) getEndPorts(end, circuitSize).toArray( new IPortModel[0] );
            if( drops.length == 0 ) {
                return null;
            }
            boolean isSpanUpgrade = Feature.provides( drops[0].getNodeModel(), Feature.SPAN_UPGRADE );
            boolean hasExtendedEsm = Feature.provides( drops[0].getNodeModel(), Feature.EXTENDED_ESM );

            if( !hasExtendedEsm && !isSpanUpgrade ) {
                return null;
            }

            Map    counts = new HashMap();
            for (int i = 0; i < drops.length; i++) {
                int    serviceState = -1;

                if ( hasExtendedEsm ){
                    IInterfaceModel im = getDs1LineModelIfDs3XM(drops[i], end, circuitSize);
                    serviceState = (im != null ? im.getServiceSt().getType() : drops[i].getServiceStateType());
                } else if (isSpanUpgrade && drops[i] instanceof ITdmPortModel) {
                    if (((ITdmPortModel) drops[i]).isPortIS()) {
                        serviceState = 0;
                    } else {
                        serviceState = 1;
                    }
                }

                // A port whose state cannot be read (-1) makes the whole result null instead of
                // being left out.
                if( serviceState == -1 )  {
                    return null;
                }

                // Counts are stored as Integer values, so each hit replaces the entry with a new
                // Integer one larger.
                Integer pstate = new Integer( serviceState );
                Integer pcount = (Integer) counts.get( pstate );
                if (pcount != null) {
                    pcount = new Integer(pcount.intValue() + 1);
                } else {
                    pcount = new Integer(1);
                }
                counts.put(pstate, pcount);
            }
            return counts;

        } catch (NoSuchInterface ex) {
            SDebug.root.severe("getServiceStateCount: catch "+ex);
            KDebug.printStackTrace(ex);
        } catch (ObjNotFound e) {
            SDebug.root.severe("getServiceStateCount: catch "+e);
            KDebug.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns the DS1 line interface of a DS3 trans-mux port only when the end has ho/lo and lo
     * numbers, the node offers line interface models and the circuit size is lo order for the
     * node's framing; otherwise null, with exceptions logged.
     */
    private static IInterfaceModel getDs1LineModelIfDs3XM(IPortModel portModel,
                                                                   INetCircuitEnd circuitEnd,
                                                                   int ctSize) {
        IInterfaceModel im = null;

        if (circuitEnd.getHoLoNum() == null) {     // only ends with a ho/lo number are looked at
            return null;
        }

        ILoNum loNum = circuitEnd.getLoNum();
        INodeModel nodeModel = portModel.getNodeModel();

          // only a DS3XM port carrying a lo order circuit has a DS1 line model
        if (loNum == null ||
            portModel.getEqType() != eEqType._DS3_TRANS_MUX ||
            !nodeModel.provides(Feature.GET_LINE_INTERFACE_MODEL) ||
            !CircuitSize.getCircuitSize(ctSize).isLo(nodeModel.getFramingType())) {
            return null;
        }

        try {
           // The lo number selects the lo-order model on the port; a missing model leaves the
           // result null.
           ITdmLoModel tdmLoModel = portModel.getTdmLoModel(loNum);
           if (tdmLoModel != null) {
               im = tdmLoModel.getLineInterfaceModel();
           }
        } catch (WrongPortType ex) {
            SDebug.root.severe("getDs1LineModelIfDs3XM: catch "+ex);
            KDebug.printStackTrace(ex);
        } catch (NoSuchInterface ex) {
            SDebug.root.severe("getDs1LineModelIfDs3XM: catch "+ex);
            KDebug.printStackTrace(ex);
        }

        return im;
    }
}
