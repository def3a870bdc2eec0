package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IProgressManager;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;

/**
 * Shelf layout.
 *
 */
public abstract class AbstractShelfLayout extends JPanel {
    protected AbstractViewController avc;

    protected IChassisModel chassis;

    protected CardPanel[] cards;

    protected JLabel[] labels;

    protected JPanel labelsPanel;

    protected JPanel slotsPanel;

    protected static final Border SELECTED_BORDER = BorderFactory.createLineBorder(Color.black, 3);

    protected static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder();

    protected static final Border THIN_BORDER = BorderFactory.createLineBorder(Color.black, 1);

    protected static final Color SELECTED_BACKGROUND_COLOR = Color.black;

    protected static final Color SELECTED_FOREGROUND_COLOR = Color.white;

    protected static final Color UNSELECTED_FOREGROUND_COLOR = AbstractShelfLayout.SELECTED_BACKGROUND_COLOR;

    protected CardPanel selectedCard = null;

    protected MouseInputAdapter mouseListener = null;

    protected IUiToolkit uiToolkit = null;

    protected Highlighter highLighter = new Highlighter(this);

    private int currentSelectionIndex;

    protected int chassisType;

    protected Color currShelfColor = ElementDefaults.PROVISIONED_COLOR;

    private static final Color DEF_COL = Color.LIGHT_GRAY;

    private static final Color DEF_BORD_COL = Color.BLACK;


    /**
     * Constructs.
     *
     * @param chassis  the chassis whose layout we built
     * @param avc      the hosting view controller
     */
    protected AbstractShelfLayout(IChassisModel chassis, AbstractViewController avc) {
        this(chassis, avc, null);
    }

    /**
     * Constructs.
     *
     * @param chassis  the chassis whose layout we built
     * @param avc      the hosting view controller
     * @param bvp      the bay view panel in which the shelf layout is
     *                 embedded, may be null
     */
    protected AbstractShelfLayout(IChassisModel chassis,
                                  AbstractViewController avc, BayViewPanel bvp) {
        // The constructor calls the overridable init(), so subclass fields are still at their
        // defaults while createLabels, createSlotsPanel and the other hooks run; those hooks must
        // not depend on subclass field initializers.
        super(new GridBagLayout());
        this.chassis = chassis;
        this.avc = avc;
        this.uiToolkit = avc.getUiToolkit();
        this.bvp = bvp;
        init();
    }

    /**
     * Inits the shelf layout.
     */
    protected void init() {
        // The listener is built before populateShelf so that the panel-creating hooks can attach
        // it to each CardPanel as it is made.
        mouseListener = getMouseClickProcessor();
        chassisType = chassis.getEqType();
        // The array is sized here, but the CardPanel objects are filled in by createSlotsPanel;
        // every entry must be non-null before the loop in populateShelf reads it.
        cards = new CardPanel[getShelfSlotCount()];
        populateShelf();
        // This runs after populateShelf because it reads each card's icon to learn how many slots
        // a module spans.
        configSpecialModule();
    }

    /**
     * Refreshes the shelf color; does nothing by default.
     */
    protected void refreshShelfColor(){
    }


    /**
     * Returns the mouse click processor.
     *
     * @return the mouse click processor
     */
    protected MouseInputAdapter getMouseClickProcessor() {
        return new MouseClickProcessor();
    }

    /**
     * Adds the labels.
     */
    protected abstract void addLabels();

    /**
     * Removes the labels.
     */
    protected abstract void removeLabels();

    /** Creates the labels panel. */
    protected abstract void createLabels();

    /** Creates the slots panel. */
    protected abstract void createSlotsPanel();

    /** Creates the fans panel. */
    protected void createFanPanel() {
    }

    /**
     * Adds panels.
     *
     */
    protected abstract void addPanels();
    
    /**
     * Returns the number of slots included in the shelf.
     * @return the number of slots included in the shelf
     */
    protected abstract int getShelfSlotCount();

    /**
     * Returns the text font.
     *
     * @return the text font.
     */
    protected abstract Font getTextFont();
    

