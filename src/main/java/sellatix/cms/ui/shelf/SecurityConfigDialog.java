/*
 * Runs a wizard that changes a node's IP addressing and proxy settings in either secure or
 * non-secure mode. instance() stores the node model in a static field, then either reuses a dialog
 * from DialogCache or builds a new one. Both paths reset the dialog, load the configuration, size
 * it and build its pages. Secure mode pages are intro, node IP, backplane IP, then proxy;
 * non-secure mode pages are intro, IP selection, then proxy. validateConfig checks each IP page
 * and records the node address and mask, which the backplane check then compares against. apply
 * writes the entered values into the node model's config objects and commits them together.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.IpConfig;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyXlator;
import sellatix.cms.model.SecureIpConfig;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.DialogCache;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class SecurityConfigDialog extends WizardDialog
{
    protected ScdIntroPane introPane;
    protected ScdIpAddrPane nodeIpAddrPane;
    protected ScdIpAddrPane secureIpAddrPane;
    protected ScdProxySettingPane proxySettingPane;
    protected ScdIpSelectionPane ipSelectionPane;

    public final static int VIGN_WIDTH = 175;
    public final static int HEIGHT = 325;
    public final static int WIDTH = 550;

    /**
     * These are set in createPanes from the control card and backplane terms, and validateConfig
     * uses them to know which page is being checked.
     */
    public String NODE_IP_PAGE;
    public String BACKPLANE_IP;
    public final static String NODE_IP_SELECTION = "Node IP Address";

    public String NODE_IP_DISPLAY;
    public String SECURE_IP_DISPLAY;
    public String IP_SELECT_DISPLAY;
    public final static String PROXY_SECURE_DISPLAY = "Proxy server and firewall must be enabled for the secure mode.\n";
    public final static String PROXY_DISPLAY = " If needed, change the proxy server settings, or click finish.\n";

    /**
     * NODE_IP_DISPLAY is not yet assigned when this label is made; its text is set in createPanes.
     */
    private JLabel nodeIpLbl = new JLabel(NODE_IP_DISPLAY);
    private JLabel secureIpLbl  ;
    private JLabel ipSelectLbl  ;
    private JLabel proxyLbl = new JLabel();

    /**
     * Static and shared by every dialog; instance() sets it before the constructor reads it.
     */
    protected static NodeModelDelegate nodeModel = null;
    protected IIpConfig nodeIpConfig ;
    protected ISecureIpConfig secureIpConfig ;
    protected IIpAddr nodeIpAddr;
    /**
     * Holds the mask made from the prefix length on the last node IP or IP selection validation.
     */
    protected int nodeNetmask;
    protected boolean isSecureModeSelected;
    protected boolean isNodeSecureMode;
    private TDMTerminology terms ;

      /**
       * Returns the dialog for the given pane, reusing a cached one if available.
       *
       * @param jc the pane the dialog is opened from
       *
       * @param title of the dialog.
       */
    public static SecurityConfigDialog instance(JComponent jc, String title, boolean isSecureMode)
    {
        Frame f = JOptionPane.getFrameForComponent(jc);
        SecurityConfigDialog securityConfigDialog = (SecurityConfigDialog)DialogCache.getRecycledDialog(f,SecurityConfigDialog.class);

        // Must run before construction because the constructor reads the terminology from this
        // static model.
        nodeModel= (NodeModelDelegate)((AbstractPane)jc).getUiModel().getNodeModel();
        if(db.on())
            db.println(" Security Config dialog IsSecureMode: "+isSecureMode);
        if(securityConfigDialog == null)
        {
            securityConfigDialog = new SecurityConfigDialog(f, title, isSecureMode);
        }
        else
        {
            // A recycled dialog repeats the constructor's steps and also takes the new mode,
            // because the mode otherwise stays as it was first built.
            securityConfigDialog.reset();
            securityConfigDialog.setConfig(nodeModel);
            securityConfigDialog.setSelectedMode(isSecureMode);
            securityConfigDialog.setSize(new Dimension(WIDTH, HEIGHT));
            securityConfigDialog.createPanes();
            securityConfigDialog.setLocationRelativeTo(f);
        }
        return securityConfigDialog;
    }

    private SecurityConfigDialog(Frame f, String title, boolean isSecureModeSelected)
    {
        super(f,title,true, true);
        this.isSecureModeSelected = isSecureModeSelected;
        terms = nodeModel.getTDMTerminology() ;

        // reset runs before createPanes, while no status panel exists yet.
        reset();
        setConfig(nodeModel);
        setSize(new Dimension(WIDTH, HEIGHT));
        createPanes();
        setLocationRelativeTo(f);
    }

    private void createPanes()
    {
        if(db.on())
            db.println(" createPanes() called, mode: "+isSecureModeSelected);
        addStatusPanel(new StatusPanel("/images/CTC_dialogVignette.gif", new Dimension(VIGN_WIDTH, HEIGHT)));
        addPage(introPane = new ScdIntroPane(" ", this, isSecureModeSelected, terms)) ;

        String nodeName = getControlCardName();
        // Page names and prompts are rebuilt on each call from the platform's control card name
        // and the backplane terms.
        NODE_IP_PAGE = nodeName+" Ethernet Port" ;
        NODE_IP_DISPLAY = "Enter the new node IP address.\nThis IP address will be assigned to the "+
                   nodeName+ " Ethernet Port.\n" ;
        BACKPLANE_IP = terms.getBackplaneTerm(true) ;
        String bpName = terms.getBackplaneTerm(false) ;
        SECURE_IP_DISPLAY =  "If needed, edit the "+ bpName +" LAN port IP address, \n" +
                             "or click next to proceed\n" ;

        IP_SELECT_DISPLAY= "Choose the node IP address. This address will be \n"+
                           "assigned to the " + bpName+ " LAN port and " +
                            nodeName + " Ethernet port.";
         ipSelectLbl = new JLabel(IP_SELECT_DISPLAY);
         secureIpLbl = new JLabel(SECURE_IP_DISPLAY);
         nodeIpLbl.setText(NODE_IP_DISPLAY);

        // Secure mode gets separate node and backplane address pages; non-secure mode gets one
        // selection page whose address serves both ports.
        if(isSecureModeSelected)
        {
          secureIpLbl.setUI(new MultiLineLabelUI());
          nodeIpLbl.setUI(new MultiLineLabelUI());
          addPage(nodeIpAddrPane = new ScdIpAddrPane(NODE_IP_PAGE, this, true, nodeIpLbl));
          addPage(secureIpAddrPane = new ScdIpAddrPane(BACKPLANE_IP, this, false, secureIpLbl));
          proxyLbl.setText(PROXY_SECURE_DISPLAY+PROXY_DISPLAY);
        }else
        {
            ipSelectLbl.setUI(new MultiLineLabelUI());
            addPage(ipSelectionPane = new ScdIpSelectionPane(NODE_IP_SELECTION, this, ipSelectLbl, terms)) ;
          proxyLbl.setText(PROXY_DISPLAY);
        }
        proxyLbl.setUI(new MultiLineLabelUI());

        addPage(proxySettingPane = new ScdProxySettingPane("Proxy Server Settings", this, proxyLbl, isSecureModeSelected)) ;
    }

    private void setSelectedMode(boolean isSecureModeSelected)
    {
        this.isSecureModeSelected = isSecureModeSelected;
    }

    private void setConfig(NodeModelDelegate nodeModel)
    {
      nodeIpConfig = nodeModel.getIpConfig();
      secureIpConfig = nodeModel.getSecureIpConfig() ;
      isNodeSecureMode = secureIpConfig.isSecureMode() ;
    }

     /**
       * Applies the entered IP and proxy settings to the node model.
       *
       */
    public void apply() throws Exception
    {
        if(db.on()) db.println("apply: start");
        // These are the objects the node model returns, cast to their concrete classes so they can
        // be changed before the commit below.
        IpConfig nodeIpConfigCopy = (IpConfig)nodeModel.getIpConfig();
        SecureIpConfig secureIpConfigCopy = (SecureIpConfig)nodeModel.getSecureIpConfig();

        // In non-secure mode only the mode flag of the secure config changes; its address and mask
        // are left alone.
        secureIpConfigCopy.setMode(isSecureModeSelected);
         IIpAddr nodeIpAddrTmp=null;
         IIpAddr secureIpAddrTmp=null;
         short nodeMask;
        if(isSecureModeSelected)
        {
            nodeIpAddrTmp = nodeIpAddrPane.getIpAddr() ;
            // In secure mode, the backplane page's default router becomes the node config's
            // default router.
            secureIpAddrTmp = secureIpAddrPane.getDefaultRouterAddr();
            nodeMask = nodeIpAddrPane.getMask() ;
            if(db.on())
            {
                db.println("Node Ip Address: "+InetUtil.makeDottedString(nodeIpAddrTmp));
                db.println("Node Mask: "+nodeMask);
            }
            secureIpConfigCopy.setIpAddress(secureIpAddrPane.getIpAddr());
            secureIpConfigCopy.setNetMaskPrefixLength(secureIpAddrPane.getMask());
            if(db.on())
            {
                db.println("Secure Ip Address: "+InetUtil.makeDottedString(secureIpAddrPane.getIpAddr()));
                db.println("Secure Mask: "+secureIpAddrPane.getMask());
            }

        }else
        {
            nodeIpAddrTmp = ipSelectionPane.getIpAddr() ;
            nodeMask = ipSelectionPane.getMask() ;
            secureIpAddrTmp = ipSelectionPane.getDefRouterAddr();

        }

          nodeIpConfigCopy.setIpAddress(nodeIpAddrTmp);
          nodeIpConfigCopy.setDefaultRouter(secureIpAddrTmp);
          nodeIpConfigCopy.setNetMaskPrefixLength(nodeMask);

        // The profiles are compared by reference, so the proxy is only sent when the pane returns
        // a different profile object.
        if(proxySettingPane.getCurrentNodeProxyProfile() != proxySettingPane.getUserProxyProfile())
        {
          ProxyXlator.setProxy(nodeModel,proxySettingPane.getUserProxyProfile());
        }

        // Both configs are committed in one call after all fields are set.
        nodeModel.setSecureIpConfig(nodeIpConfigCopy,secureIpConfigCopy);
        if(db.on()) db.println("applyChangesToModel: end");
    }

    public NodeModelDelegate getNodeModel()
    {
        return nodeModel;
    }
    public boolean isNodeSecureMode()
    {
        return isNodeSecureMode;
    }
    public boolean isSecureModeSelected()
    {
        return isSecureModeSelected;
    }
    public IIpConfig getIpConfig()
    {
        return nodeIpConfig;
    }
    public ISecureIpConfig getSecureIpConfig()
    {
        return secureIpConfig;
    }
    public String getControlCardName()
    {
        return nodeModel.getPlatform().getControlCardName();
    }
    public void reset()
    {
        if(db.on) db.println("reset() called");
        // The status panel is null during the first reset, which runs before createPanes adds it.
        if(getStatusPanel() != null)
            getStatusPanel().reset();
        setFinishEnabled(false);
        super.reset();
    }
    public void showPage(final String pageName, final boolean isForward)
    {
        // The size is forced back on every page change so that every page shows at the fixed
        // dialog size.
        setSize(new Dimension(WIDTH, HEIGHT));
        super.showPage(pageName, isForward);
    }
    protected void validateConfig(String pageName)throws IpConfigError
    {
        IpConfigError error = null;
        String nodeName = getControlCardName();
        try
        {
            // Page names are compared by reference, so pageName must be the same String object as
            // the field.
            if(pageName == NODE_IP_PAGE)
            {
                setNodeIpAddr(nodeIpAddrPane.getIpAddr());
                setNodeNetmask(InetUtil.makeNetMask(nodeIpAddrPane.getMask()));
                // The node LAN port is checked without a default router.
                InetUtil.validateConfig(nodeIpAddr,null, nodeNetmask,nodeName+" LAN port");

            }
            else if (pageName == BACKPLANE_IP)
            {
                IIpAddr ipaddr = secureIpAddrPane.getIpAddr();
                int mask = InetUtil.makeNetMask(secureIpAddrPane.getMask());
                InetUtil.validateConfig(ipaddr, secureIpAddrPane.getDefaultRouterAddr(), mask, "BackPlane LAN port");
                // The backplane address is checked against the node address and mask stored when
                // NODE_IP_PAGE was validated, so that page has to be validated first.
                InetUtil.checkForSameSubnet(ipaddr, mask,nodeIpAddr, nodeNetmask);
            }
            else if (pageName == NODE_IP_SELECTION)
            {
                setNodeIpAddr(ipSelectionPane.getIpAddr());
                setNodeNetmask(InetUtil.makeNetMask(ipSelectionPane.getMask()));
                // Unlike the node IP page, the selection page also validates a default router
                // against the node address and mask.
                IIpAddr  router = ipSelectionPane.getDefRouterAddr();

                InetUtil.validateConfig(nodeIpAddr,router, nodeNetmask, "Node IP");
            }
        }
        catch (IpConfigError e)
        {
            throw e;
        }
    }
    public void setNodeIpAddr(IIpAddr  ipAddr)
    {
        nodeIpAddr= ipAddr;
    }
    public void setNodeNetmask(int msk)
    {
        nodeNetmask= msk;
    }
    private static SDebug db = new SDebug("SecurityConfigDialog");
}
