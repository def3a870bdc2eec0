/*
 * Holds a mutable sBridgePortAssociation array for CORBA out and inout parameters. _read replaces
 * the whole array with a newly decoded one, and _write and _type go through
 * sBridgePortAssociationListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBridgePortAssociationListHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] value;

	public sBridgePortAssociationListHolder() {}

	public sBridgePortAssociationListHolder(sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.type();
	}

}
