/*
 * CORBA reference type joining the optical setup operations with org.omg.CORBA.Object.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.portable.IDLEntity;

public interface DwdmOpticalSetup extends DwdmOpticalSetupOperations, org.omg.CORBA.Object, IDLEntity {
}
