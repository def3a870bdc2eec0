package sellatix.cms.ui;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStat64;
import sellatix.cms.model.IPmStat;

import java.text.NumberFormat;

/*
* One PmStat on the renderer side, holding a 64-bit count and a validity
* flag. toString() gives the formatted count.
*/
public class PmRendererStat implements IPmStat {

	public PmRendererStat() {
		// The default stat has count -1 and is not valid, which renderers show as no data.
		this(-1, false);
	}

	public PmRendererStat(long cnt, boolean valid) {
		this.cnt = cnt;
		this.valid = valid;
	}

	public PmRendererStat(sPmStat stat) {
		this(stat.cnt,stat.valid);
	}

	public PmRendererStat(sPmStat64 stat) {
		this(stat.cnt,stat.valid);
	}

		/**
		 * Return the count truncated to int.
		 */
		public int getCnt() {
				// Counts above the int range wrap on the cast. Use getLongCnt for the full value.
				return (int)cnt;
		}

	/**
	 * Set the count from an int.
		 * @param newCnt To set the count.
		 */
		public void setCnt(int newCnt) {
				this.cnt=(long)newCnt;
		}

		/**
		 * Return the full count.
		 * @return The value for count.
		 */
		public long getLongCnt() {
				return this.cnt;
		}

		/**
		 * Set the full count.
		 * @param newCnt To set the count. 
		 */
		public void setLongCnt(long newCnt) {
				this.cnt=newCnt;
  }

		public boolean getValid() {
				return valid;
		}

		/**
		 * Return whether this stat is a ratio.
		 * @return Always false here.
		 */
		public boolean isPmStatRatio() {
				return false;
		}

		public String toString() {
				// Formats the full 64-bit count with locale grouping.
				return NumberFormat.getInstance().format( cnt);
		}

		/**
		 * Return a new IPmStat that is identical to this except that the
		 * count value is as given.
		 * @param newLcnt Value for new count element.
		 * @return a class consistent with usage.
		 */
		public IPmStat createPmStat(int newLcnt) {
				return new PmRendererStat(newLcnt,valid);
		}

	/**
	 * The count; -1 means no data.
	 */
	public long cnt;

	/**
	 * Whether data is currently valid.
	 */
	public boolean valid;

}
