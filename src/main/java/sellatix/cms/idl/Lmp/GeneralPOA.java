/*
 * Serves General requests on the server side: the ORB hands _invoke an operation name and an
 * argument stream, the name is mapped to a case number through a static table, and each case
 * unmarshals its arguments in parameter order, opens a normal reply, calls the abstract operation
 * and marshals its result. A declared user exception thrown by the operation replaces the normal
 * reply with an exception reply carrying that exception. Subclasses such as the tie supply the
 * operations themselves.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

public abstract class GeneralPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations
{
    /**
     * Shared by all servants of this type and filled once at class load; each number must equal
     * the switch case that handles that name, or a request would run the wrong operation.
     */
    static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
    static
    {
        m_opsHash.put ( "getDataLink", new java.lang.Integer(0));
        m_opsHash.put ( "getTELinks", new java.lang.Integer(1));
        m_opsHash.put ( "isAllowed", new java.lang.Integer(2));
        m_opsHash.put ( "createControlChannelUsingIndex", new java.lang.Integer(3));
        m_opsHash.put ( "getProductConfig", new java.lang.Integer(4));
        m_opsHash.put ( "createDataLink", new java.lang.Integer(5));
        m_opsHash.put ( "defaultTELinkAttrs", new java.lang.Integer(6));
        m_opsHash.put ( "deleteDataLink", new java.lang.Integer(7));
        m_opsHash.put ( "getTELink", new java.lang.Integer(8));
        m_opsHash.put ( "createTELink", new java.lang.Integer(9));
        m_opsHash.put ( "createTELinkUsingIndex", new java.lang.Integer(10));
        m_opsHash.put ( "deleteControlChannel", new java.lang.Integer(11));
        m_opsHash.put ( "defaultDataLinkAttrs", new java.lang.Integer(12));
        m_opsHash.put ( "setTELink", new java.lang.Integer(13));
        m_opsHash.put ( "setProductConfig", new java.lang.Integer(14));
        m_opsHash.put ( "getControlChannel", new java.lang.Integer(15));
        m_opsHash.put ( "createControlChannel", new java.lang.Integer(16));
        m_opsHash.put ( "setDataLink", new java.lang.Integer(17));
        m_opsHash.put ( "getDataLinkUsingIfIndex", new java.lang.Integer(18));
        m_opsHash.put ( "getControlChannels", new java.lang.Integer(19));
        m_opsHash.put ( "deleteTELink", new java.lang.Integer(20));
        m_opsHash.put ( "getDataLinks", new java.lang.Integer(21));
        m_opsHash.put ( "setControlChannel", new java.lang.Integer(22));
        m_opsHash.put ( "defaultControlChannelAttrs", new java.lang.Integer(23));
    }
    /**
     * The single repository id this servant reports; it is the same string GeneralHelper.id()
     * returns.
     */
    private String[] ids = {"IDL:Lmp/General:1.0"};
    /**
     * Obtains the CORBA reference for this servant from the Servant base class and narrows it to
     * General through GeneralHelper.
     */
    public General _this()
    {
        return GeneralHelper.narrow(_this_object());
    }

    /**
     * Same as _this() but hands the ORB to _this_object explicitly.
     */
    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(_this_object(orb));
    }

    /**
     * Returns the reply stream the handler created; system exceptions and unchecked exceptions
     * from an operation are not caught here and propagate to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        // Names are matched exactly and case-sensitively, for example "getTELink" yields case 8
        // while "getTeLink" yields null.
        java.lang.Integer opsIndex = ( java.lang.Integer)m_opsHash.get ( opName );
        // An unknown name ends the request with BAD_OPERATION before any argument is read.
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
        // Each case reads all arguments before createReply and calls the operation after it;
        // reading in a different order than the client marshalled would misread the stream.
        switch ( opsIndex.intValue() )
        {
            // One unsigned long in; the sDataLinkResp result is marshalled by sDataLinkRespHelper.
            case 0: // getDataLink
            {
                try
                {
                    // The normal reply is created before the call, so when xLmpException is thrown
                    // the catch replaces _output with an exception reply.
                    int $linkChannelIndex = _input.read_ulong();
                    _output = handler.createReply();
                    sDataLinkRespHelper.write(_output,getDataLink($linkChannelIndex));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // No arguments to read; the int[] result is written by sTELinkListHelper.
            case 1: // getTELinks
            {
                try
                {
                    _output = handler.createReply();
                    sTELinkListHelper.write(_output,getTELinks());
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // isAllowed declares no user exceptions, so there is no try block and the boolean is
            // written straight into the reply.
            case 2: // isAllowed
            {
                _output = handler.createReply();
                _output.write_boolean(isAllowed());
                break;
            }
            // The index is read before the attributes, matching the parameter order; on success
            // nothing is written after createReply.
            case 3: // createControlChannelUsingIndex
            {
                try
                {
                    int $index = _input.read_ulong();
                    sControlChannelAttrs $attrs = sControlChannelAttrsHelper.read(_input);
                    _output = handler.createReply();
                    createControlChannelUsingIndex($index,$attrs);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // No arguments; the result is marshalled by sProductConfigRespHelper.
            case 4: // getProductConfig
            {
                try
                {
                    _output = handler.createReply();
                    sProductConfigRespHelper.write(_output,getProductConfig());
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Each catch writes its own exception with its own helper, so the client receives
            // xWrongInterfaceType, xLmpException or xNoSuchInterface as thrown.
            case 5: // createDataLink
            {
                try
                {
                    sDataLinkAttrs $dataLink = sDataLinkAttrsHelper.read(_input);
                    _output = handler.createReply();
                    // The index returned by createDataLink goes back as an unsigned long.
                    _output.write_ulong(createDataLink($dataLink));
                }
                catch (xWrongInterfaceType $e)
                {
                    _output = handler.createExceptionReply();
                    xWrongInterfaceTypeHelper.write(_output,$e);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                catch (xNoSuchInterface $e)
                {
                    _output = handler.createExceptionReply();
                    xNoSuchInterfaceHelper.write(_output,$e);
                }
                break;
            }
            // Like the other default-attribute cases, no argument is read and no user exception is
            // possible.
            case 6: // defaultTELinkAttrs
            {
                _output = handler.createReply();
                sTELinkAttrsHelper.write(_output,defaultTELinkAttrs());
                break;
            }
            // Reads the index, then deletes; a successful reply carries no data.
            case 7: // deleteDataLink
            {
                try
                {
                    int $linkDataIndex = _input.read_ulong();
                    _output = handler.createReply();
                    deleteDataLink($linkDataIndex);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Same shape as case 0, with sTELinkRespHelper writing the result.
            case 8: // getTELink
            {
                try
                {
                    int $linkTEIndex = _input.read_ulong();
                    _output = handler.createReply();
                    sTELinkRespHelper.write(_output,getTELink($linkTEIndex));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Returns the created index as an unsigned long, as case 5 does, but with only
            // xLmpException to catch.
            case 9: // createTELink
            {
                try
                {
                    sTELinkAttrs $attrs = sTELinkAttrsHelper.read(_input);
                    _output = handler.createReply();
                    _output.write_ulong(createTELink($attrs));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Index first, then the TE-link attributes, mirroring case 3.
            case 10: // createTELinkUsingIndex
            {
                try
                {
                    int $index = _input.read_ulong();
                    sTELinkAttrs $attrs = sTELinkAttrsHelper.read(_input);
                    _output = handler.createReply();
                    createTELinkUsingIndex($index, $attrs);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Index-only delete, handled like case 7.
            case 11: // deleteControlChannel
            {
                try
                {
                    int $ctrlChnlIndex = _input.read_ulong();
                    _output = handler.createReply();
                    deleteControlChannel($ctrlChnlIndex);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Marshalled by sDataLinkAttrsHelper, the same helper that reads attributes in cases 5
            // and 17.
            case 12: // defaultDataLinkAttrs
            {
                _output = handler.createReply();
                sDataLinkAttrsHelper.write(_output,defaultDataLinkAttrs());
                break;
            }
            // Index, then new attributes; nothing is written on success.
            case 13: // setTELink
            {
                try
                {
                    int $linkTEIndex = _input.read_ulong();
                    sTELinkAttrs $teLink = sTELinkAttrsHelper.read(_input);
                    _output = handler.createReply();
                    setTELink($linkTEIndex,$teLink);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // A single structure read by sProductConfigAttrsHelper; the set returns nothing.
            case 14: // setProductConfig
            {
                try
                {
                    sProductConfigAttrs $prodSpecific = sProductConfigAttrsHelper.read(_input);
                    _output = handler.createReply();
                    setProductConfig($prodSpecific);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // One unsigned long in, sControlChannelResp out.
            case 15: // getControlChannel
            {
                try
                {
                    int $ctrlChnlIndex = _input.read_ulong();
                    _output = handler.createReply();
                    sControlChannelRespHelper.write(_output,getControlChannel($ctrlChnlIndex));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Attributes in, new index out as an unsigned long, as in cases 5 and 9.
            case 16: // createControlChannel
            {
                try
                {
                    sControlChannelAttrs $attrs = sControlChannelAttrsHelper.read(_input);
                    _output = handler.createReply();
                    _output.write_ulong(createControlChannel($attrs));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Index then attributes, the same order as cases 13 and 22.
            case 17: // setDataLink
            {
                try
                {
                    int $linkDataIndex = _input.read_ulong();
                    sDataLinkAttrs $dataLink = sDataLinkAttrsHelper.read(_input);
                    _output = handler.createReply();
                    setDataLink($linkDataIndex,$dataLink);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Reads one unsigned long and marshals the same sDataLinkResp type as case 0.
            case 18: // getDataLinkUsingIfIndex
            {
                try
                {
                    int $index = _input.read_ulong();
                    _output = handler.createReply();
                    sDataLinkRespHelper.write(_output,getDataLinkUsingIfIndex($index));
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // The int[] result is written by sControlChannelListHelper.
            case 19: // getControlChannels
            {
                try
                {
                    _output = handler.createReply();
                    sControlChannelListHelper.write(_output,getControlChannels());
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Index-only delete like cases 7 and 11.
            case 20: // deleteTELink
            {
                try
                {
                    int $linkTEIndex = _input.read_ulong();
                    _output = handler.createReply();
                    deleteTELink($linkTEIndex);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // The int[] result is written by sDataLinkListHelper.
            case 21: // getDataLinks
            {
                try
                {
                    _output = handler.createReply();
                    sDataLinkListHelper.write(_output,getDataLinks());
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // Index then attributes; nothing is written on success.
            case 22: // setControlChannel
            {
                try
                {
                    int $ctrlChnlIndex = _input.read_ulong();
                    sControlChannelAttrs $ctrlChannel = sControlChannelAttrsHelper.read(_input);
                    _output = handler.createReply();
                    setControlChannel($ctrlChnlIndex,$ctrlChannel);
                }
                catch (xLmpException $e)
                {
                    _output = handler.createExceptionReply();
                    xLmpExceptionHelper.write(_output,$e);
                }
                break;
            }
            // sControlChannelAttrsHelper reads attributes in cases 3, 16 and 22 and writes this
            // result.
            case 23: // defaultControlChannelAttrs
            {
                _output = handler.createReply();
                sControlChannelAttrsHelper.write(_output,defaultControlChannelAttrs());
                break;
            }
        } // switch
        // Every name in m_opsHash has a case that assigns _output, so the stream returned here is
        // always the one created for the matched operation.
        return _output;
    }

    /**
     * Ignores both arguments and returns the ids array itself, holding the one repository id.
     */
    public String [] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids;
    } // _all_interfaces

} // class GeneralPOA
