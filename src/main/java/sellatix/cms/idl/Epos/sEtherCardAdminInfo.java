/*
 * Single-field struct holding a card mode enum, which stays null until it is set.
 */
package sellatix.cms.idl.Epos;

public final class sEtherCardAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
  public eCardMode cardMode = null;

  public sEtherCardAdminInfo ()
  {
  } // ctor

  public sEtherCardAdminInfo (eCardMode _cardMode)
  {
    cardMode = _cardMode;
  } // ctor

} // class sEtherCardAdminInfo
