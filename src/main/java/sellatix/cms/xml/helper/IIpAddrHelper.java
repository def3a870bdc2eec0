package sellatix.cms.xml.helper;

/**
 * attempts to encode/decode objects of the interface {@link sellatix.util.IpAddr}.
 * 
 * @see sellatix.util.IpAddr
 */
public class IIpAddrHelper extends IpAddrHelper implements IImplementDecode {

}
