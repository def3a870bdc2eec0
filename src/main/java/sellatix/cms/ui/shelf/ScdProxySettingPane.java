package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.WizardPane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * User Interface support for proxy profile settings.
 */
public class ScdProxySettingPane extends WizardPane {
    private SecurityConfigDialog parent;
    private boolean isSecureSelected;
    private NodeModelDelegate nodeModel;
    private ProxySettingsPane proxyPanel;
    
    /** Creates a new instance of ScdProxySettingPane
     * @param pageTitle, Title of the page.
     * @param dialog, Parent for this page instance.
     * @param capabilities, Java Swing control.
     * @param isSecureSelected, indicates if secure IP page is enabled.
     */
    public ScdProxySettingPane (String pageTitle, SecurityConfigDialog dialog, 
            JLabel capabilities, boolean isSecureSelected) {
    	super(pageTitle, dialog);
    	parent = dialog;
        nodeModel = parent.getNodeModel();
        this.isSecureSelected = isSecureSelected;
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbcc = new GridBagConstraints();
        gbl.setConstraints( this, gbcc );
    	JPanel mainPanel = new JPanel();
        gbcc.fill = GridBagConstraints.BOTH;
        gbcc.insets = new Insets(1,1,1,1);
        gbcc.gridx = 0;
        gbcc.gridy = 0;
        gbcc.gridwidth = GridBagConstraints.REMAINDER;
        gbcc.gridheight = 1;
        mainPanel.setLayout( gbl );
        gbcc.gridx = 1;
        JPanel capPanel = new JPanel();
        capPanel.add(capabilities); 
        mainPanel.add(capPanel, gbcc);
        gbcc.gridy++;
        gbcc.gridx = 1;
        proxyPanel = new ProxySettingsPane(true);
        proxyPanel.init(nodeModel);
        mainPanel.add(proxyPanel, gbcc);
        add(mainPanel);
    }
    
    /**
     * Reloads the node's proxy profile into the panel and enables Finish, since this page has
     * nothing to validate.
     */
    public void refresh() {
        // get the proxy profile and reflect it in the screen
        proxyPanel.refresh(nodeModel, false);
        parent.setFinishEnabled(true);
    }
    
    /**
     * Nothing to check, so the wizard can always move past this page.
     */
    public void validatePage() {
    }
    
    /**
     * getCurrentNodeProxyProfile(): returns the current node proxy profile
     * from the proxy settings panel.
     */
    public int getCurrentNodeProxyProfile() {
        return proxyPanel.getCurrentNodeProxyProfile();
    }
    
    /**
     * getUserProxyProfile(): returns the proxy profile chosen by the user
     * in the proxy settings panel.
     */
    public int getUserProxyProfile(){
        return proxyPanel.getUserProxyProfile();
    }
}
