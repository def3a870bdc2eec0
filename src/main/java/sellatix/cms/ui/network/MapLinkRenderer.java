package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CoreNodeModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoServerTrailModel;
import sellatix.cms.model.IDwdmModuleModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.LinkPhysicalType;
import sellatix.cms.model.LoServerTrailModel;
import sellatix.cms.model.ServerTrailModel;
import sellatix.cms.model.ServerTrailsDirector;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.NonRoutableNetLink;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.HoLoHelper;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.ServerTrailUtil;

import java.util.List;

/** Handles auto-generation of map link text 
 */
public class MapLinkRenderer
{
    private static final SDebug db = new SDebug("MapLinkRenderer");

    /** Returns the text to draw using in a link rectangle. 
     */
    static public String getLinkLabel(INetLink link)
    {
        // Label is "<name> (<protection label>)", with the endpoint name pair first and protection
        // details in parentheses.
        return getLinkName(link) + " (" +getProtectionTypeLabel(link) + ")";
    }
    
    /** Returns the text to draw using in a link rectangle. 
     */
    static public String getProtectionTypeLabel(INetLink link)
    {
        ILinkModel linkModel = link.getLinkModel();

        StringBuffer b = new StringBuffer();

        INetLink reverseLink = link.getReverseLink();

        // In the case that the reverse link has a different physical size,
        // show this as being unknown so as not to scare the user.
        if (reverseLink != null && link.getPhysicalSize() != reverseLink.getPhysicalSize()) {
            b.append("Unknown");
            return b.toString();            
        }

        // "$SERVER_TRAIL_ID" $PROTECTION_NAME $LINK_TYPE $LINK_CLASS, Ring ID=$RING_ID
        if (link.isServerTrail()) {
            b.append( "\"" + link.getServerTrailIdString()+"\" " );
        }

        // The protection string comes before the link type, so a protected OC-n link reads like
        // "1+1 OC48" in that order.
        b.append( getProtectionTypeString(link) +
                  " " +
                  getLinkTypeString(link, linkModel) );

        String grouping = LinkClass.getLinkClass(link);

        if (grouping != null) {
            b.append(" " + grouping);
        }

        String theRing = getRingIDString(linkModel);
        // An empty ring string means the link is neither BLSR-like nor PCA, so the ", Ring ID="
        // suffix is left off entirely.
        if (theRing.length() > 0) {
            b.append(", Ring ID=" + theRing);
        }
        
        return b.toString();
    }

    /** Used by getProtectionTypeLabel(). Returns the (ring) id string. Takes into 
     * account the two switch types that use this, BLSR and PCA. 
     * @param linkModel used to get protection type an check if id is 
     *  meaningful.
     * @return  string "" or the contents of the "ringID" property.
     */
    static public String getRingIDString(ILinkModel linkModel) {
        StringBuffer b = new StringBuffer();
        // Only LinkModel carries blsrRingName(), so other ILinkModel implementations always give
        // "" even for ring protection types.
        if (linkModel != null &&
            linkModel instanceof LinkModel &&
            (linkModel.protectionType() == 0  ||
             linkModel.protectionType() == 4 ||
             linkModel.isPca())) {
            b.append(((LinkModel)linkModel).blsrRingName());
        }
        return b.toString();
    }
    
    /** Decides how to render the wavelength of an endpoint based
     * on whether or not the endpoint is a dwdm module or a port
     */
    protected static String getWavelength(IEntityModel endpointModel) {
        String result = null;
        // Any endpoint whose module is not a DWDM module yields null, which callers treat the same
        // as an empty wavelength.
        if (endpointModel.getModuleModel() instanceof IDwdmModuleModel) {
            // inner object (interface) is used to only cast once
            IDwdmModuleModel dwdmMod = (IDwdmModuleModel)endpointModel.getModuleModel();
            try{
                result = dwdmMod.getWavelengthAsString();
                if (result != null) {
                    result += "nm";
                    if (db.on) {
                        db.println("Dwdm Wavelength = " + result);
                    }
                }
            }
            catch (AbstractMethodError e) {
                if (db.on) {
                    db.println("getWavelengthAsString not supported" );
                }
            }
        }
        return result;
    }

