package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.TreeMap;

/**
 * SONET_DCC and SDH_DCC share the same text, so the two cannot be told apart by name; getLinkType
 * picks between them by terminology.
 */
public class LinkClass {	    // This is link class NOT link type; here DCC is TDM specific
    public static final String SONET_DCC = "DCC";
    public static final String SDH_DCC = "DCC";
    public static final String GCC = "GCC";
    public static final String OTS = "OTS";
    public static final String PPC = "PPC";
    public static final String ST = "Server Trail";

    public static String getLinkClass(Object o) {
        if(o instanceof INetLink) {
            INetLink nlink = (INetLink)o;
            int linkType = nlink.getLinkModel().physicalLinkType();
            if(linkType == 5) {
                return OTS;
            } else if(linkType == 3) {
                // Distinguish DCC-terminated links from GCC links
                IEntityModel endEnt = ((LinkModel)nlink.getLinkModel()).getEndEntityModel(true);
                if(endEnt instanceof IDwdmPortModel) {
                    try {
                        boolean isSRLink = ((IDwdmPortModel)endEnt).isSonetDccTermination();
                        String type = null;
                        if(isSRLink) type = SONET_DCC;
                        else type = GCC;
                        return type;
                    } catch(AbstractCmsObjectNotExistException ex) {
                        SDebug.root.warning("Cannot manage Link Class for "+endEnt);
                        SDebug.printStackTrace(ex);
                    }
                }

                if(nlink.isSdccLink()) {
                    return SONET_DCC;
                }

                return GCC;
            } else if(linkType == 6){
                return PPC;
            } else if(linkType == 12){
                return ST;
            } else if(linkType == 1){
                return SONET_DCC;
            } else if(linkType == 2){
                return SDH_DCC;
            }
        }
        // Also returned for non-INetLink input and for unlisted link types.
        return null;
    }


    // Maps a link class name to its physical link type; -1 if the name is unknown
    public static int getLinkType(String linkClass, TDMTerminology terminology) {
        if(linkClass.equals(OTS)) return 5;
        else if(linkClass.equals(GCC)) return 3;
        else if(linkClass.equals(PPC)) return 6;
        else if(linkClass.equals(ST)) return 12;
        else if(linkClass.equals(SONET_DCC)) {
            if(terminology instanceof SONETTDMTerminology) return 1;
            else return 2;
        }

        return -1;
    }


    // Get a full list of link classes that this application can deal with
    // May be filtered by network view scope (DWDM, TDM or All)
    public static TreeMap getLinkClasses(String networkViewScope, TDMTerminology terminology) {
        TreeMap map = new TreeMap();
        // For scope "All", PPC is put twice with the same value, so the map holds it once. An
        // unknown scope gives an empty map.
        if(networkViewScope.equals("TDM") || networkViewScope.equals("All")) {
            if(terminology instanceof SONETTDMTerminology) map.put(SONET_DCC, new Integer(1));
            else map.put(SDH_DCC, new Integer(2));
            map.put(PPC, new Integer(6));
            map.put(ST, new Integer(12));
        }

        // DWDM link classes are not included for network view scope "TDM"
        if(networkViewScope.equals("DWDM") || networkViewScope.equals("All")) {
            map.put(GCC, new Integer(3));
            map.put(OTS, new Integer(5));
            map.put(PPC, new Integer(6));
        }

        return map;
    }
}
