/*
 * Lets an object that implements GeneralOperations serve General requests without extending
 * GeneralPOA. The inherited _invoke unmarshals each request and calls the matching method here,
 * which forwards it unchanged to the delegate. Declared exceptions thrown by the delegate pass
 * back up to _invoke, which marshals them into the reply. A POA given at construction replaces the
 * default one.
 */
package sellatix.cms.idl.CMS;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA
{
    /**
     * The object every operation forwards to; it can be replaced at any time through
     * _delegate(GeneralOperations), and later requests then go to the new one.
     */
    private GeneralOperations _delegate;
    /**
     * Null unless the two-argument constructor was used, in which case _default_POA returns it.
     */
    private POA _poa;

    public GeneralPOATie(GeneralOperations del)
    {
        _delegate = del;
    }
    public GeneralPOATie(GeneralOperations del, POA poa)
    {
        _delegate = del;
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
    public GeneralOperations _delegate()
    {
        return _delegate;
    }
    public void _delegate(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    public POA _default_POA()
    {
        if(_poa != null)
        {
            return _poa;
        }
        else
        {
            // Without a POA from the constructor, the servant falls back to the default POA chosen
            // by the base Servant class.
            return super._default_POA();
        }
    }
    public String[][] getCurViewTabSpecs() 
    {
    // Results are returned exactly as the delegate produces them; GeneralPOA then writes them into
    // the reply.
    return _delegate.getCurViewTabSpecs();
    } // getCurViewTabSpecs
    public void setWindowState(boolean $maximized, boolean $minimized) 
    {
    _delegate.setWindowState($maximized, $minimized);
    } // setWindowState
    public void showNodeView(int $neId, eTabId $tabType) throws xBadNeId, xBadTabId, xModalDialogShowing 
    {
    _delegate.showNodeView($neId, $tabType);
    } // showNodeView
    public int lastTopologyChangeTime() 
    {
    return _delegate.lastTopologyChangeTime();
    } // lastTopologyChangeTime
    public void terminate(boolean $silent) throws xBackgroundProcessingActive 
    {
    _delegate.terminate($silent);
    } // terminate
    public void showTab(int $neId, short $shelfNumber, short $slotNumber, String[] $tabSpec) throws xBadNeId, xBadShelfNumber, xModalDialogShowing, xBadTabSpec, xBadSlotNumber 
    {
    _delegate.showTab($neId, $shelfNumber, $slotNumber, $tabSpec);
    } // showTab
    public void showShelfView(int $neId, short $shelfNumber, eTabId $tabType) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing 
    {
    _delegate.showShelfView($neId, $shelfNumber, $tabType);
    } // showShelfView
    public sNetElement[] elements() 
    {
    return _delegate.elements();
    } // elements
    public void showCardView(int $neId, short $shelfNumber, short $slotNumber, eTabId $tabId) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing, xBadSlotNumber 
    {
    _delegate.showCardView($neId, $shelfNumber, $slotNumber, $tabId);
    } // showCardView
    public void login(String $userName, String $password) throws xLoginError 
    {
    _delegate.login($userName, $password);
    } // login
    public void showNetworkView(eTabId $tabType) throws xBadTabId, xModalDialogShowing 
    {
    _delegate.showNetworkView($tabType);
    } // showNetworkView
    public String getWindowTitle() 
    {
    return _delegate.getWindowTitle();
    } // getWindowTitle
    public void setProxyClients(String $path, sProxyClient[] $clients) throws xIoException 
    {
    // Any xIoException from the delegate propagates to GeneralPOA._invoke, which turns it into an
    // exception reply.
    _delegate.setProxyClients($path, $clients);
    } // setProxyClients

}
