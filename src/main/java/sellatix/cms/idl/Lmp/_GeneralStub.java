/*
 * Acts as the client-side proxy for the Lmp General remote interface. Each method either sends the
 * call through the ORB or, when the target object is colocated, calls the servant directly. On the
 * remote path, a request is created by operation name and arguments are written in declaration
 * order. The reply is then invoked and decoded with the matching helper; a RemarshalException
 * restarts the loop, and an ApplicationException is mapped by repository id to a declared
 * exception or a RuntimeException. On the local path, _servant_preinvoke fetches a servant checked
 * against _opsClass, the call goes to GeneralOperations, and _servant_postinvoke closes it in a
 * finally block.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

/** Lmp General interface provides methods(interface) 
  * to set parameters to the LMP module, to delete/create 
  * control channel/TElink/data links etc 
  * 
  */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General {
    /** Get the IDs  */
    private String[] ids = {"IDL:Lmp/General:1.0"};
    
    /** get the ids*/
    public String[] _ids() {
        // Returns the field itself, not a copy. It holds exactly one repository id, the one naming
        // the interface this stub implements, and a request built by this stub is only understood
        // by a server supporting that id.
        return ids;
    }

    /** implementation of getDataLink method
     * @param dataLinkIdx Data Link Index 
     */
    public sDataLinkResp getDataLink(int dataLinkIdx) throws xLmpException {
        // _is_local is checked again on every pass. After a RemarshalException has restarted the
        // loop, the call can therefore switch to the in-process path below if the ORB now reports
        // the object as colocated. The remote loop ends only by a return or a throw.
        while(!_is_local()){
        	// Starts as null so the finally block can hand it to _releaseReply even when _request,
        	// argument marshalling or _invoke fails before any reply exists.
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The second argument true marks the request as expecting a reply, which this call
                // needs both for the sDataLinkResp result and for any exception raised by the
                // server.
                org.omg.CORBA.portable.OutputStream _out = _request("getDataLink", true);   
            	// The index is written as an IDL unsigned long carried in a Java int, so all 32
            	// bits go out unchanged. For example, an index of 4294967295 on the server side
            	// corresponds to -1 here.
            	_out.write_ulong(dataLinkIdx);
                // Sends the request and waits for the reply. If the ORB throws RemarshalException,
                // the empty catch below swallows it and the while loop builds and sends a fresh
                // request.
                _in = _invoke(_out);   
                // The helper must read fields in the same order the server wrote them; any
                // mismatch between client and server struct definitions shows up here as a
                // marshalling error.
                sDataLinkResp _result = sDataLinkRespHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                // The repository id in the reply names the user exception raised by the server.
                // Only xLmpException is declared for this operation, so any other id is wrapped in
                // an unchecked RuntimeException whose message carries the id.
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                // Runs after a return, after either exception, and before a retry, releasing this
                // attempt's reply stream. When no reply was received, it is called with null.
                _releaseReply(_in); 
            } 
        }
        // Reached only when the ORB reports the object as colocated. The servant is requested for
        // this operation name and must implement _opsClass.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataLink", _opsClass);
        // A null ServantObject means the ORB gave no local servant. The call then fails with CORBA
        // UNKNOWN rather than falling back to a remote request.
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        // The cast relies on the servant returned for _opsClass implementing GeneralOperations,
        // which is what _servant_preinvoke was asked for.
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            // Any exception the servant throws passes straight to the caller after the finally
            // block; no repository-id mapping is needed on this path.
            return _self.getDataLink(dataLinkIdx);    
        } finally {
            // Each successful _servant_preinvoke must be matched by _servant_postinvoke, so it
            // sits in finally and runs even when the servant throws.
            _servant_postinvoke(_so);
        }
    }

    /** get the telinks */
    public int[] getTELinks() throws xLmpException {
        // Same remote-then-local pattern as getDataLink, but the request carries no arguments.
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	// With nothing to marshal, the request is created and invoked in a single
            	// expression.
            	_in = _invoke(_request("getTELinks", true));
                // The list helper decodes the reply sequence into an int array, which is returned
                // exactly as decoded.
                int _result[] = sTELinkListHelper.read(_in); 
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated path: the servant for getTELinks is fetched, called directly and then
        // released.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTELinks", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getTELinks();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** see if this is allowed */
    public boolean isAllowed() {
        // isAllowed declares no user exception, so every ApplicationException it receives,
        // whatever its id, is turned into a RuntimeException.
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	_in = _invoke(_request("isAllowed", true));
                boolean _result;
                // The reply body is a single boolean, read directly from the stream without a
                // helper.
                _result = _in.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                // The id is only used for the message; nothing is read from the exception's stream
                // before the RuntimeException is thrown.
                String _id = _ex.getId();
                throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // If the ORB reports a colocated object, the answer comes from the servant instead of over
        // the wire.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isAllowed", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.isAllowed();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** create a control channel by giving an id */
    public void createControlChannelUsingIndex(int id,
    		sControlChannelAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	// Creates the request under the operation name; the server dispatches on this
            	// exact string, so it must match the IDL operation name.
            	org.omg.CORBA.portable.OutputStream _out = _request("createControlChannelUsingIndex", true);
            	// Arguments go out in declaration order, id first and then attrs. The server reads
            	// them in that order, so swapping these two writes would corrupt the request.
            	_out.write_ulong(id);
            	// The helper writes every field of the attributes struct into the same request
            	// stream after the id.
            	sControlChannelAttrsHelper.write(_out, attrs);
                // No result is read from the reply, but _in is still assigned so the finally block
                // can release the reply stream.
                _in = _invoke(_out);   
                // A successful call ends here. Reaching this return means the server raised no
                // exception for the create-by-index request.
                return;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Local path: id and attrs are handed unchanged to the servant's
        // createControlChannelUsingIndex.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createControlChannelUsingIndex", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.createControlChannelUsingIndex(id, attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the info about the product */
    public sProductConfigResp getProductConfig() throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                // No arguments; the whole reply body is the product configuration struct.
                _in = _invoke(_request("getProductConfig", true)); 
                // Decoded by sProductConfigRespHelper, which must match the server's layout field
                // for field.
                sProductConfigResp _result = sProductConfigRespHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated calls bypass marshalling and take the result directly from the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getProductConfig", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getProductConfig();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** create the data link */
    public int createDataLink(sDataLinkAttrs attrs) throws xWrongInterfaceType,
    		xLmpException,
    		xNoSuchInterface {
        // createDataLink is the only method here declaring more than one user exception, so its
        // catch branch distinguishes three repository ids.
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("createDataLink", true);
            	// Only the attributes struct is sent. Unlike the UsingIndex variants, no
            	// caller-chosen index goes with it, and the number comes back in the reply.
            	sDataLinkAttrsHelper.write(_out, attrs);
                _in = _invoke(_out);  
                int _result;
                // The value assigned on the server side comes back as an unsigned long in a Java
                // int and is returned as is.
                _result = _in.read_ulong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                // The id is compared against each declared exception in turn, and the matching
                // helper rebuilds the typed exception from the reply stream. For example,
                // IDL:If/xNoSuchInterface:1.0 fails the first two comparisons and is thrown as
                // xNoSuchInterface; an unlisted id ends in RuntimeException.
                String _id = _ex.getId();
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
                else if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // The local path throws the same three checked exceptions directly from the servant,
        // without consulting repository ids.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createDataLink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.createDataLink(attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the defualt telink attrs*/
    public sTELinkAttrs defaultTELinkAttrs() {
        // No user exception is declared, so only system exceptions or a RuntimeException can leave
        // the remote path besides the result.
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The request carries no arguments, and the reply holds one sTELinkAttrs struct.
                _in = _invoke(_request("defaultTELinkAttrs", true));   
                sTELinkAttrs _result = sTELinkAttrsHelper.read(_in);  
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                // Any ApplicationException here carries an id this operation doesn't declare, so
                // it is reported as RuntimeException with that id.
                String _id = _ex.getId();
                throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated path: the default attributes are taken straight from the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("defaultTELinkAttrs", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.defaultTELinkAttrs();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** delete the data link */
    public void deleteDataLink(int dataLinkIdx) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                // Builds the delete request expecting a reply, so a server-side xLmpException can
                // still be reported even though nothing is returned.
                org.omg.CORBA.portable.OutputStream _out = _request("deleteDataLink", true);             
                // The index is written as an unsigned long, so negative Java ints stand for values
                // above 2147483647.
                _out.write_ulong(dataLinkIdx);    
                // The reply is awaited even though it carries no data, which keeps any error the
                // server raises visible to the caller.
                _in = _invoke(_out);                  
                return;                             
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Local delete goes straight to the servant, with the same paired pre- and post-invoke
        // calls.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteDataLink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.deleteDataLink(dataLinkIdx);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the telink */
    public sTELinkResp getTELink(int teLinkIdx) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("getTELink", true);          
            	// The single index argument is the only data in this request; the reply holds the
            	// sTELinkResp.
            	_out.write_ulong(teLinkIdx);        
            	_in = _invoke(_out);                   
            	// Decoding must consume the reply exactly as the server laid it out.
            	sTELinkResp _result = sTELinkRespHelper.read(_in);  
                return _result;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // On the colocated path, the servant's getTELink result is returned directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTELink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getTELink(teLinkIdx);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** create the telink */
    public int createTELink(sTELinkAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("createTELink", true);
            	// Only the attributes are sent; the reply carries the number the server assigns.
            	sTELinkAttrsHelper.write(_out, attrs);
                _in = _invoke(_out);
                int _result;
                // Read back as an unsigned long in a Java int, following the same convention as
                // the other indices in this class.
                _result = _in.read_ulong();
                return _result;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        } 
        // Colocated path mirrors the remote one: same argument in, same int out, with
        // xLmpException thrown directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createTELink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.createTELink(attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** Create the Telink using the index */
    public void createTELinkUsingIndex(int id,
    		sTELinkAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("createTELinkUsingIndex", true);
            	// Caller-chosen id first, then attributes, matching the operation's parameter
            	// order. Reversing them would make the server misread both.
            	_out.write_ulong(id);  
            	sTELinkAttrsHelper.write(_out, attrs);  
                // The reply is awaited only to detect success or an exception; it has no body to
                // read.
                _in = _invoke(_out); 
                return;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        } 
        // Local variant: id and attrs go unchanged to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createTELinkUsingIndex", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.createTELinkUsingIndex(id, attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** delete the control Channel */
    public void deleteControlChannel(int controlChannelIdx) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("deleteControlChannel", true);  
               // Sends just the channel index, as an unsigned long.
               _out.write_ulong(controlChannelIdx);                      
               // Waits for completion so that a failure raised by the server comes back as
               // xLmpException instead of being lost.
               _in = _invoke(_out);     
               return;                   
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        } 
        // Colocated delete bypasses the ORB request and calls the servant directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteControlChannel", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.deleteControlChannel(controlChannelIdx);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the defualt data link attrs */
    public sDataLinkAttrs defaultDataLinkAttrs() {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	// Argument-free request whose reply is a single sDataLinkAttrs struct.
            	_in = _invoke(_request("defaultDataLinkAttrs", true)); 
                // This same helper also writes sDataLinkAttrs in createDataLink and setDataLink,
                // so request and reply use one layout.
                sDataLinkAttrs _result = sDataLinkAttrsHelper.read(_in);  
                return _result;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                // With no declared user exceptions, the id only labels the RuntimeException that
                // is thrown.
                String _id = _ex.getId();
                throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // The colocated path returns the servant's own default data link attributes.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("defaultDataLinkAttrs", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.defaultDataLinkAttrs();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** set the telink attributes */
    public void setTELink(int teLinkIdx,
    		sTELinkAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setTELink", true);
                // Index first, then the new attributes, in parameter order; the server reads them
                // back in the same order.
                _out.write_ulong(teLinkIdx);
                sTELinkAttrsHelper.write(_out, attrs);
                // The reply is awaited purely for success or exception; no data is read from it.
                _in = _invoke(_out);
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Local set delegates both arguments to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setTELink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.setTELink(teLinkIdx, attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** set the product attrs */
    public void setProductConfig(sProductConfigAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setProductConfig", true);   
                // The whole configuration struct is the request body; there is no index argument.
                sProductConfigAttrsHelper.write(_out, attrs);  
                // Blocking on the reply lets an xLmpException from the server reach the caller.
                _in = _invoke(_out);         
                return; 
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated path forwards the attributes directly to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setProductConfig", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.setProductConfig(attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the control channel */
    public sControlChannelResp getControlChannel(int controlChannelIdx)
    		throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getControlChannel", true);   
                // The channel index is sent as an unsigned long; the server replies with the
                // channel's description.
                _out.write_ulong(controlChannelIdx);  
                _in = _invoke(_out);  
                // Decoded with sControlChannelRespHelper, a different type from the
                // sControlChannelAttrs sent by the create and set calls.
                sControlChannelResp _result = sControlChannelRespHelper.read(_in); 
                return _result;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // On the colocated path, the servant's result is returned without decoding.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getControlChannel", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getControlChannel(controlChannelIdx);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** create the control channel */
    public int createControlChannel(sControlChannelAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("createControlChannel", true);
            	// Only attributes are sent; the channel number is chosen on the server side and
            	// returned.
            	sControlChannelAttrsHelper.write(_out, attrs);
                _in = _invoke(_out);
                int _result;
                // The assigned number arrives as an unsigned long held in a Java int.
                _result = _in.read_ulong();
                return _result;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // The local path returns the servant's assigned number directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createControlChannel", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.createControlChannel(attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** set the data link */
    public void setDataLink(int dataLinkIdx,
    		sDataLinkAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("setDataLink", true);
            	// Index, then attributes, written in parameter order for the server to read back
            	// identically.
            	_out.write_ulong(dataLinkIdx);
            	sDataLinkAttrsHelper.write(_out, attrs);
                // No body is expected in the reply; _in exists only so the finally block can
                // release it.
                _in = _invoke(_out);
                return;    
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // The colocated set goes straight to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDataLink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.setDataLink(dataLinkIdx, attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** Get the datalink using the interface index */
    public sDataLinkResp getDataLinkUsingIfIndex(int ifIndex) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("getDataLinkUsingIfIndex", true);
            	// Looks up by a different key than getDataLink, but the request layout is the
            	// same: one unsigned long, with an sDataLinkResp in reply.
            	_out.write_ulong(ifIndex);  
                _in = _invoke(_out);
                sDataLinkResp _result = sDataLinkRespHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataLinkUsingIfIndex", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            // Same result type as getDataLink, taken directly from the servant when colocated.
            return _self.getDataLinkUsingIfIndex(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the list of control channels */
    public int[] getControlChannels() throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	_in = _invoke(_request("getControlChannels", true));
                // Decoded by the control-channel list helper into an int array and returned
                // without change.
                int _result[] = sControlChannelListHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Local path: the servant's array is returned directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getControlChannels", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getControlChannels();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** delete the telink */
    public void deleteTELink(int TELinkIdx) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	org.omg.CORBA.portable.OutputStream _out = _request("deleteTELink", true);
            	// The index parameter is written as an unsigned long, exactly like the other
            	// delete operations.
            	_out.write_ulong(TELinkIdx);
                // Completion is awaited so server-side errors surface as xLmpException.
                _in = _invoke(_out);
                return;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated delete is delegated to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteTELink", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.deleteTELink(TELinkIdx);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the list of data links */
    public int[] getDataLinks() throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
            	_in = _invoke(_request("getDataLinks", true));
                // The data-link list helper turns the reply sequence into the returned int array.
                int _result[] = sDataLinkListHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated path returns the servant's list directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataLinks", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getDataLinks();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** set the control channel */
    public void setControlChannel(int controlChannelIdx,
    		sControlChannelAttrs attrs) throws xLmpException {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setControlChannel", true);
                // Channel index first, then attributes, matching the order the server unmarshals.
                _out.write_ulong(controlChannelIdx);
                sControlChannelAttrsHelper.write(_out, attrs);
                // The reply is awaited for its outcome only; nothing is read from it.
                _in = _invoke(_out);
                return; 
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                if (_id.equals("IDL:Lmp/xLmpException:1.0"))
                    throw xLmpExceptionHelper.read(_ex.getInputStream());
                else 
                    throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Local set forwards both arguments to the servant.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setControlChannel", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.setControlChannel(controlChannelIdx, attrs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /** get the default control channel attrs */
    public sControlChannelAttrs defaultControlChannelAttrs() {
        while(!_is_local()){
        	org.omg.CORBA.portable.InputStream _in = null;
            try {
                // No arguments; the reply is one control-channel attributes struct, decoded with
                // the same helper the create and set calls use for writing.
                _in = _invoke(_request("defaultControlChannelAttrs", true)); 
                sControlChannelAttrs _result = sControlChannelAttrsHelper.read(_in); 
                return _result;  
            } catch (org.omg.CORBA.portable.RemarshalException _ex) { 
            } catch (org.omg.CORBA.portable.ApplicationException _ex) { 
                String _id = _ex.getId();
                // No user exceptions are declared, so any ApplicationException is surfaced as
                // RuntimeException with its id.
                throw new RuntimeException("Unexpected exception "+_id);
            } finally { 
                _releaseReply(_in); 
            } 
        }
        // Colocated path returns the servant's defaults directly.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("defaultControlChannelAttrs", _opsClass);
        if (_so == null)
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.defaultControlChannelAttrs();
        } finally {
            _servant_postinvoke(_so);
        }
   }

	/**
	 * Passed to every _servant_preinvoke call as the type the local servant must implement. Being
	 * static, it is set when the class is initialised, before any instance method can run, even
	 * though it is declared last.
	 */
	public static final Class _opsClass = sellatix.cms.idl.Lmp.GeneralOperations.class;
}
