/*
 * Keeps the most recent events in a fixed-size ring buffer, each stamped with thread name and time
 * in milliseconds. EnableUpdateEventCollector fixes the size, with 1000 used for zero or less;
 * instance() falls back to 1000 while the size is still 0. DisableUpdateEventCollector clears the
 * shared instance and size.
 */
package sellatix.cms.ncp;

import sellatix.util.SDebug;

public class UpdateEventCollector {
	private String[] log = null;
	private static int bufferSize = 0;
	private static UpdateEventCollector eventCollector = null;
	private int arrIndex = 0;
	
	private UpdateEventCollector(int sizeOfBuffer)
	{
		if (sizeOfBuffer <= 0)
			bufferSize = 1000;
		else
			bufferSize = sizeOfBuffer;
		
		log = new String[bufferSize];
		for (int i=0; i < bufferSize; i++) {
			log[i] = null;
		}
	}

	public static synchronized UpdateEventCollector instance()
	{
		if (eventCollector == null)
			eventCollector = new UpdateEventCollector(bufferSize);
		
		return eventCollector;
	}
	
	public static synchronized void EnableUpdateEventCollector(int sizeOfBuffer)
	{
		if (eventCollector == null)
			eventCollector = new UpdateEventCollector(sizeOfBuffer);
	}
	
	public synchronized void LogEvent(String event)
	{
		log[arrIndex] = Thread.currentThread().getName() + " " + System.currentTimeMillis() + " " + event;
		arrIndex++;
		arrIndex = arrIndex % bufferSize;
	}

	public synchronized void DisableUpdateEventCollector()
	{
		for (int i=0; i < bufferSize; i++)
		{
			log[i] = null;
		}
		log = null;
		bufferSize = 0;
		eventCollector = null;
		arrIndex = 0;
	}
	
	public synchronized void DumpEventLog(SDebug debug)
	{
		// arrIndex points at the oldest entry once the buffer has wrapped: with size 3 and four
		// events it is 1, so printing goes slot 1, 2, 0, from oldest to newest.
		int tmpIndex = arrIndex;
		for (int i=0; i < bufferSize; i++) {
			if (log[tmpIndex] != null)
				debug.println(log[tmpIndex]);
			tmpIndex++;
			tmpIndex = tmpIndex % bufferSize;
		}
	}
	
}
