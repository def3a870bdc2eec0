/*
 * Lets the user define a new OSPF area range on a node. The inherited fields fill myAreaRange
 * during validation, and applyChangesToModel then checks that range against the node's current DCC
 * area range table before passing it to the LAN config model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfAreaRange;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

public class OspfAreaRangeCreatePane
    extends OspfAreaRangeAttributesPane {

    public OspfAreaRangeCreatePane(INodeModel nodeModel) {
        super("CreatePane", nodeModel);
    }

    public boolean hasSubTabs() {
        return true;
    }

    /**
     * Needs a node model already set, through the constructor or setNodeModel, because
     * getOspfLanConfigModel is called on it directly.
     */
    public void applyChangesToModel() throws Exception {
        OspfLanConfigModel ospfLcm =
            (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
        if (ospfLcm != null) {
            // Get the current area range table
            IOspfAreaRange[] areas = ospfLcm.getDccOspfAreaRanges();
            int numAreas = areas.length;

            // Addresses are turned into IPv4 ints so entries are compared by value rather than by
            // object.
            int myRangeAddr = InetUtil.makeIpV4(myAreaRange.getRangeAddress());
            int myRangeAreaId = InetUtil.makeIpV4(myAreaRange.getRangeAreaId());
            short myMask = myAreaRange.getMaskLength();

            int idx = 0;
            while( idx < numAreas ) {
                int currAddr = InetUtil.makeIpV4(areas[idx].getRangeAddress());
                int currAreaId = InetUtil.makeIpV4(areas[idx].getRangeAreaId());
                short currMask = areas[idx].getMaskLength();
                if ( (currAddr == myRangeAddr) &&
                     (currAreaId == myRangeAreaId) &&
                     (currMask == myMask) ) {
                        String msg =
                            "New Range Address, Range Area ID, and Mask Length\n" +
                            "cannot duplicate an existing table entry.";
                        throw new Exception(msg);
                }
                idx++;
            }

            // Reached only when no existing entry duplicated the new range.
            ospfLcm.setOspfAreaRange(myAreaRange);
        } else {
            // With no config model, nothing is stored and no exception reaches the caller.
            if (db.on())
                db.println("applyChangesToModel: ospfLanConfigModel is null");
        }
    }

    // Class constants.
    private static final SDebug db = new SDebug("OspfAreaRangeCreatePane");

}
