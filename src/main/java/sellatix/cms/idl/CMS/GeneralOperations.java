/*
 * Operations of the General CORBA interface: list network elements, log in, switch the shown
 * network, node, shelf or card view and tab, terminate, control the window and set proxy clients.
 * Each declared exception is an IDL user exception raised by the remote side.
 */
package sellatix.cms.idl.CMS;

public interface GeneralOperations {
    sNetElement[] elements();

    /**
     * The stub reads this value as an IDL unsigned long into a signed int.
     */
    int lastTopologyChangeTime();

    void login(String userName, String password) throws xLoginError;

    void showNetworkView(eTabId tabType) throws xBadTabId, xModalDialogShowing;

    void showNodeView(int neId, eTabId tabType) throws xBadNeId, xBadTabId, xModalDialogShowing;

    void showShelfView(int neId, short shelfNumber, eTabId tabType) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing;

    void showCardView(int neId, short shelfNumber, short slotNumber, eTabId tabId) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing, xBadSlotNumber;

    void showTab(int neId, short shelfNumber, short slotNumber, String[] tabSpec) throws xBadNeId, xBadShelfNumber, xModalDialogShowing, xBadTabSpec, xBadSlotNumber;

    String[][] getCurViewTabSpecs();

    void terminate(boolean silent) throws xBackgroundProcessingActive;

    void setWindowState(boolean maximized, boolean minimized);

    String getWindowTitle();

    /**
     * The stub sends the path first and then the client sequence.
     */
    void setProxyClients(String path, sProxyClient[] clients) throws xIoException;
}
