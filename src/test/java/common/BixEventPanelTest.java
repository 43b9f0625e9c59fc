/*
 * Drives BixEventPanel through its Swing components, not its API: setUp fills a Bixpp, passes it
 * to the panel and parses it, then finds the two lists and the chart in the component tree. Tests
 * move events by selecting a row and clicking an arrow button, then check both lists and the
 * chart's series, where series 0 is the cultivation period and later series are charted events. A
 * simulated click on a drawn point checks the detail fields.
 */
package common;

import static org.junit.Assert.assertEquals;

import common.bixpp.Bixpp;
import common.bixpp.EventItem;
import common.bixpp.RecordItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import org.junit.Before;
import org.junit.Test;

/**
 * tests of the event panel, driven through its components.
 *
 */
public class BixEventPanelTest {
	private Bixpp bixpp;
	private BixEventPanel panel;
	private JList left;
	private JList right;
	private ChartPanel chartPanel;

	@Before
	public void setUp()
	{
		// a data item and three events; records on days 0, 10 and 30.
		bixpp = new Bixpp();
		bixpp.setStartDate(new GregorianCalendar(2026, Calendar.APRIL, 1).getTime());
		bixpp.createDataItem();
		String[] names = {"気温", "播種", "施肥", "収穫"};
		for(int i = 0; i < names.length; i++){
			if(i > 0){
				bixpp.createEventItem();
			}
			// Each index equals the item's position in the definition, 0 for the data item and 1
			// to 3 for the events, and getRecordItem below is given these same positions.
			bixpp.getLastRecordItem().setIndex(i);
			bixpp.getLastRecordItem().setName(names[i]);
		}
		// With a start of April 1 these offsets fall on April 1, April 11 and May 1; the first
		// number of each row is the day offset and the rest are definition positions.
		int[][] records = {{0, 0, 1}, {10, 2}, {30, 0, 2, 3}};
		for(int[] record : records){
			bixpp.createRecord();
			bixpp.getLastRecord().setDays(record[0]);
			for(int k = 1; k < record.length; k++){
				bixpp.getLastRecord().addItem(bixpp.getRecordItem(record[k]));
			}
		}
		panel = new BixEventPanel();
		panel.setBixpp(bixpp);
		panel.parse();
		// find returns components in layout order, so the first list is the left list of events
		// still available and the second is the right list of charted ones.
		List lists = find(panel, JList.class);
		left = (JList)lists.get(0);
		right = (JList)lists.get(1);
		chartPanel = (ChartPanel)find(panel, ChartPanel.class).get(0);
	}

	@Test
	public void parseListsEventsAndChartsThePeriod()
	{
		assertEquals("[播種, 施肥, 収穫]", items(left));
		assertEquals("[]", items(right));
		assertEquals("栽培期間 :2026.4.1 - 2026.5.1", ((JLabel)find(panel, JLabel.class).get(0)).getText());
		// The period series holds the start date and the last record's day, 30 days later.
		assertEquals("[2026-04-01, 2026-05-01]", days(series(0)));
		assertEquals(0, left.getSelectedIndex());
	}

	@Test
	public void addedRecordItemIsListed()
	{
		RecordItem item = new EventItem();
		item.setIndex(4);
		item.setName("防除");
		bixpp.addRecordItem(item);
		assertEquals(item, bixpp.getLastRecordItem());
		panel.parse();
		assertEquals("[播種, 施肥, 収穫, 防除]", items(left));
	}

	@Test
	public void rightArrowChartsEventsInIndexOrder()
	{
		// 収穫 moves before 播種, yet 播種 is listed first and becomes series 1, so order follows the
		// events' indexes, not the order of moves.
		move(left, 2, "\u2192");
		move(left, 0, "\u2192");
		assertEquals("[施肥]", items(left));
		assertEquals("[播種, 収穫]", items(right));
		assertEquals(3, data().getSeriesCount());
		assertEquals("播種", series(1).getName());
		assertEquals("[2026-04-01]", days(series(1)));
		assertEquals("収穫", series(2).getName());
		assertEquals("[2026-05-01]", days(series(2)));

		// With nothing selected the arrow must leave both the list and the chart unchanged.
		left.clearSelection();
		button("\u2192").doClick();
		assertEquals("[施肥]", items(left));
		assertEquals(3, data().getSeriesCount());
	}

