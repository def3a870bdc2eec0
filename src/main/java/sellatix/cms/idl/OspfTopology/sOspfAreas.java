/*
 * Holds one int array, ospfAreaList, which sOspfAreasHelper marshals as an unbounded sequence of
 * unsigned longs.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfAreas
  implements org.omg.CORBA.portable.IDLEntity
{
  public int[] ospfAreaList;
  public sOspfAreas ()
  {
   // ctor
  }

  public sOspfAreas (int[] ospfAreaList)
  {
    this.ospfAreaList = ospfAreaList;
   // ctor
  }
 // class sOspfAreas
}
