/*
 * Pairs a remote Entity reference with its sEntity data to form one list element.
 * sEntityListElemHelper marshals ent first and entityData second.
 */
package sellatix.cms.idl.Equipment;

public final class sEntityListElem implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Equipment.Entity ent = null;
  public sellatix.cms.idl.Equipment.sEntity entityData = null;

  public sEntityListElem ()
  {
  } // ctor

  public sEntityListElem (sellatix.cms.idl.Equipment.Entity _ent, sellatix.cms.idl.Equipment.sEntity _entityData)
  {
    ent = _ent;
    entityData = _entityData;
  } // ctor

} // class sEntityListElem