    /** Returns the name to draw using in a link.
     */
    static public String getLinkName( INetLink link )
    {
        String srcPort = null;
        String dstPort = null;
        ILinkModel linkModel = link.getLinkModel();
        ServerTrailModel serverTrailModel = null;

        // A core node endpoint is named by the node alone, with no slot or port.
        if(linkModel.src() instanceof CoreNodeModel) {
            srcPort = linkModel.src().getName();
        } 
        else if( link.isServerTrail() ) {
            ServerTrailsDirector trailInstance = ServerTrailsDirector.instance();
            serverTrailModel = trailInstance.getTrailModelById( link.getServerTrailId() );
            if( serverTrailModel instanceof HoServerTrailModel ) {
                srcPort = ServerTrailUtil.getEndpointString( ((HoServerTrailModel)serverTrailModel).getSrcTrailStart() );
            } else {
                // Any trail model that is not HO is cast to LO here, so a third ServerTrailModel
                // subtype or a null lookup would fail with a cast or null exception.
                srcPort = ServerTrailUtil.getEndpointString( ((LoServerTrailModel)serverTrailModel).getSrcTrailStart() );
            }
        }
        else if(!linkModel.isVirtual() && linkModel.src() != null) {
            srcPort = getEntityString(linkModel.src(), linkModel.srcEntityIndex());

            if( link.getSrcHo() != null )
                srcPort += "/" + HoLoHelper.getDisplay( link.getSrcHo(), true );
        }
        else {
            // Virtual links, or links without a source model, borrow the far end of the reverse
            // link; findReverseLink() must then return a link, or the next line throws.
            INetLink reverse = Network.instance().findReverseLink( link );
            ILinkModel revModel = reverse.getLinkModel();
            db.fine( "getLineName(" +link + ") -> "+
                "reverse is " +reverse+ 
                " revModel is " +revModel);
            srcPort = getEntityString(revModel.dst(), revModel.dstEntityIndex());
        }

        // "unknown" is the sentinel from getEntityString() when the entity table has no entry, so
        // the name is rebuilt from the net link's own slot and port numbers.
        if( srcPort.equals( "unknown" ) )  // let the user know
            srcPort = link.getSrc().getName() + "/s" + link.getSrcSlotNumber() + "/p" + PortHelper.getConcatenatedString(link.getSrcPortNumber());

        if(linkModel.dst() instanceof CoreNodeModel) {
            dstPort = linkModel.dst().getName();
        }
        else if( link.isServerTrail() ) {
            // Reuses the trail model looked up for the source side, or looks it up here when the
            // source is a core node.
            if( serverTrailModel == null )
                serverTrailModel = ServerTrailsDirector.instance().getTrailModelById( link.getServerTrailId() );
            if( serverTrailModel instanceof HoServerTrailModel ) {
                dstPort = ServerTrailUtil.getEndpointString( ((HoServerTrailModel)serverTrailModel).getDstTrailStart() );
            } else {
                dstPort = ServerTrailUtil.getEndpointString( ((LoServerTrailModel)serverTrailModel).getDstTrailStart() );
            }
        }
        else if( !linkModel.isVirtual() && linkModel.dst()!= null )  {
            dstPort = getEntityString(linkModel.dst(), linkModel.dstEntityIndex());

            if( link.getDstHo() != null )
                dstPort += "/" + HoLoHelper.getDisplay( link.getDstHo(), true );
        }
        else {
            INetLink reverse = Network.instance().findReverseLink( link );
            ILinkModel revModel = reverse.getLinkModel();
            db.fine( "getLineName(" +link + ") -> "+
                "reverse is " +reverse+ 
                " revModel is " +revModel);
            dstPort = getEntityString(revModel.src(), revModel.srcEntityIndex());
        }

        if( dstPort.equals( "unknown" ) )  // let the user know
            dstPort = link.getDst().getName() + "/s" + link.getDstSlotNumber() + "/p" + PortHelper.getConcatenatedString(link.getDstPortNumber());

        // Get the Wavelength and add it as (nm) to name 
        if (link instanceof NonRoutableNetLink) {
            NonRoutableNetLink nrLink = (NonRoutableNetLink)link; 
            if (nrLink.isSrcDwdmPort()) {
                IEntityModel endpointModel = getEntity(linkModel.src(), linkModel.srcEntityIndex());
                if (endpointModel != null) {
                    String wavelength = getWavelength(endpointModel);
                    if ((wavelength != null) && (wavelength.length() > 0)) {
                        srcPort += ", " + wavelength;
                    }
                }
            }
            if (nrLink.isDstDwdmPort()) {
                IEntityModel endpointModel = getEntity(linkModel.dst(), linkModel.dstEntityIndex());
                if (endpointModel != null) {
                    String wavelength = getWavelength(endpointModel);
                    if ((wavelength != null) && (wavelength.length() > 0)) {
                        dstPort += ", " + wavelength;
                    }
                }
            }
        }


        // Ordering the two ends lexically makes a link and its reverse produce the same name, e.g.
        // "B/s1/p1" and "A/s2/p1" both give "A/s2/p1 - B/s1/p1".
        if( srcPort.compareTo( dstPort ) < 0 )
            return srcPort +" - "+ dstPort;
        else
            return dstPort +" - "+ srcPort;
    }

