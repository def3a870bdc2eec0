/*
 * Client-side proxy for the Indicator interface, built on the same two-path pattern as the
 * environment control stub. Each method either marshals a CORBA request and reads the reply, or,
 * for a colocated servant, calls it directly between _servant_preinvoke and _servant_postinvoke. A
 * RemarshalException restarts the loop with a fresh request. An ApplicationException is decoded
 * only when its repository id matches the exception the method declares. The members cover entity
 * info, the alarm profile name, alarm suppression and the lastValue attribute.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IndicatorStub extends ObjectImpl  implements Indicator
{
  /**
   * Repository ids of Indicator and its base Entity. The array is returned without copying, so
   * writes by a caller alter the ids this stub reports.
   */
  private String[] ids = {"IDL:Equipment/Indicator:1.0","IDL:Equipment/Entity:1.0"};
  public String[] _ids(){ return ids;}

  /**
   * Expected type handed to _servant_preinvoke, matching the IndicatorOperations cast on each
   * local path.
   */
  public static final Class _opsClass = IndicatorOperations.class;

  public sEntity entityInfo()
  {
    // RemarshalException is the only exit that restarts this loop; success returns and other
    // failures throw.
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_entityInfo";
      _input = this._invoke(_request(_opName,true));
      sEntity _result = sEntityHelper.read(_input);
      return _result;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    // When the ORB returns null for a colocated object, the call fails with UNKNOWN rather than
    // going remote.
    ServantObject _so = _servant_preinvoke("_get_entityInfo",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
    return _localServant.entityInfo();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * getAlarmProfileName is an operation, not an attribute, so its request name carries no _get_
   * prefix.
   */
  public java.lang.String getAlarmProfileName()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "getAlarmProfileName";
      _input = this._invoke(_request(_opName,true));
      String _result = _input.read_string();
      return _result;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      // Releases the reply stream whether the call returned, was remarshalled or failed.
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("getAlarmProfileName",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
    return _localServant.getAlarmProfileName();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Writes the suppressAlarms attribute. The value is marshalled as one boolean before _invoke,
   * and the empty reply is only released.
   */
  public void suppressAlarms(boolean param)
  {
    while(true){
    if (!_is_local()){
    OutputStream _output = null;
    InputStream _input = null;
    try{
      String _opName = "_set_suppressAlarms";
      _output = this._request(_opName,true);
      _output.write_boolean(param);
      _input = this._invoke(_output);
      return ;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("_set_suppressAlarms",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
       _localServant.suppressAlarms(param);
    } finally {
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }

  public boolean suppressAlarms()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_suppressAlarms";
      _input = this._invoke(_request(_opName,true));
      boolean _result = _input.read_boolean();
      return _result;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("_get_suppressAlarms",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
    return _localServant.suppressAlarms();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Reads the lastValue attribute. The IDL long on the wire is 32 bits, which read_long returns as
   * a Java int, so no narrowing happens.
   */
  public int lastValue()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_lastValue";
      _input = this._invoke(_request(_opName,true));
      int _result = _input.read_long();
      return _result;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("_get_lastValue",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
    return _localServant.lastValue();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Sends the new profile name. A reply carrying the Common module's xInvalidUpperBound id is
   * rethrown as that checked exception; any other user exception becomes a RuntimeException.
   */
  public void setAlarmProfileName(java.lang.String profileName) throws xInvalidUpperBound{
    while(true){
    if (!_is_local()){
    OutputStream _output = null;
    InputStream _input = null;
    try{
      String _opName = "setAlarmProfileName";
      _output = this._request(_opName,true);
      _output.write_string(profileName);
      _input = this._invoke(_output);
      return ;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      if(_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
        throw xInvalidUpperBoundHelper.read(_ax.getInputStream());
      else
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("setAlarmProfileName",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    IndicatorOperations _localServant = (IndicatorOperations)_so.servant;
    try{
       _localServant.setAlarmProfileName(profileName);
    } finally {
    // On the local path the servant throws xInvalidUpperBound itself, and this finally block still
    // releases the ORB through _servant_postinvoke.
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }
}
