/*
 * Declares the CORBA object reference type for the General interface, combining GeneralOperations
 * with standard CORBA object behavior.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.portable.IDLEntity;

public interface General extends GeneralOperations,org.omg.CORBA.Object,IDLEntity
{
} // interface General