    /** Returns the hard written string representing the 
     *  link type. 
     * @param link implicit parameter used as backup when needing 
     *  (e.g.) nested data that cannot be got from linkModel.
     */
    static public String getLinkTypeString( INetLink link,
                ILinkModel linkModel)
            {
        // Unlisted link types fall through to "??" rather than throwing.
        switch( linkModel.linkType() )
        {
            case 1:
                return getPhysicalLinkString( link, linkModel);
            case 2:
                String netckt = "";
                INetElement src = Network.instance().findNetElem( linkModel.src().getNodeId() );
                INetElement dst = Network.instance().findNetElem( linkModel.dst().getNodeId() );
                if( src != null && dst != null ){

                    java.util.List netckts = NetCircuitManager.instance().findLoTunnels( src, dst, true );
                    for(java.util.Iterator it1 = netckts.iterator(); it1.hasNext(); ) {
                        INetCircuit _netckt = (INetCircuit) it1.next();
                        ILinkModel lotLnkModel = _netckt.getLotLink().getLinkModel();
                        // linkspecs returned from nc mgr can be the wrong way round
                        // from src to dst. Check and if needed pick up the correct one
                        if( lotLnkModel.src() == linkModel.dst() && 
                            lotLnkModel.dst() == linkModel.src() ) {
                            lotLnkModel = _netckt.getReverseLotLink().getLinkModel();
                        }
                        // So the match is very weak, but usually holds true in real applications.
                        if( lotLnkModel.dstEntityIndex() == linkModel.dstEntityIndex() &&
                            lotLnkModel.dstHo() == linkModel.dstHo() &&
                            lotLnkModel.srcEntityIndex() == linkModel.srcEntityIndex() &&
                            lotLnkModel.srcHo() == linkModel.srcHo() &&
                            lotLnkModel.linkType() == linkModel.linkType() &&
                            lotLnkModel.protectionType() == linkModel.protectionType() ) {
                            netckt = " - "+_netckt.getCircuitName();
                        }
                    }
                }
                return "LO Tunnel" + netckt;
            case 7:
                String lap = "";
                src = Network.instance().findNetElem( linkModel.src().getNodeId() );
                dst = Network.instance().findNetElem( linkModel.dst().getNodeId() );
                if( src != null && dst != null ){

                    // Same lookup as the LO tunnel case, but with false as the last argument, and
                    // matching against the LAP links.
                    java.util.List netckts = NetCircuitManager.instance().findLoTunnels( src, dst, false );
                    for(java.util.Iterator it1 = netckts.iterator(); it1.hasNext(); ) {
                        INetCircuit _netckt = (INetCircuit) it1.next();
                        ILinkModel lapLnkModel = _netckt.getLapLink().getLinkModel();
                        // linkspecs returned from nc mgr can be the wrong way round
                        // from src to dst. Check and if needed pick up the correct one
                        if( lapLnkModel.src() == linkModel.dst() && 
                            lapLnkModel.dst() == linkModel.src() ) {
                            lapLnkModel = _netckt.getReverseLapLink().getLinkModel();
                        }
                        // So the match is very weak, but usually holds true in real applications.
                        if( lapLnkModel.dstEntityIndex() == linkModel.dstEntityIndex() &&
                            lapLnkModel.dstHo() == linkModel.dstHo() &&
                            lapLnkModel.srcEntityIndex() == linkModel.srcEntityIndex() &&
                            lapLnkModel.srcHo() == linkModel.srcHo() &&
                            lapLnkModel.linkType() == linkModel.linkType() &&
                            lapLnkModel.protectionType() == linkModel.protectionType() ) {
                            lap = " - "+_netckt.getCircuitName();
                        }
                    }
                }
                return "LAP"+lap;
            case 9:
                return link.getServerTrailCktSizeString();
            case 4:
                return getPhysicalLinkString( link, linkModel)+" Core Network Link";
            case 6:
                return getPhysicalLinkString( link, linkModel);
        }

        return "??";
    }

