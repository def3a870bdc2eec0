/*
 * Extends the overhead termination model with an IP tunnel made of source and destination node
 * addresses and a bandwidth percentage, read from and written to the remote termination. A private
 * cached value does the remote get and set of the tunnel. The fields srcIp, dstIp and maxBwPercent
 * keep the last values seen and are refreshed by setAttributes, updateLocal and the getters. init
 * starts the tunnel cache after the parent, and dispose ends it before the parent.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnel;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem;
import sellatix.cms.idl.SonetTopology.sOverheadTermItem;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class OhIpTunnelTermModel extends OhTermModel implements IOhIpTunnelTermModel {
    /**
     * Inside this file this private class hides the top-level OhIpTunnelTerm value class of the
     * same package, so the name here means the cached value.
     */
    private class OhIpTunnelTerm extends CachedValue {
		public OhIpTunnelTerm(NodeModelDelegate nodeModelD, String debugMsg) {
            super(nodeModelD, debugMsg);
        }

        @Override
		protected Object getValue() throws UserException {
            if (OhIpTunnelTermModel.this.db.on()){
                OhIpTunnelTermModel.this.db.finer("Making CORBA call for overhead termination");
            }
            return getOhTerminationRef().getIpTunnel();
        }

        @Override
		protected void setValue(Object param) throws UserException {
            // The parameter must be an Object array with the tunnel at index 0, as setIpTunnelTerm
            // builds it; if the node reports the operation as unsupported, this is only logged.
            Object params[] = (Object[]) param;
            try {
                getOhTerminationRef().setIpTunnel((sOverheadIpTunnel) params[0]);
            }
            catch (xUnsupportedOperation e) {
                if (OhIpTunnelTermModel.this.db.on()) {
                    OhIpTunnelTermModel.this.db.println("Unsupported Operation");
                }
            }
        }
    }

    private OhIpTunnelTerm ohIpTunnelTerm = null;
    private NodeModelDelegate node = null;
    private IIpAddr srcIp = null;
    private IIpAddr dstIp = null;
    private int maxBwPercent = 0;
    private sOverheadIpTunnel tunnel;

    public OhIpTunnelTermModel(NodeModelDelegate nmd,
                               sOverheadIpTunnelItem oTermItem,
                               Connections connTable) {
        // Delegates to the termination constructor, which creates the tunnel cache, before
        // setAttributes writes into it; the reverse order would reach a null cache.
        this(nmd, oTermItem.overheadTerm.termination, connTable);
        setAttributes(oTermItem);
    }

    public OhIpTunnelTermModel(NodeModelDelegate nmd,
                               sOverheadTermItem oTermItem,
                               Connections connTable) {
        // This call resolves to the setAttributes that takes a plain term item, not this class's
        // tunnel-item version, so the tunnel values come from the read in the termination
        // constructor.
        this(nmd, oTermItem.termination, connTable);
        setAttributes(oTermItem);
    }

    public OhIpTunnelTermModel(NodeModelDelegate nmd,
                               OverheadTermination termination,
                               Connections connTable) {
        super(nmd, termination, connTable);
   try {
                // If the node reports the tunnel as unsupported, tunnel stays null, the addresses
                // stay null and the bandwidth stays 0.
                tunnel = termination.getIpTunnel();
            }
        catch (xUnsupportedOperation e) {
                if (db.on()) {
                    db.println(" Unable to obtain tunnel");
                }
            }
        if (tunnel != null){
        	srcIp = IpAddrFactory.getIIpAddr(tunnel.srcNodeIp);
            dstIp = IpAddrFactory.getIIpAddr(tunnel.destNodeIp);
            maxBwPercent = tunnel.maxBwPercent;
        }
        node = nmd;
            ohIpTunnelTerm = new OhIpTunnelTerm(nmd, "OhIpTunnelTermModel.ohTerm");
        }

    @Override
	public void init() {
           super.init();
           ohIpTunnelTerm.init();
    }
    @Override
	protected void updateLocal() {
        super.updateLocal();
        ohIpTunnelTerm.update();
        IOhIpTunnelTerm term = getOhIpTunnelTerm();
        if (term != null) {
            srcIp = term.getSrcNodeIP();
            dstIp = term.getDstNodeIP();
            maxBwPercent = term.getMaxBwPercent();
        }
        if (db.on()) {
            db.println(this.toString());
            
        }

    }

    @Override
    public void dispose() {
            ohIpTunnelTerm.dispose();
        super.dispose();
    }

    /**
     * Calls the inner getValue directly, so the tunnel is fetched from the termination on every
     * call rather than through the cache. It then combines the tunnel with the parent's term to
     * build the model-level tunnel term. A UserException is logged and null is returned.
     */
    public IOhIpTunnelTerm getOhIpTunnelTerm() {
        try {
                sOverheadIpTunnel ipTunnel = (sOverheadIpTunnel) ohIpTunnelTerm.getValue();
                sellatix.cms.idl.SonetMedia.sOverheadTerm ohTerm = OhTermFactory.getOhTerm(super.getOhTerm());
                return OhTermFactory.getIOhIpTunnelTerm(ohTerm, ipTunnel, node);
        }
        catch (UserException e) {
                db.severe("OhTermModel: user exception in getOhTerm");
                if (db.on())
                    SDebug.printStackTrace(e);
                return null;
        }
    }

    /**
     * Converts the model-level term into the remote tunnel form and wraps it in a one-element
     * array for the inner setValue.
     */
    public void setIpTunnelTerm(IOhIpTunnelTerm ohTerm) {
        try {
                sOverheadIpTunnel ipTunnel = OhTermFactory.getOhIpTunnel(ohTerm);
                if (db.on()){
                    db.println("tunnel: " + ipTunnel.maxBwPercent);
            }
                Object param[] = {ipTunnel};
            ohIpTunnelTerm.set(param);
        }
      catch (UserException e) {
                db.severe("OhTermModel: user exception in setOhTerm");
                if (db.on())
                    SDebug.printStackTrace(e);
        }
    }

    /**
     * Seeds the parent's index, circuit id and term caches and the tunnel cache from the list
     * item, then copies the tunnel fields; the bandwidth is cast to int.
     */
    public void setAttributes(sOverheadIpTunnelItem item) {
        sOverheadTermItem oTermItem = item.overheadTerm;
        super.objIndex.setValueExternally(new Integer(oTermItem.objIndex));
        super.circuitId.setValueExternally(oTermItem.circuitId);
        super.ohTerm.setValueExternally(oTermItem);
        ohIpTunnelTerm.setValueExternally(item.ipTunnel);
        srcIp = IpAddrFactory.getIIpAddr(item.ipTunnel.srcNodeIp);
        dstIp = IpAddrFactory.getIIpAddr(item.ipTunnel.destNodeIp);
        maxBwPercent = (int) item.ipTunnel.maxBwPercent;
    }
    
    @Override
	public boolean usedChannel(int pIndex, OhChannelType chType) {
        // A channel counts as used only when both the channel type index and the optical port
        // index match.
        return getChannelType() == chType.getIndex()&&
               getOpticalPortIndex() == pIndex;
    }

    @Override
	protected void printString(SDebug dbg) {
        dbg.fine("OhTerm : " + getOhIpTunnelTerm());
        dbg.fine("Circuit Name " + getName());
        dbg.fine("Observers are :");
        printObservers();
    }
    /**
     * The description is cached once built, unless the tunnel read fails. If the object is gone on the node, "DELETED" is
     * returned and nothing is cached.
     */
    @Override
    public String toString() {
       try {
                if (description==null) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("Overhead IP TunnelTermination: ");
                    sb.append("NodeId=");
                    sb.append(Integer.toHexString(getNodeModel().getNodeId()));
                    sb.append(" OhTerm=");
                    sb.append(getOhTerm());
                    sb.append(" OhIpTunnelTerm=");
                    IOhIpTunnelTerm term = getOhIpTunnelTerm();
                    sb.append(term);
                    sb.append(" CircuitName=");
                    sb.append(getName());
                    sb.append("Source IP= ");
                    sb.append(term == null ? null : term.getSrcNodeIP());
                    sb.append("Dest IP= ");
                    sb.append(term == null ? null : term.getDstNodeIP());
                    if (term == null) {
                        return sb.toString();
                    }
                    description = sb.toString();
                }

                return description;
        }
            catch(CmsObjectNotExistException e) {
            if (db.on())
                SDebug.printStackTrace(e);
            return "DELETED";
        }
    }
    @Override
    public boolean equals(Object obj) {
        // Equality is by node model and index only; the tunnel settings play no part.
        if (!(obj instanceof OhIpTunnelTermModel))
        return false;

        OhIpTunnelTermModel that = (OhIpTunnelTermModel) obj;
        return getNodeModel().equals(that.getNodeModel()) &&
                         getIndex() == that.getIndex();
    }

	/**
	 * Each of these three getters reads the tunnel again and overwrites the matching field before
	 * returning it.
	 */
	public IIpAddr getSrcIp() {
		srcIp = getOhIpTunnelTerm().getSrcNodeIP();
		return srcIp;
	}

	public IIpAddr getDstIp() {
	    dstIp = getOhIpTunnelTerm().getDstNodeIP();
		return dstIp;
	}

	public int getMaxBwPercent() {
		maxBwPercent = getOhIpTunnelTerm().getMaxBwPercent();
		return maxBwPercent;
	}

}