    /** Populates the shelf. */
    public void populateShelf() {
        createLabels();
        createSlotsPanel();
        createFanPanel();
        addPanels();
        setBorder(BorderFactory.createLineBorder(Color.black, 2));

        // Every slot must already have a CardPanel with a non-null icon and a matching label;
        // labels must be at least as long as cards.
        for (int i = 0; i < cards.length; i++) {
            Icon icon = cards[i].getIcon();

            Dimension slotSize = new Dimension(icon.getIconWidth(), icon.getIconHeight());
            cards[i].setPreferredSize(slotSize);
            cards[i].setMinimumSize(slotSize);
            cards[i].setBorder(THIN_BORDER);
            cards[i].setFont(getTextFont());

            labels[i].setForeground(UNSELECTED_FOREGROUND_COLOR);
        }

        addLabels();

        if (selectedCard != null) {
            selectedCard.setBorder(SELECTED_BORDER);
        }
        else {
            AbstractViewController.setActiveObject(null);
        }
        if (db.on()) {
            db.println("fetching chassis");
        }
        // A null chassis is only logged here; the getChildrenOfType call below still needs a
        // non-null chassis.
        EntityModel chassModel = (EntityModel) chassis;
        if (chassModel == null) {
            if (db.on()) {
                db.println("no chassis found");
            }
        }
        if (db.on()) {
            db.println("fetching backplanes");
        }
        List bplanes = chassModel.getChildrenOfType(eClass.BACKPLANE);
        if (bplanes == null) {
            if (db.on()) {
                db.println("no backplanes found");
            }
        }
        EntityModel bpModel = null;
        if (bplanes != null) {
            // Only the first backplane is used; any further ones are ignored.
            if (bplanes.size() > 0) {
                // assume only one backplane
                bpModel = (EntityModel) bplanes.get(0);
            }
        }
        
        if (bpModel == null) {
            if (db.on()) {
                db.println("no backplane found");
            }
        }
        
        List slots = null;
        if (bpModel != null) {
            slots = bpModel.getChildren();
        }
        if (slots == null) {
            if (db.on()) {
                db.println("no slots found");
            }
        }
        
        // Without a backplane the loop still runs getShelfSlotCount times, but only to report
        // "Empty" progress lines; no cards are added.
        int slotCount = 0;
        if (slots != null) {
            slotCount = slots.size();
        } else {
        	slotCount = getShelfSlotCount();
        }

        
        IProgressManager pm = chassis.getNodeModel().getProgressManager();
        pm.startStep("Slot Initialization");
        
        String tenPad = " "; // status report padding for single-digit slots

        EntityModel entityModel = null;
        
        // Slot numbers are 1-based; slot i maps to slots.get(i - 1) and to cards[i - 1] through
        // addCard.
        for (int i = 1; i <= slotCount; i++) {
            String entityModelName = "Empty";
            
            // From slot 10 on the number has two digits, so the padding is dropped to keep the
            // report aligned, e.g. "Slot  9" and "Slot 10".
            if (i == 10) {
                tenPad = ""; // 2 digits, no padding needed for text below
            }
            
        		if (slots != null) {
            	// the model exists for this slot
            	
            	 if (db.on()) {
            	     db.println("model exists for slot " + i);
            	 }
            	 entityModel = (EntityModel) slots.get(i - 1);
            	 
                 List modChild = entityModel.getChildren();
                 // The first child of a slot is taken as its module; a slot with no children, or
                 // whose first child is not a ModuleModel, is reported as "Empty".
                 if (modChild.size() > 0) {
                     Object obj = modChild.get(0);
                     if (obj instanceof ModuleModel) {
                         entityModelName = ((ModuleModel) obj).getEqTypeName();
                     }
                 }
            	 
                 if (db.on()) {
                     db.println("creating card for slot " + i);
                 }

                 addCard(i, createCard(entityModel), entityModel);
            	}
            pm.addStepInfo("Slot " + tenPad + i + " --> " + entityModelName);
        }
        repaint();
    }

    /**
     * Returns a created card
     *
     * @param containingEntityModel the containingEntityModel of the card
     * @return the created card
     */
    protected CardGraphic createCard(EntityModel containingEntityModel) {
        return chassis.getPlatform().createCard(containingEntityModel, this);
    }

    /**
     * Returns the hosted chassis.
     *
     * @return the hosted chassis
     */
    public IChassisModel getChassis() {
        return chassis;
    }

