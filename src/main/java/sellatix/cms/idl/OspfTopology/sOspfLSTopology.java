/*
 * Holds the array of sOspfLSA records that sOspfLSTopologyHelper marshals as a single unbounded
 * sequence.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfLSTopology
  implements org.omg.CORBA.portable.IDLEntity
{
  public sOspfLSA[] lsaList;
  public sOspfLSTopology ()
  {
   // ctor
  }

  public sOspfLSTopology (sOspfLSA[] lsaList)
  {
    this.lsaList = lsaList;
   // ctor
  }
 // class sOspfLSTopology
}
