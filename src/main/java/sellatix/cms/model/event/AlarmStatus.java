/*
 * Keeps counts of active critical, major and minor alarms. Every counting change sets a dirty
 * flag, and resetDirty clears it, so a caller can tell whether counts moved since it last looked.
 */
package sellatix.cms.model.event;

public class AlarmStatus implements IAlarmStatus
{
	private int critical;
	private int major;
	private int minor;
	private boolean dirty = false;

	/**
	 * A new status starts dirty, because reset sets the flag.
	 */
	public AlarmStatus()
	{
		reset();
	}

	public String toString()
	{
		return "CR="+critical+" MJ="+major+" MN="+minor;
	}

	public void reset()
	{
		this.critical = 0;
		this.major = 0;
		this.minor = 0;
		this.dirty=true;
	}

	/**
	 * The result scale differs from the input codes: critical counts give 3 here, while
	 * incrementSeverity takes 4 for critical.
	 */
	public int getHighestSeverity()
	{
		if(this.critical > 0)
	     	return 3;
		else if(this.major > 0)
	     	return 2;
		else if(this.minor > 0)
	     	return 1;
		else
			return 0;
	}

	// severity codes: 2 = minor, 3 = major, 4 = critical
	public void incrementSeverity(int atSeverity)
	{
		// Codes other than 2, 3 and 4 change nothing and leave the dirty flag alone.
		switch(atSeverity)
   	{
		     case 2:
		          this.minor++;
		          this.dirty = true;
		          break;
		     case 3:
		          this.major++;
		          this.dirty = true;
		          break;
		     case 4:
		          this.critical++;
		          this.dirty = true;
		          break;
		     default:
		        break;
	   }
	}

	/**
	 * Counts never go below zero; decrementing an empty count is ignored and does not set the
	 * dirty flag.
	 */
	public void decrementSeverity(int atSeverity)
   {
      switch(atSeverity)
      {
         case 2:
            if (this.minor > 0)
            {
               this.minor--;
               this.dirty = true;
            }
            break;
         case 3:
            if (this.major > 0)
            {
               this.major--;
               this.dirty = true;
            }
            break;
         case 4:
            if (this.critical > 0)
            {
               this.critical--;
               this.dirty = true;
            }
            break;
         default:
             break;
      }
   }

	public boolean isDirty()
	{
		return this.dirty;
	}
	public void resetDirty()
	{
		this.dirty=false;
	}

   public int critical() { return this.critical; }
   public int major() { return this.major; }
   public int minor()      { return this.minor; }

}