    /**
     * Adds the card.
     *
     * @param cardNumber the card number for which we add the card
     * @param card       the card graphic to add
     *
     * @param containerModelToSet the entity model to associate with this card
     *
     */
    public void addCard(int cardNumber, CardGraphic card, EntityModel containerModelToSet) {
        // Card numbers are 1-based and run up to getShelfSlotCount(); anything else is logged and
        // ignored.
        if (validCardNumber(cardNumber)) {
            if (db.on()) {
                db.println("card number " + cardNumber + " card " + card);
            }

            int cn = cardNumber - 1;

            //store the model and the graphic into the slot panel
            cards[cn].setEntityM(containerModelToSet);
            cards[cn].setIcon(card);
            cards[cn].repaint();
        }
    }

    /**
     * Removes a card.
     *
     * @param cardNumber the card number of the card to remove.
     */
    public void removeCard(int cardNumber) {
        if (validCardNumber(cardNumber)) {
            cards[cardNumber - 1].setIcon(null);
        }
    }

    /** Returns the number of cards in the first row. */
    protected int getFirstRowSlotCount() {
        return cards.length;
    }

    /** Checks if a card number is valid. */
    private boolean validCardNumber(int cardNumber) {
        // The bound is the declared slot count, so a subclass whose cards array is shorter than
        // getShelfSlotCount() would index past it.
        boolean ok = (cardNumber > 0) && (cardNumber <= getShelfSlotCount());

        if (!ok) {
            if (db.on()) {
                db.println("Invalid card ignored: " + cardNumber);
            }
        }

        return ok;
    }

    /** Refreshes the shelf layout. */
    public void refresh() {
        for (int i = 0; i < cards.length; i++) {
            cards[i].repaint();
        }

        repaint();
    }

    /**
     * Formats the label.
     *
     * @param label the label to format.
     *
     * @return The label formated.
     */
    public static JLabel formatLabel(JLabel label) {
        if (label != null) {
            label.setForeground(Color.black);
        }

        return label;
    }

    /**
     * Shelf layout mouse pressed.
     *
     * @param aCard the pressed card
     */
    private void mousePressed(CardPanel aCard) {
        // Clears the old selection first, including the labels of every extra slot a multi-slot
        // module covers.
        if (selectedCard != null) {
            selectedCard.setBorder(THIN_BORDER);
            labels[currentSelectionIndex].setOpaque(false);
            labels[currentSelectionIndex].setForeground(UNSELECTED_FOREGROUND_COLOR);
            labels[currentSelectionIndex].repaint();

        	if ((selectedCard.getIcon()) instanceof CardGraphic) {	
	            int slots = ((CardGraphic) selectedCard.getIcon()).getSlotsOccupied();
	            int index = currentSelectionIndex;
	            // A module occupying N slots also highlights the N - 1 labels to its right, e.g.
	            // width 3 at index 4 touches labels 5 and 6.
	            for (int i = 1; i < slots; i++) {
	            	index++;
	                labels[index].setOpaque(false);
	                labels[index].setForeground(UNSELECTED_FOREGROUND_COLOR);
	                labels[index].repaint();
	            }
        	}
        }

        currentSelectionIndex = 0;
        while (currentSelectionIndex < cards.length) {
            if (cards[currentSelectionIndex] == aCard) {
                selectedCard = aCard;

                selectedCard.setBorder(SELECTED_BORDER);
                selectedCard.repaint();
                labels[currentSelectionIndex].setOpaque(true);
                labels[currentSelectionIndex].setBackground(SELECTED_BACKGROUND_COLOR);
                labels[currentSelectionIndex].setForeground(SELECTED_FOREGROUND_COLOR);
                labels[currentSelectionIndex].repaint();
                
                if ((selectedCard.getIcon()) instanceof CardGraphic) {
	                int slots = ((CardGraphic) selectedCard.getIcon()).getSlotsOccupied();
	                int index = currentSelectionIndex;
	                for (int i = 1; i < slots; i++) {
	                	index++;
	                    labels[index].setOpaque(true);
	                    labels[index].setBackground(SELECTED_BACKGROUND_COLOR);
	                    // The extra labels get the same foreground as background, so they show as
	                    // solid bars with no visible text.
	                    labels[index].setForeground(SELECTED_BACKGROUND_COLOR);
	                    labels[index].repaint();
	                }
                }

                selectedCard.getEntityModel();
                ModuleModel mod = null;
                EntityModel eM = cards[currentSelectionIndex].getEntityModel();
                // The card's entity model must be non-null here; a slot with no children leaves
                // the active object cleared.
                if (eM.getChildren().size() > 0
                        && eM.getChildren().get(0) instanceof ModuleModel) {
                    mod = (ModuleModel) eM.getChildren().get(0);
                }

                if (mod != null) {
                    // The card becomes the active object only when a card view exists for its
                    // module; otherwise the active object is cleared.
                    if (CardTabbedViewFactory.isCardViewAvailable(mod)) {
                        AbstractViewController.setActiveObject(aCard);
                    }
                    else {
                        AbstractViewController.setActiveObject(null);
                    }
                }
                else {
                    AbstractViewController.setActiveObject(null);
                }

                return;
            }

            currentSelectionIndex++;
        }

        // Reached only when the pressed panel is not one of this shelf's cards; the selection is
        // then dropped.
        currentSelectionIndex = 0;
        selectedCard = null;
    }

