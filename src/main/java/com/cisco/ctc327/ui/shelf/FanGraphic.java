/*
 * Swing label that shows a fan unit's status. The background colour follows fan alarms of
 * condition 122, and the text follows the fan's equipment state. It observes both the node's alarm
 * store and the fan model. update routes an Integer CHANGED notice to the state refresh and any
 * other notice to the alarm refresh. Both refreshes run during construction, and destroy removes
 * both registrations and drops the references.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class FanGraphic extends JLabel implements Observer {

    protected ElementAlarmStore alarmStore;
    protected AlarmStatus alarmStatus = null;
    /** the state of the communication to the equipment */
    protected eEqState eqState = null;
 
    protected Color fgColor = Color.white;

    /**
     * Alarm state character of the last fan alarm read; 'C' makes showAlarmStatus fall back to
     * white.
     */
    private char state;

    protected Color currentColor = Color.white;

    private int nodeId;
    
    MfgEntityModel m = null;
 
    /**
     * Severity of the last condition-122 alarm processed. It persists between refreshes and is the
     * value the debug line prints.
     */
    private int severity;

    private static final int HEIGHT = 200;
    private static final int WIDTH = 100;

    public static final Dimension FAN_DIM = new Dimension( WIDTH, HEIGHT );

    public FanGraphic( MfgEntityModel model, String eqLabel )
    {
        super( eqLabel, SwingConstants.CENTER );
        m = model;
        // initialize registers both observers and runs both refreshes, so the label already
        // reflects the fan when the constructor returns.
        initialize();
    }

    public String toString()
    {
         return "FAN";
    }

    /**
     * Synchronized, so an alarm refresh and a state refresh never interleave on one graphic. Any
     * exception is caught and only reported when debugging is on, and the label is repainted
     * either way.
     */
    public synchronized void refreshCard( boolean alarm )
    {
        String prevAlarm = null;
        String prevState = null;
        try {
           if( alarm ) {
              // Get the current Alarm Status
              ArrayList alarmList = alarmStore.getAlarmByCondition( 122 );
    	      // With no condition-122 alarm the colour is reset through the cleared path, which
    	      // sets white.
    	      if( alarmList.size() == 0 ) {
                  prevAlarm = null;
                  showAlarmStatus( 1, 'C', prevAlarm );
              }

	      // Alarms are applied in list order, each overwriting the colour. The loop stops at the
	      // first severity 4, so a critical alarm beats any that follow, and without one the last
	      // alarm decides. Severities 2, 4, 3 leave the critical colour; severities 2, 3 leave the
	      // major colour.
	      for( int i = 0; i < alarmList.size(); i++ ) {
                 EventInfo evInfo = ( EventInfo )alarmList.get( i );
                 // Set the status from the severity and state of
                 // the fan alarm; stop at a critical one.
                 if( evInfo.getCondition() == 122 ) {
                    severity = evInfo.getSeverity();
                    state = evInfo.getState();
                    showAlarmStatus( severity, state, prevAlarm );
                    if( severity == 4 ) {
                        break;
                    }
                 }
              }
              if( db.on() ) {
                  db.println( "AlarmStatus = " + severity );
              }
           } else {
              if( db.on() ) {
                 String dbStr = "Got an update message in Card Graphic";
                 db.println( dbStr );
              }
              // Get the State of the Device
              eqState = m.getState();
              if ( eqState == null ) {
                   prevState = "Unknown";
              } else {
                   prevState = getStateString();
                   switch( eqState.value() ) {
        	   case 0:
        	       setText( "No FAN" );
                       currentColor = Color.white;
        	       break;
        	   case 1:
        	   case 2:
        	   case 3:
        	   case 4:
        	   case 5:
        	       setText( "FAN" );
                       break;
        	   default: break;
                   }
              }
	   }
       } 
       catch( Exception e ) {
           if( db.on() ) {
               db.println( "failed to refresh the card" );
               SDebug.printStackTrace( e );
           }
       }
       repaint();
    }

    /**
     * Maps severities 2, 3 and 4 to status 1, 2 and 3; a cleared state 'C', or any other severity,
     * gives status 0.
     */
    private void showAlarmStatus( int sev, char status, String state ) {
       if( status == 'C' ) {
            setStatus( 0 ); // WHITE
       } else {
              switch( sev ) {
              case 2:
                  setStatus( 1 );
                  state += ", " + "Minor Alarm";
                  break;
              case 3:
                  setStatus( 2 );
                  state += ", " + "Major Alarm";
                  break;
              case 4:
                  setStatus( 3 );
                  state += ", " + "Critical Alarm";
                  break;
              default:
                  setStatus( 0 ); // WHITE
                  break;
              }
       }
    }

    /**
     * Status 3 is the only one with white text; the others use black. An unknown status keeps the
     * previous background but still forces black text.
     */
    public synchronized void setStatus( int severity )
    {
        fgColor = Color.black;
        switch( severity ) {
        case 0:
            currentColor = Color.white;
            break;
        case 1:
            currentColor = ElementDefaults.MINOR_ALARM_COLOR; 
            break;
        case 2:
            currentColor = ElementDefaults.MAJOR_ALARM_COLOR;
            break;
        case 3:
            currentColor = ElementDefaults.CRITICAL_ALARM_COLOR;
            fgColor = Color.white;
            break;
        default:
            break;
        }
        setBackground( currentColor );
        setForeground( fgColor );
    }

    public void update( Observable myobservable, Object myObj )
    {
        // An Integer is a model update notification and refreshes the
        // equipment state; anything else refreshes the alarm status.
        if( myObj instanceof Integer ) {
            Integer integerObj = ( Integer )myObj;
            // Any other Integer value is ignored.
            if( integerObj.equals( ModelUpdateType.CHANGED )  ) {
                if( db.on() ) {
                    String dbStr = "Got an update message in Card Graphic";
                    db.println( dbStr );
                }
                refreshCard( false );
            }
        } else {
            refreshCard( true );          
        }
    }

    private void initialize()
    {
        // The alarm store is taken from the node model that owns the fan model, and both observers
        // are registered before the first refresh.
        alarmStore = ( ElementAlarmStore )m.getNodeModel().getElementAlarmStore();
        alarmStore.addAlarmStatusObserver( this );
        if( m != null ) {
            m.addObserver( this ); // For notification of updates from the NE
        }

        setOpaque( true );
        setBorder( BorderFactory.createLineBorder( Color.black, 1 ) );
        currentColor = Color.white;
        setBackground( currentColor );
        // Besides the white background, this also sets black text.
        setStatus( 0 );

        // Both refreshes run at start-up, after the colour is set to white, so the first one
        // shows the colour of a fan alarm already active.
        refreshCard( true );
        refreshCard( false );
    }

    public void destroy()
    {
		// Undoes the two registrations made in initialize and clears the references to the store
		// and the model.
		alarmStore.deleteAlarmStatusObserver( this );
		alarmStore = null;
		if( m != null ) {
            m.deleteObserver( this ); // For notification of updates from the NE
            m = null;
        }
    }

    protected String getStateString()
    {
        // refreshCard only calls this after checking that eqState is not null.
        return ElementDefaults.eqStateToString( eqState );
    }

   private final static SDebug db = new SDebug( "FanGraphic" );
}
