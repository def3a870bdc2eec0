package com.cisco.ctc.util.map;

/**
 * A graphic drawn inside a detailed node (a protection group): a shape plus the internal ports
 * that sit on it, placed relative to ports of the node it depends on. Subclasses give the shape,
 * the internal ports and the placement; the parts are added to the node once the ports it depends
 * on are known (setPorts).
 */
public abstract class AbstractInternalPG
{
    protected DetailedMapNode parentNode;
    protected MapPolygon shapeObject = null;
    /** Where the PG sits in the node; its meaning is up to the subclass. */
    protected int side = 0;

    private Object userCookie = null;
    /**
     * Never null: a null port list from the subclass is stored as an empty array, so setPorts and
     * destroy can always loop over it.
     */
    private MapPort[] internalPorts = new MapPort[0];

    public AbstractInternalPG(DetailedMapNode parentNode)
    {
        this.parentNode = parentNode;
    }

    public void init(Object userObject, Object userCookie) throws Exception
    {
        this.userCookie = userCookie;
    }

    public Object getUserCookie()
    {
        return userCookie;
    }

    public DetailedMapNode getParentNode()
    {
        return parentNode;
    }

    protected abstract MapPolygon getShapeObject();

    protected abstract MapPort[] getInternalPorts();

    /** Called before the shape and the internal ports are made. */
    protected abstract void graphicallyInit();

    /** Places the shape and the internal ports after the node or its ports moved. */
    public abstract void updatePositionInNode();

    /**
     * Called once the node ports the PG is placed by are found; the first call makes the shape
     * and the internal ports and adds them to the node.
     */
    protected void setPorts(MapPort[] ports)
    {
        // The parts are made only while no shape is held; once a shape exists, later calls add
        // nothing. After destroy they are made again.
        if (shapeObject == null)
        {
            // Runs first so the subclass can set up what getShapeObject and getInternalPorts
            // return.
            graphicallyInit();
            shapeObject = getShapeObject();
            if (shapeObject != null)
            {
                // The shape goes to the selector layer and the ports to the port layer; neither
                // can be selected on its own.
                parentNode.addComponent(shapeObject, AbstractGraph.LAYER_SELECTOR);
                shapeObject.setSelectable(false);
            }
            MapPort[] ip = getInternalPorts();
            internalPorts = ip == null ? new MapPort[0] : ip;
            for (int i = 0; i < internalPorts.length; i++)
            {
                parentNode.addComponent(internalPorts[i], AbstractGraph.LAYER_PORT);
                internalPorts[i].setSelectable(false);
            }
        }
    }

    /**
     * Takes the shape and the internal ports out of the node.
     */
    public void destroy()
    {
        // Reset to an empty array and a null shape, so a second destroy does nothing and a later
        // setPorts builds the parts anew.
        for (int i = 0; i < internalPorts.length; i++)
            parentNode.removeComponent(internalPorts[i]);
        internalPorts = new MapPort[0];
        if (shapeObject != null)
        {
            parentNode.removeComponent(shapeObject);
            shapeObject = null;
        }
    }
}
