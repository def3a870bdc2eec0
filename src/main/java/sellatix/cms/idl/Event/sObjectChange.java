/*
 * Holds one object change as a CORBA data record; sObjectChangeHelper reads and writes its
 * seventeen fields in the order they are declared here. The five string fields start as empty
 * strings, while the object, array and enum fields start null. changedValues must be set before
 * writing, because its helper reads the array's length.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.ObjectType;

public final class sObjectChange implements org.omg.CORBA.portable.IDLEntity
{

  public ObjectType objType;
  public int objIndex;
  public int childIndex;
  public ObjectType childObjType;
  public int moduleIndex;
  public eUpdateType updateType;
  /**
   * Marshalled through tObjectNameHelper as a char array, not as an IDL string.
   */
  public char[] name;
  public int dbChangeSeq;
  public int objChangeSeq;
  public int seq;
  /**
   * The only 64-bit field; it goes over the wire with write_longlong and read_longlong.
   */
  public long typeSeqNum;
  public uAttributeValue[] changedValues;
  public String ctag = "";
  public String userId = "";
  public String sid = "";
  public String verb = "";
  public String state = "";

  public sObjectChange ()
  {
  } // ctor

  /**
   * Stores each argument as given; the name and changedValues arrays are shared with the caller,
   * not copied.
   */
  public sObjectChange (ObjectType _objType, int _objIndex, int _childIndex, ObjectType _childObjType, int _moduleIndex, eUpdateType _updateType, char[] _name, int _dbChangeSeq, int _objChangeSeq, int _seq, long _typeSeqNum, uAttributeValue[] _changedValues, String _ctag, String _userId, String _sid, String _verb, String _state)
  {
    objType = _objType;
    objIndex = _objIndex;
    childIndex = _childIndex;
    childObjType = _childObjType;
    moduleIndex = _moduleIndex;
    updateType = _updateType;
    name = _name;
    dbChangeSeq = _dbChangeSeq;
    objChangeSeq = _objChangeSeq;
    seq = _seq;
    typeSeqNum = _typeSeqNum;
    changedValues = _changedValues;
    ctag = _ctag;
    userId = _userId;
    sid = _sid;
    verb = _verb;
    state = _state;
  } // ctor

} // class sObjectChange
