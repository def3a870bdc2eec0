/*
 * Builds the concrete link object for a link model. The class is chosen from the model's link type
 * and, for link type 1, from its physical link type and cross-connect capability. Each overload
 * serves a different creation context and accepts its own set of link types; any other type is
 * logged and null is returned, so callers must check the result. Some branches register the new
 * link with NetLinkManager right away, while others, such as NetLink and DwdmNetLink, return it
 * unregistered. All overloads share one static debug channel.
 */
package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;

import java.util.LinkedList;

public class NetLinkFactory 
{
    private static final SDebug db = new SDebug("NetLinkFactory");

    public static INetLink createNetLink(Network network, ILinkModel lm, INetElement src, INetElement dst, Topology topology, boolean isPipe, boolean isHuman) 
    {
        AbstractNetLink nl = null; 
        // Turns factory debug output on when the network's own debug is on; nothing here switches
        // it back off, so it stays on for later calls of every overload.
        if (network.db.on()) db.set(true);
        switch (lm.linkType()) 
        {
            case 1:
                switch (lm.physicalLinkType())
                {
                    case 0:
                        if (db.on()) db.println("createNetLink: creating new UnknownNetLink");
                        nl = new UnknownNetLink(network, lm, src, dst, isPipe, topology, topology.getTopoId()); 
                        NetLinkManager.instance().newNetLink(nl);
                        break;
                    case 1:
                    case 2:
                		// The choice depends on the cross-connect capability of both ends: both
                		// capable gives a NetLink, exactly one gives a TerminationNetLink, and
                		// neither gives a NonTerminationNetLink.
                		if (lm.isXcCapable() && lm.isNbrXcCapable())
                    	{
                        	if (db.on()) db.println("createNetLink: creating new NetLink");
                        	// Unlike the two branches below, this NetLink is not handed to
                        	// NetLinkManager.
                        	nl = new NetLink(network, lm, src, dst, isPipe, topology, topology.getTopoId(), isHuman);
                    	}
                    	else if (lm.isXcCapable() || lm.isNbrXcCapable())
                    	{
                        	if (db.on()) db.println("createNetLink: creating new TerminationNetLink");
                        	nl = new TerminationNetLink(network, lm, src, dst, topology, topology.getTopoId()); 
                        	NetLinkManager.instance().newNetLink(nl);
                    	}
                    	else
                    	{
                        	if (db.on()) db.println("createNetLink: creating new SDCC NonTerminationNetLink");
                        	nl = new NonTerminationNetLink(network, lm, src, dst, topology, topology.getTopoId()); 
                        	NetLinkManager.instance().newNetLink(nl);
                    	}
                        break;
                    case 3:
                        if (db.on()) db.println("createNetLink: creating new GCC NonTerminationNetLink");
                        nl = new NonTerminationNetLink(network, lm, src, dst, topology, topology.getTopoId()); 
                        NetLinkManager.instance().newNetLink(nl);
                        break;
                        
                    case 4:
                        if (db.on()) db.println("createNetLink: creating new OscNetLink");
                        // Both boolean arguments are fixed to true, so the caller's isPipe and
                        // isHuman are not used for this link.
                        nl = new OscNetLink(network, lm, src, dst, true, topology, topology.getTopoId(), true);
                        NetLinkManager.instance().newNetLink(nl);
                        break;
                    case 5:
                        if (db.on()) db.println("createNetLink: creating new DwdmNetLink");
                        // Created with both boolean arguments false and not registered with
                        // NetLinkManager.
                        nl = new DwdmNetLink(network, lm, src, dst, false, 
                        		topology, topology.getTopoId(), false);
                        break;
                    default: 
                    	// An unrecognised physical link type leaves nl null, so null is returned.
                    	db.println("createNetLink: physical link type "+lm.physicalLinkType()+" NOT IMPLEMENTED");
                    	break;
                }
                break;
            case 2: 
            case 3:
                    // Link types 2 and 3 always pass false in the isPipe position, whatever the
                    // caller gave, and the link is not registered.
                    nl = new NetLink(network, lm, src, dst, false, topology, topology.getTopoId(), isHuman);
                    break;
            case 6:
            		nl = new VirtualNetLink(network, lm, src, dst, topology, topology.getTopoId());
            		NetLinkManager.instance().newNetLink(nl);
            		break;
            default: 
            	db.println("createNetLink: link type "+lm.linkType()+" NOT IMPLEMENTED");
            	break;
        }
        return nl;
    }

    //TnXc
    public static INetLink createNetLink(Network network, ILinkModel lm, INetElement src, INetElement dst, 
    		Topology topology, LinkedList fromSnktl, LinkedList toSnktl, INetCircuit ckt) 
    {
        INetLink nl = null; 
        // Only link types 2 and 8 produce a link, with fromSnktl, toSnktl and ckt passed on to the
        // constructor. Types 1, 3, 4 and 9 are logged as not supported and any other type as not
        // implemented; both cases return null.
        switch (lm.linkType()) 
        {
        
        	case 2: 
            	nl = new NetLink(network, lm, src, dst, topology, topology.getTopoId(), false, fromSnktl, toSnktl, ckt);
            	break;
            case 8:
            	nl = new OchTrailTunnelNetLink(network, lm, src, dst, topology, 
            			topology.getTopoId(), false, fromSnktl, toSnktl, ckt);
            	break;
            case 1:
            case 3:
            case 4:
            case 9:
               	db.println("createNetLink: NOT SUPPORTED link type "+lm.linkType());
               	break;
            default: 
            	db.println("createNetLink: link type "+lm.linkType()+" NOT IMPLEMENTED");
            	break;
        }
        return nl;
    }

    //TnXc timeslot
    public static INetLink createNetLink(Network network, ILinkModel lm, INetElement src, INetElement dst, 
    		Topology topology, LinkedList fromSnktl, LinkedList toSnktl, boolean isBitTransparent, 
    		boolean tenGFixedStuffed, INetCircuit ckt) 
    {
        INetLink nl = null; 
        // Only link type 7 produces a link here, passing the isBitTransparent and tenGFixedStuffed
        // flags through along with fromSnktl, toSnktl and ckt; every other type yields null.
        switch (lm.linkType()) 
        {
        	case 7:
            	nl = new NetLink(network, lm, src, dst, topology, topology.getTopoId(), false, fromSnktl, toSnktl,
            			isBitTransparent, tenGFixedStuffed, ckt);
            	break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 9:
               	db.println("createNetLink: NOT SUPPORTED link type "+lm.linkType());
               	break;
            default: 
            	db.println("createNetLink: link type "+lm.linkType()+" NOT IMPLEMENTED");
            	break;
        }
        return nl;
    }
    
    // server trail
    public static INetLink createNetLink(Network network, ILinkModel lm, 
    		INetElement src, INetElement dst, Topology topology, 
    		boolean isPipe, ServerTrailPrefs serverTrailPrefs) 
    {
        ServerTrailLink nl = null;
        // Only link type 9 yields a ServerTrailLink built with serverTrailPrefs; any other type is
        // logged and null is returned.
        switch (lm.linkType()) 
        {
            case 9:
            	nl = new ServerTrailLink(network, lm, src, dst, topology, topology.getTopoId(), serverTrailPrefs);
            	break;
            default: 
            	db.println("createServerTrailLink: link type "+lm.linkType()+" NOT IMPLEMENTED");
            	break;
        }
        return nl;
    }
    
}
