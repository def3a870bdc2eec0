package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * BBECard is the shelf graphic for a BBE card.
 * <P>
 *
 */
public class BBECard extends CardGraphic 
{
    
    /** Creates a new instance of BBECard */
    public BBECard( EntityModel entityM, AbstractShelfLayout parent) 
{
        // The debug tag includes the slot number so messages from different cards can be told
        // apart.
        super( entityM, parent, new SDebug( AbstractShelfLayout.db, "BBECard:" +entityM.getSlot() ) );
        // Alarm listening is enabled only for provisioned cards; dispose() disables it under the
        // same check, so the two must stay paired.
        if ( hasProvisionedCard() )
        {
            //handle alarm status
            ModuleModel moduleM = (ModuleModel)entityM;
            alarmStore.enablePortAlarmsStatus( moduleM );
            
            update(alarmStore.getAlarmStatusObservable(),
                   alarmStore.getAlarmStatus());
        }
    }
    
    /** deref every thing in the card */
    public void dispose() 
    {
        //Unregister for alarm status change listening
        if ( hasProvisionedCard() ) { alarmStore.disablePortAlarmsStatus(); }
        
        // Alarm listening is removed before the base class releases its resources.
        super.dispose();
    }
    
}
