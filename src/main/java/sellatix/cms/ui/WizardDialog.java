/*
 * Builds an abstract multi-page wizard dialog in which each page is a card in a CardLayout panel,
 * and Back, Next, Finish, Cancel and an optional help button move through the cards. Every move
 * goes through an overridable handle hook and then updateWizard. updateWizard takes the first
 * visible card as the current page, sets the button states and calls leavingPage and enteringPage
 * when the page changes. Next and Finish validate the current page first, and failures go to an
 * attached driver or to an error dialog. An optional StatusPanel, installed by addStatusPanel,
 * sits to the left and shows either a picture with per-page status text or a list of page names
 * with pointer and status icons. Subclasses supply apply, which Finish runs after validation.
 */
package sellatix.cms.ui;

import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * One actionPerformed handles every button, telling them apart by source identity, so each button
 * made here registers this dialog as its listener.
 */
public abstract class WizardDialog extends JDialog implements ActionListener {

    /**
     * Pixel size used for the outer empty borders, the BorderLayout gaps and the struts between
     * buttons.
     */
    public static final int MARGIN = 5;
    /**
     * Button captions, each passed straight to makeActionButton as the visible label.
     */
    public static final String BACK = "<Back";
    public static final String NEXT = "Next>";
    public static final String FINISH = "Finish";
    public static final String CANCEL = "Cancel";
    public static final String HELP = "Help";

    /* Card panel */
    private JPanel wizardPanel;
    /**
     * Shows the current page's name above the cards, set by updateWizard through getPageName.
     */
    private JLabel cardLabel;
    private JPanel cards;
    private CardLayout cardLayout;

    /* Button panel and pages */
    private JPanel buttons;
    /**
     * first is set once, by the first addPage call, and is the page reset returns to; last tracks
     * the most recently added page; current is recomputed by every updateWizard call.
     */
    private WizardPane first;
    private WizardPane last;
    private WizardPane current;

    /* Status Panel */
    private StatusPanel statusPanel;
    /**
     * Created only by the text-style StatusPanel constructor; addToStatusPanel and
     * removeFromStatusPanel add and remove components in it.
     */
    private JPanel leftpanel;

    /* Action Buttons */
    private JButton backButton;
    private JButton nextButton;
    private JButton finishButton;
    private JButton cancelButton;
    private CSHelpButton helpButton;
    /**
     * Starts at 1 when the first page is added, rises on each successful next and falls on each
     * back; reset sets it to 1, or leaves it at 0 when no page was added.
     */
    private int pageCount;

    /**
     * When set, next and finish hand their exceptions to it instead of showing an error dialog.
     */
    private WizardDriver driver;
    /**
     * When true, updateWizard leaves the Back button's enabled state alone.
     */
    protected boolean alwaysEnableBack;
    /**
     * Decides whether the help button is built and whether updateWizard toggles it from the
     * current page's help ID.
     */
    private boolean enableCSH;

    protected static final String VIGNETTE = "/images/CTC_dialogVignette.gif";
    private static final String POINTER = "/images/icons/start16.gif";
    private static final String CHECKED = "/images/icons/file16_checked.gif";
    private static final String UNCHECKED = "/images/icons/file16.gif";
    private static final String ERRORED = "/images/icons/file16_error.gif";
    private static final Font NORMAL_FONT = new JLabel().getFont();
    private static final Font BOLD_FONT = (NORMAL_FONT.deriveFont(Font.BOLD));

    /**
     * Cached Class used to resolve the icon resources below; the first icon initializer fills it
     * and the later ones reuse it.
     */
    static Class wizardClass;

    /**
     * Loaded once at class initialization; the leading slash makes getResource look from the
     * classpath root.
     */
    public static final ImageIcon CHECKED_ICON = new ImageIcon(((null == wizardClass) ? (wizardClass = cls("sellatix.cms.ui.WizardDialog")) : wizardClass).getResource(CHECKED));
    public static final ImageIcon UNCHECKED_ICON = new ImageIcon(((null == wizardClass) ? (wizardClass = cls("sellatix.cms.ui.WizardDialog")) : wizardClass).getResource(UNCHECKED));
    public static final ImageIcon ERROR_ICON = new ImageIcon(((null == wizardClass) ? (wizardClass = cls("sellatix.cms.ui.WizardDialog")) : wizardClass).getResource(ERRORED));


