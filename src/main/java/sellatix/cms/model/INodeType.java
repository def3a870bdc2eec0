package sellatix.cms.model;

/**
 * The type of a node and its optical type.
 */
public interface INodeType
{
    /** Names of the node types, indexed by INodeModel.getNodeType(); 3 is what a node without optical channel provisioning reports. */
    public static final String[] NODE_TYPES = { "DWDM", "TDM", "Hybrid", "Unknown" };
    /** Names of the optical node types, indexed by INodeModel.getNodeOpticalType() (the eNodeOpticalType values). */
    public static final String[] NODE_OPT_TYPES = { "Unknown", "Terminal", "Hub", "Active Line Site", "OADM",
        "Terminal Hub East", "Terminal Hub West", "Terminal OADM East", "Terminal OADM West",
        "Active TDM Hybrid Site", "Passive Line Site", "OSC Regeneration Site", "ROADM" };
}
