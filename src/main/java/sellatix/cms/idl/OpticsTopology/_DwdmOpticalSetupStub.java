/*
 * Client-side proxy that turns each DwdmOpticalSetup call into either a two-way ORB request or,
 * when the target is colocated, a direct call on the local servant. Every operation method follows
 * the same sequence. While the reference is not local, it marshals its arguments with the matching
 * helpers, invokes the request, unmarshals any result, and maps a returned user exception back to
 * its Java type by repository ID. A RemarshalException sends control round the loop, which checks
 * locality again before retrying. Once the reference is local, the servant is fetched through
 * _servant_preinvoke using the operations class cached in _opsClass, and every successful
 * preinvoke is paired with _servant_postinvoke in a finally block. The only state shared across
 * methods is the repository ID array and that static class reference.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eRingDirectionHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;
import sellatix.cms.idl.Optics.xProvisioningError;
import sellatix.cms.idl.Optics.xProvisioningErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending ObjectImpl supplies the delegate-backed _request, _invoke, _releaseReply, _is_local
 * and servant hooks used throughout, so a delegate must be attached to the stub before any
 * operation method is called.
 */
public class _DwdmOpticalSetupStub extends ObjectImpl implements DwdmOpticalSetup {
   /**
    * Holds the single repository ID returned by _ids; it is the type identity this proxy reports
    * for the remote interface.
    */
   private String[] ids = {"IDL:OpticsTopology/DwdmOpticalSetup:1.0"};
   /**
    * Operations interface class passed to every _servant_preinvoke call, so the ORB can check that
    * a colocated servant can serve these calls; it is assigned once, in the static initializer.
    */
   public static final Class _opsClass;
   /**
    * Cache read by the static initializer. It has no initializer of its own, so it is still null
    * when that block runs and the class is always loaded there; afterwards it and _opsClass hold
    * the same Class.
    */
   static Class dwdmOpticalSetupOperationsClass;

