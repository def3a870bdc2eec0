/*
 * Draws a timing card's front panel on top of the base card graphic, colouring its ACT, LINE, EXT,
 * FRN and HOLD LEDs from the card state, the chassis synchronization config and the element's
 * free-run and holdover alarms. The constructor registers the card as an observer of the sync
 * model and the element alarm store, then seeds the timing mode and alarm flags so the first paint
 * is already correct. Later notifications reach update, which refreshes timingMode or the two
 * alarm flags and redraws the card; paintIcon only reads that shared state. dispose detaches both
 * observers.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Observable;

public class TSCCard extends CardGraphic {
	/**
	 * Origin of the LED column; the lower LEDs at y 176, 183 and 207 use fixed coordinates instead
	 * of this Y offset.
	 */
	protected static final int OPER_LED_X_OFFSET = 2, OPER_LED_Y_OFFSET = 35;
	/**
	 * Outline drawn under the LAN label, whose baseline is at y 195, so the box spans y 197 to
	 * 204.
	 */
	protected Rectangle lanRectangle = new Rectangle(11, 197, 9, 7);

	private int lowerLedsTopY;
	private int lowerLedsBottomY;
	
	/**
	 * Null until a sync config is read; while null neither the LINE nor the EXT LED can light.
	 */
	private eTimingMode timingMode = null;
	private boolean isHoldOver = false;
	private boolean isFreeRun = false;

	private SynchronizationModel syncModel;
	private IAlarmStore eleAlarmStore;

    /**
     * Condition names matched against alarm events, and also resolved to numeric codes for the
     * initial alarm query.
     */
    public static final String FREE_RUN_SYNC = "FRNGSYNC", HOLD_OVER_SYNC = "HLDOVRSYNC";

	public TSCCard(final EntityModel entityM, final AbstractShelfLayout theShelf) {
		super(entityM, theShelf, new SDebug(AbstractShelfLayout.db, "TSCCard:" + entityM.getSlot()));
        initializeLED();
	}
    
    /**
     * Each LED is a 5x6 oval with its label drawn 6 pixels lower, since the text baseline sits at
     * the bottom; LINE, EXT, FRN and HOLD step down by 7 pixels from y 35, so HOLD is at 56, while
     * ACT sits 8 pixels above LINE and 7 to the right. The font is reset to origFont before each
     * deriveFont so every label is 7 points derived from the original, and font and colour are
     * restored at the end for whatever paints next with the same Graphics.
     */
    public void paintIcon(final Component c, final Graphics graphics, final int x, final int y) {
        super.paintIcon(c, graphics, x, y);
        final Graphics2D g2 = (Graphics2D)graphics;
        final Font origFont = g2.getFont();
        final Color origColor = g2.getColor();

        // paint active LED
        g2.setColor(getActiveColor(getState()));
        g2.fillOval(OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET - 8, 5, 6);
        g2.setColor(Color.black);
        g2.drawString("O", OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET - 2);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("ACT", OPER_LED_X_OFFSET + 14, OPER_LED_Y_OFFSET - 2);

        // paint line LED
        g2.setFont(origFont);

        g2.setColor(getLineColor(getState()));
        g2.fillOval(OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET, 5, 6);
        g2.setColor(Color.black);
        g2.drawString("O", OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 6);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("LINE", OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET + 6);
        // paint external LED
        g2.setFont(origFont);

        g2.setColor(getExternalColor(getState()));       
        g2.fillOval(OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 7, 5, 6);

        g2.setColor(Color.black);
        g2.drawString("O", OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 13);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("EXT", OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET + 13);
        // paint free run LED
        g2.setFont(origFont);

        g2.setColor(getFreeRunColor(getState()));       
        g2.fillOval(OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 14, 5, 6);

        g2.setColor(Color.black);
        g2.drawString("O", OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 20);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("FRN", OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET + 20);
        // paint holdover LED
        g2.setFont(origFont);

        g2.setColor(getHoldOverColor(getState()));       
        g2.fillOval(OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 21, 5, 6);
        g2.setColor(Color.black);
        
        g2.drawString("O", OPER_LED_X_OFFSET, OPER_LED_Y_OFFSET + 27);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("HOLD", OPER_LED_X_OFFSET + 7, OPER_LED_Y_OFFSET + 27);
        // paint alarm cutoff LED
        g2.setFont(origFont);

        g2.fillOval(OPER_LED_X_OFFSET, 176, 5, 5);
        g2.setColor(Color.black);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("O", OPER_LED_X_OFFSET, 181);
        g2.drawString("ACO", OPER_LED_X_OFFSET + 7, 181);
        g2.setFont(origFont);

        g2.fillOval(OPER_LED_X_OFFSET, 183, 5, 5);
        g2.setColor(Color.black);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("O", OPER_LED_X_OFFSET, 188);
        g2.drawString("LAMP", OPER_LED_X_OFFSET + 7, 188);
        g2.setFont(origFont);

        // paint reset LED
        g2.fillOval(OPER_LED_X_OFFSET, 207, 5, 5);
        g2.setColor(Color.black);
        g2.setFont(origFont.deriveFont(7.0F));
        g2.drawString("O", OPER_LED_X_OFFSET, 212);
        g2.drawString("RST", OPER_LED_X_OFFSET + 7, 212);

        // paint LAN area
        g2.setColor(Color.black);
        g2.drawString("LAN", OPER_LED_X_OFFSET + 7, 195);
        g2.draw(lanRectangle);
        
        // set back to orginal color of graphic object
        g2.setFont(origFont);
        g2.setColor(origColor);
    }

	private void initializeLED()
	{
		// Observers are added before the current values are read, so a change arriving between the
		// two is still delivered through update.
		this.syncModel = entityM.getChassis().getSyncModel();
		if (syncModel != null)
		{
			syncModel.addObserver(this);
		}
		this.eleAlarmStore = entityM.getNodeModelDelegate().getElementAlarmStore();
		if (eleAlarmStore != null)
		{
			eleAlarmStore.addObserver(this);
		}
		
		if (syncModel != null)
		{
			updateTimingMode(syncModel);
		}
		// Without an alarm store both flags stay false, so FRN and HOLD stay dark and LINE and EXT
		// depend only on the timing mode.
		if (eleAlarmStore == null)
		{
			return;
		}
        // Collects the currently stored alarms for both conditions into one list; addAll appends
        // the holdover alarms to the list returned for the free-run query.
        int condCode = entityM.getNodeModelDelegate().getAlarmDecoder().getCondition(FREE_RUN_SYNC, 0);
        ArrayList peaAlarm = this.eleAlarmStore.getAlarmByCondition(condCode);
        condCode = entityM.getNodeModelDelegate().getAlarmDecoder().getCondition(HOLD_OVER_SYNC, 0);
        peaAlarm.addAll(this.eleAlarmStore.getAlarmByCondition(condCode));
        // Passing an ArrayList with the store observable sends it down the same path as a live
        // alarm notification: updateLED, then refreshCard.
        update(eleAlarmStore.getStoreObservable(), peaAlarm);
	}
	
	public void update(final Observable observed, final Object arg) {
		// A store notification carrying an Object[] whose first element is DELETED is dropped
		// entirely, including the superclass update.
		if ((observed instanceof StoreObservable) && (arg instanceof Object[])) {
			final Object[] obArray = (Object[]) arg;
			if ( obArray[0] == ModelUpdateType.DELETED ) {
				return;
			}
		}
        if (observed instanceof SynchronizationModel) {
            updateTimingMode((SynchronizationModel)observed);
        } else if ((observed instanceof StoreObservable) && (arg instanceof ArrayList)) {
        	updateLED((ArrayList)arg);
            // need to call refresh so LED can be redrawn correctly 
            super.refreshCard();
        }
        // Every other notification, sync or store, also reaches the superclass handler.
        super.update(observed, arg);
    }
    
    private void updateTimingMode(final SynchronizationModel modified) {
        try {
            // On NoSuchEquipment the previous timingMode is kept, so at start-up it stays null.
            timingMode = modified.getConfig().timingMode;
        } catch (NoSuchEquipment nse) {
            db.println("Caught NoSuchEquipment in updateTimingMode!");
            if (db.on()) SDebug.printStackTrace(nse);
        }
    }

    private void updateLED(ArrayList modified) {
        if (modified == null) {
            return;
        }
        int size = modified.size();
        // Events are applied in list order, so the last event for a condition wins: FRNGSYNC
        // raised followed by FRNGSYNC with any state other than 'R' leaves isFreeRun false. Events
        // for other conditions are ignored.
        for (int i = 0; i < size; i++) {
            final EventInfo e = (EventInfo) modified.get(i);
            // 'R' marks a raised condition
            if (e.getCondCode().equals(FREE_RUN_SYNC)) {
            	isFreeRun = (e.getState() == 'R') ? true : false;
            }
            if (e.getCondCode().equals(HOLD_OVER_SYNC)) {
            	isHoldOver = (e.getState() == 'R') ? true : false;
            }
        }
    }

    // Active color
	protected Color getActiveColor(int state) { 
		// Lit only for state 5; every other state gives the darkened disabled colour.
		switch (state) {
		case 5:
			return ElementDefaults.IS_COLOR;
		default:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		}
	}

	// Line Timing color
	protected Color getLineColor(int state) { 
		switch (state) {
		case 0:
		case 1:
		case 2:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		default:
			// Line timing shows only while neither free run nor holdover is raised; for example
			// state 3 with LINE_TIME but a raised holdover alarm gives the dark colour.
			if (timingMode == eTimingMode.LINE_TIME && !isFreeRun && !isHoldOver) {
            	return ElementDefaults.IS_COLOR;
            } else {
            	return ElementDefaults.OOS_DSBLD_COLOR.darker();
            }
		}
	}
	
	// External timing color
	protected Color getExternalColor(int state) { 
		switch (state) {
		case 0:
		case 1:
		case 2:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		default:
			// Same rule as the LINE LED but for EXT_TIME; at most one of LINE and EXT is lit,
			// since timingMode holds one value.
			if (timingMode == eTimingMode.EXT_TIME && !isFreeRun && !isHoldOver) {
				return ElementDefaults.IS_COLOR;
            } else {
            	return ElementDefaults.OOS_DSBLD_COLOR.darker();
            }			
		}
	}
	// FREE RUN color
	protected Color getFreeRunColor(int state) { 
		switch (state) {
		case 5:
			return isFreeRun ? ElementDefaults.IS_COLOR : ElementDefaults.OOS_DSBLD_COLOR.darker();
		default:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		}
	}

	// HOLDOVER color
	protected Color getHoldOverColor(int state) { 
		switch (state) {
		case 5:
			// Holdover uses the major alarm colour, where FRN uses the in-service colour.
			return isHoldOver ? ElementDefaults.MAJOR_ALARM_COLOR : ElementDefaults.OOS_DSBLD_COLOR.darker();			
		default:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		}
	}

	// Alarm Cutoff color
	protected Color getAlarmCutOffColor(int state) {
		// Returns the dark colour for every state.
		switch (state) {
		default:
			return ElementDefaults.OOS_DSBLD_COLOR.darker();
		}
	}

	
	/**
	 * Detaches from both models and nulls the references, so a second dispose skips them before
	 * the superclass cleanup.
	 */
	public void dispose() {
		if (syncModel != null) {
			syncModel.deleteObserver(this);
			syncModel = null;
		}
		if (eleAlarmStore != null) {
			eleAlarmStore.deleteObserver(this);
			eleAlarmStore = null;
		}
		super.dispose();
	}
}
