/*
 * Client-side proxy that turns calls on the EnvironControlOutput interface into CORBA requests,
 * covering attribute reads, attribute writes and plain operations. Each method takes one of two
 * paths. When the target lives elsewhere, it marshals the arguments into a request, invokes it and
 * unmarshals the reply. When the servant is colocated, it obtains the servant from the ORB and
 * calls it directly. Every method resends when the ORB raises RemarshalException, and maps user
 * exceptions back by their repository ids. The only state is the ids array; connection and servant
 * lookup belong to the ObjectImpl delegate.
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

public class _EnvironControlOutputStub extends ObjectImpl  implements EnvironControlOutput
{
  /**
   * Repository ids of this interface and of its base Entity, reported through _ids. The array
   * itself is handed out, so a caller that writes into it changes what this stub reports.
   */
  private String[] ids = {"IDL:Equipment/EnvironControlOutput:1.0","IDL:Equipment/Entity:1.0"};
  public String[] _ids(){ return ids;}

  /**
   * Passed to _servant_preinvoke as the expected type, so the ORB can refuse a colocated servant
   * that does not implement EnvironControlOutputOperations before each method casts to it.
   */
  public static final Class _opsClass = EnvironControlOutputOperations.class;

  public sEntity entityInfo()
  {
    // The loop only repeats when RemarshalException is caught, so the request is rebuilt from
    // scratch each time. Every other path returns or throws out of the loop.
    while(true){
    // A servant colocated in the same ORB is called directly, which skips marshalling altogether.
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_entityInfo";
      // The second argument true asks for a reply. _invoke sends the request and returns the reply
      // stream, from which the attribute value is read.
      _input = this._invoke(_request(_opName,true));
      sEntity _result = sEntityHelper.read(_input);
      return _result;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      // Reading this attribute declares no user exception, so any ApplicationException becomes an
      // unchecked RuntimeException that names the repository id.
      String _id = _ax.getId();
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      // Runs on success, remarshal and failure alike. If _invoke threw, _input is still null and
      // is passed as such.
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("_get_entityInfo",_opsClass);
    // A null result means the ORB will not dispatch locally; the stub raises UNKNOWN instead of
    // trying the remote path.
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.entityInfo();
    } finally {
    // Paired with _servant_preinvoke in a finally block, so the ORB is released even when the
    // servant throws.
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Sends the override struct and returns nothing; the only user exception it can surface is
   * xBusy.
   */
  public void setEnvCtrlOvrRide(sEnvCtrlManOverRide ovrRide) throws xBusy{
    while(true){
    if (!_is_local()){
    OutputStream _output = null;
    InputStream _input = null;
    try{
      String _opName = "setEnvCtrlOvrRide";
      _output = this._request(_opName,true);
      // The argument must be written into the stream that _request returned before _invoke sends
      // it, so this step cannot move below the invoke.
      sEnvCtrlManOverRideHelper.write(_output,ovrRide);
      _input = this._invoke(_output);
      // The reply carries no body, so nothing is read from _input. It is kept only so the finally
      // block can release it.
      return ;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      // Only a reply whose repository id is xBusy is decoded from the exception stream and
      // rethrown as the checked xBusy. Any other id becomes a RuntimeException.
      if(_id.equals("IDL:Equipment/xBusy:1.0"))
        throw xBusyHelper.read(_ax.getInputStream());
      else
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("setEnvCtrlOvrRide",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
       // On the local path the servant's own exceptions, xBusy included, propagate unchanged with
       // no id matching.
       _localServant.setEnvCtrlOvrRide(ovrRide);
    } finally {
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }

  /**
   * Reads the autoClosed attribute through the _get_autoClosed request name; the reply body is a
   * single boolean.
   */
  public boolean autoClosed()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_autoClosed";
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
    ServantObject _so = _servant_preinvoke("_get_autoClosed",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.autoClosed();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Unlike the attribute getters, this is an IDL operation, so its request name is the method name
   * with no _get_ prefix. The reply is a single string.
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
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("getAlarmProfileName",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.getAlarmProfileName();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Reads the currClosed attribute as one boolean, using the same two-path pattern as autoClosed.
   */
  public boolean currClosed()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_currClosed";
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
    ServantObject _so = _servant_preinvoke("_get_currClosed",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.currClosed();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Writes the suppressAlarms attribute via the _set_ request name. The overload with no argument
   * further down reads it back with _get_suppressAlarms.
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
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
       _localServant.suppressAlarms(param);
    } finally {
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }

  /**
   * Returns the current manual override as a struct decoded by its helper; it is the same type
   * that setEnvCtrlOvrRide sends.
   */
  public sEnvCtrlManOverRide manOverRide()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_manOverRide";
      _input = this._invoke(_request(_opName,true));
      sEnvCtrlManOverRide _result = sEnvCtrlManOverRideHelper.read(_input);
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
    ServantObject _so = _servant_preinvoke("_get_manOverRide",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.manOverRide();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Sends the profile name as a string. A rejected name comes back as xInvalidUpperBound, whose
   * repository id lies in the Common module, hence the IDL:Common prefix checked below.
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
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
       _localServant.setAlarmProfileName(profileName);
    } finally {
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }

  /**
   * Sends a full output configuration, the same struct that settings returns. Only
   * xNotSupportedOnEquipment is mapped back as a checked exception.
   */
  public void setEnvCtrlSettings(sEnvCtrlOutputConfig param) throws xNotSupportedOnEquipment{
    while(true){
    if (!_is_local()){
    OutputStream _output = null;
    InputStream _input = null;
    try{
      String _opName = "setEnvCtrlSettings";
      _output = this._request(_opName,true);
      sEnvCtrlOutputConfigHelper.write(_output,param);
      _input = this._invoke(_output);
      return ;
    }catch(RemarshalException _rx){
       continue;
    }catch(ApplicationException _ax){
      String _id = _ax.getId();
      if(_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
        throw xNotSupportedOnEquipmentHelper.read(_ax.getInputStream());
      else
      throw new RuntimeException("Unexpected exception " + _id );
    }finally{
      this._releaseReply(_input);
    }
    }else{
    ServantObject _so = _servant_preinvoke("setEnvCtrlSettings",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
       _localServant.setEnvCtrlSettings(param);
    } finally {
    _servant_postinvoke(_so);
    }
    return ;
    }
  }
  }

  /**
   * Reads the suppressAlarms attribute that the one-argument overload writes.
   */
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
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.suppressAlarms();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }

  /**
   * Returns the output configuration that sEnvCtrlOutputConfigHelper decodes from the
   * _get_settings reply.
   */
  public sEnvCtrlOutputConfig settings()
  {
    while(true){
    if (!_is_local()){
    InputStream _input = null;
    try{
      String _opName = "_get_settings";
      _input = this._invoke(_request(_opName,true));
      sEnvCtrlOutputConfig _result = sEnvCtrlOutputConfigHelper.read(_input);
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
    ServantObject _so = _servant_preinvoke("_get_settings",_opsClass);
    if( _so == null)   
      throw new UNKNOWN("local invocations not supported!");
    EnvironControlOutputOperations _localServant = (EnvironControlOutputOperations)_so.servant;
    try{
    return _localServant.settings();
    } finally {
    _servant_postinvoke(_so);
    }
    }
  }
  }
}
