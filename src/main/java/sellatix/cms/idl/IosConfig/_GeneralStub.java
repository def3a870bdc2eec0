/*
 * Client-side CORBA stub for the IosConfig General interface, through which a caller reads, saves,
 * retrieves and transfers IOS configurations of a piece of equipment. Each operation has two
 * paths. When the object reference is remote, it marshals the arguments into a request, invokes it
 * and unmarshals the reply. When the reference is co-located, it calls the servant directly
 * between _servant_preinvoke and _servant_postinvoke. On the remote path a RemarshalException
 * restarts the loop so the request is built again, and an ApplicationException is turned back into
 * the declared user exception by matching its repository id. Reply streams are released in finally
 * blocks on every exit from the remote path.
 */
package sellatix.cms.idl.IosConfig;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper;
import sellatix.cms.idl.Node.sFtamResponderInfo;
import sellatix.cms.idl.Node.sFtamResponderInfoHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _GeneralStub
        extends ObjectImpl
        implements General {
    /**
     * Repository ids this stub reports through _ids(); the ORB matches them when checking whether
     * the reference supports an interface.
     */
    private String[] ids = {"IDL:IosConfig/General:1.0"};
    /**
     * Resolved once, during class initialization, through classForName and cached in
     * generalOperationsClass. _servant_preinvoke receives it so the ORB only returns a co-located
     * servant that implements GeneralOperations.
     */
    public static final Class _opsClass = (_GeneralStub.generalOperationsClass == null) ? (_GeneralStub.generalOperationsClass = classForName("sellatix.cms.idl.IosConfig.GeneralOperations")) : _GeneralStub.generalOperationsClass;
    /**
     * Backing cache for _opsClass; it is null until the _opsClass initializer stores the loaded
     * class.
     */
    static Class generalOperationsClass;

    /**
     * Returns the stub's own array rather than a copy, so a caller that writes into it changes
     * what this stub reports.
     */
    public String[] _ids() {
        return this.ids;
    }




    /**
     * Sends the equipment number and decodes an sSourceOriginProperties struct from the reply.
     */
    public sSourceOriginProperties getSourceOriginProperties(int equip)
            throws xNoIosConfig, xNoSuchEquipment, xNotSupportedOnEquipment {
        // The condition is re-tested after each retry, so a reference that becomes local during a
        // remarshal falls through to the servant path below.
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                // The true argument asks for a two-way request, so _invoke waits for a reply or
                // exception.
                OutputStream outputStream = _request("getSourceOriginProperties", true);
                // Java has no unsigned int, so the raw 32 bits are sent: equip = -1 arrives as the
                // unsigned long 4294967295.
                outputStream.write_ulong(equip);
                // _invoke throws ApplicationException for a user-exception reply and
                // RemarshalException when the ORB wants the request re-sent.
                inputStream = _invoke(outputStream);
                // The struct is read before the finally block releases the reply stream, which is
                // why the result is held in a local before returning.
                sSourceOriginProperties properties = sSourceOriginPropertiesHelper.read(inputStream);
                return properties;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                // Ids are compared exactly, including the ":1.0" version suffix, so a server
                // raising a different version falls through to the RuntimeException.
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xNoIosConfig:1.0"))
                    throw xNoIosConfigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                // An id this operation does not declare ends as an unchecked exception, and the
                // exception body in the reply is left unread.
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                // Runs on success, on a user exception and before each retry; inputStream is still
                // null when _invoke threw instead of returning.
                _releaseReply(inputStream);
            }
        }
        // Returns the co-located servant, or null when the ORB cannot serve this call locally.
        ServantObject servantObject = _servant_preinvoke("getSourceOriginProperties", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        // The cast holds because _servant_preinvoke was given _opsClass as the expected type.
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            // Declared user exceptions from the servant propagate directly, with no marshalling.
            // The stub passes the caller's argument as is.
            return generalOperations.getSourceOriginProperties(equip);
        } finally {
            // Must pair with the preinvoke above; the finally block runs it even when the servant
            // throws.
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Marshals nine arguments in signature order: the responder struct, the equipment number,
     * three strings, the port, then three more strings. The reply carries no body.
     */
    public void ftamDownloadIosConfig(sFtamResponderInfo ftamresponder, int equip, String username, String password, String host, short port, String directory, String username2, String password2)
            throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("ftamDownloadIosConfig", true);
                // The struct goes first because the server unmarshals fields in exactly this
                // order; reordering any write misaligns every later field.
                sFtamResponderInfoHelper.write(outputStream, ftamresponder);
                outputStream.write_ulong(equip);
                outputStream.write_string(username);
                outputStream.write_string(password);
                outputStream.write_string(host);
                // A short carries the unsigned port bits: port 50000 must be passed as (short)
                // 50000, which is -15536, and the wire carries 50000.
                outputStream.write_ushort(port);
                outputStream.write_string(directory);
                outputStream.write_string(username2);
                outputStream.write_string(password2);
                // Only the exception case uses the reply stream; on success the finally block
                // releases it without reading.
                inputStream = _invoke(outputStream);
                return;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xNoIosConfig:1.0"))
                    throw xNoIosConfigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                // Same mapping as above; unknown ids are not read from the stream.
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        // Co-located call, mirroring the remote path without marshalling.
        ServantObject servantObject = _servant_preinvoke("ftamDownloadIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            generalOperations.ftamDownloadIosConfig(ftamresponder, equip, username, password, host, port, directory, username2, password2);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Unlike the FTAM variants, host comes before the credentials here, and the route is appended
     * last.
     */
    public void ftpUploadIosConfig(int equip, String host, String username, String password, String directory, String filename, short port, eIosConfigRoute route)
            throws xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("ftpUploadIosConfig", true);
                outputStream.write_ulong(equip);
                outputStream.write_string(host);
                outputStream.write_string(username);
                outputStream.write_string(password);
                outputStream.write_string(directory);
                outputStream.write_string(filename);
                outputStream.write_ushort(port);
                // The route travels as its ordinal in an IDL long, e.g. CLI is written as 2. A
                // null route fails inside the helper when value() is called.
                eIosConfigRouteHelper.write(outputStream, route);
                inputStream = _invoke(outputStream);
                return;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                // This operation is the only one here that also maps xFtpOperationFailed together
                // with xIosConfigTooBig.
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xFtpOperationFailed:1.0"))
                    throw xFtpOperationFailedHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xIosConfigTooBig:1.0"))
                    throw xIosConfigTooBigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        ServantObject servantObject = _servant_preinvoke("ftpUploadIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            generalOperations.ftpUploadIosConfig(equip, host, username, password, directory, filename, port, route);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Same argument layout as ftpUploadIosConfig without the trailing route.
     */
    public void ftpDownloadIosConfig(int equip, String host, String username, String password, String directory, String filename, short port)
            throws xNoIosConfig, xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("ftpDownloadIosConfig", true);
                outputStream.write_ulong(equip);
                outputStream.write_string(host);
                outputStream.write_string(username);
                outputStream.write_string(password);
                outputStream.write_string(directory);
                outputStream.write_string(filename);
                outputStream.write_ushort(port);
                inputStream = _invoke(outputStream);
                return;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                // Maps six declared user exceptions; any other id becomes a RuntimeException.
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xNoIosConfig:1.0"))
                    throw xNoIosConfigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xFtpOperationFailed:1.0"))
                    throw xFtpOperationFailedHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        // Co-located path; the servant receives the same seven arguments.
        ServantObject servantObject = _servant_preinvoke("ftpDownloadIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            generalOperations.ftpDownloadIosConfig(equip, host, username, password, directory, filename, port);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * The source-origin struct is marshalled after the file name by its helper. No reply body
     * comes back.
     */
    public void saveIosConfig(int equip, String filename, sSourceOriginProperties sourceorigin)
            throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("saveIosConfig", true);
                outputStream.write_ulong(equip);
                outputStream.write_string(filename);
                // The helper writes every struct field, so a struct with a null field can fail
                // here before the request is sent.
                sSourceOriginPropertiesHelper.write(outputStream, sourceorigin);
                inputStream = _invoke(outputStream);
                return;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xIosConfigTooBig:1.0"))
                    throw xIosConfigTooBigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        // Co-located path, passing the struct reference straight to the servant.
        ServantObject servantObject = _servant_preinvoke("saveIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            generalOperations.saveIosConfig(equip, filename, sourceorigin);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Same argument layout as ftamDownloadIosConfig with the route appended at the end.
     */
    public void ftamUploadIosConfig(sFtamResponderInfo ftamresponder, int equip, String username, String password, String host, short port, String directory, String username2, String password2, eIosConfigRoute route)
            throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("ftamUploadIosConfig", true);
                sFtamResponderInfoHelper.write(outputStream, ftamresponder);
                outputStream.write_ulong(equip);
                outputStream.write_string(username);
                outputStream.write_string(password);
                outputStream.write_string(host);
                outputStream.write_ushort(port);
                outputStream.write_string(directory);
                outputStream.write_string(username2);
                outputStream.write_string(password2);
                // The route must stay last, matching the server's read order.
                eIosConfigRouteHelper.write(outputStream, route);
                inputStream = _invoke(outputStream);
                return;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xIosConfigTooBig:1.0"))
                    throw xIosConfigTooBigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        // Co-located path with all ten arguments passed through unchanged.
        ServantObject servantObject = _servant_preinvoke("ftamUploadIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            generalOperations.ftamUploadIosConfig(ftamresponder, equip, username, password, host, port, directory, username2, password2, route);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Returns the configuration as a single string read from the reply body.
     */
    public String retrieveIosConfig(int equip)
            throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment {
        while (!_is_local()) {
            InputStream inputStream = null;
            try {
                OutputStream outputStream = _request("retrieveIosConfig", true);
                outputStream.write_ulong(equip);
                inputStream = _invoke(outputStream);
                // Reads the string before the finally block releases the reply.
                String str = inputStream.read_string();
                return str;
            } catch (RemarshalException remarshalException) {
                // retry the request
            } catch (ApplicationException applicationException) {
                String str = applicationException.getId();
                if (str.equals("IDL:IosConfig/xNoIosConfig:1.0"))
                    throw xNoIosConfigHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xSoftwareError:1.0"))
                    throw xSoftwareErrorHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:IosConfig/xUpdateInProgress:1.0"))
                    throw xUpdateInProgressHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(applicationException.getInputStream());
                if (str.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
                    throw xNotSupportedOnEquipmentHelper.read(applicationException.getInputStream());
                throw new RuntimeException("Unexpected exception " + str);
            } finally {
                _releaseReply(inputStream);
            }
        }
        // Co-located path returning the servant's string directly.
        ServantObject servantObject = _servant_preinvoke("retrieveIosConfig", _opsClass);
        if (servantObject == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations generalOperations = (GeneralOperations) servantObject.servant;
        try {
            return generalOperations.retrieveIosConfig(equip);
        } finally {
            _servant_postinvoke(servantObject);
        }
    }


    /**
     * Loads a class by name for _opsClass. A missing class becomes a NoClassDefFoundError whose
     * cause is the original ClassNotFoundException, and it escapes the static initializer of this
     * stub.
     */
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException classNotFoundException) {
                throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classNotFoundException);
            }
        } catch (Throwable throwable) {
            // Catches that error and any other Throwable from loading, then rethrows it unchanged
            // and unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T erases to Throwable, so this cast checks nothing and the original object is thrown.
        // The RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) t;
    }
}
