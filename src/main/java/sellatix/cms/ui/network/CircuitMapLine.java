package sellatix.cms.ui.network;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.IMapLineEndpoint;
import com.cisco.ctc.util.map.MapLine;

import java.awt.Color;

/** Draws a map line for a virtual circuit. */
public class CircuitMapLine extends MapLine
{
    private int state;

    /** Creates a CircuitMapLine. */
    public CircuitMapLine( DetailedMapNode owner, IMapLineEndpoint begin,
        IMapLineEndpoint end )
    {
        super( owner, begin, end );
        // Starts in state -1, so the line gets whatever color NetMapLink gives that value until a
        // real state is set.
        setState( -1 );
    }

    public void init( Object arg )
    {
        super.init( arg );
    }

    /** Sets the color of the line using the current state. */
    public void setState( int state )
    {
        this.state = state;
        setColor( stateToColor( state ) );
    }

    /** Returns the current state of the line. */
    public int getState()
    {
        return state;
    }

    /** Converts a state value to an appropriate color. */
    public Color stateToColor( int state )
    {
        return NetMapLink.stateToColor( state );
    }
}
