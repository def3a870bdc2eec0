/*
 * Answers which entities of a node are free for OCHNC and OCHCC optical circuits, each query
 * returning an int array. Every query that takes a wavelength may throw AlreadyInUse.
 */
package sellatix.cms.model;

/**
 * The optical topology of a node: the entities available for optical circuits.
 */
public interface INodeOpticsTopologyModel
{
    public int[] getAvailAddEntitiesForOchnc();
    public int[] getAvailEntitiesForOchcc(int wavelength, int equipType) throws AlreadyInUse;
    /**
     * Also throws WrongPathType for an unsuitable pathType.
     */
    public int[] getAvailEntitiesForOchnc(int wavelength, int pathType) throws AlreadyInUse, WrongPathType;
    public int[] getAvailOchccPorts();
    public int[] getAvailOchncPathEntities(int wavelength, int index) throws AlreadyInUse, NoSuchEquipment;
    public int[] getOchTrailTrunkPort(int slot) throws NoSuchEquipment;
    public int[] getOchncLineReverseEntitiesPair(int wavelength, int index) throws AlreadyInUse, NoSuchEquipment, WrongPathType;
}
