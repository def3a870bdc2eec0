/*
 * Forwards each NetworkConfig interface operation through CORBA, either straight to a servant in
 * the same ORB or over the wire as a request. Every operation method runs the same loop: when
 * _is_local() is true it borrows the servant through _servant_preinvoke and _servant_postinvoke
 * and calls it directly; otherwise it writes the arguments into a request stream in declaration
 * order, invokes it and reads the reply. A RemarshalException restarts the loop, and an
 * ApplicationException is turned back into the declared user exception by matching its repository
 * id. The only shared state is the static _opsClass handle, resolved once when the class
 * initializes, and the per-instance repository id array.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending ObjectImpl makes _is_local, _request, _invoke, _releaseReply and the servant pre/post
 * calls delegate to the ORB delegate attached to this object, so a call can only complete once a
 * delegate has been set on the stub. Implementing NetworkConfig lets callers use ordinary Java
 * methods and checked exceptions without touching streams themselves.
 */
public class _NetworkConfigStub extends ObjectImpl implements NetworkConfig {
    /**
     * Holds exactly one repository id, naming the IDL interface this reference is typed as; the
     * ':1.0' suffix is part of the id and must match the server's id character for character.
     */
    private String[] ids = new String[]{"IDL:Node/NetworkConfig:1.0"};

    /**
     * Overrides the abstract ObjectImpl._ids(); because the array has a single entry, this
     * reference claims to support NetworkConfig and nothing else.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Class object of NetworkConfigOperations, passed as the expected type to every
     * _servant_preinvoke call; the cast of _so.servant to NetworkConfigOperations in each method
     * relies on the servant matching this type.
     */
    public static final Class _opsClass;

    /**
     * Static fields start as null, and the static block below is the only code shown that assigns
     * this one.
     */
    static Class classNetworkConfigOperations;

    static {
        // On class initialization the field still holds its default null, so the lookup runs; the
        // guard skips it only when the field already holds a class.
        if (classNetworkConfigOperations == null) {
            classNetworkConfigOperations = _NetworkConfigStub.classForName("sellatix.cms.idl.Node.NetworkConfigOperations");
        }
        // _opsClass is final, so this is its single assignment; if the lookup above throws, this
        // line is never reached and the class does not initialize.
        _opsClass = classNetworkConfigOperations;
    }