	@Test
	public void leftArrowReturnsEventsInIndexOrder()
	{
		// Always taking row 0 empties the left list, since each move shifts the remaining rows up.
		for(int i = 0; i < 3; i++){
			move(left, 0, "\u2192");
		}
		move(right, 1, "\u2190");
		assertEquals("[播種, 収穫]", items(right));
		assertEquals(3, data().getSeriesCount());
		assertEquals("収穫", series(2).getName());
		move(right, 1, "\u2190");
		move(right, 0, "\u2190");
		assertEquals("[播種, 施肥, 収穫]", items(left));
		// Only the period series remains once every event is back on the left.
		assertEquals(1, data().getSeriesCount());
	}

	@Test
	public void clickOnPointShowsEventNameAndDate()
	{
		move(left, 1, "\u2192");
		// The chart must be sized and painted before its rendering info holds the item areas
		// searched below.
		chartPanel.setSize(700, 300);
		BufferedImage image = new BufferedImage(700, 300, BufferedImage.TYPE_INT_RGB);
		chartPanel.paint(image.createGraphics());
		Rectangle area = null;
		for(Iterator it = chartPanel.getChartRenderingInfo().getEntityCollection().iterator(); it.hasNext();){
			Object entity = it.next();
			if(entity instanceof XYItemEntity && ((XYItemEntity)entity).getSeries() == 1
				&& ((XYItemEntity)entity).getItem() == 0){
				area = ((XYItemEntity)entity).getArea().getBounds();
			}
		}
		// ChartPanel subtracts its insets from mouse coordinates, so they are added to the area's
		// centre to hit series 1, item 0, the single 施肥 point.
		chartPanel.mouseClicked(new MouseEvent(chartPanel, MouseEvent.MOUSE_CLICKED, 0, 0,
			(int)area.getCenterX() + chartPanel.getInsets().left,
			(int)area.getCenterY() + chartPanel.getInsets().top, 1, false));
		List fields = find(panel, JTextField.class);
		assertEquals("施肥", ((JTextField)fields.get(0)).getText());
		// 施肥 was recorded on day 10, which is 2026年4月11日.
		assertEquals("2026年4月11日", ((JTextField)fields.get(1)).getText());
	}

	/** select row and press the arrow button. */
	private void move(JList list, int row, String arrow)
	{
		list.setSelectedIndex(row);
		button(arrow).doClick();
	}

	/**
	 * Returns null when no button has the text, so a later doClick fails with
	 * NullPointerException.
	 */
	private AbstractButton button(String text)
	{
		for(Iterator it = find(panel, AbstractButton.class).iterator(); it.hasNext();){
			AbstractButton b = (AbstractButton)it.next();
			if(text.equals(b.getText())){
				return b;
			}
		}
		return null;
	}

	private String items(JList list)
	{
		List names = new ArrayList();
		for(int i = 0; i < list.getModel().getSize(); i++){
			names.add(list.getModel().getElementAt(i).toString());
		}
		return names.toString();
	}

	private TimeSeriesCollection data()
	{
		return (TimeSeriesCollection)chartPanel.getChart().getXYPlot().getDataset();
	}

	private TimeSeries series(int index)
	{
		return data().getSeries(index);
	}

	private String days(TimeSeries series)
	{
		List days = new ArrayList();
		for(int i = 0; i < series.getItemCount(); i++){
			Day day = (Day)series.getTimePeriod(i);
			days.add(String.format("%d-%02d-%02d", day.getYear(), day.getMonth(), day.getDayOfMonth()));
		}
		return days.toString();
	}

	/** components of a type, in layout order. */
	private static List find(Container container, Class type)
	{
		List found = new ArrayList();
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++){
			if(type.isInstance(children[i])){
				found.add(children[i]);
			}
			if(children[i] instanceof Container){
				found.addAll(find((Container)children[i], type));
			}
		}
		return found;
	}
}
