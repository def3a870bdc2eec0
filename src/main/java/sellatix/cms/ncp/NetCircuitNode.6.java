package sellatix.cms.ncp;

import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.IAdminState;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IDriNodeType;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InServiceUpgradeState;
import sellatix.cms.model.InsufficientBandwidth;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.model.TopologyUpgradeNotAllowed;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

abstract public class NetCircuitNode extends CmsObservable
   implements INetCircuitNode, IObserver  {
      private static final SDebug db = new SDebug("NetCircuitNode");

      protected NetCcatCircuit  circuit;

      // lists maintain the intermediate span/grooming info for the circuit.
      protected LinkedList spliceListeners;
      
      // items in the lists are NetCircuitEnd objects
      protected LinkedList   sources;      
      protected LinkedList   drops;
      protected NetCircuitEnd nodeDrop;  
      
      // items in the lists are NetCircuitSpan objects
      protected LinkedList   inSpans;      
      protected LinkedList   outSpans;
      protected LinkedList   biSpans;

      protected List connections = null;
      private int state;
      protected int  connType;                   
      protected String connName;            // connection name

      protected ICircuitId cktId;           // circuit id
      protected int numberOfPaths;
      protected short pathWidth;

      private boolean currConversionStatus = false;
      private boolean dri = false;

      protected int adminState;
      protected int serviceState;

      protected NodeRoutingDirection nodeRoutingDir;
      protected int driNodeType = 0;

      protected boolean currRollStatus = false;

   private UpdateEvent updateEvent;

    // Creates a single connection at this node.
    protected void createConnection( ICircuitId ckt_id)
		 throws CircuitProvError,
				InvalidPath,
				PathInUse,
                CTCUserException,
				InsufficientBandwidth,
				NoMoreLoCapableHo,
				ConnectionTypeError,
				ObjNotFound,
				InvalidState,
				AdminStateProvisioningError
    {
        int inCount = countNumInputs();
        int outCount = countNumOutputs();
        int omniCount = countNumOmniSpans();

        PathDefsHolder pathDefHolder = new PathDefsHolder();

        if( dbgOn()) {
            debug("createConnection("+getName()+") "
                  +"inCount="+inCount
                  +" outCount="+outCount
                  +" omniCount "+omniCount
                  +" pathWidth "+pathWidth);
        }

        // A bidirectional circuit whose only node is this one, with DRI member preference, is
        // built from the circuit's primary and secondary sources rather than from the sources
        // list, though the sources list must still hold exactly two entries.
        if( circuit.isBidirectional() && circuit.getCircuitNodes().size() ==1 && circuit.isDriMemberPref()) {
            if (dbgOn()) {
                db.println("Single node (I)DRI connection at "+getName());
            }

            if( sources.size() != 2) {
                if( dbgOn()) {
                    db.println("Need exactly two sources, got "+sources.size());
                }
                throw new CircuitProvError("Need exactly two sources, got "+sources.size());
            }
            NetCircuitEnd circuitEnd = (NetCircuitEnd)circuit.getPrimarySource();
            pathDefHolder.inPathDefs.add(circuitEnd.getPathDef( pathWidth));
            circuitEnd = (NetCircuitEnd)circuit.getSecondarySource();
            // The secondary source goes in as an omni path, and its omniSpanPos entry is true;
            // omniPathDefs and omniSpanPos are filled in step, so each omni path def has its
            // position at the same index.
            pathDefHolder.omniPathDefs.add(circuitEnd.getPathDef( pathWidth));
            pathDefHolder.omniSpanPos.add(Boolean.valueOf(true));


            // Here one or two drops are accepted; zero or more than two make this a
            // CircuitProvError before any connection is built.
            if( drops.size() > 2 ||drops.size() < 1) {
                if( dbgOn()) {
                    db.println("Invalid number of drops, got "+drops.size());
                }
                throw new CircuitProvError("Invalid number of drops, got "+drops.size());
            }

            Iterator i = drops.iterator();
            if( i.hasNext()) {
                circuitEnd = (NetCircuitEnd) i.next();
                pathDefHolder.outPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
            // a second drop becomes an omni path
            if( i.hasNext()) {
                circuitEnd = (NetCircuitEnd) i.next();
                pathDefHolder.omniPathDefs.add(circuitEnd.getPathDef( pathWidth));
                pathDefHolder.omniSpanPos.add(Boolean.valueOf(false));
                // With a second drop the omni list holds two entries, the secondary source marked
                // true and the second drop marked false, and the connection type becomes 11; with
                // one drop it is 10.
                setConnectionType( 11);
            }
            else {
                setConnectionType( 10);
            }
        } 
        else {
            // connection type 18 takes no source inputs
            Iterator i = sources.iterator();
            // connType is checked on every pass, so when it is 18 no source path defs go in, while
            // the drops below are still added.
            while( i.hasNext() && connType!= 18) {
                NetCircuitEnd circuitEnd = (NetCircuitEnd)i.next();
                pathDefHolder.inPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
            
            i = drops.iterator();
            while( i.hasNext()) {
                NetCircuitEnd circuitEnd= (NetCircuitEnd) i.next();
                pathDefHolder.outPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
        }

        // from here on the connection is built from the spans/paths,
        // collected as lists of path defs
        fillInPathDefs(pathDefHolder, circuit.getTrafficDir());
        int newInCount = pathDefHolder.inPathDefs.size();
        int newOutCount = pathDefHolder.outPathDefs.size();
        if (newInCount > 2) {
            if( dbgOn()) {
                db.println("Warning! createConnection: inputs > 2");
            }
        }
        createConn(ckt_id,
               pathDefHolder.inPathDefs, 
               pathDefHolder.outPathDefs, 
               pathDefHolder.omniPathDefs, 
               newInCount, 
               newOutCount,
               pathDefHolder.inUpsrCost, 
               pathDefHolder.omniSpanPos);

    }

    private void fillInPathDefs(PathDefsHolder pathDefsHolder, boolean forward) 
            throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo {

        Iterator i = biSpans.iterator();
         while(i.hasNext()) {
            NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            // Each bi span is sorted by its routing direction at this node: originating spans go
            // to the out list, terminating spans to the in list, and bidirectional spans to the
            // omni list with their source ring flag as the position.
            if( findRoutingDir(circuitSpan) ==
                eSpanDirection.ORIGINATING) {
                // if the current node is a selector node, each of the two
                // spans out of the selector must be routed to one of the
                // two rings
                if(isUpsrSelectorConn() && circuit.isBidirectional()
                   && countOrigBiSpans() == 2 && !hasBlsrDriSelector()
                   && !circuit.getCircuitTypeObj().isLAPCircuitType()) {
                    
                    if( dbgOn()) {
                        db.println("start on selector node "+getName()
                                   +" which has 2 outgoing spans");
                    }
                    // this is a selector 
                    NetCircuitNode peerNode = getUpsrPeerNode(circuitSpan);
                    NetCircuitSpan peerSpan = getUpsrPeerSpan(circuitSpan);
                    // Without a peer node or peer span, the span is appended like any other
                    // originating span, and its UPSR cost is recorded as well.
                    if( peerNode == null || peerSpan == null) {
                        // no peer ring, so pretend its normal
                        pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                        // outUpsrCost receives no entry in the peer-matched branch, so after that
                        // branch it can hold fewer entries than outPathDefs.
                        pathDefsHolder.outUpsrCost.add( new Integer(biSpanUpsrCost(circuitSpan)));
                    }
                    else {
                        // the peerSpan is found among the term spans on the
                        // peer selector node
                        LinkedList peerSpans = new LinkedList();
                        Iterator i2 = peerNode.getTermSpans().iterator();
                        while( i2.hasNext()) {
                            peerSpans.add( i2.next());
                        }

                        // the position of the peer span (0 or 1) decides
                        // which outPathDefs position is filled in

                        if( dbgOn()) {
                            db.println("find the peer selector node "
                                       +peerNode.getName()+" which has "
                                       +peerSpans.size()+" incoming in spans");
                        }

                        // The slot is taken from the peer span's index among the peer node's term
                        // spans; if that index is neither 0 nor 1, including -1 when the span is
                        // absent, this span does not overwrite either slot.
                        int peerSpanPos = peerSpans.indexOf(peerSpan);
                        
                        
                        pathDefsHolder.outPathDefs.ensureCapacity(2);
                        // On the first selector span both slots are filled with this span's path
                        // def, so the set(0) and set(1) calls below never go past the list end;
                        // the second span then replaces the slot that belongs to it.
                        if(pathDefsHolder.outPathDefs.size() == 0) {
                            pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                            pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                        }
                        // In the forward direction, peer position 0 fills out slot 0; in the
                        // reverse direction the slots are swapped, so peer position 0 fills slot
                        // 1.
                        if( forward) { 
                            if( peerSpanPos == 0) {
                                pathDefsHolder.outPathDefs.set(0, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            } else if( peerSpanPos == 1) {
                                pathDefsHolder.outPathDefs.set(1, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            }
                        } else {
                            if( peerSpanPos == 0) {
                                pathDefsHolder.outPathDefs.set(1, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            } else if( peerSpanPos == 1) {
                                pathDefsHolder.outPathDefs.set(0, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            }
                        }
                    }
                } else {
                    pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                    pathDefsHolder.outUpsrCost.add(new Integer(biSpanUpsrCost(circuitSpan)));
                }
            } else if( findRoutingDir(circuitSpan) ==
                       eSpanDirection.TERMINATING) {
                    pathDefsHolder.inPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                    pathDefsHolder.inUpsrCost.add(new Integer(biSpanUpsrCost(circuitSpan)));
            } else if( findRoutingDir(circuitSpan) ==
                       eSpanDirection.BIDIRECTIONAL) {
                pathDefsHolder.omniPathDefs.add(circuitSpan.getPathDef(getNetElement(), pathWidth));
                pathDefsHolder.omniSpanPos.add(Boolean.valueOf(circuitSpan.getNetLinkSpan().getSourceRing()));
            } else {
                if( dbgOn()) {
                    db.println("Unknown routing dir on "+getName()+" for "
                               +circuitSpan.prettyString());
                }
            }
        }

        i = inSpans.iterator();

        while(i.hasNext()) {
           NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            pathDefsHolder.inPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
        }

        i = outSpans.iterator();
        while(i.hasNext()) {
            NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            // For an OCHNC circuit that has drops, each out span is put at the front of the out
            // list, ahead of the drop path defs added earlier; with several out spans the last one
            // ends up first.
            if( getCircuit().getCircuitTypeObj().isOchncType()
                && !drops.isEmpty()) {
                pathDefsHolder.outPathDefs.add( 0, circuitSpan.getPathDef(getNetElement(), pathWidth));
            } else {
                pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
            }
        }

        // if the connection is an ingress on a ds3xm card,
        // then we have to put the correct path def in the outPathDefs 
        // For egress, the DS3xm path def is put in the inPathDefs
        List ds3xm = circuit.getXmCircuitEnds();
        // The XM ends apply only when the first of them is on this node; the ingress side adds end
        // 0 to the outputs, and the egress side adds end 1 to the inputs.
        if(! ds3xm.isEmpty() && (getNodeModel().getNodeId() == ((INetCircuitEnd)ds3xm.get(0)).getNodeId()) ) {
            if( dbgOn()) 
                db.println("createConnection looking at ds3xm");

            // This null check only logs a trace and does not stop processing; the calls below
            // still use both ends.
            if (ds3xm.get(0) == null || ds3xm.get(1) == null) {
                if( dbgOn()) 
                    db.println("ds3xmCktEnds are null");
            }
            if( isIngressOnXm()) {
                if( dbgOn()) 
                    db.println("adding to outPathDefs");
                if (((NetCircuitEnd)ds3xm.get(0)).getPathDef(pathWidth) == null) {
                    if( dbgOn()) 
                        db.println("pathDef is null");
                }
                pathDefsHolder.outPathDefs.add( ((NetCircuitEnd)ds3xm.get(0)).getPathDef(pathWidth));
            } else {
                if( dbgOn()) 
                    db.println("adding to inPathDefs");
                pathDefsHolder.inPathDefs.add( ((NetCircuitEnd)ds3xm.get(1)).getPathDef(pathWidth));
            }
        }

        // A co-located source or destination node needs exactly two circuit ends: end 0 goes in
        // front of the inputs and end 1 at the end of the outputs. Any other count only logs a
        // warning and adds nothing.
        if ( isSrcCoLocatedCktNode()) {
            // if this is a src colocated circuit node, then we add the
            // second circuit end to the outPathDefs list as well as the first
            // circuit end to the front of the inPathDefs list.
            if( dbgOn()) 
                db.println("createConnection: looking at OchTrail co-located conns");
            List srcColocatedCktEnds = getSrcCoLocatedCktEnds();
            
            if (srcColocatedCktEnds.size() == 2) {
                if (srcColocatedCktEnds.get(0) != null && srcColocatedCktEnds.get(1) != null) {
                    if( dbgOn())
                        db.println("adding to outPathDefs/inPathDefs two paths (Ochnc Conn src)");
                    pathDefsHolder.inPathDefs.add( 0, ((NetCircuitEnd)srcColocatedCktEnds.get(0)).getPathDef(pathWidth));
                    pathDefsHolder.outPathDefs.add( ((NetCircuitEnd)srcColocatedCktEnds.get(1)).getPathDef(pathWidth));
                }
            } else
                if (dbgOn()) 
                    db.println("WARNING: wrong number of internal cktends");
        } else if (isDstCoLocatedCktNode()) {
            List dstColocatedCktEnds = getDstCoLocatedCktEnds();
            
            if (dstColocatedCktEnds.size() == 2) {
                if (dstColocatedCktEnds.get(0) != null && dstColocatedCktEnds.get(1) != null) {
                    if( dbgOn())
                        db.println("adding to inPathDefs/outPathDefs two paths (Ochnc Conn dst)");
                    pathDefsHolder.inPathDefs.add( 0, ((NetCircuitEnd)dstColocatedCktEnds.get(0)).getPathDef(pathWidth));
                    pathDefsHolder.outPathDefs.add(((NetCircuitEnd)dstColocatedCktEnds.get(1)).getPathDef(pathWidth));
                }
            } else
                if (dbgOn()) 
                    db.println("WARNING: wrong number of internal cktends");
        }
    }

    /**
     * For connection types 2 and 6 with two input paths, the input array is reordered in place so
     * that a path on the secondary circuit never stays in slot 0.
     */
    protected void arrangePathDefsForBlsrDri(IPathDefModel[] newInPathDefs) throws ObjNotFound,
                                                                   PathInUse,
                                                                   InvalidPath,
                                                                   NoMoreLoCapableHo {
        int newConnType = getConnectionType();
        switch( newConnType) {
        case 2:
        case 6:
            if( newInPathDefs.length == 2) {
                NetCircuitSpan circuitSpan = getSpanFromPathDef(newInPathDefs[0]);
                if( circuitSpan!=null && circuitSpan.isSecondaryCircuit()) {
                    // new pathdef[0] is on the secondary circuit, so the
                    // two positions are swapped
                    IPathDefModel tmp = newInPathDefs[0];
                    newInPathDefs[0] = newInPathDefs[1];
                    newInPathDefs[1] = tmp;
                }
            }
        }
    }

    /**
     * This does nothing here; a subclass builds the actual connection from the lists that
     * createConnection has collected.
     */
    protected void createConn( ICircuitId ckt_id, ArrayList inPathDefs,
                            ArrayList outPathDefs,
                            ArrayList omniPathDefs,
                            int inCount, int outCount,
                            ArrayList inUpsrCost,
                            ArrayList omniSpanPositions)
    throws CircuitProvError, InvalidPath,
    PathInUse,
    CTCUserException,
    InsufficientBandwidth,
    NoMoreLoCapableHo,
    ConnectionTypeError,
    ObjNotFound,
    InvalidState,
    AdminStateProvisioningError
    {
        // sub classes will do this.
    }

    /**
     * prints the connection list of this node for debugging
     */
    protected void prettyPrintConnectionList(SDebug debug) {
        if(!debug.on()) return;

        // print the node and the overall connection type
        if( (!db.equals(debug)) && !NetCircuitManager.pkgDbgSuppressed()) {
            debug.println("      node: "+getName());
            debug.println("connection: "+EnumStrings.getString( IConnectionType.class, connType));
        }
        Iterator connIt = connections.iterator();
        while( connIt.hasNext()) {
            Object thisConnObj = connIt.next();
            if( thisConnObj instanceof BridgeConnection)
                debug.println(" primitive: BridgeConnection");
            else if( thisConnObj instanceof SelectorConnection)
                debug.println(" primitive: SelectorConnection");
            else if( thisConnObj instanceof OnewayConnection)
                debug.println(" primitive: OnewayConnection");
            // Every entry in connections is cast to Connection here, whether or not one of the
            // three primitive names above was printed for it.
            Connection thisConn = (Connection) thisConnObj;
            thisConn.prettyString( debug);
        }
    }

    /**
     * The conversion flags are set only after the model is created, so any exception leaves this
     * node marked as not in conversion. Roll, topology-upgrade, test-access and loopback states
     * are turned into CTCUserException messages; the other exceptions are rethrown unchanged.
     */
    protected IConnectionConversionModel createConnConvModel( int ckt_Id,
                                   InServiceUpgradeState targetState,
                                   ICircuitId cmapUtilCwi,
                                   List nwInPathDefs,
                                   int currConnT,
                                   int newConnT,
                                   List nwDropOutPathDefs,
                                   List nwOmniPathDefs,
                                   IConnCreateAttrs connCreateAttr,
                                   boolean isUpSr,
                                   boolean isOnlyIntConn) 
        throws Busy, PathListIncomplete, ConnectionInRoll,
        ConnectionInTopologyUpgrade,
        ConnectionInTestAccess,
        ConnectionInLoopback, TopologyUpgradeNotAllowed, CTCUserException {

            if( dbgOn()) {
                db.println("createConnConvModel: old conn type => "
                           +EnumStrings.getString(IConnectionType.class, currConnT)
                           +", new conn type => "
                           +EnumStrings.getString(IConnectionType.class, newConnT)
                           +" for node "+getName());
            }

            try {
                IConnectionConversionModel model = getConn().createConnectionConversionModel( nwOmniPathDefs,
                                                ckt_Id,
                                                cmapUtilCwi,
                                                nwInPathDefs,
                                                newConnT,
                                                connCreateAttr,
                                                targetState.value(),
                                                isUpSr,
                                                isOnlyIntConn);
                setInConnectionConversion( true);
                currConversionStatus = true;
                return model;
            } catch( Busy b) {
                throw b;
            } catch (PathListIncomplete p) {
                throw p;
            } catch (ConnectionInRoll cir) {
                throw new CTCUserException
                ("Circuits in Bridge and Roll cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInTopologyUpgrade citu) {
                throw new CTCUserException
                ("Circuit already in Topology Upgrade cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInTestAccess cita) {
                throw new CTCUserException
                ("Circuit in Test Access cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInLoopback cil) {
                throw new CTCUserException
                ("Circuit in Loopback cannot be upgraded to UPSR/SNCP");
            } catch (TopologyUpgradeNotAllowed tuna) {
                throw tuna;
            } catch (CTCUserException cuse) {
                throw cuse;
            }
    }

    protected IConnectionConversionModel getConnConvModel() {
        return getConnectionConversionModel();
    }

    protected void prettyPrint(SDebug debug) {
        if( debug.on() == false)
            return;

        debug.println( " NODE "+getName()
                       +" ("+getClass().getName()+")");
        debug.print( "   State="+
                     EnumStrings.getString(INetCircuitProvState.class, state));
        debug.print( " | CktId="+NetCircuit.prettyString(cktId));

        // Connection type 20 is shown as "Unknown" instead of being looked up in IConnectionType.
        debug.println( " | ConnType="+
                (connType == 20 ? "Unknown":
                 EnumStrings.getString(IConnectionType.class, connType)
                 ));

        debug.print("    dri = "+(dri? " true ":" false "));
        debug.print("    nodeType = "+
                EnumStrings.getString(IDriNodeType.class, driNodeType));
        debug.println("    inRoll = "+currRollStatus);
        debug.print( "   ConnName=\""+connName+"\"");
        debug.print(" | AdminState= "+translateAdminState(adminState));
        debug.print(" | ServiceState= "+translateServiceState(serviceState));
        debug.print(" | UpdateEventState: DELETE="+updateEvent.deleted+"; CHANGED="+updateEvent.changed);
        debug.println(inConnectionConversion()?" | inConnectionConversion":"");

        debug.print( "   Src "+sources.size());
        debug.print( " | Drp "+drops.size());
        if(nodeDrop!=null)
            debug.print(" (Node Drop)");
        
        debug.print( " | Term "+inSpans.size());
        debug.print( " | Orig "+outSpans.size());
        debug.print( " | Bi "+biSpans.size());
        debug.print( " | Path "+numberOfPaths);
        debug.print( " | Spl "+spliceListeners.size());
        debug.println( getUpsrOps()!=null?" | UPSR":"");

        Iterator i = sources.iterator();
        debug.println( " Sources: ");
        while( i.hasNext()) {
            NetCircuitEnd nce = (NetCircuitEnd) i.next();
            debug.println( "  "+nce.prettyString());
        }

        i = drops.iterator();
        debug.println( " Drops: ");
        while( i.hasNext()) {
            NetCircuitEnd nce = (NetCircuitEnd) i.next();
            debug.println( "  "+nce.prettyString());
        }
        if(nodeDrop != null) {
            debug.println( " NodeDrop: ");
            debug.println( "  "+nodeDrop.prettyString());
        }

        // split out presentation of spans based on working/protect logic
        List workingSpans = getWorkingSpans();
        List protectSpans = getProtectSpans();
        if( workingSpans.size() != 0) {
           debug.println(" WorkingSpan(s):");
           i = workingSpans.iterator();
           while( i.hasNext()) {
               NetCircuitSpan nce = (NetCircuitSpan) i.next();
               debug.println("  "+nce.availSpan.prettyString());
               // print out the span state
               debug.println("  "+nce.prettyStringSpanState());
           }
        }
        if( protectSpans.size() != 0) {
           debug.println(" ProtectSpan(s):");
           i = protectSpans.iterator();
           while( i.hasNext()) {
               NetCircuitSpan nce = (NetCircuitSpan) i.next();
               debug.println("  "+nce.availSpan.prettyString());
               // print out the span state
               debug.println("  "+nce.prettyStringSpanState());
           }
        }
        if(hasUnprotectedSelector()) {
            debug.println(" Unprotected Selector");
        }
        if(hasUnprotectedDrop()) {
            debug.println(" Unprotected Drop");
        }

        if(nodeRoutingDir !=null ) 
            nodeRoutingDir.prettyPrint(debug);

        // print the primitive connections used to render this connection
        prettyPrintConnectionList(debug);

    }

    /**
     * The stored admin state is one lower than its IAdminState string key, so a stored 0 is looked
     * up as 1.
     */
    protected String translateAdminState(int adminState) {
        return EnumStrings.getString(IAdminState.class, (adminState + 1));
    }
    /**
     * The stored service state is two lower than its IServiceState string key, so a stored 0 is
     * looked up as 2.
     */
    protected String translateServiceState(int serviceState) {
        return EnumStrings.getString(IServiceState.class, (serviceState + 2));
    }
}
