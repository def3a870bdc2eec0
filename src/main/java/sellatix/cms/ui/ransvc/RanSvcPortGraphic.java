/*
 * Port graphic whose tooltip joins the inherited port description, an Up or Down link state and
 * the port's alarm profile name. Both values come from casting the model to PortModel. Any
 * exception while the tooltip text is built clears the tooltip.
 */
package sellatix.cms.ui.ransvc;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

public class RanSvcPortGraphic extends GenericPortGraphic
{

    public RanSvcPortGraphic( CardView cardView, EntityModel model, int portNum )
    {
	super(cardView, model, portNum);
    }

    public void updateToolTip()
    {
        if( db.on() )
	    db.println( "getToolTipText triggered" );

        try {
            StringBuffer sb = new StringBuffer();
            sb.append( getPortDescription());
            // alarmProfileString is not declared here, so it is inherited, and building the
            // tooltip overwrites it.
            alarmProfileString = ((PortModel)model).getAlarmProfileName();
            sb.append("Link State: ");
            sb.append(getLinkStateString());
            sb.append(", Alarm Profile: ");
            sb.append( alarmProfileString );
            setToolTipText(sb.toString());
        }
        catch( Exception e )
        {
            if( db.on() )
                db.println( "Error formulating port graphic tooltip text: " + e );
            // Setting null removes the tooltip, so no stale or partial text is shown.
            setToolTipText(null);
        }
    }

    private String getLinkStateString()
    {
	// Exceptions, including a failed PortModel cast, are caught here and give "Unknown", so this
	// part of the tooltip alone degrades.
	try
        {
            // 100 is the in-service state type
            return ((PortModel)model).getServiceStateType() ==
                100 ?
                "Up" : "Down";
        }
        catch (Exception e)
        {
	    db.printStackTrace( e );
            return "Unknown";
        }
    }

    

    private static final SDebug db = new SDebug( "RanSvcPortGraphic" );
}
