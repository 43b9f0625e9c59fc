/*
 * Builds a model with one data item named 気温 and three numbered events, adds four day records that
 * point to those items by position, and shows the model in a BixEventPanel inside a frame that
 * exits on close.
 */
package common;

import common.bixpp.Bixpp;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

/**
 * example caller: fills a bixpp and shows it in a BixEventPanel.
 *
 */
public class BixEventPanelExample {
	public static void main(String[] args)
	{
		Bixpp bixpp = new Bixpp();
		bixpp.setStartDate(new GregorianCalendar(2026, Calendar.APRIL, 1).getTime());
		bixpp.createDataItem();
		bixpp.getLastRecordItem().setName("気温");
		String[] events = {"播種", "施肥", "収穫"};
		for(int i = 0; i < events.length; i++){
			bixpp.createEventItem();
			bixpp.getLastRecordItem().setIndex(i + 1);
			bixpp.getLastRecordItem().setName(events[i]);
		}
		// records: days since the start date, and the definition items recorded that day.
		int[][] records = {{0, 0, 1}, {14, 0, 2}, {45, 2}, {90, 0, 3}};
		// Each row holds the day offset first and then definition positions: position 0 is the
		// data item and 1 to 3 are the events in creation order, so {45, 2} records only 施肥 on day
		// 45.
		for(int i = 0; i < records.length; i++){
			bixpp.createRecord();
			bixpp.getLastRecord().setDays(records[i][0]);
			for(int k = 1; k < records[i].length; k++){
				bixpp.getLastRecord().addItem(bixpp.getRecordItem(records[i][k]));
			}
		}

		BixEventPanel panel = new BixEventPanel();
		panel.setBixpp(bixpp);
		panel.parse();
		JFrame frame = new JFrame("BIX++ events");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
	}
}
