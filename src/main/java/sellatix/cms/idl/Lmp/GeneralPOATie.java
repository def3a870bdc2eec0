/*
 * Adapts any GeneralOperations implementation to the POA: the ORB dispatches through
 * GeneralPOA._invoke, which calls these methods, and each forwards its arguments unchanged to the
 * delegate and returns its result. Exceptions from the delegate pass straight back to _invoke,
 * which marshals the declared ones. A POA given at construction overrides the default POA.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

public class GeneralPOATie
	extends GeneralPOA
{
    /**
     * The implementation receiving every call; it can be replaced at any time through
     * _delegate(GeneralOperations), and while it is null each forwarded call throws
     * NullPointerException.
     */
    private GeneralOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the Servant default.
     */
    private org.omg.PortableServer.POA _poa;
    public GeneralPOATie(GeneralOperations delegate)
    {
        _delegate = delegate;
    }

    public GeneralPOATie(GeneralOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public General _this()
    {
        return GeneralHelper.narrow(_this_object());
    }

    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(_this_object(orb));
    }

    /**
     * Returns the delegate set by the constructor or by the last call to the setter.
     */
    public GeneralOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the implementation without touching activation; calls arriving after this go to the
     * new delegate.
     */
    public void _delegate(GeneralOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Consulted by the Servant base class, for example when _this_object() needs a POA.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    /**
     * Each forwarding method keeps the interface's parameter order, so _invoke's unmarshalled
     * values reach the delegate in the same positions.
     */
    public sDataLinkResp getDataLink(int $linkChannelIndex) throws xLmpException
    {
        return _delegate.getDataLink(
                $linkChannelIndex);
    } // getDataLink

    /**
     * Returns the delegate's array reference as it is; _invoke marshals it immediately.
     */
    public int[]  getTELinks() throws xLmpException
    {
        return _delegate.getTELinks();
    } // getTELinks

    public boolean  isAllowed()
    {
        return _delegate.isAllowed();
    } // isAllowed

    public void createControlChannelUsingIndex(int $index, sControlChannelAttrs $attrs) throws xLmpException
    {
        _delegate.createControlChannelUsingIndex(
                $index, $attrs);
    } // createControlChannelUsingIndex

    public sProductConfigResp  getProductConfig() throws xLmpException
    {
        return _delegate.getProductConfig();
    } // getProductConfig

    /**
     * Any of the three declared exceptions from the delegate reaches the matching catch in
     * GeneralPOA case 5.
     */
    public int createDataLink(sDataLinkAttrs $dataLink)
            throws xWrongInterfaceType, xLmpException, xNoSuchInterface
    {
        return _delegate.createDataLink(
                $dataLink);
    } // createDataLink

    /**
     * Default-attribute calls take no arguments and return whatever structure the delegate builds.
     */
    public sTELinkAttrs  defaultTELinkAttrs()
    {
        return _delegate.defaultTELinkAttrs();
    } // defaultTELinkAttrs

    public void deleteDataLink(int $linkDataIndex) throws xLmpException
    {
        _delegate.deleteDataLink(
                $linkDataIndex);
    } // deleteDataLink

    public sTELinkResp  getTELink(int $linkTEIndex) throws xLmpException
    {
        return _delegate.getTELink(
                $linkTEIndex);
    } // getTELink

    /**
     * The index the delegate returns is sent to the client as an unsigned long by _invoke.
     */
    public int createTELink(sTELinkAttrs $attrs) throws xLmpException
    {
        return _delegate.createTELink(
                $attrs);
    } // createTELink

    public void createTELinkUsingIndex(int $index, sTELinkAttrs $attrs) throws xLmpException
    {
        _delegate.createTELinkUsingIndex(
                $index, $attrs);
    } // createTELinkUsingIndex

    public void deleteControlChannel(int $ctrlChnlIndex) throws xLmpException
    {
        _delegate.deleteControlChannel(
                $ctrlChnlIndex);
    } // deleteControlChannel

    public sDataLinkAttrs  defaultDataLinkAttrs()
    {
        return _delegate.defaultDataLinkAttrs();
    } // defaultDataLinkAttrs

    public void setTELink(int $linkTEIndex, sTELinkAttrs $teLink) throws xLmpException
    {
        _delegate.setTELink(
                $linkTEIndex, $teLink);
    } // setTELink

    public void setProductConfig(sProductConfigAttrs $prodSpecific) throws xLmpException
    {
        _delegate.setProductConfig(
                $prodSpecific);
    } // setProductConfig

    public sControlChannelResp  getControlChannel(int $ctrlChnlIndex) throws xLmpException
    {
        return _delegate.getControlChannel(
                $ctrlChnlIndex);
    } // getControlChannel

    public int createControlChannel(sControlChannelAttrs $attrs) throws xLmpException
    {
        return _delegate.createControlChannel(
                $attrs);
    } // createControlChannel

    public void setDataLink(int $linkDataIndex, sDataLinkAttrs $dataLink) throws xLmpException
    {
        _delegate.setDataLink(
                $linkDataIndex, $dataLink);
    } // setDataLink

    public sDataLinkResp  getDataLinkUsingIfIndex(int $index) throws xLmpException
    {
        return _delegate.getDataLinkUsingIfIndex(
                $index);
    } // getDataLinkUsingIfIndex

    public int[]  getControlChannels() throws xLmpException
    {
        return _delegate.getControlChannels();
    } // getControlChannels

    public void deleteTELink(int $linkTEIndex) throws xLmpException
    {
        _delegate.deleteTELink(
                $linkTEIndex);
    } // deleteTELink

    public int[]  getDataLinks() throws xLmpException
    {
        return _delegate.getDataLinks();
    } // getDataLinks

    public void setControlChannel(int $ctrlChnlIndex, sControlChannelAttrs $ctrlChannel) throws xLmpException
    {
        _delegate.setControlChannel(
                $ctrlChnlIndex, $ctrlChannel);
    } // setControlChannel

    public sControlChannelAttrs  defaultControlChannelAttrs()
    {
        return _delegate.defaultControlChannelAttrs();
    } // defaultControlChannelAttrs

} // class GeneralPOATie
