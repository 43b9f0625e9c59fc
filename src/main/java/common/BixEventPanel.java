/*
 * Draws a time-series chart of event items read from bixpp and lets the user choose which events
 * are plotted. parse fills eventList0 with every record item whose kind is "EventItem", builds the
 * period series from the start date and the last record's day count, and redraws. The two arrow
 * buttons move the selected item between eventList0 and eventList1, keeping the target sorted by
 * getIndex, then redraw. drawChart rebuilds the dataset each time: the period series first, then
 * one series per item in eventList1. Clicking a plotted point shows its series name and date in
 * the information fields.
 */
package common;

import common.bixpp.EventItem;
import common.bixpp.Record;
import common.swing.BixPanel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardLegend;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.StandardXYItemRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class BixEventPanel extends BixPanel{

	private JTextField eventDateLabel;
	private JTextField eventNameLabel;
	/**
	 * Always series 0 of the dataset: two points, both with value 1.0, at the start date and at
	 * the start date plus the last record's day count. It is replaced on each parse.
	 */
	private TimeSeries saibaiSeries;
	private JList list0;
	private JList list1;
	private JButton btn0;
	private JButton btn1;
	/**
	 * Items not plotted, shown in list0 and kept in ascending getIndex order by the buttons.
	 */
	private Vector eventList0;
	/**
	 * Items plotted by drawChart, shown in list1 in ascending getIndex order.
	 */
	private Vector eventList1;
	private DateAxis domainAxis;
	private NumberAxis rangeAxis;
	private TimeSeriesCollection data;
	private StandardLegend legend;
	private JLabel startLabel;

	public BixEventPanel() {
		super();

		GridBagLayout gb = new GridBagLayout();
		this.setLayout(gb);

		data = new TimeSeriesCollection();
		JFreeChart chart = ChartFactory.createTimeSeriesChart("",
			"日付",
			"",
			data,
			true,
			true,
			false);
		chart.setBackgroundPaint(Color.WHITE);

		RenderingHints hints =
			new RenderingHints(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
		chart.setRenderingHints(hints);


		StandardLegend legend = (StandardLegend) chart.getLegend();
		legend.setDisplaySeriesShapes(true);

		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(700, 300));
		chartPanel.setPopupMenu(null);
		chartPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		chartPanel.addChartMouseListener(new ChartMouseListener(){
			public void chartMouseClicked(ChartMouseEvent e){
				XYItemEntity entity = null;
				// A click on anything other than a data point, such as an axis, the legend or
				// empty plot area, leaves both fields unchanged.
				if(e.getEntity() instanceof XYItemEntity){
					entity = (XYItemEntity)e.getEntity();
				}
				if(entity != null){
					TimeSeriesCollection collection = (TimeSeriesCollection) entity.getDataset();
					TimeSeries series = collection.getSeries(entity.getSeries());
					GregorianCalendar calendar = new GregorianCalendar();
					// The point's date is the start of its Day period.
					calendar.setTime(series.getDataItem(entity.getItem()).getPeriod().getStart());
					eventNameLabel.setText(series.getName());
					// Moving the caret to 0 makes a long name show its beginning rather than its
					// end.
					eventNameLabel.setCaretPosition(0);
					// Calendar.MONTH counts from zero, hence the +1.
					eventDateLabel.setText(new StringBuffer("")
						.append(calendar.get(Calendar.YEAR)).append("年")
						.append(calendar.get(Calendar.MONTH) + 1).append("月")
						.append(calendar.get(Calendar.DATE)).append("日")
						.toString());
				}
			}
			public void chartMouseMoved(ChartMouseEvent e){
				
			}
		});

		XYPlot plot = chart.getXYPlot();
		plot.setRangeGridlinesVisible(false);

		StandardXYItemRenderer renderer = (StandardXYItemRenderer) plot.getRenderer();
		renderer.setPlotShapes(true);
		renderer.setShapesFilled(true);
		renderer.setPlotLines(true);

		// Colors are set for series 0 to 10 only. Series 0 is always the period series, so event
		// series take BLUE onward in eventList1 order.
		renderer.setSeriesPaint(0, Color.BLACK);
		renderer.setSeriesPaint(1, Color.BLUE);
		renderer.setSeriesPaint(2, Color.CYAN);
		renderer.setSeriesPaint(3, Color.LIGHT_GRAY);
		renderer.setSeriesPaint(4, Color.GREEN);
		renderer.setSeriesPaint(5, Color.MAGENTA);
		renderer.setSeriesPaint(6, Color.ORANGE);
		renderer.setSeriesPaint(7, Color.PINK);
		renderer.setSeriesPaint(8, Color.RED);
		renderer.setSeriesPaint(9, Color.GRAY);
		renderer.setSeriesPaint(10, Color.DARK_GRAY);
		// On each of its points, series 0 draws a flat 10 by 2 bar, with a solid 2-pixel line
		// joining its two points.
		renderer.setSeriesShape(0, new Rectangle(-5,-1,10,2));
		renderer.setSeriesStroke(0, new BasicStroke(2.0f));
		// Event series draw a filled circle 20 across, centered on each point. The dash array of
		// 10 on and 6000 off, with phase 100, draws the line between points only in short pieces
		// separated by long gaps.
		for(int i=1;i<100;i++){
			renderer.setSeriesShape(i, new Ellipse2D.Double(-10,-10,20,20));
			renderer.setSeriesStroke(i, new BasicStroke(2.0f, BasicStroke.CAP_ROUND,
			BasicStroke.JOIN_ROUND, 1.0f, new float[] {10, 6000}, 100));
		}
		renderer.setToolTipGenerator(new StandardXYToolTipGenerator(StandardXYToolTipGenerator.DEFAULT_TOOL_TIP_FORMAT, new SimpleDateFormat("yyyy.MM.dd EEEE"),new DecimalFormat(" ")));
		legend = (StandardLegend) chart.getLegend();
		
		domainAxis = (DateAxis) plot.getDomainAxis();
		domainAxis.setDateFormatOverride(new SimpleDateFormat("yy.MM.dd  "));
		domainAxis.setAutoRange(true);
		domainAxis.setAutoTickUnitSelection(false);
		domainAxis.setTickMarksVisible(false);

		rangeAxis = (NumberAxis) plot.getRangeAxis();
		// Every plotted value is 1.0, so the y axis carries nothing and is hidden. The minimum
		// size of 0.1 gives the auto-range a span when all values are equal. Starting from a span
		// of 0.95 to 1.05, the lower margin of 1.0 and the upper margin of 0.2 widen it to 0.85 to
		// 1.07, which puts the row of points about two-thirds of the way up.
		rangeAxis.setVisible(false);
		rangeAxis.setAutoRangeIncludesZero(false);
		rangeAxis.setAutoRangeMinimumSize(0.1);
		rangeAxis.setUpperMargin(0.2);
		rangeAxis.setLowerMargin(1.0);

		JPanel infoPanel = new JPanel();
		infoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
			"Event Information"));
		GridBagLayout g = new GridBagLayout();
		infoPanel.setLayout(g);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;

		JLabel label = new JLabel("Event Name :");
		g.setConstraints(label, c);
		infoPanel.add(label);
		c.gridy = 1;
		eventNameLabel = new JTextField();
		eventNameLabel.setEditable(false);
		// A read-only field without a border looks like a label, but its text can still be
		// selected.
		eventNameLabel.setBorder(null);
		eventNameLabel.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		g.setConstraints(eventNameLabel, c);
		infoPanel.add(eventNameLabel);
		c.gridy = 2;
		label = new JLabel("Event Date :");
		g.setConstraints(label, c);
		infoPanel.add(label);
		c.gridy = 3;
		eventDateLabel = new JTextField();
		eventDateLabel.setEditable(false);
		eventDateLabel.setBorder(null);
		eventDateLabel.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		g.setConstraints(eventDateLabel, c);
		infoPanel.add(eventDateLabel);

		JPanel selectPanel = new JPanel();
		selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
			"Event Select"));
		GridBagLayout gb1 = new GridBagLayout();
		selectPanel.setLayout(gb1);
		list0 = new JList();
		JScrollPane scroll0 = new JScrollPane(list0);
		scroll0.setPreferredSize(new Dimension(200, 200));
		list1 = new JList();
		JScrollPane scroll1 = new JScrollPane(list1);
		scroll1.setPreferredSize(new Dimension(200, 200));
		// Moves the item selected in list0 into eventList1, then redraws.
		btn0 = new JButton("\u2192");
		btn0.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				int i;
				if(list0.getSelectedIndex() < 0){
					return;
				}
				EventItem ei = (EventItem)list0.getSelectedValue();
				// Inserts before the first item with a larger getIndex. For example, with target
				// indices 2, 5 and 9, moving 6 stops at i = 2 and gives 2, 5, 6, 9. An equal index
				// keeps scanning, so the new item lands after its equal.
				if(eventList1.size() != 0){
					for(i = 0;i < eventList1.size();i++){
						if(((EventItem)eventList1.get(i)).getIndex() > ei.getIndex()){
							eventList1.insertElementAt(ei, i);
							eventList0.remove(ei);
							break;
						}
						// When no larger index is found by the last item, the item is appended;
						// moving 12 into 2, 5, 9 appends it. Both branches break, so the loop
						// never runs on the changed size.
						if(i == eventList1.size() - 1){
							eventList1.add(ei);
							eventList0.remove(ei);
							break;
						}
					}
				}
				else{
					eventList1.add(ei);
					eventList0.remove(ei);
				}
				// Both lists get the updated vectors so they show the move.
				list0.setListData(eventList0);
				list1.setListData(eventList1);
				drawChart();
			}
		});
		// Mirrors btn0, moving the list1 selection back into eventList0 in getIndex order.
		btn1 = new JButton("\u2190");
		btn1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				int i;
				if(list1.getSelectedIndex() < 0){
					return;
				}
				EventItem ei = (EventItem)list1.getSelectedValue();
				if(eventList0.size() != 0){
					for(i = 0;i < eventList0.size();i++){
						if(((EventItem)eventList0.get(i)).getIndex() > ei.getIndex()){
							eventList0.insertElementAt(ei, i);
							eventList1.remove(ei);
							break;
						}
						if(i == eventList0.size() - 1){
							eventList0.add(ei);
							eventList1.remove(ei);
							break;
						}
					}
				}
				else{
					eventList0.add(ei);
					eventList1.remove(ei);
				}
				list0.setListData(eventList0);
				list1.setListData(eventList1);
				drawChart();
			}
		});
		c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		// Each list spans two rows so the buttons, in column 1, stack between them.
		c.gridheight = 2;
		gb1.setConstraints(scroll0, c);
		selectPanel.add(scroll0);
		c.gridx = 2;
		gb1.setConstraints(scroll1, c);
		selectPanel.add(scroll1);
		c = new GridBagConstraints();
		c.gridx = 1;
		// The 80-pixel top inset with a SOUTH anchor on btn0 and a NORTH anchor on btn1 draws the
		// two buttons together near the middle of the lists.
		c.insets = new Insets(80, 10, 0, 10);
		c.anchor = GridBagConstraints.SOUTH;
		gb1.setConstraints(btn0, c);
		selectPanel.add(btn0);
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTH;
		gb1.setConstraints(btn1, c);
		selectPanel.add(btn1);

		// Row 1, spanning both columns under the chart. parse rewrites its text with the period's
		// dates.
		startLabel = new JLabel("栽培期間 :");
		c = new GridBagConstraints();
		c.gridy = 1;
		c.gridwidth = 2;
		gb.setConstraints(startLabel, c);
		this.add(startLabel);

		// The constraints object is reused, so the chart keeps gridwidth 2 and spans both columns
		// of row 0.
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		gb.setConstraints(chartPanel, c);
		this.add(chartPanel);
		c.gridy = 2;
		// The info panel and select panel share row 2 side by side. The info panel takes all extra
		// width because its weightx is 1.0 and the select panel's is 0.0.
		c.gridwidth = 1;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		gb.setConstraints(infoPanel, c);
		this.add(infoPanel);
		c.fill = GridBagConstraints.CENTER;
		c.weightx = 0.0;
		gb.setConstraints(selectPanel, c);
		this.add(selectPanel);

		// The button listeners read these vectors only when clicked, so creating them last is
		// enough.
		eventList0 = new Vector();
		eventList1 = new Vector();
		// Until parse runs, the dataset holds only this empty series.
		saibaiSeries = new TimeSeries("栽培期間");
		data.addSeries(saibaiSeries);
	}

	/*
		bixppを解析してJListに表示する。
	*/
	public void parse(){
		// Both lists are emptied, so every EventItem starts out unplotted in list0.
		eventList0.clear();
		eventList1.clear();
		for(int i = 0;i < bixpp.getRecordingDefinitionSize();i++){
			if(bixpp.getRecordItem(i).getKind().equals("EventItem")){
				eventList0.add(bixpp.getRecordItem(i));
			}
		}
		GregorianCalendar calendar = new GregorianCalendar();
		saibaiSeries = new TimeSeries("栽培期間");
		StringBuffer b = new StringBuffer("栽培期間 :");
		calendar.setTime(bixpp.getStartDate());
		saibaiSeries.add(new Day(calendar.getTime()), 1.0);
		b.append(calendar.get(Calendar.YEAR)).append(".")
			.append(calendar.get(Calendar.MONTH) + 1).append(".")
			.append(calendar.get(Calendar.DATE)).append(" - ");
		// The end date is the start plus the last record's days. With getDays() of 30, the end is
		// 30 days after the start.
		calendar.add(Calendar.DAY_OF_MONTH,bixpp.getLastRecord().getDays());
		saibaiSeries.add(new Day(calendar.getTime()), 1.0);
		b.append(calendar.get(Calendar.YEAR)).append(".")
			.append(calendar.get(Calendar.MONTH) + 1).append(".")
			.append(calendar.get(Calendar.DATE));
		startLabel.setText(b.toString());
		// One extra day is added so the end Day fits within the axis range set on the next line.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		domainAxis.setRange(bixpp.getStartDate(), calendar.getTime());
		list0.setListData(eventList0);
		list1.setListData(eventList1);
		// The first available event is preselected so btn0 works without a click.
		list0.setSelectedIndex(0);
		data.removeAllSeries();
		data.addSeries(saibaiSeries);
		eventNameLabel.setText("");
		eventDateLabel.setText("");
		drawChart();
	}

	/*
		list1に登録されている栽培イベントを描画
	*/
	private void drawChart(){
		int index;
		String name;
		// The dataset is rebuilt each time with the period series first, so event series keep
		// indices 1 onward and their colors and shapes follow eventList1 order.
		data.removeAllSeries();
		data.addSeries(saibaiSeries);
		GregorianCalendar calendar = new GregorianCalendar();
		for(int i=0;i<eventList1.size();i++){
			index = ((EventItem)eventList1.get(i)).getIndex();
			name = ((EventItem)eventList1.get(i)).getName();
			TimeSeries series = new TimeSeries(name, Day.class);
			// The calendar is reset for each record because add changes it in place. Each record
			// that contains the item gives one point at the start date plus that record's days.
			for(int j=0;j<bixpp.getRecordSize();j++){
				Record record = bixpp.getRecord(j);
				calendar.setTime(bixpp.getStartDate());
				for(int k=0;k<record.size();k++){
					// Only the first matching item in a record counts, since the loop breaks after
					// adding the point.
					if(record.getItem(k).getIndex() == index){
						calendar.add(Calendar.DAY_OF_MONTH, record.getDays());
						series.add(new Day(calendar.getTime()), 1.0);
						break;
					}
				}
			}
			data.addSeries(series);
		}
	}

}
