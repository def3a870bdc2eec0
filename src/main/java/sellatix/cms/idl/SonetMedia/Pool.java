/*
 * Combines PoolOperations with CORBA object and IDL entity typing for remote references.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;

public interface Pool extends PoolOperations, org.omg.CORBA.Object, IDLEntity 
{ 
}
