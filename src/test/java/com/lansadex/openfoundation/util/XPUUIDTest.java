/*
 * Tests XPUUID two ways: a batch of generated ids is checked for format, uniqueness, a shared
 * prefix and a time-plus-counter tail, and a private digest helper is called by reflection.
 */
package com.lansadex.openfoundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class XPUUIDTest
{
	@Test
	public void GenerateUUIDMakesDistinctIdsFromTimeAndCounter()
	{
		int count = 5000;
		String[] ids = new String[count];
		long msBefore = System.currentTimeMillis();
		for (int i = 0; i < count; i++)
		{
			ids[i] = XPUUID.GenerateUUID();
		}
		long msAfter = System.currentTimeMillis();
		long mask = 0xFFFFFFFFFL;
		Set<String> seen = new HashSet<String>();
		long prevTime = -1;
		int prevCounter = -1;
		for (String id : ids)
		{
			assertTrue(id, id.matches("\\{[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}\\}"));
			assertTrue(id, seen.add(id));
			assertEquals(ids[0].substring(0, 24), id.substring(0, 24));
			long time = Long.parseLong(id.substring(25, 34), 16);
			int counter = Integer.parseInt(id.substring(34, 37), 16);
			// The time field has only nine hex digits, so the difference is masked to 36 bits to
			// compare a truncated clock with the full millisecond window.
			assertTrue(id, ((time - msBefore) & mask) <= msAfter - msBefore);
			if (prevTime >= 0)
			{
				// Ids made in the same millisecond raise the counter by one; a new time resets it
				// to 0.
				assertEquals(id, time == prevTime ? prevCounter + 1 : 0, counter);
			}
			prevTime = time;
			prevCounter = counter;
		}
	}

	@Test
	public void CreateDigestStringKeepsLeadingZeros() throws Exception
	{
		Method digest = XPUUID.class.getDeclaredMethod("CreateDigestString", String.class);
		digest.setAccessible(true);
		assertEquals("0000000018e6137ac2caab16074784a6", digest.invoke(null, "jk8ssl"));
	}
}
