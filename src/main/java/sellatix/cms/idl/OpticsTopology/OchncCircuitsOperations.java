package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;

/**
 * Operations on optical channel network connections (OCHNC) and OCH trails, implemented by the
 * servant and exposed through the stub. Ports and entities are passed as int identifiers.
 */
public interface OchncCircuitsOperations
{
    /**
     * Checks whether a path can be calculated for an ochnc.
     *
     * @throws
     *     xFeatureUnsupported
     *
     * @param pathDef describes path
     */
    boolean  getOchncPathAvailability(sOchncDef pathDef)
            throws xFeatureUnsupported;

    /**
     * Throws xFeatureUnsupported when the node does not support OCHNC path calculation.
     */
    int getEntityForOchncPath(sOchncDef ochncCircuitDef)
            throws xFeatureUnsupported;

    /**
     * Returns port identifiers as an int array. It declares no exceptions, so an empty array is
     * the only way to report no ports.
     */
    int[] getClientPorts();

    /**
     * Return OCHTrail trunk ports of a device for a client port.
     *
     * @throws
     *     xNoSuchEquipment
     *
     * @param port OCHTrail client port
     * @return Possible trunk ports
     */
    int[] getOchTrailTrunkPort(int port)
            throws xNoSuchEquipment;

    /**
     * Get all available ports for OChnc.
     *
     * @throws
     *     xWrongPathType,
     *     xAlreadyInUse
     *
     * @param wavelength for comunication
     * @param pathType path type
     * @return List of OCHNC valid entities for source port
     */
    int[] getAvailEntitiesForOchnc(eWavelength wavelength, eOchncPathType pathType)
            throws xAlreadyInUse,
            xWrongPathType;

    /**
     * Get all available ports for OChTrail.
     *
     * @throws
     *     xAlreadyInUse
     *
     * @param wavelength to check for entities
     * @param eqType type of equipment
     * @return entities
     */
    int[] getAvailEntitiesForOchTrail(eWavelength wavelength, eEqType eqType)
            throws xAlreadyInUse;

    /**
     * Get all ports that have add wavelengths.
     *
     * @return Port numbers that has add wavelenghts
     */
    int[] getAddPortsForOchnc();

    /**
     * Get all OCHs from a port.
     * Use getAllOchncConnectionListFromPort for OCHNC.
     *
     * @throws
     *     xNoSuchEquipment
     *
     * @param port A valid port for trail
     * @return Trail
     */
    sOchPath getAllOchListFromPort(int port)
            throws xNoSuchEquipment;

    /**
     * Get OCHNC connection for a definition.
     *
     * @param pathDef ochnc definition
     * @return ochnc connection
     */
    OchncConnection getOchncConnection(sOchncDef pathDef)
            throws xFeatureUnsupported;

    /**
     * Get OChTrail connections below the port
     *
     * @throws
     *    xNoSuchEquipment
     *    xNoSuchConnection
     */
    OchTrailConnection[] getAllOchTrailConnectionListFromPort(int ochTrailPort)
            throws xNoSuchConnection,
            xNoSuchEquipment;


    /**
     * Get OCHNC connections below the port
     *
     * @throws
     *    xNoSuchEquipment
     *    xNoSuchConnection
     */
    OchncConnection[] getAllOchncConnectionListFromPort(int ochncPort)
            throws xNoSuchConnection,
            xNoSuchEquipment;

    /**
     * Get ports with same wavelength, same pathType and in reverse direction
     *
     * @throws
     *     xWrongPathType
     *     xNoSuchEquipment
     */
    int[] getOchncLineReverseEntitiesPair(int port, int wl)
            throws xWrongPathType,
            xNoSuchEquipment;

    /**
     * Get free ports for OCHNC path with same wavelength
     * source and destination
     *
     * @throws
     *     xAlreadyInUse,
     *     xNoSuchEquipment
     */
    int[] getAvailOchncPathEntities(eWavelength wl, int port)
            throws xAlreadyInUse,
            xNoSuchEquipment;
}
