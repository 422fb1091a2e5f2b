package com.lansadex.openfoundation.util;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Implementation of methods on the UUID utility class.
 * A UUID is made of a spatial component and a temporal component.
 * The spatial component is computed once, when the class is loaded, from:
 * 1. The local host address (or, if it cannot be resolved, the active thread count,
 *    os.version, user.name, java.version, java.class.path and java.home).
 * 2. The java.class.path.
 * 3. The time at which the class was loaded.
 * The temporal component is computed from the current time and a counter.
 */
public class XPUUID
{
	// The temporal component has the form xxxxxxxxxyyy where xxxxxxxxx is the lowest 9 hex digits
	// of the millisecond count and yyy is the counter in hex.
    private static Object m_Mutex = new Object();
    /** Internal counter for UUID generation. */
	private static int m_nCounter = 0;
    /** Spatial component of UUID string. This is generated at the loading
     *  of the class. The component is a function of ip address, jvm (class path etc.) and class loading time.
     *  Do not depend on this value to remain constant from one class loading to another.
     */
	private static final String m_uuidSpatial = generateAddress();
    /** Temporal component of UUID string: at most the lowest 9 hex digits of the millisecond time. */
	private static String m_uuidTemporal = null;
    /** Millisecond time for which we last created a part of our UUID. */
	private static long m_msLast = -1;

    /**
     * Generates a string UUID (universally unique identifier).
     * Within one millisecond a 3 hex digit counter is appended to the temporal component.
     * This procedure limits the number of UUIDs that can be generated to 4096 per
     * millisecond. When this maximum is reached, generation waits for the next
     * millisecond to prevent duplicate string generation.
     *
     * @return String representing a UUID string guaranteed not to be returned by another method call.
     */
	public synchronized static String GenerateUUID()
	{
		try
		{
			// The spatial part is fixed per class load, so uniqueness within this JVM rests on the
			// (millisecond, counter) pair never repeating. The method is static synchronized, so
			// one class-wide lock guards m_msLast, m_nCounter and m_uuidTemporal.
			long msNow = System.currentTimeMillis();
			// If the clock moves backwards, the else branch keeps the old m_uuidTemporal and goes
			// on counting. Pairs already issued are therefore not reused until the clock passes
			// m_msLast again.
			if (msNow > m_msLast)
			{
				// If we roll to a higher time stamp the counter starts again at zero.
				m_nCounter = 0;
				m_msLast = msNow;

				// generate the temporal information component.
				String hexNow = Long.toHexString(msNow);
				int len = hexNow.length();
				// Current times need 11 hex digits; only the lowest 9 are kept. The temporal part
				// thus repeats every 16^9 ms = 68,719,476,736 ms, about 795 days.
				if (len > 9)
				{
					hexNow = hexNow.substring(len - 9);
				}
				m_uuidTemporal = hexNow;
			}
			else
			{
				// So we're still in the same millisecond as last time or we (due to a clock timing change) 
				// have been rolled back to a previous time 
				m_nCounter++;
				// check to make sure we're still under 4096
				if (m_nCounter >= 4096)
				{
					// We've put out 4096 in the last millisecond (or so we think anyway).
                    // Waiting for the time to move on....
					try
					{
						// The lock stays held while sleeping, so other callers block. The
						// recursive call re-enters the same lock and retries once the millisecond
						// moves on.
						Thread.sleep(1);
					}
					catch (InterruptedException ex)
					{
						// ignored; the retry below handles it
					}
					// try again.
					return GenerateUUID();
				}
			}
			// m_nCounter is 0..4095 here, at most 3 hex digits (4095 = fff). It is left-padded,
			// e.g. 10 -> "a" -> "00a".
			String counter = Integer.toHexString(m_nCounter);
			while (counter.length()  < 3)
			{
				counter = new StringBuffer().append("0").append(counter).toString();
			}
			
			String uuidTemporal = new StringBuffer().append(m_uuidTemporal).append(counter).toString();
			// 9 time digits plus 3 counter digits make 12. This fails only if the hex time was
			// shorter than 9 digits, i.e. below 16^8 ms, about 49.7 days after the epoch.
			if (uuidTemporal.length() != 12)
			{
                XPThread.DumpStack();
				throw new XPException("Temporal component of UUID string is not of the correct length.");
			}
			String UUID = new StringBuffer().append("{").append(m_uuidSpatial).append("-").append(uuidTemporal).append("}").toString();
			// The result has the layout {8-4-4-4-12} in upper-case hex, 38 characters in all.
			return UUID.toUpperCase();

		}
		catch (Exception e)
		{
			throw XPException.GetInstance(e);
		}
	}


	/*****************************************************************************
	 * generate a "pseudo" address by concatenating the active thread count and  *
	 * some JVM and system properties.                                           *
	 *****************************************************************************/
	private static String generatePseudoAddress()
	{
		return new StringBuffer().append(Thread.activeCount()).append(System.getProperty("os.version")).
					 append(System.getProperty("user.name")).append(System.getProperty("java.version")).
					 append(System.getProperty("java.class.path")).append(System.getProperty("java.home")).toString();
	}
	/*****************************************************************************
	 * generate a 20 hex digit string, grouped as 8-4-4-4, from the MD5 digest   *
	 * of the host address (or a pseudo address made of some JVM components if  *
	 * the host cannot be resolved), the start time and the class path.         *
	 *****************************************************************************/
	private static String generateAddress()
	{
		long msStartTime = System.currentTimeMillis();
		String rawAddress;
		try 
		{
			rawAddress = InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException  ex)
		{
			// Check if we can get a suitably replacement identifier for the machine
			rawAddress = generatePseudoAddress();
		}
		String classPath = System.getProperty("java.class.path");
		// Without this, StringBuffer.append would add the text "null" for a missing property.
		if (classPath == null)
		{
			classPath = "";
		}
		// We use start time together with the address and class path to
		// identify this jvm on this machine.
        String input = new StringBuffer().append(rawAddress).append(msStartTime).append(classPath).toString();
		String out = CreateDigestString(input);
		// toHex pads the digest to two hex digits a byte, so it is 32 characters long; this keeps the first 20.
		while (out.length() > 20)
		{
			out =  out.substring(0,20);
		}
		while (out.length() < 20)
		{
			out = new StringBuffer().append(out).append("0").toString();
		} 
	    out = new StringBuffer().append(out.substring(0, 8)).append("-")
									  .append(out.substring(8, 12)).append("-")
									  .append(out.substring(12, 16)).append("-")
									  .append(out.substring(16, 20)).toString();
		return out;
    }
    
    private static String CreateDigestString(String message)
	   {
           MessageDigest md = null;
		   try
		   {
            md = MessageDigest.getInstance("MD5");
		   }
		   catch (NoSuchAlgorithmException ex)
		   {
			   throw XPException.GetInstance("MD5 provider not available.",ex);
		   }
           // getBytes uses the platform default charset, so the same input can hash differently
           // under another default encoding.
           md.update(message.getBytes());

		   return toHex(md.digest());
       }

    private static String toHex(byte[] myByteArray)
    {
        // Signum 1 reads the digest bytes as an unsigned magnitude, so toString(16) never gives a
        // leading minus sign.
        BigInteger b = new BigInteger(1,myByteArray);
        String s = b.toString(16);
        int shortfall = 2 * myByteArray.length - s.length();
        StringBuffer buff = new StringBuffer();
        for(int i=0; i< shortfall; i++)
        {
            buff.append("0");
        }
        buff.append(s);
        return buff.toString();
    }
}
