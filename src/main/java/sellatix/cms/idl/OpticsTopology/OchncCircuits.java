/*
 * Combines the operations interface with CORBA object identity, so references can be passed
 * remotely.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.portable.IDLEntity;

public interface OchncCircuits
        extends sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations, org.omg.CORBA.Object, IDLEntity
{
}
