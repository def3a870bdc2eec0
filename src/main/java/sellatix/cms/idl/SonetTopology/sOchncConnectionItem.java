/*
 * Plain data struct for one Ochnc connection entry. It holds the connection reference, an object
 * index, a circuit id, a connection type, an array of path definitions, an admin state, a name and
 * a service state. sOchncConnectionItemHelper fills and sends the fields in this declared order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

public final class sOchncConnectionItem implements org.omg.CORBA.portable.IDLEntity {
	
    public OchncConnection ochncConn;
    public int objIndex;
    public sellatix.cms.idl.Circuits.sCircuitId circuitId;
    public eConnectionType connectionType;
    /**
     * Nested path list, marshalled as an sOchncPathDefList sequence of sOchncPathDef structs.
     */
    public sOchncPathDef[] paths;	
    public sellatix.cms.idl.Common.eAdminState adminState;
    public String name;
    public sellatix.cms.idl.Common.sServiceState serviceState;
     
   public sOchncConnectionItem () {
	
   }

    /**
     * Stores each argument as given; arrays and objects are kept by reference, not copied.
     */
    public sOchncConnectionItem(OchncConnection ochncConn,
	int objIndex,
	sCircuitId circuitId,
	eConnectionType connectionType,
	sOchncPathDef[] paths,
	sellatix.cms.idl.Common.eAdminState adminState,
        String name,
	sellatix.cms.idl.Common.sServiceState serviceState
        
	) {
	
        this.ochncConn=ochncConn;
	this.objIndex=objIndex;
	this.circuitId=circuitId;
	this.connectionType=connectionType;
        this.paths=paths;
	this.adminState=adminState;
        this.name=name;
        this.serviceState=serviceState;
	
    }	
	
}
