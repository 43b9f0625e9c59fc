package common.swing;

import common.bixpp.Bixpp;

import javax.swing.JPanel;

/**
 * original bixpp base jpanel class.
 *
 */
public abstract class BixPanel extends JPanel {
	/** bixpp's instance object.*/
	protected Bixpp bixpp;
	
	/**
	 * set bixpp.
	 * @param bixpp	: the bixpp instance.
	 */
	public void setBixpp(Bixpp bixpp)
	{
		// bixpp stays null until this is called; each call replaces the earlier instance.
		this.bixpp = bixpp;
	}
	
	/**
	 * abstract method.
	 */
	public abstract void parse();
}
