/*
 * Typed remote reference combining the VtConnection operations with CORBA object identity.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

public interface VtConnection extends
		VtConnectionOperations, org.omg.CORBA.Object,
		IDLEntity {
} // interface VtConnection
