/*
 * Checks that Bixpp keeps definition items and records in creation order, finds records by day
 * offset and empties both lists on clear.
 */
package common.bixpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * tests of the bixpp model.
 *
 */
public class BixppTest {
	@Test
	public void createsItemsAndRecordsInOrderAndClears()
	{
		Bixpp bixpp = new Bixpp();
		bixpp.createDataItem();
		bixpp.createImageItem();
		bixpp.createEventItem();
		assertEquals(3, bixpp.getRecordingDefinitionSize());
		assertEquals("DataItem", bixpp.getRecordItem(0).getKind());
		assertEquals("ImageItem", bixpp.getRecordItem(1).getKind());
		assertEquals("EventItem", bixpp.getLastRecordItem().getKind());

		// Day 5 appears twice, and the lookup is expected to return the first of them; an absent
		// day such as 7 gives null.
		for(int days : new int[] {5, 9, 5}){
			bixpp.createRecord();
			bixpp.getLastRecord().setDays(days);
		}
		assertEquals(3, bixpp.getRecordSize());
		assertEquals(9, bixpp.getRecord(1).getDays());
		assertSame(bixpp.getRecord(0), bixpp.getRecordFromDays(5));
		assertNull(bixpp.getRecordFromDays(7));

		bixpp.clear();
		assertEquals(0, bixpp.getRecordingDefinitionSize());
		assertEquals(0, bixpp.getRecordSize());
	}
}