    // Status panel card names
    private static String IMAGE = "image";
    private static String TEXT = "text";
    private static final SDebug db = new SDebug("WizardDialog");

    /**
     * Defaults to a modal dialog without the help button.
     */
    protected WizardDialog(Frame parent, String title) {
        this(parent, title, true, false);
    }

    protected WizardDialog(Frame parent, String title, boolean modal) {
        this(parent, title, modal, false);
    }

    /**
     * Closing the window does nothing by itself; the listener routes it to cancel(true), so a
     * close runs the same confirmation and cleanup as the Cancel button.
     */
    protected WizardDialog(Frame parent, String title, boolean modal, boolean enableCSH) {
        super(parent, title, modal);
        this.alwaysEnableBack = false;
        // enableCSH must be set before getButtonPanel runs below, because that method reads it to
        // decide whether to build the help button.
        this.enableCSH = enableCSH;
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                if (db.on) {
                    db.println("windowClosing: calling handleCancel()");
                }
                cancel(true);

            }

            public void windowClosed(WindowEvent e) {
                if (db.on) {
                    db.println("windowClosed: recycling dialog");
                }
            }
        });

        setLocationRelativeTo(parent);

        JPanel wizardDlgPanel = new JPanel();
        wizardDlgPanel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

        // Set the layout
        wizardDlgPanel.setLayout(new BorderLayout(MARGIN, MARGIN));
        // getCardLabel assigns the cardLabel field as a side effect, so it has to run before the
        // border is set on cardLabel.
        wizardDlgPanel.add(getCardLabel(), BorderLayout.NORTH);
        cardLabel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, SystemColor.controlDkShadow));
        wizardDlgPanel.add(getCardPanel(), BorderLayout.CENTER);
        wizardDlgPanel.add(getButtonPanel(), BorderLayout.SOUTH);
        // Kept so that addStatusPanel can re-parent this panel next to the status panel and so
        // that setCursor can target it.
        wizardPanel = wizardDlgPanel;

        /* the dialog content pane contains only one component that is the content pane of wizard dialog */
        getContentPane().add(wizardDlgPanel);

    }

    /**
     * Applies the cursor to the inner wizard panel rather than to the dialog window.
     */
    public void setCursor(Cursor cursor) {
        wizardPanel.setCursor(cursor);
    }

    /**
     * Unknown sources throw, so any other component that registers this dialog as a listener is
     * rejected.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == backButton) {
            back();
        } else if (src == nextButton) {
            next();
        } else if (src == finishButton) {
            finish();
        } else if (src == cancelButton) {
            cancel(true);
        } else if (src == helpButton) {
            // Help is opened for the current page's help ID; updateWizard disables this button
            // when that ID is null.
            helpButton.launchHelp(current.getHelpID());
        } else {
            throw new IllegalArgumentException("actionPerformed: unexpected source " + src);
        }
    }

    /**
     * Enabling also moves keyboard focus to the button, so the default key press acts on Next.
     */
    public final void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        if (enabled) {
            nextButton.requestFocus();
        }
    }

    public final void setCancelEnabled(boolean enabled) {
        cancelButton.setEnabled(enabled);
    }

    public final void setBackEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
    }

    public final void setFinishEnabled(boolean enabled) {
        finishButton.setEnabled(enabled);
        if (enabled) {
            finishButton.requestFocus();
        }
    }

    /**
     * Finish is disabled and the hook moves back, after which current is the page being returned
     * to. Clearing that page's status text undoes what next added when it left the page.
     */
    public void back() {
        setFinishEnabled(false);
        handleBack(current.getName());
        clearStatusText(current);
        pageCount--;
    }

    /**
     * By default steps to the previous card; overrides receive the name of the page being left and
     * may choose another target.
     */
    protected void handleBack(String c) {
        cardLayout.previous(cards);
        updateWizard();
    }

    /**
     * Goes through doClick so the press takes the same actionPerformed path as a mouse click, and
     * does nothing while Next is disabled.
     */
    public void pressNext() {
        if (nextButton.isEnabled()) {
            nextButton.doClick();
        }
    }

    /**
     * Next stays disabled while the page validates; if validatePage or the hook throws, the page
     * does not change and Next is enabled again at the end of the catch. oldCurrent is captured
     * because handleNext changes current, and its status text is added only after a successful
     * move. The new page is then refreshed.
     */
    public void next() {
        try {
            if (db.on) {
                db.println("next: validating page " + current.getName());
            }
            setNextEnabled(false);
            current.getName();
            current.validatePage();
            WizardPane oldCurrent = current;
            setFinishEnabled(false);
            handleNext(current.getName());
            setStatusText(oldCurrent);
            pageCount++;
            if (db.on) {
                db.println("next: refreshing page " + current.getName());
            }
            current.refresh();
        } catch (Exception e1) {

            // if a driver is available, let it handle the exception
            if (driver != null) {
                driver.stop(e1);
            } else {
                // ensure you at least see a stack in the debugger
                SDebug.printStackTrace(e1);
                String msg = e1.getMessage();
                // Messageless exceptions get this fixed text so the error dialog always has
                // something to show.
                if (null == msg) {
                    msg = "Unable to proceed.  A validation failure was encountered.";
                }
                ErrorMsg.displayError(this, CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1, msg);
            }
            setNextEnabled(true);
        }
    }

    /**
     * Declared to throw so that overrides can abort the move; the exception then reaches next's
     * catch block.
     */
    protected void handleNext(String c) throws Exception {
        cardLayout.next(cards);
        updateWizard();
    }

    /**
     * Validation, apply and handleFinish run in that order, so any exception stops the later steps
     * and leaves the dialog open.
     */
    public void finish() {
        try {
            if (db.on) {
                db.println("finish: validating page " + current.getName());
            }
            current.validatePage();
            apply();
            handleFinish();
        } catch (Exception e1) {

            // if a driver is available, let it handle the exception
            if (driver != null) {
                driver.stop(e1);
            } else {
                // A subclass may claim the exception by returning true from handleFinishException,
                // which suppresses the stack trace and the dialog.
                if (!handleFinishException(e1)) {
                    // ensure you at least see a stack in the debugger
                    SDebug.printStackTrace(e1);
                    String msg = e1.getMessage();

                    if (msg == null) {
                        msg = "Unable to finish.\nA validation failure was encountered.\n" + e1.toString();
                    }
                    // Appends a period only when the message ends in a letter or digit, so "Disk
                    // full" becomes "Disk full." while "Failed!" is left as it is.
                    if (msg.length() > 0 && Character.isLetterOrDigit(msg.charAt(msg.length() - 1))) {
                        msg += ".";
                    }
                    ErrorMsg.displayError(this, CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1, msg);
                }
            }
        }
    }

    /**
     * Default returns false, so finish shows its own error dialog.
     */
    public boolean handleFinishException(Exception e1) {
        return false;
    }

    protected abstract void apply() throws Exception;

    /**
     * Nudges the window one pixel right and down, then disposes it.
     */
    protected void handleFinish() {
        setLocation(getLocation().x + 1, getLocation().y + 1);
        dispose();
    }

    protected String getCancelMessage() {
        return "Really cancel " + getTitle() + "?";
    }

    /**
     * With bPrompt false, or with only one card, the dialog closes without asking; otherwise it
     * closes only when the user answers yes, and a "no" leaves everything unchanged.
     */
    public void cancel(boolean bPrompt) {
        if (!bPrompt || (cards.getComponentCount() == 1) || SellatixDialog.yesNoDialog(this, getCancelMessage(), "Confirm Cancel")) {
            handleCancel();
            setLocation(getLocation().x + 1, getLocation().y + 1);
            dispose();
        }
    }

    /**
     * Passes the cancel on to the page shown at that moment.
     */
    protected void handleCancel() {
        current.handleCancel();
    }

    /**
     * A refresh failure is shown as an error dialog and not propagated, so addPage and showPage
     * carry on.
     */
    private void doRefresh(WizardPane wP) {
        try {
            wP.refresh();
        } catch (Exception e1) {
            ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
        }
    }

    /**
     * Null pages are ignored. Each page is added as a card keyed by its name, which is also what
     * showPage looks up.
     */
    protected void addPage(WizardPane page) {
        if (db.on && page != null) {
            db.println("adding page " + page.getName());
        }
        if (page == null) {
            return;
        }
        cards.add(page, page.getName());
        updateWizard();
        // On the first add, the new card is the one CardLayout shows, so updateWizard has just
        // made it current; it is recorded as first, refreshed and counted as page 1.
        if (first == null) {
            first = current;
            if (db.on) {
                db.println("addPage: refreshing first page " + current.getName());
            }
            doRefresh(current);
            pageCount++;
        }
        last = page;
    }

    /**
     * Removes only the card. first, last, current and the button states stay as they are until the
     * next updateWizard call.
     */
    protected void removePage(WizardPane page) {
        if (db.on && page != null) {
            db.println("removing page " + page.getName());
        }
        if (page == null) {
            return;
        }
        cards.remove(page);
    }

    /**
     * Shows the card registered under the given page name; the refresh runs only when asked for
     * and only when a current page exists.
     */
    public void showPage(String title, boolean bRefresh) {
        cardLayout.show(cards, title);
        updateWizard();
        if (bRefresh && (current != null)) {
            doRefresh(current);
        }
    }

    public final String getPageName() {
        if (current != null) {
            return current.getName();
        }
        return "Unknown";
    }

    /**
     * Back is enabled when there is more than one card and the first card is hidden, and Next when
     * the last card is hidden. With three cards showing the second, both are on; showing the
     * third, Next is off; with one card, both are off. Every card is cast to WizardPane, so only
     * WizardPane instances may be added.
     */
    protected final void updateWizard() {
        WizardPane lastCurrent = current;
        // Holds the AWT tree lock so the child count and the visibility checks see one consistent
        // set of cards.
        synchronized (cards.getTreeLock()) {
            int count = cards.getComponentCount();
            if (!alwaysEnableBack) {
                backButton.setEnabled((count > 1) && (!cards.getComponent(0).isVisible()));
            }
            nextButton.setEnabled((count > 1) && (!cards.getComponent(count - 1).isVisible()));

            // Find the first visible card.
            for (int i = 0; i < count; i++) {
                Component c = cards.getComponent(i);
                if (c.isVisible()) {
                    current = (WizardPane) c;
                    break;
                }
            }
            if (enableCSH) {
                if (current.getHelpID() == null) {
                    helpButton.setEnabled(false);
                } else {
                    helpButton.setEnabled(true);
                }
            }
        }
        // The leave and enter hooks run only when the page really changed, so showing the page
        // already shown fires neither. Hook exceptions become error dialogs and do not stop
        // navigation.
        if (lastCurrent != current) {
            if (lastCurrent != null) {
                if (db.on) {
                    db.println("leaving page " + lastCurrent.getName());
                }
                try {
                    lastCurrent.leavingPage();
                } catch (Exception e) {
                    ErrorMsg.displayError(this, CEMC.EID_NAV_LEAVE_PAGE_ERROR_PARAM_1, current.getName());
                }
                if (statusPanel != null) {
                    statusPanel.setCurrent(lastCurrent, false);
                }
            }

            if (current != null) {
                if (db.on) {
                    db.println("entering page " + current.getName());
                }
                // Uses the overridable getPageName(WizardPane), so subclasses can show a title
                // other than the card name.
                cardLabel.setText(getPageName(current));
                try {
                    current.enteringPage();
                } catch (Exception e) {
                    ErrorMsg.displayError(this, CEMC.EID_NAV_ENTER_PAGE_ERROR_PARAM_1, current.getName());
                }
                if (statusPanel != null) {
                    statusPanel.setCurrent(current, true);
                }
            }
        }
    }

    /**
     * Does nothing without a status panel; only the list-style panel reacts.
     */
    public void setStatus(WizardPane page, Icon icon, String tooltip) {
        if (statusPanel != null) {
            statusPanel.setStatus(page, icon, tooltip);
        }
    }

    protected int getPageCount() {
        return pageCount;
    }

    /**
     * Maps an outcome to "Failed" when an exception is given and "Completed" when it is null.
     */
    public String getResultString(Exception e) {
        return (e != null ? "Failed" : "Completed");
    }

    protected void setDriver(WizardDriver driver) {
        this.driver = driver;
    }

    protected WizardDriver getDriver() {
        return driver;
    }

    /**
     * Counts restart at zero; returning to the first page with a refresh makes the count 1 again.
     */
    protected void reset() {
        pageCount = 0;
        if (null != first) {
            showPage(first.getName(), true);
            pageCount++;
        }
    }

    /**
     * Returns "Unknown" for a null page.
     */
    protected String getPageName(WizardPane page) {
        if (page != null) {
            return page.getName();
        }
        return "Unknown";
    }

    /* Get the CardPanel.  This panel contains the different panels
     for the different cards in the GUI */
    private JPanel getCardPanel() {
        // Assigns the cards and cardLayout fields as side effects; the constructor calls it once.
        cards = new JPanel();
        cardLayout = new CardLayout();
        cards.setLayout(cardLayout);
        return cards;
    }

    private JLabel getCardLabel() {
        cardLabel = new JLabel();
        return cardLabel;
    }

    /* Get the button panel.  This panel contains the navigation,
     finish, cancel and optional help buttons */
    private JPanel getButtonPanel() {
        // Leading glue pushes the buttons to the right edge. Back and Next start disabled until
        // updateWizard runs for the first added page.
        buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
        buttons.add(Box.createHorizontalGlue());
        backButton = makeActionButton(BACK);
        nextButton = makeActionButton(NEXT);
        buttons.add(backButton);
        buttons.add(nextButton);
        backButton.setEnabled(false);
        nextButton.setEnabled(false);
        buttons.add(Box.createHorizontalStrut(MARGIN));

        finishButton = makeActionButton(FINISH);
        buttons.add(finishButton);
        // Finish starts disabled and is also disabled by back and next, so subclasses must enable
        // it on the pages where finishing is allowed.
        setFinishEnabled(false);
        buttons.add(Box.createHorizontalStrut(MARGIN));

        cancelButton = makeActionButton(CANCEL);
        buttons.add(cancelButton);
        // The help button exists only when enableCSH is true.
        if (enableCSH) {
            buttons.add(Box.createHorizontalStrut(MARGIN));
            helpButton = new CSHelpButton();
            helpButton.addActionListener(this);
            buttons.add(helpButton);
        }

        return buttons;
    }

    private JButton makeActionButton(String label) {
        JButton button = new JButton(label);
        button.addActionListener(this);
        return button;
    }

    /**
     * Builds a new list of the cards in the order they were added, skipping any that are not
     * WizardPane instances.
     */
    protected List getWizardPanes() {
        List v = new LinkedList();
        int count = cards.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component c = cards.getComponent(i);
            if (c instanceof WizardPane) {
                v.add(c);
            }
        }
        return v;
    }

    protected WizardPane getCurrent() {
        return current;
    }

    /**
     * Only the first call takes effect. The content pane's children are replaced by a grid with
     * the status panel in column 0, filling vertically, and the wizard panel in column 1, spanning
     * two columns and filling both ways.
     */
    protected synchronized void addStatusPanel(StatusPanel statusPanel) {
        if (this.statusPanel == null) {
            this.statusPanel = statusPanel;
            GridBagPanel gbp = new GridBagPanel();
            gbp.fillVertical();
            gbp.add(this.statusPanel, 0, 0, 1, 1);
            gbp.fillBoth();
            gbp.add(wizardPanel, 1, 0, 2, 1);
            JPanel d = (JPanel) getContentPane();
            d.removeAll();
            d.add(gbp);
        }
    }

    /*
     * Adds a component to the left panel added by addStatusPanel()
     */
    public void addToStatusPanel(JComponent component) {
        // Gives the added component the same lowered bevel border as the status text's scroll
        // pane.
        component.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)));
        leftpanel.add(component);
    }

    /*
     * Removes a component from the left panel added by addStatusPanel()
     */
    public void removeFromStatusPanel(JComponent component) {
        leftpanel.remove(component);
    }

    protected StatusPanel getStatusPanel() {
        return statusPanel;
    }

    /**
     * Stores the page's status text under the page itself as the key, so clearStatusText with the
     * same page removes it.
     */
    protected void setStatusText(WizardPane page) {
        if ((statusPanel != null) && (page != null)) {
            statusPanel.setText(page, page.getStatusText());
        }
    }

    protected void clearStatusText(WizardPane page) {
        if (statusPanel != null) {
            statusPanel.clearText(page);
        }
    }

    /**
     * Drops the page references, empties the status panel's text records and the card panel, then
     * lets JDialog release the window.
     */
    public void dispose() {
        last = null;
        first = null;
        current = null;
        if (statusPanel != null) {
            statusPanel.dispose();
            statusPanel = null;
        }
        cards.removeAll();
        super.dispose();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying it as the
     * cause, so it can be used in static initializers.
     */
    static Class cls(String inStr) {
        try {
            return Class.forName(inStr);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Works in one of two modes chosen by the constructor: text mode, which swaps between a
     * picture and a text area, or list mode, which lists page names with pointers and status
     * icons.
     */
    protected class StatusPanel extends JPanel {

        /**
         * cardLayout and textDoc are set only in text mode, and pointers and labels only in list
         * mode; methods test these for null to find which mode is active. chunks exists in both.
         */
        private CardLayout cardLayout;
        private Document textDoc;
        private Map chunks = new HashMap();
        private Map pointers;
        private Map labels;

        /**
         * Constructs a status panel showing either an ImageIcon
         * or a JTextArea, depending on whether status text is present.
         */
        public StatusPanel(String resName, Dimension minSize) {
            // Set up this components view.
            cardLayout = new CardLayout();
            // Two cards: IMAGE shows the resource picture and TEXT shows the scrolling status text
            // plus any components added through addToStatusPanel.
            setLayout(cardLayout);
            setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

            // Make card pane aka status panel the correct size
            setMinimumSize(minSize);
            setPreferredSize(minSize);

            // Build the child components.
            ImageIcon ii = new ImageIcon(getClass().getResource(resName));
            add(new JLabel(ii), IMAGE);
            JTextArea text = new JTextArea();
            text.setEditable(false);
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            text.setOpaque(false);
            UScrollPane scroll = new UScrollPane(text);
            scroll.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                    BorderFactory.createEmptyBorder(1, 1, 1, 1)));
            leftpanel = new JPanel();
            leftpanel.setLayout(new BoxLayout(leftpanel, BoxLayout.Y_AXIS));
            leftpanel.add(scroll);
            add(leftpanel, TEXT);
            textDoc = text.getDocument();
        }

        /**
         * Creates a pane for the status of the wizard
         */
        public StatusPanel(List pages, Dimension minSize, Icon initialIcon, String tooltip) {
            // Each page gets a row: a hidden pointer arrow in column 0 and a label with the page
            // name, initialIcon and tooltip in column 1.
            super(new BorderLayout());

            setBorder(BorderFactory.createLoweredBevelBorder());

            // Make card pane aka status panel the correct size
            setMinimumSize(minSize);
            setPreferredSize(minSize);

            JPanel p = new JPanel(new GridBagLayout());

            // The constraint object is reused for every cell; gridx, gridy, weights and anchors
            // are changed before each add.
            GridBagConstraints c = new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 3, 3, 3), 0, 0);

            ImageIcon arrow = new ImageIcon(getClass().getResource(POINTER));
            pointers = new HashMap();
            labels = new HashMap();

            c.gridwidth = 1;
            c.insets = new Insets(3, 1, 3, 1);
            for (Iterator it = pages.iterator(); it.hasNext();) {
                WizardPane pane = (WizardPane) it.next();

                JLabel images = new JLabel(arrow);
                images.setVisible(false);
                JLabel theLabel = new JLabel(pane.getName(), initialIcon, SwingConstants.LEADING);
                theLabel.setToolTipText(tooltip);

                c.gridx = 0;
                c.weightx = 0.0;
                c.anchor = GridBagConstraints.NORTHEAST;
                p.add(images, c);
                c.gridx = 1;
                c.weightx = 1.0;
                c.anchor = GridBagConstraints.NORTHWEST;
                // Only the last row takes spare vertical space, so the rows stay packed at the
                // top.
                if (!it.hasNext()) {
                    c.weighty = 1.0;
                }
                p.add(theLabel, c);

                pointers.put(pane, images);
                labels.put(pane, theLabel);

                c.gridy++;
            }
            add(new UScrollPane(p));
            // With an empty list no page is marked current.
            if (!pages.isEmpty()) {
                setCurrent((WizardPane) pages.get(0), true);
            }
        }

        /**
         * Reset this StatusPanel to its starting information.
         */
        public void reset() {
            // In text mode it shows the picture and empties the document; chunks are cleared in
            // both modes.
            if (db.on) {
                db.println("StatusPanel.reset");
            }
            if (cardLayout != null) {
                cardLayout.show(this, IMAGE);
            }
            if (textDoc != null) {
                try {
                    textDoc.remove(0, textDoc.getLength());
                } catch (BadLocationException e) {
                    if (db.on) {
                        db.println("StatusPanel.reset: BadLocationException");
                    }
                }
            }
            chunks.clear();
        }

        /**
         * Set the text for a particular key.
         */
        public void setText(Object key, String text) {
            // Null or empty text is ignored, and so is every call in list mode.
            if (text == null || text.length() == 0) {
                return;
            }
            if (cardLayout == null) {
                return;
            }

            if (db.on) {
                db.println("StatusPanel.setText(" + Integer.toHexString(key.hashCode()) + ",\"" + text + "\")");
            }
            // Clearing first means each key owns at most one chunk. The new text is appended at
            // the end and recorded as a chunk; with 10 characters already present, "abc" is stored
            // as offset 10, length 3.
            clearText(key);
            try {
                int offset = textDoc.getLength();
                textDoc.insertString(offset, text, null);
                Chunk chunk = new Chunk(offset, text.length());
                chunks.put(key, chunk);
                cardLayout.show(this, TEXT);
            } catch (BadLocationException e) {
                if (db.on) {
                    db.println("StatusPanel.setText: BadLocationException");
                }
            }
        }

        /**
         * Clears the text associated with the given key.
         */
        public void clearText(Object key) {
            // Removes exactly the recorded range for the key; an unknown key removes nothing.
            Chunk chunk = (Chunk) chunks.get(key);
            if (chunk != null) {
                if (db.on) {
                    db.println("StatusPanel.clearText(" + key + "), chunk = (" + chunk.offset + "," + chunk.length + ")");
                }
                try {
                    textDoc.remove(chunk.offset, chunk.length);
                    chunks.remove(key);
                } catch (BadLocationException e) {
                    if (db.on) {
                        db.println("StatusPanel.clearText: BadLocationException");
                    }
                }
            }
            // The short-circuit keeps textDoc from being read in list mode; once the text is
            // empty, the picture is shown again.
            if ((cardLayout != null) && (textDoc.getLength() == 0)) {
                cardLayout.show(this, IMAGE);
            }
        }

        public void setStatus(WizardPane page, Icon ii, String tooltip) {
            // Works only in list mode; a page with no row is ignored.
            if ((labels != null) && (page != null)) {
                if (db.on) {
                    db.println("Status Panel setIcon for " + page.getName());
                }
                JLabel label = (JLabel) labels.get(page);
                if (label != null) {
                    label.setIcon(ii);
                    label.setToolTipText(tooltip);
                    label.revalidate();
                }
            }
        }

        /**
         * Set the current page and notify the areas
         */
        public void setCurrent(WizardPane page, boolean on) {
            // Turning a page on shows its arrow and gives its label an etched border; turning it
            // off hides the arrow and removes the border.
            if ((pointers != null) && (page != null)) {
                if (db.on) {
                    db.println("Status Panel setCurrent " + page.getName() + "=" + on);
                }
                JLabel pointer = (JLabel) pointers.get(page);
                if (pointer != null) {
                    pointer.setVisible(on);
                    pointer.revalidate();
                }

                JLabel textLabel = (JLabel) labels.get(page);
                if (textLabel != null) {
                    textLabel.setBorder(on ? BorderFactory.createEtchedBorder() : null);
                    textLabel.revalidate();
                }
            }
        }

        /**
         * Only forgets the chunk records; the components and the document are left as they are.
         */
        void dispose() {
            chunks.clear();
        }

    } // End of class StatusPanel

    /**
     * Records where one key's status text sits in the document, as a start offset and a character
     * length.
     */
    private static class Chunk {

        public int offset, length;

        public Chunk(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }

    }

}
