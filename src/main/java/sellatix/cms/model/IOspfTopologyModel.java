/*
 * The OSPF view of a node: the full topology, the topology of one area, the area list and the
 * virtual links. getAdv looks up a neighbour's advertisement in an area, or throws NoSuchAdv.
 */
package sellatix.cms.model;

/**
 * The OSPF topology a node sees.
 */
public interface IOspfTopologyModel extends IModel
{
    public IOspfLSTopology areaTopology(int areaNum);
    public IOspfAdv getAdv(IIpAddr neighbor, int areaNum) throws NoSuchAdv;
    public IOspfAreas getOspfAreas();
    public IOspfLSA getOspfVlinks();
    public IOspfLSTopology getTopology();
    public void init();
}