    /** Returns the hard written string representing the 
     *  physical link type. 
     * @param link implicit parameter used as backup when needing 
     *  (e.g.) nested data that cannot be got from linkModel.
     */
    static public String getPhysicalLinkString( INetLink link,
                ILinkModel linkModel )
            {
        LinkPhysicalType linkPhysicalType = LinkPhysicalType.getLinkPhysicalType(linkModel.physicalType());
        // Framing is taken from the source node only and decides between SONET and SDH wording.
        FramingType type = FramingType.getFramingType(linkModel.src().getFramingType());
        return linkPhysicalType.getDisplayString(type.isSonet());
    }

    /** Returns the display string for the protection type of the 
     *  link; a protection type that differs from the reverse link's
     *  is shown as unprotected.
     */
    static public String getProtectionTypeString(INetLink link)  {
        String ringTerms = link.getLinkModel().src().getTDMTerminology().getRingTerms(1);
        int ptype  = link.getProtectionType();  // from Protection TDM Client interface

        // Only for 2F, 4F and 1+1 types, a mismatch with the reverse link's protection type is
        // forced to 3, which falls to the default and shows "Unprotected".
        if (  ptype == 0 ||
              ptype == 4  ||
              ptype == 1 ) 
        {
            INetLink reverseLink = link.getReverseLink();
            if( reverseLink != null  && link.getProtectionType() != reverseLink.getProtectionType() ) {
                ptype = 3;
            }
        }

        switch( ptype )
        {
            case 2:
            case 10:
                return "Protected";
            case 13:
                return "PCA";
            case 11:
                return ringTerms;
            case 4:
                return "4F " + ringTerms;
            case 6:
                return "4F-PCA";
            case 0:
                return "2F " + ringTerms;
            case 5:
                return "2F-PCA";
            case 1:
                return "1+1";
            case 7:
                // A Y-cable pair on DWDM ports is shown as a splitter.
                if( link instanceof NonRoutableNetLink )
                {
                    NonRoutableNetLink nrlink = (NonRoutableNetLink)link;
                    if( nrlink.isSrcDwdmPort() || nrlink.isDstDwdmPort() ) {
                        return "Splitter";
                    }
                }
                return "Y-Cable";
            case 8:  // dwdm splitter prot
                return "Splitter"; 
            case 15:
                return "Unknown";
            default:
                return "Unprotected";
        }
    }

    /** Returns the string representation of the ospf area ID associated
     * with the link. */
    static public String getOspfAreaIdString(INetLink link) {
        String ospfAreaIdStr = ""; 
        if( link != null ) {
            String ospfAreaStr = InetUtil.makeDottedString((int)link.getOspfAreaId());
            // Compares references, not contents; only a returned "" literal is treated as an empty
            // area.
            if( ospfAreaStr != "" ) {
                ospfAreaIdStr = "OSPF Area Id: " + ospfAreaStr;
            }
        }
        return ospfAreaIdStr;
    }



    /**
     *  Returns a string in this format:
     *  node[/shelfXX]/sXX/pYY
     */
    static public String getEntityString(INodeModel node, int entityIndex) {
        IEntityModel entity = getEntity(node, entityIndex);

        if (entity == null) {
            // Callers compare against this exact string to fall back to slot/port numbers from the
            // net link.
            return "unknown";
        }
        else {
            StringBuffer b = new StringBuffer(32);

            b.append(node.getName());


            // The shelf part is added only when the node both supports and is configured for
            // multishelf, e.g. "N1/shelf2/s5/p1" versus "N1/s5/p1".
            if(Feature.provides(node, Feature.MULTISHELF) && node.isMultishelf()) {
                b.append("/shelf");
                b.append(entity.getShelfId());
            }

            b.append("/s");
            b.append(entity.getSlot());
            b.append("/p");
            if(entity instanceof IPortModel)
                b.append(PortHelper.getPortNumString((IPortModel)entity));
            else
                b.append(entity.getPositionInParent());

            return b.toString();
        }
    }

    /** Get entity with exception conversion. Null is returned if 
     * entity model cannot be found. */
    static public IEntityModel getEntity( INodeModel node, int index ) {
        IEntityModel entity = null;
        try {            
            entity = node.getEntityTable().getEntityModelByIndex( index );
        } catch(NullPointerException npe) {
            db.finest( "NPE in getEntity(), node="+node +
                ", index= "+index+ " " + npe);
        } catch(AbstractCmsNoSuchEntityException enf) {
            db.finest( "AbstractCmsNoSuchEntityEx in getEntity(), node="+node +
                ", index= "+index+ " " + enf);
        }
        return entity;
    }

}