   /**
    * Sends a node side followed by a default optical parameter structure and expects an empty
    * reply. The helpers write the arguments in that order, which must match the order in which the
    * server reads them, so swapping the two write calls would garble the request. A declared
    * remote failure comes back as xCannotPerform or xFeatureUnsupported; any other user exception
    * becomes a RuntimeException.
    */
   public void setDefaultOpticalParamBySide(eNodeSide _nodeSide, sDefaultNodeOpticalParam _defNodeOptPar) throws xCannotPerform, xFeatureUnsupported {
      // This is a loop rather than an if so that a remarshal retry tests locality again. If the
      // reference becomes local between attempts, control leaves the loop and takes the colocated
      // path below instead of building another request.
      while (!this._is_local()) {
         // Declared outside the try so the finally block can release the reply stream; it stays
         // null when _invoke throws before any reply is returned.
         InputStream _in = null;

         try {
            // The true flag requests a two-way call, so _invoke blocks until the server's reply or
            // exception arrives; a fresh output stream is created on every pass of the loop.
            OutputStream _out = this._request("setDefaultOpticalParamBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            sDefaultNodeOpticalParamHelper.write(_out, _defNodeOptPar);
            // _invoke either returns the reply stream, throws ApplicationException when the server
            // raised a user exception, or throws RemarshalException when the request has to be
            // rebuilt and sent again, which the empty catch below turns into another pass of the
            // loop.
            _in = this._invoke(_out);
            // A void operation reads no reply body; the return still runs the finally block, which
            // releases the reply.
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            // The repository ID of the remote exception decides which typed exception is rebuilt.
            // IDs are compared as exact strings, so an ID with any other module path or suffix
            // falls through to the RuntimeException below.
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               // The helper reads the exception's contents from the stream carried by the
               // ApplicationException, and the result is thrown as the declared checked type; the
               // finally block still runs before the exception leaves the method.
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            // This ID carries the Optics module prefix rather than OpticsTopology, in line with
            // xFeatureUnsupported being imported from the Optics package, so the two checks cannot
            // be merged on a shared prefix.
            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            // Any user exception that this operation does not declare ends here as an unchecked
            // RuntimeException. Its message carries only the repository ID, and the exception body
            // on the stream is left unread.
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            // Runs on every exit from the try, whether a return, a thrown typed exception or a
            // remarshal retry, so each attempt gives its reply back to the ORB before the next
            // attempt or before the method returns.
            this._releaseReply(_in);
         }
      }

      // Reached only after _is_local reports true. The ORB looks up a colocated servant for this
      // operation name and checks it against the operations class in _opsClass.
      ServantObject _so = this._servant_preinvoke("setDefaultOpticalParamBySide", _opsClass);
      if (_so == null) {
         // A null ServantObject means the ORB supplied no local servant for this call. The method
         // then fails with the CORBA UNKNOWN system exception instead of going back to a remote
         // request.
         throw new UNKNOWN("local invocations not supported!");
      } else {
         // The servant is reached through the operations interface; if it does not implement that
         // interface, the cast throws ClassCastException before any servant code runs.
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // Arguments go straight to the servant with no marshaling, so the servant receives the
            // caller's own objects, and any change it makes to the parameter structure is visible
            // to the caller.
            _self.setDefaultOpticalParamBySide(_nodeSide, _defNodeOptPar);
         } finally {
            // Postinvoke must follow every successful preinvoke, even when the servant throws one
            // of the declared exceptions, so that the ORB can undo whatever preinvoke set up.
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Takes no arguments and returns nothing, so the request carries only the operation name. It
    * declares the largest set of remote exceptions in this proxy: xMissingEquipment, xBusy,
    * xCannotPerform and xFeatureUnsupported are each matched by ID and rethrown as checked
    * exceptions.
    */
   public void ansSetUp() throws xMissingEquipment, xBusy, xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            // With nothing to write, the output stream is passed to _invoke as soon as the request
            // header has been created.
            OutputStream _out = this._request("ansSetUp", true);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // The checks run one after another, but each ID is distinct, so at most one branch can
            // match and their order does not change the result.
            if (_id.equals("IDL:OpticsTopology/xMissingEquipment:1.0")) {
               throw xMissingEquipmentHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:OpticsTopology/xBusy:1.0")) {
               throw xBusyHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            // Only the four IDs above are mapped; anything else the server raises for this
            // operation reaches the caller unchecked.
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("ansSetUp", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // The colocated servant receives the call with no arguments, and its declared
            // exceptions propagate unchanged after postinvoke runs.
            _self.ansSetUp();
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction followed by an integer threshold and expects an empty reply; only
    * xCannotPerform is mapped by ID.
    */
   public void setCOMLocThreshold(eRingDirection _ringDir, int _com) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setCOMLocThreshold", true);
            eRingDirectionHelper.write(_out, _ringDir);
            // write_long encodes the CORBA 32-bit signed integer, which matches Java int exactly,
            // so every int value passes unchanged; for example, -25 is written as -25 and read
            // back as -25 by a server using read_long.
            _out.write_long(_com);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      // The local path sends the same two values to the servant without encoding them, so the
      // integer reaches it untouched, just as on the wire path.
      ServantObject _so = this._servant_preinvoke("setCOMLocThreshold", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setCOMLocThreshold(_ringDir, _com);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Reads a signed 32-bit integer from the reply. No user exceptions are declared, so every
    * ApplicationException becomes a RuntimeException carrying the ID.
    */
   public int getNodeSetupLastRegulation() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeSetupLastRegulation", true);
            _in = this._invoke(_out);
            // The result is read inside the try, so it is fully unmarshaled before the finally
            // block releases the reply stream.
            int _retval = _in.read_long();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // With no declared user exceptions there is nothing to match, and the ID is used only
            // to build the message.
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeSetupLastRegulation", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // The servant's return value is passed back as is, with no conversion between the
            // local and remote paths.
            int _retval = _self.getNodeSetupLastRegulation();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side followed by an sNodeOpticalParam and expects an empty reply. Three remote
    * exceptions are mapped, including xWrongNodeSide, which setNodeOpticalParam, the variant that
    * takes a ring direction, does not declare.
    */
   public void setNodeOpticalParamBySide(eNodeSide _nodeSide, sNodeOpticalParam _optPar) throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setNodeOpticalParamBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            // The structure helper must run after the side is written, because the server reads
            // the parameters in declaration order.
            sNodeOpticalParamHelper.write(_out, _optPar);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            // Note the difference from the ring-direction variant: a rejected side arrives here as
            // its own checked type instead of falling through to RuntimeException.
            if (_id.equals("IDL:OpticsTopology/xWrongNodeSide:1.0")) {
               throw xWrongNodeSideHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setNodeOpticalParamBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // Locally, the same side and structure references reach the servant, which may throw
            // any of the three declared exceptions directly.
            _self.setNodeOpticalParamBySide(_nodeSide, _optPar);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a single admin status value and expects an empty reply. No user exception is declared,
    * so any user exception from the server surfaces as RuntimeException; getApcAdminState reads
    * the same enum type back.
    */
   public void setApcAdminState(eApcAdminStatus _admSta) {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setApcAdminState", true);
            // The enum helper writes the value's wire form; the server must know the same set of
            // enum members for the value to decode.
            eApcAdminStatusHelper.write(_out, _admSta);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setApcAdminState", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setApcAdminState(_admSta);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads back an sDefaultNodeOpticalParam, the same structure type that
    * setDefaultOpticalParamBySide writes. Failures map to xCannotPerform or xFeatureUnsupported.
    */
   public sDefaultNodeOpticalParam getDefaultOpticalParamBySide(eNodeSide _nodeSide) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getDefaultOpticalParamBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            // Unmarshaling the whole structure happens before the finally block releases the
            // reply, so the returned object no longer depends on the stream.
            sDefaultNodeOpticalParam _ret = sDefaultNodeOpticalParamHelper.read(_in);
            return _ret;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getDefaultOpticalParamBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // On the local path, the structure comes straight from the servant, so the caller gets
            // whatever instance the servant returned rather than a decoded copy.
            sDefaultNodeOpticalParam _ret = _self.getDefaultOpticalParamBySide(_nodeSide);
            return _ret;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eApcStatus enum from the reply; there are no declared user
    * exceptions, so any ApplicationException becomes a RuntimeException.
    */
   public eApcStatus getApcState() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getApcState", true);
            _in = this._invoke(_out);
            // The enum helper decodes the wire value into the Java enum type; it must run before
            // the finally block releases the reply.
            eApcStatus _retval = eApcStatusHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getApcState", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eApcStatus _retval = _self.getApcState();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side followed by a system type and expects an empty reply. Only xCannotPerform
    * is mapped, whereas setSystemType, which takes the same two arguments, maps only
    * xWrongNodeSide.
    */
   public void setDefaultSystemType(eNodeSide _nodeSide, eSystemType _sysType) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setDefaultSystemType", true);
            eNodeSideHelper.write(_out, _nodeSide);
            // The system type follows the side on the wire; getDefaultSystemType later reads the
            // same enum type back for a side.
            eSystemTypeHelper.write(_out, _sysType);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setDefaultSystemType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setDefaultSystemType(_nodeSide, _sysType);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction followed by an sNodeOpticalParam and expects an empty reply;
    * xCannotPerform and xFeatureUnsupported are mapped, but xWrongNodeSide is not, unlike the
    * node-side variant.
    */
   public void setNodeOpticalParam(eRingDirection _ringDir, sNodeOpticalParam _optPar) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setNodeOpticalParam", true);
            eRingDirectionHelper.write(_out, _ringDir);
            // The same structure helper is used by setNodeOpticalParamBySide, so the structure's
            // encoding is the same whichever key precedes it.
            sNodeOpticalParamHelper.write(_out, _optPar);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setNodeOpticalParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setNodeOpticalParam(_ringDir, _optPar);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and reads back an sDefaultNodeOpticalParam, the counterpart of
    * setDefaultOpticalParam; the exception mapping matches the node-side getter.
    */
   public sDefaultNodeOpticalParam getDefaultOpticalParam(eRingDirection _ringDir) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getDefaultOpticalParam", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // The returned structure is decoded completely inside the try, before the reply is
            // released.
            sDefaultNodeOpticalParam _retval = sDefaultNodeOpticalParamHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getDefaultOpticalParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sDefaultNodeOpticalParam _retval = _self.getDefaultOpticalParam(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads no data from the reply, so the only outcomes are normal return,
    * xCannotPerform, or a RuntimeException. getSpanLoss is a separate request that reads
    * sSpanLossInfo entries.
    */
   public void calulateSpanLoss(eNodeSide _nodeSide) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("calulateSpanLoss", true);
            // The operation name string in _request must match the server's name exactly,
            // including its spelling, or the call will not be dispatched there.
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("calulateSpanLoss", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.calulateSpanLoss(_nodeSide);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and returns an IDL unsigned long held in a Java int; only
    * xNoSuchEquipment, from the Equipment module, is mapped.
    */
   public int getNodeOutputEntity(eRingDirection _ringDir) throws xNoSuchEquipment {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeOutputEntity", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // read_ulong places an unsigned 32-bit value in a signed int, so values above
            // 2147483647 come back negative; for example, 4294967295 arrives as -1, and
            // Integer.toUnsignedLong recovers 4294967295.
            int _retval = _in.read_ulong();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // This ID uses the Equipment module path, matching the xNoSuchEquipment import, and is
            // the only user exception mapped for this call.
            if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
               throw xNoSuchEquipmentHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeOutputEntity", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getNodeOutputEntity(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads a whole sequence of sOscRingParams through the list helper;
    * failures map to xCannotPerform or xFeatureUnsupported.
    */
   public sOscRingParams[] getOscRingParameters() throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getOscRingParameters", true);
            _in = this._invoke(_out);
            // The list helper decodes the sequence into a Java array in one call, so the caller
            // receives an array sized by the reply.
            sOscRingParams[] _retval = tOscRingParamsListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getOscRingParameters", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sOscRingParams[] _retval = _self.getOscRingParameters();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and reads back an sNodeOpticalParam, the counterpart of
    * setNodeOpticalParam; xWrongNodeSide is not part of this variant.
    */
   public sNodeOpticalParam getNodeOpticalParam(eRingDirection _ringDir) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeOpticalParam", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // Same structure helper as the setter, so a value read here can be sent back unchanged
            // through setNodeOpticalParam.
            sNodeOpticalParam _retval = sNodeOpticalParamHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeOpticalParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sNodeOpticalParam _retval = _self.getNodeOpticalParam(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction followed by an sDefaultNodeOpticalParam and expects an empty reply;
    * the ring-direction counterpart of setDefaultOpticalParamBySide, with the same two mapped
    * exceptions.
    */
   public void setDefaultOpticalParam(eRingDirection _ringDir, sDefaultNodeOpticalParam _defNodeOptPar) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setDefaultOpticalParam", true);
            eRingDirectionHelper.write(_out, _ringDir);
            // The structure is written after the direction, the order the server reads them in.
            sDefaultNodeOpticalParamHelper.write(_out, _defNodeOptPar);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setDefaultOpticalParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setDefaultOpticalParam(_ringDir, _defNodeOptPar);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an array of sNodeSetupPort from the reply; only xCannotPerform
    * is mapped.
    */
   public sNodeSetupPort[] getNodeSetupPorts() throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeSetupPorts", true);
            _in = this._invoke(_out);
            // The list helper decodes the entire port sequence before the reply is released.
            sNodeSetupPort[] _retval = sNodeSetupPortListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeSetupPorts", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sNodeSetupPort[] _retval = _self.getNodeSetupPorts();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eBandOpticalType enum; with no declared user exceptions, any
    * ApplicationException ends as RuntimeException.
    */
   public eBandOpticalType getBandOpticalType() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getBandOpticalType", true);
            _in = this._invoke(_out);
            eBandOpticalType _retval = eBandOpticalTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getBandOpticalType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eBandOpticalType _retval = _self.getBandOpticalType();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side followed by a system type and expects an empty reply. Only xWrongNodeSide
    * is mapped here; the default-setting variant maps only xCannotPerform, so the same rejection
    * can arrive as a different exception type depending on which call is used.
    */
   public void setSystemType(eNodeSide _nodeSide, eSystemType _sysType) throws xWrongNodeSide {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setSystemType", true);
            eNodeSideHelper.write(_out, _nodeSide);
            eSystemTypeHelper.write(_out, _sysType);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // xCannotPerform is not checked for this operation, so if the server raised it, it
            // would reach the caller as RuntimeException.
            if (_id.equals("IDL:OpticsTopology/xWrongNodeSide:1.0")) {
               throw xWrongNodeSideHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setSystemType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setSystemType(_nodeSide, _sysType);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an array of sSpanLossInfo entries; no user exceptions are
    * declared, so every ApplicationException becomes RuntimeException.
    */
   public sSpanLossInfo[] getSpanLoss() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getSpanLoss", true);
            _in = this._invoke(_out);
            // The list helper decodes the full sequence inside the try, before the finally block
            // releases the reply.
            sSpanLossInfo[] _retval = tSpanLossInfoListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getSpanLoss", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sSpanLossInfo[] _retval = _self.getSpanLoss();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction followed by a signed 32-bit threshold and expects an empty reply; the
    * OSC counterpart of setCOMLocThreshold, with the same single mapped exception.
    */
   public void setOSCLocThreshold(eRingDirection _ringDir, int _oscLoc) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setOSCLocThreshold", true);
            eRingDirectionHelper.write(_out, _ringDir);
            // As with the COM threshold, write_long carries the whole Java int range unchanged,
            // negative values included.
            _out.write_long(_oscLoc);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setOSCLocThreshold", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setOSCLocThreshold(_ringDir, _oscLoc);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eDwdmRingType; only xFeatureUnsupported is mapped, so a
    * server without this feature is reported through that checked type.
    */
   public eDwdmRingType getDwdmRingType() throws xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getDwdmRingType", true);
            _in = this._invoke(_out);
            // The ring type is decoded from the reply before release; setDwdmRingType sends the
            // same enum type back.
            eDwdmRingType _retval = eDwdmRingTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getDwdmRingType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eDwdmRingType _retval = _self.getDwdmRingType();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side followed by a signed 32-bit threshold; the node-side counterpart of
    * setCOMLocThreshold, which is keyed by ring direction. Only xCannotPerform is mapped.
    */
   public void setCOMLocThresholdBySide(eNodeSide _nodeSide, int _com) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setCOMLocThresholdBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            // The threshold follows the side on the wire and is written with write_long, so its
            // value is passed unchanged.
            _out.write_long(_com);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setCOMLocThresholdBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setCOMLocThresholdBySide(_nodeSide, _com);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eApcProgressStatus; any user exception ends as
    * RuntimeException because none is declared.
    */
   public eApcProgressStatus getApcProgressState() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getApcProgressState", true);
            _in = this._invoke(_out);
            // Decoded before return, so the reply stream can be released in the finally block
            // without losing the value.
            eApcProgressStatus _retval = eApcProgressStatusHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getApcProgressState", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eApcProgressStatus _retval = _self.getApcProgressState();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads an sNodeOpticalParam. Three exceptions are mapped by ID, the same
    * set as setNodeOpticalParamBySide.
    */
   public sNodeOpticalParam getNodeOpticalParamBySide(eNodeSide _nodeSide) throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeOpticalParamBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            // The structure is decoded by the same helper the setter uses, so a read value can be
            // modified and sent back.
            sNodeOpticalParam _retval = sNodeOpticalParamHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            // A rejected side comes back as xWrongNodeSide, distinct from the generic
            // xCannotPerform above.
            if (_id.equals("IDL:OpticsTopology/xWrongNodeSide:1.0")) {
               throw xWrongNodeSideHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeOpticalParamBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sNodeOpticalParam _retval = _self.getNodeOpticalParamBySide(_nodeSide);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads a signed 32-bit threshold; the getter matching
    * setCOMLocThresholdBySide, mapping only xCannotPerform.
    */
   public int getCOMLocThresholdBySide(eNodeSide _nodeSide) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getCOMLocThresholdBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            // read_long mirrors the write_long used by the setter, so a value stored as -25 reads
            // back as -25.
            int _retval = _in.read_long();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getCOMLocThresholdBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getCOMLocThresholdBySide(_nodeSide);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads an eSystemType; the getter matching setDefaultSystemType, and
    * like it, maps only xCannotPerform.
    */
   public eSystemType getDefaultSystemType(eNodeSide _nodeSide) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getDefaultSystemType", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            eSystemType _retval = eSystemTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getDefaultSystemType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eSystemType _retval = _self.getDefaultSystemType(_nodeSide);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends one sParameterInfo and expects an empty reply. Only xProvisioningError is mapped;
    * unlike setParam, which takes the same argument type, xNoSuchParameter is not declared here
    * and would arrive as RuntimeException.
    */
   public void importParameter(sParameterInfo _param) throws xProvisioningError {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("importParameter", true);
            sParameterInfoHelper.write(_out, _param);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // This ID carries the Optics module prefix, matching the xProvisioningError import.
            if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
               throw xProvisioningErrorHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("importParameter", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.importParameter(_param);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and reads a signed 32-bit threshold, the getter paired with
    * setCOMLocThreshold; only xCannotPerform is mapped.
    */
   public int getCOMLocThreshold(eRingDirection _ringDir) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getCOMLocThreshold", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // Read inside the try so that the value is taken before the reply is released.
            int _retval = _in.read_long();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getCOMLocThreshold", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getCOMLocThreshold(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an array of sAPCLastModification records; no user exception is
    * declared, so any ApplicationException becomes RuntimeException.
    */
   public sAPCLastModification[] getAllAPCLastModif() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getAllAPCLastModif", true);
            _in = this._invoke(_out);
            // The list helper decodes every record in the sequence before the reply is released.
            sAPCLastModification[] _retval = sAPCLastModificationListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getAllAPCLastModif", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sAPCLastModification[] _retval = _self.getAllAPCLastModif();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a whole array of sParameterInfo in one request and expects an empty reply.
    * xNoSuchParameter and xProvisioningError are mapped; a single exception describes the whole
    * batch, and this proxy gives no per-element result.
    */
   public void setParamList(sParameterInfo[] _param) throws xNoSuchParameter, xProvisioningError {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setParamList", true);
            // The list helper writes the array as one sequence; the server receives the elements
            // in the caller's array order.
            tParameterInfoListHelper.write(_out, _param);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xNoSuchParameter:1.0")) {
               throw xNoSuchParameterHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
               throw xProvisioningErrorHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setParamList", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // Locally, the servant receives the caller's own array, so it sees, and could alter,
            // the same elements.
            _self.setParamList(_param);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends one sOscRingParams structure and expects an empty reply; removeOscRingParameters sends
    * the same structure type, and getOscRingParameters reads a list of them.
    */
   public void setOscRingParameters(sOscRingParams _oscRingParam) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setOscRingParameters", true);
            // The structure helper is shared with the remove operation, so both encode the record
            // in the same way.
            sOscRingParamsHelper.write(_out, _oscRingParam);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setOscRingParameters", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setOscRingParameters(_oscRingParam);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eApcAdminStatus, the enum type that setApcAdminState writes;
    * with no declared user exceptions, any ApplicationException becomes RuntimeException.
    */
   public eApcAdminStatus getApcAdminState() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getApcAdminState", true);
            _in = this._invoke(_out);
            eApcAdminStatus _retval = eApcAdminStatusHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getApcAdminState", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eApcAdminStatus _retval = _self.getApcAdminState();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an array of sParameterInfo through the same list helper that
    * setParamList writes with; no user exception is declared.
    */
   public sParameterInfo[] getParamList() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getParamList", true);
            _in = this._invoke(_out);
            // Decoding the whole sequence inside the try ensures that the array is complete before
            // the reply is released.
            sParameterInfo[] _retval = tParameterInfoListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getParamList", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sParameterInfo[] _retval = _self.getParamList();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side followed by the signed 32-bit _com value under the OSC operation name and
    * expects an empty reply; only xCannotPerform is mapped.
    */
   public void setOSCLocThresholdBySide(eNodeSide _nodeSide, int _com) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setOSCLocThresholdBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            // The operation name, not the parameter name, decides which server operation receives
            // this value.
            _out.write_long(_com);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setOSCLocThresholdBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setOSCLocThresholdBySide(_nodeSide, _com);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and returns an IDL unsigned long held in a Java int, the input-side
    * counterpart of getNodeOutputEntity, with the same xNoSuchEquipment mapping.
    */
   public int getNodeInputEntity(eRingDirection _ringDir) throws xNoSuchEquipment {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeInputEntity", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // As with the output entity, values above 2147483647 come back negative, so 4294967295
            // arrives as -1.
            int _retval = _in.read_ulong();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
               throw xNoSuchEquipmentHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeInputEntity", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getNodeInputEntity(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends an eDwdmRingType and expects an empty reply; only xFeatureUnsupported is mapped, the
    * same single exception as getDwdmRingType.
    */
   public void setDwdmRingType(eDwdmRingType _type) throws xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setDwdmRingType", true);
            eDwdmRingTypeHelper.write(_out, _type);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setDwdmRingType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setDwdmRingType(_type);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads an eSystemType, the getter matching setSystemType; only
    * xWrongNodeSide is mapped, so any xCannotPerform would surface as RuntimeException.
    */
   public eSystemType getSystemType(eNodeSide _nodeSide) throws xWrongNodeSide {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getSystemType", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            eSystemType _retval = eSystemTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xWrongNodeSide:1.0")) {
               throw xWrongNodeSideHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getSystemType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eSystemType _retval = _self.getSystemType(_nodeSide);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Takes no arguments and expects an empty reply. The reply returns once the server has handled
    * the request; xBusy and xCannotPerform are the two mapped failures.
    */
   public void runAPC() throws xBusy, xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("runAPC", true);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            // xBusy is checked first, but because the IDs differ, swapping these two checks would
            // not change which exception is thrown.
            if (_id.equals("IDL:OpticsTopology/xBusy:1.0")) {
               throw xBusyHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("runAPC", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.runAPC();
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a node side and reads a signed 32-bit threshold, the getter paired with
    * setOSCLocThresholdBySide; only xCannotPerform is mapped.
    */
   public int getOSCLocThresholdBySide(eNodeSide _nodeSide) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getOSCLocThresholdBySide", true);
            eNodeSideHelper.write(_out, _nodeSide);
            _in = this._invoke(_out);
            int _retval = _in.read_long();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getOSCLocThresholdBySide", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getOSCLocThresholdBySide(_nodeSide);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an array of sOscPort; xCannotPerform and xFeatureUnsupported are
    * mapped.
    */
   public sOscPort[] getOscPortList() throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getOscPortList", true);
            _in = this._invoke(_out);
            // The list helper decodes all ports before the finally block releases the reply.
            sOscPort[] _retval = sOscPortListHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getOscPortList", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            sOscPort[] _retval = _self.getOscPortList();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eNodeOpticalType; with no declared user exceptions, any
    * ApplicationException ends as RuntimeException.
    */
   public eNodeOpticalType getNodeOpticalType() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeOpticalType", true);
            _in = this._invoke(_out);
            eNodeOpticalType _retval = eNodeOpticalTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeOpticalType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eNodeOpticalType _retval = _self.getNodeOpticalType();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends no arguments and reads an eNodeType; it follows the same no-exception pattern as the
    * other parameterless enum getters.
    */
   public eNodeType getNodeType() {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getNodeType", true);
            _in = this._invoke(_out);
            eNodeType _retval = eNodeTypeHelper.read(_in);
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getNodeType", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            eNodeType _retval = _self.getNodeType();
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends a ring direction and reads a signed 32-bit threshold, the getter paired with
    * setOSCLocThreshold; only xCannotPerform is mapped.
    */
   public int getOSCLocThreshold(eRingDirection _ringDir) throws xCannotPerform {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getOSCLocThreshold", true);
            eRingDirectionHelper.write(_out, _ringDir);
            _in = this._invoke(_out);
            // read_long returns the value exactly as the server encoded it, with no unsigned wrap,
            // unlike the read_ulong entity getters.
            int _retval = _in.read_long();
            return _retval;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getOSCLocThreshold", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            int _retval = _self.getOSCLocThreshold(_ringDir);
            return _retval;
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Looks up one parameter by key and returns it through a holder rather than a return value. The
    * caller must pass a non-null holder, because the result is stored into its value field; only
    * xNoSuchParameter is mapped.
    */
   public void getParam(sParameterKey _key, sParameterInfoHolder _param) throws xNoSuchParameter {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("getParam", true);
            // Only the key is marshaled; whatever the holder already contains is not sent, so the
            // holder acts as a pure output.
            sParameterKeyHelper.write(_out, _key);
            _in = this._invoke(_out);
            // The decoded sParameterInfo replaces the holder's value only on success; if an
            // exception is thrown, the holder keeps its previous contents on this path.
            _param.value = sParameterInfoHelper.read(_in);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xNoSuchParameter:1.0")) {
               throw xNoSuchParameterHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("getParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            // On the local path, the servant receives the caller's holder itself and fills it
            // directly, so the result reaches the caller without any decoding.
            _self.getParam(_key, _param);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends one sParameterInfo and expects an empty reply. Both xNoSuchParameter and
    * xProvisioningError are mapped, a wider set than importParameter, which sends the same
    * structure type.
    */
   public void setParam(sParameterInfo _param) throws xNoSuchParameter, xProvisioningError {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("setParam", true);
            // The same structure helper as importParameter and getParam, so a value obtained from
            // getParam can be sent here unchanged.
            sParameterInfoHelper.write(_out, _param);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xNoSuchParameter:1.0")) {
               throw xNoSuchParameterHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xProvisioningError:1.0")) {
               throw xProvisioningErrorHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("setParam", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.setParam(_param);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Sends one sOscRingParams structure under the remove operation name and expects an empty
    * reply; the exception mapping matches setOscRingParameters.
    */
   public void removeOscRingParameters(sOscRingParams _oscRingParam) throws xCannotPerform, xFeatureUnsupported {
      while (!this._is_local()) {
         InputStream _in = null;

         try {
            OutputStream _out = this._request("removeOscRingParameters", true);
            // The structure is sent in full, so the server receives every field of the record to
            // be removed, not just a key.
            sOscRingParamsHelper.write(_out, _oscRingParam);
            _in = this._invoke(_out);
            return;
         } catch (RemarshalException e) {
            // retry the request
         } catch (ApplicationException e) {
            String _id = e.getId();
            if (_id.equals("IDL:OpticsTopology/xCannotPerform:1.0")) {
               throw xCannotPerformHelper.read(e.getInputStream());
            }

            if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0")) {
               throw xFeatureUnsupportedHelper.read(e.getInputStream());
            }

            throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
         } finally {
            this._releaseReply(_in);
         }
      }

      ServantObject _so = this._servant_preinvoke("removeOscRingParameters", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         DwdmOpticalSetupOperations _self = (DwdmOpticalSetupOperations)_so.servant;

         try {
            _self.removeOscRingParameters(_oscRingParam);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Returns the stub's own repository ID array rather than a copy, so callers must treat it as
    * read-only; any change would alter the type this stub reports.
    */
   public String[] _ids() {
      return this.ids;
   }

   /**
    * Loads a class by name through Class.forName and turns a missing class into an unchecked
    * error, so the static initializer can use it without a checked exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // The ClassNotFoundException is attached as the cause, so the original lookup failure
         // stays visible in the stack trace of the NoClassDefFoundError.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   static {
      // Runs once at class initialization. Because the cache field is still null at that point,
      // the operations interface is loaded here and stored in both fields. If it cannot be found,
      // the NoClassDefFoundError propagates and the stub class fails to initialize.
      _opsClass = dwdmOpticalSetupOperationsClass == null ? (dwdmOpticalSetupOperationsClass = classForName("sellatix.cms.idl.OpticsTopology.DwdmOpticalSetupOperations")) : dwdmOpticalSetupOperationsClass;
   }
}
