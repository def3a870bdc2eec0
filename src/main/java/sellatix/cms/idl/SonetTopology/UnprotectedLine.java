package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/** Interface definition: UnprotectedLine.
 */
@SuppressWarnings("deprecation")
public interface UnprotectedLine extends org.omg.CORBA.Object, 
                                         IDLEntity, 
                                         UnprotectedLineOperations, 
                                         Element
{
}
