package sellatix.cms.model;

/**
 * The OSPF settings of the LAN port of a node.
 */
public interface IOspfLanConfig
{
}
