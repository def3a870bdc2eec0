/*
 * Holds a single boolean flag as an IDL struct, marshalled by sRadiusClientHelper.
 */
package sellatix.cms.idl.Node;

public final class sRadiusClient implements org.omg.CORBA.portable.IDLEntity {

	public boolean chalRspEn;

	public sRadiusClient() {}


	public sRadiusClient(boolean chalRspEn) {
		this.chalRspEn = chalRspEn;
	}

} // class sRadiusClient