    /**
     * Resolves a class by its fully qualified name with Class.forName, so the string passed in
     * must stay in step with the real package and name of NetworkConfigOperations; renaming either
     * without updating the string makes class initialization fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError
            // and keeps the original as its cause; because it is an Error, when thrown from the
            // static block it propagates as is rather than being wrapped in
            // ExceptionInInitializerError.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Sends the sRadiusClient value as operation 'setRadiusClientConfig' and returns nothing; no
     * user exception is declared, so any application exception from the server surfaces as
     * RuntimeException. Its body shows the pattern every operation below follows: a collocated
     * path that calls the servant in-process, and a remote path that marshals, invokes and retries
     * on remarshal.
     */
    public void setRadiusClientConfig(sRadiusClient client) {
        do {
            // _is_local() is checked again on every pass of the loop, so a retry after
            // RemarshalException may take the local path even if the first attempt went remote, or
            // the other way round.
            if (_is_local()) {
                // A non-null ServantObject carries a servant of the type given by _opsClass; the
                // operation name lets the ORB know which call is about to run on it.
                ServantObject _so = _servant_preinvoke("setRadiusClientConfig", _opsClass);
                // A null result ends the call with the CORBA system exception UNKNOWN and the
                // message shown; this code does not fall back to a remote request in that case.
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    // Any exception the servant throws, declared user exceptions included, reaches
                    // the caller directly without going through ApplicationException; the finally
                    // still runs _servant_postinvoke, which must follow every preinvoke that
                    // returned a servant.
                    _localServant.setRadiusClientConfig(client);
                } finally {
                    _servant_postinvoke(_so);
                }
                // break leaves the do-while for a void operation on the local path; the remote
                // path leaves by returning from inside its try instead.
                break;
            }
            // Declared outside the try so the finally can release it; it stays null when _request
            // or _invoke throws before a reply stream exists.
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                // The second argument true asks for a two-way request, so _invoke waits for the
                // server's reply or exception before returning.
                org.omg.CORBA.portable.OutputStream _os = _request("setRadiusClientConfig", true);
                // Arguments go into the stream in IDL declaration order and the server reads them
                // back in that order; this operation has only one.
                sRadiusClientHelper.write(_os, client);
                // _invoke sends the request; a user exception raised by the server comes back as
                // ApplicationException, and RemarshalException signals that the request must be
                // built and sent again.
                _is = _invoke(_os);
                // The finally block below still runs before the method actually returns.
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                // The repository id says which user exception the server raised; since this
                // operation declares none, every id becomes a RuntimeException carrying only the
                // id, and the exception's body is never read.
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on success, on every exception and before each retry, so each pass releases
                // its own reply and the next pass starts again with _is at null.
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Writes tid as an IDL string and then endpoint through uServiceEndpointHelper; when the
     * server raises xTidAddressMapProvError it is rebuilt here and thrown as the checked Java
     * exception, while any other id becomes RuntimeException.
     */
    public void addTidAddress(String tid, uServiceEndpoint endpoint) throws xTidAddressMapProvError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("addTidAddress", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.addTidAddress(tid, endpoint);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("addTidAddress", true);
                // tid goes first and endpoint second, matching the parameter order of the
                // interface; the server reads them back in that same order.
                _os.write_string(tid);
                uServiceEndpointHelper.write(_os, endpoint);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // The exception body is read from the ApplicationException's own input stream, not
                // from _is, which is still null here because _invoke threw before assigning it.
                if (_id.equals("IDL:Node/xTidAddressMapProvError:1.0")) {
                    throw xTidAddressMapProvErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Reads an attribute: both the local preinvoke and the remote request use the name
     * '_get_addressSummaryTable', the CORBA naming for attribute getters, while the Java method
     * keeps the bare attribute name. Renaming the Java method must leave these operation strings
     * unchanged, or the server will not recognise the call.
     */
    public sRipAddressSummary[] addressSummaryTable() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_addressSummaryTable", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                // Declared outside the try so it can be assigned inside it and returned only after
                // _servant_postinvoke has run in the finally.
                sRipAddressSummary[] _result;
                try {
                    _result = _localServant.addressSummaryTable();
                } finally {
                    _servant_postinvoke(_so);
                }
                // The local path hands back the servant's array as it was returned, without
                // passing through any helper.
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_addressSummaryTable", true);
                _is = _invoke(_os);
                // Java evaluates the return expression before the finally runs, so the whole
                // sequence is decoded from _is before _releaseReply is called on it.
                return sRipAddressSummaryListHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the eDccType value through its helper and reads the metric back as an IDL unsigned
     * short into a Java short; declares no user exception.
     */
    public short getDccMetric(eDccType dccType) {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getDccMetric", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                short _result;
                try {
                    _result = _localServant.getDccMetric(dccType);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDccMetric", true);
                // The enum goes out in the encoding defined by eDccTypeHelper, which the server
                // must decode with the same enum definition.
                eDccTypeHelper.write(_os, dccType);
                _is = _invoke(_os);
                // read_ushort fills a signed Java short, so a wire value above 32767 comes back
                // negative: 40000 arrives as -25536. Short.toUnsignedInt on the result turns
                // -25536 back into 40000 where the full range matters.
                short _result = _is.read_ushort();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends one sRipAddressSummary and maps four user exceptions by repository id. The ids are
     * distinct, so the order of the tests in the chain does not change which exception is thrown;
     * only an exact string match selects a branch.
     */
    public void setRipAddressSummary(sRipAddressSummary summary)
            throws xInvalidRipCost, xMaxRipSummaryAddress, xInvalidMask, xInvalidRipSummaryAddress {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setRipAddressSummary", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setRipAddressSummary(summary);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setRipAddressSummary", true);
                sRipAddressSummaryHelper.write(_os, summary);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // xInvalidRipCost is also mapped by setLanRipConfig, and xInvalidMask by
                // setOspfAreaRange; each uses the same id and helper, so one exception class
                // serves every operation that raises it.
                if (_id.equals("IDL:Node/xInvalidRipCost:1.0")) {
                    throw xInvalidRipCostHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xMaxRipSummaryAddress:1.0")) {
                        throw xMaxRipSummaryAddressHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xInvalidMask:1.0")) {
                            throw xInvalidMaskHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xInvalidRipSummaryAddress:1.0")) {
                                throw xInvalidRipSummaryAddressHelper.read(_ax.getInputStream());
                            } else {
                                // An id outside the four declared ones ends as an unchecked
                                // RuntimeException whose message holds only that id.
                                throw new RuntimeException("Unexpected exception " + _id);
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Takes no arguments, so the request carries only the operation name; the server may still
     * refuse with xEmptyAaaServerList, which is read back and thrown as the checked type.
     */
    public void deleteRadiusServerList() throws xEmptyAaaServerList {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("deleteRadiusServerList", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.deleteRadiusServerList();
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteRadiusServerList", true);
                // Nothing is read from the reply on success; assigning _is still matters so that
                // the finally releases the reply.
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xEmptyAaaServerList:1.0")) {
                    throw xEmptyAaaServerListHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends one sOspfVirtualLink and maps three user exceptions. xProvisionError comes from the
     * OnsError IDL module, so its id starts with 'IDL:OnsError/' and its helper is the one
     * imported from that package rather than one from Node.
     */
    public void setOspfVLink(sOspfVirtualLink link)
            throws xLanOspfNotConfigured, xInvalidVlinkNeighborAddress, xProvisionError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setOspfVLink", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setOspfVLink(link);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setOspfVLink", true);
                sOspfVirtualLinkHelper.write(_os, link);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xLanOspfNotConfigured:1.0")) {
                    throw xLanOspfNotConfiguredHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xInvalidVlinkNeighborAddress:1.0")) {
                        throw xInvalidVlinkNeighborAddressHelper.read(_ax.getInputStream());
                    } else {
                        // This is the one id in the chain with a module prefix other than
                        // 'IDL:Node/'.
                        if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                            throw xProvisionErrorHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Looks up by tid alone and decodes the reply with sTidAddressListHelper into an array;
     * compare getTidAddressByTid, which also sends an address type and returns a single record.
     */
    public sTidAddress[] getTidAddressesByTid(String tid) throws xTidAddressMapProvError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getTidAddressesByTid", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sTidAddress[] _result;
                try {
                    _result = _localServant.getTidAddressesByTid(tid);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getTidAddressesByTid", true);
                _os.write_string(tid);
                _is = _invoke(_os);
                // The list helper decodes the whole sequence from _is before the finally releases
                // the reply.
                return sTidAddressListHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xTidAddressMapProvError:1.0")) {
                    throw xTidAddressMapProvErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Adds one sRadiusServer to the list the server keeps; the server may answer with
     * xMaxRadiusServers, xDupRadiusServer or xConfigError, each rebuilt and thrown as its checked
     * Java type, and any other id becomes RuntimeException.
     */
    public void appendToRadiusServerList(sRadiusServer server)
            throws xMaxRadiusServers, xDupRadiusServer, xConfigError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("appendToRadiusServerList", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.appendToRadiusServerList(server);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("appendToRadiusServerList", true);
                // The struct is written field by field by its helper; getRadiusServerList and
                // setRadiusServerList move the same type through sRadiusServerListHelper.
                sRadiusServerHelper.write(_os, server);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xMaxRadiusServers:1.0")) {
                    throw xMaxRadiusServersHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xDupRadiusServer:1.0")) {
                        throw xDupRadiusServerHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xConfigError:1.0")) {
                            throw xConfigErrorHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Writes the flag as a single IDL boolean; with no declared user exception, any application
     * exception id is reported as RuntimeException.
     */
    public void setUseDbIfNoRemoteServer(boolean useDb) {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setUseDbIfNoRemoteServer", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setUseDbIfNoRemoteServer(useDb);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setUseDbIfNoRemoteServer", true);
                // A Java boolean maps one to one onto the IDL boolean, so no conversion is needed
                // in either direction.
                _os.write_boolean(useDb);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Declares seven user exceptions, the longest chain in this class; each must have its own
     * branch below or it reaches the caller only as RuntimeException with its id.
     * xStandbyTccNotReady is shared with setDccOspfAreaId, and xLanDifferent with
     * setDhcpServerAddr.
     */
    public void setLanOspfConfig(sOspfLanConfig config)
            throws xDuplicateOspfId, xInvalidOspfTransitDelay, xStandbyTccNotReady, xOspfMetricZero, xProvisionError, xLanRipAlreadyRun, xLanDifferent {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setLanOspfConfig", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setLanOspfConfig(config);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setLanOspfConfig", true);
                // The config travels through sOspfLanConfigHelper, the same helper lanOspfConfig
                // uses to read it back.
                sOspfLanConfigHelper.write(_os, config);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xDuplicateOspfId:1.0")) {
                    throw xDuplicateOspfIdHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xInvalidOspfTransitDelay:1.0")) {
                        throw xInvalidOspfTransitDelayHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xStandbyTccNotReady:1.0")) {
                            throw xStandbyTccNotReadyHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xOspfMetricZero:1.0")) {
                                throw xOspfMetricZeroHelper.read(_ax.getInputStream());
                            } else {
                                // The only id in this chain from the OnsError module instead of
                                // Node.
                                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                                } else {
                                    if (_id.equals("IDL:Node/xLanRipAlreadyRun:1.0")) {
                                        throw xLanRipAlreadyRunHelper.read(_ax.getInputStream());
                                    } else {
                                        if (_id.equals("IDL:Node/xLanDifferent:1.0")) {
                                            throw xLanDifferentHelper.read(_ax.getInputStream());
                                        } else {
                                            // Reached only when the id matches none of the seven
                                            // declared exceptions.
                                            throw new RuntimeException("Unexpected exception " + _id);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_areaRangeTable'; the reply is decoded with
     * sOspfAreaRangeTableHelper, while setOspfAreaRange writes a single entry with
     * sOspfAreaRangeHelper.
     */
    public sOspfAreaRange[] areaRangeTable() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_areaRangeTable", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sOspfAreaRange[] _result;
                try {
                    _result = _localServant.areaRangeTable();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_areaRangeTable", true);
                _is = _invoke(_os);
                // The whole sequence is read from _is before the finally releases the reply.
                return sOspfAreaRangeTableHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the sLanRipConfig and maps four user exceptions, including xLanOspfAlreadyRun and
     * xNotSupportedInSecureMode, which no other operation in this class maps.
     */
    public void setLanRipConfig(sLanRipConfig config)
            throws xLanOspfAlreadyRun, xInvalidRipCost, xProvisionError, xNotSupportedInSecureMode {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setLanRipConfig", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setLanRipConfig(config);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setLanRipConfig", true);
                // Written with sLanRipConfigHelper, which lanRipConfig also uses to read the value
                // back.
                sLanRipConfigHelper.write(_os, config);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xLanOspfAlreadyRun:1.0")) {
                    throw xLanOspfAlreadyRunHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xInvalidRipCost:1.0")) {
                        throw xInvalidRipCostHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                            throw xProvisionErrorHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xNotSupportedInSecureMode:1.0")) {
                                throw xNotSupportedInSecureModeHelper.read(_ax.getInputStream());
                            } else {
                                throw new RuntimeException("Unexpected exception " + _id);
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the boolean; the server may reject it with xEmptyAaaServerList, the same exception
     * that deleteRadiusServerList and setRadiusServerList can raise.
     */
    public void setAaaServerAuthentication(boolean enabled) throws xEmptyAaaServerList {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setAaaServerAuthentication", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setAaaServerAuthentication(enabled);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setAaaServerAuthentication", true);
                // The flag is the whole request body after the operation name.
                _os.write_boolean(enabled);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xEmptyAaaServerList:1.0")) {
                    throw xEmptyAaaServerListHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * No arguments and no declared user exceptions: the remote path sends only the name and waits
     * for an empty reply, and every application exception becomes RuntimeException.
     */
    public void deleteOspfVLink() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("deleteOspfVLink", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.deleteOspfVLink();
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteOspfVLink", true);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_lanRipConfig'; it reads with the same sLanRipConfigHelper
     * that setLanRipConfig writes with, so the two directions share one encoding.
     */
    public sLanRipConfig lanRipConfig() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_lanRipConfig", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sLanRipConfig _result;
                try {
                    _result = _localServant.lanRipConfig();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_lanRipConfig", true);
                _is = _invoke(_os);
                // The struct is fully decoded before the finally releases _is.
                return sLanRipConfigHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_lanOspfConfig', reading with the sOspfLanConfigHelper that
     * setLanOspfConfig writes with.
     */
    public sOspfLanConfig lanOspfConfig() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_lanOspfConfig", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sOspfLanConfig _result;
                try {
                    _result = _localServant.lanOspfConfig();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_lanOspfConfig", true);
                _is = _invoke(_os);
                return sOspfLanConfigHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the whole sRadiusServer array as one IDL sequence through sRadiusServerListHelper, the
     * helper getRadiusServerList reads with. Its four declared exceptions are exactly those of
     * deleteRadiusServerList and appendToRadiusServerList put together.
     */
    public void setRadiusServerList(sRadiusServer[] servers)
            throws xEmptyAaaServerList, xMaxRadiusServers, xDupRadiusServer, xConfigError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setRadiusServerList", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setRadiusServerList(servers);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setRadiusServerList", true);
                // The array goes out as a single sequence value, so the server receives every
                // element in the one request.
                sRadiusServerListHelper.write(_os, servers);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // xEmptyAaaServerList is checked first here, but since the ids differ the order of
                // the tests makes no difference to the outcome.
                if (_id.equals("IDL:Node/xEmptyAaaServerList:1.0")) {
                    throw xEmptyAaaServerListHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xMaxRadiusServers:1.0")) {
                        throw xMaxRadiusServersHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xDupRadiusServer:1.0")) {
                            throw xDupRadiusServerHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xConfigError:1.0")) {
                                throw xConfigErrorHelper.read(_ax.getInputStream());
                            } else {
                                throw new RuntimeException("Unexpected exception " + _id);
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * A plain operation rather than an attribute, so its wire name has no '_get_' prefix; the
     * reply is one boolean and no user exception is declared.
     */
    public boolean getAaaServerAuthentication() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getAaaServerAuthentication", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                boolean _result;
                try {
                    _result = _localServant.getAaaServerAuthentication();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getAaaServerAuthentication", true);
                _is = _invoke(_os);
                // The boolean is read before the finally releases the reply stream.
                boolean _result = _is.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_ospfVlink'; the wire name spells 'Vlink' with a lower-case l,
     * unlike the operation 'setOspfVLink', and each string must match the server's name exactly.
     */
    public sOspfVirtualLink ospfVlink() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_ospfVlink", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sOspfVirtualLink _result;
                try {
                    _result = _localServant.ospfVlink();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ospfVlink", true);
                _is = _invoke(_os);
                // Decoded with the same sOspfVirtualLinkHelper that setOspfVLink uses to write the
                // link.
                return sOspfVirtualLinkHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Plain operation returning one boolean; it mirrors setUseDbIfNoRemoteServer and declares no
     * user exception.
     */
    public boolean getUseDbIfNoRemoteServer() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getUseDbIfNoRemoteServer", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                boolean _result;
                try {
                    _result = _localServant.getUseDbIfNoRemoteServer();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getUseDbIfNoRemoteServer", true);
                _is = _invoke(_os);
                // Only one value is read; any further data in the reply is left in the stream when
                // it is released.
                boolean _result = _is.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends one sOspfAreaRange and maps four user exceptions; xInvalidMask is shared with
     * setRipAddressSummary, and the rest are mapped only here.
     */
    public void setOspfAreaRange(sOspfAreaRange range)
            throws xUnknownAreaId, xInvalidMask, xMaxOspfAreaRanges, xInvalidOspfRangeAddress {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setOspfAreaRange", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setOspfAreaRange(range);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setOspfAreaRange", true);
                // One entry is written per call; the full table is read back through
                // areaRangeTable.
                sOspfAreaRangeHelper.write(_os, range);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xUnknownAreaId:1.0")) {
                    throw xUnknownAreaIdHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xInvalidMask:1.0")) {
                        throw xInvalidMaskHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xMaxOspfAreaRanges:1.0")) {
                            throw xMaxOspfAreaRangesHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xInvalidOspfRangeAddress:1.0")) {
                                throw xInvalidOspfRangeAddressHelper.read(_ax.getInputStream());
                            } else {
                                throw new RuntimeException("Unexpected exception " + _id);
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the boolean; unlike setAaaServerAuthentication it maps xInvalidOperation rather than
     * xEmptyAaaServerList, and any other id becomes RuntimeException.
     */
    public void setAaaServerAccounting(boolean enabled) throws xInvalidOperation {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setAaaServerAccounting", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setAaaServerAccounting(enabled);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setAaaServerAccounting", true);
                _os.write_boolean(enabled);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xInvalidOperation:1.0")) {
                    throw xInvalidOperationHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Sends the sDccOspfArea array through sDccOspfAreaIdTableHelper, the same helper
     * dccOspfAreaIdTable reads with, and maps six user exceptions.
     */
    public void setDccOspfAreaId(sDccOspfArea[] areas)
            throws xdccHasBlsr, xDuplicateOspfAreaId, xStandbyTccNotReady, xDuplicateDcc, xDccBackBoneArea, xDccNumOutOfRange {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setDccOspfAreaId", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setDccOspfAreaId(areas);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setDccOspfAreaId", true);
                // The whole table goes out in one request as one sequence value.
                sDccOspfAreaIdTableHelper.write(_os, areas);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // The id begins with a lower-case 'xdcc', and the comparison is case-sensitive, so
                // it must be kept exactly as spelled.
                if (_id.equals("IDL:Node/xdccHasBlsr:1.0")) {
                    throw xdccHasBlsrHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xDuplicateOspfAreaId:1.0")) {
                        throw xDuplicateOspfAreaIdHelper.read(_ax.getInputStream());
                    } else {
                        if (_id.equals("IDL:Node/xStandbyTccNotReady:1.0")) {
                            throw xStandbyTccNotReadyHelper.read(_ax.getInputStream());
                        } else {
                            if (_id.equals("IDL:Node/xDuplicateDcc:1.0")) {
                                throw xDuplicateDccHelper.read(_ax.getInputStream());
                            } else {
                                if (_id.equals("IDL:Node/xDccBackBoneArea:1.0")) {
                                    throw xDccBackBoneAreaHelper.read(_ax.getInputStream());
                                } else {
                                    if (_id.equals("IDL:Node/xDccNumOutOfRange:1.0")) {
                                        throw xDccNumOutOfRangeHelper.read(_ax.getInputStream());
                                    } else {
                                        throw new RuntimeException("Unexpected exception " + _id);
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Writes tid and then addressType, and decodes a single sTidAddress with sTidAddressHelper;
     * xTidAddressMapProvError is the only user exception mapped.
     */
    public sTidAddress getTidAddressByTid(String tid, eAddressType addressType) throws xTidAddressMapProvError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getTidAddressByTid", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sTidAddress _result;
                try {
                    _result = _localServant.getTidAddressByTid(tid, addressType);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getTidAddressByTid", true);
                _os.write_string(tid);
                // addressType follows tid in the stream, matching the parameter order that
                // deleteTidAddress also uses.
                eAddressTypeHelper.write(_os, addressType);
                _is = _invoke(_os);
                return sTidAddressHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xTidAddressMapProvError:1.0")) {
                    throw xTidAddressMapProvErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * No arguments; returns every record as an array decoded with sTidAddressListHelper, the same
     * helper getTidAddressesByTid uses, and declares no user exception.
     */
    public sTidAddress[] getAllTidAddress() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getAllTidAddress", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sTidAddress[] _result;
                try {
                    _result = _localServant.getAllTidAddress();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getAllTidAddress", true);
                _is = _invoke(_os);
                return sTidAddressListHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Identifies the summary to remove only by its sIpAddr, written with the helper imported from
     * the Common package; no user exception is declared.
     */
    public void deleteRipAddressSummary(sIpAddr address) {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("deleteRipAddressSummary", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.deleteRipAddressSummary(address);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteRipAddressSummary", true);
                // sIpAddrHelper comes from Common, not Node, so this address type is shared with
                // other modules.
                sIpAddrHelper.write(_os, address);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Plain operation returning the server's list as an sRadiusServer array decoded with
     * sRadiusServerListHelper; it declares no user exception.
     */
    public sRadiusServer[] getRadiusServerList() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getRadiusServerList", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sRadiusServer[] _result;
                try {
                    _result = _localServant.getRadiusServerList();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getRadiusServerList", true);
                _is = _invoke(_os);
                return sRadiusServerListHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Plain operation returning one boolean, the read side of setAaaServerAccounting.
     */
    public boolean getAaaServerAccounting() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getAaaServerAccounting", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                boolean _result;
                try {
                    _result = _localServant.getAaaServerAccounting();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getAaaServerAccounting", true);
                _is = _invoke(_os);
                boolean _result = _is.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_dccOspfAreaIdTable', decoding with the table helper that
     * setDccOspfAreaId writes with.
     */
    public sDccOspfArea[] dccOspfAreaIdTable() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_dccOspfAreaIdTable", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sDccOspfArea[] _result;
                try {
                    _result = _localServant.dccOspfAreaIdTable();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_dccOspfAreaIdTable", true);
                _is = _invoke(_os);
                // The whole table is read from _is before the finally releases it.
                return sDccOspfAreaIdTableHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Writes dccType and then metric as an IDL unsigned short; the only declared user exception is
     * xOspfMetricZero, and any other id becomes RuntimeException.
     */
    public void setDccMetric(eDccType dccType, short metric) throws xOspfMetricZero {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setDccMetric", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setDccMetric(dccType, metric);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setDccMetric", true);
                eDccTypeHelper.write(_os, dccType);
                // write_ushort sends the short's 16 bits unchanged, so a negative Java value goes
                // out as a large unsigned one: -1 is received as 65535.
                _os.write_ushort(metric);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xOspfMetricZero:1.0")) {
                    throw xOspfMetricZeroHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Reverse lookup: sends only the uServiceEndpoint and decodes one sTidAddress; it maps the
     * same xTidAddressMapProvError as the other tid operations.
     */
    public sTidAddress getTidAddressByAddress(uServiceEndpoint endpoint) throws xTidAddressMapProvError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getTidAddressByAddress", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sTidAddress _result;
                try {
                    _result = _localServant.getTidAddressByAddress(endpoint);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getTidAddressByAddress", true);
                // Written with the same union helper that addTidAddress uses for its endpoint.
                uServiceEndpointHelper.write(_os, endpoint);
                _is = _invoke(_os);
                return sTidAddressHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xTidAddressMapProvError:1.0")) {
                    throw xTidAddressMapProvErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Both arguments are sIpAddr values and are written one after the other with the same helper,
     * so only their order tells the server which is the area id and which the range address;
     * swapping them in the call swaps their meaning.
     */
    public void deleteOspfAreaRange(sIpAddr areaId, sIpAddr rangeAddress) {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("deleteOspfAreaRange", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.deleteOspfAreaRange(areaId, rangeAddress);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteOspfAreaRange", true);
                // areaId first and rangeAddress second, matching the parameter order of the
                // interface.
                sIpAddrHelper.write(_os, areaId);
                sIpAddrHelper.write(_os, rangeAddress);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_ripRoutingTable'; it decodes with sRoutingTableHelper, the
     * same helper routingTable uses, so both return the same entry type.
     */
    public sRouteEntry[] ripRoutingTable() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_ripRoutingTable", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sRouteEntry[] _result;
                try {
                    _result = _localServant.ripRoutingTable();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ripRoutingTable", true);
                _is = _invoke(_os);
                return sRoutingTableHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Writes the sIpAddr and maps two user exceptions: xProvisionError from the OnsError module
     * and xLanDifferent from Node.
     */
    public void setDhcpServerAddr(sIpAddr address) throws xProvisionError, xLanDifferent {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("setDhcpServerAddr", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.setDhcpServerAddr(address);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setDhcpServerAddr", true);
                sIpAddrHelper.write(_os, address);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // The OnsError id is tested first; the ids differ, so the order of the tests does
                // not matter.
                if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(_ax.getInputStream());
                } else {
                    if (_id.equals("IDL:Node/xLanDifferent:1.0")) {
                        throw xLanDifferentHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_dhcpServerAddr', the read side of setDhcpServerAddr; it
     * decodes the reply with sIpAddrHelper and declares no user exception.
     */
    public sIpAddr dhcpServerAddr() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_dhcpServerAddr", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sIpAddr _result;
                try {
                    _result = _localServant.dhcpServerAddr();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_dhcpServerAddr", true);
                _is = _invoke(_os);
                return sIpAddrHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Plain operation without the '_get_' prefix, reading with the same sRadiusClientHelper that
     * setRadiusClientConfig writes with.
     */
    public sRadiusClient getRadiusClientConfig() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("getRadiusClientConfig", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sRadiusClient _result;
                try {
                    _result = _localServant.getRadiusClientConfig();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getRadiusClientConfig", true);
                _is = _invoke(_os);
                return sRadiusClientHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Attribute getter sent as '_get_routingTable'; its reply is decoded exactly like
     * ripRoutingTable's, and only the operation name tells the server which table to send.
     */
    public sRouteEntry[] routingTable() {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("_get_routingTable", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                sRouteEntry[] _result;
                try {
                    _result = _localServant.routingTable();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_routingTable", true);
                _is = _invoke(_os);
                return sRoutingTableHelper.read(_is);
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

    /**
     * Takes the same arguments, in the same order, as getTidAddressByTid, but reads nothing back
     * on success; xTidAddressMapProvError is the only user exception mapped.
     */
    public void deleteTidAddress(String tid, eAddressType addressType) throws xTidAddressMapProvError {
        do {
            if (_is_local()) {
                ServantObject _so = _servant_preinvoke("deleteTidAddress", _opsClass);
                if (_so == null) {
                    throw new UNKNOWN("local invocations not supported!");
                }
                NetworkConfigOperations _localServant = (NetworkConfigOperations) _so.servant;
                try {
                    _localServant.deleteTidAddress(tid, addressType);
                } finally {
                    _servant_postinvoke(_so);
                }
                break;
            }
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteTidAddress", true);
                _os.write_string(tid);
                // The address type is written after tid, so the server reads the string first and
                // the enum second.
                eAddressTypeHelper.write(_os, addressType);
                _is = _invoke(_os);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // do-while(true)


            } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if (_id.equals("IDL:Node/xTidAddressMapProvError:1.0")) {
                    throw xTidAddressMapProvErrorHelper.read(_ax.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } finally {
                _releaseReply(_is);
            }
        } while (true);

    }

}
