/*
 * Typed CORBA reference combining OpticalMultiplexSectionOperations with the General interface.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.portable.IDLEntity;

public interface OpticalMultiplexSection extends OpticalMultiplexSectionOperations, org.omg.CORBA.Object, IDLEntity, General
{
}
