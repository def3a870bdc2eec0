/*
 * Endpoint info whose sides are all created as SdPpmEndpointSide, so port-type changes go through
 * the PPM.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.LinkModel;

class SdPpmEndpointInfo extends SdEndpointInfo
{
    SdPpmEndpointInfo(LinkModel linkModel, boolean isSrc) throws Exception
    {
        super(linkModel, isSrc);
    }

    protected SdEndpointSide createEndpointSide(int side) throws Exception
    {
        return new SdPpmEndpointSide(this, side);
    }
}