    /** Deallocates resources. */
    public void destroy() {
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                if (cards[i] != null) {
                    cards[i].removeMouseListener(mouseListener);
                    cards[i].destroy();
                    cards[i] = null;
                }
            }

            cards = null;
        }

        mouseListener = null;

        removeAll();
        
        // removeAll has already run, but the labels array is still held, so the selected label can
        // still be reset.
        if (selectedCard != null) {
            labels[currentSelectionIndex].setOpaque(false);
        }

        avc = null;

        slotsPanel = null;
        uiToolkit = null;
        chassis = null;
    }

    /**
     * The mouse click processor.
     *
     */
    private class MouseClickProcessor extends MouseInputAdapter {
        /**
         * The mouse pressed call back.
         *
         * @param anEvent the mouse event
         */
        public void mousePressed(MouseEvent anEvent) {
            if (anEvent.getSource() instanceof CardPanel) {
                AbstractShelfLayout.this.mousePressed((CardPanel) anEvent.getSource());
            }
        }

        /**
         * The mouse clicked call back.
         *
         * @param anEvent the mouse event
         */
        public void mouseClicked(MouseEvent anEvent) {
            Object object = anEvent.getSource();

            if (object instanceof CardPanel) {
                Icon icon = ((CardPanel) object).getIcon();
                
                // Right button opens the card's context action; left button acts only on a double
                // click.
                if ((anEvent.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
                    if (icon instanceof CardGraphic) {
                        ((CardGraphic) icon).rightMouseClicked(anEvent.getPoint(), 
                                                               (CardPanel) object);
                    }
                }
                else if ((anEvent.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
                    if ((anEvent.getClickCount() == 2) && (icon instanceof CardGraphic)) {
                        ((CardGraphic) icon).openCard();
                    }
                }
            }
        }
    }

    /**
     * Returns the selected card.
     *
     * @return the selected card
     */
    public CardPanel getSelectedCard() {
        return selectedCard;
    }

    /**
     * Returns the hosting view controller.
     *
     * @return the hosting view controller
     */
    public AbstractViewController getViewController() {
        return avc;
    }

    /**
     * Specialization for modules that occupy more than one slot.
     */
    protected void configSpecialModule() {
        CardPanel card;

        // The index advances by the module width, so the slots a wide module covers are hidden and
        // never visited as their own module. A width that runs past the last slot would overflow
        // the array.
        for (int slotIndex = 0; slotIndex < cards.length;) {
            card = cards[slotIndex];
            card.setVisible(true);

            if (db.on()) {
                db.println("   slot#" + (slotIndex + 1) + " set visible true");
            }

            int slotWidth = 1; //default module slot width
            if (card.getIcon() instanceof CardGraphic) {
                slotWidth = ((CardGraphic) card.getIcon()).getSlotsOccupied();
                if (db.on() && (slotWidth > 1)) {
                    db.println("   slot#" + (slotIndex + 1) + " width=" + slotWidth);
                }

                for (int slotIndex2 = 1; slotIndex2 < slotWidth; slotIndex2++) {
                    cards[slotIndex + slotIndex2].setVisible(false);

                    if (db.on()) {
                        db.println("   slot#" + (slotIndex + slotIndex2 + 1) +
                            " set visible false");
                    }
                }
            }

            slotIndex += slotWidth;
        }//endFor

        repaint();
    }

    /**
     * Causes the shelf view to start blinking
     */
    public void highlight() {
        // Each call starts a new thread; the Highlighter keeps one shared state, so overlapping
        // calls share curColor, curWidth and the cancel flag.
        new Thread(highLighter, "Highlighter-" + this).start();
    }//end highlight()

    /**
     * Provides support to shelf view highlighting.
     */
    protected class Highlighter implements Runnable {
        private final Color borderColor = Color.BLACK;
        private final int borderWidth = 1;
        private final int DELTA = 5;
        private final AbstractShelfLayout asl;
        private Color curColor = Color.YELLOW;
        private int curWidth = 3;
        private boolean cancel = false;
        private Thread thread = null;

        /**
         * 'structor
         * @param asl the shelf layout to highlight
         */
        public Highlighter(AbstractShelfLayout asl) {
            this.asl = asl;
        }

        /**
         * Stops the highlighter
         */
        public void cancel() {
            if (thread != null) {
                cancel = true;
                // The interrupt cuts the current 500 ms sleep short so the loop sees the cancel
                // flag at once.
                thread.interrupt();
            }
        }//end cancel()

        /**
         * Runnable part
         * void run()
         */
        public void run() {
            thread = Thread.currentThread();

            boolean on = false;
            cancel = false;
            curColor = Color.YELLOW;
            curWidth = 3;

            while (!cancel) {
                // Border changes are posted to the event thread because this loop runs on its own
                // thread.
                SwingUtilities.invokeLater(new Runnable() {
                                               public void run() {
                                                   asl.setBorder(BorderFactory.
                                                       createLineBorder(curColor, curWidth));
                                                   asl.repaint();
                                               }
                                           });

                //dim it a little
                curColor = shift(curColor, borderColor);

                // The width drops by one on every second pass, so starting from 3 it reaches 1
                // after four passes of about 500 ms each, and the loop then ends.
                if (on) {
                    curWidth--;
                }

                on = !on;

                //give the user the perception of flashing
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException e) {
                    //ignore
                }

                if (cancel || curWidth <= 1) {
                    break;
                }
            }

            thread = null;

            // The plain one-pixel border is restored only when the blink ran to its end; after a
            // cancel the last blink border stays.
            if (!cancel) {
                SwingUtilities.invokeLater(new Runnable() {
                     public void run() {
                            asl.setBorder(BorderFactory.createLineBorder(borderColor,
                                    borderWidth));
                            asl.repaint();
                     }
                });
            }
        }

        /**
         * Shift one color closer to another.  Successive calls to this method
         * for the same fromColor produce colors consecutively closer to it;
         * once the color is sufficiently close, fromColor itself is returned.
         */
        public Color shift(Color toColor,
                           Color fromColor) {
            final int DELTA = 5;
            final double ALPHA = 0.4;

            int fromR, fromG, fromB, toR, toG, toB;
            double newR, newG, newB;

            fromR = fromColor.getRed();
            fromG = fromColor.getGreen();
            fromB = fromColor.getBlue();
            toR = toColor.getRed();
            toG = toColor.getGreen();
            toB = toColor.getBlue();

            // Each step moves the color 40% of the way toward fromColor. For example, yellow
            // (255,255,0) to black gives (153,153,0).
            newR = (fromR - toR) * ALPHA;
            newG = (fromG - toG) * ALPHA;
            newB = (fromB - toB) * ALPHA;

            // Once every channel is within DELTA of the target, the target itself is returned, so
            // the sequence ends exactly on fromColor.
            if ((Math.abs(fromR - (toR + newR)) < DELTA) &&
                    (Math.abs(fromG - (toG + newG)) < DELTA) &&
                    (Math.abs(fromB - (toB + newB)) < DELTA)) {
                return fromColor;
            }

            return new Color((int) Math.min(Math.max(toR + newR, 0), 255),
                             (int) Math.min(Math.max(toG + newG, 0), 255),
                             (int) Math.min(Math.max(toB + newB, 0), 255));
        }
    }//end inner class Highlighter

    protected eEqState getState() {
        if (chassis instanceof MfgEntityModel) {
            return ((MfgEntityModel) chassis).getState();
        } else {
            return null;
        }
    }

    protected IServiceState getServiceSt() {
        if (chassis instanceof MfgEntityModel) {
            return ((MfgEntityModel) chassis).getServiceSt();
        } else {
            return null;
        }
    }

    protected void setShelfColor(eEqState state) {
        if(db.on()){
            db.println("setShelfColor("+
                ElementDefaults.eqStateToString(state)+") for chassis "+
                chassis.getShelfId());
        }
        // Shelf color is tracked only for multishelf chassis; for other chassis currShelfColor
        // keeps its last value.
        if (chassis.isMultishelf()) {
        	int mgtState = state.value();
            currShelfColor = ColorBehaviour.setStateColor(
            		currShelfColor, mgtState);
            // For management state value 6 the alarm color is not applied, and only the state
            // color stays.
            if (mgtState != 6) {
	            currShelfColor = ColorBehaviour.setAlarmColor(
	                    chassis.getShelfAlarmStore().getAlarmStatus(),
	                    currShelfColor, mgtState);
            }
        }
    }//end setShelfColor

    /**
     * Returns a labels panel whose tool tip (an override of
     * JPanel.getToolTipText()) shows the current shelf state.
     * @return a JPanel labelsPanel
     */
    public JPanel getInnerLabelPanel(LayoutManager layout,
                                     TDMTerminology terms) {
        return new InnerLabelPanel(layout,terms);
    }

    class InnerLabelPanel
        extends JPanel {

        private TDMTerminology _terms;

        public InnerLabelPanel(LayoutManager layout,TDMTerminology terms) {
            super(layout);
            _terms=terms;
            // A tool tip text must be set for Swing to register the panel for tool tips; the real
            // text comes from getToolTipText(MouseEvent).
            setToolTipText("ZZZ");
        }

        public String getToolTipText(MouseEvent event) {
            if (!chassis.isMultishelf()) {
                return "";
            }
            if (chassis instanceof MfgEntityModel) {
                StringBuffer tipBuff = new StringBuffer("");
                tipBuff.append("Shelf " + chassis.getShelfId() + " " +
                                    ElementDefaults.eqStateToString(getState())+"," +
                                    getServiceSt().toString(_terms) + ",");
                CardGraphic.appendString(tipBuff, getAlarmStatusString());
                CardGraphic.appendString(tipBuff, getAlarmProfileString());

                return tipBuff.toString();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns "Critical Alarm", "Major Alarm" or "Minor Alarm", or an empty
     * string if no alarm is found.
     *
     */
    private String getAlarmStatusString() {
        String statusString = "";
        IAlarmStatus alarmStat;

        // A missing alarm store shows up as a NullPointerException and yields an empty string
        // instead of failing the tool tip.
        try {
            alarmStat = chassis.getShelfAlarmStore().getAlarmStatus();
        } catch (java.lang.NullPointerException npe) {
            if (db.on()) {
                db.println("error retrieving alarm status string for tooltip");
            }
            return statusString;
        }

        if (alarmStat != null) {
            // Only the most severe nonzero alarm level is reported.
            if (alarmStat.critical() > 0) {
                statusString = "Critical Alarm";
            } else if (alarmStat.major() > 0) {
                statusString = "Major Alarm";
            } else if (alarmStat.minor() > 0) {
                statusString = "Minor Alarm";
            }
        }
        if (db.on()) {
            db.println("statusString=" + statusString);
        }
        return statusString;
    }//end getAlarmStatusString();

    /**
     * Returns the alarm profile name, or an empty string on error
     *
     * @return The Alarm Profile Name
     */
    protected String getAlarmProfileString() {
        String alarmString = "";
        try {
            alarmString = "Alarm Profile: " +
                chassis.getAlarmProfileName();
        } catch (Exception x) {
            if (db.on()) {
                db.println("error retrieving alarm profile");
            }
        }
        return alarmString;
    }

    /**
     *  Debugging
     */
    public static final SDebug db = new SDebug("ShelfLayout");

    /** the bay view panel hosting this layout, may be null */
    protected BayViewPanel bvp;

}//end class AbstractShelfLayout
