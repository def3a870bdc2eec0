/*
 * Plain data record for one equipment entity: an index, a char-array name, an eEqType, an eClass,
 * a parent index and a position within that parent. Its fields are filled either one by one or
 * through the all-fields constructor.
 */
package sellatix.cms.idl.Equipment;

public final class sEntity implements org.omg.CORBA.portable.IDLEntity
{
  public int index = (int)0;
  /**
   * Null after the no-argument constructor, as are eqType and genericClass, until the caller or
   * sEntityHelper.read assigns them.
   */
  public char name[] = null;
  public sellatix.cms.idl.Equipment.eEqType eqType = null;
  public sellatix.cms.idl.Equipment.eClass genericClass = null;
  public int parent = (int)0;
  public int posInParent = (int)0;

  public sEntity ()
  {
  } // ctor

  public sEntity (int _index, char[] _name, sellatix.cms.idl.Equipment.eEqType _eqType, sellatix.cms.idl.Equipment.eClass _genericClass, int _parent, int _posInParent)
  {
    index = _index;
    // Stores the caller's array reference, so later changes to that array show through name.
    name = _name;
    eqType = _eqType;
    genericClass = _genericClass;
    parent = _parent;
    posInParent = _posInParent;
  } // ctor

} // class sEntity
