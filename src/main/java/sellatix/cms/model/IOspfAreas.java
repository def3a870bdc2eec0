package sellatix.cms.model;

/**
 * The OSPF areas of a node.
 */
public interface IOspfAreas
{
    /**
     * Areas come back as plain ints, the form areaTopology takes.
     */
    public int[] getOspfAreaList();
}
