package sellatix.cms.xml.helper;

/**
 * Marker interface implemented by the helpers of interface types such as
 * {@link sellatix.util.IpAddr}.
 * 
 * @see sellatix.cms.xml.helper.IpAddrHelper
 * @see sellatix.util.IpAddr
 */
public interface IImplementDecode {
}
