/*
 * Displays one module as a labelled card graphic and offers a right-click menu of card actions.
 * The constructor stores the model and view controller, gets the card behavior from the node's
 * platform, builds the layout through initPanel, and installs a popup listener. initPanel calls
 * the subclass's setupCardView to create cardView before adding it. The popup builds a new menu on
 * each trigger and enables items by the user's maintenance or provisioning rights and by what the
 * model reports it supports. Enabled items route back to actionPerformed, which dispatches on the
 * command string to the view controller or the card behavior.
 */
package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.IosModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardBehavior;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public abstract class AbstractCardViewPanel extends GridBagPanel implements ActionListener {
    public static final Dimension GRAPHIC_VIEW_DIM = new Dimension(600, 248);
    protected ModuleModel model;
    protected CardView cardView;
    protected String cardName = "";
    private CardViewController cvc;
    private CardBehavior cardBehavior;
    private IPlatform pci;

    //cmds
    private static final String CMD_UP = "Go To Parent View";

    public AbstractCardViewPanel(ModuleModel model, CardViewController cvc) {
        if (db.on()) {
            db.println("<init>");
        }
        this.model = model;
        this.cvc = cvc;

        pci = this.model.getNodeModelDelegate().getPlatform();
        // The platform is read first because the card behavior comes from it for this node. Both
        // must be set before any popup or action runs.
        cardBehavior = pci.getCardBehavior(this.model.getNodeModelDelegate(),
                                               db);
        // initPanel runs from this constructor, so an overriding setupCardView runs before the
        // subclass's own field initializers and constructor body. It must not rely on fields those
        // would set.
        initPanel();
        addMouseListener(new PopupListener());
    }

    protected void initPanel() {
        cardName = model.getEqLabel();
        add(AbstractShelfLayout.formatLabel(new JLabel(cardName)), 0, 1, 2, 1);
        // setupCardView must assign cardView, because the next add places it in the panel.
        setupCardView();

        add(cardView, 1, 2, 1, 0);

    }

    /**
     * Subclasses create and assign cardView here.
     */
    protected abstract void setupCardView();

    /**
     * please call dispose before dereferencing all pointers to a CardViewPanel
     */
    public void dispose() {
        cardView.dispose();
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        // Commands are compared with ==, by reference. A JMenuItem with no explicit action command
        // reports its text, so any new command must use the same String constant or literal both
        // as its menu label and in this comparison.
        if (cmd == CMD_UP) {
            // Switches to the view of the parent view controller, looked up by name.
            cvc.tryJumpView(cvc.getParentVC().getViewName());
        } else if (cmd == "Open IOS Connection...") {
            cardBehavior.openIOS(model);
        } else if (cmd == "Reset Card") {
            cardBehavior.resetCard(this, model);
        } else if (cmd == "Hard-reset Card") {
            cardBehavior.hardResetCard(this, model);
        } else if (cmd == "Soft-reset Card") {
            cardBehavior.softResetCard(this, model);
        } else if (cmd == "IOS Startup Config...") {
            cardBehavior.openIOSConfig(this, model);
        }
    }

    class PopupListener extends MouseAdapter {
        /**
         * Both press and release are checked, because which of the two is the popup trigger
         * differs between platforms.
         */
        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }

        private void showPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
                // Rights are checked again on each popup, so a change in authorization shows on
                // the next right-click.
                boolean maint = AbstractPane.isUserAuthorized(model,
                        SecurityLevel.MAINTENANCE);
                boolean prov = AbstractPane.isUserAuthorized(model,
                        SecurityLevel.PROVISIONING);

                JPopupMenu menu = new JPopupMenu();

                //switch card to parent
                menu.add(makeMenuAction(CMD_UP, true, 'G'));
                menu.addSeparator();

                // A platform with a generic reset for this equipment type gets a single Reset
                // item. Otherwise the menu gets separate hard and soft reset items. Each item is
                // enabled only for maintenance users when the model reports that reset kind as
                // possible.
                if (CardBehavior.supportsGenericResetCard(pci, model.getEqType())) {
                    menu.add(makeMenuAction("Reset Card", maint &&
                                model.isResettable(), 'R'));
                } else {
                    menu.add(makeMenuAction("Hard-reset Card",
                            maint && model.isHardResettable(), 'H'));

                    menu.add(makeMenuAction("Soft-reset Card",
                            maint && model.isSoftResettable(), 'S'));
                }

                if (model instanceof IosModuleModel) {
                    IosModuleModel ios = (IosModuleModel) model;

                    if (ios.supportsIOS()) {
                        menu.addSeparator();

                        // check for active or standby state
                        eEqState state = model.getState();
                        // Opening an IOS connection needs the card in ACTIVE or STANDBY state plus
                        // provisioning rights. The startup config item needs provisioning rights
                        // alone.
                        boolean ena = ((state == eEqState.ACTIVE) ||
                                (state == eEqState.STANDBY));

                        menu.add(makeMenuAction("Open IOS Connection...", ena &&
                                    prov, 'O'));

                        menu.add(makeMenuAction("IOS Startup Config...", prov,
                                'I'));
                    }
                }

                // The menu opens at the mouse position, relative to the component that got the
                // event.
                menu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    /**
     * A disabled item gets no listener, so it can never reach actionPerformed. An enabled item
     * sends its label as the action command. The mnemonic is a key character, for example 'G' for
     * the parent-view item.
     */
    protected JMenuItem makeMenuAction(String name, boolean enabled, int mnemonic) {
        JMenuItem m = new JMenuItem(name, mnemonic);

        if (enabled) {
            m.addActionListener(this);
        } else {
            m.setEnabled(false);
        }

        return m;
    }

    /**
     * Shared debug channel, also passed to the platform when the card behavior is fetched.
     */
    protected static final SDebug db = new SDebug("CardViewPanel");
}
