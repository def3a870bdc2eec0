package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/**
  * One plus one is a 1+1 line level protection scheme that links
  * a pair of working lines and a pair of protection lines at the
  * SONET line layer.
  */
public interface OnePlusOne extends OnePlusOneOperations, org.omg.CORBA.Object, IDLEntity, Element
{
} // interface OnePlusOne
