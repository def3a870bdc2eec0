/*
 * Shows a login window that collects a user name, password, node name, additional node group and
 * two disable options, then hands the outcome to a waiting caller. The constructor builds the
 * layout through initContentPane and fills the node combo from a comma-separated preferences value
 * merged with the given host. A listener on the username document keeps Login enabled only while a
 * trimmed name exists. Login, or Enter in the password field, sets isLogin, saves the group and
 * checkbox states and disposes the window. windowClosed then wakes threads waiting on the owner
 * object, and callers read the results through the getters.
 */
package com.cisco.ctc.ui;

import sellatix.cms.ui.DefaultColors;
import sellatix.cms.ui.PrefsNodesPropertyPane;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.BuildInfo;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.ImageCanvas;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.UFrame;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class LoginDialog extends UFrame implements DocumentListener, KeyListener, ActionListener {

    /**
     * Twenty-five wide letters, set as the prototype on both combo boxes so their width comes from
     * this string rather than from their longest item.
     */
    private static final String PROTOTYPE_DISPLAY_VALUE = "MMMMMMMMMMMMMMMMMMMMMMMMM";

    /**
     * Object whose monitor is notified in windowClosed, so threads waiting on it resume when the
     * window closes.
     */
    private Object owner;

    private JPasswordField tfPassword;
    private LetterOrDigitTextField tfUsername;
    private JComboBox cbNEName, cbAddNodes;
    private JCheckBox excludeDyn, cktMgtCB;

    private JButton bLogin, bClear;

    private ImageCanvas imgPanel;

    /**
     * Host given to the constructor and assigned before initContentPane runs, because
     * getDisclaimer passes it when fetching the disclaimer.
     */
    private String neName;

    /**
     * Becomes true only in the Login branch of actionPerformed, and reuse resets it, so closing
     * the window without Login leaves it false.
     */
    private boolean isLogin = false;

    static private Preferences prefs = Preferences.instance();

    /* public access to prefs ctc.recent */
    public static final String PREFS_PATH = "ctc.recent";
    /**
     * Key under PREFS_PATH holding every known node name joined by commas.
     */
    private static final String PREFS_NE_KEY = "nodes";
    private static final String PREFS_USER = "user";
    /**
     * Key holding the additional node group chosen at the last Login.
     */
    private static final String PREFS_GROUP = "group";
    public static final String PREFS_EXCL_DYN = "exclude_dyn";
    public static final String PREFS_CKT_MGT = "ckt_mgt";

    /**
     * Added to the group list so that no group can be chosen; createLoginPanel also falls back to
     * the same literal.
     */
    public static final String NO_GROUP = "(None)"; 

    private static final String APPLICATION_ICON =  "/images/icons/CTC_icon.gif";
    private static final String LOGIN_VIGNETTE = "/images/CTC_dialogVignette.gif";
    private static final String LOGIN_TITLE = "/images/CTC_title.gif";
    private static final String DIALOG_TITLE = "Login";

    public static KDebug db = new KDebug("LoginDialog");

    /**
     * initContentPane must create cbNEName before the stored nodes are added. Selecting hostName
     * afterwards works because getNEsFromPrefs appends it as the last token and keeps it in the
     * set.
     */
    public LoginDialog(Object owner, String hostName) {
        super(null, DIALOG_TITLE, false, APPLICATION_ICON);
        db.fine("<LoginDialog>");
        // Registers the dialog itself, so the windowClosed override below runs after dispose.
        addWindowListener(this);

        this.owner = owner;
        this.neName = hostName;

        initContentPane();

        db.fine("<LoginDialog> reading NEs from preferences");
        HashSet nodes = getNEsFromPrefs(hostName);
        Iterator it = nodes.iterator();
        // HashSet iteration order is unspecified, so combo entries need not follow the stored
        // order.
        while(it.hasNext()) 
            cbNEName.addItem((String)it.next());
        cbNEName.setSelectedItem(hostName);

        tfUsername.getDocument().addDocumentListener(this);
        setColors();

        pack();
        tfUsername.requestFocus();
        db.fine("<LoginDialog> exit");
    }

    protected void initContentPane() {
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout());
        cp.setBackground(Color.white);

        Toolkit tk = Toolkit.getDefaultToolkit();

        JPanel top = new JPanel(new BorderLayout());

        URL imgURL = LoginDialog.class.getResource(LOGIN_VIGNETTE);
        imgPanel = new ImageCanvas(tk.getImage(imgURL));
        top.add(imgPanel, BorderLayout.WEST);

        Box box = Box.createVerticalBox();

        imgURL = LoginDialog.class.getResource(LOGIN_TITLE);
        box.add(new ImageCanvas(tk.getImage(imgURL)));
        Component compPnl = createLoginPanel(neName);

        box.add(Box.createVerticalStrut(5));
        box.add(compPnl);
        box.add(Box.createVerticalStrut(5));	    
        compPnl = createDisablePanel();
        box.add(compPnl);	    

        Box hBox = Box.createHorizontalBox();
        bLogin = new JButton(" Login ");
        // As the root pane's default button, Login also fires when Enter is pressed in focused
        // fields.
        getRootPane().setDefaultButton(bLogin);
        bLogin.addActionListener(this);
        bClear = new JButton(" Clear ");
        bClear.addActionListener(this);

        hBox.add(Box.createHorizontalGlue());
        hBox.add(bLogin);
        hBox.add(Box.createHorizontalGlue());
        hBox.add(bClear);
        hBox.add(Box.createHorizontalGlue());

        box.add(Box.createVerticalStrut(5));
        box.add(hBox);
        box.add(Box.createVerticalStrut(10));

        top.add(box);

        cp.add(top, BorderLayout.NORTH);
        top.setOpaque(false);

        // An empty result, including the one left by a failed fetch, adds no bottom panel at all.
        String disclaimer = getDisclaimer();
        if(disclaimer.length() > 0) {
            // The html prefix makes the label render the <p> breaks inserted by getDisclaimer, or
            // any markup already in the text.
            JLabel scrollLabel = new JLabel("<html>" + disclaimer);
            scrollLabel.setVerticalAlignment(SwingConstants.CENTER);
            scrollLabel.setHorizontalAlignment(SwingConstants.CENTER);
            scrollLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

            UScrollPane scrollPane = new UScrollPane(scrollLabel);
            scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

            int preferredWidth = scrollLabel.getPreferredSize().width;
            int preferredHeight = scrollLabel.getPreferredSize().height;
            // Oversized text gets a fixed width. For a label 600 wide and 200 high, 200+40=240 is
            // under 250, giving 560x240. At 230 high, 270 is too tall, so it becomes 520x250 with
            // a vertical scrollbar as needed. Smaller labels keep their own size and never scroll
            // vertically.
            if(preferredWidth > 560 ||
               preferredHeight > 210) {
                preferredHeight = preferredHeight + 40;
                if(preferredHeight < 250)
                    scrollPane.setPreferredSize(new Dimension(560, preferredHeight));
                else {
                    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                    scrollPane.setPreferredSize(new Dimension(520, 250));
                }
            }

            // All three layers are made non-opaque so the white content pane shows through behind
            // the text.
            scrollPane.setOpaque(false);
            scrollPane.getViewport().setOpaque(false);
            scrollLabel.setOpaque(false);
            scrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5), BorderFactory.createEtchedBorder()));


        cp.add(scrollPane, BorderLayout.SOUTH);
        }

        // Sets Login's initial state from the current username; from here on the document listener
        // keeps it in step.
        bLogin.setEnabled(getUserName().length() > 0);

        setResizable(false);
    }

    private Component createLoginPanel(String neName) {
        GridBagPanel gbp = new GridBagPanel();

        Set groupNames = PrefsNodesPropertyPane.getGroupNames();
        // Adds the no-group entry directly to the set returned by getGroupNames before it becomes
        // the combo's item array.
        groupNames.add(NO_GROUP);
        cbAddNodes = new JComboBox(groupNames.toArray(new String[0])); 
        String preferredGroup = prefs.getProperty(PREFS_PATH, PREFS_GROUP, null);
        // The stored group wins. Without one, the group named in the code is used if it exists,
        // otherwise the no-group entry.
        if (preferredGroup == null)
        {
            if (groupNames.contains("Topology Hosts"))
                preferredGroup = "Topology Hosts";
            else
                preferredGroup = "(None)";
        }
        // A non-editable JComboBox ignores an item that is not in its list, so a stored group that
        // has since vanished leaves the default first entry selected.
        cbAddNodes.setSelectedItem(preferredGroup);
        cbAddNodes.setEditable(false);
        cbAddNodes.setPrototypeDisplayValue(PROTOTYPE_DISPLAY_VALUE);
        cbAddNodes.setRenderer(new ToolTipComboBoxRenderer());

        cbNEName = new JComboBox();
        // Editable so a node missing from the history can be typed in; getNodeName then returns
        // that text.
        cbNEName.setEditable(true);
        cbNEName.setPrototypeDisplayValue(PROTOTYPE_DISPLAY_VALUE);
        cbNEName.setRenderer(new ToolTipComboBoxRenderer());
        tfUsername = new LetterOrDigitTextField(20);
        tfPassword = new JPasswordField(20);
        // Only the password field reports keys, so keyPressed can turn Enter there into a Login.
        tfPassword.addKeyListener(this);

        DefaultColors.setColors(gbp, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        gbp.inset(4,3);
        gbp.fillBoth(100, 0);
        gbp.anchorWest();
        // Rows run version, user name, password, node name, additional nodes, with labels in
        // column 0 and inputs in column 1.
        int row=0;
        gbp.add(new JLabel("Version: " + BuildInfo.getShortVersionString()), 0, row);
        row++;
        JLabel l = new JLabel("User Name");
        DefaultColors.setColors(l, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        gbp.add(l, 0, row);
        gbp.add(tfUsername, 1, row);
        row++;
        l = new JLabel("Password");
        DefaultColors.setColors(l, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        gbp.add(l, 0, row);
        gbp.add(tfPassword, 1, row);
        row++;
        l = new JLabel("Node Name");
        DefaultColors.setColors(l, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        gbp.add(l, 0, row);
        gbp.add(cbNEName, 1, row);
        row++;
        l = new JLabel("Additional Nodes");
        DefaultColors.setColors(l, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        gbp.add(l, 0, row);
        gbp.add(cbAddNodes, 1, row);
        return gbp;
    }

    /**
     * Both checkboxes start from their stored preference, default false, and are written back only
     * when Login is pressed.
     */
    public Component createDisablePanel() {
        JPanel m = new JPanel(new GridLayout(2,1));
        excludeDyn = new JCheckBox("Disable Network Discovery");
        excludeDyn.setToolTipText("If checked, DCC connected nodes will not be discovered");
        excludeDyn.setSelected(prefs.getBoolean(PREFS_PATH, PREFS_EXCL_DYN, false));
        DefaultColors.setColors(excludeDyn, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        m.add(excludeDyn);

        cktMgtCB = new JCheckBox("Disable Circuit Management");
        cktMgtCB.setToolTipText("If checked, circuit operations will not be allowed until circuit management is enabled from CTC");
        DefaultColors.setColors(cktMgtCB, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        cktMgtCB.setSelected(prefs.getBoolean(PREFS_PATH, PREFS_CKT_MGT, false));
        m.add(cktMgtCB);

        // Glue on both sides centres the two-row checkbox grid horizontally.
        Box p = Box.createHorizontalBox();
        p.add(Box.createGlue());
        p.add(m);
        p.add(Box.createGlue());

        // wrap in panel for border layout
        JPanel baseP = new JPanel(new BorderLayout());
        baseP.add(p, BorderLayout.NORTH);
        baseP.setOpaque(false);

        return baseP;
    }

    private String getDisclaimer() {
        String disclaimer = "";
        try {
            disclaimer = CtcHttpRetriever.getLegalDisclaimer(neName);
        }
        catch(NoSuchMethodError e) {
            db.info("<LoginDialog> No Legal Disclaimer Method");
        }
        catch(Exception e) {
            db.info("<LoginDialog> " + e.toString());
        }

        // Text without '<' is treated as plain and wrapped. Each token is appended with a leading
        // space and its length counted, and once the count passes 70 a <p> goes in before the next
        // token. With six-character tokens such as " word5", twelve tokens reach 72, so the
        // thirteenth starts a new paragraph.
        if(disclaimer.indexOf('<') == -1) {
            // no html
            StringBuffer str = new StringBuffer();

            int lineCount = 0;
            StringTokenizer st = new StringTokenizer(disclaimer);
            while(st.hasMoreTokens()) {
                if(lineCount > 70) {
                    str.append("<p>");
                    lineCount = 0;
                }

                String s = " " + st.nextToken();
                str.append(s);
                lineCount += s.length();
            }
            disclaimer = str.toString();
        }
        // Removes the leading space that the wrapping loop puts before the first token.
        disclaimer = disclaimer.trim();

        return disclaimer;
    }

    public String getUserName() {
        return  tfUsername.getText().trim();
    }

    public String getPassword() {
        // JPasswordField returns a char array, so it is turned into a String here.
        return new String(tfPassword.getPassword());
    }

    public String getNodeName() {
        // The editable combo yields the typed text or the chosen history entry, with surrounding
        // spaces removed.
        return ((String)cbNEName.getSelectedItem()).trim();
    }

    public String[] getNodes() {
        // Expands the selected group name into its member nodes.
        return PrefsNodesPropertyPane.getGroupMembers((String)cbAddNodes.getSelectedItem());
    }

    public boolean getExcludeDynMode() {
        return excludeDyn.isSelected();
    }

    public boolean getCktMgtMode() {
        return cktMgtCB.isSelected();
    }

    public String getAdditionalNodeGroup() {
        return cbAddNodes.getSelectedItem().toString();
    }

    /**
     * Prepares the dialog for another attempt. It optionally refills the username and updates
     * Login, always empties the password and resets isLogin.
     */
    void reuse(String uname) {
        if(uname != null) {
            tfUsername.setText(uname);
            bLogin.setEnabled(getUserName().length() > 0);
        }
        tfPassword.setText("");
        isLogin = false;
    }

    /**
     * Disables Login directly, since an empty username leaves nothing to enable it.
     */
    public void clear() {
        tfPassword.setText("");
        tfUsername.setText("");
        bLogin.setEnabled(false);
        tfUsername.requestFocus();
    }

    public boolean isLogin() {
        return isLogin;
    }

    private void setColors() {
        DefaultColors.setColors(this, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
        DefaultColors.setColors(imgPanel, DefaultColors.LOGIN_B, DefaultColors.LOGIN_F);
    }

    public void actionPerformed(ActionEvent evt) {
        // Events arriving while the window is hidden, including those synthesized by keyPressed,
        // are ignored.
        if(!isVisible())
            return;

        Object o = evt.getSource();
        if(o == bLogin) {
            isLogin = true;
      	    // Update the stored preferences
      	    LoginDialog.prefs.setProperty(PREFS_PATH, PREFS_GROUP,  (String)cbAddNodes.getSelectedItem());
      	    LoginDialog.prefs.setBoolean(PREFS_PATH, PREFS_EXCL_DYN, excludeDyn.isSelected());
      	    LoginDialog.prefs.setBoolean(PREFS_PATH, PREFS_CKT_MGT,  cktMgtCB.isSelected());

            // Disposing raises windowClosed, which notifies the owner after the preferences above
            // are stored.
            dispose();
        } else if(o == bClear)
            clear();
    }

    public void keyPressed(KeyEvent evt) {
        // Don't do anything if the dialog isn't visible
        if(!isVisible())
            return;

        // All keystrokes are ignored except Enter inside the password field
        if((evt.getSource() != tfPassword) || (evt.getKeyCode() != KeyEvent.VK_ENTER) || !bLogin.isEnabled())
            return;

        // The synthetic event uses bLogin as its source, so it takes the same Login branch as a
        // click.
        actionPerformed(new ActionEvent(bLogin, 0, "Enter"));
    }

    public void keyTyped(KeyEvent evt) {
    }

    public void keyReleased(KeyEvent evt) {
    }

    /**
     * Merges stored nodes with hostName and saves the result back. With stored "a,b" and host "b",
     * the string "a,b,b" splits into a, b, b, and the set keeps {a, b}. With nothing stored, the
     * host alone is used.
     */
    private HashSet getNEsFromPrefs(String hostName) {
        HashSet nodes = new HashSet();
        // update list of known nes
        String s = prefs.getProperty(PREFS_PATH, PREFS_NE_KEY, null);
        if(s == null)
            s = hostName;
        else
            s = s + "," + hostName;
        for(int start=0; start != -1 && (start < s.length()); ) {
            String sub;
            int end = s.indexOf(",", start);
            if(end != -1)
                sub = s.substring(start, end);
            else
                sub = s.substring(start);
            nodes.add(sub);

            // A trailing comma ends the loop because start then equals the length, but two
            // adjacent commas yield an empty entry.
            start = (end == -1) ? -1 : end + 1;
        }

        // Writing back at once means the current host is remembered even if Login is never
        // pressed.
        saveNEsToPrefs(nodes);

        return nodes;
    }

    /**
     * Joins the set with commas in its iteration order; an empty set stores an empty string.
     */
    private void saveNEsToPrefs(HashSet nodes) {
        String s = "";
        for(Iterator it = nodes.iterator(); it.hasNext(); ) {
            if(s.equals(""))
                s = (String)it.next();
            else
                s = s + "," + (String)it.next();
        }
        prefs.setProperty(PREFS_PATH, PREFS_NE_KEY, s);
    }

    /**
     * All three document callbacks share this check, so typing, deleting and attribute changes all
     * re-evaluate Login.
     */
    public void insertUpdate(DocumentEvent e) {
        bLogin.setEnabled(getUserName().length() != 0);
    }

    public void removeUpdate(DocumentEvent e) {
        insertUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
        insertUpdate(e);
    }

    /**
     * Wakes every thread waiting on the owner's monitor before the superclass handling runs.
     */
    public void windowClosed(WindowEvent e) {
        synchronized(owner) {
            owner.notifyAll();
        }

        super.windowClosed(e);
    }    

    /**
     * Renderer that shows a list tooltip for a highlighted entry too wide to fit.
     */
    private class ToolTipComboBoxRenderer extends BasicComboBoxRenderer
    {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            double textWidth = 0, comboWidth = 0;

            Font f = list.getFont();
            String s = (value == null) ? "" : value.toString();

            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
                FontMetrics fm = list.getFontMetrics(f);
                // The width is taken from the node combo even when this renderer serves the group
                // combo.
                comboWidth = cbNEName.getWidth();
                if (fm != null)
                    textWidth = fm.getStringBounds(s, list.getGraphics()).getWidth();
                // Index -1 is the closed combo's own display area, so tooltips are set only for
                // rows in the open list. An unselected row leaves the tooltip as it was.
                if (index > -1 && textWidth > comboWidth)
                { list.setToolTipText(s); }
                else
                { list.setToolTipText(null); }
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            setFont(f);
            setText(s);
            // Returns this single component, reconfigured for each cell it paints.
            return this;
        }
    }
}
