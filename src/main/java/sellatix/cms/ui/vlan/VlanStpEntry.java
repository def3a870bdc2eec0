package sellatix.cms.ui.vlan;

import sellatix.cms.model.IVlanModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;

/**
 * Either a circuit row, with a name, or a port row, with slot and port array and no name.
 */
public class VlanStpEntry implements Comparable {
    
    /**
     * True/False is this is part of circuit creation/edition
     */
    private boolean selected;
    
    /**
     * Port type
     */
    private String type;

    /**
     * Name of the entry (if applicable)
     */
    private String name = null;
    
    /**
     * Slot/port (if applicable)
     */
    private int slot;
    private int[] port;
    
    /**
     * SPT id (0 if not enabled)
     */
    private int stpId;
    
    /**
     * List of vlans defined for this entry
     */
    private IVlanModel[] vlans;
    
    /**
     * String describing the vlanList in a pretty manner
     */
    private String vlanList = null;
    
    /**
     * Circuit row: slot stays 0 and port stays null.
     */
    public VlanStpEntry(String type, String name, int stpId, IVlanModel[] vlans) {
        this.type = type;
        this.stpId = stpId;
        this.name = name;
        this.vlans = vlans;
    }
    
    public VlanStpEntry(String type, int slot, int[] port, int stpId, IVlanModel[] vlans) {
        this.type = type;
        this.stpId = stpId;
        this.slot = slot;
        this.port = port;
        this.vlans = vlans;
    }
    
    public String getType() {
        return type;
    }
    
    /**
     * @return Name of the entry (for Ethernet node-drop circuits
     * @see sellatix.cms.ncp.EtherNodeDropCircuitEnd
     */
    public String getName() {
        return name;
    }

    /**
     * @return Slot (if applicable)
     */
    public int getSlot() {
        return slot;
    }

    /**
     * @return Port # (if appliable)
     */
    public int[] getPort() {
        return port;
    }

    /**
     * @return STP id (or 0 if spanning tree not enabled for this entry)
     */
    public int getStpId() {
        return stpId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    /**
     * @return VlanModel applicable for this entry (empty array if 
     * entry has no Vlan or VLAN has not been enabled)
     */
    public IVlanModel[] getVlans() {
        return vlans;
    }
    
    /**
     * Named entries sort before unnamed ones. Unnamed entries order by slot, then by port array
     * through ComparisonUtil.
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof VlanStpEntry)) {
            return -1;
        }
     
        VlanStpEntry entry = (VlanStpEntry)obj;

        if (name == null) {
            if (entry.getName() != null)
                return 1;
            
            // port compare: by slot then by port...
            if (slot < entry.getSlot())
                return -1;
            if (slot > entry.getSlot())
                return 1;
            
            return ComparisonUtil.compare(port, entry.getPort());
        } 
        if (entry.getName() == null)
            return -1;
        return name.compareTo(entry.getName());
    }
    
    public String getVlanList() {
        // Built once and cached; later changes to the vlans array are not reflected.
        if (vlanList == null) {
            StringBuffer sb = new StringBuffer();

            int i = 0;
            IVlanModel untag = null;
            // For port rows the first vlan is the untagged one and is not listed, so the untag
            // marker below never fires; for circuit rows every vlan is listed. A port row with an
            // empty vlans array yields an empty list.
            if (name == null && vlans.length > 0) {
                i=1;
                untag = vlans[0];
            } 
            for(; i<vlans.length; i++) {
                String tmpStr = "";
                if (untag == vlans[i])
                    tmpStr = ",untag";
                // Example: a vlan named data with id 10 appends "data(10) ".
                sb.append(vlans[i].getName() + "(" + vlans[i].getId() + tmpStr + ") ");
            }
            vlanList = sb.toString();
        }
        return vlanList;
    }

    public String toString() {
        if (name != null)
            return name;
        // Example: slot 3, port {2} reads "slot#3/port#" followed by the port text from
        // PortHelper.
        return "slot#" + slot + "/port#" + PortHelper.getConcatenatedString(port);
    }
}
