/*
 * Starts a second element process whose added properties define fan condition 122, make it
 * alarmable and raise it on the fan. It then logs in, waits for the alarm store to report that
 * condition, and builds the fan graphic on the Swing event thread. The test checks that the
 * graphic's background is the critical alarm colour. The finally block drops the second element
 * and logs out whether or not the check holds.
 */
package com.cisco.ctc327.ui.shelf;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.util.orb.OngORB;

/** The fan of a 15327's shelf view, after a login to the stand-in as a 15327. */
public class ShelfFanJobTest {
    /** A fan alarm (condition 122) already active when the shelf view draws the fan shows its colour. */
    @Test(timeout = 120000)
    public void fanShowsAnAlarmActiveWhenItIsDrawn() throws Exception {
        // The ORB is set up, with no arguments and empty properties, before any element is started
        // or logged in to.
        OngORB.init(new String[0], new Properties());
        NeStandInProcess ne = NeStandInProcess.start("stubs/ne/ne15327.properties", NeStandInProcess.HOST2,
                "attr.alarm.cond.122=FAN,Fan Failure", "attr.alarm.alarmable.12=FAN,FAN,CR,SA",
                "attr.alarm.raise.8=0x9001,FAN-9,FAN,FAN");
        try {
            NodeModel node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            MfgEntityModel fan = (MfgEntityModel) ((NodeModelDelegate) node.getDelegate()).getEntityTable()
                    .getEntityModelBySlot(9).getDescendantsOfEqType(eEqType._FAN_TRAY).get(0);
            IAlarmStore alarms = (IAlarmStore) node.getElementAlarmStore();
            // Polls at most 100 times, 100 ms apart, for about 10 s; if the alarm never arrives,
            // the loop just ends and the colour check reports the failure.
            for (int i = 0; i < 100 && alarms.getAlarmByCondition(122).isEmpty(); i++)
                Thread.sleep(100);
            // A one-element array lets the lambda running on the event thread hand its result back
            // to the test thread.
            Color[] shown = new Color[1];
            // as ShelfLayout.createFanPanel draws it
            SwingUtilities.invokeAndWait(() -> shown[0] = new FanGraphic(fan, "FAN").getBackground());
            assertEquals(ElementDefaults.CRITICAL_ALARM_COLOR, shown[0]);
        } finally {
            NeStandInProcess.dropSecondAndLogout(ne);
        }
    }
}
