/*
 * Tests that StringUtil.build joins values with '#' and that StringUtil.resolver turns that text
 * back into typed values, given one class per item in order. Arrays are written in brackets with
 * '|' between elements, and a two-dimensional array nests these brackets row by row.
 */
package com.sg.zalteZo.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;
import org.junit.Test;

public class StringUtilTest {

	@Test
	public void valuesArraysAndDateMakeTheRoundTrip() throws Exception {
		// Cutting the time to whole seconds makes the date's millisecond part zero before the
		// round trip.
		Date date = new Date(1700000000000L / 1000 * 1000);
		String text = StringUtil.build("ann", 12, new int[] { 1, 2, 3 }, new int[][] { { 4, 5 }, { 6, 7 } }, date, true);
		// Only the text through the two-dimensional array is pinned; the date and boolean parts
		// are checked by the round trip below.
		assertEquals("ann#12#[1|2|3]#[[4|5]|[6|7]]#", text.substring(0, text.indexOf("]]#") + 3));

		Object[] back = StringUtil.resolver(text, String.class, int.class, int[].class, int[][].class, Date.class,
				boolean.class);
		assertEquals("ann", back[0]);
		assertEquals(12, back[1]);
		assertArrayEquals(new int[] { 1, 2, 3 }, (int[]) back[2]);
		assertArrayEquals(new int[][] { { 4, 5 }, { 6, 7 } }, (int[][]) back[3]);
		assertEquals(date, back[4]);
		assertEquals(true, back[5]);
	}

	@Test
	public void emptyItemsKeepTheirPlace() throws Exception {
		// a register request as the desktop sends it: no device id, no model
		Object[] back = StringUtil.resolver(StringUtil.build("ann", 3, "", "", 0), String.class, int.class,
				String.class, String.class, int.class);
		// Empty strings come back as empty strings in their own slots rather than being skipped.
		assertEquals(List.of("ann", 3, "", "", 0), List.of(back));
		assertArrayEquals(new String[] { "a", "", "c" },
				(String[]) StringUtil.resolver(StringUtil.build((Object) new String[] { "a", "", "c" }), String[].class)[0]);
		// An empty array still comes back as an array, with length zero.
		assertEquals(0, ((int[]) StringUtil.resolver(StringUtil.build(new int[0]), int[].class)[0]).length);
	}

	@Test
	public void rowsOfDifferentLengthsMakeTheRoundTrip() throws Exception {
		int[][] rows = { { 1 }, { 2, 3 } };
		assertArrayEquals(rows, (int[][]) StringUtil.resolver(StringUtil.build((Object) rows), int[][].class)[0]);
	}

	@Test(expected = Exception.class)
	public void wrongNumberOfTypesIsRefused() throws Exception {
		// Two '#'-separated items with only one type given must throw.
		StringUtil.resolver("1#2", int.class);
	}
}
