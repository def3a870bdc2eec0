/*
 * Client-side reference type that joins the connection operations with a CORBA object.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

public interface OchncConnection extends OchncConnectionOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface OchncConnection
