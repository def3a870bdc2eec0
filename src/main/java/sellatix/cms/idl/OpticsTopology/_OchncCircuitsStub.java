/*
 * Client-side proxy that carries each OchncCircuits query to the object's implementation, either
 * as a marshalled remote request or as a direct call on a co-located servant. Every method takes
 * the same path: while the reference is not local, it builds a request named after the operation,
 * writes the arguments in parameter order, invokes it and reads the typed result. A user exception
 * in the reply is mapped to a declared exception by its repository id. Once the object is local,
 * the method instead borrows the servant through preinvoke, casts it to OchncCircuitsOperations
 * and calls it, pairing every successful preinvoke with a postinvoke. The only shared state is the
 * constant id list and the operations class.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.sIndexListHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;
import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.OchncConnectionHelper;
import sellatix.cms.idl.SonetTopology.sOchTrailConnectionListHelper;
import sellatix.cms.idl.SonetTopology.sOchncConnectionListHelper;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper;

//
// IDL:OpticsTopology/OchncCircuits:1.0
//
public class _OchncCircuitsStub extends org.omg.CORBA.portable.ObjectImpl
    implements OchncCircuits {
	/**
	 * Repository ids this stub claims to support. The ORB consults them for type checks, so the
	 * single entry must match the id the server registers for the interface.
	 */
	private String[] ids = {"IDL:OpticsTopology/OchncCircuits:1.0"};
	/**
	 * Interface class handed to _servant_preinvoke in every method, so the ORB can check that a
	 * co-located servant implements these operations before the stub casts it.
	 */
	public static final Class _opsClass = sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations.class;

	/**
	 * Hands back the stored array itself rather than a copy, so every caller sees the same
	 * instance.
	 */
	public String[] _ids() {
		return ids;
	}

	//
	// IDL:OpticsTopology/OchncCircuits/getAllOchListFromPort:1.0
	//
	public sOchPath getAllOchListFromPort(int port) 
		throws xNoSuchEquipment {
    // retried until the request is no longer remarshalled or the object becomes local
    while (!this._is_local()) {
    // Declared outside the try so the finally block can release whatever reply was obtained. It
    // stays null if the request fails before _invoke returns.
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The true flag marks the request as expecting a reply, so _invoke waits for a result or an
      // exception instead of returning at once.
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAllOchListFromPort",true);
      // The port travels as an IDL unsigned long held in a Java int. A caller value of -1294967296
      // therefore has the bit pattern that an unsigned reader sees as 3000000000, and the same
      // wrap applies to results read with read_ulong.
      _output.write_ulong(port);
      // Sends the request and waits. A RemarshalException from here makes the loop build a fresh
      // request, and an ApplicationException means the server raised a user exception.
      _input = this._invoke(_output);
      // The helper must read the fields in exactly the order the server wrote them, so the result
      // type and its helper have to match the operation's declared return type.
      sOchPath _result = sOchPathHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      // The repository id is the only way to tell which exception the reply carries. The
      // exception's input stream is positioned at the exception body, which the matching helper
      // then reads.
      String _exId = _ex.getId();
        if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
        } else {
          // Any id that is not listed above is turned into an unchecked RuntimeException naming
          // the id, so it never reaches callers as a declared exception.
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        // Runs on success, on remarshal and on every exception, returning the reply stream to the
        // ORB before the loop repeats or the method exits.
        this._releaseReply(_input);
    }
    } 
    // Reached only after _is_local reports true, either at the first test or after a remarshal. A
    // null result means no servant could be obtained.
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAllOchListFromPort",_opsClass);
    // Without a servant a local call cannot be served, so the stub fails with the standard UNKNOWN
    // system exception and does not fall back to a remote request.
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    // The cast relies on the _opsClass check made during preinvoke.
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      // No marshalling happens on this path: the servant receives the caller's own argument values
      // and its return value comes straight back.
      return _self.getAllOchListFromPort(port);
    } finally {
      // Must run even when the servant throws, because each successful preinvoke has to be matched
      // by exactly one postinvoke.
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getAvailEntitiesForOchTrail:1.0
	//
	public int[] getAvailEntitiesForOchTrail(eWavelength wl, eEqType eqType) 
		throws xAlreadyInUse {
    // Same remote-then-local pattern, with one difference in the arguments: the wavelength is
    // written before the equipment type, each by its enum helper.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAvailEntitiesForOchTrail",true);
      eWavelengthHelper.write(_output,wl);
      eEqTypeHelper.write(_output,eqType);
      _input = this._invoke(_output);
      // The index-list helper decodes the returned sequence into a plain int array.
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        // xAlreadyInUse is the only user exception this operation maps, so any other id, equipment
        // errors included, falls through to RuntimeException.
        if (_exId.equals("IDL:OpticsTopology/xAlreadyInUse:1.0")) {
          throw xAlreadyInUseHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAvailEntitiesForOchTrail",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForOchTrail(wl, eqType);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getAvailOchncPathEntities:1.0
	//
	public int[] getAvailOchncPathEntities(eWavelength wl, int fromPort) 
		throws xAlreadyInUse, xNoSuchEquipment {
    // The wavelength is marshalled first and then the unsigned port, following the declared
    // parameter order. The server decodes by position, so swapping these writes would corrupt both
    // values.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAvailOchncPathEntities",true);
      eWavelengthHelper.write(_output,wl);
      _output.write_ulong(fromPort);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        // Ids are compared exactly, version suffix included. A reply id of
        // "IDL:OpticsTopology/xAlreadyInUse:2.0" would match neither branch and would end as a
        // RuntimeException.
        if (_exId.equals("IDL:OpticsTopology/xAlreadyInUse:1.0")) {
          throw xAlreadyInUseHelper.read(_ex.getInputStream());
        }
        else if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAvailOchncPathEntities",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAvailOchncPathEntities(wl, fromPort);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getAllOchncConnectionListFromPort:1.0
	//
	public OchncConnection[] getAllOchncConnectionListFromPort(int port) 
		throws xNoSuchConnection, xNoSuchEquipment {
    // Shaped like getAllOchListFromPort, except that the result is a connection sequence and a
    // missing connection is reported apart from missing equipment.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAllOchncConnectionListFromPort",true);
      _output.write_ulong(port);
      _input = this._invoke(_output);
      // The list helper rebuilds each OchncConnection element from the reply stream.
      OchncConnection[] _result = sOchncConnectionListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        // The exceptions are thrown inside the try, so the finally block still releases the reply
        // before they propagate.
        if (_exId.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read(_ex.getInputStream());
        }
        else if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAllOchncConnectionListFromPort",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAllOchncConnectionListFromPort(port);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getAddPortsForOchnc:1.0
	//
	public int[] getAddPortsForOchnc() {
    // No arguments are written, so the request carries only the operation name.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAddPortsForOchnc",true);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      // This operation declares no user exceptions, so every ApplicationException becomes a
      // RuntimeException whatever its id.
      String _exId = _ex.getId();
          throw new RuntimeException("Unexpected exception " + _exId);
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAddPortsForOchnc",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAddPortsForOchnc();
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getClientPorts:1.0
	//
	public int[] getClientPorts() {
    // Identical in shape to getAddPortsForOchnc and differs only in the operation name sent and
    // the servant method called.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getClientPorts",true);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
          throw new RuntimeException("Unexpected exception " + _exId);
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getClientPorts",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getClientPorts();
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getOchTrailTrunkPort:1.0
	//
	public int[] getOchTrailTrunkPort(int clientPort) 
		throws xNoSuchEquipment {
    // Takes one unsigned client port and returns the server's answer as an index list. Only
    // xNoSuchEquipment is mapped.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getOchTrailTrunkPort",true);
      _output.write_ulong(clientPort);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getOchTrailTrunkPort",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getOchTrailTrunkPort(clientPort);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getOchncConnection:1.0
	//
	public OchncConnection getOchncConnection(sOchncDef ochncDef) 
		throws xFeatureUnsupported {
    // The whole sOchncDef structure is written by its helper, so the helper's field order defines
    // the wire format both sides share.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getOchncConnection",true);
      sOchncDefHelper.write(_output,ochncDef);
      _input = this._invoke(_output);
      // Unlike the port queries, this operation reads a single connection rather than a list.
      OchncConnection _result = OchncConnectionHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
          throw xFeatureUnsupportedHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getOchncConnection",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getOchncConnection(ochncDef);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getEntityForOchncPath:1.0
	//
	public int getEntityForOchncPath(sOchncDef ochncDef) 
		throws xFeatureUnsupported {
    // The answer is one entity index read as an unsigned long, so a value above 2147483647 shows
    // up here as a negative int.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getEntityForOchncPath",true);
      sOchncDefHelper.write(_output,ochncDef);
      _input = this._invoke(_output);
      // read_ulong consumes exactly four bytes of the reply body, which is all this operation
      // returns.
      int _result = _input.read_ulong();
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
          throw xFeatureUnsupportedHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getEntityForOchncPath",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getEntityForOchncPath(ochncDef);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getOchncLineReverseEntitiesPair:1.0
	//
	public int[] getOchncLineReverseEntitiesPair(int west, int east) 
		throws xWrongPathType, xNoSuchEquipment {
    // west is written before east. The server matches them by position, so swapping the arguments
    // at a call site silently swaps their meaning.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getOchncLineReverseEntitiesPair",true);
      _output.write_ulong(west);
      _output.write_ulong(east);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        // xWrongPathType is checked before xNoSuchEquipment. Each id is distinct, so the order
        // only affects which comparison runs first.
        if (_exId.equals("IDL:OpticsTopology/xWrongPathType:1.0")) {
          throw xWrongPathTypeHelper.read(_ex.getInputStream());
        } 
				else if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
				}
				else {
					throw new RuntimeException("Unexpected exception " + _exId);
				}
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getOchncLineReverseEntitiesPair",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getOchncLineReverseEntitiesPair(west, east);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    



	//
	// IDL:OpticsTopology/OchncCircuits/getAvailEntitiesForOchnc:1.0
	//
	public int[] getAvailEntitiesForOchnc(eWavelength wl
		, eOchncPathType pathType) 
		throws xAlreadyInUse, xWrongPathType {
    // The path type follows the wavelength and is written by its own enum helper. The two possible
    // user exceptions are distinguished purely by id.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAvailEntitiesForOchnc",true);
      eWavelengthHelper.write(_output,wl);
      eOchncPathTypeHelper.write(_output,pathType);
      _input = this._invoke(_output);
      int[] _result = sIndexListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:OpticsTopology/xAlreadyInUse:1.0")) {
          throw xAlreadyInUseHelper.read(_ex.getInputStream());
        } 
				else if (_exId.equals("IDL:OpticsTopology/xWrongPathType:1.0")) {
          throw xWrongPathTypeHelper.read(_ex.getInputStream());
				}
				else {
					throw new RuntimeException("Unexpected exception " + _exId);
				}
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAvailEntitiesForOchnc",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForOchnc(wl, pathType);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getAllOchTrailConnectionListFromPort:1.0
	//
	public OchTrailConnection[] getAllOchTrailConnectionListFromPort(int port) 
		throws xNoSuchConnection, xNoSuchEquipment {
    // Counterpart of getAllOchncConnectionListFromPort for trail connections. It sends the same
    // unsigned port and maps the same two exceptions in the same order.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getAllOchTrailConnectionListFromPort",true);
      _output.write_ulong(port);
      _input = this._invoke(_output);
      // The trail list helper must match the server's sequence encoding for OchTrailConnection,
      // not the Ochnc one.
      OchTrailConnection[] _result = sOchTrailConnectionListHelper.read(_input);
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read(_ex.getInputStream());
        }
        else if (_exId.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAllOchTrailConnectionListFromPort",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getAllOchTrailConnectionListFromPort(port);
    } finally {
      this._servant_postinvoke(_so);
    }
	}    


	//
	// IDL:OpticsTopology/OchncCircuits/getOchncPathAvailability:1.0
	//
	public boolean getOchncPathAvailability(sOchncDef ochncDef) 
		throws xFeatureUnsupported {
    // Sends the full definition and gets back a single flag. A failure arrives as an exception,
    // never as a false result.
    while (!this._is_local()) {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream)this._request("getOchncPathAvailability",true);
      sOchncDefHelper.write(_output,ochncDef);
      _input = this._invoke(_output);
      // read_boolean takes one octet from the reply. The helper maps 0 and 1 and treats other
      // octets as a marshalling error.
      boolean _result = _input.read_boolean();
      return _result;
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _exId = _ex.getId();
        if (_exId.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
          throw xFeatureUnsupportedHelper.read(_ex.getInputStream());
        } else {
          throw new RuntimeException("Unexpected exception " + _exId);
        }
    } finally {
        this._releaseReply(_input);
    }
    } 
    // As in every method, the local path is taken only after the remote loop ends because the
    // reference became local.
    org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getOchncPathAvailability",_opsClass);
    if (_so == null) {
    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations _self = (sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations) _so.servant;
    try {
      return _self.getOchncPathAvailability(ochncDef);
    } finally {
      // Balances the preinvoke above even when the servant throws xFeatureUnsupported.
      this._servant_postinvoke(_so);
    }
	}    
}
