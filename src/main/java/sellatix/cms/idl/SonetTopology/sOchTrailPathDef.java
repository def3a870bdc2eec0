/*
 * Plain data struct for one OchTrail path: an OchTrailAdit reference, an object index, a port and
 * an equipment service type. Its fields are filled by the constructor or by
 * sOchTrailPathDefHelper.read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailPathDef implements org.omg.CORBA.portable.IDLEntity {
	
    public OchTrailAdit adit;
    /**
     * Sent as an unsigned 32-bit value, so wire values above Integer.MAX_VALUE show up as negative
     * ints here.
     */
    public int ochtrailObjIndex;
    public int port;
	public sellatix.cms.idl.Equipment.eEqType service;

    public sOchTrailPathDef () {
	
    }

    public sOchTrailPathDef (OchTrailAdit adit, int ochtrailObjIndex, int port, sellatix.cms.idl.Equipment.eEqType service) {
        this.adit = adit;
        this.ochtrailObjIndex = ochtrailObjIndex;
        this.port = port;
        this.service = service;
    }
}
