package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

/**
 * Edit a single GRE Tunnel
 *
 * @see sellatix.cms.model.OsiModel#createGreTunnel
 * @see sellatix.cms.model.OsiModel#removeGreTunnel
 * @see GreTunnelAttributesPane
 */

public class GreTunnelEditPane extends GreTunnelAttributesPane
{
    //------------------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------------------

    /** Public call only instantiator.
        @param name description string */
    public GreTunnelEditPane (String name) { super(name,null); }

    //------------------------------------------------------------------------------------------
    // Methods
    //------------------------------------------------------------------------------------------

    /** Compare two sGreTunnel's, a simple == won't work.
        @param t1 first tunnel entry
        @param t2 second tunnel entry
        @return true if tunnels are the same
    */
    private boolean isSameTunnel(sGreTunnel t1,sGreTunnel t2)
    {   /* Address compare */
        // Addresses and masks are compared as dotted strings because the entries are IDL structs
        // without value equality.
        if (!InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(t1.ip.address)).equals(
                InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(t2.ip.address)))) return false;
        /* Mask compare */
        if (!InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(t1.ip.mask)).equals(
                InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(t2.ip.mask)))) return false;
        /* Metric compare */
        if (t1.ospfMetric != t2.ospfMetric) return false;
        /* NSAP compare */
        if (!OsiHelper.getNsapString(t1.nsap).equals(OsiHelper.getNsapString(t2.nsap)))
            return false;
        return true;
    }

    /** Apply changes to GRE Tunnel passed in to the OsiModel. */
    public void applyChangesToModel() throws Exception
    {   /* The edit is done by removing the selected tunnel and creating the new one. */
        if (db.on()) db.println("applyChangesToModel: start");
        sGreTunnel oldTun = getSelectedEntry(),newTun=getNewEntry();
        // Returns before any remove or create, so pressing OK with nothing changed sends nothing
        // to the node.
        if (isSameTunnel(oldTun,newTun)) return; // no change, no apply
        /* See if new tunnel we're changing to already exists */
        if (osiModel.hasGreTunnel(newTun.ip.address,newTun.ip.mask,newTun.nsap,newTun.ospfMetric))
           throw new Exception("Changing to an existing IP Over CLNS Tunnel not allowed.");
        // Records whether the old tunnel is already gone, so a failed create restores it only when
        // it was really removed.
        boolean deleted = false;
        try {
            // The remove runs before the create, so briefly neither tunnel exists; this order lets
            // the new tunnel reuse the old one's fields.
            osiModel.removeGreTunnel(oldTun.ip.address,oldTun.ip.mask,oldTun.nsap);
            deleted = true;
            osiModel.createGreTunnel(newTun.ip.address,newTun.ip.mask,newTun.nsap,newTun.ospfMetric);
        }
        catch (Exception ex) {
            // if was able to delete, restore original tunnel
            if (deleted) {
                if (db.on()) db.println("new GRE tunnel creation failed, restore old one");
                // If this restore also throws, that exception replaces the original one and the
                // old tunnel stays removed.
                osiModel.createGreTunnel(oldTun.ip.address,oldTun.ip.mask,oldTun.nsap,
                                        oldTun.ospfMetric);
            }
            // Rethrows so that the dialog shows the matching error and stays open.
            throw ex;
        }
        if (db.on()) db.println("applyChangesToModel: finish");
    }

    //------------------------------------------------------------------------------------------
    // private variables
    //------------------------------------------------------------------------------------------

    private static SDebug db = new SDebug("GreTunnelEditPane");
}
