/*
 * Remote OSI General object, combining GeneralOperations with CORBA object behaviour.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public interface General extends GeneralOperations, org.omg.CORBA.Object, IDLEntity
{
}
