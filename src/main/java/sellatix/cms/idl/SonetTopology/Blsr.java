/*
 * Combines the Blsr operations with CORBA object, IDL entity and Element typing.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface Blsr
  extends BlsrOperations, org.omg.CORBA.Object, IDLEntity, Element
{}
