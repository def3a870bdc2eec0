package sellatix.cms.model;

/**
 * The OSPF link state topology.
 */
public interface IOspfLSTopology
{
    /**
     * The whole topology is one array of LSAs.
     */
    public IOspfLSA[] getLsaList();
}
