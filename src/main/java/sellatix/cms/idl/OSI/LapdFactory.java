/*
 * Typed CORBA object reference for the LapdFactory operations.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public interface LapdFactory extends LapdFactoryOperations, org.omg.CORBA.Object, IDLEntity
{
}
