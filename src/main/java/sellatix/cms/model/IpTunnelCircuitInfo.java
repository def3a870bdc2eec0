/*
 * Extends the SDCC circuit description with a maximum bandwidth percentage, which starts at 0 and
 * is appended as an extra line to the parent's text form.
 */
package sellatix.cms.model;

public class IpTunnelCircuitInfo extends SdccCircuitInfo {
	int maxBwPercent = 0;
	
	public IpTunnelCircuitInfo(IOhCircuitInfo ci) {
		super(ci);
	}

	public int getMaxBwPercent() {
		return maxBwPercent;
	}

	public void setMaxBwPercent(int maxBwPercent) {
		this.maxBwPercent = maxBwPercent;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append("         maxBwPercent = ").append(maxBwPercent).append("\n");
		return sb.toString();
	}

}
